package com.sysalio.connected.internal.ui.model;

import com.sysalio.connected.internal.ui.RhmiObject;

/**
 * Base class for models.
 */
public class Model implements RhmiObject {

    private final int mId;

    private final ModelType mModelType;

    /** The type's name when the model was made; a vehicle type's name changes with each parse. */
    private final String mModelTypeName;

    /**
     * Creates a new instance of a model.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     */
    public Model(int modelId, ModelType modelType) {
        mId = modelId;
        mModelType = modelType;
        mModelTypeName = modelType != null ? modelType.toString() : null;
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Get the model kind. This is a generic implementation which may be overridden in special
     * implementations.
     *
     * @return The model kind.
     */
    String getModelKind() {
        return "unknown";
    }

    /**
     * Get the model type.
     *
     * @return The model type.
     */
    public ModelType getModelType() {
        return mModelType;
    }

    @Override
    public String toString() {
        // The kind comes from the subclass override, for example "raIntModel id = 3".
        String s = getModelKind() + " id = " + getId() + "\n";
        // A null type is allowed; in that case the modelType line is left out.
        if (mModelType != null) {
            s += " modelType = " + mModelTypeName + "\n";
        }
        return s;
    }
}
