/*
 * Runs on the car side and launches the feature apps when a car session is created, then tracks
 * their lifecycle. onCreate fetches the car-data, application-manager and capability services and
 * registers CDS listeners that copy vehicle values into CacheHelper and LocalizationManager. It
 * then walks the store's app ids and sends a start intent for each app that passes a chain of
 * filters. mLifecycleStates prevents duplicate starts: startApplication marks an id STARTING,
 * onApplicationStarted marks it RUNNING, and onApplicationStopped removes it. Autostart flags and
 * last-used app ids are kept in the "PREFS_FILE" shared preferences, and onTerminate undoes the
 * registrations and clears the cache.
 */
package com.sysalio.connected.core.am;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.CarDataManager;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.car.data.SensorFuel;
import com.sysalio.connected.car.data.SensorSOCBatteryHybrid;
import com.sysalio.connected.car.data.VehicleLanguage;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.core.car.CdsMonitor;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.core.speech.CdsSpeechEngineObserver;
import com.sysalio.connected.core.util.CacheHelper;
import com.sysalio.connected.internal.am.ApplicationManager;
import com.sysalio.connected.internal.am.ApplicationManagerEventListener;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.sysalio.connected.util.util.BluetoothHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Car application that starts and manages the feature apps.
 */
@SuppressLint("UseSparseArrays")
public class ApplicationManagerCarApplication extends CarApplication {

    /**
     * Lifecycle state per app id. An id that is absent from the map counts as not started.
     */
    private static enum LifecycleStates {
        STARTING, RUNNING,
    }

    static final Logger sLogger = Logger.getLogger("connected.core.appmanager");

    /**
     * These ids are compared case-insensitively with the store's ids in startAllApps to decide
     * which apps are skipped or need extra checks.
     */
    public static final String sAudioPlayerId = "audioplayer";

    public static final String sSelfDiagnoseId = "selfdiagnose";

    public static final String sAudioManagerId = "audiomanager";

    public static final String sJourneyMateId = "travelassistant";

    public static final String sLastmileId = "lastmile";

    public static final String sThirdpartyId = "thirdparty";

    public static final String sAnalyserId = "analyser";

    final Context mAndroidContext;

    /**
     * An entry exists from just before a start intent is sent until onApplicationStopped. While it
     * exists, further start requests for the same id are ignored.
     */
    private final Map<String, LifecycleStates> mLifecycleStates = new HashMap<String, LifecycleStates>();

    final CarApplicationStore mAppStore;

    /**
     * This and the next three values are passed unchanged into every start intent as
     * security_service, address, port and instance_id.
     */
    final String mSecurityServiceAction;

    final String mProxyAddress;

    final int mProxyPort;

    final int mUsbPortId;

    private final String mBluetoothAddress;

    private final CdsMonitor mCdsMonitor;

    /**
     * Registered in onCreate for the auto-start action and unregistered in onTerminate.
     * Bundle.getBoolean yields false when the autostart extra is absent.
     */
    private final BroadcastReceiver mAutostartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String appId = intent.getExtras().getString("EXTRA_APPLICATION_ID");
            boolean autoStart = intent.getExtras().getBoolean(
                    "EXTRA_AUTOSTART_STATE");

