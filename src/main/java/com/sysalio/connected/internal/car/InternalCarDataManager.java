/*
 * Wraps the CDS adapter from the car connection with synchronous read, write and subscription
 * calls, naming properties either by integer type, mapped to a CDS property name through CarData,
 * or by raw name. All calls share one adapter handle that starts at -1 and is opened on demand by
 * the first read, write or listener add; release closes it and resets it to -1 so a later call
 * opens a fresh one. Connection and permission failures are rethrown as CarDataException, except
 * in the two remove methods, which only log. The public action and extra constants name the
 * broadcasts and extras used by CdsBroadcaster and CdsObserver.
 */
package com.sysalio.connected.internal.car;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.car.CarData;
import com.sysalio.connected.car.CarDataException;
import com.sysalio.connected.internal.remoting.CdsAdapter;
import com.sysalio.connected.internal.remoting.CdsAdapterCallback;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;

import java.util.UUID;

public class InternalCarDataManager {

    /**
     * Request action; the matching reply comes on ACTION_VALUE_RESPONSE with the caller's ident
     * appended.
     */
    public static final String ACTION_VALUE_REQUEST = "ACTION_QUERY_CDS_VALUE_REQUEST";

    public static final String ACTION_VALUE_RESPONSE = "ACTION_QUERY_CDS_VALUE_RESPONSE";

    public static final String ACTION_REGISTER_LISTENER = "ACTION_QUERY_CDS_REGISTER_LISTENER";

    public static final String ACTION_VALUE_UPDATE = "ACTION_QUERY_CDS_VALUE_UPDATE";

    public static final String ACTION_MULTIMEDIA_VALUE_UPDATE = "ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE";

    public static final String EXTRA_VALUE_TYPE = "EXTRA_QUERY_CDS_VALUE_TYPE";

    public static final String EXTRA_VALUE_IDENT = "EXTRA_QUERY_CDS_VALUE_IDENT";

    public static final String EXTRA_VALUE_RESULT = "EXTRA_QUERY_CDS_VALUE_RESULT";

    public static final String EXTRA_VALUE_RESULT_CODE = "EXTRA_QUERY_CDS_VALUE_RESULT_CODE";

    public static final String EXTRA_UPDATE_INTERVAL = "EXTRA_QUERY_CDS_UPDATE_INTERVAL";

    public static final int MODE_NONE = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    /** Constant for minimal allowed interval value in milliseconds. */
    private static final int MIN_INTERVAL = 250;

    /** Warning String for permission denied */
    private static final String PERMISSION_DENIED_MESSAGE = "Permission denied! "
            + "Please make sure that the application certificate includes permission "
            + "to access the Car Data Server and the requested propery";

    private static final Logger logger = Logger.getLogger("connected.library.cds");

    private final CdsAdapter adapter;

    /**
     * -1 means no handle is open; the read, write and add methods open one on demand, while the
     * remove methods pass whatever value it holds.
     */
    private int handle = -1;

    public InternalCarDataManager(CarContext carAppContext, CdsAdapterCallback observer) {

        // The cast assumes the connection registers a CdsAdapter under this key.
        adapter =
                (CdsAdapter) carAppContext.getCarConnection().getAdapter(
                    "CDS_ADAPTER");

        // With a null observer setCallback is never called.
        if(observer != null) {
            adapter.setCallback(observer);
        }
    }

    /**
     * Turns a type into its decimal string, e.g. 42 becomes "42", so addListener2 and
     * removeListener2 send the same ident for the same type.
     */
    private String propertyIdent(int propertyId) {
        return String.valueOf(propertyId);
    }

    private void openHandle() throws CarDataException {
        try {
            // Only called while handle is -1; if open throws, handle stays -1 and the next call
            // tries again.
            handle = adapter.open();
        } catch (ConnectionException e) {
            throw new CarDataException("Failed to connect to the Car Data Server", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED_MESSAGE, e);
        }
    }

    private void closeHandle() {
        try {
            // Close failures of any kind are only logged and handle is reset regardless, so
            // release never throws and the next use reopens.
            adapter.close(handle);
        } catch (Exception e) {
            logger.e(e, "Failed to destroy CDS handle");
        }
        handle = -1;
    }

    /**
     * Synchronously retrieves the value of a property, all values returned in string format.
     * 
     * @param type The property identifier, e.g. CarDataType.
     * 
     * @return The property value
     * 
     * @see #setValue2(int, String)
     * @see #setRawValue2(String, String)
     */
    public Object getValue2(int type, String ident) throws CarDataException {

        String property;
        logger.debug("getValue(%d, %s)", type, ident);
        property = CarData.getCdsProperty(type);
        // Unknown types fail with IllegalArgumentException before any handle is opened.
        Preconditions.checkArgument(property != null, "%s is an unknown CDS property", type);
        if (handle == -1) {
            openHandle();
        }
        try {
            // The caller's ident is passed through unchanged, unlike getRawValue2, which makes a
            // fresh one.
            return adapter.read(handle, property, ident);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }

    }

