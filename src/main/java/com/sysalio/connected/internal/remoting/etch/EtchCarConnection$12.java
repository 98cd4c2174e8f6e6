/*
 * Maps the VRS interface onto connection.server with the same car-thread check and exception
 * translation the other adapters use, with two differences. An IllegalArgumentException from close
 * is printed and the method then returns normally. exportResult translates only a timeout. The
 * single callback is stored on the connection itself in vrsCallback, not in a per-handle map.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.VRSAdapter;
import com.sysalio.connected.internal.remoting.VRSAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$12 implements VRSAdapter
{

   @Override
   public void close( int handle ) throws ConnectionException, PermissionDeniedException
   {
      EtchCarConnection.log.debug( "VRS dispose(%d)", handle );
      connection.checkCarThread();
      try
      {
         // close passes the handle to server.toggleState.
         connection.server.toggleState( handle );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         e.printStackTrace();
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
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public void exportResult( int handle, int id, boolean send ) throws ConnectionException
   {
      // The boolean send is rendered through %s in the log line.
      EtchCarConnection.log.debug( "VRS exportResult(%d, %d, %s)", handle, id, send );
      connection.checkCarThread();
      try
      {
         // Handle, id and the send flag are boxed and passed to server.setEnabled. Only a timeout
         // is translated here: it sets timedOut and becomes ConnectionException.
         connection.server.setEnabled( Integer.valueOf( handle ), Integer.valueOf( id ), Boolean.valueOf( send ) );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public int open() throws ConnectionException, PermissionDeniedException
   {
      EtchCarConnection.log.debug( "VRS create() - begin" );
      connection.checkCarThread();
      try
      {
         // The value from server.getIndex() is the handle later passed to close and exportResult.
         return connection.server.getIndex();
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
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   @Override
   public void setCallback( VRSAdapterCallback callback )
   {
      // One callback for the whole connection; a later call replaces the earlier one, and no
      // thread check is made.
      connection.vrsCallback = callback;
   }

   EtchCarConnection$12( EtchCarConnection arg0 )
   {
      connection = arg0;
   }

   final EtchCarConnection connection;
}
