/*
 * Same dispatch as the other stubs, with the widest argument list: handle, identifier, text,
 * detail and a byte array go to setStringData before the sender is answered.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$38 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this
            .invokeIntThreeStringsAndBytes( transport,
                  (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntThreeStringsAndBytes( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // The three String fields share a type, so their order here must match the parameters of
         // setStringData; a swap would compile and pass the wrong values.
         server.setStringData(
               (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_identifier ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ),
               (String) message.get( ValueFactoryBMWRemoting._mf_detail ),
               (byte[]) message.get( ValueFactoryBMWRemoting._mf_bytes ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Any failure, including a bad cast of the bytes field, is returned as the result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
