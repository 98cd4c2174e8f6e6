package com.sysalio.connected.onlinesearch.business.poi;

import com.sysalio.connected.onlinesearch.model.PoiList;

/**
 * Handler which receives the result of the {@link PoiProvider}.
 */
public interface PoiProviderHandler {
    /**
     * Receives the HTTP response code of a failed download.
     */
    void onProgress(int responseCode);

    void onPoiListReceived(PoiList poiList);

    void onError(Exception ex);
}
