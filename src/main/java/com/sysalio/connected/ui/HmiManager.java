package com.sysalio.connected.ui;

import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;

/**
 * Interface used to set and perform changes on the connected car display.
 */
public interface HmiManager {

    /**
     * Sets the focus on the connected car display screen.
     * 
     * @param appId identifier of the application to focus.
     */
    public void setFocus(int appId);
    
    /**
     * Shows an informational text on the display of a connected car.
     * 
     * @param text the text to show.
     */
    public void showText(String text) throws CarUiException;

    /**
     * Gets the currently installed version of the Car HMI.
     * 
     * @return the version information of the car display.
     */
    public Version getVersion();

    /**
     * Plays a media on the car display.
     * 
     * @param mi the multimedia information about the media to play on the car display.
     * @throws CarUiException if the car hmi interaction failed.
     * @throws IllegalArgumentException if the multimedia information is not accepted.
     */
    public void playMedia(MultimediaInfo mi) throws CarUiException, IllegalArgumentException;

    
    /**
     * Shuts down the car display via API command.
     * 
     * @throws CarUiException
     */
    public void shutdown() throws CarUiException;

    
    /**
     * Sets the view mode of the connected car display.
     * 
     * @param viewMode the designated mode.
     * @throws CarUiException if the view mode could not be set.
     * @deprecated do NOT use.
     */
    @Deprecated
    public void setViewMode(int viewMode) throws CarUiException;

    /**
     * Sets the view mode of the connected car display.
     * 
     * @param viewMode the designated mode.
     * @param data data passed with the view mode switch.
     * @throws CarUiException if the view mode could not be set.
     * @deprecated do NOT use.
     */
    @Deprecated
    public void setViewModeWithData(int viewMode, Bundle data) throws CarUiException;

    /**
     * Sets the volume of the currently active media source.
     * 
     * @param volume the volume to set.
     * @throws CarUiException if the volume cannot be set to the car display.
     */
    public void setVolume(int volume) throws CarUiException;

    /**
     * Sends a message directly to the instrument cluster.
     * 
     * @param data the message to send to the instrument cluster.
     */
    public void sendMessage(String data);

    /**
     * Gets the instrument cluster interface.
     * 
     * @return the {@link CarInstrumentCluster}.
     */
    public CarInstrumentCluster getInstrumentCluster();

    /**
     * Sets the screen state of the car display.
     * 
     * @param screenState the state of the screen
     * @throws CarUiException if an error occured setting the state on the screen
     */
    public void setScreenState(int screenState) throws CarUiException;
}
