/*
 * Bridges one car application to its remote SDK side. The constructor sets up a Remoting instance
 * named after the application, registers a CarCore receiver and a CarSdk sender on it, and links a
 * per-name CoreManager back to this object. onCreate registers the application's description with
 * the application manager, starts remoting, broadcasts the connect action and subscribes to car
 * data events according to navigation support and brand. It then waits for remoting to report
 * initialization and sends the feature flags through the sender, which later also carries car
 * data, language changes and playlist clicks. onTerminating broadcasts the disconnect action once,
 * and onTerminate undoes onCreate's subscriptions, stops remoting and resets the shared managers,
 * so onCreate must run before onTerminate.
 */
package com.sysalio.connected.core.car.hmi;

import android.content.Context;
import android.content.Intent;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.SyncBroadcaster;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.internal.util.ActionStringsHelper;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.core.car.hmi.activity.ErrorCarActivity;
import com.sysalio.connected.core.car.remoting.CarCoreRemoteInterfaceImpl;
import com.sysalio.connected.core.car.remoting.CoreManager;
import com.sysalio.connected.core.car.remoting.CoreManagerProvider;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.util.LanguageKeyMap;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.ui.resource.AppInfoJsonParser;
import com.sysalio.connected.touchcommand.CarTouchCommandListener;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarEntryButton;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;
import com.sysalio.connected.util.conversion.LanguageCodeHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.util.BluetoothHelper;
import com.sysalio.kju.remoting.Remoting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarCoreCarApplication extends CarApplication implements
        CarDataEventListener {
    private static final Logger sLogger = Logger.getLogger("connected.car.core");
    private static final String ELECTRIC_VEHICLE = "ELECTRIC_VEHICLE";
    private static final String GEOLOCATION = "geolocation";
    private static final String[] RAW_CDS_KEYS = new String[] { "climate.ACCompressor", "climate.ACMode",
        "climate.ACSystemTemperatures", "climate.driverSettings",
        "climate.passengerSettings", "climate.residualHeat", "climate.seatHeatDriver",
        "climate.seatHeatPassenger", "climate.airConditionerCompressor", "communication.currentCallInfo",
        "communication.lastCallInfo", "controls.convertibleTop", "controls.cruiseControl",
        "controls.defrostRear", "controls.headlights", "controls.lights",
        "controls.startStopStatus", "controls.sunroof", "controls.turnSignal",
        "controls.windowDriverFront", "controls.windowDriverRear",
        "controls.windowPassengerFront", "controls.windowPassengerRear",
        "controls.windshieldWiper", "controls.startStopLEDs", "driving.acceleration",
        "driving.acceleratorPedal", "driving.averageConsumption",
        "driving.averageSpeed", "driving.brakeContact", "driving.clutchPedal",
        "driving.DSCActive", "driving.ecoTip", "driving.gear", "driving.keyPosition",
        "driving.odometer", "driving.parkingBrake", "driving.shiftIndicator",
        "driving.speedActual", "driving.speedDisplayed", "driving.steeringWheel",
        "driving.mode", "driving.electricalPowerDistribution",
        "driving.displayRangeElectricVehicle", "driving.SOCHoldState",
        "driving.ecoRangeWon", "driving.ecoRange",
        "driving.FDRControl", "driving.keyNumber", "driving.drivingStyle", "driving.displayRangeElectricVehicle",
        "engine.consumption", "engine.info", "engine.RPMSpeed", "engine.status", "engine.temperature",
        "engine.torque", "engine.rangeCalc", "engine.electricVehicleMode", "entertainment.multimedia",
        "entertainment.radioFrequency", "entertainment.radioStation",
        "navigation.currentPositionDetailedInfo", "navigation.finalDestination",
        "navigation.finalDestinationDetailedInfo", "navigation.GPSExtendedInfo",
        "navigation.GPSPosition", "navigation.guidanceStatus",
        "navigation.infoToNextDestination", "navigation.nextDestination",
        "navigation.nextDestinationDetailedInfo", "navigation.infoToFinalDestination",
        "navigation.units", "navigation.routeElapsedInfo", "sensors.battery",
        "sensors.doors", "sensors.fuel", "sensors.PDCRangeFront",
        "sensors.PDCRangeRear", "sensors.PDCStatus", "sensors.seatOccupiedPassenger",
        "sensors.seatbelt", "sensors.temperatureExterior",
        "sensors.temperatureInterior", "sensors.trunk", "sensors.SOCBatteryHybrid",
        "sensors.batteryTemp", "sensors.lid", "sensors.seatOccupiedDriver",
        "sensors.seatOccupiedRearLeft", "sensors.seatOccupiedRearRight",
        "vehicle.country", "vehicle.language", "vehicle.units",
        "vehicle.unitSpeed", "vehicle.type", "vehicle.VIN", "vehicle.systemTime", "vehicle.time" };
    /**
     * Every car data subscription in this class uses this interval, in milliseconds.
     */
    private static final int UPDATE_INTERVAL_1S = 1000;
    /**
     * Activity opened by the entry button until setEntryTarget finds a known activity name.
     */
    private Class<? extends CarActivity> mEntryActivityClass = ErrorCarActivity.class;
    private CarDataManager mCdsManager;
    private final String mConnectAction;
    private final String mDisconnectAction;
    private final CoreManager mCoreManager;
    /**
     * Feature flags sent to the SDK in onInit, as name to "true"/"false" strings; onCreate fills
     * it.
     */
    private final Map<String, String> featureMap = new HashMap<String, String>();
    /**
     * Each of these names is set to "true" unconditionally in onCreate, unlike the geolocation and
     * electric vehicle flags.
     */
    private final String[] featureNames = { "telephony", "consumption", "rawcds" };
    private CapabilityManager mCapaManager;
    /**
     * Cached in onCreate so onTerminate removes exactly the geolocation listeners that were added,
     * even if the capability later reports otherwise.
     */
    private boolean mIsNavigationAvailable;
    private CarTouchCommandManager mTouchCommandManager;

    private final CarTouchCommandListener mRawCdsListener = new CarTouchCommandListener() {

        @Override
        public void onCommand(String ident, String value, byte[] object) {
            if (ident != null && value != null) {
                mSender.onTouchCommand(ident, value);
            }
        }

    };

    private final boolean REGISTER_RAW_CDS = false;
    /**
     * Makes onTerminating broadcast the disconnect action only once per termination; onTerminate
     * sets it back to false.
     */
    private boolean mIsTerminating = false;

    /**
     * Null until onCreate fetches it after starting remoting; every forwarding method here relies
     * on that.
     */
    CarSdkSender mSender;

    /**
     * Each application name gets its own Remoting instance, receiver and sender, so several core
     * applications can coexist without sharing remote objects.
     */
    public CarCoreCarApplication(String appName, String appVersion, String appId, String appExtra, Context context) {
        super(appName, appVersion, appId, appExtra, context);
        sLogger.debug("CarCoreCarApplication(%s, %s, %s, %s)", appName, appId, appExtra, context);

        // Index 0 is the broadcast action for connecting and index 1 the one for disconnecting.
        String[] actionStrings = ActionStringsHelper.getActionStrings(appName);
        mConnectAction = actionStrings[0];
        mDisconnectAction = actionStrings[1];

        // Create remote objects
        Remoting.create(getAndroidContext(), appName, null);
        // Create and remote the car core remote interface
        Remoting.getInstance(appName).registerReceiver(CarCore.class, CarCoreReceiver.class,
                CarCore.class, new CarCoreRemoteInterfaceImpl(appName), appName);
        // Create and remote the car sdk sender
        Remoting.getInstance(appName).registerSender(CarSdk.class, CarSdkSender.class, appName);

        // The CoreManager is looked up by application name and given this object, so the remote
        // interface side can reach this application.
        mCoreManager = CoreManagerProvider.INSTANCE.getManager(appName);
        mCoreManager.setCarApplication(this);
    }

    /**
     * Provides a Map that describes the given application for its registration in the car.
     * 
     * @param appName
     * @return Map<Integer, Object> Contains the description entries ready to use.
     */
    private Map<Integer, Object> getAppDescriptionMap(String appName) {
        // Builds the integer-keyed description map; the language keys come from LanguageKeyMap and
        // the fixed keys are explained by the comments below.
        CarApplicationStore store = CarApplicationStore.getInstance(getAndroidContext());
        Map<Integer, Object> appDescriptionMap = new HashMap<Integer, Object>();

        // Localized strings
        AppInfoJsonParser appParser = store.getAppInfoParser2(appName);

        // Only languages for which the app info has a localized name get an entry, so an app with
        // no localized names contributes no name keys.
        for (String languageKey : LanguageKeyMap.LANGUAGES.values()) {
            Map<String, String> localizedNames = appParser.getLocalizedNames();
            if (localizedNames.containsKey(languageKey)) {
                appDescriptionMap.put(LanguageKeyMap.getLanguageKey(languageKey), localizedNames.get(languageKey));
            }
        }

        // Icon
        byte[] rhmiAppIcon = store.getRhmiAppIcon2(appName);
        appDescriptionMap.put(2, rhmiAppIcon);

        // Category
        String category = appParser.getCategory();
        appDescriptionMap.put(3, category);

        // Weight depending on the application's position in the store
        int weight = getApplicationSpecificWeight(appName);
        appDescriptionMap.put(5, weight);

        // Add resources to resource map
        appDescriptionMap.put(0,
                CarResourceProvider.forVersion(mCoreManager.getAppVersionOrDefault()).getResource("basecore"));

        // Single instance
        appDescriptionMap.put(4, true);

        // Extra
        appDescriptionMap.put(8, appParser.getExtra());

        sLogger.debug("AppDescription of %s: category=%s, weight=%s", appName, category, weight);
        return appDescriptionMap;
    }

    /**
     * Internal helper to apply a different weight for each application.
     * 
     * @param appName
     */
    private int getApplicationSpecificWeight(String appName) {
        final CarApplicationStore store = CarApplicationStore.getInstance(getAndroidContext());

        AppInfoJsonParser appParser = store.getAppInfoParser2(appName);
        String name = appParser.getName();

        List<String> sortedAppNames = store.getSortedAppNames2();

        int index = sortedAppNames.indexOf(name);

        return index * 100 + 600;
    }

    /**
     * Verify if the car is an electric vehicle
     * 
     */
    private boolean isElectricVehicle() {
        // Compares the global brand name with one CarBrand constant's brand, ignoring case;
        // onCreate and onTerminate both call this and rely on it giving the same answer.
        return Connected.brandName.equalsIgnoreCase(CarBrand.BMWi.getBrand());
    }

    private boolean isNavigationAvailable() {
        // Before onCreate fetches the capability service, or if that service is absent, navigation
        // counts as unavailable.
        if (mCapaManager == null) {
            return false;
        }
        return mCapaManager.isNavi();
    }

    private void notifyVehicleLanguageChanged(String vehicleLanguage) {
        // Converts the vehicle's language code to a locale tag before forwarding it, so the SDK
        // side receives an Android-style locale.
        String androidLanguage = LanguageCodeHelper.codeToLocaleTag(vehicleLanguage);
        mSender.onLanguageChanged(androidLanguage);
        sLogger.debug("notifyVehicleLanguageChanged vehicleLanguage: %s, androidLanguage: %s", vehicleLanguage,
                androidLanguage);
    }

    private void registerCarGeoLocationListener() {

        // These six subscriptions are added only when navigation is available and must match the
        // removals in unregisterCarGeoLocationListener.
        mCdsManager.addListener(62, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(66, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(61, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(67, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(63, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(59, UPDATE_INTERVAL_1S, this);

    }

    private void registerLink() {
        // The MAC address is set on the application manager before the description is sent.
        ApplicationManager applicationManager = (ApplicationManager) getService("CAR_AM_SERVICE");
        applicationManager.setMacAddress(BluetoothHelper.getBluetoothAddress());

        String applicationName = getApplicationName();

        sLogger.debug("Registering RHMI App %s ...", applicationName);

        // Any failure while building or sending the description is logged and swallowed, so
        // onCreate still goes on to start remoting.
        try {
            Map<Integer, Object> appDescriptionMap = getAppDescriptionMap(applicationName);
            applicationManager.sendParameters(applicationName, appDescriptionMap);
            applicationManager.stop();

            sLogger.debug("...OK");
        } catch (Exception e) {
            sLogger.error(e, "...failed, ignoring");
        }

    }

    private void registerPlaylistItemClickedListener() {
        CarInstrumentCluster instrumentCluster = getHmiManager().getInstrumentCluster();
        // Without an instrument cluster no listener is installed and playlist clicks are not
        // forwarded.
        if (instrumentCluster != null) {
            instrumentCluster.setItemClickListener(new com.sysalio.connected.ui.widget.CarInstrumentCluster.PlaylistItemClickListener() {

                @Override
                public void onItemClick(int index) {
                    mSender.onPlaylistItemClicked(index);
                }
            });
        }
    }

    /**
     * Mirrors registerCarGeoLocationListener id for id; a listener left behind would keep calling
     * this object after termination.
     */
    private void unregisterCarGeoLocationListener() {
        mCdsManager.removeListener(62, CarCoreCarApplication.this);
        mCdsManager.removeListener(66, CarCoreCarApplication.this);
        mCdsManager.removeListener(61, CarCoreCarApplication.this);
        mCdsManager.removeListener(67, CarCoreCarApplication.this);
        mCdsManager.removeListener(63, CarCoreCarApplication.this);
        mCdsManager.removeListener(59, CarCoreCarApplication.this);
    }

    /**
     * Returns the live map itself, so callers see later updates and their changes affect what
     * onInit sends.
     */
    public final Map<String, String> getFeatureMap() {
        return featureMap;
    }

    @Override
    public void onCarDataChanged(CarDataEvent event) {

        // Events without a value are dropped and not forwarded.
        if (event == null || event.value == null) {
            return;
        }

        sLogger.debug("onCarDataChanged (%s, %s)", "" + event.id, event.value.toString());

        // The vehicle language event is forwarded twice: once as a language change and once below
        // with the other car data.
        if (event.id == 83) {
             notifyVehicleLanguageChanged(event.value.toString());
        }

        // Multi-line values are sent as one string per line. For example, "a\nb" becomes ["a",
        // "b"], and String.split drops trailing empty parts, so "a\n" becomes ["a"].
        String[] val = event.value.toString().split("\n");
        mSender.onCarDataChanged(event.id, val);
    }

    @Override
    protected void onCreate() {

        // The description is sent before the superclass onCreate runs.
        registerLink();
        super.onCreate();

        sLogger.debug("onCreate(): going to broadcast action=%s", mConnectAction);

        // Create remote interfaces
        Remoting.getInstance(getApplicationName()).start();
        // mSender must be set before any car data listener is added, because onCarDataChanged uses
        // it as soon as events arrive.
        mSender = (CarSdkSender) Remoting.getInstance(getApplicationName()).getSender(CarSdk.class);

        // The broadcaster is created before the connect broadcast is sent and is waited on further
        // down, after the listeners are set up.
        SyncBroadcaster broadcaster = new SyncBroadcaster(getAndroidContext(), getApplicationName(),
                "init");

        Intent init = new Intent(mConnectAction);
        // Lets the broadcast reach packages that are in the stopped state.
        init.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        init.putExtra("com.bmw.connected.core.car.extraCurrentVehicleLanguage",
                LocalizationManager.getLocale(getAndroidContext()));
        init.putExtra("com.sysalio.connected.extras.vehicle.brand", Connected.brandName);

        getAndroidContext().sendBroadcast(init);

        for (int i = 0; i < featureNames.length; i++) {
            featureMap.put(featureNames[i], "true");
        }

        mTouchCommandManager = (CarTouchCommandManager) getService("CAR_TOUCH_COMMAND_SERVICE");
        mCdsManager = (CarDataManager) getService("CAR_DATA_SERVICE");

        mCapaManager = (CapabilityManager) getService("CAR_CAPABILITIES_SERVICE");
        sLogger.debug("Registering CDS Listener ...");
        mIsNavigationAvailable = isNavigationAvailable();
        // The geolocation flag reflects the capability checked at this moment, and the geolocation
        // listeners are only added when it is true.
        featureMap.put(GEOLOCATION, String.valueOf(mIsNavigationAvailable));
        sLogger.debug("Navigation available ... %s", String.valueOf(mIsNavigationAvailable));
        if (mIsNavigationAvailable) {
            registerCarGeoLocationListener();        
        }

        sLogger.debug("Registering common CDS Values ");

        mCdsManager.addListener(46, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(47, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(86, UPDATE_INTERVAL_1S, this);
        mCdsManager.addListener(71, UPDATE_INTERVAL_1S, this);
        // Vehicle language
        mCdsManager.addListener(83, UPDATE_INTERVAL_1S, this);

        sLogger.debug("Electric vehicle ... %s", String.valueOf(isElectricVehicle()));

        // The flag and the two extra subscriptions below depend on the same brand check that
        // onTerminate repeats.
        featureMap.put(ELECTRIC_VEHICLE, String.valueOf(isElectricVehicle()));
        if (isElectricVehicle()) {
            mCdsManager.addListener(93, UPDATE_INTERVAL_1S, this);
            mCdsManager.addListener(92, UPDATE_INTERVAL_1S, this);
        }

        // Either outcome is only logged; onInit is called afterwards in both cases.
        if ("success".equals(broadcaster.waitForExtra("EXTRA_REMOTING_INITIALIZATION"))) {
            sLogger.debug(getApplicationName() + " init successfully");
        } else {
            sLogger.debug(getApplicationName() + " can not be initialized");
        }

        sLogger.debug("going to call mSender.onInit() on appId = %s", getApplicationName());
        // Both arrays come from the same HashMap with no change in between, so they iterate in the
        // same order and index i of the names matches index i of the values.
        mSender.onInit(featureMap.keySet().toArray(new String[featureMap.keySet().size()]),
                featureMap.values().toArray(new String[featureMap.values().size()]));
        registerPlaylistItemClickedListener();
    }

    @Override
    public void onEntryButtonClicked(CarEntryButton button) {
        super.onEntryButtonClicked(button);
        // Makes this application's remoting instance current before an activity is started.
        Remoting.setCurrent(getApplicationName());

        sLogger.debug("onEntryButtonClicked() -> %s", mEntryActivityClass);

        // Without a prior successful setEntryTarget this starts ErrorCarActivity.
        startCarActivity(mEntryActivityClass, null);
    }

    @Override
    protected void onTerminate() {
        // Assumes onCreate has run, since mCdsManager and the cached navigation flag are set
        // there.
        super.onTerminate();

        sLogger.debug("onTerminate(): going to broadcast action=%s", mDisconnectAction);

        
        if (mIsNavigationAvailable) {
            unregisterCarGeoLocationListener();
        }

        // Every listener added in onCreate is removed here.
        mCdsManager.removeListener(46, CarCoreCarApplication.this);
        mCdsManager.removeListener(47, CarCoreCarApplication.this);
        mCdsManager.removeListener(86, CarCoreCarApplication.this);
        mCdsManager.removeListener(71, CarCoreCarApplication.this);
        mCdsManager.removeListener(83, CarCoreCarApplication.this);

        if (isElectricVehicle()) {
            mCdsManager.removeListener(93, CarCoreCarApplication.this);
            mCdsManager.removeListener(92, CarCoreCarApplication.this);
        }

        // Stops this application's remoting instance, started in onCreate.
        Remoting.getInstance(getApplicationName()).stop();

        // Reset core manager
        mCoreManager.reset();
        // Resets the shared SDK manager as well as this application's core manager.
        SdkManager.INSTANCE.reset();
        // Re-arms onTerminating, so a later termination broadcasts the disconnect action again.
        mIsTerminating = false;

        sLogger.debug("onTerminate(): OK");
    }

    @Override
    public void onTerminating() {
        super.onTerminating();

        // Repeated calls before onTerminate send no further disconnect broadcast.
        if (!mIsTerminating) {
            mIsTerminating = true;
            sLogger.debug("onTerminating(): going to broadcast action=%s", mDisconnectAction);
            Intent destroy = new Intent(mDisconnectAction);
            getAndroidContext().sendBroadcast(destroy);
        }
    }

    /**
     * Sets the entry target of the application. If given activityName is not found within application, then nothing
     * happens.
     * 
     * @param activityName
     *            The class name of the target activity.
     */
    public void setEntryTarget(String activityName) {
        sLogger.debug("setEntryTarget(%s)", activityName);
        // An unknown name returns null and leaves the current entry activity unchanged.
        Class<? extends CarActivity> entryTarget = mCoreManager.getActivityClass(activityName);
        if (entryTarget != null) {
            mEntryActivityClass = entryTarget;
        }
    }
}
