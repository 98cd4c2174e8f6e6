package com.sysalio.connected.twitter.business;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.twitter.DynTexts;
import com.sysalio.connected.twitter.R;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * 
 * Helper class which maintains the 2 Letter country codes
 * 
 */
public class LocationHelper {

    /**
     * Returns the localized country name for a two-letter code, or null when the code maps to no
     * entry. The default value is passed on to the text lookup and is not used when the code is
     * unknown. Passing null yields the WorldWide name, since that entry is stored under a null
     * key.
     */
    public static String getCountryNameByCode2(String code, String defaultValue) {

        String countryNameRes = null;
        LocationEnum currentlocation = LocationEnum.locationForCountyCode(code);
        if (currentlocation != null) {
            countryNameRes = DynTexts.getLocalizedText(currentlocation.getRIdentifier(), defaultValue);
        }

        // Logs the result even when it is null, so an unmatched code shows up in the debug output.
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
         * WorldWide is the only entry without a country code; getCountryCode returns null for it.
         */
        WorldWide(R.string.generalLblWorldwide, null),
        Germany(R.string.generalLblGermany, "DE"),
        Argentina(R.string.generalLblArgentina, "AR"),
        AT(R.string.generalLblAT, "AT"),
        Australia(R.string.generalLblAustralia, "AU"),
        BE(R.string.generalLblBE, "BE"),
        Brazil(R.string.generalLblBrazil, "BR"),
        Canada(R.string.generalLblCanada, "CA"),
        CH(R.string.generalLblCH, "CH"),
        Chile(R.string.generalLblChile, "CL"),
        CN(R.string.generalLblCN, "CN"),
        Colombia(R.string.generalLblColombia, "CO"),
        CZ(R.string.generalLblCZ, "CZ"),
        DominicanRepublic(R.string.generalLblDominicanRepublic, "DO"),
        Ecuador(R.string.generalLblEcuador, "EC"),
        Spain(R.string.generalLblSpain, "ES"),
        France(R.string.generalLblFrance, "FR"),
        UK(R.string.generalLblUK, "GB"),
        GR(R.string.generalLblGR, "GR"),
        Guatemala(R.string.generalLblGuatemala, "GT"),
        HK(R.string.generalLblHK, "HK"),
        HU(R.string.generalLblHU, "HU"),
        Indonesia(R.string.generalLblIndonesia, "ID"),
        Ireland(R.string.generalLblIreland, "IE"),
        India(R.string.generalLblIndia, "IN"),
        Italy(R.string.generalLblItaly, "IT"),
        Japan(R.string.generalLblJapan, "JP"),
        KR(R.string.generalLblKR, "KR"),
        Mexico(R.string.generalLblMexico, "MX"),
        Malaysia(R.string.generalLblMalaysia, "MY"),
        Nigeria(R.string.generalLblNigeria, "NG"),
        Netherlands(R.string.generalLblNetherlands, "NL"),
        NewZealand(R.string.generalLblNewZealand, "NZ"),
        Peru(R.string.generalLblPeru, "PE"),
        Philippines(R.string.generalLblPhilippines, "PH"),
        Pakistan(R.string.generalLblPakistan, "PK"),
        PL(R.string.generalLblPL, "PL"),
        PT(R.string.generalLblPT, "PT"),
        Russia(R.string.generalLblRussia, "RU"),
        Sweden(R.string.generalLblSweden, "SE"),
        SI(R.string.generalLblSI, "SI"),
        SK(R.string.generalLblSK, "SK"),
        Turkey(R.string.generalLblTurkey, "TR"),
        TW(R.string.generalLblTW, "TW"),
        UnitedStates(R.string.generalLblU_s, "US"),
        Venezuela(R.string.generalLblVenezuela, "VE"),
        SouthAfrica(R.string.generalLblSouthAfrica, "ZA"),
        UnitedArabEmirates(R.string.generalLblUnitedArabEmirates, "AE");

        /**
         * A HashMap accepts the null key, which is how WorldWide stays reachable through the code
         * lookup.
         */
        private final static Map<String, LocationEnum> COUNTRY_CODE_TO_LOCATION = Maps.newHashMap();

        private final String mCountryCode;
        private final int mRIdentifier;

        static {
            LocationEnum[] locations = LocationEnum.values();
            for (LocationEnum location : locations) {
                COUNTRY_CODE_TO_LOCATION.put(location.mCountryCode, location);
            }
        }

        /**
         * Matching is exact and case-sensitive: "de" finds nothing, while "DE" finds Germany.
         */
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
         * the string resource id
         * 
         * @return the rIdentifier
         */
        public int getRIdentifier() {
            return this.mRIdentifier;
        }
    }

}
