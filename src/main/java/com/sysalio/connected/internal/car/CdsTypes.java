/*
 * Holds integer-coded enumerations that translate between raw numeric codes and named constants;
 * each nested enum keeps its code in a value or mValue field set by its constructor. Many of them
 * also keep a private static HashMap from code to constant, filled once in a static block during
 * class initialization and read afterwards by a package-private toEnum method. toEnum looks up the
 * boxed code by exact match and, when the code has no entry or is null, returns a fallback
 * constant chosen per enum, so it never returns null. Enums without such a map offer only the
 * constant-to-code direction. No state is shared between the enums, and no code here writes a map
 * after initialization.
 */
package com.sysalio.connected.internal.car;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * Container class for car data server types.
 */
public class CdsTypes {


    /**
     * Codes 0 through 5 and 15 are keys. Any code from 6 to 14 finds no entry, so toEnum returns
     * ElectricConsumption_ungueltig, exactly as it does for a real 15; the caller cannot tell
     * those two cases apart.
     */
    public enum EElectricConsumptionUnit {
        ElectricConsumption_Default(0),
        ElectricConsumption_kwh_100km(1),
        ElectricConsumption_mi_kwh(2),
        ElectricConsumption_km_kwh(3),
        ElectricConsumption_wh_km(4),
        ElectricConsumption_wh_mi(5),
        ElectricConsumption_ungueltig(15);
        /**
         * Public, so code outside the package can read the raw code. toEnum is package-private, so
         * decoding in the other direction is only available inside
         * com.sysalio.connected.internal.car.
         */
        public int value;
        EElectricConsumptionUnit(int v) {
            this.value = v;
        }
        /**
         * The annotation only silences Android lint's advice to use SparseArray for an
         * Integer-keyed map; the map is still a HashMap with boxed keys. It is sized to the number
         * of constants, and values() returns a fresh array copy on each call.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EElectricConsumptionUnit > REVERSE_LOOKUP
                = new HashMap<Integer, EElectricConsumptionUnit >(EElectricConsumptionUnit.values().length);

        static {
            // The map is filled here and not in the constructor because Java forbids an enum
            // constructor from reading the enum's own static fields. By the time this block runs,
            // every constant exists, so values() is complete. The map declaration must stay above
            // this block, because static initializers run in textual order.
            for (EElectricConsumptionUnit type : EElectricConsumptionUnit.values()) {
                // HashMap.put replaces an earlier entry with the same key. The codes in this enum
                // are all distinct, so every constant gets its own entry.
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Autoboxing lets callers pass an int. A null argument is also handled: HashMap.get(null)
         * finds nothing because no null key is ever stored, so the fallback comes back. Example:
         * toEnum(4) returns ElectricConsumption_wh_km, and toEnum(9) returns
         * ElectricConsumption_ungueltig.
         */
        static EElectricConsumptionUnit toEnum (Integer i) {
            EElectricConsumptionUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return ElectricConsumption_ungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * Codes start at 1, so for the seven days ordinal() is one less than the code: MONDAY has
     * ordinal 0 and code 1. SIGNAL_INVALID has ordinal 7 but code 15, so ordinal() is never a
     * substitute for the code.
     */
    public enum EWeekday {
        MONDAY(1),
        TUESDAY(2),
        WEDNESDAY(3),
        THURSDAY(4),
        FRIDAY(5),
        SATURDAY(6),
        SUNDAY(7),
        SIGNAL_INVALID(15);

        /**
         * Private, yet still readable anywhere inside CdsTypes, because private members of nested
         * types are accessible within the enclosing top-level class. Outside CdsTypes the code
         * cannot be read at all.
         */
        private final int value;
        private EWeekday(int v) {
            this.value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWeekday > REVERSE_LOOKUP
                = new HashMap<Integer, EWeekday >(EWeekday.values().length);

        static {
            for (EWeekday type : EWeekday.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(3) gives WEDNESDAY. toEnum(0), toEnum(8) and toEnum(null) all give
         * SIGNAL_INVALID, the same result as a real code 15.
         */
        static EWeekday toEnum (Integer i) {
            EWeekday e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SIGNAL_INVALID;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0 through 3, 10, 14 and 15. Codes 4 to 9 and 11 to 13 fall back to
     * APK_Signalungueltig. ENoKeyPersonalisation uses the same code set, but it is a separate type
     * with no lookup of its own.
     */
    public enum EDrivingKeyNumber {
        APK_SchluesselNummer0(0),
        APK_SchluesselNummer1(1),
        APK_SchluesselNummer2(2),
        APK_SchluesselNummer3(3),
        APK_1_unpersonalisierterBereich_Portierungsbereich(10),
        APK_Defaultbereich(14),
        APK_Signalungueltig(15);

        private final int value;
        private EDrivingKeyNumber(int v) {
            this.value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDrivingKeyNumber> REVERSE_LOOKUP
                = new HashMap<Integer, EDrivingKeyNumber >(EDrivingKeyNumber.values().length);

        static {
            for (EDrivingKeyNumber type : EDrivingKeyNumber.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(10) gives APK_1_unpersonalisierterBereich_Portierungsbereich, while
         * toEnum(12) gives APK_Signalungueltig.
         */
        static EDrivingKeyNumber toEnum (Integer i) {
            EDrivingKeyNumber e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return APK_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The lookup matches the whole number only; it never splits a code into parts. For example,
     * 2608 is not a key and decodes to FDR_Signalungueltig, even though 2576 and 2592 are both
     * keys.
     */
    public enum EFDRControl {
        FDR_FunktionverfuegbarInaktivSchlupfwellenormal(512),
        FDR_FunktionverfuegbarInaktivSchlupfwelle(520),
        FDR_FunktionverfuegbarAktivEingriffVL(2576),
        FDR_FunktionverfuegbarAktivEingriffVR(2592),
        FDR_FunktionverfuegbarAktivEingriffHL(2624),
        FDR_FunktionverfuegbarAktivEingriffHR(2688),
        FDR_FunktionverfuegbarAktivSchlupfwellenormal(2560),
        FDR_FunktionverfuegbarAktivSchlupfwelleaufgeweitet(2568),
        FDR_FunktionnichtverfuegbarFehler(1536),
        FDR_FunktionnichtverfuegbarAusgeschaltet(3584),
        FDR_Signalungueltig(4095);

        private final int value;
        private EFDRControl(int v) {
            this.value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EFDRControl> REVERSE_LOOKUP
                = new HashMap<Integer, EFDRControl >(EFDRControl.values().length);

        static {
            for (EFDRControl type : EFDRControl.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(2576) gives FDR_FunktionverfuegbarAktivEingriffVL. toEnum(0) gives
         * FDR_Signalungueltig, because 0 is not among the keys; the smallest key is 512.
         */
        static EFDRControl toEnum (Integer i) {
            EFDRControl e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return FDR_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0, 1 and 3. Code 2 has no constant, so it decodes to ECOP_SIGNAL_UNGUELTIG.
     */
    public enum EECOPosition {
        ECOP_imEffizientenAntriebsbereich(0),
        ECOP_ausserhalbEffientenAntriebsbereich(1),
        ECOP_SIGNAL_UNGUELTIG(3);

        /**
         * Package-private and final: other classes in the package can read the code, and it is
         * fixed once the constructor has run.
         */
        final int value;
        private EECOPosition(int v) {
            value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EECOPosition> REVERSE_LOOKUP
                = new HashMap<Integer, EECOPosition >(EECOPosition.values().length);

        static {
            for (EECOPosition type : EECOPosition.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(1) gives ECOP_ausserhalbEffientenAntriebsbereich, and toEnum(2) gives
         * ECOP_SIGNAL_UNGUELTIG.
         */
        static EECOPosition toEnum (Integer i) {
            EECOPosition e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return ECOP_SIGNAL_UNGUELTIG;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, so ordinal() happens to equal the code here. Any
     * other number, such as -1 or 4, decodes to EWindowDrive.SIGNAL_UNGUELTIG.
     */
    public enum EWindowDrive {
        WD_FHAntriebSteht(0),
        WD_FHAntriebOeffnen(1),
        WD_FHAntriebSchliessen(2),
        SIGNAL_UNGUELTIG(3);

        private final int value;
        private EWindowDrive(int v) {
            value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EWindowDrive> REVERSE_LOOKUP
                = new HashMap<Integer, EWindowDrive >(EWindowDrive.values().length);

        static {
            for (EWindowDrive type : EWindowDrive.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(2) gives WD_FHAntriebSchliessen, and toEnum(7) gives SIGNAL_UNGUELTIG.
         */
        static EWindowDrive toEnum (Integer i) {
            EWindowDrive e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SIGNAL_UNGUELTIG;
            } else {
                return e;
            }
        }
    }

    /**
     * The constant SIGNAL_INVALID has the same name as the one in EWeekday but a different code (3
     * here, 15 there). The two constants are unrelated, so refer to them with the enum name in
     * front. Code 2 decodes to SIGNAL_INVALID.
     */
    public enum EDualMode {
        DUAL_MODE_OFF(0),
        DUAL_MODE_ON(1),
        SIGNAL_INVALID(3);

        int value;
        private EDualMode(int v) {
            this.value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EDualMode> REVERSE_LOOKUP
                = new HashMap<Integer, EDualMode>(EDualMode.values().length);

        static {
            for (EDualMode type : EDualMode.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        static EDualMode toEnum (Integer i) {
            EDualMode e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SIGNAL_INVALID;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0, 0x02, 0x03, 0x04, 0x08, 0x10 and 0x3f; code 1 is not among them. The lookup
     * is an exact match, so a number such as 0x06 decodes to PC_INVALID rather than to any
     * constant whose code it might contain.
     */
    public enum EBrakeContact {
        PC_NO_CONTACT(0),
        PC_BRAKE_PEDAL(0x02),
        PC_CONTACT(0x03),
        PC_BRAKE_CONTACT_DRIVER(0x04),
        PC_CONTACT_DSC(0x08),
        PC_CONTACT_BRAKE_SYSTEM(0x10),
        PC_INVALID(0x3f);

        int value;
        private EBrakeContact(int v) {
            this.value = v;
        }

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EBrakeContact> REVERSE_LOOKUP
                = new HashMap<Integer, EBrakeContact>(EBrakeContact.values().length);

        static {
            for (EBrakeContact type : EBrakeContact.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        /**
         * Example: toEnum(0x10) gives PC_CONTACT_BRAKE_SYSTEM, while toEnum(1) and toEnum(0x06)
         * both give PC_INVALID.
         */
        static EBrakeContact toEnum (Integer i) {
            EBrakeContact e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return PC_INVALID;
            } else {
                return e;
            }
        }
    }

    /**
     * Here the map is declared before the value field. That order has no effect: the static block
     * reads type.value only after every constructor has run, and instance field order does not
     * take part in static initialization.
     */
    public enum EElectricVehicleMode {
        EV_MODE_ON(0x00),
        EV_MODE_OFF(0x01),
        EV_MODE_Signalungueltig(0x0F);

        private static final Map<Integer, EElectricVehicleMode> REVERSE_LOOKUP
                = new HashMap<Integer, EElectricVehicleMode>(EElectricVehicleMode.values().length);

        static {
            for (EElectricVehicleMode type : EElectricVehicleMode.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        int value;
        private EElectricVehicleMode(int v) {
            this.value = v;
        }

        /**
         * Example: toEnum(0) gives EV_MODE_ON and toEnum(1) gives EV_MODE_OFF. toEnum(2) to
         * toEnum(14) give EV_MODE_Signalungueltig, the same as a real 0x0F.
         */
        static EElectricVehicleMode toEnum(Integer i) {
            EElectricVehicleMode e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return EV_MODE_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0, 1 and 3. Code 2, or any number outside these three, decodes to
     * SOC_HOLD_Signalungueltig.
     */
    public enum ESocHoldState {
        SOC_HOLD_Inactive(0),
        SOC_HOLD_Active(1),
        SOC_HOLD_Signalungueltig(3);

        private static final Map<Integer, ESocHoldState> REVERSE_LOOKUP =
                new HashMap<Integer, ESocHoldState>(ESocHoldState.values().length);

        static {
            for (ESocHoldState type : ESocHoldState.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        int value;
        private ESocHoldState(int v) {
            this.value = v;
        }

        static ESocHoldState toEnum(Integer i) {
            ESocHoldState e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SOC_HOLD_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * DU1_Default is a real key with code 0, separate from the fallback code 3. So toEnum(0) gives
     * DU1_Default, not DU1_Signalungueltig.
     */
    public enum EDistanceUnit {
        DU1_Default(0),
        DU1_Kilometer(1),
        DU1_Meilen(2),
        DU1_Signalungueltig(3);

        private static final Map<Integer, EDistanceUnit> REVERSE_LOOKUP =
                new HashMap<Integer, EDistanceUnit>(EDistanceUnit.values().length);

        static {
            for (EDistanceUnit type : EDistanceUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EDistanceUnit(int v) {
            this.value = v;
        }

        /**
         * Example: toEnum(2) gives DU1_Meilen, and toEnum(5) gives DU1_Signalungueltig.
         */
        static EDistanceUnit toEnum(Integer i) {
            EDistanceUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return DU1_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The fallback code is 7. Codes 4 to 6 have no constant and decode to FU_Signalungueltig.
     * FU_Galonen (2) and FU_Galonen1 (3) are separate keys, so each decodes to its own constant.
     */
    public enum EFuelUnit {
        FU_Default(0),
        FU_Liter(1),
        FU_Galonen(2),
        FU_Galonen1(3),
        FU_Signalungueltig(7);

        private static final Map<Integer, EFuelUnit> REVERSE_LOOKUP = new HashMap<Integer, EFuelUnit>(
                EFuelUnit.values().length);

        static {
            for (EFuelUnit type : EFuelUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EFuelUnit(int v) {
            this.value = v;
        }

        static EFuelUnit toEnum(Integer i) {
            EFuelUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return FU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, and the fallback TU1_Signalungueltig is itself code
     * 3. Any other number also decodes to TU1_Signalungueltig.
     */
    public enum ETempUnit {
        TU1_Default(0),
        TU1__C(1),
        TU1__F(2),
        TU1_Signalungueltig(3);

        private static final Map<Integer, ETempUnit> REVERSE_LOOKUP
                = new HashMap<Integer, ETempUnit>(ETempUnit.values().length);

        static {
            for (ETempUnit type : ETempUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private ETempUnit(int v) {
            this.value = v;
        }

        static ETempUnit toEnum(Integer i) {
            ETempUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TU1_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * Same shape as ETempUnit: codes 0 to 3, and TU_Signalungueltig is both the code-3 constant
     * and the answer for any unknown code.
     */
    public enum ETimeUnit {
        TU_Default(0),
        TU_12h(1),
        TU_24h(2),
        TU_Signalungueltig(3);

        private static final Map<Integer, ETimeUnit> REVERSE_LOOKUP =
                new HashMap<Integer, ETimeUnit>(ETimeUnit.values().length);

        static {
            for (ETimeUnit type : ETimeUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private ETimeUnit(int v) {
            this.value = v;
        }

        static ETimeUnit toEnum(Integer i) {
            ETimeUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The fallback code is 31, so codes 8 to 30 all decode to NDU_Signalungueltig. EDateUnit has
     * the same code table but is a distinct type. Moving between the two goes through the number,
     * for example EDateUnit.toEnum(x.value) inside this package.
     */
    public enum ENewDateUnit {
        NDU_Default(0),
        NDU_Reihenfolge_Tag_Monat_Jahr(1),
        NDU_Reihenfolge_Monat_Tag_Jahr(2),
        NDU_Reihenfolge_Tag_Monat_Jahr1(3),
        NDU_Reihenfolge_Tag_Monat_Jahr2(4),
        NDU_Reihenfolge_Jahr_Monat_Tag(5),
        NDU_Reihenfolge_Jahr_Monat_Tag1(6),
        NDU_Reihenfolge_Jahr_Monat_Tag2(7),
        NDU_Signalungueltig(31);

        private static final Map<Integer, ENewDateUnit> REVERSE_LOOKUP
                = new HashMap<Integer, ENewDateUnit>(ENewDateUnit.values().length);

        static {
            for (ENewDateUnit type : ENewDateUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private ENewDateUnit(int v) {
            this.value = v;
        }

        static ENewDateUnit toEnum(Integer i) {
            ENewDateUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return NDU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The code table matches ENewDateUnit one for one, but constants of the two enums are never
     * equal to each other. Comparisons must therefore use the value field rather than the
     * constants.
     */
    public enum EDateUnit {
        DU_Default(0),
        DU_Reihenfolge_Tag_Monat_Jahr(1),
        DU_Reihenfolge_Monat_Tag_Jahr(2),
        DU_Reihenfolge_Tag_Monat_Jahr1(3),
        DU_Reihenfolge_Tag_Monat_Jahr2(4),
        DU_Reihenfolge_Jahr_Monat_Tag(5),
        DU_Reihenfolge_Jahr_Monat_Tag1(6),
        DU_Reihenfolge_Jahr_Monat_Tag2(7),
        DU_Signalungueltig(31);

        private static final Map<Integer, EDateUnit> REVERSE_LOOKUP
                = new HashMap<Integer, EDateUnit>(EDateUnit.values().length);

        static {
            for (EDateUnit type : EDateUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EDateUnit(int v) {
            this.value = v;
        }

        static EDateUnit toEnum(Integer i) {
            EDateUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return DU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0 to 4 and 7. Codes 5 and 6 decode to CU_Signalungueltig. CU_mpg (2) and
     * CU_mpg1 (3) are separate keys.
     */
    public enum EConsumptionUnit {
        CU_Default(0),
        CU_l_100km(1),
        CU_mpg(2),
        CU_mpg1(3),
        CU_km_l(4),
        CU_Signalungueltig(7);

        private static final Map<Integer, EConsumptionUnit> REVERSE_LOOKUP
                = new HashMap<Integer, EConsumptionUnit>(EConsumptionUnit.values().length);

        static {
            for (EConsumptionUnit type : EConsumptionUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EConsumptionUnit(int v) {
            this.value = v;
        }

        static EConsumptionUnit toEnum(Integer i) {
            EConsumptionUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return CU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0 to 3 and 7. Codes 4 to 6 decode to APU_Signalungueltig.
     */
    public enum EAirPressureUnit {
        APU_Default(0),
        APU_bar(1),
        APU_kPa(2),
        APU_psi(3),
        APU_Signalungueltig(7);

        private static final Map<Integer, EAirPressureUnit > REVERSE_LOOKUP
                = new HashMap<Integer, EAirPressureUnit >(EAirPressureUnit.values().length);

        static {
            for (EAirPressureUnit type : EAirPressureUnit.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EAirPressureUnit(int v) {
            this.value = v;
        }

        static EAirPressureUnit toEnum(Integer i) {
            EAirPressureUnit e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return APU_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * There is no default entry: code 0 is USS_km_h itself. Code 2 is not a key, so toEnum(2)
     * gives USS_Signalungueltig.
     */
    public enum EUnitSpeedSpeedometer {
        USS_km_h(0),
        USS_mph(1),
        USS_Signalungueltig(3);

        private static final Map<Integer, EUnitSpeedSpeedometer > REVERSE_LOOKUP
                = new HashMap<Integer, EUnitSpeedSpeedometer >(EUnitSpeedSpeedometer.values().length);

        static {
            for (EUnitSpeedSpeedometer type : EUnitSpeedSpeedometer.values()) {
                REVERSE_LOOKUP.put(type.value, type);
            }
        }

        public int value;
        private EUnitSpeedSpeedometer(int v) {
            this.value = v;
        }

        static EUnitSpeedSpeedometer toEnum(Integer i) {
            EUnitSpeedSpeedometer e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return USS_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * Codes 0 to 0x34 have no gaps; after that come 0x37 to 0x3D, then 0x4B, 0x4C, 0x4E, 0x4F and
     * 0xFF. Gaps such as 0x35, 0x36, 0x3E to 0x4A, 0x4D and 0x50 to 0xFE decode to
     * TV_Signalungueltig. From this enum on, the code field is named mValue instead of value.
     */
    public enum ETypeVehicle {
        TV_KeineAngabe(0),
        TV_E65(1),
        TV_E66(2),
        TV_E67(3),
        TV_E60(4),
        TV_E61(5),
        TV_E63(6),
        TV_E64(7),
        TV_E90(0x08),
        TV_RR01(0x09),
        TV_E81(0x0A),
        TV_E82(0x0B),
        TV_E87(0x0C),
        TV_E91(0x0D),
        TV_E92(0x0E),
        TV_E93(0x0F),
        TV_E70(0x10),
        TV_E71(0x11),
        TV_E88(0x12),
        TV_R55(0x13),
        TV_R56(0x14),
        TV_R57(0x15),
        TV_E89(0x16),
        TV_E72(0x17),
        TV_F01(0x18),
        TV_F02(0x19),
        TV_F03(0x1A),
        TV_F07(0x1B),
        TV_F10(0x1C),
        TV_F11(0x1D),
        TV_F12(0x1E),
        TV_F13(0x1F),
        TV_F04(0x20),
        TV_F31(0x21),
        TV_F32(0x22),
        TV_F33(0x23),
        TV_F20(0x24),
        TV_F30(0x25),
        TV_F22(0x26),
        TV_F23(0x27),
        TV_E84(0x28),
        TV_F25(0x29),
        TV_R60(0x2A),
        TV_RR4(0x2B),
        TV_F21(0x2C),
        TV_F15(0x2D),
        TV_F16(0x2E),
        TV_F18(0x2F),
        TV_F55(0x30),
        TV_F56(0x31),
        TV_F06(0x32),
        TV_F34(0x33),
        TV_F35(0x34),
        TV_I01(0x37),
        TV_I12(0x38),
        TV_F80(0x39),
        TV_F82(0x3A),
        TV_F83(0x3B),
        TV_F85(0x3C),
        TV_F86(0x3D),
        TV_G11(0x4B),
        TV_G12(0x4C),
        TV_G30(0x4E),
        TV_G38(0x4F),
        TV_Signalungueltig(0xFF);

        private static final Map<Integer, ETypeVehicle > REVERSE_LOOKUP
                = new HashMap<Integer, ETypeVehicle >(ETypeVehicle.values().length);

        static {
            for (ETypeVehicle type : ETypeVehicle.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        /**
         * Package-private and not final. The map takes its keys from this field once, during class
         * initialization.
         */
        int mValue;
        private ETypeVehicle(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0x4E), which is 78, gives TV_G30. toEnum(0x4D), which is 77, falls in a
         * gap and gives TV_Signalungueltig.
         */
        static ETypeVehicle toEnum(Integer i) {
            ETypeVehicle e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TV_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * It uses the same codes as EWeekday, 1 to 7 plus 15, but it is a separate type. Converting
     * between the two goes through the numeric code.
     */
    public enum EShowWeekDay {
        SWD_Montag(1),
        SWD_Dienstag(2),
        SWD_Mittwoch(3),
        SWD_Donnerstag(4),
        SWD_Freitag(5),
        SWD_Samstag(6),
        SWD_Sonntag(7),
        SWD_Signalungueltig(15);

        private static final Map<Integer, EShowWeekDay > REVERSE_LOOKUP
                = new HashMap<Integer, EShowWeekDay >(EShowWeekDay.values().length);

        static {
            for (EShowWeekDay type : EShowWeekDay.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private EShowWeekDay(int v) {
            mValue = v;
        }

        static EShowWeekDay toEnum(Integer i) {
            EShowWeekDay e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SWD_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * Codes 0 to 23 have no gaps. Then come 0x1B to 0x20 (27 to 32) and 0xFF. So 24, 25, 26 and
     * everything from 33 to 254 decode to L_Signalungueltig. L_Englisch (2) and L_Englisch1 (3)
     * are separate keys, as are L_Franzoesisch and L_Franzoesisch1, and L_Spanisch and
     * L_Spanisch1.
     */
    public enum ELanguage {
        L_KeineSprache(0),
        L_Deutsch(1),
        L_Englisch(2),
        L_Englisch1(3),
        L_Spanisch(4),
        L_Italienisch(5),
        L_Franzoesisch(6),
        L_Flaemisch(7),
        L_Niederlaendisch(8),
        L_Arabisch(9),
        L_ChinesischTraditionell(10),
        L_ChinesischSimple(11),
        L_Koreanisch(12),
        L_Japanisch(13),
        L_Russisch(14),
        L_Franzoesisch1(15),
        L_Spanisch1(16),
        L_Portugiesisch(17),
        L_Polnisch(18),
        L_Griechisch(19),
        L_Tuerkisch(20),
        L_Ungarisch(21),
        L_Rumaenisch(22),
        L_Schwedisch(23),
        L_Slovakisch(0x1B),
        L_Tschechisch(0x1C),
        L_Slowenisch(0x1D),
        L_Daenisch(0x1E),
        L_Norwegisch(0x1F),
        L_Finnisch(0x20),
        L_Signalungueltig(0xFF);

        private static final Map<Integer, ELanguage > REVERSE_LOOKUP
                = new HashMap<Integer, ELanguage >(ELanguage.values().length);

        static {
            for (ELanguage type : ELanguage.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private ELanguage(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0x1B), which is 27, gives L_Slovakisch, while toEnum(25) gives
         * L_Signalungueltig.
         */
        static ELanguage toEnum(Integer i) {
            ELanguage e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return L_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 23 with no gap, plus 0xFF. toEnum(24), or any larger number other
     * than 255, gives TC_Signalungueltig.
     */
    public enum ETypeCountry {
        TC_KeinLand(0),
        TC_ECE(1),
        TC_US(2),
        TC_Deutschland(3),
        TC_England(4),
        TC_Japan(5),
        TC_Australien(6),
        TC_Korea(7),
        TC_Brasilien(8),
        TC__gypten(9),
        TC_Golfstaaten(10),
        TC_Suedafrika(11),
        TC_Kanada(12),
        TC_Taiwan(13),
        TC_Indien(14),
        TC_Malaysia(15),
        TC_Thailand(16),
        TC_Indonesien(17),
        TC_Philippinen(18),
        TC_Vietnam(19),
        TC_Mexico(20),
        TC_Belgien(21),
        TC_China(22),
        TC_Hongkong(23),
        TC_Signalungueltig(0xFF);

        private static final Map<Integer, ETypeCountry > REVERSE_LOOKUP
                = new HashMap<Integer, ETypeCountry >(ETypeCountry.values().length);

        static {
            for (ETypeCountry type : ETypeCountry.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private ETypeCountry(int v) {
            mValue = v;
        }

        static ETypeCountry toEnum(Integer i) {
            ETypeCountry e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TC_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * There is no map and no toEnum, so only the constant-to-code direction is available.
     * ordinal() cannot stand in for the code: SSBP_Signalungueltig has ordinal 2 but code 3.
     */
    public enum EStatusSwitchBootPanel {
        SSBP_HKistgeschlossen(0),
        SSBP_HKistoffen(1),
        SSBP_Signalungueltig(3);

        int mValue;
        private EStatusSwitchBootPanel(int v) {
            mValue = v;
        }
    }

    /**
     * Only the constant-to-code direction is available. The codes 0 to 3 happen to match the
     * ordinals in declaration order.
     */
    public enum EContactBootLidPeriphery {
        CBLP_HKistgeschlossen(0),
        CBLP_HKistoffen(1),
        CBLP_HKistinVorraste(2),
        CBLP_Signalungueltig(3);

        int mValue;
        private EContactBootLidPeriphery(int v) {
            mValue = v;
        }
    }

    /**
     * Only the constant-to-code direction is available. The codes are 0, 1 and 3, so the third
     * constant's ordinal (2) differs from its code.
     */
    public enum ESwitchBeltBuckleR {
        SBBR_Gurtnichtangelegt(0),
        SBBR_Gurtangelegt(1),
        SBBR_Signalungueltig(3);

        int mValue;
        private ESwitchBeltBuckleR(int v) {
            mValue = v;
        }
    }

    /**
     * Declaration order is not code order. SBB_Gurtwegcodiert has code 2 but ordinal 3, and
     * SBB_Signalungueltig has code 3 but ordinal 2. values() returns them in declaration order, so
     * anything relying on position instead of mValue would swap these two.
     */
    public enum ESwitchBeltBuckle {
        SBB_Gurtnichtangelegt(0),
        SBB_Gurtangelegt(1),
        SBB_Signalungueltig(3),
        SBB_Gurtwegcodiert(2);

        int mValue;
        private ESwitchBeltBuckle(int v) {
            mValue = v;
        }
    }

    /**
     * Declaration order is not code order: SOPS_SitzmitKindersitzbelegt (code 1) is declared last.
     * The map is keyed by code, so order does not affect toEnum. Codes 2 and 5 have no constant.
     */
    public enum ESeatOccupancyPS {
        SOPS_Sitznichtbelegt(0),
        SOPS_Sitzbelegt(3),
        SOPS_Erkennungssystemnichtvorhanden(4),
        SOPS_WertInitialisierung(6),
        SOPS_Signalungueltig(7),
        SOPS_SitzmitKindersitzbelegt(1);

        private static final Map<Integer, ESeatOccupancyPS > REVERSE_LOOKUP
                = new HashMap<Integer, ESeatOccupancyPS >(ESeatOccupancyPS.values().length);

        static {
            for (ESeatOccupancyPS type : ESeatOccupancyPS.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private ESeatOccupancyPS(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(1) gives SOPS_SitzmitKindersitzbelegt, while toEnum(2) and toEnum(5)
         * give SOPS_Signalungueltig, the same as a real 7.
         */
        static ESeatOccupancyPS toEnum(Integer i) {
            ESeatOccupancyPS e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SOPS_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * Only the constant-to-code direction is available. The codes are 0, 1 and 3.
     */
    public enum EFluidLevelSpare {
        FLS_NichtAktiv(0),
        FLS_Aktiv(1),
        FLS_Signalungueltig(3);

        int mValue;
        private EFluidLevelSpare(int v) {
            mValue = v;
        }
    }

    /**
     * Codes 0 to 3 match the ordinals. SDSPS_Signalunplausibel (2) and SDSPS_Signalungueltig (3)
     * are separate constants with separate codes. There is no lookup from code to constant.
     */
    public enum EStatusDoorSwitchPS {
        SDSPS_Beifahrertueristgeschlossen(0),
        SDSPS_Beifahrertueristoffen(1),
        SDSPS_Signalunplausibel(2),
        SDSPS_Signalungueltig(3);

        int mValue;
        private EStatusDoorSwitchPS(int v) {
            mValue = v;
        }
    }

    /**
     * Same code layout as EStatusDoorSwitchPS, 0 to 3, with no reverse lookup.
     */
    public enum EDoorD {
        DD_FATistgeschlossen(0),
        DD_FATistoffen(1),
        DD_Signalunplausibel(2),
        DD_Signalungueltig(3);

        int mValue;
        private EDoorD(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1 and 15. The last constant's ordinal is 2, so ordinal() and code differ.
     */
    public enum ECrashStatus {
        CS_KeinCrash(0),
        CS_SehrleichterbissehrschwererCrash(1),
        CS_Signalungueltig(15);

        int mValue;
        private ECrashStatus(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EPDCStatus {
        PDCS_Reserviert(0),
        PDCS_PDCaktiv(1),
        PDCS_PDCnichtaktiv(2),
        PDCS_Signalungueltig(3);

        int mValue;
        private EPDCStatus(int v) {
            mValue = v;
        }
    }

    /**
     * The fallback is MSN_Reserved, which is also the real code 0. So an unknown code cannot be
     * told apart from a genuine 0. The keys are 0 to 5 and 128; codes 6 to 127 and anything above
     * 128 fall back.
     */
    public enum EMetricSystemNav {
        MSN_Reserved(0),
        MSN_Default(1),
        MSN_Metric(2),
        MSN_ImperialGB(3),
        MSN_ImperialUS(4),
        MSN_Reservedforfutureextensionsofthestandard(5),
        MSN_Reservedforproprietaryextensions(128);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EMetricSystemNav > REVERSE_LOOKUP
                = new HashMap<Integer, EMetricSystemNav >(EMetricSystemNav.values().length);

        static {
            for (EMetricSystemNav type : EMetricSystemNav.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private EMetricSystemNav(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(5) gives MSN_Reservedforfutureextensionsofthestandard, while toEnum(6)
         * and toEnum(0) both give MSN_Reserved.
         */
        static EMetricSystemNav toEnum(Integer i) {
            EMetricSystemNav e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return MSN_Reserved;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 5 with no gap. The fallback DT_don_tcare is the real code 0, so
     * toEnum(6) and toEnum(0) give the same constant.
     */
    public enum EDestinationType {
        DT_don_tcare(0),
        DT_Country(1),
        DT_City(2),
        DT_Street(3),
        DT_Point(4),
        DT_HouseNumber(5);

        private static final Map<Integer, EDestinationType > REVERSE_LOOKUP
                = new HashMap<Integer, EDestinationType >(EDestinationType.values().length);

        static {
            for (EDestinationType type : EDestinationType.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private EDestinationType(int v) {
            mValue = v;
        }

        static EDestinationType toEnum(Integer i) {
            EDestinationType e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return DT_don_tcare;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes 0 to 2 match the ordinals. There is no reverse lookup and no separate fallback
     * constant.
     */
    public enum EVideoLock {
        eVideoLockUnknown(0),
        eVideoEnabled(1),
        eVideoDisabled(2);

        int mValue;
        private EVideoLock(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 4 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum ETTSState {
        ttsUNDEFINED(0),
        ttsIDLE(1),
        ttsPAUSED(2),
        ttsACTIVE(3),
        ttsBUSY(4);

        int mValue;
        private ETTSState(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EVehicleSpeedRange {
        eVehicleSpeedRangeUnknown(0),
        eVehicleSpeedRangeStanding(1),
        eVehicleSpeedRangeDriving(2),
        eVehicleSpeedRangeInit(3);

        int mValue;
        private EVehicleSpeedRange(int v) {
            mValue = v;
        }
    }

    /**
     * The keys are 0, 1, 4 and 6. The fallback is the code-0 constant SI_SenderohneRDS, so codes
     * 2, 3 and 5 decode to the same constant as a real 0.
     */
    public enum ESendernameInfo {
        SI_SenderohneRDS(0),
        SI_ueberRDSempfangenerName(1),
        SI_vomKundengegebenerName(4),
        SI_HD_Name(6);

        private static final Map<Integer, ESendernameInfo > REVERSE_LOOKUP
                = new HashMap<Integer, ESendernameInfo >(ESendernameInfo.values().length);

        static {
            for (ESendernameInfo type : ESendernameInfo.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private ESendernameInfo(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(4) gives SI_vomKundengegebenerName, while toEnum(5) gives
         * SI_SenderohneRDS.
         */
        static ESendernameInfo toEnum(Integer i) {
            ESendernameInfo e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SI_SenderohneRDS;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 8 with no gap, so ordinal() equals the code. The fallback is the
     * code-0 constant HDC_NoHDStation, so toEnum(9) gives the same answer as toEnum(0).
     */
    public enum EHDChannel {
        HDC_NoHDStation(0),
        HDC_HDMPSAudio(1),
        HDC_HDSPSAudio2(2),
        HDC_HDSPSAudio3(3),
        HDC_HDSPSAudio4(4),
        HDC_HDSPSAudio5(5),
        HDC_HDSPSAudio6(6),
        HDC_HDSPSAudio7(7),
        HDC_HDSPSAudio8(8);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EHDChannel > REVERSE_LOOKUP
                = new HashMap<Integer, EHDChannel >(EHDChannel.values().length);

        static {
            for (EHDChannel type : EHDChannel.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;
        private EHDChannel(int v) {
            mValue = v;
        }

        static EHDChannel toEnum(Integer i) {
            EHDChannel e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return HDC_NoHDStation;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes 0 to 2 match the ordinals. There is no reverse lookup.
     */
    public enum EHDMode {
        HDM_NoHD(0),
        HDM_Hybrid(1),
        HDM_Alldigital(2);

        int mValue;
        private EHDMode(int v) {
            mValue = v;
        }
    }

    /**
     * AS_INVALID and AS_ENDMARKER both carry code 0; every other constant has a unique code from 1
     * to 81. That gives 83 constants but only 82 distinct keys.
     */
    public enum EAudioSource {
        AS_INVALID(0),
        AS_ENDMARKER(0),
        AS_Tuner(1),
        AS_DAB(2),
        AS_SDARS_INBOX(3),
        AS_CD_S_Stereo(4),
        AS_CD_C_Stereo(5),
        AS_DVD_S_Stereo(6),
        AS_DVD_S_MultiChannel(7),
        AS_DVD_C_Stereo(8),
        AS_DVD_C_MultiChannel(9),
        AS_MiniDisc(10),
        AS_TV(11),
        AS_Digital_TV_Stereo(12),
        AS_Digital_TV_MultiChannel(13),
        AS_TEL_Mono_Analog_IN(14),
        AS_Aux_IN_Stereo_HU(15),
        AS_Aux_IN_Stereo_RSE(16),
        AS_Aux_IN_Stereo_RSE_2(17),
        AS_NAVI(18),
        AS_MIC(19),
        AS_TEL_Call(20),
        AS_TEL_Ring(21),
        AS_Telematics(22),
        AS_SRS(23),
        AS_Jingle(24),
        AS_PDC(25),
        AS_HTML_Browser_ENT(26),
        AS_ES_HDD_1(27),
        AS_ES_HDD_2(28),
        AS_ES_HDD_3(29),
        AS_ES_USB_1(30),
        AS_ES_USB_2(31),
        AS_ES_USB_3(32),
        AS_ES_CD_Stereo(33),
        AS_ES_DVD_Stereo(34),
        AS_ES_DVD_MultiChannel(35),
        AS_RSE_DVD_Stereo(36),
        AS_RSE_DVD_MultiChannel(37),
        AS_HTML_Browser_IR(38),
        AS_MULF_ANALOG(39),
        AS_MULF_USB_1(40),
        AS_MULF_USB_2(41),
        AS_IPOD_ANALOG_1(42),
        AS_IPOD_ANALOG_2(43),
        AS_RSE_USB(44),
        AS_TEL_A2DP(45),
        AS_CE_MediaSource_1(46),
        AS_CE_MediaSource_2(47),
        AS_CE_MediaSource_3(48),
        AS_CE_MediaSource_4(49),
        AS_PersonalRadio_1(50),
        AS_PersonalRadio_2(51),
        AS_PersonalRadio_3(52),
        AS_MPEG_Audio_Front(53),
        AS_MPEG_Audio_Front_MultiChannel(54),
        AS_MPEG_Audio_Rear(55),
        AS_MPEG_Audio_Rear_MultiChannel(56),
        AS_A4A_Int_Mix_1(57),
        AS_A4A_Int_Abs_1(58),
        AS_A4A_Int_Mix_2(59),
        AS_A4A_Int_Abs_2(60),
        AS_A4A_Ent_MultiMedia_1(61),
        AS_A4A_MultiMedia_Already_Mixed_1(62),
        AS_A4A_Ent_MultiMedia_2(63),
        AS_A4A_MultiMedia_Already_Mixed_2(64),
        AS_A4A_Ent_Radio_1(65),
        AS_A4A_Radio_Already_Mixed_1(66),
        AS_A4A_Ent_Radio_2(67),
        AS_A4A_Radio_Already_Mixed_2(68),
        AS_CE_Already_Mixed_1(69),
        AS_CE_Already_Mixed_2(70),
        AS_TUI_Ent_1(71),
        AS_TUI_Ent_AlreadyMixed_1(72),
        AS_TUI_Ent_2(73),
        AS_TUI_Ent_AlreadyMixed_2(74),
        AS_SVS(75),
        AS_VoiceNotes_1(76),
        AS_VoiceNotes_2(77),
        AS_VoiceNotes_3(78),
        AS_MIC_Recorder(79),
        AS_VoiceNotes_Prompt(80),
        AS_MaximumValue(81);

        /**
         * The static block below puts constants in declaration order, and put replaces an entry
         * with the same key. So AS_ENDMARKER, declared after AS_INVALID, ends up as the value
         * under key 0.
         */
        private static final Map<Integer, EAudioSource> REVERSE_LOOKUP = new HashMap<>(
                EAudioSource.values().length);

        static {
            for (EAudioSource type : EAudioSource.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EAudioSource(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0) gives AS_ENDMARKER, not AS_INVALID. AS_INVALID comes back only for
         * null or for a code outside 0 to 81, such as 82. A check like == AS_INVALID therefore
         * never matches a decoded 0.
         */
        static EAudioSource toEnum(Integer i) {
            EAudioSource e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return AS_INVALID;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, and the fallback ES_Signalungueltig is the code-3
     * constant.
     */
    public enum EEngineStatus {
        ES_Motoraus(0),
        ES_Motorstartet(1),
        ES_Motorlaeuft(2),
        ES_Signalungueltig(3);

        private static final Map<Integer, EEngineStatus> REVERSE_LOOKUP = new HashMap<>(
                EEngineStatus.values().length);

        static {
            for (EEngineStatus type : EEngineStatus.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EEngineStatus(int v) {
            mValue = v;
        }

        static EEngineStatus toEnum(Integer i) {
            EEngineStatus e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return ES_Signalungueltig;
            } else {
                return e;
            }
        }

    }
    /**
     * The keys are 3, 7 and 11 to 15. So 0 to 2, 4 to 6 and 8 to 10 all decode to
     * CP_Signalungueltig (15). The lowest code, 3, belongs to the first-declared constant, so
     * ordinal and code never line up.
     */
    public enum EClassPerformance {
        CP_KleineLeistungsklasse(0x03),
        CP_TopLeistungsklasse(0x07),
        CP_SuperTopLeistungsklasse(0x0B),
        CP_UntereLeistungsklasse(0x0C),
        CP_MittlereLeistungsklasse(0x0D),
        CP_ObereLeistungsklasse(0x0E),
        CP_Signalungueltig(0x0F);

        private static final Map<Integer, EClassPerformance> REVERSE_LOOKUP = new HashMap<>(
                EClassPerformance.values().length);

        static {
            for (EClassPerformance type : EClassPerformance.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EClassPerformance(int v) {
            mValue = v;
        }

        static EClassPerformance toEnum(Integer i) {
            EClassPerformance e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return CP_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The keys are 0 to 4 and 0x0F. Codes 5 to 14 decode to TG_Signalungueltig.
     */
    public enum ETypeGearbox {
        TG_Handschaltung(0),
        TG_Automatik(1),
        TG_Steptronik(2),
        TG_SequentiellesSchaltgetriebe(3),
        TG_Doppelkupplungsgetriebe(4),
        TG_Signalungueltig(0x0F);

        private static final Map<Integer, ETypeGearbox> REVERSE_LOOKUP = new HashMap<>(
                ETypeGearbox.values().length);

        static {
            for (ETypeGearbox type : ETypeGearbox.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private ETypeGearbox(int v) {
            mValue = v;
        }

        static ETypeGearbox toEnum(Integer i) {
            ETypeGearbox e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TG_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The keys are 0, 4 to 7 and 0x0F. Codes 1 to 3 and 8 to 14 decode to TE_Signalungueltig.
     */
    public enum ETypeEngine {
        TE_KeineAngabeueberdenMotor(0),
        TE_BenzinDirekteinspritzung(4),
        TE_Benzinkonventionell(0x05),
        TE_DieselDirekteinspritzung(0x06),
        TE_Dieselkonventionell(0x07),
        TE_Signalungueltig(0x0F);

        private static final Map<Integer, ETypeEngine> REVERSE_LOOKUP = new HashMap<>(
                ETypeEngine.values().length);

        static {
            for (ETypeEngine type : ETypeEngine.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private ETypeEngine(int v) {
            mValue = v;
        }

        static ETypeEngine toEnum(Integer i) {
            ETypeEngine e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TE_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 4, 5, 6, 8, 10, 12 and 0x0F. Numbers in between, for example toEnum(7) or
     * toEnum(9), give QC_Signalungueltig.
     */
    public enum EQuantityCylinder {
        QC_4Zylinder(4),
        QC_5Zylinder(5),
        QC_6Zylinder(6),
        QC_8Zylinder(8),
        QC_10Zylinder(10),
        QC_12Zylinder(12),
        QC_Signalungueltig(0x0F);

        private static final Map<Integer, EQuantityCylinder> REVERSE_LOOKUP = new HashMap<>(
                EQuantityCylinder.values().length);

        static {
            for (EQuantityCylinder type : EQuantityCylinder.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EQuantityCylinder(int v) {
            mValue = v;
        }

        static EQuantityCylinder toEnum(Integer i) {
            EQuantityCylinder e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return QC_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The keys are 0, 4 to 8 and 0x0F. Codes 1 to 3 and 9 to 14 decode to QG_Signalungueltig.
     */
    public enum EQuantityGear {
        QG_Stufenlos(0),
        QG_4Gaenge(4),
        QG_5Gaenge(5),
        QG_6Gaenge(6),
        QG_7Gaenge(7),
        QG_8Gaenge(8),
        QG_Signalungueltig(0x0F);

        private static final Map<Integer, EQuantityGear> REVERSE_LOOKUP = new HashMap<>(
                EQuantityGear.values().length);

        static {
            for (EQuantityGear type : EQuantityGear.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EQuantityGear(int v) {
            mValue = v;
        }

        static EQuantityGear toEnum(Integer i) {
            EQuantityGear e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return QG_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum ESteeringWheelAngleError {
        SWAE_InOrdnung(0),
        SWAE_Lenkradwinkelverifizierung(1),
        SWAE_LWS_Signalfehlerhaft(2),
        SWAE_Signalungueltig(3);

        int mValue;

        private ESteeringWheelAngleError(int v) {
            mValue = v;
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, and the fallback DTCI_Signalungueltig is the code-3
     * constant.
     */
    public enum EDisplayToChangeIndicator {
        DTCI_Anzeigeaus(0),
        DTCI_Runterschalthinweis(1),
        DTCI_Hochschalthinweis(2),
        DTCI_Signalungueltig(3);

        private static final Map<Integer, EDisplayToChangeIndicator> REVERSE_LOOKUP = new HashMap<>(
                EDisplayToChangeIndicator.values().length);

        static {
            for (EDisplayToChangeIndicator type : EDisplayToChangeIndicator.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EDisplayToChangeIndicator(int v) {
            mValue = v;
        }

        static EDisplayToChangeIndicator toEnum(Integer i) {
            EDisplayToChangeIndicator e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return DTCI_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The keys are 0x00 to 0x04, 0x08, 0x0C, 0x10, 0x20, 0x30 and 0x7F. The lookup is an exact
     * match, so numbers such as 0x05 or 0x11 decode to PB_Signalungueltig rather than being split
     * into parts.
     */
    public enum EParkingBrake2 {
        PB_Bremsensymbol_AUS(0x00),
        PB_Bremsensymbol_Gelb(0x01),
        PB_Bremsensymbol_Rot(0x02),
        PB_Bremsensymbol_Gruen(0x03),
        PB_PARK_Gelb(0x04),
        PB_PARK_Rot(0x08),
        PB_PARK_Gruen(0x0C),
        PB_AutoP_Gelb(0x10),
        PB_AutoP_Rot(0x20),
        PB_AutoP_Gruen(0x30),
        PB_Signalungueltig(0x7F);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EParkingBrake2> REVERSE_LOOKUP =
                new HashMap<Integer, EParkingBrake2>(EParkingBrake2.values().length);

        static {
            for (EParkingBrake2 type : EParkingBrake2.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EParkingBrake2(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0x0C), which is 12, gives PB_PARK_Gruen. toEnum(0x14), which is 20, is
         * not a key and gives PB_Signalungueltig.
         */
        static EParkingBrake2 toEnum(Integer i) {
            EParkingBrake2 e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return PB_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes 0 to 3 match the ordinals. There is no reverse lookup.
     */
    public enum EContactHandBrake {
        CHB_nichtcodiert(0),
        CHB_Handbremsegeloest(1),
        CHB_Handbremseangezogen(2),
        CHB_Signalungueltig(3);

        int mValue;

        private EContactHandBrake(int v) {
            mValue = v;
        }
    }


    /**
     * The keys are 0 to 9 and 0x0F. Codes 10 to 14 decode to VM_Signalungueltig.
     */
    public enum EVehicleMode {
        VM_Initialisierung(0),
        VM_Tractionmodus(1),
        VM_Komfortmodus(2),
        VM_Basismodus(3),
        VM_Sportmodus(4),
        VM_Sportmodusplus(5),
        VM_Racemodus(6),
        VM_Ecopro(7),
        VM_Ecoproplus(8),
        VM_Komfortmoduserweitert(9),
        VM_Signalungueltig(0x0F);

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EVehicleMode> REVERSE_LOOKUP =
                new HashMap<Integer, EVehicleMode>(EVehicleMode.values().length);

        static {
            for (EVehicleMode type : EVehicleMode.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EVehicleMode(int v) {
            mValue = v;
        }

        static EVehicleMode toEnum(Integer i) {
            EVehicleMode e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return VM_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EClampR {
        CR_KlemmeRAUS(0),
        CR_KlemmeREIN(1),
        CR_Reserviert(2),
        CR_Signalungueltig(3);

        int mValue;

        private EClampR(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. Its constants use the C1_ prefix, while EClamp15 uses
     * C_.
     */
    public enum EClamp50 {
        C1_Klemme50AUS(0),
        C1_Klemme50EIN(1),
        C1_Anlassstart_Wunsch_Anlassernochnichtfreigegeben(2),
        C1_Signalungueltig(3);

        int mValue;

        private EClamp50(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EClamp15 {
        C_Klemme15AUS(0),
        C_Klemme15EIN(1),
        C_Reserviert(2),
        C_Signalungueltig(3);

        int mValue;

        private EClamp15(int v) {
            mValue = v;
        }
    }

    /**
     * Same codes as EDrivingKeyNumber (0 to 3, 10, 0x0E, 0x0F), but this enum offers no lookup
     * from code to constant.
     */
    public enum ENoKeyPersonalisation {
        NKP_Schluesselnummer0(0),
        NKP_Schluesselnummer1(1),
        NKP_Schluesselnummer2(2),
        NKP_Schluesselnummer3(3),
        NKP_1_unpersonalisierterBereich_Portierungsbereich(10),
        NKP_Defaultbereich(0x0E),
        NKP_Signalungueltig(0x0F);

        int mValue;

        private ENoKeyPersonalisation(int v) {
            mValue = v;
        }
    }

    /**
     * Code 4 has no constant: GB_P is 3 and GB_1 is 5. So from GB_1 onward each ordinal is one
     * less than its code (GB_1 has ordinal 4, GB_9 has ordinal 12).
     */
    public enum EGearBox {
        GB_Initialisierung(0),
        GB_N(1),
        GB_R(2),
        GB_P(3),
        GB_1(5),
        GB_2(6),
        GB_3(7),
        GB_4(8),
        GB_5(9),
        GB_6(10),
        GB_7(11),
        GB_8(12),
        GB_9(13),
        GB_Signalungueltig(0x0F);

        private static final Map<Integer, EGearBox> REVERSE_LOOKUP =
                new HashMap<Integer, EGearBox>(EGearBox.values().length);

        static {
            for (EGearBox type : EGearBox.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EGearBox(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(5) gives GB_1, toEnum(4) gives GB_Signalungueltig, and toEnum(14) also
         * gives GB_Signalungueltig.
         */
        static EGearBox toEnum(Integer i) {
            EGearBox e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return GB_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes run from 0 to 18 with no gap, then the fallback 0x3F (63); everything from 19 to
     * 62 decodes to ECOT_Signalungueltig. One constant name contains the non-ASCII letter ß, so
     * the source must be compiled with a matching encoding such as UTF-8.
     */
    public enum EECOTip {
        ECOT_KeinTipp(0),
        ECOT_Langsamerbeschleunigen(1),
        ECOT_Geschwindigkeitreduzieren(2),
        ECOT_VorrausschauenderBremsen(3),
        ECOT_EmpfohlenenGangwaehlen(4),
        ECOT_GangwahlschalterinD_Modebewegen(5),
        ECOT_ImStandLeerlaufeinlegenKupplungschliessen(6),
        ECOT_ImStandBremsebetaetigen(7),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung(8),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitkm_h(9),
        ECOT_VomGasgehenwegenGeschwindigkeitsbegrenzung_Einheitmph(10),
        ECOT_VomGasgehenwegenStraßenverlauf(11),
        ECOT_VomGasgehenwegenKreisverkehr(12),
        ECOT_VomGasgehenwegenKreisverkehr_Linksverkehr(13),
        ECOT_VomGasgehenwegenKreisverkehr_Rechtsverkehr(14),
        ECOT_VomGasgehenwegenAbbiegemoeglichkeit(15),
        ECOT_InfotafelbeiAktivierungECO_TippsinMMI(16),
        ECOT_FensterschliessenwegenhoheGeschwindigkeit(17),
        ECOT_FensterschliessenwegenKlimaanlagean(18),
        ECOT_Signalungueltig(0x3F);

        private static final Map<Integer, EECOTip> REVERSE_LOOKUP =
                new HashMap<Integer, EECOTip>(EECOTip.values().length);

        static {
            for (EECOTip type : EECOTip.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EECOTip(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(11) gives ECOT_VomGasgehenwegenStraßenverlauf, while toEnum(19) gives
         * ECOT_Signalungueltig.
         */
        static EECOTip toEnum(Integer i) {
            EECOTip e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return ECOT_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes are 0, 1 and 3. Only the constant-to-code direction is available.
     */
    public enum EStatusSwitchClutch {
        SSC_Kupplungnichtbetaetigt(0),
        SSC_Kupplungbetaetigt(1),
        SSC_Signalungueltig_Kupplungnichtvorhanden(3);

        int mValue;

        private EStatusSwitchClutch(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1, 2 and 7. Only the constant-to-code direction is available.
     */
    public enum EStatusContactBrakepedalDME {
        SCBDM_Bremsenichtbetaetigt(0),
        SCBDM_Bremslichtschalterbetaetigt(1),
        SCBDM_Bremslichttestschalterbetaetigt(2),
        SCBDM_Signalungueltig(7);

        int mValue;

        private EStatusContactBrakepedalDME(int v) {
            mValue = v;
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, and USBC_Default (0) is a real key separate from the
     * fallback 3.
     */
    public enum EUnitSpeedBC {
        USBC_Default(0),
        USBC_km_h_km(1),
        USBC_mph_mls(2),
        USBC_Signalungueltig(3);

        private static final Map<Integer, EUnitSpeedBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitSpeedBC>(EUnitSpeedBC.values().length);

        static {
            for (EUnitSpeedBC type : EUnitSpeedBC.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EUnitSpeedBC(int v) {
            mValue = v;
        }

        static EUnitSpeedBC toEnum(Integer i) {
            EUnitSpeedBC e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return USBC_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The keys are 0 to 4 and 7. Codes 5 and 6 decode to UCBC_Signalungueltig.
     */
    public enum EUnitConsumptionBC {
        UCBC_Default(0),
        UCBC_Verbrauchinl_100km(1),
        UCBC_VerbrauchinmpgUK(2),
        UCBC_VerbrauchinmpgUS(3),
        UCBC_Verbrauchinkm_l(4),
        UCBC_Signalungueltig(7);

        private static final Map<Integer, EUnitConsumptionBC> REVERSE_LOOKUP =
                new HashMap<Integer, EUnitConsumptionBC>(EUnitConsumptionBC.values().length);

        static {
            for (EUnitConsumptionBC type : EUnitConsumptionBC.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EUnitConsumptionBC(int v) {
            mValue = v;
        }

        static EUnitConsumptionBC toEnum(Integer i) {
            EUnitConsumptionBC e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return UCBC_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The keys are 0 to 3, 0x08, 0x10, 0x40, 0x80 and 0xFF. The lookup is an exact match, so a
     * number such as 0x18 or 0x20 is not a key and decodes to OWS_Signalungueltig.
     */
    public enum EOperationWiperSwitch {
        OWS_KeineAktion(0),
        OWS_Intervall_Automatik(1),
        OWS_Stufe1(2),
        OWS_Stufe2(3),
        OWS_Tippwischen(0x08),
        OWS_Frontwaschen(0x10),
        OWS_Heckwischen(0x40),
        OWS_Heckwaschen(0x80),
        OWS_Signalungueltig(0xFF);

        private static final Map<Integer, EOperationWiperSwitch> REVERSE_LOOKUP =
                new HashMap<Integer, EOperationWiperSwitch>(EOperationWiperSwitch.values().length);

        static {
            for (EOperationWiperSwitch type : EOperationWiperSwitch.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EOperationWiperSwitch(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0x40), which is 64, gives OWS_Heckwischen, and toEnum(0x18), which is
         * 24, gives OWS_Signalungueltig.
         */
        static EOperationWiperSwitch toEnum(Integer i) {
            EOperationWiperSwitch e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return OWS_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. There is no reverse lookup.
     */
    public enum EStatusPositionWindowRegulatorD {
        SPWRD_Fenstergeschlossen(0),
        SPWRD_Zwischenstellung(1),
        SPWRD_Fensteroffen(2),
        SPWRD_Signalungueltig(3);

        int mValue;

        private EStatusPositionWindowRegulatorD(int v) {
            mValue = v;
        }
    }

    /**
     * The keys are 0 to 3 and 7. Codes 4 to 6 decode to SID_Signalungueltig.
     */
    public enum EStatusIndicateDirection {
        SID_BeideBlinkerAUS(0),
        SID_BlinkerlinksEIN(1),
        SID_BlinkerrechtsEIN(2),
        SID_BeideBlinkerEIN(3),
        SID_Signalungueltig(7);

        private static final Map<Integer, EStatusIndicateDirection> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusIndicateDirection>(EStatusIndicateDirection.values().length);

        static {
            for (EStatusIndicateDirection type : EStatusIndicateDirection.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EStatusIndicateDirection(int v) {
            mValue = v;
        }

        static EStatusIndicateDirection toEnum(Integer i) {
            EStatusIndicateDirection e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SID_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 3 with no gap, and SPS_Signalungueltig is both the code-3 constant
     * and the fallback.
     */
    public enum EStatusPositionSunroof {
        SPS_SHDnichtgeoeffnet(0),
        SPS_Zwischenstellung(1),
        SPS_SHDoffen(2),
        SPS_Signalungueltig(3);

        private static final Map<Integer, EStatusPositionSunroof> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusPositionSunroof>(EStatusPositionSunroof.values().length);

        static {
            for (EStatusPositionSunroof type : EStatusPositionSunroof.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EStatusPositionSunroof(int v) {
            mValue = v;
        }

        static EStatusPositionSunroof toEnum(Integer i) {
            EStatusPositionSunroof e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SPS_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The first constant carries code 131, so declaration order and ordinal have nothing to do
     * with the codes. The keys are 0, 1, 2, 4, 6, 8, 9, 12, 14, 18, 26, 30, 131 and 0xff.
     */
    public enum EStatusDriveVehicle {
        SDV_Initialisierung(131),
        SDV_VerbrennungsmotorstehtdurchFahrerwunsch(0),
        SDV_VerbrennungsmotorstehtdurchMSA_Anforderung(8),
        SDV_StartankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(4),
        SDV_StartankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(12),
        SDV_VerbrennungsmotorstartetdurchFahrerwunsch(1),
        SDV_VerbrennungsmotorstartetdurchMSA_Anforderung(9),
        SDV_Verbrennungsmotorlaeuft(2),
        SDV_StopankuendigungdesVerbrennungsmotorsdurchFahrerwunsch(6),
        SDV_StoppankuendigungdesVerbrennungsmotorsdurchMSA_Anforderung(14),
        SDV_VerbrennungsmotorimAuslaufdurchFahrerwunsch(18),
        SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung(26),
        SDV_VerbrennungsmotorimAuslaufmitStartankuendigungdurchMSA_Anforderung(30),
        SDV_Signalungueltig(0xff);

        private static final Map<Integer, EStatusDriveVehicle> REVERSE_LOOKUP =
                new HashMap<Integer, EStatusDriveVehicle>(EStatusDriveVehicle.values().length);

        static {
            for (EStatusDriveVehicle type : EStatusDriveVehicle.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EStatusDriveVehicle(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(131) gives SDV_Initialisierung, and toEnum(26) gives
         * SDV_VerbrennungsmotorimAuslaufdurchMSA_Anforderung. toEnum(3) is not a key and gives
         * SDV_Signalungueltig.
         */
        static EStatusDriveVehicle toEnum(Integer i) {
            EStatusDriveVehicle e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SDV_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EStatusMSAFunction {
        SMSAF_MSAdeaktiviert(0),
        SMSAF_MSAaktiviert_jedochkeinMSAMotorstopaktiv(1),
        SMSAF_MSAaktiviertundMSAMotorstopaktiv(2),
        SMSAF_Signalungueltig(3);

        int mValue;

        private EStatusMSAFunction(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1 and 3. There is no reverse lookup.
     */
    public enum ELEDPushButtonMSA {
        LEDPB_LEDistan(0),
        LEDPB_LEDistaus(1),
        LEDPB_Signalungueltig(3);

        int mValue;

        private ELEDPushButtonMSA(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1 and 0x0F. Only the constant-to-code direction is available.
     */
    public enum ERunningLight {
        RL_deaktiviert(0),
        RL_aktiviert(1),
        RL_Signalungueltig(0x0F);

        int mValue;

        private ERunningLight(int v) {
            mValue = v;
        }

    }

    /**
     * Only two constants, codes 0 and 1, with no fallback constant and no reverse lookup.
     */
    public enum EBeam {
        B_AUS(0),
        B_EIN(1);

        int mValue;

        private EBeam(int v) {
            mValue = v;
        }

    }

    /**
     * The codes are 0, 1 and 3. Only the constant-to-code direction is available.
     */
    public enum EControlHeatingRearScreen {
        CHRS_Heckscheibenheizungausschalten(0),
        CHRS_Heckscheibenheizungeinschalten(1),
        CHRS_Signalungueltig(3);

        int mValue;

        private EControlHeatingRearScreen(int v) {
            mValue = v;
        }

    }

    /**
     * The codes are 0, 1 and 3. There is no reverse lookup.
     */
    public enum EStatusWindscreenHeater {
        SWH_AUS(0),
        SWH_EIN(1),
        SWH_Signalungueltig(3);

        int mValue;

        private EStatusWindscreenHeater(int v) {
            mValue = v;
        }
    }

    /**
     * The codes range from 0 up to 0x3FF. The lookup is an exact match, so a number that is not
     * listed, such as 0x82, decodes to SSCLC_Signalungueltig rather than to SSCLC_DCCaktiv.
     */
    public enum EStatusSpeedClosedLoopControlCruiseControl {
        SSCLC_AUS(0),
        SSCLC_Inaktiv(1),
        SSCLC_Aktiv(2),
        SSCLC_DCCaktiv(0x80),
        SSCLC_HDCaktiv(0x100),
        SSCLC_ACCaktiv(0x180),
        SSCLC_ACCSnGaktiv(0x200),
        SSCLC_SLDaktiv(0x280),
        SSCLC_EDPaktiv(0x300),
        SSCLC_ACCSnGACCModus(0x40),
        SSCLC_Objekterfasst(0x20),
        SSCLC_Anfahrhinweis(0x10),
        SSCLC_Fahrpedalgetreten(0x08),
        SSCLC_HDCRegelungaktiv(0x04),
        SSCLC_Signalungueltig(0x3FF);

        /**
         * The map uses the diamond form; the key and value types come from the declared Map type.
         */
        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, EStatusSpeedClosedLoopControlCruiseControl>
                REVERSE_LOOKUP = new HashMap<>(EStatusSpeedClosedLoopControlCruiseControl.values().length);

        static {
            for (EStatusSpeedClosedLoopControlCruiseControl type :
                    EStatusSpeedClosedLoopControlCruiseControl.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EStatusSpeedClosedLoopControlCruiseControl(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(0x180), which is 384, gives SSCLC_ACCaktiv. toEnum(0x82) gives
         * SSCLC_Signalungueltig, the same as a real 0x3FF.
         */
        static EStatusSpeedClosedLoopControlCruiseControl toEnum(Integer i) {
            EStatusSpeedClosedLoopControlCruiseControl e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return SSCLC_Signalungueltig;
            } else {
                return e;
            }
        }
    }

    /**
     * The codes run from 0 to 8 with no gap, plus 0x0F. PFC_ is the real key 7, and 9 to 14 decode
     * to PFC_Signalungueltig.
     */
    public enum EPositionFoldingtopCabrio {
        PFC_Komplettgeschlossenundverriegelt(0),
        PFC_Zwischenstellung(1),
        PFC_Komplettgeoeffnetundverriegelt(2),
        PFC_Beladeposition(3),
        PFC_Hardtopaufgesetzt(4),
        PFC_Komplettgeschlossen(5),
        PFC_Komplettgeoeffnet(6),
        PFC_(7),
        PFC_Notverriegelungdurchgefuehrt(8),
        PFC_Signalungueltig(0x0F);
        private static final Map<Integer, EPositionFoldingtopCabrio> REVERSE_LOOKUP =
                new HashMap<>(EPositionFoldingtopCabrio.values().length);

        static {
            for (EPositionFoldingtopCabrio type : EPositionFoldingtopCabrio.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private EPositionFoldingtopCabrio(int v) {
            mValue = v;
        }

        static EPositionFoldingtopCabrio toEnum(Integer i) {
            EPositionFoldingtopCabrio e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return PFC_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes run from 0 to 6 with no gap. The fallback is the code-0 constant TNT_unknown, so
     * toEnum(7) gives the same answer as toEnum(0).
     */
    public enum ETelNumberType {
        TNT_unknown(0),
        TNT_other(1),
        TNT_work(2),
        TNT_home(3),
        TNT_mobil(4),
        TNT_pager(5),
        TNT_fax(6);

        private static final Map<Integer, ETelNumberType> REVERSE_LOOKUP = new HashMap<>(
                ETelNumberType.values().length);

        static {
            for (ETelNumberType type : ETelNumberType.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        int mValue;

        private ETelNumberType(int v) {
            mValue = v;
        }

        static ETelNumberType toEnum(Integer i) {
            ETelNumberType e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return TNT_unknown;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes are 0 to 3 and 0x0F. Only the constant-to-code direction is available.
     */
    public enum ESeatHeating {
        SH_Stufe0(0),
        SH_Stufe1(1),
        SH_Stufe2(2),
        SH_Stufe3(3),
        SH_Signalungueltig(0x0F);

        int mValue;

        private ESeatHeating(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1 and 3. There is no reverse lookup.
     */
    public enum EResidualHeat {
        RH_RestwaermeAUS(0),
        RH_RestwaermeEIN(1),
        RH_Signalungueltig(3);

        int mValue;

        private EResidualHeat(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals. Only the constant-to-code direction is available.
     */
    public enum EVentilationOnOff {
        VOO_GeblaeseautomatikAUS(0),
        VOO_GeblaeseautomatikEIN(1),
        VOO_Reserviert(2),
        VOO_Signalungueltig(3);

        int mValue;

        private EVentilationOnOff(int v) {
            mValue = v;
        }

    }

    /**
     * The codes are 0 to 8, 16 to 19, 0x15 (21), 0x20 (32), 0x28 to 0x2B (40 to 43) and 0x3f (63);
     * 20 is skipped. There is no lookup from code to constant.
     */
    public enum EAirDistributionProgram {
        ADP_Default(0),
        ADP_Unten(1),
        ADP_Mitte(2),
        ADP_Mitte_Unten(3),
        ADP_Oben(4),
        ADP_Oben_Unten(5),
        ADP_Oben_Mitte(6),
        ADP_Oben_Mitte_Unten(7),
        ADP_AUTO(8),
        ADP_INDIVIDUAL(16),
        ADP_FLOOR(17),
        ADP_VENT(18),
        ADP_BI_LEVEL(19),
        ADP_HEAT(0x15),
        ADP_ManuellerMode(0x20),
        ADP_Sonderprogramm(0x28),
        ADP_Max_AC(0x29),
        ADP_Defrost(0x2A),
        ADP_OFF(0x2B),
        ADP_Signalungueltig(0x3f);

        int mValue;

        private EAirDistributionProgram(int v) {
            mValue = v;
        }

    }

    /**
     * The codes are 0, 1 and 3. Only the constant-to-code direction is available.
     */
    public enum EDefrost {
        D_DefrostAUS(0),
        D_DefrostEIN(1),
        D_Signalungueltig(3);

        int mValue;

        private EDefrost(int v) {
            mValue = v;
        }
    }

    /**
     * The codes 0 to 3 match the ordinals, and the fallback AUCF_Signalungueltig is the code-3
     * constant.
     */
    public enum EAUCFront {
        AUCF_AUCausschalten_Umluft_AUCaus(0),
        AUCF_AUCeinschalten_AUCein(1),
        AUCF__Umluftein(2),
        AUCF_Signalungueltig(3);

        private static final Map<Integer, EAUCFront> REVERSE_LOOKUP =
                new HashMap<>(EAUCFront.values().length);

        static {
            for (EAUCFront type : EAUCFront.values()) {
                REVERSE_LOOKUP.put(type.mValue, type);
            }
        }

        /**
         * Final here, so the code cannot change after construction; that keeps it in step with the
         * map built from it.
         */
        final int mValue;

        private EAUCFront(int v) {
            mValue = v;
        }

        /**
         * Example: toEnum(2) gives AUCF__Umluftein, and toEnum(4) gives AUCF_Signalungueltig.
         */
        static EAUCFront toEnum(Integer i) {
            EAUCFront e = REVERSE_LOOKUP.get(i);
            if (null == e) {
                return AUCF_Signalungueltig;
            } else {
                return e;
            }
        }

    }

    /**
     * The codes are 0, 1 and 3. There is no reverse lookup.
     */
    public enum EMaxCooling {
        MC_MAXACAUS(0),
        MC_MAXACEIN(1),
        MC_Signalungueltig(3);

        int mValue;

        private EMaxCooling(int v) {
            mValue = v;
        }
    }

    /**
     * The codes are 0, 1 and 3. Only the constant-to-code direction is available.
     */
    public enum EACFront {
        ACF_Klimakompressorausschalten_Aus(0),
        ACF_Klimakompressoreinschalten_Ein(1),
        ACF_Signalungueltig(3);

        int mValue;

        private EACFront(int v) {
            mValue = v;
        }
    }

}
