/*
 * Receives share-service broadcasts and forwards each result to the ShareCarActivity given at
 * construction. onReceive reads an optional "uuid" extra, then dispatches on the intent action.
 * Post results call the activity's failure or success method by comparing a status code, and user
 * results pass the reported user name to the activity.
 */
package com.sysalio.connected.analyser.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.analyser.hmi.activity.ShareCarActivity;

/**
 * Handles status change events for sharing services.
 */
public class ShareBroadcastReceiver extends BroadcastReceiver {
    
    public static final String FACEBOOK_POST_ACTION = "com.sysalio.connected.facebook.post";

    public static final String FACEBOOK_POST_RESULT_ACTION = "com.sysalio.connected.facebook.post.result";

    public static final String TWITTER_POST_ACTION = "com.sysalio.connected.twitter.post";

    public static final String TWITTER_POST_RESULT_ACTION = "com.sysalio.connected.twitter.post.result";

    public static final String FACEBOOK_USER_ACTION = "com.sysalio.connected.facebook.user";

    public static final String FACEBOOK_USER_RESULT_ACTION = "com.sysalio.connected.facebook.user.result";

    public static final String TWITTER_USER_ACTION = "com.sysalio.connected.twitter.user";

    public static final String TWITTER_USER_RESULT_ACTION = "com.sysalio.connected.twitter.user.result";

    /**
     * These codes are compared with the "FacebookStatusResult" and "TwitterStatusResult" extras;
     * any other value, including the -1 default for a missing extra, triggers no callback.
     */
    private final int successCode = 2;

    private final int failureCode = 1;
    
    private final ShareCarActivity activity;
    
    public ShareBroadcastReceiver(ShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        String uuidString = intent.getStringExtra("uuid");
        // -1 is passed to the activity when no "uuid" extra is present; a present value must be a
        // decimal integer string, or Integer.parseInt throws NumberFormatException.
        int uuid = -1;
        if (uuidString != null) {
            uuid = Integer.parseInt(uuidString);
        }
               
        // Only the four result actions are dispatched; any other action, including the non-result
        // action constants above, leaves the activity untouched.
        if (action.equals(FACEBOOK_POST_RESULT_ACTION)) {
            int resultCode = intent.getIntExtra("FacebookStatusResult", -1);
            if (resultCode == failureCode) {
                activity.faceBookPostFailed(uuid);

            } else if (resultCode == successCode) {
                activity.successfulFacebookPost(uuid);
            }
        } else if (action.equals(TWITTER_POST_RESULT_ACTION)) {
            int resultCode = intent.getIntExtra("TwitterStatusResult", -1);
            if (resultCode == failureCode) {
                activity.twitterPostFailed(uuid);

            } else if (resultCode == successCode) {
                activity.SuccessfulTwitterPost(uuid);                
            }
        } else if (action.equals(TWITTER_USER_RESULT_ACTION)) {
            // The user name is forwarded as is, so it is null when the extra is absent.
            String userNameString = intent.getStringExtra("TwitterUserName");
            activity.setTwitterUsername(userNameString);                    
        } else if (action.equals(FACEBOOK_USER_RESULT_ACTION)) {
            String userNameString = intent.getStringExtra("FacebookUserName");
            activity.setFacebookUsername(userNameString);            
        }
    }
}
