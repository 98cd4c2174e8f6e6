package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$1 extends StubHelper {
  /**
   * The casts depend on the sender placing a value of the expected type in each field. A wrong
   * type throws ClassCastException, which the catch below turns into an exception reply.
   */
  public final void deliverStringMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.rhmi_onActionEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (Integer)msg.get(ValueFactoryBMWRemoting.typeKindField), (Map)msg.get(ValueFactoryBMWRemoting.longValue));
    } catch (Exception _x) {
      // The session is told about the failure first, and then the same exception goes back to the
      // sender as the reply result.
      StubBase.sessionNotify(obj, _x);
      // The reply uses the generic exception message type from the message's own value factory, so
      // it is answered as a reply to this message.
      Message _ret = msg.reply(msg.vf().get_mt__exception());
      _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
      dr.transportMessage(sender, _ret);
    }
  }

  @Override
  public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
    // run is the entry point the StubHelper contract calls; the cast assumes the target is a
    // BMWRemotingClient.
    deliverStringMapEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
