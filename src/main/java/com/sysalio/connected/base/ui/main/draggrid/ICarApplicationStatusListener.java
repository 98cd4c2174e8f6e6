/*
 * Receives an app id together with the new status string it was given after a drop.
 */
package com.sysalio.connected.base.ui.main.draggrid;

public interface ICarApplicationStatusListener {

    public void onStatusChanged(String identifier, String newStatus);
    
}
