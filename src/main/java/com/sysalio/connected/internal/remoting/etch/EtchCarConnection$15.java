/*
 * Reads and writes persistent resources through connection.server. load returns the whole map
 * readPersistentResources gives for a type, and store writes one entry under an integer id. Both
 * map remote argument and service errors to ConnectionException and security errors to
 * PermissionDeniedException. Neither checks the car thread or catches a timeout.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.PersistAdapter;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

class EtchCarConnection$15 implements PersistAdapter
{

   /**
    * @return the resource data for the type
    */
   @Override
   public Map load( BMWRemoting.PersistentResourceType type ) throws ConnectionException, PermissionDeniedException
   {
      // Raw Map type: the server's result is returned as received, with whatever key and value
      // types it holds.
      Map map;

      try
      {
         map = connection.server.readPersistentResources( type );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }

      return map;
   }

   @Override
   public void store( BMWRemoting.PersistentResourceType type, int id, byte[] data ) throws ConnectionException,
         PermissionDeniedException
   {
      try
      {
         // The id is boxed and the byte array is passed through unchanged.
         connection.server.writePersistentResource( type, Integer.valueOf( id ), data );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }

   }

   EtchCarConnection$15( EtchCarConnection arg0 )
   {
      connection = arg0;
   }

   final EtchCarConnection connection;
}
