/*
 * Supplies a two-column car list of trips. The first cell joins the trip start's date and
 * vehicle-format date. The second shows either a converted average consumption or the average
 * score, depending on the brand given at construction. Row values from getItemData follow the
 * column order in cellTypes, so both must change together.
 */
package com.sysalio.connected.analyser.hmi.adapter;

import android.content.Context;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.ConsumptionConverter;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Date;
import java.util.Locale;

public class HighscoreCarListAdapter extends CarListAdapter<Trip> {

	private static final CarListItemCell.ItemCellType[] cellTypes = new CarListItemCell.ItemCellType[] {
			CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING };

	private final Context context;
	private final CarBrand brand;
	private final ConsumptionConverter consumptionConverter;

	public HighscoreCarListAdapter(final Context context, final CarBrand brand,
			final ConsumptionConverter consumptionConverter) {
		super();
		this.context = context;
		this.brand = brand;
		this.consumptionConverter = consumptionConverter;
	}

	@Override
	public CarListItemCell.ItemCellType[] getCellTypes() {
		return cellTypes;
	}

	@Override
	public Object[] getItemData(final int position) {

		final Trip item = getItem(position);
		final Date date = item.getDateStartTrip().toDate();

		final String dateTimeString = String.format("%s %s",
				LocalizationManager.formatDate(context, date),
				LocalizationManager.formatDateForVehicle(context, date));

		String value;

		// Only BMW shows consumption; every other brand, MINI included, gets the score text
		// instead.
		if (brand == CarBrand.BMW) {
			final double consumption = consumptionConverter.convert(item
					.getAvgConsumption());
			// Locale.US keeps a dot as the decimal separator whatever the device language, and one
			// decimal place rounds the value, e.g. a converted 7.46 becomes "7.5".
			value = String.format(Locale.US, "%.1f", consumption);
		} else {
			value = String.format("\u00db: %s", item.getAvgScore());
		}

		return new Object[] { dateTimeString, value };
	}

	@Override
	public int getCellTypeCount() {
		return cellTypes.length;
	}

}
