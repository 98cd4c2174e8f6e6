package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarUiException;

import java.io.InputStream;

public class CarImage extends CarWidget
{

    /**
     * The model id of the image.
     */
    private final int imageModelId;

    /** Offset of the image on the X-axis. */
    private int offsetX;

    /**
     * offsetX starts at 0, meaning the widget is at its initial position.
     */
    private CarImage(final Builder builder)
    {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.imageModelId = builder.imageModelId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHeight(final int height)
    {
        // Only delegates to the superclass.
        super.setHeight(height);
    }

    /**
     * Sets a new image to use instead of the current one.
     * 
     * @param buffer The stream to set to the image model.
     * @throws CarUiException if the value is null
     */
    public void setImage(final InputStream buffer) throws CarUiException
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageModel(imageModelId, buffer);
    }

    /**
     * Sets a new image to use instead of the current one.
     * 
     * @param buffer The buffer to set to the image model.
     * @throws CarUiException if the value is null
     */
    public void setImage(final byte[] buffer) throws CarUiException
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageModel(imageModelId, buffer);
    }

    /**
     * Sets a new image to use instead of the current one.
     * 
     * @param resId The resource id to set as data model value to the image model.
     */
    public void setImageValue(int resId)
    {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .updateImageId(imageModelId, resId);
    }

    /**
     * Returns the last value passed to setOffsetX, not one read back from the car.
     */
    int getOffsetX()
    {
        return offsetX;
    }

    /**
     * Sets the offset on the X-axis from the position that was defined earlier. If 0 is specified, then the widget return to the initial position
     *
     * @param offsetX The offset on the X-Axis.
     */
    public void setOffsetX(final int offsetX)
    {
        // The local field is updated before the property is sent, so getOffsetX reflects the
        // request even if sending fails.
        this.offsetX = offsetX;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .setProperty2(getId(), RhmiPropertyType.OFFSET_X, offsetX);
    }

    @Override
    public String describe()
    {
        String description = super.describe();
        description += " imageModel = " + imageModelId + "\n";

        return description;
    }

    public static class Builder extends AbstractBuilder
    {

        private int imageModelId;

        /**
         * The data model id of the image. This model handles the update of the image.
         * 
         * @param imageModelId The data model id of the image.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setImageModelId(final int imageModelId)
        {
            this.imageModelId = imageModelId;
            return self();
        }

        public CarImage build()
        {
            return new CarImage(this);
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
