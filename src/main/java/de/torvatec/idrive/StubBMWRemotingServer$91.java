/*
 * Stops audio for the client id carried in the message and sends the sender an acknowledgement. If
 * stopAudio throws, the exception replaces the empty result.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$91 extends StubHelper
{
    public final void invokeById(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // Only the client id field is read; any other fields in the message are ignored.
            server.stopAudio((Integer)message.get(ValueFactoryBMWRemoting.clientIdField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // Sending after the try/catch means a failed stop still produces a reply.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeById(service, (BMWRemotingServer)server, who, message);
    }
}
