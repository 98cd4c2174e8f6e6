/*
 * Reads one recording line back into fields. Lines starting with # are comments and give null;
 * other lines must be a JSON object whose "item" object holds delta, type and property, with abs,
 * date and info optional. A JSON or date error is logged and also gives null, so callers can skip
 * the line. The key constants and date pattern match what CdsRecorder writes.
 */
package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CdsRecording {

    /**
     * String constant for key item in record writing / reading.
     */
    public static final String KEY_ITEM = "item";

    /**
     * String constant for key delta in record writing / reading.
     */
    public static final String KEY_DELTA = "delta";

    /**
     * String constant for key type in record writing / reading.
     */
    public static final String KEY_TYPE = "type";

    /**
     * String constant for key property in record writing / reading.
     */
    public static final String KEY_PROPERTY = "property";

    /**
     * String constant for key date in record writing / reading.
     */
    public static final String KEY_DATE = "date";

    /**
     * String constant for key abs in record writing / reading.
     */
    public static final String KEY_ABS = "abs";

    /**
     * String constant for key info in record writing / reading.
     */
    public static final String KEY_INFO = "info";

    /**
     * String constant for needed date format.
     */
    public static final String DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";

    private static final Logger log = Logger.getLogger("connected.library.cds");

    /**
     * Holds the delta field, the milliseconds since the previous record, which the replayer uses
     * as the delay before posting this record.
     */
    public long timestamp;
    public int type;
    public String property;
    public Date date;
    /**
     * A Long rather than a long, so a line without abs leaves it null.
     */
    public Long absoluteTime;
    public String info;

    public CdsRecording(long timestamp, int type, String property, Date date, Long absoluteTime,
            String info) {
        super();
        this.timestamp = timestamp;
        this.type = type;
        this.property = property;
        this.date = date;
        this.absoluteTime = absoluteTime;
        this.info = info;
    }

    public static CdsRecording parse(String line) {
        CdsRecording retVal = null;
        if (!line.startsWith("#")) {
            try {
                JSONObject global = new JSONObject(line);
                JSONObject properties = global.getJSONObject(KEY_ITEM);

                // getLong and getInt also accept the quoted numbers the recorder writes, such as
                // "500".
                long timestamp = properties.getLong(KEY_DELTA);
                int type = properties.getInt(KEY_TYPE);
                String property = properties.getString(KEY_PROPERTY);
                Long absoluteTime = null;
                if (properties.has(KEY_ABS)) {
                    absoluteTime = Long.valueOf(properties.getLong(KEY_ABS));
                }
                Date date = null;

                if (properties.has(KEY_DATE)) {
                    String dateStr = properties.getString(KEY_DATE);
                    // Parsed in the default time zone; the Calendar round trip returns the same
                    // instant as the parsed Date.
                    SimpleDateFormat jdf = new SimpleDateFormat(DATE_FORMAT);
                    Calendar calender = Calendar.getInstance();
                    calender.setTime(jdf.parse(dateStr));

                    date = calender.getTime();
                }

                String info = null;
                if (properties.has(KEY_INFO)) {
                    info = properties.getString(KEY_INFO);
                }

                retVal = new CdsRecording(timestamp, type, property, date, absoluteTime, info);
            } catch (JSONException e) {
                log.warnException(e, "Failed to convert CDS value '%s'", line);
            } catch (ParseException e) {
                log.warnException(e, "Failed to convert CDS value '%s'", line);
            }
        }

        return retVal;
    }

}
