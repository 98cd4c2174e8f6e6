/*
 * Handles a broadcast that asks to post text with an image. It checks the extras, registers a
 * one-shot POST_STATUS listener on TwitterManager and queues the post. goAsync keeps the broadcast
 * alive until the listener answers. The outcome goes back as a
 * "com.sysalio.connected.twitter.post.result" broadcast with the result code and, if one was
 * given, the caller's uuid.
 */
package com.sysalio.connected.twitter.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.sysalio.connected.twitter.hmi.util.TwitterErrorHandler;

/**
 * Receives requests to post a status with an image to twitter.
 * 
 * 
 */
public class TwitterPostReceiver extends BroadcastReceiver {

    /**
     * Set by goAsync in onReceive and finished by the listener, which ends the asynchronous
     * broadcast.
     */
    PendingResult pendingResult = null;

    private static class Result {

        public static final int RESULT_ERROR = 1;

        public static final int RESULT_SUCCESS = 2;

    }

    public void sendPostResult(int result, Context context, String uuid) {
        final Intent intent = new Intent("com.sysalio.connected.twitter.post.result");
        intent.putExtra("TwitterStatusResult", result);

        if (uuid != null) {
            intent.putExtra("uuid", uuid);
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        final String text = intent.getExtras().getString("twitterText");
        final byte[] imageData = intent.getExtras().getByteArray("imageData");
        final String uuid = intent.getExtras().getString("uuid");

        // Missing text or image is answered at once with RESULT_ERROR and goAsync is never called,
        // so the broadcast ends when onReceive returns.
        if (imageData == null || text == null) {
            sendPostResult(Result.RESULT_ERROR, context, uuid);
        } else {
            TwitterManager.INSTANCE.initializeTwitterManager(context);
            TwitterManager.INSTANCE.stopUpdates();
            TwitterManager.INSTANCE.addUpdateProgressListener(TwitterManager.RequestType.POST_STATUS,
                    new TwitterManager.TwitterUpdateListener() {

                        @Override
                        public void onUpdateStarted() {
                        }

                        @Override
                        public void onUpdateFinished(TwitterErrorHandler.RequestResultStatus success) {
                            if (success == TwitterErrorHandler.RequestResultStatus.SUCCESS) {
                                sendPostResult(Result.RESULT_SUCCESS, context, uuid);
                            } else {
                                sendPostResult(Result.RESULT_ERROR, context, uuid);
                            }
                            // The listener removes itself after the first result, so a later
                            // POST_STATUS update cannot answer this broadcast or finish it a
                            // second time.
                            pendingResult.finish();
                            TwitterManager.INSTANCE.removeUpdateProgressListener(
                                    TwitterManager.RequestType.POST_STATUS, this);
                        }
                    });

            Handler handler = new Handler();
            // Posting through a Handler delays the call until onReceive has returned, so
            // pendingResult is already assigned when the listener needs it.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    TwitterManager.INSTANCE.postTwitterStatusWithMedia(text, imageData);
                }

            }, 0);

            pendingResult = goAsync();
        }
    }
}
