/*
 * Extends a car list adapter so rows can gain a user picture after they are shown. It asks the
 * UserImageProvider for every row that lacks one. Each answer is applied on the car thread by
 * writing the item back through set().
 */
package com.sysalio.connected.socialsettings.imageprovider;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.ui.widget.CarListAdapter;

/**
 * A car list of items that show a user's picture: {@link #startGettingImages} fetches the missing pictures and
 * updates each row as its picture arrives.
 */
public abstract class UpdateableCarListAdapter extends CarListAdapter<UpdateableCarListAdapter.UpdateableItem> {

    public void startGettingImages(final CarApplication application, UserImageProvider provider) {
        for (int i = 0; i < getCount(); i++) {
            final UpdateableItem item = getItem(i);
            // Rows that already have a picture or have no user are skipped, so calling again
            // fetches only what is still missing.
            if (item.getImage() == null && item.getUser() != null) {
                final int index = i;
                provider.requestImage(application.getAndroidContext(), item.getUser(),
                        new UserImageProvider.UserImageProviderListener() {
                            @Override
                            public void onImageAvailable(final SocialUser user) {
                                application.runOnCarThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The list may have changed before the picture arrives.
                                        // The index must still be in range and hold the very same
                                        // item object, or the picture is dropped.
                                        if (index < getCount() && getItem(index) == item) {
                                            item.setImage(user.getImage());
                                            set(index, item);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onImageError(SocialUser user, int errorCode) {
                                // the row keeps showing no picture
                            }
                        });
            }
        }
    }

    /**
     * A row with a user and the user's picture.
     */
    public abstract static class UpdateableItem {
        public abstract String getUserName();

        public abstract void setImage(byte[] image);

        public abstract byte[] getImage();

        public abstract SocialUser getUser();
    }
}
