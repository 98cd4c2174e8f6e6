/*
 * Wraps the car's address entry state as a widget. On setActivity it registers its action id with
 * the application's RHMI action dispatcher. When the car fires that action, the address target in
 * the arguments is parsed into an AddressInfo and handed to the listener. Instances come only from
 * the Builder, which carries the id, text, properties and action id.
 */
package com.sysalio.connected.internal.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.model.AddressInfo;
import com.sysalio.connected.ui.widget.CarWidget;

import java.util.Map;

/**
 * The car's own location input (an address entry state). When the user confirms an address, the car invokes the
 * view's action with the address as text, in the form of a navigation address target:
 * "adr:country;province;district;specialCity;city;street;houseNumber;crossWay;geo:latitude,longitude".
 */
public class CarLocationInputView extends CarWidget {

    /** Told of the confirmed address. */
    public interface OnInputOkListener {
        void onInputOk(AddressInfo addressInfo);
    }

    /**
     * Action id taken from the builder; 0 if setAction was never called.
     */
    private final int action;

    private OnInputOkListener onInputOkListener;

    private final OnActionListener actionListener = new OnActionListener() {
        @Override
        public void onAction(int actionId, Map<Byte, Object> arguments) {
            // The address sits under the location-input parameter key; with no argument map, no
            // entry or no listener the action is dropped. The listener is read at action time, so
            // it may be set after setActivity.
            Object address = arguments == null ? null : arguments.get(RhmiParameterType.ACTION_LOCATION_INPUT.toByte());
            if (address != null && onInputOkListener != null) {
                onInputOkListener.onInputOk(parseAddress(address.toString()));
            }
        }
    };

    CarLocationInputView(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        this.action = builder.action;
    }

    static AddressInfo parseAddress(String target) {
        // The limit -1 keeps trailing empty parts, so field positions never shift;
        // "adr:c;p;d;s;town;road;7;x;geo:1.5,2.25" gives country "c", cross way "x" and position
        // 1.5, 2.25.
        String[] parts = target.replaceFirst("^adr:", "").split(";", -1);
        // Without a ninth part, or with fewer than two numbers in it, latitude and longitude both
        // become 0.
        String[] position = parts.length > 8 ? parts[8].replaceFirst("^geo:", "").split(",") : new String[0];
        return new AddressInfo(part(parts, 0), part(parts, 1), part(parts, 2), part(parts, 3), part(parts, 4),
                part(parts, 5), part(parts, 6), part(parts, 7),
                position.length > 1 ? Double.parseDouble(position[0]) : 0,
                position.length > 1 ? Double.parseDouble(position[1]) : 0);
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    public void setOnInputOkListener(OnInputOkListener listener) {
        this.onInputOkListener = listener;
    }

    @Override
    public void setActivity(CarActivity activity) {
        super.setActivity(activity);
        ((RhmiActionDispatcher) Services.getService(getApplicationName2(), Services.rhmiActionDispatcherService))
                .addActionListener(action, actionListener);
    }

    public static class Builder extends AbstractBuilder {

        private int action;

        @Override
        protected AbstractBuilder getThis() {
            return this;
        }

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public CarLocationInputView build() {
            return new CarLocationInputView(this);
        }

        @Override
        public Object buildObject() {
            return build();
        }
    }
}
