package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.model.GaugeModel;
import com.sysalio.connected.internal.ui.model.Model;
import com.sysalio.connected.internal.ui.model.ModelType;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.io.InputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

public class CarGauge extends CarWidget
{
    static final Logger LOGGER = com.sysalio.connected.internal.util.Logger.getLogger("connected.library.ui");

    public interface OnValueChangingListener
    {
        void onValueChanging(CarGauge widget, long value);
    }

    public interface OnValueSelectedListener
    {
        void onValueSelected(CarGauge widget, long value);
    }

    private OnValueChangingListener valueChangingListener;

    private OnValueSelectedListener valueSelectedListener;

    private final Model model;

    private final int modelId;

    private final int textModelId;
    
    private final int imageModelId;
    
    final int actionId;

    final int changeActionId;

    private final OnActionListener actionListener = new OnActionListener()
    {
        @Override
        public void onAction(final int actionId, final Map<Byte, Object> args)
        {

            Byte key = RhmiParameterType.ACTION_PARAM_SELECTEDVALUE.toByte();
            // The value stays 0 when the argument has an unexpected type.
            int selectedValue = 0;

            // Without the selected-value argument, nothing is logged or notified.
            if (args != null && args.containsKey(key))
            {
                try
                {
                    Object secondValue = args.get(key);

                    if (secondValue instanceof Byte)
                    {
                        selectedValue = (Byte) secondValue;
                    }
                    else if (secondValue instanceof Short)
                    {
                        selectedValue = (Short) secondValue;
                    }
                    else if (secondValue instanceof Integer)
                    {
                        selectedValue = (Integer) secondValue;
                    }
                    else
                    {
                        LOGGER.debug("Unknown argument Type", new Object[0]);
                    }
                }
                catch (ClassCastException e)
                {
                    LOGGER.debug("Unknown argument Type. Exception description: %s", e.getMessage());
                }

                LOGGER.debug("Gauge value: %d", selectedValue);

                // The same listener serves both ids. Any other id is ignored.
                if (actionId == CarGauge.this.actionId)
                    notifyValueSelected(selectedValue);
                else if (actionId == changeActionId)
                    notifyValueChanging(selectedValue);
            }
        }
    };

    CarGauge(final Builder builder)
    {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        // A missing model gives id 0. The range check in setValue then fails through checkModel.
        this.modelId = (null == builder.model ? 0 : builder.model.getId());
        this.model = builder.model;
        this.textModelId = builder.textModelId;
        this.imageModelId = builder.imageModelId;
        this.actionId = builder.actionId;
        this.changeActionId = builder.changeActionId;
    }

    /**
     * Sets the value of this gauge. The value must be inside the defined range of the model, in case of a date or
     * time model type the range is not checked.
     * 
     * @param value The value to set to the model.
     * @throws IllegalArgumentException if the value is out of the model's range
     * @throws CarUiException if the model is not a gauge model
     */
    public void setValue(long value) throws IllegalArgumentException, CarUiException
    {
        // DATE and TIME values skip the range check. For any other type, getMinValue and
        // getMaxValue throw CarUiException unless the model is a GaugeModel.
        Preconditions.checkArgument(
                model.getModelType() == ModelType.DATE || model.getModelType() == ModelType.TIME
                        || (getMinValue() <= value && value <= getMaxValue()), "Value=%s is out of range [%s, %s]",
                value, getMinValue(), getMaxValue());

        int systemValue = 0;

        // If the gauge value is date we need to encode
        if (model.getModelType() == ModelType.DATE)
        {
            systemValue = encodeDate(value);
        }
        // If the gauge value is time we need to encode for system knowledge
        else if (model.getModelType() == ModelType.TIME)
        {
            systemValue = encodeTime(value);
        }
        else
        {
            // Narrows to int. A value within an int-valued range is kept unchanged.
            systemValue = (int) value;
        }

        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateGaugeModel(modelId, systemValue);
    }

