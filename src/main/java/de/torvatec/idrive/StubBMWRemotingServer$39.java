/*
 * Passes handle, identifier, text and number from the message to setStringInt, then replies to the
 * sender; a failed call returns its exception in the result field.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$39 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntTwoStringsAndInt( transport, (BMWRemotingServer) obj,
            sender, msg );
   }

   public final void invokeIntTwoStringsAndInt( DeliveryService service, BMWRemotingServer server, Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // Handle and number are both cast to Integer, and identifier and text both to String, so
         // swapping either pair here would compile yet send the wrong values.
         server.setStringInt( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_identifier ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_number ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      // The reply is empty on success.
      service.transportMessage( who, reply );
   }
}
