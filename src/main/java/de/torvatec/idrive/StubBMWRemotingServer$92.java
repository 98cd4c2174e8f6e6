/*
 * Asks the server for its index, taking no fields from the message, and returns the value under
 * the result key. A thrown exception goes back under that same key instead.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$92 extends StubHelper
{
    public final void callNoArgs(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The request's fields are not consulted here; only the call's return value is placed
            // in the reply.
            reply.put(ValueFactoryBMWRemoting._mf_result, server.getIndex());
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // The reply is sent even if getIndex throws, with the exception as its result.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.callNoArgs(service, (BMWRemotingServer)server, who, message);
    }
}
