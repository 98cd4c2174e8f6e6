package com.sysalio.connected.socialsettings.model;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.socialsettings.R;

/**
 * This enum encapsulates the SOCIALVariable IDs and their corresponding R.string.* ids.
 */
public enum CdsVariableEnum {

    /**
     * Arguments in order: CDS id, name, heading, limitation and description resource ids, required
     * brand, value type. Heading comes before limitation here, while the fields are assigned in a
     * different order.
     */
    TankRange(        71, R.string.aS, R.string.aD, R.string.ao, R.string.Z,  CarBrand.ALL, int.class),
    TempOut(        78, R.string.aT, R.string.aE, R.string.ap, R.string.aa, CarBrand.ALL, double.class),
    /**
     * Track, Artist and Album share CDS id 54, and Destination, City and Street share 60. A lookup
     * by CDS id alone cannot tell these entries apart.
     */
    Track(        54, R.string.aV, R.string.aG, R.string.ar, R.string.ac, CarBrand.ALL, String.class),
    Artist(        54, R.string.aJ, R.string.au, R.string.af, R.string.Q,  CarBrand.ALL, String.class),
    Album(        54, R.string.aH, R.string.as, R.string.ad, R.string.O,  CarBrand.ALL, String.class),
    Destination(    60, R.string.aN, R.string.ay, R.string.aj, R.string.U,  CarBrand.ALL, String.class),
    /**
     * DistToDest and ArrivalTime share CDS id 65 but carry different value types, double and int.
     */
    DistToDest(        65, R.string.aO, R.string.az, R.string.ak, R.string.V,  CarBrand.ALL, double.class),
    ArrivalTime(    65, R.string.aI, R.string.at, R.string.ae, R.string.P,  CarBrand.ALL, int.class),
    LastCaller(        11, R.string.aP, R.string.aA, R.string.al, R.string.W,  CarBrand.ALL, String.class),
    City(        60, R.string.aM, R.string.ax, R.string.ai, R.string.T,  CarBrand.BMW, String.class),
    Street(            60, R.string.aR, R.string.aC, R.string.an, R.string.Y,  CarBrand.BMW, String.class),;

    private final int mCdsId;
    private final int mRIdentifierVarName;
    private final int mRIdentifierVarDescription;
    private final int mRIdentifierVarLimitation;
    private final CarBrand mCarBrand;
    private final Class<?> mValueType;
    private final int mRIdentifierVarHeading;

    /**
     * Constructs a new SOCIALVariable instance
     *
     * @param cdsId the CDS ID of the variable
     * @param nameId the resource id of the *local* variable name
     * @param headingId the resource id of the *local* heading for the variable
     * @param limitationId the resource id of the *local* variable limitation
     * @param descriptionId the resource id of the *local* variable description
     * @param carBrand the required car brand for the variable
     * @param valueType the class of the variable type
     */
    CdsVariableEnum(final int cdsId, final int nameId, final int headingId, final int limitationId,
            final int descriptionId, final CarBrand carBrand, final Class<?> valueType) {
        mCdsId = cdsId;
        mRIdentifierVarName = nameId;
        mRIdentifierVarDescription = descriptionId;
        mRIdentifierVarLimitation = limitationId;
        mCarBrand = carBrand;
        mValueType = valueType;
        mRIdentifierVarHeading = headingId;
    }

    /**
     * @return the required car brand
     */
    public CarBrand getCarBrand() {
        return mCarBrand;
    }

    /**
     * @return the CDS id of the variable
     */
    public int getCdsId() {
        return mCdsId;
    }

    /**
     * @return the mRIdentifierVarDescription
     */
    public int getRIdentifierVarDescription() {
        return mRIdentifierVarDescription;
    }

    /**
     * @return the mRIdentifierVarHeading
     */
    public int getRIdentifierVarHeading() {
        return mRIdentifierVarHeading;
    }

    /**
     * @return the mRIdentifierVarLimitation
     */
    public int getRIdentifierVarLimitation() {
        return mRIdentifierVarLimitation;
    }

    /**
     * @return the mRIdentifierVarName
     */
    public int getRIdentifierVarName() {
        return mRIdentifierVarName;
    }

    /**
     * @return the value type
     */
    public Class<?> getValueType() {
        return mValueType;
    }

    /**
     * @return the variable short cut as String
     */
    public String getVariableShortcut() {
        // The shortcut is the constant name itself, so renaming a constant changes the shortcut
        // string.
        return name();
    }
}
