/*
 * Maps a car application's values onto what the RHMI protocol expects: list cell values become
 * resource identifiers, image data or strings, locations become navigation target strings, and
 * calendar dates become packed ints. convertValue handles cells, using HmiHelper.toInt for ids and
 * toBytes for image payloads. The navigation builders reuse createCoordinatesTarget, so every
 * target that carries a position uses the same geo form.
 */
package com.sysalio.connected.internal.ui.util;

import android.graphics.Bitmap;

import com.google.common.io.ByteStreams;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarListItemCell.ItemCellType;

import de.torvatec.idrive.BMWRemoting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Converts values of a car application to the values of the RHMI protocol.
 */
public final class RhmiHelper {

    private RhmiHelper() {
    }

    /**
     * @return the value as the car takes it for a cell of the given type: a resource identifier for text and image
     *         ids, resource data for an image (bytes, stream or bitmap), a string for text; other values as they are
     */
    public static Object convertValue(Object value, ItemCellType cellType) {
        // All four id cell types take one path: the value is parsed by HmiHelper.toInt and wrapped
        // with the matching resource type, so a non-numeric value throws instead of being passed
        // on.
        switch (cellType) {
        case CELLTYPE_IMAGE_ID:
            return new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.IMAGEID, HmiHelper.toInt(value));
        case CELLTYPE_PREINSTALLED_IMAGE_ID:
            return new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTIMAGEID,
                    HmiHelper.toInt(value));
        case CELLTYPE_TEXT_ID:
            return new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.TEXTID, HmiHelper.toInt(value));
        case CELLTYPE_PREINSTALLED_TEXT_ID:
            return new BMWRemoting.RHMIResourceIdentifier(BMWRemoting.RHMIResourceType.PREINSTTEXTID,
                    HmiHelper.toInt(value));
        case CELLTYPE_IMAGE_STREAM:
            byte[] data = toBytes(value);
            // An image that cannot be turned into bytes yields null, not an empty resource.
            return data == null ? null : new BMWRemoting.RHMIResourceData(BMWRemoting.RHMIResourceType.IMAGEDATA, data);
        case CELLTYPE_TEXT_STRING:
            // Text cells never get null: a null value becomes an empty string.
            return value == null ? "" : value.toString();
        default:
            return value;
        }
    }

    private static byte[] toBytes(Object value) {
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        if (value instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) value).compress(Bitmap.CompressFormat.PNG, 100, out);
            return out.toByteArray();
        }
        if (value instanceof InputStream) {
            // The stream is read to its end but not closed here; a read failure gives null, as
            // does any unsupported value type.
            try {
                return ByteStreams.toByteArray((InputStream) value);
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /** @return the navigation target of a position */
    public static String createCoordinatesTarget(double latitude, double longitude) {
        // Locale.US keeps the decimal separator a '.', so it cannot clash with the ',' between the
        // values; %f gives six decimals, so 1.5 and 2.25 become "geo:1.500000,2.250000".
        return String.format(Locale.US, "geo:%f,%f", latitude, longitude);
    }

    /** @return the navigation target of a named position */
    public static String createNamedCoordinatesTarget(double latitude, double longitude, String name) {
        // The name is appended unchanged after "?q=".
        return createCoordinatesTarget(latitude, longitude) + "?q=" + name;
    }

    /** @return the navigation target of an address: its parts, separated by ';', then its position */
    public static String createAddressTarget(AddressInfo address) {
        // A null field appears as the text "null" through string concatenation; this layout is
        // what CarLocationInputView.parseAddress splits apart.
        return "adr:" + address.country + ";" + address.province + ";" + address.district + ";"
                + address.specialCity + ";" + address.city + ";" + address.street + ";" + address.houseNumber + ";"
                + address.crossWay + ";" + createCoordinatesTarget(address.latitude, address.longitude);
    }

    /** @return the navigation target of a destination that the car knows by its id */
    public static String createDestinationTarget(String destinationId) {
        return "dest:" + destinationId;
    }

    /**
     * Dates of the car's calendar widgets: year &lt;&lt; 16 | month (0-based, as in {@link Calendar}) &lt;&lt; 8 | day.
     */
    public static final class RhmiCalendarConverter {

        private RhmiCalendarConverter() {
        }

        public static int toRhmiDate(Calendar date) {
            // Year takes the bits from 16 up, month bits 8 to 15 and day the low 8 bits; month 2
            // and day 15 give 0x020F in the low 16 bits.
            return (date.get(Calendar.YEAR) << 16) | (date.get(Calendar.MONTH) << 8)
                    | date.get(Calendar.DAY_OF_MONTH);
        }

        public static Calendar toCalendar(int rhmiDate) {
            // The unsigned shift reads the year back without sign extension; month and day are
            // masked to one byte each, and GregorianCalendar takes the 0-based month as stored.
            return new GregorianCalendar(rhmiDate >>> 16, (rhmiDate >> 8) & 0xFF, rhmiDate & 0xFF);
        }

        public static List<Integer> toRhmiDates(List<Calendar> dates) {
            List<Integer> result = new ArrayList<Integer>(dates.size());
            for (Calendar date : dates) {
                result.add(toRhmiDate(date));
            }
            return result;
        }
    }
}
