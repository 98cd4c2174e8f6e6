/*
 * Shows a view whose text or number goes through a separate text model id rather than its own
 * widget id. The builder records that model id. The constructor passes id, text and property bag
 * to CarWidget and keeps the model id. setText and setNumericValue later push values to the
 * RhmiAdapterWrapper service, which is looked up by the activity's application name.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

public class CarView extends CarWidget {

    public enum  LayoutType {
        SEVEN_ITEMS,
        EIGHT_ITEMS,
        PAGING
    }

    /**
     * TableType definition.
     */
    public enum TableType {
        NORMAL,
        WIDE,
        FULL
    }

    /**
     * see {@link AbstractBuilder}
     */
    public static class Builder extends AbstractBuilder {
        /**
         * Defaults to 0 when setTextModel is never called.
         */
        private int textModel;

        @Override
        protected AbstractBuilder getThis() {
            return self();
        }

        /**
         * set the ID of the text
         *
         * @param id the new ID
         * @return builder
         */
        public Builder setTextModel(final int textModel) {
            this.textModel = textModel;
            return this;
        }

        protected Builder self() {
            return this;
        }

        /**
         * calls the constructor
         *
         * @return CarView
         */
        public CarView build() {
            return new CarView(this);
        }

        /**
         * Delegates to build. Subclass builders override build, so the result can be their own
         * view type.
         */
        public CarView buildView() {
            return build();
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }

    private final int id2;
    /**
     * constructor called by the {@link Builder}
     *
     * @param builder the {@link Builder}
     */
    CarView(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.id2 = builder.textModel;
    }

    public void setLayout(LayoutType layout, int pageIndex, int pageCount)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");
    }

    public void setTableType(TableType tableType) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");
    }


    /**
     * Writes to the text model id2, not getId(). setActivity must be called first, because
     * getApplicationName2 dereferences the activity.
     */
    public void setText(final String text) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateDataModel(id2, text);
    }

    /**
     * sets the numeric value
     *
     * @param value
     *            the value
     */
    public void setNumericValue(final int value) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).updateTextId(id2, value);
    }

    @Override
    public String describe() {
        // Starts from the base class-name, id and text lines, then appends id and text again, the
        // last line without a trailing newline.
        String desciption = super.describe();
        desciption += " id = " + getId() + "\n";
        desciption += " text = " + getText();
        return desciption;
    }

}
