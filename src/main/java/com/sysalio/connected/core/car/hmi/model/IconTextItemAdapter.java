package com.sysalio.connected.core.car.hmi.model;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import java.io.ByteArrayInputStream;

/**
 * Implementation of a {@link CheckableCarListAdapter} which is able to handle
 * item with image and text elements.
 * <p/>
 * Since {@link #getCellTypes()} has returned
 * {@link ItemCellType#CELLTYPE_IMAGE_STREAM}, the {@link IconTextItemAdapter}
 * expects {@link #getItemData(int)} as callback method. The returned
 * {@link Array} contains the following fields:
 * <ol start="0">
 * <li>a integer value of the resource id to be shown on the left corner of an
 * item as an {@link Integer} object.</li>
 * <li>the image object as stream.</li>
 * <li>a {@link String} containing the text to be shown besides the image.</li>
 * </ol>
 * <p/>
 * The first field is managed by the underlying {@link CheckableCarListAdapter}.
 * All other fields need to be returned as expected by this implementation.
 * 
 */
public class IconTextItemAdapter extends CheckableCarListAdapter<IconTextItem> {

    private static final Logger logger = Logger.getLogger("connected.car.core");

    private final String appId;

    /**
     * Creates a new instance of {@link IconTextItemAdapter}.
     */
    public IconTextItemAdapter(String appId) {
        super();
        this.appId = appId;
    }

    @Override
    public ItemCellType[] getCellTypes() {
        // The order must match the layout of the array returned by getItemData: checkmark id,
        // image stream, text.
        return new ItemCellType[] { ItemCellType.CELLTYPE_IMAGE_ID, ItemCellType.CELLTYPE_IMAGE_STREAM,
                ItemCellType.CELLTYPE_TEXT_STRING };
    }

    @Override
    public Object[] getItemData(int i) {
        // 0 stands for no checkmark, per the contract of CheckableCarListAdapter.
        int image = 0;
        if (getCheckedPosition() == i) {
            // The resource id is resolved for this app's version, so different app versions can
            // get different ids.
            image = CarResourceProvider.forVersion(appId).getImageId("PLAYERSCREEN_ICON_CHECKMARK_65X51");
        }

        IconTextItem ti = getItem(i);
        logger.debug("itemToArray(%d) checkIconId=%d", i, image);

        // A new stream is created on each call, so every repaint reads the icon from its start.
        return new Object[] { image, new ByteArrayInputStream(ti.icon), ti.text };
    };

}
