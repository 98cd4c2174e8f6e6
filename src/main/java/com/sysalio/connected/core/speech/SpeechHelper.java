package com.sysalio.connected.core.speech;

import com.sysalio.connected.car.CarData;
import com.sysalio.connected.internal.speech.SpeechManager;
import com.sysalio.connected.internal.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper which helps to convert the messages from CDS to the current
 * {@link SpeechEngineInformation}.
 */
public class SpeechHelper {

    /** the logger instance. */
    private static final Logger LOGGER = Logger
            .getLogger("connected.library.speech");

    /**
     * Parses the JSON formatted values provided from the CDS listener and
     * converts them to {@link SpeechEngineInformation}.
     * 
     * @param value the JSON formatted value from CDS.
     * 
     * @return An instance of {@link SpeechEngineInformation} or {@code null}
     *         in case of any error while parsing JSON data.
     */
    public static SpeechEngineInformation parse(String value) {
        SpeechEngineInformation speechMessage = null;

        try {
            JSONObject json = new JSONObject(value);
            // A missing "error" field reads as 0 through optInt, so plain data passes; the null
            // check never fails, because the constructor either returns an object or throws.
            if (json != null && !hasError(json)) {
                speechMessage = parseInformation(json);
            }
        } catch (JSONException e) {
            LOGGER.error(e, "Failed to convert CDS value '%s'", value);
        }
        return speechMessage;
    }

    /**
     * Handles valid JSON data and converts them to a {@link SpeechEngineInformation} object.
     * 
     * @param json the JSON data holding information about the speech engine state.
     * @return an instance of {@link SpeechEngineInformation}.
     * 
     * @throws JSONException In case of any error while parsing the JSON data.
     */
    private static SpeechEngineInformation parseInformation(JSONObject json)
            throws JSONException {
        
        // All of these fields are required, and any missing one throws JSONException, which makes
        // parse() return null.
        JSONObject speechMessage = json.getJSONObject("TTSState");

        // get the engine information
        SpeechManager.SpeechEngineState engineState =
                SpeechManager.SpeechEngineState.fromInteger(speechMessage.getInt("state"));
        int blockIndex = speechMessage.getInt("currentblock");
        int blocksCount = speechMessage.getInt("blocks");
        String sequenceId = speechMessage.getString("type");

        // Any value other than 0 or 1 gives null, which is treated as false.
        Boolean status = toBoolean(speechMessage.getInt("languageavailable"));

        return new SpeechEngineInformation(engineState, blockIndex, blocksCount, sequenceId,
                (status == null) ? false : status);
    }

    /**
     * Handles the given integer value and converts it to a {@link Boolean} value.
     * @param value the integer value.
     * @return a {@link Boolean} representation or {@code null} if the given value
     * is neither 0 nor 1. 
     */
    private static Boolean toBoolean(int value) {
        Boolean result = null;
        if (value == 0) {
            result = false;
        } else if (value == 1) {
            result = true;
        }
        return result;
    }

    /**
     * Handles the case that the received data is an error message from CDS.
     * 
     * @param json the provided JSON data.
     * 
     * @return {@code true} if the data is an error message or {@code false} if the
     * data is regular data.
     */
    private static boolean hasError(JSONObject json) {
        boolean isError = false;
        // Only 0 counts as success; 400 to 402 get specific warnings, and any other nonzero code
        // is still rejected as an error.
        int errorCode = json.optInt("error");

        switch (errorCode) {
        case 0:
            // there is no error
            break;
        case 400:
            LOGGER.warn("Property '%s' is invalid", CarData.getPropertyName(113));
            isError = true;
            break;
        case 401:
            LOGGER.warn("Property '%s' is unavailable", CarData.getPropertyName(113));
            isError = true;
            break;
        case 402:
            LOGGER.warn("Access denied to property '%s'", CarData.getPropertyName(113));
            isError = true;
            break;
        default:
            LOGGER.warn("Received unknown error code '%d'", errorCode);
            isError = true;
            break;
        }
        return isError;
    }
}
