/*
 * Reads a client id plus seven integers, presetFieldA through presetFieldG, and hands them to
 * setColors in that order. The reply acknowledges completion or carries the exception under the
 * result key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$84 extends StubHelper
{
    public final void invokeIntegers(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The A–G fields map to the second through eighth parameters; for example,
            // presetFieldC becomes the fourth argument. All seven values are Integers, so
            // reordering these reads would compile and silently shift the values.
            server.setColors((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldA), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldB), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldC), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldD), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldE), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldF), (Integer)message.get(ValueFactoryBMWRemoting.presetFieldG));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // The reply goes to the same Who that sent the request.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeIntegers(service, (BMWRemotingServer)server, who, message);
    }
}
