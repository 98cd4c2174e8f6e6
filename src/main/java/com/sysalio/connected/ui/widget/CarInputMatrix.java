/*
 * A CarInput variant that its own Builder produces in place of a plain CarInput; it keeps all
 * inherited listener and model behaviour except result text.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.util.Logger;

/**
 * Represents an INPUT component.
 * 
 */
public class CarInputMatrix extends CarInput {
    private static final Logger LOG = Logger.getLogger("connected.library.ui");

    /**
     * Builder for CarInputMatrix.
     */
    public static class Builder extends CarInput.Builder {


        /**
         * Inherited setters return this same builder object, so chained calls still reach this
         * override.
         */
        @Override
        public CarInput build() {
            return new CarInputMatrix(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }

    CarInputMatrix(final Builder builder) {
        super(builder);
        LOG.debug("CarInputMatrix()");
    }

    /**
     * Only logs the text; nothing is written to the result model.
     */
    @Override
    public void setResultText(String text) {
        LOG.debug("setInputText(%s)", text);
    }
}
