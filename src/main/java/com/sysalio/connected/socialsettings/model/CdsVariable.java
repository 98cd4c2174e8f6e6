package com.sysalio.connected.socialsettings.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A model class holding a CDS variable together with the resource ids used to display it.
 * 
 */
public class CdsVariable extends BaseSocialSettingsModel implements
        Parcelable {
    private static final long serialVersionUID = -631458297878602266L;
    private final Integer mCdsId;
    private final int mDescriptionId;
    private final int mHeadingId;
    private final String mName;
    private final int mPrerequisitesId;
    private final String mShortCut;
    /**
     * The current value is not parceled, so a CdsVariable rebuilt from a parcel has a null value.
     */
    private Object mValue;
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<CdsVariable> CREATOR = new Parcelable.Creator() {
        public CdsVariable createFromParcel(Parcel pc) {
            return new CdsVariable(pc);
        }

        public CdsVariable[] newArray(int size) {
            return new CdsVariable[size];
        }
    };

    /**
     * Reads the fields in the exact order writeToParcel writes them: cdsId, name, shortCut,
     * descriptionId, prerequisitesId, headingId. Changing one side without the other shifts every
     * field after it.
     */
    public CdsVariable(Parcel source) {
        this(source.readInt(), source.readString(), source.readString(), source
                .readInt(), source.readInt(), source.readInt());
    }

    /**
     * This class encapsulates the necessary information of a CDS id. Certain fields
     * are obtained by getting the resource id from the
     * {@link com.sysalio.connected.socialsettings.model.CdsVariableEnum} enum and referring to the
     * R class of localized strings.
     * 
     * @param cdsId
     *            The corresponding CDS ID.
     * @param name
     *            The CDS name of the variable.
     * @param shortCut
     *            The shortcut of the variable.
     * @param descriptionId
     *            The resource id of the localized description string of the variable
     * @param prerequisitesId
     *            The resource id of the localized description string of any prerequisites to the
     *            variable
     * @param headingId
     *            The resource id of the localized heading string of the variable
     */

    public CdsVariable(Integer cdsId, String name, String shortCut,
            int descriptionId, int prerequisitesId, int headingId) {
        // Every variable gets the fixed id -1, so the id does not tell instances apart.
        super(-1L);
        mCdsId = cdsId;
        mShortCut = shortCut;
        mName = name;
        mDescriptionId = descriptionId;
        mPrerequisitesId = prerequisitesId;
        mHeadingId = headingId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the cdsId
     */
    public Integer getCdsId() {
        return mCdsId;
    }

    /**
     * @return the descriptionId
     */
    public int getDescriptionId() {
        return mDescriptionId;
    }

    /**
     * @return the headingId
     */
    public int getHeadingId() {
        return mHeadingId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return mName;
    }

    /**
     * @return the prerequisitesId
     */
    public int getPrerequisitesId() {
        return mPrerequisitesId;
    }

    /**
     * @return the shortCut
     */
    public String getShortCut() {
        return mShortCut;
    }

    /**
     * @return the value
     */
    public Object getValue() {
        return mValue;
    }

    /**
     * @param value the value to set
     */
    public void setValue(Object value) {
        this.mValue = value;
    }

    @Override
    public String toString() {
        // The heading id is not included in this text.
        return "CdsVariable [cdsId=" + mCdsId + ", name=" + mName
                + ", shortcut=" + mShortCut + ", description=" + mDescriptionId
                + ", prerequisites" + mPrerequisitesId + "]";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Auto-unboxing throws NullPointerException when cdsId is null. The readInt on the other
        // side always yields a non-null Integer.
        parcel.writeInt(mCdsId);
        parcel.writeString(mName);
        parcel.writeString(mShortCut);
        parcel.writeInt(mDescriptionId);
        parcel.writeInt(mPrerequisitesId);
        parcel.writeInt(mHeadingId);
    }

}
