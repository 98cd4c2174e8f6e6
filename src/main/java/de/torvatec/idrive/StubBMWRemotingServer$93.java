/*
 * Invokes toggleState for the client id taken from the message and replies to the sender. The
 * reply is empty on success and holds the caught exception on failure.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$93 extends StubHelper
{
    public final void invokeSingleId(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The id is the only field read from the request.
            server.toggleState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // Because this send is unconditional after the try/catch, every handled request gets one
        // reply.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeSingleId(service, (BMWRemotingServer)server, who, message);
    }
}
