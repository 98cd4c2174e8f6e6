/*
 * Serves one incoming call: takes handle, index, type and text from the message, passes them to
 * setIntText on the server, then answers the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$20 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeThreeIntsAndString( transport, (BMWRemotingServer) obj, sender,
            msg );
   }

   public final void invokeThreeIntsAndString( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      // Built first so that success and failure both send this reply; on success it holds no
      // result field.
      Message reply = message.reply();

      try {
         server.setIntText(
               (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_index ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_type ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // The casts run inside the try, so a message field of the wrong type also ends up here
         // and is returned as the result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
