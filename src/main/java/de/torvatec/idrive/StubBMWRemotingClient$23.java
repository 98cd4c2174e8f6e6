package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$23 extends StubHelper {
  /**
   * The argument order is id, event, priority, then the data bytes, which are passed without
   * checks.
   */
  public final void deliverVRSEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.vrs_onVRSEventReceived((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VRSEvent)msg.get(ValueFactoryBMWRemoting.eventField), (Integer)msg.get(ValueFactoryBMWRemoting.priority), (byte[])msg.get(ValueFactoryBMWRemoting.dataField));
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
    deliverVRSEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
