/*
 * Keeps a day's date and appointments in memory and mirrors them into the car's data models.
 * setDate writes the date model, and every change to the appointments rebuilds the whole text list
 * model. setActivity registers one action listener with the application's dispatcher. That
 * listener routes the car's action either to the appointment at the given list index or to the day
 * listener. Row i of the list model is always appointments.get(i), because both are built in the
 * same order.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.util.RhmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One day of a calendar state: its date and its appointments ("HH:mm title" per row of the appointment list). The
 * car invokes the day's action with the list index of a chosen appointment, or without one for the day itself.
 */
public class CarCalendarDay extends CarWidget {

    /** Told when the day is chosen. */
    public interface OnClickListener {
        void onClick(CarCalendarDay day);
    }

    /** Told when an appointment of the day is chosen. */
    public interface OnAppointmentClickListener {
        void onAppointmentClick(CarCalendarAppointment appointment);
    }

    private final int dateModel;

    private final int appointmentListModel;

    private final int action;

    private Calendar date;

    /**
     * The order of adding is the row order, which the action's list index relies on.
     */
    private final List<CarCalendarAppointment> appointments = new ArrayList<CarCalendarAppointment>();

    private OnClickListener onClickListener;

    private OnAppointmentClickListener onAppointmentClickListener;

    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // With a list index but no appointment listener nothing happens; the day listener is
            // called only when the action carries no index at all.
            Object index = arguments == null ? null : arguments.get(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte());
            if (index != null && onAppointmentClickListener != null) {
                int i = HmiHelper.toInt(index);
                // Out-of-range indexes are ignored, for example index 3 when only three
                // appointments exist.
                if (i >= 0 && i < appointments.size()) {
                    onAppointmentClickListener.onAppointmentClick(appointments.get(i));
                }
            } else if (index == null && onClickListener != null) {
                onClickListener.onClick(CarCalendarDay.this);
            }
        }
    };

    CarCalendarDay(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.dateModel = builder.dateModel;
        this.appointmentListModel = builder.appointmentListModel;
        this.action = builder.action;
    }

    @Override
    public void setActivity(CarActivity activity) {
        // Clicks can reach the listeners only after this has run, because the action listener is
        // registered here and not in the constructor.
        super.setActivity(activity);
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), Services.rhmiActionDispatcherService))
                .addActionListener(action, actionListener);
    }

    private RhmiAdapterWrapper getAdapterWrapper() {
        return Services.getService(getApplicationName2(), Services.rhmiAdapterWrapperService);
    }

    public void setDate(Calendar date) {
        // The Calendar is kept as given, so getDate returns the very same object.
        this.date = date;
        getAdapterWrapper().updateDataModel(dateModel, RhmiHelper.RhmiCalendarConverter.toRhmiDate(date));
    }

    public Calendar getDate() {
        return date;
    }

    public void addAppointments(List<? extends CarCalendarAppointment> newAppointments) {
        appointments.addAll(newAppointments);
        updateAppointments();
    }

    public void clearAppointments() {
        appointments.clear();
        updateAppointments();
    }

    private void updateAppointments() {
        TextCarListAdapter adapter = new TextCarListAdapter();
        for (CarCalendarAppointment appointment : appointments) {
            Calendar start = appointment.getStartTime();
            // Locale.US keeps the digits ASCII; a start at 9:05 titled Meeting gives "09:05
            // Meeting".
            adapter.add(String.format(Locale.US, "%02d:%02d %s", start.get(Calendar.HOUR_OF_DAY),
                    start.get(Calendar.MINUTE), appointment.getTitle()));
        }
        // Sends all rows from index 0 in one update, so after clearAppointments the car gets an
        // empty list.
        getAdapterWrapper().updateListModel(appointmentListModel, adapter, 0, adapter.getCount(), false);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnAppointmentClickListener(OnAppointmentClickListener listener) {
        this.onAppointmentClickListener = listener;
    }

    public static class Builder extends AbstractBuilder {

        private int dateModel;

        private int appointmentListModel;

        private int action;

        @Override
        protected AbstractBuilder getThis() {
            return this;
        }

        public Builder setDateModel(int dateModel) {
            this.dateModel = dateModel;
            return this;
        }

        public Builder setAppointmentListModel(int appointmentListModel) {
            this.appointmentListModel = appointmentListModel;
            return this;
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        /**
         * Ids that were never set on the builder stay 0.
         */
        public CarCalendarDay build() {
            return new CarCalendarDay(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }
}
