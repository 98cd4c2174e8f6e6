package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a list model.
 */
public class ListModel extends Model {

    /**
     * Creates a new instance of this model.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     */
    public ListModel(int modelId, ModelType modelType) {
        super(modelId, modelType);
    }

    @Override
    String getModelKind() {
        return "raListModel";
    }
}
