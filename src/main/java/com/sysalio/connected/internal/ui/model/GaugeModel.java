package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a gauge model.
 */
public class GaugeModel extends DataModel {

    private int mValue;

    private final int mIncrement;

    private final int mMax;

    private final int mMin;

    /**
     * Creates a new instance of this class using a builder.
     *
     * @see Builder
     * @param builder
     *            The gauge model builder.
     */
    private GaugeModel(Builder builder) {
        // The builder's model type defaults to null when withModelType was never called.
        super(builder.mId, builder.mModelType);
        mIncrement = builder.mIncrement;
        mMax = builder.mMax;
        mMin = builder.mMin;
        // No check ties min, max, increment or value together. With an untouched builder all four
        // are 0, and a value outside min..max is stored unchanged.
        setValue(builder.mValue);
    }

    /**
     * Sets the value of this model.
     *
     * @param value
     *            The new value.
     */
    public void setValue(int value) {
        mValue = value;
    }

    /**
     * Get the increment of this model.
     *
     * @return The current model increment.
     */
    public int getIncrement() {
        return mIncrement;
    }

    @Override
    String getModelKind() {
        return "raGaugeModel";
    }

    /**
     * Get the maximum of this model.
     *
     * @return The current model maximum.
     */
    public int getMax() {
        return mMax;
    }

    /**
     * Get the minimum of this model.
     *
     * @return The current model minimum.
     */
    public int getMin() {
        return mMin;
    }

    /**
     * Get the value of this model.
     *
     * @return The current model value.
     */
    public int getValue() {
        return mValue;
    }

    @Override
    public String toString() {
        String s = super.toString();
        s += " increment = " + mIncrement + "\n";
        s += " min = " + mMin + "\n";
        s += " max = " + mMax + "\n";
        s += " value = " + mValue + "\n";
        return s;
    }

    /**
     * Builder for the gauge model.
     */
    public static class Builder {

        private final int mId;

        private ModelType mModelType;

        private int mIncrement;

        private int mMax;

        private int mMin;

        private int mValue;

        /**
         * Creates a new instance of this builder.
         *
         * @param id
         *            The model id.
         */
        public Builder(int id) {
            this.mId = id;
        }

        /**
         * Builder method for the increment.
         *
         * @param increment
         *            The model increment.
         * @return This builder.
         */
        public Builder withIncrement(int increment) {
            this.mIncrement = increment;
            return this;
        }

        /**
         * Builder method for the model type.
         *
         * @param type
         *            The model type.
         * @return This builder.
         */
        public Builder withModelType(ModelType type) {
            this.mModelType = type;
            return this;
        }

        /**
         * Build a model instance.
         *
         * @return The model instance build with this builder.
         */
        public GaugeModel build() {
            return new GaugeModel(this);
        }

        /**
         * Builder method for the maximum.
         *
         * @param max
         *            The model maximum.
         * @return This builder.
         */
        public Builder withMax(int max) {
            this.mMax = max;
            return this;
        }

        /**
         * Builder method for the minimum.
         *
         * @param min
         *            The model minimum.
         * @return This builder.
         */
        public Builder withMin(int min) {
            this.mMin = min;
            return this;
        }

        /**
         * Builder method for the model value.
         *
         * @param value
         *            The model value.
         * @return This builder.
         */
        public Builder withValue(int value) {
            this.mValue = value;
            return this;
        }
    }
}
