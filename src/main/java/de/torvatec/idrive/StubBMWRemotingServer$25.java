/*
 * Answers a read request: the resource type from the message selects what readPersistentResources
 * returns, and that value is sent back in the reply's result field.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$25 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeResourceTypeForResult( transport, (BMWRemotingServer) obj,
            sender, msg );
   }

   public final void invokeResourceTypeForResult( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // Success and failure both use the same result field; on failure it holds the exception
         // instead of the returned value.
         reply.put( ValueFactoryBMWRemoting._mf_result, server
               .readPersistentResources( (BMWRemoting.PersistentResourceType) message
                     .get( ValueFactoryBMWRemoting._mf_resourceType ) ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Set only after the server has been notified of the failure, so both learn of it.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
