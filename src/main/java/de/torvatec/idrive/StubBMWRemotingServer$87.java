/*
 * Updates list state for one client. A track index, a media title string and two boolean flags are
 * read from the message and passed, with the id, to setListState, and then the reply is sent.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$87 extends StubHelper
{
    public final void invokeStringFlags(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // The five reads follow the parameter order. mediaFlagA and mediaFlagB share the
            // Boolean type, so swapping them would compile and pass the flags crosswise.
            server.setListState((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (Integer)message.get(ValueFactoryBMWRemoting.trackIndexField), (String)message.get(ValueFactoryBMWRemoting.mediaTitleField), (Boolean)message.get(ValueFactoryBMWRemoting.mediaFlagA), (Boolean)message.get(ValueFactoryBMWRemoting.mediaFlagB));
        }
        catch (Exception e) {
            // After notification, the exception becomes the reply's result, so the remote caller
            // sees the same failure.
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokeStringFlags(service, (BMWRemotingServer)server, who, message);
    }
}
