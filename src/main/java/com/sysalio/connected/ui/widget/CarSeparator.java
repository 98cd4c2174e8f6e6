package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * Carries no state of its own; id, text and property bag all come from the shared builder.
 */
public class CarSeparator extends CarWidget {
    /**
     * see {@link AbstractBuilder}
     */
    public static class Builder extends AbstractBuilder {

        @Override
        protected AbstractBuilder getThis() {
            // Returns this builder so chained setters of the base builder keep this concrete type.
            return self();
        }

        protected Builder self() {
            return this;
        }

        /**
         * calls the private constructor
         *
         * @return the separator
         */
        public CarSeparator build() {
            return new CarSeparator(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }

    /**
     * private constructor called by the {@link Builder}
     *
     * @param builder
     *            the builder
     */
    private CarSeparator(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
    }
}
