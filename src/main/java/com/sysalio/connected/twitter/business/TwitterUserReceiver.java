/*
 * Answers a broadcast that asks for the logged-in user. It initializes TwitterManager, stops its
 * updates and replies with a "com.sysalio.connected.twitter.user.result" broadcast, which carries
 * the user's name when known and the request's uuid when present.
 */
package com.sysalio.connected.twitter.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.twitter.hmi.data.TwitterUser;

/**
 * Receiver that listens for requests for twitter user information.
 * 
 * 
 */
public class TwitterUserReceiver extends BroadcastReceiver {

    /**
     * Null values are left out rather than put as extras, so a receiver reads a missing
     * TwitterUserName as no logged-in user.
     */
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
        // without a logged-in user the result goes out without a name
        TwitterUser user = TwitterManager.INSTANCE.getLoggedinUser();
        sendUserResult(user == null ? null : user.getName(), context, uuid);
    }
}
