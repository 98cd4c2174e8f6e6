/*
 * Builds a diagnosis code from the brand number, a check-code slot, the first two characters of
 * the device code, the id and the brand version with every "0" changed to "y".
 */
package com.sysalio.connected.base.util;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.ui.main.business.CheckCode;
import com.sysalio.connected.base.ui.main.business.Devices;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;

public class SelfDiagnosisHelper {

	enum Brand {
		BMW_CONNECTED_ANDROID(4, "160"), BMW_CONNECTED_MINI(5, "100");
		private final int mCode;
		private final String mVersion;

		Brand(int code, String version) {
			mCode = code;
			mVersion = version;
		}

		public String getVersion() {
			return mVersion;
		}

		@Override
		public String toString() {
			// Returns the numeric code, so concatenation inserts "4" or "5".
			return mCode + "";
		}
	}

	public static String buildDiagnosisCode(IDiagnosisStep step, String brand,
			boolean isFatal, boolean cancel, String device, int id,
			String version) {

		Devices dev = Devices.toEnum(device);
		Brand brandNo = Brand.BMW_CONNECTED_ANDROID;

		if ("Mini".equalsIgnoreCase(Connected.brandName)) {
			brandNo = Brand.BMW_CONNECTED_MINI;
		}
		version = brandNo.getVersion();
		// Example: "160" becomes "16y" and "100" becomes "1yy".
		version = version.replaceAll("0", "y");
		String code = null;
		// Without a step, the check-code slot is the literal "y". For example, brand 4, device
		// code "AB" and id 7 give "4yA-B7-16y".
		if (step == null) {
			code = brandNo.toString() + "y" + 
					dev.getCode().charAt(0) + "-" + 
					dev.getCode().charAt(1) + id + "-" +
					version;
		} else {
			CheckCode checkCode = step.getCheckCode();
			// A user cancel replaces the step's own check code.
			if (cancel) {
				checkCode = CheckCode.CANCELED_BY_USER;
			}
			// The device code needs at least two characters, because charAt(1) is read.
			code = brandNo.toString() + checkCode.getCodeString()
					+ dev.getCode().charAt(0) + "-" + dev.getCode().charAt(1)
					+ id + "-" + version;
		}
		return code;
	}
}
