/*
 * Turns each instance operation into an iDrive JSON command and writes it through an
 * InternalCarDataManager, always to target 95. Each command is built from the ordinal of a button
 * and either the ordinal of a press state or a rotation step; no two methods send the same button
 * and value pair. Property changes come back through a CdsAdapterCallback and go to the listener
 * registered under that property name in the shared listeners map. The data manager is created in
 * the constructor and released by dispose, which sets it to null.
 */
package com.sysalio.connected.internal.touchcommand;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.car.InternalCarDataManager;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.touchcommand.CarTouchCommandListener;
import com.sysalio.connected.touchcommand.CarTouchCommandManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the {@see CarTouchCommandManager} interface.
 * 
 */
public class InternalCarTouchCommandManager implements CarTouchCommandManager {

    /**
     * Every command, read and subscription goes through this manager; dispose sets it to null.
     */
    private InternalCarDataManager carDataManager;

    /**
     * Holds one listener per property name, so registering the same name again replaces the
     * earlier listener. The callback reads this map on each incoming change.
     */
    final Map<String, CarTouchCommandListener> listeners = new HashMap<String, CarTouchCommandListener>();

    /**
     * Passed to the data manager at construction. It routes only by propertyName; reqHandle and
     * componentID play no part in the lookup.
     */
    private final CdsAdapterCallback callback = new CdsAdapterCallback() {
        @Override
        public void onValueChanged(int reqHandle, String componentID,
                String propertyName, String value) {
            // If nothing is registered for the property, the change is dropped without notice.
            CarTouchCommandListener listener = listeners.get(propertyName);
            if (listener != null) {
                // A value change has no binary payload, so listeners get null as data and must
                // accept it.
                listener.onCommand(propertyName, value, null);
            }
        }

        @Override
        public void onDataChanged(int reqHandle, String componentID,
                String propertyName, String value, byte[] data) {
            // Uses the same lookup as onValueChanged, but also forwards the byte array as
            // received.
            CarTouchCommandListener listener = listeners.get(propertyName);
            if (listener != null) {
                listener.onCommand(propertyName, value, data);
            }
        }
    };

    /**
     * Format of an iDrive command.
     */
    private static final String COMMAND_TEMPLATE = "{\"iDrive\":{\"instance\":%d,\"command\":%d,\"value\":%d}}";

    /**
     * Button definitions of iDriveData.
     */
    private enum IDriveButtons {
        /**
         * The ordinal of each constant is the command number sent, so order is part of the format:
         * IE_MenuButton is 1, IE_CentralButton 8, IE_ShiftNorth 9, IE_ShiftEast 12 and IE_Rotation
         * 13. Inserting or reordering constants changes every command built from them.
         */
        IE_none, // no button
        IE_MenuButton, // menu button
        IE_BackButton, // back button
        IE_OptionButton, // option button
        IE_CDButton, // CD button
        IE_RadioButton, // radio button
        IE_TelButton, // telephone button
        IE_NaviButton, // navigation button
        IE_CentralButton, // central button
        IE_ShiftNorth, // shift north
        IE_ShiftSouth, // shift south
        IE_ShiftWest, // shift west
        IE_ShiftEast, // shift east
        IE_Rotation, // Rotation of dial
        IE_FondOnOffButton, // On Off Button on the rear operating panel
        IE_FondSelectButton, // Selection Button on rear operating panel
        IE_Reserved1, // Reserved
        IE_Reserved2, // Reserved
        IE_Reserved3, // Reserved
        IE_Reserved4, // Reserved
        IE_Reserved5 // Reserved
    };

    /**
     * Command definitions.
     */
    private enum IDriveCommands {
        /**
         * The ordinals RELEASED 0, PRESSED 1 and LONG_PRESSED 2 fill the value field of the
         * command, so this order must not change either.
         */
        RELEASED,
        PRESSED,
        LONG_PRESSED
    };

    /**
     * Creates an instance.
     * 
     * @param context {@link CarContext}
     */
    public InternalCarTouchCommandManager(CarContext context) {
        // The callback is a field initializer, so it is already set when this constructor body
        // runs and the data manager receives a non-null callback.
        carDataManager = new InternalCarDataManager(context, callback);
    }

    @Override
    public void activateInstance(IDriveInstance instance) {
        // Sends button 9 with value 0. For an instance with ordinal 2 this writes
        // {"iDrive":{"instance":2,"command":9,"value":0}}.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void deactivateInstance(IDriveInstance instance) {
        // IE_ShiftSouth is shared by deactivate, pause and resume, which differ only in value: 1,
        // 2 and 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void pauseInstance(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void resumeInstance(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftSouth,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void startInstance(IDriveInstance instance) {
        // IE_ShiftEast (12) with value 1; stop sends value 2 and enableInstanceTouch sends value
        // 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void stopInstance(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void enableInstanceTouch(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftEast,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void disableInstanceTouch(IDriveInstance instance) {
        // IE_ShiftWest (11) with value 1; showInstanceCursor sends 2 and hideInstanceCursor sends
        // 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void showInstanceCursor(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void hideInstanceCursor(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftWest,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void lockInstance(IDriveInstance instance) {
        // With IE_Rotation the value field holds a signed step rather than a command ordinal, so
        // lock sends command 13 with value -1.
        carDataManager.setValue2(95,
                formatCommand(instance, IDriveButtons.IE_Rotation, -1));
    }

