/*
 * Handles a single-argument request: reads the handle from the message, calls stopSession on the
 * server and replies to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$23 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeInt( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeInt( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      // On success the reply goes back with no result field, acting only as an acknowledgement.
      Message reply = message.reply();

      try {
         server.stopSession( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Failures, including a handle field that is not an Integer, return the exception as the
         // result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
