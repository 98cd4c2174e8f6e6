/*
 * Same flow as its sibling stubs, but the four fields handle, index, type and text go to
 * setTargetText, and the sender gets a reply once the call ends.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$21 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      // This cast is outside the try, so a target of another type throws to the caller and no
      // reply is sent.
      this.invokeThreeIntsAndStringAlt( transport, (BMWRemotingServer) obj,
            sender, msg );
   }

   public final void invokeThreeIntsAndStringAlt( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         server.setTargetText(
               (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_index ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_type ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // The server is notified first, then the exception of the failed call travels back as the
         // result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