    @Override
    public void unlockInstance(IDriveInstance instance) {
        // Unlock sends the opposite step, command 13 with value 1.
        carDataManager.setValue2(95,
                formatCommand(instance, IDriveButtons.IE_Rotation, 1));
    }

    @Override
    public String getCommandValue(String property) throws CarDataException {
        // Reads the raw value straight from the data manager; the listeners map is not consulted.
        return carDataManager.getRawValue2(property);
    }

    @Override
    public void dispose() {
        // The null check turns a second dispose into a no-op instead of releasing the manager
        // twice.
        if (carDataManager != null) {
            carDataManager.release();
            carDataManager = null;
        }
    }

    /**
     * Sends a menu button press for an iDrive instance.
     * 
     * @param instance
     *            {@link IDriveInstance} instance to connect.
     */
    @Override
    public void connectInstance(IDriveInstance instance) {
        // IE_MenuButton (1) with value 1. disconnectInstance sends value 2 and
        // setInstanceTouchMode sends value 0 on the same button.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void registerListener(final String property, int reqHandle, CarTouchCommandListener listener)
            throws CarDataException, IllegalArgumentException {
        // The listener is stored before the raw listener is added, so if addRawListener2 throws,
        // the map entry stays in place.
        listeners.put(property, listener);
        carDataManager.addRawListener2(property, reqHandle);
    }

    /**
     * Sets the raw value of the given property.
     * 
     * @param property
     *            {@link String}
     */
    @Override
    public void subscribeCommand(final String property, String componentID)
            throws CarDataException, IllegalArgumentException {
        // Only writes componentID as the raw value of the property; the listeners map is left
        // unchanged.
        carDataManager.setRawValue2(property, componentID);
    }

    /**
     * Not declared by the interface, so callers need this concrete type to send binary content.
     */
    public void sendData(final String property, String componentID, byte[] contentVal) 
            throws CarDataException, IllegalArgumentException {
        carDataManager.setRawValueBinary2(property, componentID, contentVal);
    }
    
    /**
     * Sends a menu button long press for an iDrive instance.
     * 
     * @param instance
     *            {@link IDriveInstance} instance to disconnect.
     */
    @Override
    public void disconnectInstance(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void unsubscribeCommand(String property) throws CarDataException {
        // Only the local map entry is removed. The raw listener that registerListener added stays
        // with the data manager, but later events for this property find no listener and are
        // dropped.
        if (listeners.containsKey(property)) {
            listeners.remove(property);
        }
    }

    /**
     * Creates the iDrive command for a given instance, button and value.
     * 
     * @param instance
     *            {@link CarTouchCommandManager.IDriveInstance}
     * @param button
     *            {@link IDriveButtons}
     * @param rotationValue
     *            command ordinal or rotation value
     * @return {@link String}
     */
    private String formatCommand(final IDriveInstance instance,
            final IDriveButtons button, int rotationValue) {
        // instance.ordinal() supplies the instance field. For example, ordinal 0 with IE_ShiftEast
        // and PRESSED gives {"iDrive":{"instance":0,"command":12,"value":1}}.
        return String.format(COMMAND_TEMPLATE, instance.ordinal(),
                button.ordinal(), rotationValue);
    }

    @Override
    public void setInstanceTouchMode(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_MenuButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void setInstanceCursorMode(IDriveInstance instance) {
        // IE_BackButton (2) serves cursor, key and gesture mode with values 1, 2 and 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void setInstanceKeyMode(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void setInstanceGestureMode(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_BackButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void clearInstanceFocus(IDriveInstance instance) {
        // IE_OptionButton (3) carries the focus operations: clear 1, request 2, release 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void requestInstanceFocus(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void releaseInstanceFocus(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_OptionButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void enableInstanceSwipe(IDriveInstance instance) {
        // IE_CDButton (4) with value 1; disableInstanceSwipe uses 2 and enableInstanceScroll uses
        // 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void disableInstanceSwipe(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void enableInstanceScroll(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CDButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void disableInstanceScroll(IDriveInstance instance) {
        // IE_RadioButton (5) with value 1; enable and disable zoom use 2 and 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void enableInstanceZoom(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void disableInstanceZoom(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_RadioButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void enableInstanceTap(IDriveInstance instance) {
        // IE_TelButton (6) with value 1; disableInstanceTap uses 2 and enableInstanceHold uses 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void disableInstanceTap(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void enableInstanceHold(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_TelButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void disableInstanceHold(IDriveInstance instance) {
        // IE_NaviButton (7) with value 1; enable and disable drag use 2 and 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void enableInstanceDrag(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void disableInstanceDrag(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_NaviButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void resetInstanceState(IDriveInstance instance) {
        // IE_CentralButton (8) with value 1; flush uses 2 and sync uses 0.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void flushInstanceEvents(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }

    @Override
    public void syncInstance(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_CentralButton,
                        IDriveCommands.RELEASED.ordinal()));
    }

    @Override
    public void pollInstance(IDriveInstance instance) {
        // IE_ShiftNorth (9) with value 1. With activateInstance (0) and notifyInstanceChange (2),
        // it fills all three press states of this button.
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.PRESSED.ordinal()));
    }

    @Override
    public void notifyInstanceChange(IDriveInstance instance) {
        carDataManager.setValue2(
                95,
                formatCommand(instance, IDriveButtons.IE_ShiftNorth,
                        IDriveCommands.LONG_PRESSED.ordinal()));
    }
}
