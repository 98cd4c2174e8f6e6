/*
 * Passes four fields, handle, identifier, text and detail, from the message to setStringText and
 * sends the sender a reply afterwards.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$37 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      // The target cast precedes the try, so a wrong target type throws to the caller and no reply
      // goes out.
      this.invokeIntThreeStrings( transport, (BMWRemotingServer) obj, sender,
            msg );
   }

   public final void invokeIntThreeStrings( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // Argument order must match the parameters of setStringText; identifier, text and detail
         // are all cast to String, so a swap would not be caught by the compiler.
         server.setStringText(
               (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_identifier ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ),
               (String) message.get( ValueFactoryBMWRemoting._mf_detail ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
