/*
 * Gives read access to capability metadata. getCapabilities checks the car thread, asks the server
 * for the metadata of the fixed handle -1 under the given capability key, and returns the reply
 * cast to a map. Errors are translated as in the other adapters, and a timeout also sets the
 * connection's timedOut flag.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.CapabilityAdapter;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$4 implements CapabilityAdapter {
    final EtchCarConnection connection;

    EtchCarConnection$4(EtchCarConnection carConnection) {
        connection = carConnection;
    }
    

    @Override
    public Map<Object, Object> getCapabilities(String capability) throws ConnectionException, PermissionDeniedException {
        connection.checkCarThread();
        try {
            // The cast is unchecked, so a reply that is not a Map would throw ClassCastException
            // here instead of a ConnectionException.
            return (Map<Object, Object>) connection.server.getHandleMetaData(Integer.valueOf(-1), capability);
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
