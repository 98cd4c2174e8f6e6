/*
 * Sends a playlist command and a playlist index for the given client to sendPlaylistCommand, then
 * replies to the sender. Only failures are reported through the result key.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$88 extends StubHelper
{
    public final void invokePlaylist(DeliveryService service, BMWRemotingServer server, Who who, Message message) throws Exception {
        Message reply = message.reply();

        try {
            // Two Integers are read here, the client id first and the playlist index last,
            // matching the server method's first and third parameters.
            server.sendPlaylistCommand((Integer)message.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.PlaylistCommand)message.get(ValueFactoryBMWRemoting.playlistCommandField), (Integer)message.get(ValueFactoryBMWRemoting.playlistIndexField));
        }
        catch (Exception e) {
            StubBase.sessionNotify(server, e);
            reply.put(ValueFactoryBMWRemoting._mf_result, e);
        }

        // An empty reply on success still tells the sender that the command was processed.
        service.transportMessage(who, reply);
    }

    @Override
    public void run(DeliveryService service, Object server, Who who, Message message) throws Exception {
        this.invokePlaylist(service, (BMWRemotingServer)server, who, message);
    }
}
