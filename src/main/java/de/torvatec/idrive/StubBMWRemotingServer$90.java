/*
 * Passes a client id and the Boolean from playbackFlagField to setActive, then replies with no
 * value on success or with the exception on failure.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$90 extends StubHelper
{
    public final void invokeEnabled(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The flag is taken from playbackFlagField, so a sender that sets a different field
            // does not provide this argument.
            server.setActive((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)message.get(ValueFactoryBMWRemoting.playbackFlagField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // The reply goes back to the originating Who after either branch.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeEnabled(service, (BMWRemotingServer)server, who, message);
    }
}
