package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$2 extends StubHelper {
  /**
   * filePayloadField and typeNameField are both cast to Integer; the map from longValue is passed
   * as a raw Map.
   */
  public final void deliverStringIntMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.rhmi_onHmiEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (Integer)msg.get(ValueFactoryBMWRemoting.filePayloadField), (Integer)msg.get(ValueFactoryBMWRemoting.typeNameField), (Map)msg.get(ValueFactoryBMWRemoting.longValue));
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
    deliverStringIntMapEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
