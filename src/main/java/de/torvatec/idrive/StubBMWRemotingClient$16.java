package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$16 extends StubHelper {
  /**
   * The two flags are handed over in this order: auxiliaryFlagField first, then modeFlagField.
   */
  public final void deliverBooleanPair(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.rcs_control((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)msg.get(ValueFactoryBMWRemoting.auxiliaryFlagField), (Boolean)msg.get(ValueFactoryBMWRemoting.modeFlagField));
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
    deliverBooleanPair(d, (BMWRemotingClient) o, sender, msg);
  }
}
