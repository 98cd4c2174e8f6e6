package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemoting$2 extends StubHelper
{

  /**
   * One-way handler: nothing is sent back on success.
   */
  public final void handleTransmit( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
  {
    try
    {
      obj.transmit(msg.get(ValueFactoryBMWRemoting.data));
    }
    catch( final Exception e )
    {
      StubBase.sessionNotify( obj, e );
      // The caller is not waiting on a mailbox, so a failure goes back as a separate exception
      // message rather than as a reply to a call.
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

}
