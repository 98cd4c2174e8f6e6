/*
 * Declares a remote control surface: open returns an int, and the other methods take an int
 * reference to configure six numbered slots plus an app slot, label them, set rotary, button,
 * playback, skip, volume, active and enabled states, and manage a callback.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface RemoteControlAdapter  {

    public int open() ;

    public void close(int reference) ;

    /**
     * Parameters one to six and app line up with the seven button states of setButtonStates.
     */
    public void setConfiguration(int reference, int one, int two, int three, int four, int five, int six, int app) throws ConnectionException, PermissionDeniedException;

    public void setLabel(int reference, int index, String label, boolean box, boolean packageField) ;

    public void setRotary(int reference, int one, boolean two, boolean three, BMWRemoting.RotaryTilt tilt, BMWRemoting.ButtonState button) ;

    public void setCallback(int reference, RemoteControlAdapterCallback callback) ;

    public void setButtonStates(int reference, BMWRemoting.ButtonState one, BMWRemoting.ButtonState two, BMWRemoting.ButtonState three, BMWRemoting.ButtonState four, BMWRemoting.ButtonState five, BMWRemoting.ButtonState six, BMWRemoting.ButtonState app) ;

    public void setPlaybackState(int reference, BMWRemoting.PlaybackState fielded) ;

    /**
     * Unlike the other methods, reference comes last here, after index and command.
     */
    public void sendPlaylistCommand(int index, BMWRemoting.PlaylistCommand command, int reference) ;

    public void setSkipState(int reference, BMWRemoting.SkipState state) ;

    public void setVolumeState(int reference, BMWRemoting.VolumeState state) ;

    public void setActive(int reference, boolean state) ;

    public RemoteControlAdapterCallback getCallback(int reference) ;

    public void setEnabled(int reference, boolean isEnabled) ;

    public void release(int reference) ;
}
