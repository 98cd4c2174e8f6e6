/*
 * Downloads a social user's picture as raw bytes and stores it on that user. The requesting
 * listener is told first, then every listener added with addListener. Cancellation, an IOException
 * and a failed status all end in onFailed, which reports ERROR_DOWNLOAD with status 0 for the
 * first two. A user without an image URL gets an immediate error sent only to the requesting
 * listener. A listener that also requested an image is told twice.
 */
package com.sysalio.connected.socialsettings.imageprovider;

import android.content.Context;

import com.google.common.io.ByteStreams;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.threadpool.AsyncDownloadThreadPool;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the profile pictures of social users in the background: the picture is set on the user, then the
 * requesting listener and every listener added with {@link #addListener} are told.
 */
public class UserImageProvider {

    /** Error code: the picture could not be downloaded. */
    public static final int ERROR_DOWNLOAD = 10;

    private static final Logger logger = Logger.getLogger("connected.socialsettings");

    /**
     * Copy-on-write lets listeners be added or removed while a callback is iterating, because each
     * loop walks a snapshot.
     */
    private final List<UserImageProviderListener> listeners = new CopyOnWriteArrayList<UserImageProviderListener>();

    private final AsyncDownloadThreadPool<byte[]> downloads = new AsyncDownloadThreadPool<byte[]>() {
        @Override
        protected byte[] parseResponse(InputStream stream, String contentType) throws IOException {
            // The whole response body is read into memory, whatever its content type.
            return ByteStreams.toByteArray(stream);
        }
    };

    public void addListener(UserImageProviderListener listener) {
        listeners.add(listener);
    }

    public void removeListener(UserImageProviderListener listener) {
        listeners.remove(listener);
    }

    public void requestImage(Context context, final SocialUser user, final UserImageProviderListener listener) {
        // No download starts here, and registered listeners are not told.
        if (user.getImageUrl() == null) {
            listener.onImageError(user, ERROR_DOWNLOAD);
            return;
        }
        downloads.download(user.getImageUrl(), new AsyncDownloadHandler<byte[]>() {
            @Override
            public void onCancelled() {
                onFailed(0);
            }

            @Override
            public void onFailed(int statusCode) {
                logger.warn("image of %s not loaded: %d", user.getName(), statusCode);
                listener.onImageError(user, ERROR_DOWNLOAD);
                for (UserImageProviderListener each : listeners) {
                    each.onImageError(user, ERROR_DOWNLOAD);
                }
            }

            @Override
            public void onException(IOException exception) {
                onFailed(0);
            }

            @Override
            public void onSucceeded(byte[] image) {
                // The bytes are set on the user before any listener runs, so each listener can
                // read them from the user it receives.
                user.setImage(image);
                listener.onImageAvailable(user);
                for (UserImageProviderListener each : listeners) {
                    each.onImageAvailable(user);
                }
            }
        });
    }

    /**
     * Told when a user's picture has arrived or failed.
     */
    public interface UserImageProviderListener {
        void onImageAvailable(SocialUser user);

        void onImageError(SocialUser user, int errorCode);
    }
}