    private int encodeDate(long timeInMiliseconds)
    {
        // Encode the date so we can communicate it to system
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMiliseconds);

        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Packs year into the upper 16 bits, the zero-based Calendar month into bits 8 to 15, and
        // the day into the low byte. For example, month 2 and day 5 give 0x0205 in the low half.
        return ((year << 16) | (month << 8) | day);
    }

    private long decodeDate(int dateFromSystem)
    {
        // we need to decode the value from the system
        short year = (short) ((dateFromSystem & 0xFFFF0000) >> 16);
        // The month is read back as the zero-based Calendar value that encodeDate stored.
        final byte month = (byte) ((dateFromSystem & 0x0000FF00) >> 8);
        final byte day = (byte) (dateFromSystem & 0x000000FF);

        // Builds the time at local midnight of that day, so any time of day given to encodeDate is
        // lost.
        GregorianCalendar calendar = new GregorianCalendar(year, month, day);

        return calendar.getTimeInMillis(); // in miliseconds
    }

    private int encodeTime(long timeInMiliseconds)
    {
        // Encode the time so we can communicate it to system
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(timeInMiliseconds);

        // Calendar.HOUR_OF_DAY is the 24-hour field (0 to 23), so the AM/PM part is carried in the
        // value.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Minute in the second byte, hour in the lowest byte
        return ((minute << 8) | hour);
    }

    private long decodeTime(long timeFromSystem)
    {
        final byte hour = (byte) (timeFromSystem & 0xff);
        final byte min = (byte) ((timeFromSystem & 0xff00) >> 8);

        // Only the hour and minute come from the value. The rest of the fields are fixed, in the
        // default time zone.
        GregorianCalendar calendar = new GregorianCalendar(1970, 1, 1, hour, min, 0);

        return calendar.getTimeInMillis(); // in miliseconds
    }

    /**
     * Sets the Action listener for the gauge's change event.
     * 
     * @param listener the Action listener for the gauge's change event.
     * @throws IllegalStateException If the setActivity method has not been called on the widget
     */
    public void setOnValueChangingListener(final OnValueChangingListener listener) throws IllegalStateException
    {
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), "RhmiActionDispatcher"))
                .addActionListener(changeActionId, actionListener);
        // Registration comes before storing the listener. notifyValueChanging checks for null, so
        // an early action is dropped.
        this.valueChangingListener = listener;

    }

    private void notifyValueChanging(int value)
    {
        // For DATE and TIME models, the raw system value is decoded back to milliseconds before
        // being passed on.
        long changeValue = value;
        if (valueChangingListener != null)
        {
            if (model.getModelType() == ModelType.DATE)
            {
                changeValue = decodeDate(value);
            }
            else if (model.getModelType() == ModelType.TIME)
            {
                changeValue = decodeTime(value);
            }
            valueChangingListener.onValueChanging(this, changeValue);
        }
    }

    /**
     * Sets the Action listener for the gauge's selection event.
     * 
     * @param listener the Action listener for the gauge's selection event.
     * @throws IllegalStateException If the setActivity method has not been called on the widget
     */
    public void setOnValueSelectedListener(final OnValueSelectedListener listener) throws IllegalStateException
    {
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), "RhmiActionDispatcher"))
                .addActionListener(actionId, actionListener);
        // As with the change listener, registration comes first and a null listener is tolerated.
        this.valueSelectedListener = listener;
    }

    private void notifyValueSelected(int value)
    {
        long changeValue = value;
        if (valueSelectedListener != null)
        {
            if (model.getModelType() == ModelType.DATE)
            {
                changeValue = decodeDate(value);
            }
            else if (model.getModelType() == ModelType.TIME)
            {
                changeValue = decodeTime(value);
            }
            valueSelectedListener.onValueSelected(this, changeValue);
        }
    }

    /**
     * Gets the minimum value of this gauge's range.
     * 
     * @return the minimum of the gauge model
     * @throws CarUiException if the model is missing or not a gauge model
     */
    private int getMinValue()
    {
        checkModel();
        return ((GaugeModel) model).getMin();
    }

    /**
     * Gets the maximum value of this gauge's range.
     * 
     * @return the maximum of the gauge model
     * @throws CarUiException if the model is missing or not a gauge model
     */
    private int getMaxValue()
    {
        checkModel();
        return ((GaugeModel) model).getMax();
    }

    /**
     * Throws CarUiException when the model is absent or is not a GaugeModel, before any cast is
     * made.
     */
    private void checkModel() throws CarUiException
    {
        // The model must exist and be a gauge model
        if (null == model)
        {
            throw new CarUiException("No model defined for the CarGauge component. Component id = " + getId());
        }
        if (!(model instanceof GaugeModel))
        {
            throw new CarUiException("Wrong model type defined for a CarGauge component. Component id = " + getId()
                    + " Model id = " + modelId);
        }
    }
    
    /**
     * Sets the gauge's button image.
     * 
     * @param is The stream to set to the image model.
     * @throws CarUiException if the value is null.
     */
    public void setImage(final InputStream is) throws CarUiException
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageModel(imageModelId, is);
    }

    /**
     * This function sets a text string in the dictionary to the CarGauge.
     * 
     * @param text The string to show.
     */
    public void setText(final String text)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateDataModel(textModelId, text);
    }
    
    /**
     * Sets the gauge's button image.
     * 
     * @param buffer The buffer to set to the image model.
     * @throws CarUiException if the image is null.
     */
    public void setImage(final byte[] buffer) throws CarUiException
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageModel(imageModelId, buffer);
    }
    
    /**
     * This function sets a text string ID in the dictionary to the CarGauge.
     * 
     * @param text The string to show.
     */
    public void setTextValue(final int text)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateTextId(textModelId, text);
    }
    
    /**
     * Sets the gauge's button image.
     * 
     * @param resId The resource id to an image in the RHMI dictionary.
     */
    public void setImageValue(int resId)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageId(imageModelId, resId);
    }

    @Override
    public String describe()
    {
        String description = super.describe();
        description += " model = " + modelId + "\n";
        description += " textModel = " + textModelId + "\n";
        description += " imageModel = " + imageModelId + "\n";
        description += " action = " + actionId + "\n";
        description += " changeAction = " + changeActionId + "\n";

        return description;
    }

    public static class Builder extends AbstractBuilder
    {

        Model model;

        int textModelId;

        int imageModelId;

        int actionId;

        int changeActionId;

        public Builder setModel(final Model model)
        {
            this.model = model;
            return this;
        }

        public Builder setActionId(final int actionId)
        {
            this.actionId = actionId;
            return this;
        }

        public Builder setTextModelId(final int textModelId)
        {
            this.textModelId = textModelId;
            return this;
        }

        public Builder setImageModelId(final int imageModelId)
        { 
            this.imageModelId = imageModelId;
            // Returns self(), which is the same builder as returning this.
            return self();
        }
        
        public Builder setChangeActionId(final int changeActionId)
        {
            this.changeActionId = changeActionId;
            return this;
        }

        public CarGauge build()
        {
            return new CarGauge(this);
        }

        @Override
        public Object buildObject()
        {
            return build();
        }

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
