package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$11 extends StubHelper {
  /**
   * The state is read from typeValue, the field that PlaybackState also uses, so a wrong enum type
   * there fails the cast.
   */
  public final void deliverVoiceSessionState(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.voice_onSessionStateChanged((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VoiceSessionStateType)msg.get(ValueFactoryBMWRemoting.typeValue));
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
    deliverVoiceSessionState(d, (BMWRemotingClient) o, sender, msg);
  }
}
