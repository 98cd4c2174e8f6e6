/*
 * A callback that reports whether an app setup step succeeded.
 */
package com.sysalio.connected.base.ui.main.draggrid;

public interface IAppSetupResultListener {

    public void onSetupResult(boolean success);
    
}
