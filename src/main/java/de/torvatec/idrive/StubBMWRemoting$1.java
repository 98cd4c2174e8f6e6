package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemoting$1 extends StubHelper
{

  /**
   * The reply is created before the call so that the result and any exception go into the same
   * message. A reply is always sent, so the caller's mailbox never waits forever.
   */
  public final void handleGetVersionInfo( DeliveryService transport, BMWRemoting obj, Who sender, Message msg ) throws Exception
  {
    Message _reply_m = msg.reply();
    try
    {
      _reply_m.put(ValueFactoryBMWRemoting._mf_result, obj.getVersionInfo());
    }
    catch( final Exception e )
    {
      // Lets the local session see the failure before it is returned to the caller.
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

}
