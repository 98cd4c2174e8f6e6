/*
 * Dispatches one request to setIntMapValue, passing handle, type and a raw Map of values read from
 * the message, and replies to the sender.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$22 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeTwoIntsAndMap( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeTwoIntsAndMap( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      Message reply = message.reply();

      try {
         // The Map cast is unchecked, so the types of its keys and values are not verified here
         // before the server receives them.
         server.setIntMapValue( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (Integer) message.get( ValueFactoryBMWRemoting._mf_type ),
               (Map) message.get( ValueFactoryBMWRemoting._mf_values ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // On any failure, including a bad cast, the reply carries the exception instead of going
         // back empty.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
