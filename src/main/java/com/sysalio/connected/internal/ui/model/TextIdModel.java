package com.sysalio.connected.internal.ui.model;

/**
 * Helper class to build a text id model.
 */
public class TextIdModel extends DataModel {

    private boolean mPreinst;

    private int mSpeechTextId;

    private int mTextId;

    /**
     * Creates a new instance of this model using a builder.
     *
     * @param builder
     *            The text id model builder.
     *
     * @see Builder
     */
    private TextIdModel(Builder builder) {
        // The text id is set before preinst and the speech text id. The setters only assign their
        // fields, so the order has no effect.
        super(builder.mId, builder.mModelType);
        setTextId(builder.mTextId);
        // All three fields stay mutable after build through the public setters.
        setPreinst(builder.mPreinst);
        setSpeechTextId(builder.mSpeechTextId);
    }

    /**
     * Sets the speech text id of this model.
     *
     * @param speechTextId
     *            The new speech text id.
     */
    public void setSpeechTextId(int speechTextId) {
        mSpeechTextId = speechTextId;
    }

    /**
     * Sets the preinst flag.
     *
     * @param preinst
     *            The new preinst flag.
     */
    public void setPreinst(boolean preinst) {
        mPreinst = preinst;
    }

    /**
     * Sets the text id of this model.
     *
     * @param textId
     *            The new text id.
     */
    public void setTextId(int textId) {
        mTextId = textId;
    }

    /**
     * Gets the preinst flag.
     *
     * @return The current model preinst flag.
     */
    public boolean getPreinst() {
        return mPreinst;
    }

    @Override
    String getModelKind() {
        return "textIdModel";
    }

    /**
     * Gets the speech text id of this model.
     *
     * @return The current model speech text id.
     */
    public int getSpeechTextId() {
        return mSpeechTextId;
    }

    /**
     * Gets the text id of this model.
     *
     * @return The current model text id.
     */
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String toString() {
        String s = super.toString();
        s += " textId = " + mTextId + "\n";
        s += " speechTextId = " + mSpeechTextId + "\n";
        s += " preinst = " + (mPreinst ? "TRUE" : "FALSE") + "\n";
        return s;
    }

    /**
     * Builder for the {@link TextIdModel}
     */
    public static class Builder {

        private final int mId;

        private ModelType mModelType;

        private boolean mPreinst;

        private int mSpeechTextId;

        private int mTextId;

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
         * Builder method for the speech text id.
         *
         * @param speechTextId
         *            The model speech text id.
         * @return This builder.
         */
        public Builder withSpeechTextId(int speechTextId) {
            this.mSpeechTextId = speechTextId;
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
         * Builder method for the preinst flag.
         *
         * @param preInst
         *            The model preinst flag.
         * @return This builder.
         */
        public Builder withPreinst(boolean preInst) {
            this.mPreinst = preInst;
            return this;
        }

        /**
         * Build a model instance.
         *
         * @return The model instance build with this builder.
         */
        public TextIdModel build() {
            return new TextIdModel(this);
        }

        /**
         * Builder method for the text id.
         *
         * @param textId
         *            The model text id.
         *
         * @return This builder.
         */
        public Builder withTextId(int textId) {
            this.mTextId = textId;
            return this;
        }

    }
}
