/*
 * Starts audio for the client id taken from the message, then replies to the sender. A successful
 * reply carries no result value; only a failure puts the exception under the result key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$80 extends StubHelper
{
    public final void invokeWithId(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            server.startAudio((Integer)message.get(ValueFactoryBMWRemoting.clientIdField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // This line is reached both after a successful call and after a caught Exception, so the
        // caller gets an answer in either case.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeWithId(service, (BMWRemotingServer)server, who, message);
    }
}
