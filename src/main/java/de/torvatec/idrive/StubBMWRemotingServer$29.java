/*
 * Carries one request to releaseHandle using the handle field of the message, then replies to the
 * sender whether or not the call threw.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$29 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntAltTwo( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntAltTwo( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      // Created before the call so the catch can fill it; with no failure it goes back without a
      // result field.
      Message reply = message.reply();

      try {
         server.releaseHandle( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // The exception travels back as the result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
