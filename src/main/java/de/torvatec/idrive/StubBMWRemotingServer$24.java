/*
 * Writes a persistent resource: the message supplies a resource type enum, an integer id and a
 * byte array, which go to writePersistentResource before a reply is sent.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$24 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeResourceTypeIntBytes( transport, (BMWRemotingServer) obj,
            sender, msg );
   }

   public final void invokeResourceTypeIntBytes( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // All three values are cast from the message inside the try, so a mistyped field fails
         // here and is reported back rather than thrown to the caller.
         server.writePersistentResource(
               (BMWRemoting.PersistentResourceType) message
                     .get( ValueFactoryBMWRemoting._mf_resourceType ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_resourceId ),
               (byte[]) message.get( ValueFactoryBMWRemoting._mf_data ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // Reached on both paths; success sends an empty acknowledgement.
      service.transportMessage( who, reply );
   }
}
