package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$17 extends StubHelper {
  /**
   * The value from skipFlagField is passed as a Boolean object, so it may be null if the field is
   * absent.
   */
  public final void deliverBoolean(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.rcs_muteEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)msg.get(ValueFactoryBMWRemoting.skipFlagField));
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
    deliverBoolean(d, (BMWRemotingClient) o, sender, msg);
  }
}
