/*
 * Runs a destination lookup against a web service and reports the outcome to a
 * LocationSearchListener. search builds a URL from the base address, the vehicle language read
 * through CarDataManager, optional coordinates and the query, then starts a TextDownload whose
 * callbacks go to downloadHandler. A successful response is parsed by LocationSearchResultParser
 * on a separate BaseThread, and the listener gets a result list, a no-result, a failure or a
 * connection error. The volatile cancelled flag is set by cancel and cleared by search, and it is
 * checked before every listener call so that nothing is reported after cancel.
 */
package com.sysalio.connected.calendar.business;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.calendar.model.CalendarLocation;
import com.sysalio.connected.calendar.util.CalendarPreferences;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.concurrent.BaseThread;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.sysalio.connected.util.localization.DistanceHelper;
import com.sysalio.connected.util.net.AsyncDownload;
import com.sysalio.connected.util.net.AsyncDownloadHandler;
import com.sysalio.connected.util.net.TextDownload;

import java.io.IOException;
import java.util.List;

/**
 * Asynchronous task that gets the list of destinations matching the query from
 * a web service.
 */
public class LocationSearch {

    static final Logger logger = Logger.getLogger("connected.calendar");

    private static final String BASE_URL = "https://csp.connected-services.example/rest/v3/services/vehicle/GoogleSuggestService/vi450/getLocalSearch/BM/DE" +
            "?limit="  +
            "&type=4" +
            "&param="  +
            "&latlng=" +
            "&version=2";

    /**
     * Volatile because cancel and search write it while the download callbacks and the parsing
     * thread read it.
     */
    volatile boolean cancelled;

    /**
     * Holds the most recent download only; search replaces it and cancel stops it.
     */
    private AsyncDownload<String> download;

    private final CarContext carContext;

    private final CarDataManager carDataManager;

    /** Listener to notify. */
    final LocationSearchListener listener;

    /**
     * Creates a new instance.
     */
    public LocationSearch(LocationSearchListener listener, CarContext carContext) {
        this.carContext = carContext;
        this.listener = listener;
        // Looked up once here; getLanguageCode reads the vehicle language from it on every search.
        carDataManager = (CarDataManager) this.carContext.getService("CAR_DATA_SERVICE");
    }

    /**
     * Builds the URL part relative to language and location of the vehicle.
     */
    private String buildUrl(String locale, String query, Double lat, Double lng) {
        int latRaw;
        int lngRaw;

        final StringBuilder urlBuilder = new StringBuilder();
        // The base address comes from CalendarPreferences, which is given BASE_URL as its second
        // argument; language, coordinates and query are appended after it in that order.
        urlBuilder.append(CalendarPreferences.getLocationSearchUrl(carContext.getAndroidContext(), BASE_URL));
        urlBuilder.append("&language=");
        urlBuilder.append(locale);

        // Coordinates are sent only when both are present; with either one null, neither lat nor
        // lng is added. For the query Berlin without coordinates, the URL ends with &language=
        // plus the tag, then &q=Berlin. LocationSearchResultParser turns raw coordinates back into
        // degrees with rawToDegrees.
        if (lat != null && lng != null) {
            // convert to raw unit
            latRaw = DistanceHelper.degreesToRaw(lat.doubleValue());
            urlBuilder.append("&lat=");
            urlBuilder.append(latRaw);

            // convert to raw unit
            lngRaw = DistanceHelper.degreesToRaw(lng.doubleValue());
            urlBuilder.append("&lng=");
            urlBuilder.append(lngRaw);
        }

        urlBuilder.append("&q=");
        urlBuilder.append(query);

        return urlBuilder.toString();
    }

    private String getLanguageCode() {
        // 83: car data id of the vehicle language
        VehicleLanguage code = (VehicleLanguage) carDataManager.getValue(83);
        // Turns the VehicleLanguage value into the locale tag sent as the language parameter.
        return LanguageCodeHelper.toLocaleTag(code);
    }

    /**
     * Cancels all executions and stops job.
     */
    public void cancel() {
        // The flag is set before the download is cancelled, so any handler callback that follows
        // sees it and stays silent.
        cancelled = true;

        // download stays null until the first search, so calling cancel before any search only
        // sets the flag.
        if (null != download) {
            download.cancel();
        }
    }

    /**
     * Starts destination search with the given query.
     * 
     * @param query
     *            full or partial destination name.
     */
    public void search(String query, Double lat, Double lng) {
        // Reset so that a search started after cancel reports its results again.
        cancelled = false;
        final String url = buildUrl(getLanguageCode(), query, lat, lng);
        logger.debug("Starting downloads of destinations; url: %s", url);

        // Asks for XML because the response body is handed to LocationSearchResultParser.
        download = new TextDownload(url, downloadHandler).addHeader("Accept", "text/xml");
        download.execute();

    }

    /**
     * Every callback checks cancelled first, so after cancel the listener receives no further
     * notification from this download.
     */
    private final AsyncDownloadHandler<String> downloadHandler = new AsyncDownloadHandler<String>() {

        private final LocationSearch search = LocationSearch.this;

        @Override
        public void onCancelled() {
            // An onCancelled that arrives while the flag is still false was not requested through
            // cancel, and it is reported as no result.
            if (!search.cancelled) {
                logger.debug("Download of destinations cancelled.");
                search.listener.onNoLocationResult();
            }
        }

        @Override
        public void onFailed(int errorCode) {
            if (!search.cancelled) {
                logger.debug("Download of destinations failed.");
                search.listener.onLocationSearchFailed();
            }
        }

        @Override
        public void onException(IOException e) {
            if (!search.cancelled) {
                logger.debug("An exception occurred during the download of destinations.");
                search.listener.onConnectionError();
            }
        }

        @Override
        public void onSucceeded(final String data) {
            if (!search.cancelled) {
                // Parsing runs on its own thread rather than on the thread that delivered the
                // download callback.
                new BaseThread() {

                    @Override
                    protected void onRunError(Exception e) {
                        // A parsing failure is reported as a search failure unless the search has
                        // been cancelled meanwhile.
                        if (!search.cancelled) {
                            search.listener.onLocationSearchFailed();
                        }
                    }

                    @Override
                    public void run() {
                        logger.debug("Calendar location result: %s", data);
                        // For XML errors the parser logs them and returns the locations collected
                        // so far, so malformed data can end up as an empty list and be reported as
                        // no result.
                        final List<CalendarLocation> calendarLocations = new LocationSearchResultParser()
                                .parse(data);
                        logger.debug("%d destination(s) downloaded.", Integer.valueOf(calendarLocations
                                .size()));

                        // Notify listener
                        if (!search.cancelled) {
                            // Reached only if the search was not cancelled while parsing was
                            // underway, which is why the flag is tested again after the parse; an
                            // empty list maps to onNoLocationResult.
                            if (calendarLocations.isEmpty()) {
                                search.listener.onNoLocationResult();
                            } else {
                                search.listener.onLocationResult(calendarLocations);
                            }
                        }
                    }
                }.start();
            }
        }
    };

}
