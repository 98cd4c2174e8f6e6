/*
 * Stores named application data: passes the name and byte content from the message to storeAppData
 * and returns its value to the sender as the result.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$26 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeStringBytesForResult( transport, (BMWRemotingServer) obj,
            sender, msg );
   }

   public final void invokeStringBytesForResult( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // The return value is put into the reply as is; if storeAppData throws, nothing is put
         // here and the catch fills the field instead.
         reply.put( ValueFactoryBMWRemoting._mf_result, server.storeAppData(
               (String) message.get( ValueFactoryBMWRemoting._mf_name ),
               (byte[]) message.get( ValueFactoryBMWRemoting._mf_content ) ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // Sent on both paths, carrying either the value or the exception.
      service.transportMessage( who, reply );
   }
}
