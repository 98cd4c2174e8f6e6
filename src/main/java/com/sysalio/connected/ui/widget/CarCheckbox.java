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
 * The CarCheckbox widget has three UI components, namely the checkbox itself, a text indictor next to it and a
 * transparent clickable area in which the text indicator is. All three can be clicked by the user and an
 * onCheckedChangedListener can be set to be notified when the user has clicked on these areas.
 */
public class CarCheckbox extends CarWidget
{

    private static final Logger LOGGER = Logger.getLogger("connected.library.ui");

    /**
     * Listener interface for receiving notification of the user has changed the state of the checkbox.
     */
    public interface OnCheckedChangeListener
    {
        /**
         * When the user has clicked on the checkbox, the text or the monitored area, which resulting in a change in
         * the checked state.
         *
         * @param widget The CarCheckBox that was clicked on.
         * @param checked The new checked state.
         */
        void onCheckedChanged2(final CarCheckbox widget, final boolean checked);

    }

    boolean checked;

    private final OnActionListener actionListener = new OnActionListener()
    {
        @Override
        public void onAction(final int actionId, final Map<Byte, Object> args)
        {
            // Every action on this id flips the state, whatever its arguments.
            toggle();
            // with the new state the listener is notified
            if (checkedChangeListener != null)
            {
                // Runs after toggle(), so the listener receives the state that was just sent to
                // the model.
                checkedChangeListener.onCheckedChanged2(CarCheckbox.this, checked);
            }
        }
    };

    private final int actionId;

    private final int modelId;

    private final int textModelId;

    OnCheckedChangeListener checkedChangeListener;

    /**
     * The initial checked state comes from the builder and is not sent to the model here.
     */
    private CarCheckbox(final Builder builder)
    {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.actionId = builder.actionId;
        this.modelId = builder.modelId;
        this.textModelId = builder.textModelId;
        this.checked = builder.checked;
    }

    @Override
    public void setActivity(final CarActivity activity) throws IllegalStateException
    {
        // The superclass call must run first: the dispatcher lookup depends on the application
        // name that setActivity provides.
        super.setActivity(activity);
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), "RhmiActionDispatcher"))
                .addActionListener(actionId, actionListener);
    }

    /**
     * Sets the listener that will be notified when the user has changed the checkbox' state. The reason is either a
     * click on the checkbox itself, the text that belongs to it or the clickable area around those two.
     *
     * @param checkedChangeListener The listener that will be notified.
     */
    public void setOnCheckedChangeListener(final OnCheckedChangeListener checkedChangeListener)
            throws IllegalArgumentException
    {

        // Only stored. The action listener was already registered in setActivity, and a null
        // listener simply suppresses notification.
        this.checkedChangeListener = checkedChangeListener;

    }

    /**
     * Sets the string that is displayed next to the check box.
     *
     * @param text The string to show.
     */
    public void setText(final String text)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateDataModel(textModelId, text);
    }

    /**
     * Sets the checked state of the checkbox.
     *
     * @param checked If true, the checkbox is checked.
     */
    public void setChecked(final boolean checked)
    {
        // The local state changes even if the model update below throws, so isChecked may differ
        // from what is displayed.
        this.checked = checked;
        try
        {
            ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                    .updateBoolModel(modelId, this.checked);
        }
        catch (IllegalArgumentException e)
        {
            // Only IllegalArgumentException is caught and logged. Other exceptions propagate to
            // the caller.
            LOGGER.error(e, "An exception occurred");
        }
    }

    /**
     * This function sets a text string in the dictionary to the CarCheckbox.
     *
     * @param text The dictionary id of the text.
     */
    public void setTextValue(final int text)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateTextId(textModelId, text);
    }

    /**
     * Toggles the current checked state of the checkbox.
     */
    public void toggle()
    {
        // Goes through setChecked, so the model is updated as well.
        setChecked(!checked);
    }

    /**
     * Gets the checked state of this checkbox.
     *
     * @return True if the checkbox is checked.
     */
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public String describe()
    {
        String description = super.describe();
        description += " model = " + modelId + "\n";
        description += " textModel = " + textModelId + "\n";
        description += " action = " + actionId + "\n";

        return description;
    }

    /**
     * Builder for instantiation of a {@link CarCheckbox} through fluent interface.
     */
    public static class Builder extends AbstractBuilder
    {

        private int actionId;

        private int modelId;

        private int textModelId;

        private boolean checked;

        /**
         * Set the the checked state of the <code>CarCheckbox</code>.
         *
         * @param checked The checked state of the <code>CarCheckbox</code>.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setChecked(boolean checked)
        {
            this.checked = checked;
            return this;
        }

        /**
         * Set the the action that will select the checkbox when clicked on.
         *
         * @param actionId The action that will select the checkbox when clicked on.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setActionId(int actionId)
        {
            this.actionId = actionId;
            return this;
        }

        /**
         * Set the data model to which this checkbox is attached.
         *
         * @param modelId The data model to which this checkbox is attached.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setModelId(int modelId)
        {
            this.modelId = modelId;
            return this;
        }

        /**
         * Set the data model for the text next to the checkbox.
         *
         * @param textModelId The data model for the text next to the checkbox.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setTextModelId(int textModelId)
        {
            this.textModelId = textModelId;
            return this;
        }

        public CarCheckbox build()
        {
            return new CarCheckbox(this);
        }

        @Override
        public Object buildObject()
        {
            return build();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected AbstractBuilder getThis()
        {
            return self();
        }

        protected Builder self()
        {
            return this;
        }

    }
}
