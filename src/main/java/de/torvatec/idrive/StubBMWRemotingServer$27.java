/*
 * Passes a handle, a string key and a raw Map of properties from the message to setStringMap, then
 * sends the sender a reply.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$27 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntStringMap( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntStringMap( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // The raw Map cast does not check element types, so the contents of the properties are
         // not validated here.
         server.setStringMap( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_key ),
               (Map) message.get( ValueFactoryBMWRemoting._mf_properties ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // Any exception thrown while reading fields or inside the call becomes the reply's
         // result.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
