package com.sysalio.connected.twitter.hmi.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Konkrete {@link CarListAdapter} Implementierung, um Paare aus Bild und Text
 * darzustellen.<br/>
 * Die Daten müssen der in diesem Zusammenhang erstellten {@link ImageIdTextPair}
 * Klasse entsprechen.
 */
public class ImageIdTextCarListAdapter extends CarListAdapter<ImageIdTextCarListAdapter .ImageIdTextPair> {
    private static final Logger logger = Logger.getLogger("connected.twitter");

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // The order of cell types must match the order of values returned by getItemData: image id
        // first, then text.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] getItemData(int index) {
        // Each call looks the item up twice by index. An index out of range fails in the list
        // lookup.
        return new Object[] {
                getItems().get(index).getImageId(),
                getItems().get(index).getText()
        };
    }

    @Override
    public int getCellTypeCount() {
        // Must equal the length of the getCellTypes array.
        return 2;
    }

    /**
     * Klasse um einen String und ein Bild zu kombinieren.
     */
    public static class ImageIdTextPair {
        /**
         * The constructor always overwrites this default, so it never stays 0 for a constructed
         * pair.
         */
        private int imageId = 0;

        private final String text;

        /**
         *
         * @param imageId The image id.
         * @param text The text as {@link String}.
         */
        public ImageIdTextPair(int imageId, String text) {
            this.text = text;
            this.imageId = imageId;
        }

        public String getText() {
            return text;
        }

        public int getImageId() {
            return imageId;
        }
    }
}
