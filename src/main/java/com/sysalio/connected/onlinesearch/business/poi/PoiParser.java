/*
 * Turns the POI service's JSON body into a PoiList in one pass and reports exactly one outcome to
 * the handler. That outcome is either the whole list or the first JSONException; a partly read
 * list is never delivered.
 */
package com.sysalio.connected.onlinesearch.business.poi;

import com.sysalio.connected.onlinesearch.model.MapLocation;
import com.sysalio.connected.onlinesearch.model.Poi;
import com.sysalio.connected.onlinesearch.model.PoiList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the POI service's answer, a JSON object {"pois": [...]} whose entries hold name, street, houseNumber, zip,
 * city, country, phone, notes, mail, url, attribution, distance (metres), lat and lon; absent texts stay empty.
 * The list goes to the handler's onParsed, a malformed answer to onError.
 */
class PoiParser {

    private final String mBody;

    private final PoiParserHandler mHandler;

    PoiParser(String body, PoiParserHandler handler) {
        mBody = body;
        mHandler = handler;
    }

    void parse() {
        PoiList list = new PoiList();
        try {
            JSONArray pois = new JSONObject(mBody).getJSONArray("pois");
            // One builder serves all entries; clear() before each one keeps fields of the previous
            // POI from carrying over into the next.
            Poi.Builder builder = new Poi.Builder();
            for (int i = 0; i < pois.length(); i++) {
                JSONObject poi = pois.getJSONObject(i);
                builder.clear();
                // lat and lon are required, since getDouble throws when they are absent, so a POI
                // without them fails the whole answer; a missing distance becomes 0.
                builder.setName(poi.optString("name"))
                        .setStreet(join(poi.optString("street"), poi.optString("houseNumber")))
                        .setCity(join(poi.optString("zip"), poi.optString("city")))
                        .setCountry(poi.optString("country"))
                        .setPhone(poi.optString("phone"))
                        .setNotes(poi.optString("notes"))
                        .setMail(poi.optString("mail"))
                        .setUrl(poi.optString("url"))
                        .setAttribution(poi.optString("attribution"))
                        .setDistance(poi.optDouble("distance", 0))
                        .setLocation(new MapLocation(poi.getDouble("lat"), poi.getDouble("lon")));
                list.add(builder.build());
            }
        } catch (JSONException e) {
            // Returning here keeps onParsed from also being called after an error.
            mHandler.onError(e);
            return;
        }
        mHandler.onParsed(list);
    }

    /**
     * Trims so a missing half leaves no stray space: join("Main St", "") gives "Main St", and two
     * empty parts give "".
     */
    private static String join(String first, String second) {
        return (first + " " + second).trim();
    }
}
