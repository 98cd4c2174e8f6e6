package com.sysalio.connected.util.conversion;

import com.sysalio.connected.car.data.VehicleLanguage;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Utility class that provides methods to convert language codes (vehicle) to locale tags and back.
 */
public class LanguageCodeHelper {

    // Dictionaries between IETF BCP 47 locale tags (Android) and the vehicle service language codes
    // (ISO 639-1, truncated).
    private final static HashMap<String, String> localeByCode;
    /**
     * Built by inverting localeByCode, so it must stay one-to-one; a duplicate locale value would
     * make one code unreachable.
     */
    private final static HashMap<String, String> codeByLocale;
    /**
     * Must list the same locales as localeByCode so that both conversion paths agree.
     */
    private final static HashMap<VehicleLanguage, String> localeByLanguage;

    static {
        localeByCode = Maps.newHashMap();
        localeByCode.put("AR", "ar");
        localeByCode.put("CS", "cs");
        localeByCode.put("DA", "da");
        localeByCode.put("DE", "de");
        localeByCode.put("EL", "el");
        localeByCode.put("EN_UK", "en-UK");
        localeByCode.put("EN_US", "en-US");
        localeByCode.put("ES_ES", "es-ES");
        localeByCode.put("ES_MX", "es-MX");
        localeByCode.put("FI", "fi");
        localeByCode.put("FR_CA", "fr-CA");
        localeByCode.put("FR_FR", "fr-FR");
        localeByCode.put("HU", "hu");
        localeByCode.put("IT", "it");
        localeByCode.put("JA", "ja");
        localeByCode.put("KO", "ko");
        localeByCode.put("NL_BE", "nl-BE");
        localeByCode.put("NL_NL", "nl-NL");
        localeByCode.put("NO", "no");
        localeByCode.put("PL", "pl");
        localeByCode.put("PT", "pt");
        localeByCode.put("RO", "ro");
        localeByCode.put("RU", "ru");
        localeByCode.put("SK", "sk");
        localeByCode.put("SL", "sl");
        localeByCode.put("SV", "sv");
        localeByCode.put("TL", "tl");
        localeByCode.put("TR", "tr");
        localeByCode.put("ZH_CN", "zh-CN");
        localeByCode.put("ZH_TW", "zh-TW");

        // Derived after localeByCode is fully filled; the order of these static blocks matters.
        codeByLocale = Maps.newHashMap();
        for (Map.Entry<String, String> entry : localeByCode.entrySet()) {
            codeByLocale.put(entry.getValue(), entry.getKey());
        }

        localeByLanguage = Maps.newHashMap();
        localeByLanguage.put(VehicleLanguage.AR, "ar");
        localeByLanguage.put(VehicleLanguage.CS, "cs");
        localeByLanguage.put(VehicleLanguage.DA, "da");
        localeByLanguage.put(VehicleLanguage.DE, "de");
        localeByLanguage.put(VehicleLanguage.EL, "el");
        localeByLanguage.put(VehicleLanguage.EN_UK, "en-UK");
        localeByLanguage.put(VehicleLanguage.EN_US, "en-US");
        localeByLanguage.put(VehicleLanguage.ES_ES, "es-ES");
        localeByLanguage.put(VehicleLanguage.ES_MX, "es-MX");
        localeByLanguage.put(VehicleLanguage.FI, "fi");
        localeByLanguage.put(VehicleLanguage.FR_CA, "fr-CA");
        localeByLanguage.put(VehicleLanguage.FR_FR, "fr-FR");
        localeByLanguage.put(VehicleLanguage.HU, "hu");
        localeByLanguage.put(VehicleLanguage.IT, "it");
        localeByLanguage.put(VehicleLanguage.JA, "ja");
        localeByLanguage.put(VehicleLanguage.KO, "ko");
        localeByLanguage.put(VehicleLanguage.NL_BE, "nl-BE");
        localeByLanguage.put(VehicleLanguage.NL_NL, "nl-NL");
        localeByLanguage.put(VehicleLanguage.NO, "no");
        localeByLanguage.put(VehicleLanguage.PL, "pl");
        localeByLanguage.put(VehicleLanguage.PT, "pt");
        localeByLanguage.put(VehicleLanguage.RO, "ro");
        localeByLanguage.put(VehicleLanguage.RU, "ru");
        localeByLanguage.put(VehicleLanguage.SK, "sk");
        localeByLanguage.put(VehicleLanguage.SL, "sl");
        localeByLanguage.put(VehicleLanguage.SV, "sv");
        localeByLanguage.put(VehicleLanguage.TL, "tl");
        localeByLanguage.put(VehicleLanguage.TR, "tr");
        localeByLanguage.put(VehicleLanguage.ZH_CN, "zh-CN");
        localeByLanguage.put(VehicleLanguage.ZH_TW, "zh-TW");
    }

    /**
     * Transform a {@link VehicleLanguage} to an equivalent locale tag in IETF BCP 47 format (e.g. "en-US").
     *
     * In case no equivalent locale tag exists, the method returns "en-UK" as default.
     *
     * @param language
     *            The language.
     * @return An IETF BCP 47 conforming locale tag.
     *
     */
    public static String toLocaleTag(VehicleLanguage language) {
        // The default here is "en-UK", while codeToLocaleTag defaults to "en".
        return localeByLanguage.containsKey(language) ? localeByLanguage.get(language) : "en-UK";
    }

