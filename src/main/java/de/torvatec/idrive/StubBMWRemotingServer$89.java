/*
 * Passes a PlaybackState, read from the offsetValue field, to setPlaybackState for one client. It
 * then returns an acknowledgement or the thrown exception.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$89 extends StubHelper
{
    public final void invokePlayback(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The field named offsetValue must hold a PlaybackState. Anything else fails the cast
            // here and comes back to the caller as the reply's result.
            server.setPlaybackState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.PlaybackState)message.get(ValueFactoryBMWRemoting.offsetValue));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // This runs on both paths, so one reply is sent for each request.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokePlayback(service, (BMWRemotingServer)server, who, message);
    }
}
