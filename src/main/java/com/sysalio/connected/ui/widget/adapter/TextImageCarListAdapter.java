package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.IOException;

/**
 * Implementation of {@link CarListAdapter} to display a string and an image
 * given as path to the image.
 */
public class TextImageCarListAdapter extends CarListAdapter<TextImageCarListAdapter.TextImagePair> {

    private final Logger logger = Logger.getLogger("connected.library.ui",
            this.getClass().getSimpleName());

    /**
     * Opens each image by path when row data is requested.
     */
    private final CarAssetManager assetManager;

    /**
     *
     * @param assetManager the asset manager used to load the images. @see
     *            {@link CarAssetManager}
     */
    public TextImageCarListAdapter(CarAssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // Remains empty if openAsset throws, so the caller receives no text either for that row.
        Object[] objects = new Object[] {};
        String imagepath = getItem(position).getImagePath();
        try {
            // The text is placed first and the image stream second, matching getCellTypes.
            objects = new Object[] {
                    getItem(position).getText(), assetManager.openAsset(imagepath)
            };
        } catch (IOException e) {
            // Only the path is logged; the exception itself is dropped.
            logger.warn("Loading of image %s failed", imagepath);
        }
        return objects;
    }

    /**
     * stores text and image path pairs
     */
    public static class TextImagePair {

        private final String text;

        private final String imagePath;

        /**
         * @param text Text to display
         * @param imagePath path to image file
         */
        public TextImagePair(String text, String imagePath) {
            this.text = text;
            this.imagePath = imagePath;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

}
