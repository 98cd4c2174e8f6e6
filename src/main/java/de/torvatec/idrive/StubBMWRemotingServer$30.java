/*
 * Reads the handle from the message, calls releaseId on the server and sends a reply to the sender
 * afterwards, even if the call failed.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$30 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntAltThree( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntAltThree( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // The handle is cast to Integer inside the try, so a field of another type is reported in
         // the reply.
         server.releaseId( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // An empty acknowledgement on success.
      service.transportMessage( who, reply );
   }
}
