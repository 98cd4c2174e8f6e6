package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$13 extends StubHelper {
  /**
   * map_role is read as an Integer, and eventField must hold a MapEvent for this message type.
   */
  public final void deliverMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.map_onEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.map_role), (BMWRemoting.MapEvent)msg.get(ValueFactoryBMWRemoting.eventField));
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
    deliverMapEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
