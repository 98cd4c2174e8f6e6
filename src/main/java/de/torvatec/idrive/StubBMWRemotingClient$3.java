package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$3 extends StubHelper {
  /**
   * identValue and appIdField are both Strings, so swapping them would not be caught by any cast.
   */
  public final void deliverStringAMEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.am_onEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.appIdField), (BMWRemoting.AMEvent)msg.get(ValueFactoryBMWRemoting.eventField));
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
    deliverStringAMEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
