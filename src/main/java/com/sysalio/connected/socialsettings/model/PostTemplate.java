package com.sysalio.connected.socialsettings.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public class PostTemplate extends BaseSocialSettingsModel implements
        Parcelable {

    /**
     * The parameters, condition and initialized text are not parceled.
     */
    private final static long serialVersionUID = -532544908721535121L;
    private String mText;
    private Integer mTextRid;
    private Integer mTemplateId;
    private SparseArray<CdsVariableEnum> mParameters;
    private PostTemplateCondition mCondition;
    private String mInitializedText;

    public static final Parcelable.Creator<PostTemplate> CREATOR   = new Parcelable.Creator<PostTemplate>() {

        @Override
        public PostTemplate createFromParcel(Parcel source) {
            return new PostTemplate(source);
        }

        @Override
        public PostTemplate[] newArray(int size) {
            return new PostTemplate[size];
        }
    };

    public PostTemplate() {
        super(-1L);
    }

    /**
     * The read order must match writeToParcel: id, templateId, textRid, text, sortOrder. Because
     * the writer maps nulls to 0, a null id, templateId or textRid comes back as 0, not null.
     */
    public PostTemplate(Parcel source) {
        this(source.readLong(), source.readInt(), source.readInt(), source.readString(), source
                .readInt());

    }

    public PostTemplate(Long id, Integer templateId, Integer textId, String text, Integer sortOrder) {
        // This constructor sets no condition. The parameters and initialized text stay null until
        // their setters are called.
        this(id, templateId, textId, text, sortOrder, null);
    }

    /**
     * Constructor for the data model.
     *
     * @param id
     *            The database ID of this very model.
     * @param templateId
     *            the template id
     * @param textId
     *            The resource id of a localized string to hold the text to display.
     * @param text
     *            The string to hold the text to display.
     * @param sortOrder
     *            The sort order.
     * @param condition
     *            holds an optional condition which has to be true to display this template
     */
    public PostTemplate(Long id, Integer templateId, Integer textId, String text, Integer sortOrder,
            PostTemplateCondition condition) {
        super(id);
        mText = text;
        mTextRid = textId;
        mTemplateId = templateId;
        // sortOrder is auto-unboxed, so passing null throws NullPointerException.
        setSortOrder(sortOrder);
        mCondition = condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the condition
     */
    public PostTemplateCondition getCondition() {
        return mCondition;
    }

    public String getInitializedText() {
        return mInitializedText;
    }

    /**
     * Returns the parameters for the post template, if any.
     * @return Parameters.
     */
    public SparseArray<CdsVariableEnum> getParameters() {
        return mParameters;

    }

    /**
     * @return the templateId
     */
    public Integer getTemplateId() {
        return mTemplateId;
    }

    /**
     * @return the text
     */
    public String getText() {
        return mText;
    }

    /**
     * @return the textRid
     */
    public Integer getTextRid() {
        return mTextRid;
    }


    /**
     * @param condition the condition to set
     */
    public void setCondition(PostTemplateCondition condition) {
        mCondition = condition;
    }

    public void setInitializedText(String text) {
        mInitializedText = text;
    }

    /**
     * Sets the parameters needed to initialize the post template.
     * @param variables The parameters.
     */
    public void setParameters(SparseArray<CdsVariableEnum> variables) {
        mParameters = variables;

    }

    /**
     * @param templateId the templateId to set
     */
    public void setTemplateId(Integer templateId) {
        mTemplateId = templateId;
    }

    /**
     * @param text the text to set
     */
    public void setText(String text) {
        mText = text;
    }

    /**
     * @param textRid the textRid to set
     */
    public void setTextRid(Integer textRid) {
        mTextRid = textRid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // ID is a Long which can be null, so write 0 instead
        parcel.writeLong(getId() == null ? 0 : getId());
        parcel.writeInt(mTemplateId == null ? 0 : mTemplateId);
        parcel.writeInt(mTextRid == null ? 0 : mTextRid);
        parcel.writeString(mText);
        // The unset sort order 0 and an explicit 0 look the same after the round trip.
        parcel.writeInt(getSortOrder());
        // Parameters are not parceled.
    }

}
