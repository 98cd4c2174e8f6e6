package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$18 extends StubHelper {
  /**
   * The argument order must match onMixedFiveArgEvent: id, track index, MIME type, then the first
   * and second activation flags.
   */
  public final void deliverMixedFiveArgEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.rcs_entListEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.trackIndexField), (String)msg.get(ValueFactoryBMWRemoting.albumArtMimeTypeField), (Boolean)msg.get(ValueFactoryBMWRemoting.firstActivationFlagField), (Boolean)msg.get(ValueFactoryBMWRemoting.secondActivationFlagField));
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
    deliverMixedFiveArgEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
