/*
 * Answers capability questions about the connected vehicle by reading a key-value map from the
 * capability adapter taken from the car connection at construction. Every query goes through
 * getCapability, which fetches the whole map again on each call and returns the value for one key,
 * or null when the key is absent or the fetch fails. Boolean checks parse that string, so anything
 * other than a case-insensitive "true" counts as false. Date-gated checks combine a capability
 * flag with the year and week parsed from the production date, and country checks compare the
 * reported country against fixed lists.
 */
package com.sysalio.connected.internal.capabilities;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;

import java.util.Map;

public class InternalCapabilityManager implements CapabilityManager {

    /**
     * Countries, matched case-insensitively, for which isAsiaVehicle returns true.
     */
    private static final String[] asiaCountries = {
        "Japan", "Korea", "China", "Hongkong", "Taiwan"
    };

    /**
     * Smaller list, matched the same way, used only by isMatrixSpeller.
     */
    private static final String[] matrixSpellerCountries = {
        "Japan", "Korea"
    };

    private static final Logger logger = Logger.getLogger("connected.library.connection");

    private final CapabilityAdapter adapter;

    public InternalCapabilityManager(CarContext carAppContext) {
        // If the object registered under this key is not a CapabilityAdapter, the cast throws
        // ClassCastException and construction fails.
        adapter = (CapabilityAdapter) carAppContext.getCarConnection().getAdapter(
            "CAPABILITY_ADAPTER");
    }

    @Override
    public String getCapability(String capabilityName) {
        String retVal = null;

        try {
            // Passes an empty string and takes the full map; any of the three caught failure kinds
            // is logged and leaves retVal null, so callers cannot tell a missing key from a failed
            // fetch.
            Map<Object, Object> capabilities = adapter.getCapabilities("");
            if (capabilities.containsKey(capabilityName)) {
                // A non-String value makes this cast throw ClassCastException, which the
                // RuntimeException branch catches, so the method then returns null.
                retVal = (String) capabilities.get(capabilityName);
            }
        } catch (ConnectionException e) {
            logger.e(e, "cannot retrieve capability");
        } catch (PermissionDeniedException e) {
            logger.e(e, "cannot retrieve capability");
        } catch (RuntimeException e) {
            logger.e(e, "cannot retrieve capability");
        }

        return retVal;
    }

    @Override
    public boolean isCapabilityEnabled() {
        // Enabled means only that hmi.type is present with a non-null value; its content is not
        // checked.
        return getHmiType() != null;
    }

    @Override
    public boolean isNavi() {
        return Boolean.parseBoolean(getCapability("navi"));
    }

    @Override
    public boolean isTts() {
        return Boolean.parseBoolean(getCapability("tts"));
    }

    @Override
    public boolean isSpeech2Text() {
        // The brand check runs before any capability fetch, so for this brand no adapter call is
        // made at all.
        if (CarBrand.MINI.getBrand().equalsIgnoreCase(Connected.brandName)) {
            return false;
        }

        int year = getProductionYear();
        int weekOfYear = getProductionWeek();
        // The capability flag must be true, and then either the second brand matches or the date
        // passes. Example: "02.14" gives year 14 and week 2, which fails unless the brand matches;
        // "03.14" or any year above 14 passes. An unparseable date gives -1 for both and fails.
        return Boolean.parseBoolean(getCapability("speech2text"))
            && (CarBrand.BMWi.getBrand().equalsIgnoreCase(Connected.brandName) || year > 14
                || (year == 14 && weekOfYear >= 3));
    }

    @Override
    public boolean isSpeedLock() {
        return Boolean.parseBoolean(getCapability("speedlock"));
    }

    @Override
    public boolean isMap() {
        return Boolean.parseBoolean(getCapability("map"));
    }

    @Override
    public boolean isJourneyMateSupported() {
        return Boolean.parseBoolean(getCapability("travelassistant"));
    }

