package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$4 extends StubHelper {
  /**
   * The three String fields have the same type, so field order errors cannot be detected at
   * runtime.
   */
  public final void deliverThreeStrings(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.cds_onPropertyChangedEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.nameField), (String)msg.get(ValueFactoryBMWRemoting.textValue));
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
    deliverThreeStrings(d, (BMWRemotingClient) o, sender, msg);
  }
}
