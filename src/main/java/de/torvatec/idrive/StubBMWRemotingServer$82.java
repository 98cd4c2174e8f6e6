/*
 * Passes a client id and seven button states to setButtonStates. The six numbered button fields
 * come first, followed by buttonStateFieldG. The reply is empty on success and carries the
 * exception on failure.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$82 extends StubHelper
{
    public final void invokeButtonStates(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // Arguments are positional, so button1 through button6 fill the second to seventh
            // parameters and buttonStateFieldG fills the eighth. A field that does not hold a
            // ButtonState fails its cast here and is reported through the reply, not thrown from
            // run.
            server.setButtonStates((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button1), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button2), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button3), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button4), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button5), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.button6), (BMWRemoting.ButtonState)message.get(ValueFactoryBMWRemoting.buttonStateFieldG));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // Sending happens outside the try, so an exception thrown by transportMessage itself
        // propagates out of this method and run.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeButtonStates(service, (BMWRemotingServer)server, who, message);
    }
}
