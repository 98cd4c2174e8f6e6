/*
 * Passes a client id, a priority integer and an enabled flag to setEnabled. It then answers with
 * an empty reply or with one holding the exception.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$94 extends StubHelper
{
    public final void invokeIntegersFlag(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The id and the priority are both Integers and are read by field name in parameter
            // order, so swapping the two reads would compile but misassign them.
            server.setEnabled((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Integer)message.get(ValueFactoryBMWRemoting.priority), (Boolean)message.get(ValueFactoryBMWRemoting.enabled));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // The reply goes out after either branch, sent to the sender identified by who.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeIntegersFlag(service, (BMWRemotingServer)server, who, message);
    }
}
