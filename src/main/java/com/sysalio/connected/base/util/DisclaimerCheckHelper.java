/*
 * Reports whether the disclaimer counts as accepted. The preference file is chosen from the
 * package name, MD5Helper.verifyAgreementHashes must first confirm the stored text hashes, and
 * only then is the stored disclaimer flag read.
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.util.app.ConnectedAppHelper;

public class DisclaimerCheckHelper {
    
    public static final String PREFS_FILE = "CONNECTED_BASE_PREFS";
    public static final String KEY_DISCLAIMER = "disclaimer";
    public static final String MINI_SUFFIX = "_mini";
    public static final String KEY_AGB_TEXT = "AGB_TEXT";
    public static final String KEY_PRIVACY_TEXT = "PRIVACY_TEXT";
    
    public static boolean  isDisclaimerAccepted(final Context context) {
        
        String preFile = PREFS_FILE;
        
        final String packageName = ConnectedAppHelper.getPackageName(context);

        if (packageName.contains("mini")) {
            // Example: "CONNECTED_BASE_PREFS" plus "_mini" gives "CONNECTED_BASE_PREFS_mini", so
            // each package family keeps separate acceptance state.
            preFile += MINI_SUFFIX;
        }
        
        final SharedPreferences settings = context.getSharedPreferences(
                preFile, Context.MODE_MULTI_PROCESS);
        
        // This must come first: on a hash mismatch the call writes the new hashes and clears
        // KEY_DISCLAIMER in this same file, and an IOException also makes it return false.
        final boolean isValidAgbHash = MD5Helper.verifyAgreementHashes(context, settings);
        
        if (!isValidAgbHash) {
            return false;
        }
        
        // A flag that was never stored reads as false.
        final boolean disclaimer = settings.getBoolean(KEY_DISCLAIMER, false);
        
        return disclaimer;
        
    }
}
