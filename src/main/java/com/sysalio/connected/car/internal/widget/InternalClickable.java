/*
 * Base for widgets that the remote side can click. It registers a ScreenListener for the widget's
 * ident in SdkManager's target table and tells the remote which screen a click leads to. It keeps
 * an opaque user object locally and can trigger a click remotely. The listener is read back from
 * SdkManager, not stored here.
 */
package com.sysalio.connected.car.internal.widget;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.internal.SdkManager;
import com.sysalio.connected.car.widget.Clickable;

public abstract class InternalClickable extends InternalWidget implements Clickable {

    private Object userData;

    public InternalClickable(String ident) {
        super(ident);
    }

    @Override
    public void setScreenListener(ScreenListener l) {
        log.debug("setScreenListener(mIdent=%s, l=%s)", ident, l);
        String screenIdent = SdkManager.INSTANCE.putTarget(ident, l, false);
        // putTarget runs even for a null listener; the remote target is set only when a listener
        // was given and SdkManager returned a screen ident.
        if (l != null && screenIdent != null) {
            remoting.setTarget(ident, screenIdent);
        }
    }

    @Override
    public void setUserData(Object data) {
        userData = data;
    }

    @Override
    public void click() {
        remoting.click(ident);
    }

    @Override
    public Object getUserData() {
        return userData;
    }

    @Override
    public ScreenListener getScreenListener() {
        return (ScreenListener) SdkManager.INSTANCE.getTargetForIdent(ident);
    }

}
