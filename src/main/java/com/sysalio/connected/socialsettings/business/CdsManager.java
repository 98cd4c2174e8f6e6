/*
 * Holds a process-wide enum singleton that subscribes to seven car data ids through a
 * CarDataManager, caches the latest value object for each id, and serves those values as raw
 * objects or formatted strings. registerListeners must run first, since it fetches the manager and
 * the Android context before subscribing. Each incoming event overwrites at most one cached field
 * and then notifies the single registered CDSManagerListener. removeListeners unsubscribes and
 * clears the context, after which string lookups return null while the cached fields keep their
 * last values.
 */
package com.sysalio.connected.socialsettings.business;

import android.content.Context;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.CommunicationCallInfo;
import com.sysalio.connected.car.data.EntertainmentMultimedia;
import com.sysalio.connected.car.data.NavigationCurrentPositionDescription;
import com.sysalio.connected.car.data.NavigationDestinationCountDown;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorOutsideTemperature;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.model.CdsVariableEnum;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Singleton Class fetches data from CDS via callbacks.
 */
public enum CdsManager {

    /** The instance of the Singleton. */
    INSTANCE;

    /**
     * Listener definition for callbacks when CDS data arrives.
     */
    public interface CDSManagerListener {
        /**
         * Callback is executed when data in CDS is changed.
         */
        void onCdsUpdated();
    }

	/**
	 * Interval passed to every addListener call, in the unit CarDataManager expects.
	 */
	private static final int INTERVAL = 1000;
    /**
     * Null until registerListeners runs; activate and deactivate dereference it.
     */
    private CarDataManager mManager;
    /**
     * Doubles as the readiness flag for getVariableStringValue, which returns null while this is
     * null.
     */
    private Context mAndroidContext;
    /**
     * Single observer; setListener replaces any earlier one.
     */
    CDSManagerListener mManagerListener;

    static final Logger sLogger = Logger.getLogger("connected.socialsettings");

    /**
     * Latest value per subscribed id, written only by listener and null until that id's first
     * event; two fields share the NavigationCurrentPositionDescription type.
     */
    CommunicationCallInfo mCallInfo;
    EntertainmentMultimedia mMultimediaInfo;
    NavigationDestinationCountDown mDestinationCountDown;
    NavigationCurrentPositionDescription mCurrentPosition;
    SensorOutsideTemperature mTemperature;
    NavigationCurrentPositionDescription mDestinationDescription;
    SensorFuel mFuel;

