package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a data request model.
 */
public class DataRequestModel extends DataModel {

    /**
     * Creates a new instance of this class.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     */
    public DataRequestModel(int modelId, ModelType modelType) {
        super(modelId, modelType);
    }

    @Override
    String getModelKind() {
        return "raDataRequestModel";
    }
}
