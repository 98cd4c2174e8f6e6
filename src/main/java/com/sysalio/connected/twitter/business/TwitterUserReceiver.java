package com.sysalio.connected.twitter.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver that listens for requests for twitter user information.
 * 
 * 
 */
public class TwitterUserReceiver extends BroadcastReceiver {

    public void sendUserResult(String twitterUserName, Context context, String uuid) {
        final Intent intent = new Intent("com.sysalio.connected.twitter.user.result");
        if (twitterUserName != null) {
            intent.putExtra("TwitterUserName", twitterUserName);
        }

        if (uuid != null) {
            intent.putExtra("uuid", uuid);
        }

        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        TwitterManager.INSTANCE.initializeTwitterManager(context);
        TwitterManager.INSTANCE.stopUpdates();
        String uuid = intent.getStringExtra("uuid");
        sendUserResult(TwitterManager.INSTANCE.getLoggedinUser().getName(), context, uuid);
    }
}
