/*
 * Adds no state of its own to CarView; its Builder only narrows build() to return a CarCalendar
 * and makes getThis return the builder itself.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.widget.AbstractBuilder;

/**
 * The view of a calendar state: it holds the state's {@link CarCalendarDay} widgets.
 */
public class CarCalendar extends CarView {

    public static class Builder extends CarView.Builder {

        @Override
        protected AbstractBuilder getThis() {
            return this;
        }

        @Override
        public CarCalendar build() {
            return new CarCalendar(this);
        }
    }

    CarCalendar(Builder builder) {
        super(builder);
    }
}