    /**
     * Synchronously retrieves the raw value of a property, where the category, the id and the
     * element are specified as String.
     * 
     * <p>
     * This generic getter can be used to access properties using CDS identifiers. It uses a string
     * representation for the property
     * 
     * @param name The property ident expressed as String.
     * 
     * @return The property value
     */
    public String getRawValue2(String name) throws CarDataException {
        // A fresh random ident per read; the raw name goes to the adapter without any type lookup.
        String ident = UUID.randomUUID().toString();
        logger.debug("getRawValue(%s, %s)", name, ident);
        if (handle == -1) {
            openHandle();
        }
        try {
            return adapter.read(handle, name, ident);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    public void release() {
        closeHandle();
    }

    /**
     * Removes the listener intended for the given property.
     * 
     * @param type The category of the property.
     */
    public void removeListener2(int type) throws CarDataException {
        logger.debug("removeListener(%d)", type);
        String property = CarData.getCdsProperty(type);
        Preconditions.checkArgument(property != null, "%s is an unknown CDS property", type);
        try {
            // Uses the current handle without opening one, and any exception is logged at debug
            // level rather than thrown, so callers never see removal failures.
            adapter.delete(handle, property, propertyIdent(type));
        } catch (Exception e) {
            String strPropertyType = CarData.getTypeName(type);
            logger.debug("Failed to remove listener for '" + strPropertyType + "'", e);
        }
    }

    /**
     * Subscribes to be notified when the value of the given property changes.
     * 
     * <p>
     * The identification of the property is done via Car Data type, a unique integer identifier, as
     * defined in {@link CarData}.
     * 
     * @param type The category of the property.
     * @param interval The preferred interval in milliseconds between updates of the value.
     * 
     */
    public void addListener2(int type, int interval) throws CarDataException {
        logger.debug("addListener(%d, %d)", type, interval);
        String property = CarData.getCdsProperty(type);

        if (handle == -1) {
            openHandle();
        }
        // make sure the new interval is >= MIN_INTERVAL
        int int2 = Math.max(MIN_INTERVAL, interval);
        try {
            // The clamped int2 is sent, so 100 becomes 250 while 1000 stays 1000.
            adapter.write(handle, property, propertyIdent(type), int2);
        } catch (ConnectionException e) {
            String strPropertyType = CarData.getTypeName(type);
            throw new CarDataException("Failed to add listener for '" + strPropertyType + "'", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED_MESSAGE, e);
        }
    }

    /**
     * Subscribes to be notified when the value of the given property changes.
     * 
     * <p>
     * This generic setter can be used to register listeners on properties through CDS
     * identifiers. It uses a string representation for the property
     * 
     * @param name The property ident expressed as String
     * @param interval The preferred interval in milliseconds between updates of the value.
     */
    public void addRawListener2(String name, int interval) throws CarDataException {
        logger.debug("addRawListener(%s, %d)", name, interval);

        if (handle == -1) {
            openHandle();
        }

        try {
            // The raw name serves as both property and ident, and the interval is sent without the
            // MIN_INTERVAL clamp.
            adapter.write(handle, name, name, interval);
        } catch (ConnectionException e) {
            throw new CarDataException("Failed to add raw listener for '" + name + "'", e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(PERMISSION_DENIED_MESSAGE, e);
        }
    }

    /**
     * Write String value to CDS.
     * 
     * @param name property ident expressed as String
     * @param value property value
     * @throws CarDataException
     * @throws IllegalArgumentException
     */
    public void setRawValue2(String name, String value) throws CarDataException,
    IllegalArgumentException {
        logger.debug("setRawValue(%s, %s)", name, value);
        if (handle == -1) {
            openHandle();
        }
        // Each write gets a fresh random ident, created after the handle is opened.
        String ident = UUID.randomUUID().toString();
        logger.debug("Ident: %s", ident);
        try {
            adapter.writeString(handle, name, ident, value);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Write value along with binary data to CDS.
     * 
     * @param name property ident expressed as String
     * @param value property value
     * @throws CarDataException
     * @throws IllegalArgumentException
     */
    public void setRawValueBinary2(String name, String value, byte[] binaryData)
            throws CarDataException, IllegalArgumentException {
        logger.debug("setRawValueBinary(%s, %s, %s)", name, value, binaryData);
        if (handle == -1) {
            openHandle();
        }
        String ident = UUID.randomUUID().toString();
        logger.debug("Ident: %s", ident);
        try {
            // The string value and the binary data go to the adapter in one call under the same
            // ident.
            adapter.writeData(handle, name, ident, value, binaryData);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Synchronously updates the value of a property on the car side.
     * 
     * @param type The property identifier
     * @param value The new value of the property, expressed as String.
     * 
     * @see #getValue2(int, String)
     * @see #getRawValue2(String)
     */
    public void setValue2(int type, String value) throws CarDataException,
    IllegalArgumentException {
        logger.debug("setValue(%d, %s)", type, value);
        String prop = CarData.getCdsProperty(type);
        Preconditions.checkArgument(prop != null, "%s is an unknown CDS property", type);
        // Both checks throw IllegalArgumentException before any handle is opened; a null value is
        // rejected here, whereas setRawValue2 passes it on.
        Preconditions.checkArgument(value != null, "CDS property value shouldn't be null", type);
        if (handle == -1) {
            openHandle();
        }
        String ident = UUID.randomUUID().toString();
        logger.debug("Ident: %s", ident);
        try {
            adapter.writeString(handle, prop, ident, value);
        } catch (ConnectionException e) {
            throw new CarDataException(e);
        } catch (PermissionDeniedException e) {
            throw new CarDataException(e);
        }
    }

    /**
     * Removes the listener intended for the given property.
     * 
     * @param name The property ident expressed as String.
     */
    public void removeRawListener2(String name) throws CarDataException {
        logger.debug("removeRawListener(%s)", name);
        try {
            // Uses the name as ident to match addRawListener2, takes the current handle without
            // opening one, and logs instead of throwing.
            adapter.delete(handle, name, name);
        } catch (Exception e) {
            logger.e(e, "Failed to remove listener for '" + name + "'");
        }
    }

}
