/*
 * Receives remote control changes per reference: state, playlist contents, labels, lock events,
 * playback, and active and enabled flags.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface RemoteControlAdapterCallback   {

    public void onStateChanged(int reference, int been) ;

    public void onListChanged(int reference, int index, int count, String[] playlist) ;

    /**
     * index comes before reference here, unlike in the other callbacks.
     */
    public void onLabelChanged(int index, int reference, String position, boolean usbValue, boolean labelValue) ;

    public void onLockChanged(int reference, BMWRemoting.LockEvent event); 

    public void onPlaybackChanged(int reference, BMWRemoting.PlaybackState state) ;

    public void onActiveChanged(int reference, boolean state) ;

    /**
     * Reports active and enabled together, which onActiveChanged and onEnabledChanged report
     * separately.
     */
    public void onStatusChanged(int reference, boolean active, boolean enabled) ;

    public void onEnabledChanged(int reference, boolean enabled) ;

}
