package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * A widget which represents a button which has 2 states: 'checked' and 'unchecked'.
 * <p>
 * Button notifies listeners any time it gets checked.<br>
 * Note that toggling the state of the button by calling, i.e.,
 * {@link #check()} will cause listeners' callbacks execution.
 * <p>
 * {@code CarRadioButton} must be created with the corresponding
 * {@link Builder#setActionId(int)} and {@link Builder#setModelId(int)}.
 */
public class CarRadioButton extends CarWidget {

    /** Logger. */
    private static final Logger logger =
            com.sysalio.connected.internal.util.Logger.getLogger(
                    "connected.library.ui");

    /** Model id of this widget. */
    private final int modelId;
    /** Model id of text on this widget. */
    private final int textModelId;
    /** Action id of this widget. */
    final int actionId;
    /** Toggle listener of this widget. */
    private OnToggleListener toggleListener;
    /** Current checked state. */
    private boolean checked;
    /** Indicates whether state of the button is being toggled. */
    private boolean inToggleCallback;

    /**
     * Interface definition for a callback to be invoked when a toggle event occur.
     */
    interface OnToggleListener {
        /**
         * Notify about status of toggle event.
         *
         * @param button
         *            the toggle button that was affected.
         * @param isChecked
         *            the new state of the toggle button.
         */
        void onToggle(CarRadioButton button, boolean isChecked);
    }

    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> args) {

            // Every action on this button checks it, including one on a button that is already
            // checked, so the toggle listener runs again. An action never unchecks the button.
            if (actionId == CarRadioButton.this.actionId) {
                check();
            }
        }
    };

    /**
     * Constructor.
     *
     * @param builder
     *            CarRadioButton builder
     */
    private CarRadioButton(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());

        actionId = builder.actionId;
        modelId = builder.modelId;
        textModelId = builder.textModelId;
        // The initial state is kept locally only. The constructor sends nothing to the bool model.
        checked = builder.checked;
    }

    /**
     * {@inheritDoc}.
     * <p>
     * Additionally it registers a listener for the action events of this button.
     */
    @Override
    public void setActivity(CarActivity parent) throws IllegalStateException {
        super.setActivity(parent);
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getService(getApplicationName2(), "RhmiActionDispatcher");
        // Each setActivity call adds the listener for this action id again.
        actionDispatcher.addActionListener(actionId, actionListener);
    }

    /**
     * Sets toggle listener.
     *
     * @param listener
     *            Toggle listener
     */
    void setOnToggleListener(OnToggleListener listener) {
        toggleListener = listener;
    }

    public void setText(String text) {
        // The local text is updated, and the new value is written to the text model, not to
        // modelId.
        this.text = text;
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(textModelId, text);
    }

    public void setTextColor(int textId) {
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateTextId(textModelId, textId);
    }

    /**
     * Checks this button by setting the model to checked and calling the corresponding listeners.
     */
    void check() throws IllegalStateException {
        checked = true;
        // Set before the callback, so uncheck() on this same button from inside onToggle throws.
        // The flag is per button, so the listener may still uncheck other buttons.
        inToggleCallback = true;

        if (toggleListener != null) {
            // The listener runs before the checked state is sent to the model.
            toggleListener.onToggle(this, checked);
        }

        try {
            final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                    getApplicationName2(), "RhmiAdapterWrapper");
            adapterWrapper.updateBoolModel(modelId, checked);
        } catch (IllegalArgumentException ex) {
            logger.error(ex, "An exception occurred");
        }

        inToggleCallback = false;
    }

    /**
     * Un-checks this button by setting the model to unchecked.
     * <p>
     * Executing this method won't trigger any callbacks!
     *
     * @throws IllegalStateException
     *             if called from within the toggle callback
     */
    void uncheck() throws IllegalStateException {
        // Checks if we are in onToggle calls
        if (inToggleCallback) {
            // Refuses an uncheck while this button's own toggle callback is running.
            throw new IllegalStateException("Method can't be called from the onToggle method");
        }

        // Unchecking never calls the toggle listener.
        checked = false;

        try {
            final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                    getApplicationName2(), "RhmiAdapterWrapper");
            adapterWrapper.updateBoolModel(modelId, checked);
        } catch (IllegalArgumentException ex) {
            logger.error(ex, "An exception occurred");
        }
    }

    /**
     * @return the current checked state.
     */
    boolean isChecked() {
        return checked;
    }

    @Override
    public String describe() {
        String rc = super.describe();
        rc += " model = " + modelId + "\n";
        rc += " textModel = " + textModelId + "\n";
        rc += " action = " + actionId + "\n";
        return rc.toString();
    }

    /**
     * Builder for {@link CarRadioButton}.
     *
     * @see CarRadioButton
     */
    public static class Builder extends AbstractBuilder {
        /** Model id of widget. */
        private int modelId;
        /** Toggle action id. */
        private int actionId;
        /** Define whether new widget is checked. */
        private boolean checked;
        /** Model id of widget text. */
        private int textModelId;


        @Override
        @SuppressWarnings("rawtypes")
        protected AbstractBuilder getThis() {
            return self();
        }

        /**
         * Controls whether button is checked or not.
         *
         * @param value
         *            True if the button is checked, false otherwise.
         * @return Builder instance.
         */
        public Builder setChecked(boolean value) {
            this.checked = value;
            // Builder fields left unset default to 0 ids and unchecked.
            return this;
        }

        /**
         * Sets the action id.
         *
         * @param actionId
         *            The action id to set.
         * @return the builder itself.
         */
        @SuppressWarnings("hiding")
        public Builder setActionId(int actionId) {
            this.actionId = actionId;
            return this;
        }

        @Override
        public Object buildObject() {
            return build();
        }

        /**
         * Sets the widget model id.
         *
         * @param modelId
         *            The model id to set.
         * @return the builder itself.
         */
        public Builder setModelId(int modelId) {
            this.modelId = modelId;
            return this;
        }

        /**
         * Sets the model id for widget text.
         *
         *
         * @param textModelId
         *            The model id to set.
         * @return the builder itself.
         */
        public Builder setTextModelId(int textModelId) {
            this.textModelId = textModelId;
            return this;
        }

        /**
         * Builds the {@link CarRadioButton} instance according to the set parameters.
         *
         * @return The newly created CarRadioButton.
         */
        public CarRadioButton build() {
            return new CarRadioButton(this);
        }

        /**
         * Self reference from this builder.
         *
         * @return The reference to this builder.
         */

        @SuppressWarnings("hiding")
        protected Builder self() {
            return this;
        }
    }

}
