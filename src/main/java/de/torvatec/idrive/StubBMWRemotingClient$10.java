package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$10 extends StubHelper {
  /**
   * A wrong type in a field throws ClassCastException, which is reported back to the sender
   * instead of being dropped.
   */
  public final void deliverButtonEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.av_multimediaButtonEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVButtonEvent)msg.get(ValueFactoryBMWRemoting.eventField));
    } catch (Exception _x) {
      // Any exception from the client handler, not only cast errors, is reported to the session
      // and also sent back.
      StubBase.sessionNotify(obj, _x);
      Message _ret = msg.reply(msg.vf().get_mt__exception());
      _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
      dr.transportMessage(sender, _ret);
    }
  }

  @Override
  public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
    deliverButtonEvent(d, (BMWRemotingClient) o, sender, msg);
  }
}
