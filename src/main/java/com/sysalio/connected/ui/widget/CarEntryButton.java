package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * A button with custom entry text.
 * 
 */
public class CarEntryButton extends CarButton
{
    /** String for text 2 attribute. */
    private String text2;

    /**
     * text2 is not taken from the builder. It stays null until setText2 is called.
     */
    private CarEntryButton(final Builder builder)
    {
        super(builder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String getText2()
    {
        // Returns the value set through setText2 instead of the inherited one.
        return text2;
    }

    /**
     * @param text2 String for text 2 attribute
     */
    public void setText2(final String text2)
    {
        this.text2 = text2;
    }

    /**
     * Builder for instantiation of a {@link CarEntryButton} through fluent interface.
     */
    public static class Builder extends CarButton.Builder
    {

        /**
         * {@inheritDoc}
         */
        @Override
        public CarEntryButton build()
        {
            return new CarEntryButton(this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected Builder self()
        {
            return this;
        }
    }
}
