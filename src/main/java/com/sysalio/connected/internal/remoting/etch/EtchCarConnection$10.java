/*
 * Maps the vehicle diagnostics interface onto the connection's remote server. open, close and
 * sendDiagnostics each call checkCarThread, make one server call, and turn remote errors into
 * ConnectionException or PermissionDeniedException. A timeout also sets the shared
 * connection.timedOut flag before the exception is thrown. Callbacks are kept per handle in a map
 * owned by this adapter; this code only stores and looks them up.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapter;
import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$10 implements VehicleDiagnosticsAdapter
{

   @Override
   public int open()
   {
      connection.checkCarThread();

      try
      {
         // The value from server.getId() is the handle that close, sendDiagnostics and the
         // callback methods take.
         return connection.server.getId();
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         // Recording the timeout on the connection keeps the fact after this exception has been
         // handled elsewhere.
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public void close( int handle )
   {
      connection.checkCarThread();

      try
      {
         // close passes the handle to server.resumeAudio; unlike open, a SecurityException is not
         // among the caught types here.
         connection.server.resumeAudio( handle );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public void setCallback( int handle, VehicleDiagnosticsAdapterCallback callback )
   {
      // No thread check and no remote call. A second call for the same handle replaces the earlier
      // callback, and a null callback is stored as a value.
      callbacks.put( handle, callback );
   }

   @Override
   public void sendDiagnostics( int handle, BMWRemoting.VDSDiagnosticsType type, byte[] data ) throws ConnectionException,
         PermissionDeniedException
   {
      connection.checkCarThread();

      try
      {
         // The type and byte array are forwarded unchanged; the server's IllegalArgumentException
         // and ServiceException both reach the caller as ConnectionException.
         connection.server.sendDiagnostics( handle, type, data );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public VehicleDiagnosticsAdapterCallback getCallback( int handle )
   {
      // Returns null for a handle that never had a callback set.
      return callbacks.get( handle );
   }

   EtchCarConnection$10( EtchCarConnection arg0 )
   {
      connection = arg0;
      // Each adapter instance starts with its own empty map, keyed by the boxed int handle.
      callbacks = new HashMap<>();
   }

   private final Map<Integer, VehicleDiagnosticsAdapterCallback> callbacks;
   final EtchCarConnection connection;
}
