package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * A configurable <code>CarInput</code> class.
 */
public class CarConfigurableInput extends CarInput
{
    /**
     * An enum listing the two possible character charsets.
     */
    public enum CharsetMode
    {
        /** Will show a numbers only charset. */
        NUMBERS,

        /** Will use the telephone charset. */
        TELEPHONE
    }

    /**
     * The raw value from the builder. Only 1 has a meaning of its own (see getCharsetMode).
     */
    private final int charsetValue;

    private final boolean secure;

    private CarConfigurableInput(final Builder builder)
    {
        super(builder);
        this.charsetValue = builder.charsetValue;
        this.secure = builder.secure;
    }

    /**
     * Verifies if the text to be input to the <code>CarInput</code> should be hidden, for example as password input.
     * 
     * @return true if the input text is hidden.
     */
    public boolean isSecure()
    {
        return secure;
    }
    
    /**
     * Builder for instantiation of a {@link CarConfigurableInput} through fluent interface.
     */
    public static class Builder extends CarInput.Builder
    {
        /**
         * The charsetValue to Input to the <code>CarInput</code>.
         */
        private int charsetValue;

        /**
         * Defines if the text to be input to the <code>CarInput</code> should be hidden,
         * for example as password input.
         */
        private boolean secure;

        /**
         * Sets whether the text inside the text input field will be visibly encoded as password or not.
         * 
         * @param secure The boolean value
         * @return this Builder to allow for chaining of calls.
         */
        public Builder setSecure(final boolean secure)
        {
            this.secure = secure;
            return this;
        }
        
        /**
         * Sets the charset value; 1 selects the numbers charset, any other value the telephone charset.
         * 
         * @param charsetValue The mode to use.
         * @return this <code>Builder</code> object to allow for chaining of calls.
         */
        public Builder setCharsetValue(final int charsetValue)
        {
            this.charsetValue = charsetValue;
            return this;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public CarConfigurableInput build()
        {
            return new CarConfigurableInput(this);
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
    
    /**
     * @return The selected <code>CharsetMode</code>.
     */
    public CharsetMode getCharsetMode()
    {
        // Any value other than 1, including the default 0, maps to TELEPHONE.
        return charsetValue == 1 ? CharsetMode.NUMBERS : CharsetMode.TELEPHONE;
    }

}
