package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a bool model.
 */
public class BoolModel extends DataModel {

    private boolean mValue;

    /**
     * Creates a new instance of this model.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     * @param modelValue
     *            The model value
     */
    public BoolModel(int modelId, ModelType modelType, boolean modelValue) {
        // The inherited constructor sets the id and type before the value is assigned; the type
        // may be null, and toString then leaves out the type line.
        super(modelId, modelType);
        setValue(modelValue);
    }

    /**
     * Sets the value property of this model.
     *
     * @param value
     *            The new value.
     */
    public void setValue(boolean value) {
        mValue = value;
    }

    /**
     * Gets the value property of this model.
     *
     * @return The current model value.
     */
    public boolean getValue() {
        return mValue;
    }

    @Override
    String getModelKind() {
        return "raBoolModel";
    }

    @Override
    public String toString() {
        String s = super.toString();
        // Booleans print as "TRUE" or "FALSE", in the same way as in ImageIdModel and TextIdModel.
        s += " value = " + (mValue ? "TRUE" : "FALSE") + "\n";
        return s;
    }
}
