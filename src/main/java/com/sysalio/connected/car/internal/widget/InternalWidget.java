/*
 * Holds the ident and the car core sender that each widget uses for its calls.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.kju.remoting.Remoting;

/**
 * Base of the screen-SDK widgets: a widget is known to the car core application by its ident, and each change is
 * sent there through the current remoting connection.
 */
public abstract class InternalWidget {

    protected final Logger log = Logger.getLogger("connected.car.sdk", getClass().getSimpleName());

    protected final String ident;

    protected final CarCore remoting;

    public InternalWidget(String ident) {
        this.ident = ident;
        // Taken once from the connection that is current at construction, so a widget must be
        // created while one is current and keeps sending to it afterwards.
        this.remoting = (CarCore) Remoting.getCurrent().getSender(CarCore.class);
    }

    public void setVisible(boolean visible) {
        remoting.setVisible(ident, visible);
    }
}
