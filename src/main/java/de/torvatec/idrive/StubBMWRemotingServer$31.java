/*
 * Sets a target name: handle and text from the message go to setTargetName, and the sender
 * receives a reply once the call ends.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$31 extends StubHelper {
   public @Override void run( DeliveryService transport, Object obj, Who sender,
         Message msg ) throws Exception {
      this.invokeIntString( transport, (BMWRemotingServer) obj, sender, msg );
   }

   public final void invokeIntString( DeliveryService service, BMWRemotingServer server,
         Who who, Message message ) throws Exception {
      // Prepared before the call so that both outcomes reuse it; success leaves it without a
      // result.
      Message reply = message.reply();

      try {
         server.setTargetName( (Integer) message.get( ValueFactoryBMWRemoting._mf_handle ),
               (String) message.get( ValueFactoryBMWRemoting._mf_text ) );
      } catch ( Exception e ) {
         StubBase.sessionNotify( server, e );
         // After the server is notified, the exception is sent back as the result, so the sender
         // learns the call failed.
         reply.put( ValueFactoryBMWRemoting._mf_result, e );
      }

      service.transportMessage( who, reply );
   }
}
