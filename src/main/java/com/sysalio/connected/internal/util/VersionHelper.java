package com.sysalio.connected.internal.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * This class can be used to get version information about the application. It
 * also allows to dump device and application's information.
 * <p>
 * The time format string used below uses the {@link SimpleDateFormat} pattern
 * syntax.
 * </p>
 * 
 */
public class VersionHelper {

 
    private static final Logger LOGGER = Logger.getLogger("connected.library.util");

    /** Zero */
    private static final int ZERO = 0;

    /** Value for unknown version */
    private static final String UNKNOWN_VERSION = "unknown";

    /** Cached version code */
    private static int cachedVersionCode = ZERO;

    /** Cached version name */
    private static String cachedVersionName = UNKNOWN_VERSION;

    /** Lookup table for digits in {@link #toHexWord(int) toHexWord} */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Eight hex digits of four bits each cover all 32 bits of an int.
     */
    private static final int HEX_WIDTH = 8;

    private static final int NIBBLE_BITS = 4;

    private static final int NIBBLE_MASK = 0x0F;

    /**
     * Retrieves the version code of the application for the given contexts
     * package. The version code is an incremental integer number that must be
     * incremented with every public release of the application.
     * 
     * @param context
     *            the calling application context.
     * @return the version code of the application, 0 if it cannot be
     *         determined.
     * @see {@link #getVersionName(Context)}
     */
    public static int getVersionCode(Context context) {
        // Zero also means "not cached yet", so an app whose version code really is 0 asks the
        // package manager on every call. A failed lookup leaves 0 in place and is retried on the
        // next call.
        if ((cachedVersionCode == ZERO) && (context != null)) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi;
                try {
                    // Flags 0 is enough, because versionCode is filled without any GET_ flag.
                    pi = pm.getPackageInfo(context.getPackageName(), ZERO);
                    if (pi != null) {
                        cachedVersionCode = pi.versionCode;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    LOGGER.error(e, "cannot access package manager");
                }
            }
        }
        return cachedVersionCode;
    }

    /**
     * Returns a 32-bit int value as a seperator-less hex string. Strings
     * shorter than 8 characthers will be prepended with zeros to full 32 bits.
     * 
     * @param w
     *            word (32 bits)
     * @return string with 8 hex characters
     */
    private static String toHexWord(final int w) {
        // setLength pads the buffer with '\0' so setCharAt can write from the right. All eight
        // positions are overwritten below.
        final StringBuilder sb = new StringBuilder(HEX_WIDTH);
        sb.setLength(HEX_WIDTH);
        int i = w;
        // Each pass takes the lowest nibble into the last free slot. 0x00020000 gives "00020000"
        // and -1 gives "FFFFFFFF". Sign bits shifted in by >>= are never read, since only eight
        // nibbles are taken.
        for (int ii = HEX_WIDTH - 1; ii >= ZERO; ii--) {
            sb.setCharAt(ii, HEX_DIGITS[(i & NIBBLE_MASK)]);
            i >>= NIBBLE_BITS;
        }
        return sb.toString();
    }

    /**
     * Returns the SHA1 of the certificate as hex values seperated by colons.
     * (fingerprint). For example: {@code 00:01:...:39:FF}
     * 
     * @param sig
     *            the signature of the certificate.
     * @return A string as described above. If an error occurs, the error is
     *         printed out instead.
     */

    private static String getCertificateSha1(final Signature sig) {
        String result;
        // The signature bytes are the encoded certificate, so they are parsed back into an
        // X509Certificate before hashing.
        byte[] digest = sig.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(digest);
        CertificateFactory cf;
        try {
            // Each failure returns its text instead of throwing, so one bad signature still leaves
            // the rest of the device report intact.
            cf = CertificateFactory.getInstance("X509");
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #1 %s", e);
        }
        X509Certificate c;
        try {
            c = (X509Certificate) cf.generateCertificate(bais);
        } catch (CertificateException e) {
            return String.format("ERROR: CertificateException #2 %s", e);
        }
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // The hash covers the whole encoded certificate (c.getEncoded()). Its 20 SHA-1 bytes
            // become 59 characters once colons are added.
            byte[] publicKey = md.digest(c.getEncoded());
            result = toColonHex(publicKey);
        } catch (NoSuchAlgorithmException e) {
            result = String.format("ERROR: NoSuchAlgorithmException %s", e);
        } catch (CertificateEncodingException e) {
            result = String.format("ERROR: CertificateEncodingException %s", e);
        }
        return result;
    }

    /**
     * Converts array of byte values into a hex string with values seperated by
     * colons. for example: {@code 00:01:...:39:FF}
     * 
     * @param data
     *            array
     * @return colon hex string
     */
    private static String toColonHex(byte[] data) {
        final StringBuilder sb = new StringBuilder(data.length * 2);
        // Unsigned not supported. So do it "manual".
        for (int j = ZERO; j < data.length; j++) {
            // The byte is sign-extended to int. (byte) -1 gives "ffffffff" and 10 gives "a", hence
            // the padding and trimming to two digits below.
            String element = Integer.toHexString(data[j]);
            int len = element.length();
            // len is measured before padding, so a padded one-digit value never reaches the
            // substring branch.
            if (len == 1) {
                element = "0" + element;
            }
            if (len > 2) {
                element = element.substring(len - 2, len);
            }
            sb.append(element.toUpperCase(Locale.US));
            // There is no colon after the last byte. An empty array yields "".
            if (j < (data.length - 1)) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Retrieves the version name of the application. The version name is a
     * human friendly readable form of the version of the application, for
     * example <em>Version 1.2.3.4</em>.
     * 
     * @param context
     *            the calling application context.
     * @return the version name of the application, or <em>unknown</em> if it
     *         cannot be determined.
     * @see {@link #getVersionCode(Context)}
     */

    public static String getVersionName(final Context context) {

        // This is an identity comparison with the constant. Once any other value, including a null
        // versionName, is stored, no further lookup happens and that value is returned from then
        // on.
        if ((cachedVersionName == UNKNOWN_VERSION) && (context != null)) {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi;
                try {
                    pi = pm.getPackageInfo(context.getPackageName(), ZERO);
                    if (pi != null) {
                        cachedVersionName = pi.versionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    LOGGER.error(e, "cannot access package manager");
                }
            }
        }
        return cachedVersionName;
    }

    /**
     * Returns a string build with information about the device and application.
     * 
     * @param context
     *            the calling application context, must not be null.
     */

    @SuppressLint("SimpleDateFormat")
    public static String getDeviceReport(final Context context) {
        // The buffer lives outside the try, so the catch below can append the error after whatever
        // sections were already written.
        StringBuffer sb = new StringBuffer();

        try {
            PackageManager packageManager = context.getPackageManager();

            if (packageManager == null) {
                return "ERROR: failed to retrieve PackageManager";
            }

            PackageInfo packageInfo;
            try {
                // Each flag fills one PackageInfo array read below. Without its flag, that array
                // stays null.
                packageInfo =
                        packageManager.getPackageInfo(
                                context.getPackageName(),
                                PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                                        | PackageManager.GET_SERVICES
                                        | PackageManager.GET_SIGNATURES
                                        | PackageManager.GET_GIDS
                                        | PackageManager.GET_PERMISSIONS
                                        | PackageManager.GET_CONFIGURATIONS);
            } catch (PackageManager.NameNotFoundException e) {
                LOGGER.error(e, "cannot access package manager");
                return "ERROR: failed to access PackageManager";
            }

            // StringBuffer.append writes "null" for a null versionName or other null fields.
            sb.append("App version: ");
            sb.append(packageInfo.versionName);
            sb.append(" / ");
            sb.append(packageInfo.versionCode);
            sb.append("\n");
            sb.append("App package: ");
            sb.append(packageInfo.packageName);
            sb.append("\n");
            sb.append("Device: ");
            sb.append(Build.MANUFACTURER);
            sb.append(" ");
            sb.append(Build.MODEL);
            sb.append("\n");
            sb.append("Android version: ");
            sb.append(Build.VERSION.RELEASE);
            sb.append(" / API ");
            sb.append(Build.VERSION.SDK_INT);
            sb.append(" / ");
            sb.append(Build.VERSION.CODENAME);
            sb.append(" / ");
            sb.append(Build.VERSION.INCREMENTAL);
            sb.append("\n");

            sb.append("========== DEVICE / BUILD INFO ==========\n");
            sb.append("Board: ");
            sb.append(Build.BOARD);
            sb.append("\n");
            sb.append("Bootloader: ");
            sb.append(Build.BOOTLOADER);
            sb.append("\n");
            sb.append("Brand: ");
            sb.append(Build.BRAND);
            sb.append("\n");
            sb.append("CPU ABI: ");
            sb.append(Build.CPU_ABI);
            sb.append("\n");
            sb.append("CPU ABI2: ");
            sb.append(Build.CPU_ABI2);
            sb.append("\n");
            sb.append("Device: ");
            sb.append(Build.DEVICE);
            sb.append("\n");
            sb.append("Display: ");
            sb.append(Build.DISPLAY);
            sb.append("\n");
            sb.append("Fingerprint: ");
            sb.append(Build.FINGERPRINT);
            sb.append("\n");
            sb.append("Hardware: ");
            sb.append(Build.HARDWARE);
            sb.append("\n");
            sb.append("Host: ");
            sb.append(Build.HOST);
            sb.append("\n");
            sb.append("Id: ");
            sb.append(Build.ID);
            sb.append("\n");
            sb.append("Product: ");
            sb.append(Build.PRODUCT);
            sb.append("\n");
            sb.append("Radio: ");
            sb.append(Build.getRadioVersion());
            sb.append("\n");
            sb.append("Serial: ");
            sb.append(Build.SERIAL);
            sb.append("\n");
            sb.append("Tags: ");
            sb.append(Build.TAGS);
            sb.append("\n");
            sb.append("Time: ");
            sb.append(Build.TIME);
            sb.append("\n");
            sb.append("Type: ");
            sb.append(Build.TYPE);
            sb.append("\n");
            sb.append("User: ");
            sb.append(Build.USER);
            sb.append("\n");

            sb.append("========== APPLICATION INFO ==========\n");
            sb.append("Shared user id: ");
            sb.append(packageInfo.sharedUserId);
            sb.append(" / ");
            sb.append(packageInfo.sharedUserLabel);
            sb.append("\n");

            sb.append("Requested permissions: \n");
            // PackageInfo arrays are null when the package declares none. An empty array is used
            // instead, so the section stays empty and the remaining sections are still written.
            for (String permission : packageInfo.requestedPermissions != null
                    ? packageInfo.requestedPermissions : new String[0]) {
                sb.append(" - ");
                sb.append(permission);
                sb.append("\n");
            }

            sb.append("Receivers: \n");
            for (ActivityInfo ai : packageInfo.receivers != null
                    ? packageInfo.receivers : new ActivityInfo[0]) {
                sb.append(" - ");
                sb.append(ai.packageName);
                sb.append(".");
                sb.append(ai.name);
                sb.append("\n");
            }

            sb.append("Requested features: \n");
            for (FeatureInfo fi : packageInfo.reqFeatures != null
                    ? packageInfo.reqFeatures : new FeatureInfo[0]) {
                sb.append(" - ");
                sb.append(fi.name);
                sb.append(", req ");
                sb.append(fi.flags);
                sb.append(", gles 0x");
                // reqGlEsVersion holds the major version in the upper 16 bits and the minor in the
                // lower 16. For example, 0x00020000 means 2.0.
                sb.append(VersionHelper.toHexWord(fi.reqGlEsVersion));
                sb.append("\n");

            }

            sb.append("Activities: \n");
            for (ActivityInfo ai : packageInfo.activities != null
                    ? packageInfo.activities : new ActivityInfo[0]) {
                sb.append(" - ");
                sb.append(ai.packageName);
                sb.append(".");
                sb.append(ai.name);
                sb.append("\n");
            }

            sb.append("Services: \n");
            for (ServiceInfo si : packageInfo.services != null
                    ? packageInfo.services : new ServiceInfo[0]) {
                sb.append(" - ");
                sb.append(si.packageName);
                sb.append(".");
                sb.append(si.name);
                sb.append(", permission: ");
                sb.append(si.permission);
                sb.append("\n");
            }

            sb.append("========== OTHER INFO ==========\n");
            // This pattern uses the default locale and time zone, which is what
            // @SuppressLint("SimpleDateFormat") silences. The raw millisecond value is appended
            // too, so the entry is readable regardless of zone.
            SimpleDateFormat sdf =
                    new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
            sb.append("First installed: ");
            sb.append(sdf.format(new Date(packageInfo.firstInstallTime)));
            sb.append(" (");
            sb.append(packageInfo.firstInstallTime);
            sb.append(")\n");
            sb.append("Updated: ");
            sb.append(sdf.format(new Date(packageInfo.lastUpdateTime)));
            sb.append(" (");
            sb.append(packageInfo.lastUpdateTime);
            sb.append(")\n");

            sb.append("GIDs: \n");
            for (int gid : packageInfo.gids != null ? packageInfo.gids : new int[0]) {
                sb.append(" - ");
                sb.append(gid);
                sb.append("\n");
            }
            sb.append("Signatures: \n");
            for (Signature signature : packageInfo.signatures) {
                sb.append(" - ");
                // Parsing or hashing errors appear inline as the entry text.
                sb.append(getCertificateSha1(signature));
                sb.append("\n");
            }

            sb.append("=================================\n\n");

        } catch (Exception e) {
            sb.append("ERROR during info preparation: ");
            sb.append(e);
            LOGGER.error(e, "ERROR during info preparation");
        }

        return sb.toString();
    }

}
