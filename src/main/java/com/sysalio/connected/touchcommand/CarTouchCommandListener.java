package com.sysalio.connected.touchcommand;

/**
 * Listener that is invoked for any new car touch command.
 */
public interface CarTouchCommandListener {

    /**
     * Called when any car command was received.
     * 
     * @param name
     *            Name of the car command.
     * @param value
     *            Value of the car command.
     * @param data
     *            Raw data of the car command.
     */
    void onCommand(final String name, final String value, final byte[] data);

}
