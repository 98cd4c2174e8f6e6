package com.sysalio.connected.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysalio.connected.base.R;
import com.sysalio.connected.internal.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Helper {

	protected static final Logger logger = Logger.getLogger(MD5Helper.class
			.getSimpleName());

	/**
	 * Computes the MD5-hash of the content of the input stream.
	 * 
	 * @param is
	 *            The input stream.
	 * @return The MD5-hash.
	 */
	public static String computeMd5(InputStream is) {

		MessageDigest digest;

		try {
			digest = MessageDigest.getInstance("MD5"); // $NON-NLS-1$
		} catch (NoSuchAlgorithmException e) {
			// Null here makes later comparisons with the saved hashes fail, which forces a reset.
			return null;
		}

		// Reads in 8 KB chunks until read returns 0 or less.
		byte[] buffer = new byte[8192];
		int len;
		try {

			while ((len = is.read(buffer)) > 0) {
				digest.update(buffer, 0, len);
			}

			byte[] md5Bytes = digest.digest();
			// A hex string is padded to 32 characters with spaces, which are then turned into
			// zeros.
			String result = String.format("%32s", new BigInteger(1, md5Bytes)
					.toString(16));

			// Filling the result with 0, so the result string is always 32
			// characters long. BigInteger strips leading 0 characters when
			// calculating the MD5.
			return result.replace(' ', '0');
		} catch (IOException e) {
			// Read failures become unchecked exceptions; the stream is closed in both cases.
			throw new RuntimeException("Unable to process file for MD5", e); // $NON-NLS-1$
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				// Never mind
			}
		}
	}

	/**
	 * <p>
	 * Determines if Connected apps have accepted the latest version of the AGB.
	 * </p>
	 * <p>
	 * If the hashes of the texts do not match, new hashes are written to the
	 * preferences and{@code false} is returned.
	 * </p>
	 * 
	 * @param context
	 *            A Context.
	 * @param settings
	 *            The settings where the hash values are read from and written
	 *            to.
	 * @return true if the saved hashes match the current texts, false otherwise.
	 */
	public static boolean verifyAgreementHashes(final Context context,
			final SharedPreferences settings) {

		// Both texts are read from assets whose names come from string resources.
		final String descriptionAssetName = context.getResources().getString(
				R.string.agb_asset_name);
		final String privacyAssetName = context.getResources().getString(
				R.string.privacy_asset_name);

		boolean result = true;

		try {
			// Calculate hashes
			String matchingAgbHash = computeMd5(context.getAssets().open(
					descriptionAssetName));
			logger.debug("Calculated AGB Hash %s", matchingAgbHash); //$NON-NLS-1$
			String matchingPrivacyHash = computeMd5(context.getAssets().open(
					privacyAssetName));
			logger.debug("Calculated Privacy Hash %s", matchingPrivacyHash); //$NON-NLS-1$

			// Read hashes from preferences
			String savedAgbHash = settings.getString(
					DisclaimerCheckHelper.KEY_AGB_TEXT, ""); // $NON-NLS-1$
			String savedPrivacyHash = settings.getString(
					DisclaimerCheckHelper.KEY_PRIVACY_TEXT, ""); //$NON-NLS-1$

			logger.debug("Saved AGB Hash %s", savedAgbHash); //$NON-NLS-1$
			logger.debug("Saved Privacy Hash %s", savedPrivacyHash); //$NON-NLS-1$

			// Check new hashes and
			// reset disclaimer flag if needed
			if (!savedAgbHash.equalsIgnoreCase(matchingAgbHash)
					|| !savedPrivacyHash.equalsIgnoreCase(matchingPrivacyHash)) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putString(DisclaimerCheckHelper.KEY_AGB_TEXT,
						matchingAgbHash);
				editor.putString(DisclaimerCheckHelper.KEY_PRIVACY_TEXT,
						matchingPrivacyHash);
				editor.putBoolean(DisclaimerCheckHelper.KEY_DISCLAIMER, false);
				// Synchronous commit so the reset is saved before false is returned.
				editor.commit();
				result = false;
			}

		} catch (IOException e) {
			logger.error(e.getMessage());
			// A missing asset counts as not accepted, without changing the preferences.
			result = false;
		}

		return result;
	}
}
