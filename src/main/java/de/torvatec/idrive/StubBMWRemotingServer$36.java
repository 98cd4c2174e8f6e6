/*
 * Passes handle, identifier and text from the message to setStringValue, then replies to the
 * sender; the reply holds the exception if the call failed.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$36 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntTwoStrings( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntTwoStrings( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      // Built first so both paths send it.
      Message reply = message.reply();

      try {
         // Each field is cast inside the try, so a mistyped identifier or text is caught and
         // returned rather than thrown to the caller.
         server.setStringValue(
               (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_identifier ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // An empty acknowledgement on success.
      service.transportMessage( who, reply );
   }
}
