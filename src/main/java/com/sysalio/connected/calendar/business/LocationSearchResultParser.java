/*
 * Turns the XML returned by the location search service into a list of CalendarLocation objects
 * using SAX callbacks. parse resets the state and feeds the string to a namespace-aware SAXParser,
 * with this object as the handler. startElement opens a new location at each Result element and
 * clears the text buffer, and characters collects element text. endElement copies the buffered
 * text into the matching field of the current location and adds that location to the list when
 * Result closes. All state lives in instance fields, so one instance must not parse two documents
 * at the same time.
 */
package com.sysalio.connected.calendar.business;

import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.DistanceHelper;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parser parsing address lookup server response.
 */
public class LocationSearchResultParser extends DefaultHandler {
    private static final String RESULT_TAG = "Result";

    private static final String NAME_TAG = "Name";

    private static final String SUB_ADMIN_AREA_TAG = "SubAdministrativeAreaName";

    private static final String THOROUGHFARE_TAG = "ThoroughfareName";

    private static final String LOCALITY_TAG = "LocalityName";

    private static final String POSTAL_CODE_TAG = "PostalCodeNumber";

    private static final String LAT_TAG = "Lat";

    private static final String LNG_TAG = "Lng";

    /**
     * Collects the text of the element currently open; characters may be called several times for
     * one element, so the pieces are appended.
     */
    private StringBuilder builder;

    /** Lookup holding all parsed data. */
    private List<CalendarLocation> locations;

    /**
     * Non-null only between a Result start tag and its end tag.
     */
    private CalendarLocation currentLocation;

    /**
     * Field tags such as Name are applied only inside a Result; outside one they are ignored.
     */
    private boolean inResult;

    private static final Logger logger = Logger.getLogger("connected.calendar");

    /**
     * Parses the lookup data and returns the list of all parsed locations.
     * 
     * @param data
     *            XML representation of the lookup as received by the web service.
     * @return Parsed locations.
     */
    public List<CalendarLocation> parse(String data) {
        builder = new StringBuilder();
        locations = new ArrayList<CalendarLocation>();

        final SAXParserFactory spf = SAXParserFactory.newInstance();

        try {
            // Parser feature
            spf.setNamespaceAware(true);

            final SAXParser saxParser = spf.newSAXParser();

            // Launch the parsing
            saxParser.parse(new InputSource(new StringReader(data)), this);
        } catch (IOException e) {
            // On any of these errors the locations completed before the error are still returned,
            // so the caller receives a partial or empty list instead of an exception.
            logger.error(e, "An I/O error occurred during the parsing from data: %s", data);
        } catch (SAXException e) {
            logger.error(e, "Guidance lookup could not be parsed from data: %s", data);
        } catch (ParserConfigurationException e) {
            logger.error(e, "SAXParser could not be created from data: %s", data);
        }

        return locations;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        builder.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Closing a Result adds the location even if none of its fields were set.
        if (localName.equals(RESULT_TAG)) {
            locations.add(currentLocation);
            currentLocation = null;
            inResult = false;
        } else if (inResult) {
            if (localName.equals(NAME_TAG)) {
                currentLocation.setName(builder.toString());
            } else if (localName.equals(SUB_ADMIN_AREA_TAG)
                    && "".equals(currentLocation.getName())) {
                // Used as the name only while the current name equals the empty string; a Name
                // element seen earlier keeps its value, and one seen later overwrites this one.
                currentLocation.setName(builder.toString());
            } else if (localName.equals(THOROUGHFARE_TAG)) {
                currentLocation.setStreet(builder.toString());
            } else if (localName.equals(LOCALITY_TAG)) {
                currentLocation.setCity(builder.toString());
            } else if (localName.equals(POSTAL_CODE_TAG)) {
                currentLocation.setPostalCode(builder.toString());
            } else if (localName.equals(LAT_TAG)) {
                // Coordinates are read as integers in raw units and converted back to degrees, the
                // reverse of degreesToRaw in LocationSearch.buildUrl. Text that is not an integer
                // throws NumberFormatException, which parse does not catch.
                int rawLatitude = Integer.valueOf(builder.toString()).intValue();
                // convert to degrees
                double latitude = DistanceHelper.rawToDegrees(rawLatitude);
                currentLocation.setLatitude(latitude);
            } else if (localName.equals(LNG_TAG)) {
                int rawLongitude = Integer.valueOf(builder.toString()).intValue();
                // convert to degrees
                double longitude = DistanceHelper.rawToDegrees(rawLongitude);
                currentLocation.setLongitude(longitude);
            }
        }
        logger.debug("builder localname: %s  -  %s ", localName, builder.toString());
        // Cleared after every end tag so the text of one element never leaks into the next;
        // whitespace between tags is dropped again at the next start tag.
        builder.setLength(0);
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes)
            throws SAXException {
        builder.setLength(0);

        if (localName.equals(RESULT_TAG)) {
            // A fresh object for each Result, so no field carries over from the previous location.
            currentLocation = new CalendarLocation();
            inResult = true;
        }
    }
}
