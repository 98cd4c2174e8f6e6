/*
 * Answers a request with no arguments: no message fields are read, and getVersion's return value
 * goes back to the sender as the result.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$35 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeNoArgsForResult( transport, (BMWRemotingServer) obj, sender,
            msg );
   }

   public final void invokeNoArgsForResult( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // No fields are cast, so a failure caught below comes from this call or the put.
         reply.put( ValueFactoryBMWRemoting._mf_result, server.getVersion() );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // The reply carries either the version or the exception.
      service.transportMessage( who, reply );
   }
}
