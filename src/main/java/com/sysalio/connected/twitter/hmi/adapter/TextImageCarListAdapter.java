package com.sysalio.connected.twitter.hmi.adapter;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Konkrete {@link CarListAdapter} Implementierung um Paare aus Text und Bild
 * darzustellen.<br/>
 * Die Daten müssen der in diesem Zusammenhang erstellten {@link TextImagePair}
 * Klasse entsprechen.
 */
public class TextImageCarListAdapter extends CarListAdapter<TextImagePair> {

    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        // Text comes before the image here, the reverse of ImageTextCarListAdapter, and
        // getItemData follows the same order.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_STREAM
        };
    }

    @Override
    public Object[] getItemData(int index) {
        // No getCellTypeCount override here, so the count comes from the base class.
        return new Object[] {
                getItem(index).getText(), getItem(index).getImage()
        };
    }

}
