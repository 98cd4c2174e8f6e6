/*
 * Builds a gauge that also carries a tooltip string and a tooltip model id. The builder collects
 * both values, and buildGauge, build and buildObject all return a new CarToolbarGauge. The
 * constructor copies the values once. Later text and value updates go to the RhmiAdapterWrapper
 * service for the owning activity's application, addressed by the tooltip model id rather than the
 * widget id.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

public class CarToolbarGauge extends CarGauge {
    /**
     * see {@link AbstractBuilder}
     */
    public static class Builder extends CarGauge.Builder {

        /**
         * Holds the tooltip text. setLabel writes this same field, so whichever setter is called
         * last wins.
         */
        private String text;
        /**
         * Holds the tooltip model id, which stays 0 if setTooltipModel is never called.
         */
        private int id;

        @Override
        protected AbstractBuilder getThis() {
            return self();
        }

        protected CarGauge.Builder gaugeBuilder() {
            return self();
        }

        public Builder setTooltipText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTooltipModel(int id) {
            this.id = id;
            return this;
        }

        /**
         * calls the private constructor
         *
         * @return The ToolbarGauge
         */
        public CarToolbarGauge buildGauge() {
            return new CarToolbarGauge(this);
        }

        @Override
        public CarGauge build() {
            return buildGauge();
        }

        @Override
        public Object buildObject() {
            return buildGauge();
        }

        /**
         * Writes the same field as setTooltipText, so setTooltipText("a").setLabel("b") leaves the
         * text as "b".
         */
        public Builder setLabel(String label) {
            this.text = label;
            return this;
        }

        protected Builder self() {
            return this;
        }
    }

    private final String label;
    private final int id4;

    /**
     * Private constructor called by the {@link Builder}
     *
     * @param builder
     *            the builder
     */
    private CarToolbarGauge(Builder builder) {
        // Builds the base gauge state first, then copies the tooltip fields, which cannot change
        // afterwards.
        super(builder);
        this.label = builder.text;
        this.id4 = builder.id;
    }

    /**
     * sets the text
     *
     * @param text
     *            the text
     */
    public void setText4(String text) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateDataModel(id4, text);
    }

    /**
     * Sends the value under the tooltip model id4, not getId(). setActivity must be called first,
     * because getApplicationName2 reads the application name from the activity.
     */
    public void notifyValueSelected(final int value) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateTextId(id4, value);
    }

}
