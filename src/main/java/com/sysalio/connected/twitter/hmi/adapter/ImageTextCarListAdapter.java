package com.sysalio.connected.twitter.hmi.adapter;

import com.sysalio.connected.socialsettings.imageprovider.UpdateableCarListAdapter;
import com.sysalio.connected.socialsettings.model.SocialUser;
import com.sysalio.connected.twitter.hmi.data.TwitterUser;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Konkrete {@link UpdateableCarListAdapter} Implementierung, um Paare aus Bild und Text
 * darzustellen.<br/>
 * Die Daten müssen der in diesem Zusammenhang erstellten {@link ImageTextPair}
 * Klasse entsprechen.
 */
public class ImageTextCarListAdapter extends UpdateableCarListAdapter {
    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // The image cell comes first, so getItemData must return the image bytes before the user
        // name.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] getItemData(int index) {
        // The image may be null when no picture is present yet.
        return new Object[] {
                getItem(index).getImage(),
                getItem(index).getUserName()
        };
    }

    @Override
    public int getCellTypeCount() {
        return 2;
    }

    /**
     * Klasse um einen String und ein Bild zu kombinieren.
     */
    public static class ImageTextPair extends UpdateableItem {
        /**
         * A shared placeholder with no image, empty text, no index and no user. Calling setImage
         * on it changes it for every holder.
         */
        public static final ImageTextPair EMPTY = new ImageTextPair(null, "", null, null);

        private byte[] image = null;

        private final String text;

        private final Integer index;

        private final TwitterUser user;

        /**
         * Im Falle eines nicht vorhandenen Bildes, kann {@code bitmap} auch {@code null} sein.
         *
         * @param bitmap Das Bild als Byte-Array.
         * @param text   Der Text als {@link String}.
         * @param index des items in der Liste
         * @param user der zugehörige Benutzer
         */
        public ImageTextPair(byte[] bitmap, String text, Integer index, final TwitterUser user) {
            this.text = text;
            this.image = bitmap;
            this.index = index;
            this.user = user;
        }

        @Override
        public String getUserName() {
            // The text passed to the constructor serves as the user name shown in the list.
            return text;
        }

        @Override
        public void setImage(byte[] iamge) {
            // Unlike setImage2, this accepts null and so can clear an existing image.
            this.image = iamge;
        }

        /**
         * sets the image only if the image is not null
         */
        public void setImage2(byte[] iamge) {
            // A null argument keeps the current image, so a failed load does not erase a picture
            // already shown.
            if (iamge != null) {
                this.image = iamge;
            }
        }


        @Override
        public byte[] getImage() {
            return image;
        }

        @Override
        public SocialUser getUser() {
            return user;
        }

        public Integer getIndex() {
            return index;
        }

        /**
         * True both before any image is set and after setImage(null).
         */
        public boolean hasNoImage() {
            return this.image == null;
        }
    }
}
