package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$7 extends StubHelper {
  /**
   * The connection type comes from typeNameFlag and the player state from playerState.
   */
  public final void setConnectionAndPlayerState(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.av_requestPlayerState((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag), (BMWRemoting.AVPlayerState)msg.get(ValueFactoryBMWRemoting.playerState));
    } catch (Exception _x) {
      // Exceptions are reported to the session, then returned in _mf_result.
      StubBase.sessionNotify(obj, _x);
      Message _ret = msg.reply(msg.vf().get_mt__exception());
      _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
      dr.transportMessage(sender, _ret);
    }
  }

  @Override
  public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
    setConnectionAndPlayerState(d, (BMWRemotingClient) o, sender, msg);
  }
}