    /**
     * One instance is registered for all seven ids and passed unchanged to every removeListener
     * call.
     */
    CarDataEventListener listener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent event) {
            sLogger.debug("onCarDataChanged Type: %d", event.id);
            sLogger.debug("onCarDataChanged Value: %s", event.value);

            // An id outside these cases updates nothing, yet the observer below is still notified.
            switch (event.id) {
                case 54: // entertainment multimedia
                	mMultimediaInfo = (EntertainmentMultimedia) event.value;
                	break;
                case 65: // navigation destination countdown
                    mDestinationCountDown =
                        (NavigationDestinationCountDown) event.value;
                    break;
                case 57: // navigation current position description
                    mCurrentPosition =
                        (NavigationCurrentPositionDescription) event.value;
                    break;
                case 67: // navigation destination description
                    mDestinationDescription =
                        (NavigationCurrentPositionDescription) event.value;
                    break;
                case 11: // communication call info
                	mCallInfo = (CommunicationCallInfo) event.value;break;
                case 78: // outside temperature
                	mTemperature = (SensorOutsideTemperature) event.value;break;
                case 71: // fuel
                	mFuel = (SensorFuel) event.value;break;
            }
            if (mManagerListener != null) {
                mManagerListener.onCdsUpdated();
            }

        }

    };

    /**
     * Activates the listener for CDS events.
     */
    public void activate() {
        // Subscribes the same seven ids the switch in listener handles, each with INTERVAL; needs
        // mManager set by registerListeners.
        mManager.addListener(54,
                INTERVAL,
                listener);
        mManager.addListener(65, INTERVAL, listener);
        mManager.addListener(57,
                INTERVAL,
                listener);
        mManager.addListener(67,
                INTERVAL,
                listener);
        mManager.addListener(11, INTERVAL, listener);
        mManager.addListener(78, INTERVAL, listener);
        mManager.addListener(71, INTERVAL, listener);
    }

    /**
     * Deactivates the listener to CDS data.
     */
    public void deactivate() {
        // Unsubscribes the same seven ids; cached values are left in place.
        mManager.removeListener(54, listener);
        mManager.removeListener(65, listener);
        mManager.removeListener(57, listener);
        mManager.removeListener(67, listener);
        mManager.removeListener(11, listener);
        mManager.removeListener(78, listener);
        mManager.removeListener(71, listener);
    }

    /**
     * Fetches the raw value from CDS.
     * 
     * @param cve
     *            the enum representation of the desired CDS-value.
     * @return the raw value as received from CDS
     */
    public Object getCdsVariablePlainValue(
        final CdsVariableEnum cve) {
        // Checked only when assertions are enabled; otherwise a null cve throws
        // NullPointerException at the switch.
        assert cve != null;
        Object result = null;
        switch (cve) {
            case Track:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.title;
            	break;
            case TankRange:
                if (mFuel != null)
                    result = mFuel.tankLevel;
                break;
            case ArrivalTime:
                if (mDestinationCountDown != null) {
                    // A remaining time of 0 yields null; any other value is returned as the raw
                    // count, not converted to a date as in the string path.
                    if (mDestinationCountDown.remainingTime != 0)
                        result = mDestinationCountDown.remainingTime;
                }
                break;
            case DistToDest:
                if (mDestinationCountDown != null)
                    result = mDestinationCountDown.distance;
                break;
            case Street:
                if (mCurrentPosition != null)
                    result = mCurrentPosition.street;
                break;
            case City:
                if (mCurrentPosition != null)
                    result = mCurrentPosition.city;
                break;
            case TempOut:
                if (mTemperature != null)
                    result = mTemperature.value;
                break;
            // Returns the joined String rather than the stored description object.
            case Destination:
                if (mDestinationDescription != null)
                    result =
                        getConcatenatedAddress(mDestinationDescription.city,
                            mDestinationDescription.street);
                break;
            case Artist:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.artist;
            	break;
            case Album:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.album;
            	break;
            case LastCaller:
                if (mCallInfo != null)
                    result = mCallInfo.name;
                break;
            // Any other constant logs a warning and leaves the result null.
            default:
                sLogger.warn("No variable definition found for value %s", cve.name());
                break;
        }
        return result;
    }

    /**
     * Adds countDown minutes to the current time: 45 at 10:00 gives 10:45, and a negative count
     * moves backwards.
     */
    private Date calculateArrivalTimeByRemainingTime(
        final int countDown) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, countDown);
        return calendar.getTime();
    }

    /**
     * Fetches a String representation of the value in CDS.
     * 
     * @param cve
     *            the value to retrieve
     * @return the String representation of the value..
     */
    public String getVariableStringValue(
        final CdsVariableEnum cve) {
        String result = null;

        // Before registerListeners or after removeListeners, every variable yields null.
        if (mAndroidContext == null)
            // return null before variables are initialized.
            return result;

        switch (cve) {
            case Track:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.title;
            	break;
            case LastCaller:
                if (mCallInfo != null)
                    result = mCallInfo.name;
                break;
            case ArrivalTime:
                if (mDestinationCountDown != null) {
                    // Zero yields null; for example 30 becomes now plus 30 minutes, then formatted
                    // for the vehicle.
                    if (mDestinationCountDown.remainingTime != 0) {
                        Date d =
                            calculateArrivalTimeByRemainingTime(mDestinationCountDown.remainingTime);
                        result =
                            LocalizationManager.formatDateForVehicle(
                                mAndroidContext, d);
                    }
                }
                break;
            case Destination:
                if (mDestinationDescription != null) {
                    result =
                        getConcatenatedAddress(
                            mDestinationDescription.city,
                            mDestinationDescription.street);
                }
                break;
            case DistToDest:
                // A distance of 0 yields null; otherwise the value is multiplied by 1000 before
                // formatting, so 12 is passed as 12000 with 3 as the digits argument.
                if (mDestinationCountDown != null
                    && (mDestinationCountDown.distance != 0)) {
                    result =
                        LocalizationManager.formatDistanceWithDigits(
                            mDestinationCountDown.distance * 1000,
                            3, mAndroidContext);
                }
                break;
            case TempOut:
                if (mTemperature != null)
                    result =
                        LocalizationManager.formatTemperature(mTemperature.value, mAndroidContext);
                break;
            case TankRange:
                // Formats the fuel range, while the plain lookup returns tankLevel; a range of 250
                // is passed as 250000.
                if (mFuel != null)
                    result =
                        LocalizationManager.formatDistanceWithDigits(mFuel.range * 1000,
                            3, mAndroidContext);
                break;
            case City:
                if (mCurrentPosition != null)
                    result =
                        mCurrentPosition.city;
                break;
            case Street:
                if (mCurrentPosition != null)
                    result = mCurrentPosition.street;
                break;
            case Artist:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.artist;
            	break;
            case Album:
            	if (mMultimediaInfo != null)
            		result = mMultimediaInfo.album;
            	break;
            // Unlike the plain lookup, an unmatched constant yields the literal "<unknown>"
            // instead of null.
            default:
                result = "<unknown>";
				sLogger.warn("No variable definition found for value %s", cve.name());
                break;
        }

        return result;
    }

    /**
     * Treats null, empty and the literal text "null" as missing, then joins the present parts with
     * one space, first argument first: ("A", "B") gives "A B", ("A", "null") gives "A", and two
     * missing parts give the empty string, never null.
     */
    private String getConcatenatedAddress(
        final String street, final String city) {
        String asUi = "";

        boolean isStreet = street != null && !street.equals("") && !street.equals("null");
        boolean isCity = city != null && !city.equals("") && !city.equals("null");

        if (isStreet && isCity)
            asUi = String.format("%1$s %2$s", street, city);
        else if (isStreet && !isCity)
            asUi = String.format("%1$s", street);
        else if (!isStreet && isCity)
            asUi = String.format("%1$s", city);
        else if (!isStreet && !isCity)
            asUi = "";

        return asUi;
    }

    /**
     * Register all listeners.
     * 
     * @param carContext
     *            car context (used to access car data manager)
     */
    public void registerListeners(
        final CarContext carContext) {
        // The context is stored before activate, so events arriving right after subscribing can
        // already be formatted as strings.
        mManager =
            (CarDataManager)carContext
                .getService("CAR_DATA_SERVICE");
        mAndroidContext = carContext.getAndroidContext();
        activate();
    }

    /**
     * Removes the observer.
     */
    public void removeListener() {
        // Only clears the observer; car data subscriptions stay active and the cache keeps
        // updating.
        setListener(null);
    }

    /**
     * Removes all Listeners.
     */
    public void removeListeners() {
        // Unsubscribes first, then clears the context so getVariableStringValue returns null;
        // mManager stays set, so activate can subscribe again.
        deactivate();
        mAndroidContext = null;
    }

    /**
     * Set a listener so that you get notified when new CDS-data arrived.
     * 
     * @param listener
     *            the listener that is executed.
     */
    public void setListener(CDSManagerListener listener) {
        mManagerListener = listener;
    }

}
