/*
 * Reads a handle from the message, calls clearState on the server with it and replies to the
 * sender, with an empty reply on success.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$28 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      // Casting the target happens before the try, so a wrong target type is thrown to the caller
      // with no reply.
      this.invokeIntAlt( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntAlt( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         server.clearState( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // On failure the exception becomes the result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
