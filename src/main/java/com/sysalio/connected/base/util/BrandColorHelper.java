/*
 * Returns one of two fixed opaque colors. A package name containing "mini" gets MINI_COLOR, and
 * any other package name falls back to BMW_COLOR.
 */
package com.sysalio.connected.base.util;

import android.content.Context;
import android.graphics.Color;

import com.sysalio.connected.util.app.ConnectedAppHelper;

public class BrandColorHelper {
	
	private static final int MINI_COLOR	= Color.argb(0xFF, 0x00, 0x99, 0xFF);
	private static final int BMW_COLOR	= Color.argb(0xFF, 0xFF, 0x49, 0x00);
	
	
	public static int getBrandColor(final Context context) {
		
		final String packageName = ConnectedAppHelper.getPackageName(context);
		
		if (packageName.contains("mini")) {
			return MINI_COLOR;
		} else {
			return BMW_COLOR;
		}
	}
}
