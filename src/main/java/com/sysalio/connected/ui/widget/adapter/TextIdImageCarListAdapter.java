package com.sysalio.connected.ui.widget.adapter;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarAssetManager;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import java.io.IOException;

/**
 * Implementation of {@link CarListAdapter} to display one resource id and an
 * image given as path to the image.
 */
public class TextIdImageCarListAdapter extends
        CarListAdapter<TextIdImageCarListAdapter.TextIdImagePair> {

    private final Logger logger = Logger.getLogger("connected.library.ui",
            getClass().getSimpleName());

    /**
     * Used to open the image on every getItemData call.
     */
    private final CarAssetManager assetManager;

    /**
     * Constructor of this adapter
     * 
     * @param assetManager used to load the images
     */
    public TextIdImageCarListAdapter(CarAssetManager assetManager) {
        this.assetManager = assetManager;
    }

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID, CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM
        };
    }

    @Override
    public Object[] getItemData(int position) {
        // An empty array is returned when the image cannot be opened, rather than a row with a
        // missing image.
        Object[] objects = new Object[] {};
        String imagepath = getItem(position).getImagePath();
        try {
            // Text id first, then image stream, in the order declared by getCellTypes; a new
            // stream is opened each call.
            objects = new Object[] {
                    getItem(position).getTextId(), assetManager.openAsset(imagepath)
            };
        } catch (IOException e) {
            // The error is logged and swallowed; the row data becomes the empty array.
            logger.warn("Loading of image %s failed", imagepath);
        }
        return objects;
    }

    /**
     * stores text id and image path pairs
     */
    public static class TextIdImagePair {

        private final int textId;

        private final String imagePath;

        /**
         * @param textId id to integer resource identifier
         * @param imagePath the path to the image file
         */
        public TextIdImagePair(int textId, String imagePath) {
            this.textId = textId;
            this.imagePath = imagePath;
        }

        public int getTextId() {
            return textId;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

}
