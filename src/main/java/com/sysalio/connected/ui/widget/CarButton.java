/*
 * Binds a button from the car's UI description to the app, using the model and action ids given
 * through the Builder. The text and image setters push new values through the RhmiAdapterWrapper
 * of the application named by getText2(). setOnClickListener registers one shared action listener
 * with that application's action dispatcher, and that listener forwards presses to the current
 * OnClickListener. Services are looked up on each call, not held.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.DataModel;
import com.sysalio.connected.internal.ui.model.TextIdModel;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.util.Map;

/**
 * A button on the car's screen: a text model and an image model, and an action that the car invokes when the
 * button is pressed.
 */
public class CarButton extends CarWidget {

    /** Told when the button is pressed. */
    public interface OnClickListener {
        void onClick(CarButton button);
    }

    private final int model;

    private final int imageModel;

    private final int action;

    private final int selectAction;

    private OnClickListener onClickListener;

    /**
     * Ignores the action id and arguments. It reads onClickListener at press time, so a listener
     * that is replaced later takes effect from the next press.
     */
    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            if (onClickListener != null) {
                onClickListener.onClick(CarButton.this);
            }
        }
    };

    protected CarButton(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.model = builder.model;
        this.imageModel = builder.imageModel;
        this.action = builder.action;
        this.selectAction = builder.selectAction;
    }

    /**
     * @return the name of the application whose services the button uses
     */
    protected String getText2() {
        return getApplicationName2();
    }

    private RhmiAdapterWrapper getAdapterWrapper() {
        return Services.getService(getText2(), Services.rhmiAdapterWrapperService);
    }

    /**
     * @throws IllegalStateException if the button has no action in the UI description
     */
    public void setOnClickListener(OnClickListener listener) throws IllegalStateException {
        this.onClickListener = listener;
        // The action id comes from the Builder; it is registered again on every call of this
        // method.
        RhmiActionDispatcher dispatcher = Services.getService(getText2(), Services.rhmiActionDispatcherService);
        dispatcher.addActionListener(action, actionListener);
    }

    public void setText(String text) {
        getAdapterWrapper().updateDataModel(model, text);
    }

    /**
     * Sends the text id and its arguments as a formatted TextIdModel update of the text model,
     * instead of a plain string.
     */
    public void setText(int textId, Object... args) {
        getAdapterWrapper().updateFormattedModel(model, textId, args, TextIdModel.class);
    }

    /** Shows the format (e.g. "%0%1") filled with the text and the text id. */
    public void updateDataModel(String format, String text, int textId) {
        // The text and the boxed text id become the format's arguments and go out as a DataModel
        // update of the same text model.
        getAdapterWrapper().updateFormattedModel(model, format, new Object[] {text, Integer.valueOf(textId)},
                DataModel.class);
    }

    /**
     * Both image setters target imageModel; only the raw image variant declares CarUiException.
     */
    public void setImageId(int imageId) {
        getAdapterWrapper().updateImageId(imageModel, imageId);
    }

    public void setImage(byte[] image) throws CarUiException {
        getAdapterWrapper().updateImageModel(imageModel, image);
    }

    @Override
    public String describe() {
        // Appends each model and action id on its own line to the base widget description.
        String desc = super.describe();
        desc += " model = " + model + "\n";
        desc += " imageModel = " + imageModel + "\n";
        desc += " action = " + action + "\n";
        desc += " selectAction = " + selectAction + "\n";
        return desc;
    }

    public static class Builder extends AbstractBuilder {

        private int model;

        private int imageModel;

        private int action;

        private int selectAction;

        /**
         * getThis() delegates here, so a builder subclass can override self() to return its own
         * type.
         */
        protected Builder self() {
            return this;
        }

        @Override
        protected AbstractBuilder getThis() {
            return self();
        }

        public Builder setModel(int model) {
            this.model = model;
            return self();
        }

        public Builder setImageModel(int imageModel) {
            this.imageModel = imageModel;
            return self();
        }

        public Builder setAction(int action) {
            this.action = action;
            return self();
        }

        public Builder setSelectAction(int selectAction) {
            this.selectAction = selectAction;
            return self();
        }

        /**
         * Ids that were never set stay 0, the int default.
         */
        public CarButton build() {
            return new CarButton(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }
}
