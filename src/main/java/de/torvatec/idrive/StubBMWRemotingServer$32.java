/*
 * Passes handle and text from the message to setLabel on the server and replies to the sender once
 * the call ends.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$32 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      // Casting the target to the server type occurs outside the try, so a mismatch propagates to
      // the caller unanswered.
      this.invokeIntStringAlt( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntStringAlt( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         server.setLabel( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // The exception is returned as the result field of the reply.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
