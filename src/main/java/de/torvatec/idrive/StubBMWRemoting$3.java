package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemoting$3 extends StubHelper
{

  /**
   * configure returns nothing, so on success the reply carries no result. On failure it carries
   * the exception, which the caller's finishConfigure rethrows.
   */
  public final void handleConfigure( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
  {
    Message _reply_m = msg.reply();
    try
    {
      // A field with the wrong type makes the cast throw ClassCastException. It is caught below
      // and returned to the caller like any other failure.
      obj.configure((Integer) msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer) msg.get(ValueFactoryBMWRemoting.channel), (Integer) msg.get(ValueFactoryBMWRemoting.reason));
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
    handleConfigure( transport, (BMWRemoting) obj, sender, msg );
  }

}
