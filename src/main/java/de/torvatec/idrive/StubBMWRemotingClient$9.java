package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$9 extends StubHelper {
  /**
   * This reads the same fields as setConnectionType but calls onConnectionTypeEvent.
   */
  public final void connectionTypeEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.av_connectionDeactivated((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag));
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
    connectionTypeEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
