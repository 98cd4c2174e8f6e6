/*
 * Makes a toolbar variant of CarView. Every build method on its builder, whether build, buildView
 * or buildObject, returns a CarToolbarView. The builder keeps its fluent chain typed by routing
 * self and getThis to the same instance.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

public class CarToolbarView extends CarView {

    public static class Builder extends CarView.Builder {
        @Override
        protected AbstractBuilder getThis() {
            return self4();
        }

        protected Builder self4() {
            return this;
        }

        @Override
        public CarView build() {
            return buildView();
        }

        public CarToolbarView buildView() {
            return new CarToolbarView(this);
        }

        @Override
        public Object buildObject() {
            return buildView();
        }

        /**
         * Points the base builder's self at self4, so both getThis and self return this builder.
         */
        @Override
        protected CarView.Builder self() {
            return self4();
        }
    }

    public void setOverflowEnabled(boolean overflow) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");
    }

    public void setWrapEnabled(boolean wrap) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Not implemented method");
    }

    /**
     * Can only be reached through Builder. CarView sets all of the view's state, including the
     * text model id.
     */
    private CarToolbarView(Builder builder) {
        super(builder);
    }
}
