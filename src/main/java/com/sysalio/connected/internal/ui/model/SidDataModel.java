package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a sid data model.
 */
public class SidDataModel extends Model {

    private final int mSid;

    /**
     * Creates a new instance of this class.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     * @param sid
     *            The model sid.
     */
    public SidDataModel(int modelId, ModelType modelType, int sid) {
        // The sid is final and is not included in toString.
        super(modelId, modelType);
        this.mSid = sid;
    }

    /**
     * Gets the sid of this model.
     *
     * @return The current model sid.
     */
    public int getSid() {
        return mSid;
    }

}
