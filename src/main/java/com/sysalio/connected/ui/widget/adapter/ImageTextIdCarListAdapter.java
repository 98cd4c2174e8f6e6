package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.IOException;

/**
 * Implementation of {@link CarListAdapter} to display an image given as path
 * to the image and a text resource id.
 */
public class ImageTextIdCarListAdapter extends
        CarListAdapter<ImageTextIdCarListAdapter.ImageTextIdPair> {

    private final Logger logger = Logger.getLogger("connected.library.ui",
            this.getClass().getSimpleName());

    /**
     * Images are opened on each request, so this manager must remain valid while the adapter is in
     * use.
     */
    private final CarAssetManager assetManager;

    /**
     *
     * @param assetManager the asset manager used to load the images. @see
     *            {@link CarAssetManager}
     */
    public ImageTextIdCarListAdapter(CarAssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM, CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // Empty fallback returned when opening the image fails, so callers must handle a
        // zero-length result.
        Object[] objects = new Object[] {};
        String imagepath = getItem(position).getImagePath();
        try {
            // Stream first, then text id, matching the order in getCellTypes.
            objects = new Object[] {
                    assetManager.openAsset(imagepath), getItem(position).getTextId()
            };
        } catch (IOException e) {
            // Only IOException is caught; other exceptions from getItem or openAsset still
            // propagate.
            logger.warn("Loading of image %s failed", imagepath);
        }
        return objects;
    }

    /**
     * Stores image path and text id for a list entry.
     */
    public static class ImageTextIdPair {

        private final String imagePath;

        private final int textId;

        /**
         * @param imagePath the path to the image file
         * @param textId The resource id of the text
         */
        public ImageTextIdPair(String imagePath, int textId) {
            this.imagePath = imagePath;
            this.textId = textId;
        }

        public int getTextId() {
            return textId;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

}
