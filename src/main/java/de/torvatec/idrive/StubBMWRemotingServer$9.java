/*
 * Answers a handle-metadata query. The client id and a component string from the message go to
 * getHandleMetaData, and its return value travels back to the sender in the reply.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$9 extends StubHelper
{
    /**
     * Returns getHandleMetaData's value under _mf_result; on failure the same key carries the
     * exception instead.
     */
    public final void callWithString(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        // The reply is built from the request before the call, so the success and failure branches
        // both fill this same message.
        Message reply = message.reply();

        try {
            // The casts are inside the try, so a non-Integer id or non-String component is
            // returned as an exception rather than thrown.
            reply.put(ValueFactoryBMWRemoting._mf_result, server.getHandleMetaData((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (String)message.get(ValueFactoryBMWRemoting.component)));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // The reply is sent after the try/catch, so exactly one response goes out whichever branch
        // ran.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.callWithString(service, (BMWRemotingServer)server, who, message);
    }
}
