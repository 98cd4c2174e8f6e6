/*
 * Forwards one rotary-controller update to setRotaryState. Six fields are read in a fixed order:
 * the id, the position, the accelOn and overflow flags, the tilt, then the push state. The reply
 * goes back empty on success or holding the exception on failure.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$81 extends StubHelper
{
    public final void invokeRotaryButton(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The reads are positional, and accelOn and overflow are both Booleans, so swapping
            // those two reads would still compile but would pass the flags crosswise.
            server.setRotaryState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Integer)message.get(ValueFactoryBMWRemoting.pos), (Boolean)message.get(ValueFactoryBMWRemoting.accelOn), (Boolean)message.get(ValueFactoryBMWRemoting.overflow), (BMWRemoting.RotaryTilt)message.get(ValueFactoryBMWRemoting.rotaryTiltField), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.push));
        }
        catch (Exception e) {
            // StubBase.sessionNotify receives the server and the exception before the exception is
            // written into the reply, and the reply is still sent afterwards.
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeRotaryButton(service, (BMWRemotingServer)server, who, message);
    }
}
