/*
 * Adapts the MapAdapter interface onto the owning EtchCarConnection's remote server, in the same
 * pattern as the other adapters. Each forwarding method calls checkCarThread() first, then makes
 * one server call with its arguments in the order received. IllegalArgumentException,
 * ServiceException and TimeoutException become ConnectionException, and a TimeoutException first
 * sets connection.timedOut = true. open() also maps SecurityException to
 * PermissionDeniedException. A single callback is stored for all data types.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.MapAdapter;
import com.sysalio.connected.internal.remoting.MapAdapterCallback;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$9 implements MapAdapter
{
    /**
     * Single callback used for every data type: setCallback replaces it, getCallback returns it,
     * and it is null until first set.
     */
    private MapAdapterCallback callback;
    /**
     * Owning connection: its server receives every call and its timedOut flag records timeouts.
     */
    final EtchCarConnection connection;

    EtchCarConnection$9(final EtchCarConnection aConnection_)
    {
        connection = aConnection_;
    }

    @Override
    public int open() throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // Returns getCount's int result unchanged; this is the only server call in the class
            // that takes no handle.
            return connection.server.getCount();
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public int search(int handle, int categories, String searchString, int limit) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // Forwards handle, categories, searchString and limit to addWidget in that order and
            // returns its int result as is.
            return connection.server.addWidget(handle, categories, searchString, limit);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setZoom(int handle, int zoomLevel) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // zoomLevel goes to setTarget as the second argument, and this method applies no range
            // check or conversion to it.
            connection.server.setTarget(handle,zoomLevel);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }

    }

    @Override
    public MapAdapterCallback getCallback(int dataType) {
        // dataType is not consulted; the same stored callback is returned whatever type is asked
        // for.
        return callback;
    }

    @Override
    public void setPosition(int handle, int latitude, int longitude) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // latitude and longitude are passed to configure as the ints given, with no scaling,
            // so callers must already supply the units configure expects.
            connection.server.configure(handle, latitude, longitude);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }

    }

    @Override
    public void close(int handle) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // close forwards to releaseAudio with the same handle, and this class neither clears
            // nor tracks the handle afterwards.
            connection.server.releaseAudio(handle);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setCallback(int aDataType, MapAdapterCallback aCallback) throws ConnectionException, PermissionDeniedException {
        // Replaces any earlier callback; the data type is not used to keep callbacks apart.
        callback = aCallback;
    }

    @Override
    public void setImage(int handle, int width, int height, byte[] data) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // width, height and the byte array go to setIntData unchanged, and they are not
            // checked against data.length here.
            connection.server.setIntData(handle,width,height,data);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setMode(int handle, BMWRemoting.MapMode mode) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The MapMode enum value is handed to setMapMode as is.
            connection.server.setMapMode(handle,mode);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setDestination(int handle, String address) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // setDestination sends the address string to setDescription for the given handle.
            connection.server.setDescription(handle,address);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }

    }

    @Override
    public void setAddress(int handle, String address, short i) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The short i goes to setShortValue unchanged as its third argument, after the handle
            // and address.
            connection.server.setShortValue(handle,address,i);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void setAddressDetails(int handle, String address, short i, String details) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // Same argument order as setAddress, with the details string appended, sent through
            // setShortText.
            connection.server.setShortText(handle,address,i,details);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public void removePoi(int handle, String address, short packetIndex) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // removePoi forwards to setTargetShort, passing packetIndex as the short third
            // argument after the handle and address.
            connection.server.setTargetShort(handle,address,packetIndex);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }
}
