package com.sysalio.connected.internal.ui.model;

/**
 * Base class for data models.
 */
public class DataModel extends Model {

    /**
     * Creates a new instance of this model.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     */
    public DataModel(int modelId, ModelType modelType) {
        super(modelId, modelType);
    }

    @Override
    String getModelKind() {
        return "raDataModel";
    }
}
