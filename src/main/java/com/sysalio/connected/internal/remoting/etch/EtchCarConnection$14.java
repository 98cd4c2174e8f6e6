/*
 * Exposes a limit value through connection.server. getLimit reads it with getHandle, setLimit
 * writes it with pauseAudio, and getLimitName looks up a name with getName. Unlike the other
 * adapters, these methods call no checkCarThread and catch no TimeoutException, so a timeout here
 * does not set connection.timedOut.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.limitation.LimitationAdapter;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$14 implements LimitationAdapter
{

   /**
    * @see com.sysalio.connected.internal.limitation.LimitationAdapter#getLimit()
    */
   @Override
   public int getLimit() throws ConnectionException, PermissionDeniedException
   {
      try
      {
         // A SecurityException becomes PermissionDeniedException; a ServiceException becomes
         // ConnectionException.
         return connection.server.getHandle();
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

   /**
    * @see com.sysalio.connected.internal.limitation.LimitationAdapter#setLimit(int)
    */
   @Override
   public void setLimit( int limit ) throws ConnectionException, PermissionDeniedException
   {
      try
      {
         // A rejected limit, reported by IllegalArgumentException, comes back as
         // ConnectionException, not PermissionDeniedException. SecurityException is not among the
         // types caught here.
         connection.server.pauseAudio( limit );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
   }

   /**
    * @see com.sysalio.connected.internal.limitation.LimitationAdapter#getLimitName(int)
    */
   @Override
   public String getLimitName( int limit ) throws ConnectionException
   {
      try
      {
         // Both caught remote errors map to ConnectionException, the only checked exception this
         // method declares.
         return connection.server.getName( limit );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
   }

   EtchCarConnection$14( EtchCarConnection arg0 )
   {
      connection = arg0;
   }

   final EtchCarConnection connection;
}
