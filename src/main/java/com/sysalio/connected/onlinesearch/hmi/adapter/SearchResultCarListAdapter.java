/*
 * Adapts Poi search results to list rows of three text cells: name, localized distance and a
 * one-line address. For each row, getItemData fetches the vehicle country from the capability
 * service and passes it to formatAddress. formatAddress splits the house number off the street
 * and, for the two matched country codes, the zip code off the city, then orders the parts by
 * country.
 */
package com.sysalio.connected.onlinesearch.hmi.adapter;

import android.text.TextUtils;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.onlinesearch.model.Poi;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;
import com.sysalio.connected.util.localization.LocalizationManager;

public class SearchResultCarListAdapter extends CarListAdapter<Poi> {

    /**
     * Provides the Android context for distance formatting and the capabilities service for the
     * country.
     */
    private final CarApplication carApplication;

    public SearchResultCarListAdapter(final CarApplication carApplication) {
        super();
        this.carApplication = carApplication;
    }

    // Splits the house number off the street and, for US or Mexico, the zip
    // code off the city, then builds a single address line.
    private String formatAddress(String countryCode, String city, String street) {
        String housenumber = "";
        String zip = "";

        if (!TextUtils.isEmpty(street)) {
            // Splits on single spaces; a street of one word keeps no house number.
            String[] elements = street.split(" ");
            if (elements.length > 1) {
                if (elements.length > 2) {
                    // With three or more words, the last is taken as the house number and the
                    // words before it as the street.
                    housenumber = elements[elements.length - 1];
                    street = street.substring(0, street.lastIndexOf(' '));
                } else {
                    // Two words: "Hauptstr 5" gives street "Hauptstr" and house number "5".
                    housenumber = elements[1];
                    street = elements[0];
                }
            }
        }

        if (!TextUtils.isEmpty(city)) {
            if (isUsOrMexico(countryCode)) {
                // Splits only at the first space: "90210 Springfield Hills" gives zip "90210" and
                // city "Springfield Hills".
                String[] elements2 = city.split(" ", 2);
                if (elements2.length > 1) {
                    zip = elements2[0];
                    city = elements2[1];
                }
            }
        }

        if (!TextUtils.isEmpty(housenumber)) {
            // The US order needs both a house number and a zip: "12", "Main St", "Springfield",
            // "90210" give "12 Main St, Springfield, 90210".
            if (isUsOrMexico(countryCode) && !TextUtils.isEmpty(zip)) {
                return String.format("%s %s, %s, %s", housenumber, street, city, zip);
            }
            // Other cases put the city first: "Springfield, Hauptstr 5".
            return String.format("%s, %s %s", city, street, housenumber);
        } else if (!TextUtils.isEmpty(street)) {
            return String.format("%s, %s", city, street);
        } else if (!TextUtils.isEmpty(city)) {
            return String.format("%s", city);
        } else {
            return "";
        }
    }

    /**
     * Case-insensitive; a null code counts as neither.
     */
    private boolean isUsOrMexico(final String countryCode) {
        return (countryCode != null)
                && (countryCode.equalsIgnoreCase("US") || countryCode
                        .equalsIgnoreCase("Mexico"));
    }

    @Override
    public int getCellTypeCount() {
        // Must equal the length of getCellTypes and of each getItemData array.
        return 3;
    }
    
    @Override
    public CarListItemCell.ItemCellType[] getCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING, };
    }

    @Override
    public Object[] getItemData(int itemPosition) {
        Poi poi = getItem(itemPosition);
        String distance = LocalizationManager.formatDistanceDisplay(
                poi.getDistance(), carApplication.getAndroidContext());

        // The country is looked up again for each row rather than kept in a field.
        String countryCode = ((CapabilityManager) carApplication.getService("CAR_CAPABILITIES_SERVICE")).getVehicleCountry();
        String streetAddress = formatAddress(countryCode, poi.getCity(), poi.getStreet());

        return new Object[] {
                poi.getName(),
                distance,
                streetAddress, };
    }

}
