/*
 * Sets a boolean flag for one client by passing the value of skipFlagField to setEnabledFlag. It
 * then answers the sender with an empty reply or with one carrying the caught exception.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$86 extends StubHelper
{
    public final void invokeBoolean(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The flag is read from skipFlagField, not from a field named after setEnabledFlag, so
            // changing which field is read also changes what the sender has to populate.
            server.setEnabledFlag((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)message.get(ValueFactoryBMWRemoting.skipFlagField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // This send is outside the try, so its own failures leave the method as exceptions.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeBoolean(service, (BMWRemotingServer)server, who, message);
    }
}
