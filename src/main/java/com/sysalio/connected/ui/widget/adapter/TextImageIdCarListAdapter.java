package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Implementation of {@link CarListAdapter} to display a text and an image with a 
 * integer resource id identifier.
 */
public class TextImageIdCarListAdapter extends
        CarListAdapter<TextImageIdCarListAdapter.TextImageIdPair> {
    
    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // String text first, then image resource id; keep in step with getItemData.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID};
    }

    @Override
    public Object[] getItemData(int position) {
        TextImageIdPair pair = getItem(position);
        // The pair is read once per call and the image id is autoboxed to Integer.
        return new Object[] {
                pair.getText(), pair.getImageId()};
    }
    
    /**
     * Stores text and image resource id pair.
     */
    public static class TextImageIdPair {

        /**
         * Final fields make each pair immutable after construction.
         */
        private final String text;

        private final int imageId;

        /**
         * @param text the text displayed
         * @param imageId the id of the resource image to display
         */
        public TextImageIdPair(String text, int imageId) {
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
