package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingClient$14 extends StubHelper {
  /**
   * The type and the payload come from separate fields; the byte array is passed along without
   * checks.
   */
  public final void deliverDiagnostics(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
    try {
      obj.vds_onReceivedVehicleDiagnostics((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VDSDiagnosticsType)msg.get(ValueFactoryBMWRemoting.diagnosticsTypeField), (byte[])msg.get(ValueFactoryBMWRemoting.dataField));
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
    deliverDiagnostics(d, (BMWRemotingClient) o, sender, msg);
  }
}
