package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

/**
 * Represents a Label Component.
 * 
 */
public class CarLabel extends CarWidget {
    private final int imageModel;
    private final int model;
    private boolean waiting;

    private CarLabel(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.imageModel = builder.imageModel;
        this.model = builder.model;
    }

    /**
     * Sets the text id for the label.
     * 
     * @param textId new textId to set.
     * @param argns optional arguments to format the textId string with.
     */
    public void setTextIdWithArgs(int textId, Object... argns) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // The text id and format arguments go together to the same text model that setText writes,
        // so whichever call comes last is the one shown.
        adapterWrapper.updateFormattedModel(model, textId, argns, TextIdModel.class);
    }

    /**
     * Sets the image for the label.
     * 
     * @param imageIs Image as InputStream
     */
    public void setImage(InputStream imageIs) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(imageModel, imageIs);
    }

    /**
     * Sets the text of the label.
     * 
     * @param text The text to be shown in the label.
     */
    public void setText(String text) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(model, text);
    }

    /**
     * Sets the text of the label together with the given format arguments.
     * 
     * @param text The text to be shown in the label.
     * @param argns optional arguments to format the text with.
     */
    public void setDataText(String text, Object... argns) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // Same model as setText, but formatted with the given arguments as a data model rather
        // than a text id.
        adapterWrapper.updateFormattedModel(model, text, argns, DataModel.class);
    }

    /**
     * Sets the image for the label.
     * 
     * @param imageBytes Image as byte array
     */
    public void setImage(byte[] imageBytes) throws CarUiException {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateImageModel(imageModel, imageBytes);
    }

    /**
     * Set the imgage id of the image.
     * 
     * @param icon imageId to set
     */
    public void setImageId(int icon) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // All three image setters write the one image model; the latest call wins.
        adapterWrapper.updateImageId(imageModel, icon);
    }

    /**
     * Shows waiting animation.
     */
    public void showWaitingAnimation() {
        waiting = true;
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // The flag is stored first and then sent as the LABEL_WAITINGANIMATION property of this
        // widget id.
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION, waiting);
    }

    /**
     * Sets the value of the model.
     * 
     * @param value textId
     */
    public void setModelValue(int value) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // Writes a text id into the text model, replacing any plain text set before.
        adapterWrapper.updateTextId(model, value);
    }

    /**
     * Hides waiting animation.
     */
    public void hideWaitingAnimation() {
        waiting = false;
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION, waiting);
    }

    @Override
    public String describe() {
        String desc = super.describe();
        desc += " imageModel = " + imageModel + "\n";
        desc += " model = " + model + "\n";
        return desc;
    }

    /**
     * Builder for CarLabel.
     */
    public static class Builder extends AbstractBuilder {

        private int imageModel;
        private int model;

        protected Builder self() {
            return this;
        }

        @Override
        protected AbstractBuilder getThis() {
            // Returns this rather than self(); both are the same object in this class.
            return this;
        }

        /**
         * Sets the data model id for the image.
         * 
         * @param imageModel
         */
        public Builder setImageModel(int imageModel) {
            this.imageModel = imageModel;
            return self();
        }

        /**
         * Sets the data model id for the text.
         * 
         * @param model
         */
        public Builder setModel(int model) {
            this.model = model;
            return self();
        }

        public CarLabel build() {
            return new CarLabel(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }

}