    @Override
    public String getHmiType() {
        return getCapability("hmi.type");
    }

    @Override
    public String getHmiVersion() {
        return getCapability("hmi.version");
    }

    @Override
    public String getVehicleType() {
        return getCapability("vehicle.type");
    }

    @Override
    public String getVehicleProductionDate() {
        return getCapability("vehicle.productiondate");
    }

    /**
     *
     * @return the production year for this car
     */
    @Override
    public int getProductionYear() {
        int year = -1;
        String manufacturerDate = getVehicleProductionDate();
        if (manufacturerDate != null) {
            try {
                // split takes a regular expression, so the dot is escaped to split on a literal
                // dot; the date must have exactly two parts, week first and year second.
                String[] values = manufacturerDate.split("\\.");
                if (values.length == 2) {
                    // Reads the second part, so "05.14" yields 14; null, another shape or a
                    // non-numeric part leaves -1.
                    year = Integer.valueOf(values[1]);
                }
            } catch (NumberFormatException e) {
                logger.e(e.getMessage());
            }
        }

        return year;
    }

    /**
     *
     * @return the production week for this car
     */
    @Override
    public int getProductionWeek() {
        int week = -1;
        String manufacturerDate = getVehicleProductionDate();
        if (manufacturerDate != null) {
            try {
                String[] values = manufacturerDate.split("\\.");
                if (values.length == 2) {
                    // Reads the first part, so "05.14" yields 5.
                    week = Integer.valueOf(values[0]);
                }
            } catch (NumberFormatException e) {
                logger.e(e.getMessage());
            }
        }

        return week;
    }

    @Override
    public String getVehicleCountry() {
        return getCapability("vehicle.country");
    }

    @Override
    public boolean isAsiaVehicle() {
        boolean ret = false;

        String vehicleCountry = getVehicleCountry();
        logger.debug("isAsiaVehicle() - check this vehicleCountry = %s...", vehicleCountry);

        if (vehicleCountry != null) {
            // Case-insensitive linear scan; a null country skips it and the result is false.
            for (String country : asiaCountries) {
                if (country.equalsIgnoreCase(vehicleCountry)) {
                    ret = true;
                    break;
                }
            }
        }

        logger.debug("isAsiaVehicle() = %s", ret ? "YES" : "NO");
        return ret;
    }

    @Override
    public boolean isMatrixSpeller() {
        boolean ret = false;

        String vehicleCountry = getVehicleCountry();
        logger.debug("isMatrixSpeller() - check this vehicleCountry = %s...", vehicleCountry);

        if (vehicleCountry != null) {
            for (String country : matrixSpellerCountries) {
                if (country.equalsIgnoreCase(vehicleCountry)) {
                    ret = true;
                    break;
                }
            }
        }

        logger.debug("isMatrixSpeller() = %s", ret ? "YES" : "NO");
        return ret;
    }

    @Override
    public boolean isA4Axl() {
        return Boolean.parseBoolean(getCapability("a4axl"));
    }

    @Override
    public boolean isPia() {

        boolean isPia = false;

        if (Boolean.parseBoolean(getCapability("pia"))) {
            int year = getProductionYear();
            int weekOfYear = getProductionWeek();

            // Same date gate as isSpeech2Text but with no brand rules; year and week are only
            // fetched when the pia flag is true.
            if (year > 14 || (year == 14 && weekOfYear >= 3)) {
                isPia = true;
            }

        }

        return isPia;
    }

    @Override
    public String getVehicleBordnet() {
        return getCapability("vehicle.bordnet");
    }

    @Override
    public String getVehicleProductLine() {
        return getCapability("vehicle.productline");
    }

    @Override
    public boolean is35Up() {
        // True when either the product line or the bordnet equals "35up" ignoring case; calling on
        // the literal means a null value simply does not match.
        return "35up".equalsIgnoreCase(getVehicleProductLine())
               || "35up".equalsIgnoreCase(getVehicleBordnet());
    }
}
