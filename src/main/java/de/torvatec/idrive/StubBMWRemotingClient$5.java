package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$5 extends StubHelper {
  /**
   * This matches ThreeStrings with an extra byte array read from binaryField.
   */
  public final void deliverStringsAndBinary(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.cds_onPropertyChangedBinaryEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.nameField), (String)msg.get(ValueFactoryBMWRemoting.textValue), (byte[])msg.get(ValueFactoryBMWRemoting.binaryField));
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
    deliverStringsAndBinary(d, (BMWRemotingClient) o, sender, msg);
  }
}