    /**
     * Transform a language code in the vehicle service format (ISO 639-1, truncated) into a locale tag conforming to
     * IETF BCP 47.
     *
     * In case no equivalent locale tag exists, the method returns "en" as default.
     *
     * @param code
     *            The vehicle service language code (e.g. "DE", "EN_US").
     * @return An IETF BCP 47 conforming locale tag (e.g. "de", "en-US").
     */
    public static String codeToLocaleTag(String code) {
        // Lookup is case-sensitive: "de" or "en-us" fall back to "en".
        return localeByCode.containsKey(code) ? localeByCode.get(code) : "en";
    }

    /**
     * Transform a locale tag (e.g. "en-US") into a vehicle service language code (e.g. "EN_US", ISO 639-1, truncated).
     *
     * The following table lists locale tags and their equivalent vehicle service representation.
     * <table summary= " ">
     * <tr>
     * <th>Locale Tag</td>
     * <th>Vehicle Service</td>
     * <tr>
     * <tr>
     * <td>"ar"</td>
     * <td>"AR"</td>
     * </tr>
     * <tr>
     * <td>"cs"</td>
     * <td>"CS"</td>
     * </tr>
     * <tr>
     * <td>"da"</td>
     * <td>"DA"</td>
     * </tr>
     * <tr>
     * <td>"de"</td>
     * <td>"DE"</td>
     * </tr>
     * <tr>
     * <td>"el"</td>
     * <td>"EL"</td>
     * </tr>
     * <tr>
     * <td>"en-UK"</td>
     * <td>"EN_UK"</td>
     * </tr>
     * <tr>
     * <td>"en-US"</td>
     * <td>"EN_US"</td>
     * </tr>
     * <tr>
     * <td>"es-ES"</td>
     * <td>"ES_ES"</td>
     * </tr>
     * <tr>
     * <td>"es-MX"</td>
     * <td>"ES_MX"</td>
     * </tr>
     * <tr>
     * <td>"fi"</td>
     * <td>"FI"</td>
     * </tr>
     * <tr>
     * <td>"fr-CA"</td>
     * <td>"FR_CA"</td>
     * </tr>
     * <tr>
     * <td>"fr-FR"</td>
     * <td>"FR_FR"</td>
     * </tr>
     * <tr>
     * <td>"hu"</td>
     * <td>"HU"</td>
     * </tr>
     * <tr>
     * <td>"it"</td>
     * <td>"IT"</td>
     * </tr>
     * <tr>
     * <td>"ja"</td>
     * <td>"JA"</td>
     * </tr>
     * <tr>
     * <td>"ko"</td>
     * <td>"KO"</td>
     * </tr>
     * <tr>
     * <td>"nl-BE"</td>
     * <td>"NL_BE"</td>
     * </tr>
     * <tr>
     * <td>"nl-NL"</td>
     * <td>"NL_NL"</td>
     * </tr>
     * <tr>
     * <td>"no"</td>
     * <td>"NO"</td>
     * </tr>
     * <tr>
     * <td>"pl"</td>
     * <td>"PL"</td>
     * </tr>
     * <tr>
     * <td>"pt"</td>
     * <td>"PT"</td>
     * </tr>
     * <tr>
     * <td>"ro"</td>
     * <td>"RO"</td>
     * </tr>
     * <tr>
     * <td>"ru"</td>
     * <td>"RU"</td>
     * </tr>
     * <tr>
     * <td>"sk"</td>
     * <td>"SK"</td>
     * </tr>
     * <tr>
     * <td>"sl"</td>
     * <td>"SL"</td>
     * </tr>
     * <tr>
     * <td>"sv"</td>
     * <td>"SV"</td>
     * </tr>
     * <tr>
     * <td>"tl"</td>
     * <td>"TL"</td>
     * </tr>
     * <tr>
     * <td>"tr"</td>
     * <td>"TR"</td>
     * </tr>
     * <tr>
     * <td>"zh-CN"</td>
     * <td>"ZH_CN"</td>
     * </tr>
     * <tr>
     * <td>"zh-TW"</td>
     * <td>"ZH_TW"</td>
     * </tr>
     * </table>
     *
     * In case no equivalent representation exists, the method returns "EN_UK".
     * Sub-tag values are case-sensitive.
     *
     * Due to its ambiguity, locale tag "zh" is completed with the country of the default locale before the lookup.
     *
     *
     * @param tag
     *            The locale tag (e.g. "en-US").
     * @return The vehicle service representation of the language.
     */
    public static String toVehicleCode(String tag) {
        if ("zh".equals(tag)) {
            // Example: a default locale in Taiwan gives "zh-TW" and so "ZH_TW"; a country not in
            // the table falls through to the default.
            tag = tag + "-" + Locale.getDefault().getCountry();
        }
        // The fallback "EN_UK" is the vehicle code for the locale tag "en-UK".
        return codeByLocale.containsKey(tag) ? codeByLocale.get(tag) : "EN_UK";
    }
}
