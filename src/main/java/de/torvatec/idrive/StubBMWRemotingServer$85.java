/*
 * Delivers a skip state for one client to setSkipState and replies to the sender. The reply is
 * empty on success and holds the exception under the result key on failure.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$85 extends StubHelper
{
    public final void invokeSkip(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // A value that is not a SkipState fails the cast here, inside the try, and comes back
            // as the reply's result.
            server.setSkipState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.SkipState)message.get(ValueFactoryBMWRemoting.skipStateField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // This runs after either branch, so the sender receives exactly one reply.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeSkip(service, (BMWRemotingServer)server, who, message);
    }
}
