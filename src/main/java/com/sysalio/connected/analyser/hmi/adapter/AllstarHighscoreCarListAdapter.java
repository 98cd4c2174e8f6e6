/*
 * Supplies a two-column car list of trips, each row showing when the trip started and its
 * formatted maximum allstar time. The list asks getCellTypes or getCellTypeCount for the column
 * layout and getItemData for each row's values, which must follow that layout in order.
 */
package com.sysalio.connected.analyser.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;

public class AllstarHighscoreCarListAdapter extends CarListAdapter<Trip> {

	/**
	 * Both columns are text cells; getItemData returns its values in this order, so adding a
	 * column means extending both.
	 */
	private static final CarListItemCell.ItemCellType[] cellTypes = new CarListItemCell.ItemCellType[] {
			CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };

	private final Context context;

	public AllstarHighscoreCarListAdapter(Context context) {
		super();
		this.context = context;
	}

	@Override
	public CarListItemCell.ItemCellType[] getCellTypes() {
		return cellTypes;
	}

	@Override
	public Object[] getItemData(final int position) {

		final Trip item = getItem(position);
		final Date date = item.getDateStartTrip().toDate();

		return new Object[] {
				String.format("%s %s",
						LocalizationManager.formatDate(context, date),
						LocalizationManager.formatDateForVehicle(context, date)),
				FormatHelper.formatDuration(item.getMaxAllstarTime()) };
	}

	@Override
	public int getCellTypeCount() {
		return cellTypes.length;
	}

}
