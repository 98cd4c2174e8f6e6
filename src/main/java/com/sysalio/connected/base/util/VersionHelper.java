/*
 * Returns "label: version", with the label taken from resources. If the package lookup fails, the
 * version reads "(error)"; for example, label "L" and version "1.0" give "L: 1.0".
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sysalio.connected.base.R;

public class VersionHelper { 
	
	public static String getVersionLabel(Context context) {		
		String label = context.getResources().getString(R.string.version_label);		
		String version = "(error)"; //$NON-NLS-1$				
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {		
		}
        return String.format("%s: %s", label, version); //$NON-NLS-1$
	}
}
