/*
 * Server-side dispatch for the BMWRemoting interface. A static initializer attaches a StubHelper
 * to each of three incoming message types. Each helper's run casts the target to BMWRemoting and
 * reads the message fields. It then calls the matching method and, for the two-way calls, sends a
 * reply to the sender through the transport.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

public class StubBMWRemoting<T extends BMWRemoting> extends StubBase<T>
{
  public StubBMWRemoting( DeliveryService transport, T obj, Pool xobjPool, Pool xhelperPool )
  {
    super( transport, obj, xobjPool, xhelperPool );
  }

  /**
   * Calling this forces class initialization, which runs the static block and registers the
   * helpers. Call it before any of these message types can arrive.
   */
  public static void touch() { /* to cause initialization */ }

  
  // registers the handlers for the incoming message types
  static
  {
    ValueFactoryBMWRemoting.messageIdReplyMessage.setStubHelper( new StubHelper()
    {

      public final void handleGetVersionInfo( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
      {
        // The reply is created before the call so it can carry either the result or the exception
        // under _mf_result; it is sent in both cases.
        Message _reply_m = msg.reply();
        try
        {
          _reply_m.put(ValueFactoryBMWRemoting._mf_result, obj.getVersionInfo());
        }
        catch( final Exception e )
        {
          StubBase.sessionNotify( obj, e );
          _reply_m.put(ValueFactoryBMWRemoting._mf_result, e);
        }
        transport.transportMessage( sender, _reply_m );
      }

      @Override
      public void run( DeliveryService transport, Object obj, Who sender, Message msg ) throws Exception
      {
        handleGetVersionInfo( transport, (BMWRemoting) obj, sender, msg );
      }

    } );
    
    ValueFactoryBMWRemoting.diagPerfOneway.setStubHelper( new StubHelper()
    {

      public final void handleTransmit( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
      {
        try
        {
          obj.transmit(msg.get(ValueFactoryBMWRemoting.data));
        }
        catch( final Exception e )
        {
          StubBase.sessionNotify( obj, e );
          // Only on failure does this one-way handler send anything back: an exception-type
          // message built from the incoming message's own value factory.
          Message _exception_m = msg.reply( msg.vf().get_mt__exception() );
          _exception_m.put(ValueFactoryBMWRemoting._mf_result, e);
          transport.transportMessage( sender, _exception_m );
        }
      }

      @Override
      public void run( DeliveryService transport, Object obj, Who sender, Message msg ) throws Exception
      {
        handleTransmit( transport, (BMWRemoting) obj, sender, msg );
      }

    } );
    
    ValueFactoryBMWRemoting.intRequestTypeH.setStubHelper( new StubHelper()
    {

      public final void handleConfigure( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
      {
        Message _reply_m = msg.reply();
        try
        {
          // Each field is cast to Integer. A value of another type throws a ClassCastException,
          // which the catch puts into the reply like any other exception.
          obj.configure((Integer) msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer) msg.get(ValueFactoryBMWRemoting.channel), (Integer) msg.get(ValueFactoryBMWRemoting.reason));
        }
        catch( final Exception e )
        {
          StubBase.sessionNotify( obj, e );
          _reply_m.put(ValueFactoryBMWRemoting._mf_result, e);
        }
        // Sent whether or not configure threw. On success it carries no result, which is all
        // finishConfigure needs.
        transport.transportMessage( sender, _reply_m );
      }

      @Override
      public void run( DeliveryService transport, Object obj, Who sender, Message msg ) throws Exception
      {
        handleConfigure( transport, (BMWRemoting) obj, sender, msg );
      }

    } );
    
  }
}
