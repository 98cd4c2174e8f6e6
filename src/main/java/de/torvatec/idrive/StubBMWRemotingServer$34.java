/*
 * Answers a query: the query string from the message goes to getStatus, and its return value is
 * sent to the sender as the reply's result.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$34 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeStringForResult( transport, (BMWRemotingServer) obj, sender,
            msg );
   }

   public final void invokeStringForResult( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // If getStatus throws, this put never happens and the catch stores the exception in the
         // same field.
         reply.put( ValueFactoryBMWRemoting._mf_result,
               server.getStatus( (String) message.get( ValueFactoryBMWRemoting._mf_query ) ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Same result field as the success path.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // Sent for both outcomes.
      service.transportMessage( who, reply );
   }
}
