package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Implementation of {@link CarListAdapter} to display an image - Image Id -
 * Resource Id mapping and a string text.
 */
public class ImageIdTextCarListAdapter extends
        CarListAdapter<ImageIdTextCarListAdapter.ImageIdTextPair> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // The order of cell types must match the order of values returned by getItemData: image id
        // first, then text.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // Each call builds a new array from the stored pair, so later changes to the list show up
        // on the next request.
        ImageIdTextPair pair = getItem(position);
        return new Object[] {
                pair.getImageId(), pair.getText()
        };
    }

    /**
     * Stores image resource id and text for a list entry.
     */
    public static class ImageIdTextPair {

        /**
         * Both fields are final, so an entry cannot change after creation; replace the item to
         * change what is shown.
         */
        private final int imageId;

        private final String text;

        /**
         * @param imageId the resource id of the image
         * @param text the text assigned to the image id
         */
        public ImageIdTextPair(int imageId, String text) {
            this.imageId = imageId;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getImageId() {
            return imageId;
        }
    }

}
