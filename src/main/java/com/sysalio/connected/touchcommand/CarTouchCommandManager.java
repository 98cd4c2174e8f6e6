package com.sysalio.connected.touchcommand;

import com.sysalio.connected.car.CarDataException;

/**
 * Sends commands to an iDrive system instance and tracks named command values; call dispose when
 * the manager is no longer needed.
 */
public interface CarTouchCommandManager {
    /**
     * Represents the iDrive system instance where the command should be sent to.
     */
    public enum IDriveInstance {
        /**
         * The front screen of the head unit.
         */
        HEAD_UNIT,
        /**
         * The rear seat entertainment left screen.
         */
        RSE_LEFT,
        /**
         * The rear seat entertainment right screen.
         */
        RSE_RIGHT,
    }

    /** activates an iDrive system instance */
    public void activateInstance(final IDriveInstance idriveInstance);

    /** deactivates an iDrive system instance */
    public void deactivateInstance(final IDriveInstance idriveInstance);
    
    /** pauses an iDrive system instance */
    public void pauseInstance(final IDriveInstance idriveInstance);
    
    /** resumes an iDrive system instance */
    public void resumeInstance(final IDriveInstance idriveInstance);

    /**
     * Registers a listener that is notified of changes to the value.
     */
    void registerListener(String name, int repetitions,
            CarTouchCommandListener listener) throws CarDataException,
            IllegalArgumentException;

    /**
     * Returns the value for a single property.
     */
    String getCommandValue(String name) throws CarDataException;

    /**
     * Subscribes to the command with the given name and value; may throw IllegalArgumentException
     * for an argument it rejects, or CarDataException when the car side fails.
     */
    void subscribeCommand(String name, String value) throws CarDataException, IllegalArgumentException;

    /**
     * Ends the subscription for the given command name; failures on the car side surface as
     * CarDataException.
     */
    void unsubscribeCommand(String name) throws CarDataException;

    /**
     * The instance methods below each take one IDriveInstance, so each head unit or rear screen is
     * addressed on its own.
     */
    void connectInstance(IDriveInstance idriveInstance);

    void disconnectInstance(IDriveInstance idriveInstance);

    void startInstance(IDriveInstance idriveInstance);

    void stopInstance(IDriveInstance idriveInstance);

    /**
     * Touch, cursor, key and gesture mode are set by separate calls, one for each mode.
     */
    void setInstanceTouchMode(IDriveInstance idriveInstance);

    void setInstanceCursorMode(IDriveInstance idriveInstance);

    void setInstanceKeyMode(IDriveInstance idriveInstance);
    void setInstanceGestureMode(IDriveInstance idriveInstance);

    void clearInstanceFocus(IDriveInstance idriveInstance);

    void requestInstanceFocus(IDriveInstance idriveInstance);

    void releaseInstanceFocus(IDriveInstance idriveInstance);

    /**
     * Swipe, scroll, zoom, tap, hold and drag are each switched on and off by their own pair of
     * calls.
     */
    void enableInstanceSwipe(IDriveInstance idriveInstance);

    void disableInstanceSwipe(IDriveInstance idriveInstance);

    void enableInstanceScroll(IDriveInstance idriveInstance);

    void disableInstanceScroll(IDriveInstance idriveInstance);

    void enableInstanceZoom(IDriveInstance idriveInstance);

    void disableInstanceZoom(IDriveInstance idriveInstance);

    void enableInstanceTap(IDriveInstance idriveInstance);

    void disableInstanceTap(IDriveInstance idriveInstance);

    void enableInstanceHold(IDriveInstance idriveInstance);

    void disableInstanceHold(IDriveInstance idriveInstance);

    void enableInstanceDrag(IDriveInstance idriveInstance);

    void disableInstanceDrag(IDriveInstance idriveInstance);

    void showInstanceCursor(IDriveInstance idriveInstance);

    void hideInstanceCursor(IDriveInstance idriveInstance);

    void resetInstanceState(IDriveInstance idriveInstance);

    void flushInstanceEvents(IDriveInstance idriveInstance);

    void syncInstance(IDriveInstance idriveInstance);

    void pollInstance(IDriveInstance idriveInstance);

    void lockInstance(IDriveInstance idriveInstance);

    void unlockInstance(IDriveInstance idriveInstance);

    void notifyInstanceChange(IDriveInstance idriveInstance);

    void enableInstanceTouch(IDriveInstance idriveInstance);

    void disableInstanceTouch(IDriveInstance idriveInstance);

    /**
     * Release all resources.
     */
    void dispose();
}
