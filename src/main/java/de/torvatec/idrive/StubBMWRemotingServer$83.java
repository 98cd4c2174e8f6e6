/*
 * Relays a client's volume state to setVolumeState and acknowledges the sender. The reply holds no
 * value unless the call throws, in which case the exception is placed under the result key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$83 extends StubHelper
{
    public final void invokeVolume(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            server.setVolumeState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VolumeState)message.get(ValueFactoryBMWRemoting.volumeStateField));
        }
        catch (Exception e) {
            // Both the notification and the reply receive the same exception object.
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // Because this send follows the try/catch, exactly one reply is sent per request, whether
        // or not the call succeeded.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeVolume(service, (BMWRemotingServer)server, who, message);
    }
}
