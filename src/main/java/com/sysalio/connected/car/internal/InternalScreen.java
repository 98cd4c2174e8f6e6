/*
 * Base class of the screens made for the car. Each screen keeps its ident, its parent screen, its
 * listener, and the remoting sender it uses to send changes to the car core. The application
 * passes clicks in through onClick, and subclasses record the clicked widget with setClickedItem,
 * which getClickedItem then returns.
 */
package com.sysalio.connected.car.internal;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.util.IdentHelper;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.car.widget.Clickable;
import com.sysalio.kju.remoting.Remoting;

/**
 * Base of the screen-SDK screens: a screen is known to the car core application by the ident of the car activity
 * showing it (its path from the entry screen, e.g. "P:1/L"), and its widgets by idents below it
 * ("&lt;screenId&gt;:&lt;index&gt;" or "&lt;screenId&gt;$&lt;car widget id&gt;").
 */
public abstract class InternalScreen implements Screen {

    /**
     * Named after the concrete subclass, because getClass() returns the runtime type.
     */
    protected final Logger logger = Logger.getLogger("connected.car.sdk", getClass().getSimpleName());

    /**
     * Taken once, at construction, from Remoting.getCurrent(); InternalApplication instead looks
     * its sender up by app name on every call.
     */
    protected final CarCore remoting;

    protected final String screenId;

    private final Screen parent;

    private final ScreenListener listener;

    /**
     * Set by subclasses through setClickedItem and cleared by the base onClick, so it holds the
     * last click only while a subclass keeps it.
     */
    private Clickable clickedItem;

    public InternalScreen(String screenId, Screen parent, ScreenListener listener) {
        this.parent = parent;
        this.listener = listener;
        this.remoting = (CarCore) Remoting.getCurrent().getSender(CarCore.class);
        this.screenId = screenId;
    }

    public InternalScreen(Screen parent, ScreenListener listener) {
        // Passes a null ident, so no widget target is registered, and uses the returned activity
        // code ("P", "Ba", "Is" or "L") as screenId.
        this(SdkManager.INSTANCE.putTarget(null, listener, false), parent, listener);
    }

    /** @return the ident of the screen's model on the car */
    public String getModelId() {
        // The result is whatever IdentHelper.stripIndex makes of screenId.
        return IdentHelper.stripIndex(screenId);
    }

    @Override
    public Clickable getClickedItem() {
        return clickedItem;
    }

    @Override
    public Screen getPreviousScreen() {
        return parent;
    }

    @Override
    public void setTitle(String title) {
        // The title is sent to the car core keyed by this screen's ident.
        remoting.setTitle(screenId, title);
    }

    public ScreenListener getScreenListener() {
        return listener;
    }

    /**
     * Tells the listener of the click of a widget of this screen.
     * 
     * @param path the widget's ident below the screen's ident, e.g. "0:3" for item 3 of list 0
     */
    protected void onClick(String path) {
        // The base version only clears the clicked item; a subclass that sets a new item must do
        // so after calling super.
        clickedItem = null;
    }

    protected void setClickedItem(Clickable clickedItem) {
        this.clickedItem = clickedItem;
    }
}
