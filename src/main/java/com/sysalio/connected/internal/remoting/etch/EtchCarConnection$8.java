/*
 * Adapts the PiaAdapter interface onto the owning EtchCarConnection's remote server. Each
 * forwarding method first calls connection.checkCarThread(), then passes its arguments to one
 * server method. Remote failures are turned into the adapter's own checked exceptions:
 * IllegalArgumentException and ServiceException become ConnectionException, and SecurityException
 * becomes PermissionDeniedException. An Etch TimeoutException also sets the shared
 * connection.timedOut flag before it is rethrown as ConnectionException. One callback is kept per
 * instance and handed back on request.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PiaAdapter;
import com.sysalio.connected.internal.remoting.PiaAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$8 implements PiaAdapter
{
    /**
     * Single callback shared by every data type; setCallback overwrites it, getCallback returns it
     * as stored, and it is null until first set.
     */
    private PiaAdapterCallback callback;
    /**
     * Owning connection, whose server, checkCarThread and timedOut field every forwarding method
     * uses.
     */
    final EtchCarConnection connection;

    EtchCarConnection$8(final EtchCarConnection aConnection_)
    {
        connection = aConnection_;
    }

    @Override
    public void sendData(int handle, byte[] data) throws ConnectionException,
            PermissionDeniedException {
        connection.checkCarThread();
        try {
            connection.server.setBytes(handle, data);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.ServiceException e) {
            throw new ConnectionException(e);
        } catch (BMWRemoting.SecurityException e) {
            throw new PermissionDeniedException(e);
        } catch (org.apache.etch.util.TimeoutException e) {
            // Recorded on the connection before rethrowing, so the timeout stays visible there
            // after the caller has handled the ConnectionException.
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
    }

    @Override
    public int register(String token, String token2) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // Both strings go to addStatus in the order given, and its int result is returned
            // unchanged.
            return connection.server.addStatus(token, token2);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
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
    public void setEnabled(int handle, boolean enabled) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        connection.server.setFlag(handle, enabled);
    }

    @Override
    public void updateData(int handle, byte[] data) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            connection.server.setTargetBytes(handle, data);
        } catch (BMWRemoting.IllegalArgumentException e) {
            throw new ConnectionException(e);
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
    public void unregister(int aToken) throws ConnectionException, PermissionDeniedException
    {
        connection.checkCarThread();
        
        try
        {
            connection.server.disableEvents(aToken);
        }
        catch (BMWRemoting.IllegalArgumentException e)
        {            
            throw new ConnectionException(e);
        }
        catch (BMWRemoting.ServiceException e)
        {            
            throw new ConnectionException(e);
        }
        catch (BMWRemoting.SecurityException e)
        {
            throw new PermissionDeniedException(e);
        }
        catch (TimeoutException e)
        {   
            connection.timedOut = true;
            throw new ConnectionException(e);
        }
        
    }

    @Override
    public PiaAdapterCallback getCallback(int dataType) {
       // The dataType argument is not consulted, so the one stored callback comes back for any
       // type.
       return callback;
    }

    @Override
    public void setCallback(int aDataType, PiaAdapterCallback aCallback)
    {
       // Called before the assignment, as in the server-calling methods, so if checkCarThread
       // throws, the previous callback stays in place.
       connection.checkCarThread();
       
       callback = aCallback;
    }

}
