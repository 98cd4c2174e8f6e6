/*
 * Decodes a byte array: the data field of the message goes to decodeBytes, whose return value is
 * sent back to the sender as the result.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$3 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeBytesForResult( transport, (BMWRemotingServer) obj, sender,
            msg );
   }

   public final void invokeBytesForResult( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // If the data field is not a byte array the cast throws inside the try, so the error is
         // returned rather than thrown.
         reply.put( ValueFactoryBMWRemoting._mf_result, server.decodeBytes(
               (byte[]) message.get( ValueFactoryBMWRemoting._mf_data ) ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // Sent on both paths.
      service.transportMessage( who, reply );
   }
}
