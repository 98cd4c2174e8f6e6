/*
 * Calls setMode with the handle read from the message and sends the sender a reply, which is empty
 * when the call succeeds.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$33 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntAltFour( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntAltFour( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // A handle field that is not an Integer fails this cast inside the try and is reported
         // back.
         server.setMode( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Stored as the result so the failure reaches the sender.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
