package com.sysalio.connected.onlinesearch.business.poi;

import com.sysalio.connected.onlinesearch.model.PoiList;

/**
 * The parser handler that received the parsed events from the {@link PoiParser}.
 */
interface PoiParserHandler {

    /**
     * Called if the Poi list has been parsed.
     *
     * @param poiList
     *         The Poi list which has been parsed.
     */
    void onParsed(PoiList poiList);

    /**
     * Called if an error occurred while parsing.
     *
     * @param ex
     *         The exception that occurred.
     */
    void onError(Exception ex);
}
