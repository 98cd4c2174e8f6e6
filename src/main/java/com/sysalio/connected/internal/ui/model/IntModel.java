package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a integer model.
 */
public class IntModel extends DataModel {

    private int mValue;

    /**
     * Creates a new instance of this class.
     *
     * @param modelId
     *            The model id.
     * @param modelType
     *            The model type.
     * @param modelValue
     *            The model value.
     */
    public IntModel(int modelId, ModelType modelType, int modelValue) {
        super(modelId, modelType);
        // The setter is private, so the value is fixed after construction, unlike in BoolModel.
        setValue(modelValue);
    }

    /**
     * Sets the value property of this model.
     *
     * @param value
     *            The new value.
     */
    private void setValue(int value) {
        mValue = value;
    }

    /**
     * Gets the value property of this model.
     *
     * @return The current model value.
     */
    public int getValue() {
        return mValue;
    }

    @Override
    String getModelKind() {
        return "raIntModel";
    }

    @Override
    public String toString() {
        String s = super.toString();
        s += " value = " + mValue + "\n";
        return s;
    }

}
