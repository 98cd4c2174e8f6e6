package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.IOException;

/**
 * Implementation of {@link CarListAdapter} to display an image given as path
 * to the image and a string.
 */
public class ImageTextCarListAdapter extends
        CarListAdapter<ImageTextCarListAdapter.ImageTextPair> {

    private final Logger logger = Logger.getLogger("connected.library.ui",
            this.getClass().getSimpleName());

    /**
     * Used on every getItemData call to open the image, so the asset manager must stay usable for
     * the adapter's lifetime.
     */
    private final CarAssetManager assetManager;

    /**
     *
     * @param assetManager the asset manager used to load the images. @see
     *            {@link CarAssetManager}
     */
    public ImageTextCarListAdapter(CarAssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // Stays empty if the image cannot be opened, so the caller gets a zero-length array
        // instead of two cells.
        Object[] objects = new Object[] {};
        String imagepath = getItem(position).getImagePath();
        try {
            // A stream is opened on each call; the stream object goes into the cell data and is
            // not closed here.
            objects = new Object[] {
                    assetManager.openAsset(imagepath), getItem(position).getText()
            };
        } catch (IOException e) {
            // The failure is only logged and the row falls back to the empty array; the exception
            // is not rethrown.
            logger.warn("Loading of image %s failed", imagepath);
        }
        return objects;
    }

    /**
     * Stores image path and text for a list entry.
     */
    public static class ImageTextPair {

        private final String imagePath;

        private final String text;

        /**
         * @param imagePath the path to the image file
         * @param text the text assigned to the image
         */
        public ImageTextPair(String imagePath, String text) {
            this.imagePath = imagePath;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

}
