package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * Keeps its own id and text apart from the base button; setText3 and setNumericValue write to that
 * id, while setChecked writes to getId().
 */
public class CarToolbarButton extends CarButton {

    /**
     * see {@link AbstractBuilder}
     */
    public static class Builder extends CarButton.Builder {
        /**
         * Shadows the base builder's text, so the label set here reaches only this class.
         */
        private String tooltipText;
        /**
         * Separate from the widget id and held in id3; it names the data model entry that text and
         * numbers are written to.
         */
        private int tooltipModel;

        @Override
        protected AbstractBuilder getThis() {
            return self3();
        }

        /**
         * sets the text
         *
         * @param text
         *            the text
         * @return builder
         */
        public Builder setTooltipText(final String tooltipText) {
            this.tooltipText = tooltipText;
            return this;
        }

        /**
         * calls the private constructor
         *
         * @return the toolbar button
         */
        public CarToolbarButton buildButton() {
            return new CarToolbarButton(this);
        }

        @Override
        public Object buildObject() {
            return buildButton();
        }

        @Override
        public CarButton build() {
            return buildButton();
        }

        /**
         * set the ID of the Button
         *
         * @param id
         *            the new ID
         * @return builder
         */
        public Builder setTooltipModel(final int tooltipModel) {
            this.tooltipModel = tooltipModel;
            return this;
        }

        @Override
        protected CarButton.Builder self() {
            return self3();
        }

        protected Builder self3() {
            return this;
        }

    }

    private final String label;
    private final int id3;
    private boolean checked;

    /**
     * private constructor called by the {@link Builder}
     *
     * @param builder
     *            the builder
     */
    private CarToolbarButton(final Builder builder) {
        super(builder);
        this.label = builder.tooltipText;
        this.id3 = builder.tooltipModel;
    }

    /**
     * set the checked state of the button
     *
     * @param checked
     *            the checked state
     */
    public void setChecked(final boolean checked) {
        // The local flag changes before the adapter call, so isChecked reports the new state even
        // if the call fails.
        this.checked = checked;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.CHECKED, this.checked);
    }

    /**
     * sets the text
     *
     * @param text
     *            the text
     */
    public void setText3(final String text) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateDataModel(id3, text);
    }

    /**
     * sets the numeric value
     *
     * @param value
     *            the value
     */
    public void setNumericValue(final int value) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateTextId(id3, value);
    }

    /**
     * @return checked
     */
    public boolean isChecked() {
        return checked;
    }
}
