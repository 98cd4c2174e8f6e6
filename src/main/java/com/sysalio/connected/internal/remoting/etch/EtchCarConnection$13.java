/*
 * Times a diagnostic echo. requestData sends the same payload testCount times through
 * server.invokeCallback, measures the whole loop, and reports elapsed milliseconds and the size of
 * the last reply through the caller's atomic holders. The boolean result tells whether a usable
 * reply came back. getSession exposes the connection's instanceId. This adapter makes no
 * car-thread check.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.DiagnoseAdapter;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;

import de.torvatec.idrive.BMWRemoting;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class EtchCarConnection$13 implements DiagnoseAdapter
{

   /**
    * @see com.sysalio.connected.internal.remoting.DiagnoseAdapter#getSession()
    */
   @Override
   public int getSession()
   {
      return connection.instanceId;
   }

   /**
    * @see com.sysalio.connected.internal.remoting.DiagnoseAdapter#requestData(java.lang.Object,
    *      int, int, int, java.util.concurrent.atomic.AtomicLong,
    *      java.util.concurrent.atomic.AtomicInteger)
    */
   @Override
   public boolean requestData( final Object payload, int dataMode, int callbackMode, int testCount,
         AtomicLong elapsedTime, AtomicInteger receivedSize )
   {
      // result stays null when testCount is zero or negative. In that case the loop is skipped,
      // elapsedTime is set to about 0, and the method returns false.
      Object result = null;

      EtchCarConnection.log.debug( "diag_echo called, mode = " + dataMode + ", parameter = " + callbackMode + ", testCount = " + testCount );

      Date longtime = new Date();

      // Only the reply from the last iteration is kept in result; earlier replies are overwritten.
      for ( int counter = 0; counter < testCount; ++counter )
      {
         try
         {
            result = connection.server.invokeCallback( payload, Integer.valueOf( dataMode ), Integer
               .valueOf( callbackMode ) );
         }
         catch ( BMWRemoting.ServiceException e )
         {
            throw new ConnectionException( e );
         }
         catch ( BMWRemoting.SecurityException e )
         {
            throw new PermissionDeniedException( e );
         }
         catch ( BMWRemoting.IllegalArgumentException e )
         {
            throw new ConnectionException( e );
         }
         catch ( Exception e )
         {
            // Any other exception is logged with its stack trace and ends the run with false.
            // elapsedTime and receivedSize are left unchanged, because the return comes before
            // they are set.
            StringWriter errors = new StringWriter();
            e.printStackTrace( new PrintWriter( errors ) );
            EtchCarConnection.log.debug( "diag_echo: Exception e: errors.toString() = " + errors.toString() );

            return false;
         }
      }
      // Wall-clock milliseconds across all iterations, so 10 calls of about 15 ms each give
      // roughly 150.
      elapsedTime.set( ( new Date().getTime() - longtime.getTime() ) );
      EtchCarConnection.log.debug( "diag_echo: elapsedTime = " + elapsedTime );

      if ( result instanceof Byte )
      {
         // A Byte reply records the byte's value, not a length: a byte of 42 gives 42, and a
         // negative byte gives a negative size.
         receivedSize.set( ( ( Byte ) result ).byteValue() );
      }
      else if ( result instanceof byte[] )
      {
         // A byte-array reply records its length, so a 1024-byte array gives 1024.
         receivedSize.set( ( ( byte[] ) result ).length );
      }
      else
      {
         // Any other reply type, including null, returns false, though elapsedTime has already
         // been set.
         return false;
      }

      EtchCarConnection.log.debug( "diag_echo: receivedDatasSize = " + receivedSize );

      return true;
   }

   EtchCarConnection$13( EtchCarConnection arg0 )
   {
      connection = arg0;
   }

   final EtchCarConnection connection;
}
