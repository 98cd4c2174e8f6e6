/*
 * Answers a car-application query broadcast by reporting this app's car applications back to the
 * requesting package. onReceive checks the requested brand and app type and needs the known apps,
 * a reply action and a requestor package; processCarApplicationManifests then walks the
 * carapplications asset folder, skips built-in ids and uses isKnownApp to decide whether icons and
 * actions are loaded. Every app goes through sendAppUpdate, which starts the requestor's
 * CarApplicationUpdateService with one explicit intent. For the id basecore or this package's own
 * name, it instead fans out through sendAppInfoFromStorage, which sends one intent per entry of
 * the external sysalio folder.
 */
package com.sysalio.connected.app;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;

import com.sysalio.connected.AppType;
import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;
import com.sysalio.connected.internal.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Answers queries for the car applications of this app.
 * <p>
 * To enable this broadcast receiver the app needs to declare the "receiver" in the manifest:
 *
 * <pre>
 * {
 *     &#064;code
 *     &lt;receiver android:name="com.sysalio.connected.app.CarApplicationQueryReceiver"&gt;
 *         &lt;intent-filter&gt;
 *             <action android:name="com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY" />
 *             <category android:name="android.intent.category.DEFAULT" />
 *         &lt;/intent-filter&gt;
 *     &lt;/receiver&gt;
 * </pre>
 * <p>
 * When receiving a new query, this receiver sends back the information about its applications,
 * depending on these conditions:
 * <ul>
 * <li>the requestor action, the requestor package name and the known apps have to be set.</li>
 * <li>the app's brand has to match the requested brand and the app's type the requested app type.
 * Note, that if either {@link Connected#carBrand} or {@link Connected#appType} has the value
 * <em>ALL</em> or <em>UNKNOWN</em> the brand or application type are ignored.</li>
 * <li>for apps whose id (and digest, if there is one) is already among the known apps, only the
 * basic info is sent, without icons and actions.</li>
 * </ul>
 * </p>
 */
public class CarApplicationQueryReceiver extends BroadcastReceiver {

    private static final Logger logger = Logger.getLogger("connected.library.appmanager");

    /**
     * Asset ids that processCarApplicationManifests never reports; the comparison ignores case, so
     * "AudioManager" is skipped too. These are the same ids MainApplication starts locally.
     */
    private final static String[] builtInAppIds = {
            "applicationmanager", "audiomanager"
    };

    /**
     * Replaced in the info by the trimmed content of title.txt; it holds no regex metacharacters,
     * so replaceAll matches it literally.
     */
    private static final String appTitlePlaceholder = "<APPTITLE>";

    /**
     * Replaced in the info by the trimmed content of category.txt, matched literally like the
     * title placeholder.
     */
    private static final String categoryPlaceholder = "<CATEGORY>";

    /*
     * Sends the info of every app found on external storage in the sysalio/{appname} directories.
     * A brand.txt restricts the app to a brand, title.txt replaces the <APPTITLE> placeholder and
     * category.txt the <CATEGORY> placeholder in the info, version.txt gives the version and
     * icon.png overrides the icons passed in.
     */
    private void sendAppInfoFromStorage(Context context, String broadcastIntentAction,
            String packageName, String id, String info, String appStatus, String launchAction,
            String appMainAction, String appSettingsAction, byte[] appIcon, byte[] rhmiAppIcon,
            String digest, long timestampMillis) {
        // Resolves to the sysalio folder directly under external storage; java.io.File joins a
        // child with a leading slash onto the parent path.
        File sysalioDir = new File(Environment.getExternalStorageDirectory(), "/sysalio");
        // Kept unchanged so that every loop pass builds its own appInfo from the same text with
        // the placeholders still in it.
        String infoTemplate = new String(info);

        // Without this folder nothing is sent at all, so a basecore or own-package query gets no
        // reply.
        if (sysalioDir.exists()) {
            File[] subDirectories = sysalioDir.listFiles();
            if (subDirectories != null && subDirectories.length > 0) {
                // Every entry counts as an app whose id is its name; a plain file has none of the
                // metadata files, so it is sent with the template info, version v1 and the
                // passed-in icons.
                for (File f : sysalioDir.listFiles()) {
                    String appName = f.getName();
                    logger.debug("Appname = %s", appName);

                    File brandFile = new File(f, "brand.txt");
                    if (brandFile.exists()) {
                        try {
                            InputStream is = new FileInputStream(brandFile);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();

                            // The brand is compared after trimming and ignoring case, e.g. a file
                            // holding " ALL\n" matches every brand, while "x" matches only when
                            // Connected.brandName is "x" or "X".
                            String brand = new String(buffer, "UTF-8").trim();
                            // check that the app is here to send back to my brand :-)
                            if ((Connected.brandName.equalsIgnoreCase(brand))
                                    || (brand.equalsIgnoreCase("all"))) {
                                logger.debug("This app is for my brand %s == %s ", Connected.brandName,
                                        brand);
                            } else {
                                logger.debug("---> This app is NOT my brand %s == %s ",
                                        Connected.brandName, brand);
                                // Skips every other metadata file and the intent for this entry
                                // only; the loop goes on with the next entry.
                                continue;
                            }
                        } catch (Exception ex) {
                            // A failed read of brand.txt is only logged and the entry is still
                            // sent, as if it had no brand file.
                            logger.error(ex.getMessage());
                        }
                    }

                    // every app starts from the unchanged info
                    String appInfo = infoTemplate;
                    File titleFile = new File(f, "title.txt");
                    if (titleFile.exists()) {
                        try {
                            InputStream is = new FileInputStream(titleFile);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();

                            // Replaces every occurrence of the title placeholder; working on
                            // infoTemplate is equivalent here because appInfo still equals it.
                            appInfo = infoTemplate.replaceAll(appTitlePlaceholder, new String(buffer,
                                    "UTF-8").trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Default version when there is no version.txt or reading it fails.
                    String version = "v1";
                    File versionFile = new File(f, "version.txt");
                    if (versionFile.exists()) {
                        try {
                            InputStream is = new FileInputStream(versionFile);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();

                            version = new String(buffer, "UTF-8").trim();
                            logger.debug("reading version.txt - returns %s", version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    File categoryFile = new File(f, "category.txt");
                    if (categoryFile.exists()) {
                        try {
                            InputStream is = new FileInputStream(categoryFile);
                            byte[] buffer = new byte[is.available()];
                            is.read(buffer);
                            is.close();

                            // Works on appInfo so the title replacement survives, e.g. template
                            // "<APPTITLE>|<CATEGORY>" with title "Radio" and category "Media"
                            // gives "Radio|Media"; without title.txt only the category is filled
                            // in.
                            appInfo = appInfo.replaceAll(categoryPlaceholder, new String(buffer,
                                    "UTF-8").trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // icons passed in are the defaults for every app
                    byte[] appIconData = appIcon;
                    // Per-entry copies of the passed-in icons, so an icon.png of one entry never
                    // carries over to the next.
                    byte[] rhmiAppIconData = rhmiAppIcon;
                    File appIconFile;
                    logger.debug("Before loading icons ...");
                    File iconFile = new File(f, "icon.png");
                    if (iconFile.exists()) {
                        logger.debug("Loading icons ...");
                        try {
                            InputStream is = new FileInputStream(iconFile);
                            // The buffer is sized by the file length, cast to int.
                            byte[] buffer = new byte[(int) iconFile.length()];
                            is.read(buffer);
                            is.close();
                            // The RHMI icon is set before the second read, so if that read fails
                            // the RHMI icon comes from icon.png while the app icon keeps the
                            // passed-in default.
                            rhmiAppIconData = buffer;

                            // the app icon is read from icon.png as well
                            logger.debug("Thirdparty appicon loading from %s", iconFile
                                    .getAbsolutePath());
                            appIconFile = new File(f, "icon.png");

                            is = new FileInputStream(appIconFile);
                            buffer = new byte[(int) appIconFile.length()];
                            is.read(buffer);
                            is.close();
                            appIconData = buffer;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    logger.debug("RequestorAction = %s", broadcastIntentAction);
                    // Same extras as the single-app branch of sendAppUpdate, plus
                    // EXTRA_APPLICATION_VERSION; the id is the entry name and the info is the
                    // per-entry text.
                    Intent intent = new Intent(broadcastIntentAction);
                    intent.putExtra("EXTRA_APPLICATION_ID", appName);
                    intent.putExtra("EXTRA_APPLICATION_VERSION", version);
                    intent.putExtra("EXTRA_APPLICATION_INFO", appInfo);
                    intent.putExtra("EXTRA_APPLICATION_PKG_NAME",
                            context.getPackageName());
                    intent.putExtra("EXTRA_APPLICATION_LAUNCH_ACTION", launchAction);
                    intent.putExtra("EXTRA_APPLICATION_MAIN_ACTION", appMainAction);
                    intent.putExtra("EXTRA_APPLICATION_SETTINGS_ACTION",
                            appSettingsAction);
                    intent.putExtra("EXTRA_APPLICATION_APP_ICON", appIconData);
                    intent.putExtra("EXTRA_APPLICATION_RHMI_APP_ICON", rhmiAppIconData);
                    // EXTRA_APPLICATION_ICON carries the same bytes as the RHMI icon.
                    intent.putExtra("EXTRA_APPLICATION_ICON", rhmiAppIconData);
                    intent.putExtra("EXTRA_APPLICATION_STATUS", appStatus);
                    intent.putExtra("EXTRA_APPLICATION_HASHVALUE", digest);
                    intent.putExtra("EXTRA_APPLICATION_TIMESTAMP", timestampMillis);
                    // The component is the update service class inside the requestor's package, so
                    // only that package receives the reply.
                    intent.setComponent(new ComponentName(packageName,
                            "com.sysalio.connected.core.services.application."
                                    + "CarApplicationUpdateService"));
                    // One service start per entry of the sysalio folder.
                    context.startService(intent);
                }
            }
        }
    }

    /**
     * The given parameters are written into an intent which starts the update service of the
     * requestor. For the base core and this app itself the info is taken from external storage.
     *
     * @param context the application context
     * @param broadcastIntentAction the action of the intent
     * @param packageName the original package name of the requestor
     * @param id the app id
     * @param info the app info coded as categories and title
     * @param appStatus the app status
     * @param launchAction the launch action
     * @param appMainAction the app main action
     * @param appSettingsAction the app settings action
     * @param appIcon the app icon, as icon data
     * @param rhmiIcon the RHMI icon as icon data
     * @param digest the hash value of the app
     * @param timeStamp a timstamp commited from the broadcast receiver, which initiated the request
     */
    protected void sendAppUpdate(Context context, String broadcastIntentAction, String packageName,
            String id, String info, String appStatus, String launchAction, String appMainAction,
            String appSettingsAction, byte[] appIcon, byte[] rhmiIcon, String digest,
            long timeStamp) {
        Intent intent;

        logger.debug("Sending broadcast intent %s", broadcastIntentAction);
        intent = new Intent(broadcastIntentAction);

        logger.debug("startUpdateService(%s)", id);

        // Ignoring case, e.g. id "BaseCore" takes the storage path, and so does an id equal to
        // this app's package name.
        if (id.equalsIgnoreCase("basecore") || id.equalsIgnoreCase(context.getPackageName())) {
            sendAppInfoFromStorage(context, broadcastIntentAction, packageName, id, info,
                    appStatus, launchAction, appMainAction, appSettingsAction, appIcon, rhmiIcon,
                    digest, timeStamp);
        } else {
            // Single app: the given values go out unchanged, so a known app arrives with null
            // icons, actions and status.
            intent.putExtra("EXTRA_APPLICATION_ID", id);
            intent.putExtra("EXTRA_APPLICATION_INFO", info);
            // The package name sent is this app's own, while the component below uses the
            // requestor's package.
            intent.putExtra("EXTRA_APPLICATION_PKG_NAME", context.getPackageName());
            intent.putExtra("EXTRA_APPLICATION_LAUNCH_ACTION", launchAction);
            intent.putExtra("EXTRA_APPLICATION_MAIN_ACTION", appMainAction);
            intent.putExtra("EXTRA_APPLICATION_SETTINGS_ACTION", appSettingsAction);
            intent.putExtra("EXTRA_APPLICATION_APP_ICON", appIcon);
            intent.putExtra("EXTRA_APPLICATION_RHMI_APP_ICON", rhmiIcon);
            intent.putExtra("EXTRA_APPLICATION_ICON", rhmiIcon);
            intent.putExtra("EXTRA_APPLICATION_STATUS", appStatus);
            intent.putExtra("EXTRA_APPLICATION_HASHVALUE", digest);
            intent.putExtra("EXTRA_APPLICATION_TIMESTAMP", timeStamp);
            intent.setComponent(new ComponentName(packageName,
                    "com.sysalio.connected.core.services.application.CarApplicationUpdateService"));
            context.startService(intent);
        }
    }

    /*
     * Answer the query for the available apps. This loops through all apps in the carapplications
     * assets that are not built in and sends their info. Icons and actions are only sent for apps
     * that are not among the known apps.
     */
    private void processCarApplicationManifests(Context context, String[] knownApps,
            String replyToAction, String packageName) {
        AssetManager assets = context.getAssets();
        logger.debug("processCarApplicationManifests for " + knownApps);

        try {
            // Each name directly under the carapplications asset folder is taken as an app id.
            String[] appAssets = assets.list("carapplications");

            for (String id : appAssets) {
                if (isBuiltInApp(id)) {
                    continue;
                }
                String info = null;
                byte[] appIcon = null;
                byte[] rhmiIcon = null;
                String appMainAction = null;
                String appSettingsAction = null;
                String appStatus = null;
                // Taken per app at the moment it is sent, not once per query.
                long timeStamp = System.currentTimeMillis();

                // Info and digest are read for every app, known or not, because the digest is what
                // isKnownApp compares.
                ICarAssetManager assetManager = new CarAssetManagerAndroid(context, id);
                info = assetManager.getAppInfo();
                String digest = assetManager.getDigest();

                boolean isKnown = isKnownApp(id, digest, knownApps);
                logger.debug("processCarApplicationManifests " + id + "; known=" + isKnown);

                // Only apps the requestor doesn't know yet load icons, actions and status.
                if (!isKnown) {
                    appIcon = assetManager.getAppIcon();
                    rhmiIcon = assetManager.getRhmiAppIcon();
                    appMainAction = assetManager.getMainAction();
                    appSettingsAction = assetManager.getSettingsAction();
                    appStatus = assetManager.getAppStatus();

                    logger.info("Info of %s: %s", id, info);

                }

                // Connected.applicationName is always passed as the launch action, whether the app
                // is known or not.
                sendAppUpdate(context, replyToAction, packageName, id, info, appStatus,
                        Connected.applicationName, appMainAction, appSettingsAction, appIcon,
                        rhmiIcon, digest, timeStamp);
            }
        } catch (IOException e) {
            // An IOException ends the whole loop; apps sent before it stay sent and the rest are
            // not reported.
            logger.warn(e, "Error reading car application manifest(s).");
        }
    }

    /**
     * Linear, case-insensitive lookup over builtInAppIds.
     */
    private boolean isBuiltInApp(String id) {
        boolean res = false;
        for (String s : builtInAppIds) {
            if (s.equalsIgnoreCase(id)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /*
     * knownApps is a part of the broadcast intent it contains id's and digests already known to the
     * caller, each as id:digest.
     */
    private boolean isKnownApp(String id, String digest, String[] knownApps) {
        // Each entry is id:digest, e.g. "nav:1f" splits into ["nav","1f"]; with id "NAV" and
        // digest "1F" it matches, with digest "2a" it doesn't, and a bare "nav" never matches a
        // non-null digest.
        for (String app : knownApps) {
            String[] info = app.split(":");

            logger.debug("+++ isKnownApp(%s,%s) for ", id, digest);
            logger.debug("+++ values (%s,%s)", info[0], info.length > 1 ? info[1] : null);

            if (info.length > 0) {

                // id matching
                if (id.equalsIgnoreCase(info[0])) {
                    // if we ask just for id then all values are already known -> knownapp=true
                    if (digest == null) {
                        // With a null digest a matching id alone makes the app known.
                        return true;
                    }

                    // otherwise we need to match on the digest as well, to get true then
                    if (info.length > 1 && digest.equalsIgnoreCase(info[1])) {
                        // full match
                        return true;
                    }
                }

            }
        }
        // Also reached for an empty knownApps array, so every app then counts as unknown.
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.debug("onReceive");

        // Intents with any other action are ignored.
        if (intent.getAction().equals("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY")) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // caution: these vars couold be null
                String requestedBrand = extras.getString("EXTRA_REQUESTED_BRAND");

                // A missing brand always rejects the query; if Connected.carBrand is ALL any
                // requested brand passes, otherwise it must equal carBrand.getBrand() ignoring
                // case.
                if ((requestedBrand == null)
                        || !((Connected.carBrand == CarBrand.ALL) || requestedBrand
                                .equalsIgnoreCase(Connected.carBrand.getBrand()))) {
                    return;
                }

                String requestedType = extras.getString("EXTRA_REQUESTED_APP_TYPE");

                // A missing type always rejects; if Connected.appType is UNKNOWN any requested
                // type passes, otherwise it must equal appType.getType() ignoring case.
                if ((requestedType == null)
                        || !((Connected.appType == AppType.UNKNOWN) || requestedType
                                .equalsIgnoreCase(Connected.appType.getType()))) {
                    return;
                }

                // this contains all the app and digest already known to the query originator
                Object appsObj = extras.get("EXTRA_KNOWN_APPS");
                // The known-apps extra is read as a plain object and cast to String[] only when
                // the reply is built.
                String queryRequestorAction = extras.getString(
                        "EXTRA_QUERY_REQUESTOR_ACTION");
                String queryRequestorPackage = extras.getString(
                        "EXTRA_QUERY_REQUESTOR_PKG_NAME");

                // If any of the three values is missing, the query is dropped without a reply.
                if (appsObj != null && queryRequestorAction != null
                        && queryRequestorPackage != null) {
                    processCarApplicationManifests(context, (String[])appsObj, queryRequestorAction,
                            queryRequestorPackage);
                }
            }
        }
    }

}
