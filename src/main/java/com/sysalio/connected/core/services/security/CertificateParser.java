/*
 * Gathers X.509 helpers around package signatures: converting signature bytes to an
 * X509Certificate, checking a self-signature, reading the subject common name, and deciding
 * whether a certificate is a feature app certificate from its subject and one extension. The
 * public entry point performs none of these steps. isFeatureCertificate is the only helper that
 * calls another one (getCommonName).
 */
package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;
import android.util.Log;

import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayInputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Set;
import java.util.StringTokenizer;

import javax.security.auth.x500.X500Principal;

public class CertificateParser {

    private static final Logger logger = Logger
	    .getLogger("connected.library.sas");

    private static final String APP_TYPE = "APP";
    private static final String CERT_TYPE_KEY = "SAS.CertificateType";
    private static final String APP_PREFIX = "a4a_app_";
    private static final String FEATURE_OID = "1.3.6.1.4.1.513.59.4.2";
    private static final String MAKE_KEY = "make";
    private static final String TAG = "CertificateParser";

    /**
     * Wraps the signature in a {@link Certificate} without parsing or verifying it.
     */
    public static Certificate parse(final Signature signature, final String packageName,
	    final String signer) throws CertificateException {
	return new Certificate(signature);
    }

    /**
     * Splits the RFC 2253 name from getName on commas, then each part on "=", and returns the
     * value of the first field named CN in any case. For example "CN=a4a_app_nav,O=x" gives
     * "a4a_app_nav". It returns "" when no CN field exists.
     */
    private static String getCommonName(final X500Principal principal) {

	String cn = "";
	final StringTokenizer dnTokens = new StringTokenizer(principal.getName(), ",");

	while (dnTokens.hasMoreTokens()) {
	    final String dnToken = dnTokens.nextToken();
	    dnToken.trim();

	    final StringTokenizer fieldTokens = new StringTokenizer(dnToken, "=");

	    final String fieldName = fieldTokens.nextToken();
	    final String fieldValue = fieldTokens.nextToken();

	    if (fieldName.equalsIgnoreCase("CN")) {
		return fieldValue;
	    }
	}
	return cn;
    }

    private static X509Certificate toX509Certificate(final Signature signature)
	    throws CertificateException {

	// CertificateFactory parses the Signature's raw bytes as an encoded certificate and throws
	// CertificateException if they are not one.
	final CertificateFactory cf = CertificateFactory.getInstance("X509");

	return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(signature
	    .toByteArray()));
    }

    /**
     * Checks the certificate against its own public key. It returns true only when verify
     * succeeds; each listed verification failure returns false.
     */
    private static boolean verifySelfSigned(final X509Certificate cert) {
	final PublicKey key = cert.getPublicKey();
	try {
	    cert.verify(key);
	    return true;

	} catch (final InvalidKeyException e) {
	    return false;
	} catch (final NoSuchAlgorithmException e) {
	    return false;
	} catch (final NoSuchProviderException e) {
	    return false;
	} catch (final SignatureException e) {
	    return false;
	} catch (final CertificateException e) {
	    return false;
	}
    }

    private static boolean isFeatureCertificate(final X509Certificate certificate,
	    final String applicationID, final String make) {

	boolean res = false;

	logger.debug("checking if Cert is feature certificate for %s", applicationID);
	final String subject = getCommonName((X500Principal) certificate.getSubjectDN())
		.toLowerCase();
	// Passes if the lowercased CN contains the prefix plus the lowercased app id. Failing that, it
	// still passes if the CN contains the prefix at all. So for id "Nav", a CN of "a4a_app_radio"
	// fails the first test but continues past the second.
	if (!subject.contains(APP_PREFIX.toLowerCase() + applicationID.toLowerCase())) {
	    logger.debug("subject does not contain application name%s", applicationID);
	    if (!subject.contains(APP_PREFIX.toLowerCase())) {
		logger.debug("subject does not contain %s", APP_PREFIX.toLowerCase());
		return res;
	    }
	}

	final Set<String> oids = certificate.getNonCriticalExtensionOIDs();

	boolean appFound = false;
	boolean makeFound = false;

	if (oids != null)
	    for (final String oid : oids) {
		if (oid.equals(FEATURE_OID)) {

		    final byte[] value = certificate.getExtensionValue(oid);
		    // The first four characters of the extension value are dropped, and the rest is read
		    // as "&"-separated key=value pairs, e.g. "make=X&SAS.CertificateType=APP".
		    final String tmp = new String(value).substring(4);
		    final StringTokenizer st = new StringTokenizer(tmp, "&");

		    while (st.hasMoreTokens()) {
			final StringTokenizer kvp = new StringTokenizer(st.nextToken(), "=");
			final String key = kvp.nextToken();
			final String val = kvp.nextToken();
			// The make value is compared ignoring case, while the certificate type must equal
			// "APP" exactly and the keys must match exactly.
			if (key.equals(MAKE_KEY) && val.equalsIgnoreCase(make)) {
			    Log.v(TAG, "make " + make + " found");
			    makeFound = true;
			}

			if (key.equals(CERT_TYPE_KEY) && val.equals(APP_TYPE)) {
			    Log.v(TAG, CERT_TYPE_KEY + " " + APP_TYPE
				+ " found");
			    appFound = true;
			}
		    }

		}
	    }
	// Both a matching make pair and an APP type pair must have been seen; otherwise the result
	// stays false.
	if (appFound && makeFound) {
	    Log.v(TAG, "Feature App Certificate found");
	    res = true;
	}

	return res;
    }
}
