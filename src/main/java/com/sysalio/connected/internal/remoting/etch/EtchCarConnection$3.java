/*
 * Exposes the RHMI operations of one car connection. register and close manage an app session on
 * the server, the set and update methods push component property values, and loadResource and
 * writeResource transfer resource data. Every method except register, close, setCallback and
 * getCallback first calls checkCarThread, then boxes its int arguments and forwards to a single
 * server call. Argument and service errors become ConnectionException and security errors become
 * PermissionDeniedException. In the methods that check the car thread, an Etch TimeoutException
 * also sets the connection's timedOut flag before it is rethrown as ConnectionException.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.Version;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RhmiAdapter;
import com.sysalio.connected.internal.remoting.RhmiAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$3 implements RhmiAdapter {
    
    final EtchCarConnection connection;
    
    /**
     * Single callback shared by all app handles; it stays null until setCallback first stores one,
     * and setCallback tests that null to detect the first registration.
     */
    private RhmiAdapterCallback callback;
    
    EtchCarConnection$3(EtchCarConnection carConnection) {
        connection = carConnection;
    }

    @Override
    public int register(String amAppId, Version version, String brand, String rhmiVersion) throws ConnectionException, PermissionDeniedException {
        // The caller's Version is converted by the connection's toVersionInfo before it is packed
        // with the id, brand and RHMI version into the metadata record.
        BMWRemoting.VersionInfo connectionVersion = connection.toVersionInfo(version);
        BMWRemoting.RHMIMetaData meta = new BMWRemoting.RHMIMetaData(amAppId, connectionVersion, brand, rhmiVersion);
        try {
            // The int returned by registerApp is handed straight back as the result; the null
            // first argument is cast to String only to fix its static type.
            return connection.server.registerApp((String) null, meta);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }
    

    @Override
    public void close(int rhmiAppHandle) throws ConnectionException, PermissionDeniedException {
        try {
            // close is not preceded by checkCarThread and has no TimeoutException handler, so it
            // never changes timedOut.
            connection.server.stopSession(Integer.valueOf(rhmiAppHandle));
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        }
    }

    
    @Override
    public void setProperty(int componentHandle, int propertyId, int value, String text) throws ConnectionException, PermissionDeniedException {
        // The connection's thread check runs before any server traffic, in the same position as in
        // every setter and resource method below.
        connection.checkCarThread();
        try {
            connection.server.setIntText(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), Integer.valueOf(value), text);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            // timedOut is set before the rethrow, so code that reads the flag on the connection
            // can tell a timeout apart, even though the exception type is the generic
            // ConnectionException.
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setProperties(int componentHandle, int propertyId, int value, Map<Integer, Object> properties) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // value is boxed like the handles, while the Integer-keyed map is passed on as
            // received.
            connection.server.setIntMap(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), Integer.valueOf(value), properties);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setFlag(int componentHandle, int propertyId, int value, boolean flag) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The boolean is boxed with Boolean.valueOf, like the int arguments.
            connection.server.setIntegerFlag(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), Integer.valueOf(value), Boolean.valueOf(flag));
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setValue(int componentHandle, int propertyId, Object value) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // value is an untyped Object and is forwarded without any conversion.
            connection.server.setIntObject(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), value);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
    
    @Override
    public void setText(int componentHandle, int propertyId, String text) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            connection.server.setIntString(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), text);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setValues(int componentHandle, int propertyId, Map<Object, Object> propertyMap) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The map has Object keys and values here, unlike setProperties, whose keys are
            // Integer.
            connection.server.setIntMapValue(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), propertyMap);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setCallback(int appHandle, RhmiAdapterCallback rhmiAdapterCallback) throws ConnectionException, PermissionDeniedException {
        // Example: the first call, setCallback(5, cb), sees callback null, so it sends setText(5,
        // -1, ...) and setProperty(5, -1, -1, ...) with this adapter's toString as text and then
        // stores cb. A later call, setCallback(7, cb2), skips both sends and only replaces the
        // stored callback. If either send throws, callback stays null, and the next call sends the
        // placeholders again.
        if (callback == null) {
            // on the first registration, send placeholder text and property values for the app
            setText(appHandle, -1, this.toString());
            setProperty(appHandle, -1, -1, this.toString());
        }
        
        // Replaces any earlier callback; the handle argument is not stored anywhere.
        callback = rhmiAdapterCallback;
    }

    
    
    @Override
    public RhmiAdapterCallback getCallback(int handle) {
        // The handle is ignored, so every handle gets the same callback, or null before any was
        // set.
        return callback;
    }
    
    @Override
    public void release(int appHandle) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // release forwards the boxed app handle to the server's activate call.
            connection.server.activate(Integer.valueOf(appHandle));
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void loadResource(int appHandle, BMWRemoting.RHMIResourceType type, byte[] attributes) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The attributes array is sent as is, together with the resource type.
            connection.server.setResource(Integer.valueOf(appHandle), type, attributes);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

	@Override
	public boolean writeResource(int appHandle, BMWRemoting.RHMIResourceType resourceType, 
			int id, byte[] data) throws ConnectionException, PermissionDeniedException {
		connection.checkCarThread();
		try {
	      // An empty string is passed as the third argument next to the boxed id, and the boolean
	      // returned by uploadResource becomes the result.
	      return connection.server.uploadResource(Integer.valueOf(appHandle), resourceType, "", Integer.valueOf(id), data);
	    } catch (BMWRemoting.IllegalArgumentException e) {
	      throw new ConnectionException(e);
	    } catch (BMWRemoting.ServiceException e) {
	      throw new ConnectionException(e);
	    } catch (BMWRemoting.SecurityException e) {
	      throw new PermissionDeniedException(e);
	    } catch (TimeoutException e) {
				connection.timedOut = true;
	      throw new ConnectionException(e);
	    }
	}

    @Override
    public void updateProperty(int componentHandle, int propertyId, int value, String text) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // updateProperty and updateText match setProperty and setText argument for argument
            // but go through setTargetText and setTargetString.
            connection.server.setTargetText(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), Integer.valueOf(value), text);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void updateText(int componentHandle, int propertyId, String text) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            connection.server.setTargetString(Integer.valueOf(componentHandle), Integer.valueOf(propertyId), text);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
}
