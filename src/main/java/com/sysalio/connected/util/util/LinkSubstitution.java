/*
 * Replaces URLs in a text with localized placeholder strings, one for each kind of link, fetched
 * through DynTexts for the locale of the car application's Android context. substituteLinks chains
 * the http, ftp and generic passes in that order. Each pass looks up its placeholder on first use
 * and caches it in a field, so later locale changes do not reach this instance. A null lookup is
 * retried on the next call and leaves the text unchanged.
 */
package com.sysalio.connected.util.util;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.DynTexts;
import com.sysalio.connected.util.localization.LocalizationManager;

/**
 * Replaces http, ftp, and generic links in text strings by a localized string.
 */
public class LinkSubstitution {

    private static final Logger logger = Logger.getLogger("connected.library.util");

    private final CarApplication carApplication;

    private String httpLinkText;
    private String ftpLinkText;
    private String genericLinkText;

    /**
     * Creates a LinkSubstitution instance for the given CarApplication.
     * 
     * @param carApplication
     *            current car application
     */
    public LinkSubstitution(CarApplication carApplication) {
        this.carApplication = carApplication;
    }

    private String getLocalizedText(int textKey) {
        String localizedText;
        localizedText =
                DynTexts.getText(textKey, LocalizationManager.getLocale(carApplication.getAndroidContext()));
        if (localizedText != null) {
            logger.debug("Localized text found: %s", localizedText);
        } else {
            logger.debug("No substitution text found for textId = %d ", textKey);
        }
        return localizedText;
    }

    /**
     * Substitutes all links in the given text with a localized string.
     * 
     * @param text the text to process
     * @return text with replaced string if links have been found
     */
    public String substituteLinks(String text) {

        text = substituteHttpLinks(text);

        text = substituteFtpLinks(text);

        text = substituteGenericLinks(text);

        return text;
    }

    /**
     * Substitutes all http links in the given text with a localized string.
     * 
     * @param text the text to process
     * @return text with replaced string if http links have been found
     */
    public String substituteHttpLinks(String text) {
        // do not localize if httplink already set
        if (httpLinkText == null) {
            httpLinkText = getLocalizedText(59012);
        }

        if (httpLinkText != null) {
            logger.debug("Replacing HTTP Link with %s: ", httpLinkText);
            text =
                    text.replaceAll("((?:http|https)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))", httpLinkText);
            logger.debug("Replaced text: %s", text);
        }

        return text;
    }

    /**
     * Substitutes all ftp links in the given text with a localized string.
     * 
     * @param text the text to process
     * @return text with replaced string if FTP links have been found
     */
    public String substituteFtpLinks(String text) {
        // do not localize if ftplink already set
        if (ftpLinkText == null) {
            ftpLinkText = getLocalizedText(59013);
        }

        if (ftpLinkText != null) {
            text =
                    text.replaceAll("((?:ftp|ftps)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))", ftpLinkText);

        }

        return text;
    }

    /**
     * Substitutes all generic links in the given text with a localized string.
     * 
     * @param text the text to process
     * @return text with replaced string if generic links have been found
     */
    public String substituteGenericLinks(String text) {
        // do not localize if genericlink already set
        if (genericLinkText == null) {
            genericLinkText = getLocalizedText(59014);
        }

        if (genericLinkText != null) {
            text =
                    text.replaceAll("((?:[a-z][a-z\\.\\d\\-]+)\\.(?:[a-z][a-z\\-]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))", genericLinkText);
        }

        return text;
    }

}
