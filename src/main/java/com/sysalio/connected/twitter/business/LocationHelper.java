/*
 * Turns a two-letter country code into a localized country name. The code is looked up in a table
 * built from the enum below to find that country's text id, and DynTexts resolves the id to a
 * display name, with a fallback value. The table is filled once, when the enum class loads, so
 * every listed code can be looked up from the first call.
 */
package com.sysalio.connected.twitter.business;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.DynTexts;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 
 * Helper class which maintains the 2 Letter country codes
 * 
 */
public class LocationHelper {

    /**
     * Returns null, not defaultValue, when the code matches no entry; defaultValue only reaches
     * DynTexts for a known code. For example, "DE" resolves text id 261, while "XX" yields null.
     */
    public static String getCountryNameByCode2(String code, String defaultValue) {

        String countryNameRes = null;
        LocationEnum currentlocation = LocationEnum.locationForCountyCode(code);
        if (currentlocation != null) {
            countryNameRes = DynTexts.getLocalizedText(currentlocation.getRIdentifier(), defaultValue);
        }

        logger.debug("getCountryNameByCode() - code: %s - result: %s", code, countryNameRes);

        return countryNameRes;
    }

    private final static Logger logger = Logger.getLogger("connected.twitter");

    /**
     * Recommend to use the 2Letter country codes
     * 
     */
    public static enum LocationEnum {
        /**
         * WorldWide has no country code, so the table stores it under a null key; passing a null
         * code therefore returns WorldWide's text.
         */
        WorldWide(296, null),
        Germany(261, "DE"),
        Argentina(250, "AR"),
        AT(251, "AT"),
        Australia(252, "AU"),
        BE(253, "BE"),
        Brazil(254, "BR"),
        Canada(255, "CA"),
        CH(256, "CH"),
        Chile(257, "CL"),
        CN(258, "CN"),
        Colombia(259, "CO"),
        CZ(260, "CZ"),
        DominicanRepublic(262, "DO"),
        Ecuador(263, "EC"),
        Spain(264, "ES"),
        France(265, "FR"),
        UK(266, "GB"),
        GR(267, "GR"),
        Guatemala(268, "GT"),
        HK(269, "HK"),
        HU(270, "HU"),
        Indonesia(271, "ID"),
        Ireland(272, "IE"),
        India(273, "IN"),
        Italy(274, "IT"),
        Japan(275, "JP"),
        KR(276, "KR"),
        Mexico(277, "MX"),
        Malaysia(278, "MY"),
        Nigeria(279, "NG"),
        Netherlands(280, "NL"),
        NewZealand(281, "NZ"),
        Peru(282, "PE"),
        Philippines(283, "PH"),
        Pakistan(284, "PK"),
        PL(285, "PL"),
        PT(286, "PT"),
        Russia(287, "RU"),
        Sweden(288, "SE"),
        SI(290, "SI"),
        SK(291, "SK"),
        Turkey(292, "TR"),
        TW(293, "TW"),
        UnitedStates(294, "US"),
        Venezuela(295, "VE"),
        SouthAfrica(297, "ZA"),
        UnitedArabEmirates(298, "AE");

        /**
         * Keys are the exact codes, so lookup is case-sensitive: "de" does not match "DE".
         */
        private final static Map<String, LocationEnum> COUNTRY_CODE_TO_LOCATION = Maps.newHashMap();

        private final String mCountryCode;
        /**
         * Text id that DynTexts turns into the localized country name.
         */
        private final int mRIdentifier;

        static {
            // Enum constants are built before this static block runs, so every mCountryCode is
            // already set here; if two entries shared a code, only the later one would be kept.
            LocationEnum[] locations = LocationEnum.values();
            for (LocationEnum location : locations) {
                COUNTRY_CODE_TO_LOCATION.put(location.mCountryCode, location);
            }
        }

        public static LocationEnum locationForCountyCode(String code) {
            return COUNTRY_CODE_TO_LOCATION.get(code);
        }

        private LocationEnum(int identifier, String countryCode) {
            this.mRIdentifier = identifier;
            this.mCountryCode = countryCode;
        }

        public String getCountryCode() {
            return this.mCountryCode;
        }

        /**
         * the car text id of the country's name (see {@link DynTexts})
         * 
         * @return the rIdentifier
         */
        public int getRIdentifier() {
            return this.mRIdentifier;
        }
    }

}
