/*
 * Handles a registration request. It reads a label string and an RHMIMetaData value from the
 * incoming message and passes them to registerApp. It then sends back one reply, holding either
 * the returned value or the caught exception under the same result key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$8 extends StubHelper
{
    public final void callWithMetaData(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // Both casts run inside the try, so a field of the wrong type raises a
            // ClassCastException that goes back in the reply instead of escaping the method.
            reply.put(ValueFactoryBMWRemoting._mf_result, server.registerApp((String)message.get(ValueFactoryBMWRemoting.labelText), (BMWRemoting.RHMIMetaData)message.get(ValueFactoryBMWRemoting.metaData)));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        // If the server object is not of the expected type, this cast fails outside any try, so
        // run throws and no reply is sent.
        this.callWithMetaData(service, (BMWRemotingServer)server, who, message);
    }
}