            saveAutostartApplication(appId, autoStart);
        }
    };

    /**
     * Start requests from the ApplicationManager take the same path as internal starts, so the
     * duplicate guard and launch-action check in startApplication apply. Version and package are
     * looked up in the store by app id.
     */
    private final ApplicationManagerEventListener mApplicationManagerEventListener = new ApplicationManagerEventListener() {
        @Override
        public void onEvent(String appid) {
            sLogger.debug("onAppEvent(AM_APP_START) : %s", appid);

            // in case of AppEvent.AM_APP_START -> start the app

            // internal start of app:
            startApplication(appid, mAppStore.getAppVersion2(appid),
                    mAppStore.getPkgName2(appid), mSecurityServiceAction,
                    mProxyAddress, mProxyPort, mUsbPortId);
        }
    };

    /**
     * Set in onCreate from the store just before startAllApps iterates it, so it is null until
     * then.
     */
    private List<String> mAppIds;

    private ApplicationManager mApplicationManager;

    private CdsSpeechEngineObserver mCdsSpeechEngineObserver;

    /**
     * Inits the {@link ApplicationManagerCarApplication}.
     *
     * @param id
     *            The id of the {@link CarApplication}.
     * @param version
     *            The version.
     * @param pkgName
     *            The packageName.
     * @param mSecurityServiceAction
     *            The security action string for the provided service 'name'.
     * @param androidContext
     *            the {@link Context} this {@link CarApplication} is running in.
     */
    public ApplicationManagerCarApplication(String id, String version, String pkgName,
            String mSecurityServiceAction, Context androidContext, String proxyAddress,
            int proxyPort, int portId) {
        // No car services are touched here. They are obtained in onCreate, so the fields that hold
        // them stay null until that runs.
        super(id, version, pkgName, mSecurityServiceAction, androidContext);
        sLogger.debug("ApplicationManagerCarApplication()");

        mProxyAddress = proxyAddress;
        mProxyPort = proxyPort;
        mUsbPortId = portId;

        mAndroidContext = androidContext;
        this.mSecurityServiceAction = mSecurityServiceAction;
        // Read once at construction and handed to the ApplicationManager in onCreate.
        mBluetoothAddress = BluetoothHelper.getBluetoothAddress();
        mAppStore = CarApplicationStore.getInstance(androidContext);

        // Created here, but only initialized in onCreate and shut down in onTerminate.
        mCdsMonitor = new CdsMonitor(this);

        // Create blacklist for vehicle types where EcoPro is not started
        ecoProBlacklist = new HashSet<VehicleType>();
        // Entries are matched against the "vehicle.type" capability in
        // shouldRegisterOrStartECOPro. A type in this set keeps the analyser app from starting.
        ecoProBlacklist.add(VehicleType.F80);
        ecoProBlacklist.add(VehicleType.F82);
        ecoProBlacklist.add(VehicleType.F83);
        ecoProBlacklist.add(VehicleType.F25);
        ecoProBlacklist.add(VehicleType.F26);
        ecoProBlacklist.add(VehicleType.F85);
        ecoProBlacklist.add(VehicleType.F86);
        ecoProBlacklist.add(VehicleType.F15);
        ecoProBlacklist.add(VehicleType.F18);
        ecoProBlacklist.add(VehicleType.F30);
        ecoProBlacklist.add(VehicleType.F45);
        ecoProBlacklist.add(VehicleType.G11);
        ecoProBlacklist.add(VehicleType.G12);
        ecoProBlacklist.add(VehicleType.G30);
        ecoProBlacklist.add(VehicleType.F12);
        ecoProBlacklist.add(VehicleType.F13);
        ecoProBlacklist.add(VehicleType.F16);
        ecoProBlacklist.add(VehicleType.F06);
    }

    /**
     * This and the next two fields are assigned in onCreate and are null before it.
     */
    private CarDataManager mCarDataManager;

    private CapabilityManager mCapabilityManager;

    private String mVehicleTypeString;

    private boolean isBrokenSamsungOAP2Device() {

        // Upper-casing makes the prefix match below case-insensitive. It uses the default locale.
        final String bootloader = Build.BOOTLOADER.toUpperCase();

        // Returns true when the bootloader string begins with any listed prefix. startAllApps uses
        // the result only to skip the audio player app.
        if (bootloader.startsWith("I9505XXUEMK") || bootloader.startsWith("I9505XXUEML")
                || bootloader.startsWith("I9505XXUENA") || bootloader.startsWith("G900FXXU1BNL")
                || bootloader.startsWith("I9505XXUHOB7")) {
            return true;
        }

        return false;
    }

    private boolean isIVehicle() {
        sLogger.debug("isIVehicle (Brand %s) ", Connected.brandName);

        // Needs Connected.brandName to be non-null. It is compared case-insensitively with the
        // brand string of the CarBrand.BMWi constant.
        return Connected.brandName.equalsIgnoreCase(CarBrand.BMWi.getBrand());
    }

    /**
     * {@link CarDataEventListener} implementation that ignores all CDS events
     */
    private final CarDataEventListener mCdsDummyListener = new CarDataEventListener() {
        // Events are discarded. This listener only exists to be attached in registerCDSListeners
        // and detached in unregisterCDSListeners.
        @Override
        public void onCarDataChanged(CarDataEvent carDataEvent) {
        }
    };

    /**
     * Dispatches on the event id and casts the value to the type that id carries here. The value
     * goes to LocalizationManager or to a numbered CacheHelper slot: 1 tank level, 2 fuel range, 3
     * odometer, 4 hybrid battery charge, 5 vehicle type, 6 displayed electric range. A value of a
     * different type for an id throws ClassCastException.
     */
    private final CarDataEventListener mVehicleUnitsListener = new CarDataEventListener() {
        @Override
        public void onCarDataChanged(CarDataEvent carDataEvent) {
            sLogger.debug("mVehicleUnitsListener: onCarDataChanged %d", carDataEvent.id);

            // For id 84 the value goes to both places: cache slot 5 as a string and
            // LocalizationManager as the vehicle type.
            if (carDataEvent.id == 84) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle type: %s", carDataEvent.value);

                    final VehicleType vehicleType = (VehicleType)carDataEvent.value;

                    CacheHelper.setCdsValue(mAndroidContext, 5, String.valueOf(vehicleType));

                    LocalizationManager.setVehicleType(getAndroidContext(), vehicleType);

                }
            } else if (carDataEvent.id == 86) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle units: %s", carDataEvent.value);

                    LocalizationManager.setVehicleUnits(getAndroidContext(),
                            (VehicleUnits)carDataEvent.value);
                }
            } else if (carDataEvent.id == 83) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle language: %s", carDataEvent.value);

                    LocalizationManager.setVehicleLanguage(getAndroidContext(),
                            (VehicleLanguage)carDataEvent.value);
                }
            } else if (carDataEvent.id == 71) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle units: %s", carDataEvent.value);

                    final SensorFuel sensorFuel = (SensorFuel)carDataEvent.value;

                    // Fuel values = cds values 1 and 2
                    CacheHelper.setCdsValue(mAndroidContext, 1, String.valueOf(sensorFuel.tankLevel));

                    CacheHelper.setCdsValue(mAndroidContext, 2, String.valueOf(sensorFuel.range));
                }
            } else if (carDataEvent.id == 39) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle units: %s", carDataEvent.value);

                    // Odometer = cds value 3
                    DrivingOdometer odometer = (DrivingOdometer)carDataEvent.value;
                    CacheHelper.setCdsValue(mAndroidContext, 3, String.valueOf(odometer.value));
                }
            } else if (carDataEvent.id == 93) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle units: %s", carDataEvent.value);

                    // Hybrid Battery State of charge = cds value 4
                    SensorSOCBatteryHybrid socBattery = (SensorSOCBatteryHybrid)carDataEvent.value;
                    CacheHelper.setCdsValue(mAndroidContext, 4,
                            String.valueOf(socBattery.socBattery));
                }
            } else if (carDataEvent.id == 92) {
                if (carDataEvent.value != null) {
                    sLogger.info("Updating LocationManager with vehicle units: %s", carDataEvent.value);

                    // Displayed electric range = cds value 6
                    DrivingDisplayedElectricVehicleRange range = (DrivingDisplayedElectricVehicleRange)carDataEvent.value;
                    CacheHelper.setCdsValue(mAndroidContext, 6, String.valueOf(range.range));
                }
            }

            // Set Cds update date to current time
            Date date = new Date();
            // This runs after every event, including unknown ids and null values, so the update
            // date advances even when nothing was stored.
            CacheHelper.setUpdateDate(mAndroidContext, date);

        }
    };

    private boolean shouldRegisterOrStartJourneyMate() {
        // Returns false before onCreate has fetched the capability manager.
        if (mCapabilityManager != null) {
            return mCapabilityManager.isJourneyMateSupported();
        }
        return false;
    }

    /*
     * Blacklist of vehicle types where EcoPro is not started
     */
    private final Set<VehicleType> ecoProBlacklist;

    /**
     * There are three outcomes. A null type string gives false. A valid name in the blacklist
     * gives false; for example "F30" maps to VehicleType.F30, which is listed, so the result is
     * false. A string that names no constant makes valueOf throw, and the result stays true.
     */
    private boolean shouldRegisterOrStartECOPro() {
        boolean enableEcoPro = true;
        if (mVehicleTypeString == null) {
            sLogger.warn("CDS did return null value for engine info or vehicle type - eco pro will be not registered by default");
            enableEcoPro = false;
        } else {
            /*
             * will not be started if VehicleType is in blacklist
             */
            try {
                // valueOf needs the exact constant name, so a lower-case string such as "f30"
                // takes the exception path and is treated as not blacklisted.
                final VehicleType vehicleType = VehicleType.valueOf(mVehicleTypeString);
                if (ecoProBlacklist.contains(vehicleType)) {
                    enableEcoPro = false;
                }
            } catch (final IllegalArgumentException e) {
                // we do not want the app crashing due to a Vehicletype missing
            }
        }

        return enableEcoPro;
    }

    private void registerCDSListeners() {
        sLogger.debug("registerCDSListener()");
        // Every addListener here has a matching removeListener in unregisterCDSListeners, so the
        // two lists must be changed together. Id 71 is registered with both listeners.
        mCarDataManager.addListener(84, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(86, 1000, mVehicleUnitsListener);

        mCarDataManager.addListener(39, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(71, 1000, mVehicleUnitsListener);
        mCarDataManager.addListener(83, 1000, mVehicleUnitsListener);

        // Register listener for Hybrid Battery State of charge
        mCarDataManager.addListener(93, 1000, mVehicleUnitsListener);

        // Register listener for ELECTRIC VEHICLE RANGE
        mCarDataManager.addListener(92, 1000,
                mVehicleUnitsListener);

        // dummy CDS listeners
        mCarDataManager.addListener(54, 1000, mCdsDummyListener);
        // These ids get only the dummy listener, which ignores their values.
        mCarDataManager.addListener(65, 1000, mCdsDummyListener);
        mCarDataManager.addListener(57, 1000, mCdsDummyListener);
        mCarDataManager.addListener(60, 1000, mCdsDummyListener);
        mCarDataManager.addListener(11, 1000, mCdsDummyListener);
        mCarDataManager.addListener(78, 1000, mCdsDummyListener);
        mCarDataManager.addListener(71, 1000, mCdsDummyListener);
        mCarDataManager.addListener(110, 1000, mCdsDummyListener);
        mCarDataManager.addListener(47, 1000, mCdsDummyListener);
        mCarDataManager.addListener(82, 1000, mCdsDummyListener);
        mCarDataManager.addListener(45, 1000, mCdsDummyListener);
    }

    /**
     * A gain action stores the app id and a loss action removes it. Any other action leaves the
     * preference as it was, though commit still runs. The action must be non-null, because
     * equalsIgnoreCase is called on it.
     */
    private void saveAudioLumApplication(final String appId, final String action) {
        SharedPreferences prefs = getAndroidContext().getSharedPreferences(
                "PREFS_FILE", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        if (action.equalsIgnoreCase("EXTRA_AUDIO_FOCUS_GAIN")) {
            editor.putString("PREFS_AUDIO_LUM_APPID", appId);
        } else if (action.equalsIgnoreCase("EXTRA_AUDIO_FOCUS_LOSS")) {
            editor.remove("PREFS_AUDIO_LUM_APPID");
        }

        // commit writes synchronously, on the calling thread.
        editor.commit();
    }

    final void saveAutostartApplication(String appId, boolean autoStart) {
        SharedPreferences prefs = getAndroidContext().getSharedPreferences(
                "PREFS_FILE", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // The key is the prefix plus the app id; for example, appId "lastmile" gives
        // "PREFS_AUTOSTART_PREFIX_lastmile".
        editor.putBoolean("PREFS_AUTOSTART_PREFIX_" + appId, autoStart);

        editor.commit();
    }

    private void saveLumApplication(final String appId) {
        SharedPreferences prefs = getAndroidContext().getSharedPreferences(
                "PREFS_FILE", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        // Each call overwrites the previous id. Nothing in this class removes this key.
        editor.putString("PREFS_LUM_APPID", appId);

        editor.commit();
    }

    /**
     * try to start all registered and active feature apps.
     */
    private void startAllApps() {

        // The first matching branch wins, so the order of checks matters. For example, on a
        // matching brand "analyser" is skipped before the blacklist is consulted. Only an app that
        // passes every filter has its store status checked for "ACTIVATED".
        for (String appId : mAppIds) {
            // Applies only to the audio player id, and only when the bootloader check returns
            // true.
            if (sAudioPlayerId.equalsIgnoreCase(appId) && isBrokenSamsungOAP2Device()) {
                // Don't start Audioplayer on broken Samsung devices
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (sSelfDiagnoseId.equalsIgnoreCase(appId)) {
                // Don't start SelfDiagnosis app
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (sAudioManagerId.equalsIgnoreCase(appId)) {
                // Don't start audiomanager app
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (isIVehicle() && sAnalyserId.equalsIgnoreCase(appId)) {
                // Don't start Analyser on BMWi vehicles
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (sAnalyserId.equalsIgnoreCase(appId) && !shouldRegisterOrStartECOPro()) {
                // Don't start EcoPro app if the vehicle type is unknown or
                // blacklisted
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (sJourneyMateId.equalsIgnoreCase(appId) && !shouldRegisterOrStartJourneyMate()) {
                // Don't start JourneyMate if the vehicle does not support it
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if (!LocalizationManager.isOnlineSearchAllowed(appId,
                    getAndroidContext())) {
                // Apps for which LocalizationManager does not allow online search are skipped,
                // whatever their store status.
                sLogger.info("Feature app was NOT started as it is disabled: %s", appId);
            } else if ("ACTIVATED".equalsIgnoreCase(mAppStore
                    .getAppStatus2(appId))) {
                // internal start of app:
                startApplication(appId, mAppStore.getAppVersion2(appId),
                        mAppStore.getPkgName2(appId), mSecurityServiceAction, mProxyAddress,
                        mProxyPort, mUsbPortId);

                sLogger.info("Feature app was started: %s", appId);
            } else {
                // Any other status ends here, including null, since
                // "ACTIVATED".equalsIgnoreCase(null) is false.
                sLogger.info("Feature app was NOT started as it is deactivated: %s",
                        appId);
            }
        }
    }

    /**
     * Starts the given App.
     *
     * @param appId
     *            The app-id.
     * @param version
     *            The version.
     * @param pkgName
     *            The package name.
     */
    final void startApplication(String appId, String version, String pkgName,
            String securityService, String address, int port, int instanceId) {
        // containsKey covers both STARTING and RUNNING. A repeat request is only logged.
        if (mLifecycleStates.containsKey(appId)) {
            sLogger.warn(
                    "startApplication(): CarApplication with id %s already started or running, ignoring start",
                    appId);
        } else {
            final String launchAction = mAppStore.getAppLaunchAction2(appId);
            // No state is recorded when the launch action is missing, so a later request for the
            // same id can try again.
            if (launchAction == null) {
                sLogger.warn("startApplication(): CarApplication with id %s cannot be started, missing launch action",
                        appId);
            } else {
                // The id is marked before the intent is sent and stays marked even if startService
                // throws. Until onApplicationStopped arrives, later starts for that id are
                // ignored.
                mLifecycleStates.put(appId, LifecycleStates.STARTING);

                Intent intent = new Intent(launchAction);

                intent.putExtra("EXTRA_COMMAND",
                        "start");

                intent.putExtra("EXTRA_APPLICATION_ID", appId);

                intent.putExtra("EXTRA_APPLICATION_VERSION", version);

                // This extra carries this context's own package name, not the pkgName parameter.
                // pkgName is used only to pick the component below.
                intent.putExtra("EXTRA_APPLICATION_PKG_NAME",
                        mAndroidContext.getPackageName());

                intent.putExtra("address", address);
                intent.putExtra("port", port);
                intent.putExtra("instance_id", instanceId);
                intent.putExtra("security_service", securityService);

                // optional target package.
                if (pkgName != null) {

                    // With a package given, the intent is explicit and targets the launcher class
                    // inside that package. Without one, it is resolved by the launch action alone.
                    intent.setComponent(new ComponentName(pkgName,
                            "com.sysalio.connected.app.CarApplicationLauncher"));
                }

                try {
                    // startService returns without waiting for the app to start. The app reports
                    // back through onApplicationStarted.
                    mAndroidContext.startService(intent);

                    sLogger.debug("CarApplication with id %s started.",
                            appId);
                } catch (Exception e) {
                    // Any exception from startService is logged here and not rethrown.
                    sLogger.error("Error starting CarApplication with id %s: %s.",
                            appId, e);
                }
            }
        }
    }

    /**
     * Mirrors registerCDSListeners and needs the mCarDataManager that onCreate assigns.
     */
    private void unregisterCDSListeners() {
        sLogger.debug("unregisterCDSListener()");
        mCarDataManager.removeListener(84, mVehicleUnitsListener);
        mCarDataManager.removeListener(86, mVehicleUnitsListener);
        mCarDataManager.removeListener(39, mVehicleUnitsListener);
        mCarDataManager.removeListener(71, mVehicleUnitsListener);
        mCarDataManager.removeListener(83, mVehicleUnitsListener);
        mCarDataManager.removeListener(93, mVehicleUnitsListener);
        mCarDataManager.removeListener(92, mVehicleUnitsListener);
        // dummy CDS listeners
        mCarDataManager.removeListener(54, mCdsDummyListener);
        mCarDataManager.removeListener(65, mCdsDummyListener);
        mCarDataManager.removeListener(57, mCdsDummyListener);
        mCarDataManager.removeListener(60, mCdsDummyListener);
        mCarDataManager.removeListener(11, mCdsDummyListener);
        mCarDataManager.removeListener(78, mCdsDummyListener);
        mCarDataManager.removeListener(71, mCdsDummyListener);
        mCarDataManager.removeListener(110, mCdsDummyListener);
        mCarDataManager.removeListener(47, mCdsDummyListener);
        mCarDataManager.removeListener(82, mCdsDummyListener);
        mCarDataManager.removeListener(45, mCdsDummyListener);
    }

    @Override
    public void onApplicationAudioLum(String appId, String action) {
        sLogger.debug("ApplicationManagerCarApplication: onApplicationAudioLum %s %s",
                appId, action);

        saveAudioLumApplication(appId, action);
    }

    @Override
    public void onApplicationLum(String appId) {
        sLogger.debug("ApplicationManagerCarApplication: onApplicationLum %s",
                appId);

        saveLumApplication(appId);
    }

    @Override
    public void onApplicationStarted(String appId) {
        sLogger.debug("ApplicationManagerCarApplication: onApplicationStarted %s",
                appId);

        // Overwrites STARTING. It also adds an entry for an app that was not started through
        // startApplication.
        mLifecycleStates.put(appId, LifecycleStates.RUNNING);

        // Every app that reports a start is stored with autostart set to true.
        saveAutostartApplication(appId, true);
    }

    @Override
    public void onApplicationStopped(String appId) {
        sLogger.debug("ApplicationManagerCarApplication: onApplicationStopped %s",
                appId);

        // Stopping an id that is not tracked is a no-op.
        if (mLifecycleStates.containsKey(appId)) {
            mLifecycleStates.remove(appId);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sLogger.debug("ApplicationManagerCarApplication: onCreate()");

        // start cds monitoring
        mCdsMonitor.initialize2();

        registerReceiver(mAutostartReceiver, new IntentFilter(
                "com.sysalio.connected.app.ACTION_CAR_APPLICATION_AUTO_START"));

        mCarDataManager = (CarDataManager)getService("CAR_DATA_SERVICE");
        mApplicationManager = (ApplicationManager)getService("CAR_AM_SERVICE");
        mCapabilityManager = (CapabilityManager)getService("CAR_CAPABILITIES_SERVICE");

        // Must be read before startAllApps, because shouldRegisterOrStartECOPro reads this field.
        mVehicleTypeString = mCapabilityManager.getCapability("vehicle.type");
        sLogger.debug("VehicleType = %s", mVehicleTypeString);
        sLogger.debug("Bordnet = %s", mCapabilityManager.getVehicleBordnet());
        sLogger.debug("Productline = %s", mCapabilityManager.getVehicleProductLine());

        mCdsSpeechEngineObserver = new CdsSpeechEngineObserver(this);

        sLogger.debug("Registering VehicleUnitsListener...");

        // Register the cds listeners
        registerCDSListeners();

        sLogger.debug("setting BluetoothAddress: %s ...", mBluetoothAddress);

        mApplicationManager.setMacAddress(mBluetoothAddress);

        sLogger.debug("...OK");

        sLogger.debug("Adding RHMI AM listener...");

        // Register AM call back
        mApplicationManager.addListener(mApplicationManagerEventListener);

        sLogger.debug("...OK");

        sLogger.debug("RHMI manager showLoadingHint...");

        // Show the loading hint
        mApplicationManager.start();

        sLogger.debug("...OK");

        // Taken after the capability and listener setup, so every filter in startAllApps has its
        // data available.
        mAppIds = mAppStore.getAppIds2();

        sLogger.debug("starting apps");

        // internal start of apps:
        startAllApps();

        // Called as soon as the loop has sent its intents. Since startService does not wait, apps
        // may still be starting at this point.
        mApplicationManager.stop();
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        sLogger.debug("ApplicationManagerCarApplication: onTerminate()");

        // Teardown follows setup: monitor, receiver, then listeners. It needs onCreate to have
        // run, since it uses fields assigned there.
        mCdsMonitor.shutdown();

        unregisterReceiver(mAutostartReceiver);

        sLogger.debug("Unregistering VehicleUnitsListener...");

        // Unregister the cds listeners
        unregisterCDSListeners();

        // Clean up used resources
        mCdsSpeechEngineObserver.dispose();

        // Removes the CDS values and update date that mVehicleUnitsListener stored during the
        // session.
        CacheHelper.clearCache(mAndroidContext);
    }
}
