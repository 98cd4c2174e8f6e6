/*
 * Dispatches incoming Etch messages to callbacks on a BMWRemotingClient. A static initializer
 * attaches one StubHelper to each of a set of message types held by ValueFactoryBMWRemoting. When
 * a message of that type arrives, the helper's run method casts the target and calls a deliver
 * method. That method reads the message fields, casts them, and invokes one client callback. If
 * the callback or a cast fails, the deliver method reports the exception through
 * StubBase.sessionNotify and sends an exception reply to the sender. Because the helpers are
 * attached when the class is initialized, they exist only once this class has been loaded and
 * initialized.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/**
 * Server-side stub bound to one BMWRemotingClient target. Its behaviour per message type comes
 * from the helpers registered in the static block, which live on shared ValueFactoryBMWRemoting
 * type objects. They are therefore set once per class load, not per instance.
 */
public class StubBMWRemotingClient extends StubBMWRemoting<BMWRemotingClient> {
  static {
    // Each registration below follows the same shape: an anonymous StubHelper whose run casts the
    // target and delegates to a final deliver method. That method holds the try/catch that turns
    // callback failures into exception replies. This first one routes mtStringMapEvent to
    // rhmi_onActionEvent.
    ValueFactoryBMWRemoting.mtStringMapEvent.setStubHelper(new StubHelper() {
      // Field order matters here. The four values are read from clientIdField, identValue,
      // typeKindField and longValue, and are passed positionally in that order.
      public final void deliverStringMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Every cast happens inside the try. For example, if identValue held an Integer, the
          // String cast throws ClassCastException, and the catch sends that exception back to the
          // sender instead of letting it escape.
          obj.rhmi_onActionEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (Integer)msg.get(ValueFactoryBMWRemoting.typeKindField), (Map)msg.get(ValueFactoryBMWRemoting.longValue));
        } catch (Exception _x) {
          // The failure is reported to the target through sessionNotify before any reply is built,
          // so the client sees the exception even if sending the reply later fails.
          StubBase.sessionNotify(obj, _x);
          // The reply is derived from the incoming message with the value factory's exception
          // message type, so it is addressed as a response to this message.
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          // The caught exception itself is stored under _mf_result, which is the field the sender
          // reads to learn what went wrong.
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          // The reply goes only to the original sender. An exception thrown here is not caught and
          // leaves the deliver method, because the method declares throws Exception.
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        // The cast to BMWRemotingClient happens outside the deliver method's try. A target of
        // another type therefore throws ClassCastException out of run, and no exception reply is
        // sent.
        deliverStringMapEvent(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtStringIntMapEvent to rhmi_onHmiEvent. This uses the same catch-and-reply pattern as
    // above.
    ValueFactoryBMWRemoting.mtStringIntMapEvent.setStubHelper(new StubHelper() {
      public final void deliverStringIntMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Five values are read in order: clientIdField, identValue, filePayloadField,
          // typeNameField and longValue. The two middle ones are cast to Integer.
          obj.rhmi_onHmiEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (Integer)msg.get(ValueFactoryBMWRemoting.filePayloadField), (Integer)msg.get(ValueFactoryBMWRemoting.typeNameField), (Map)msg.get(ValueFactoryBMWRemoting.longValue));
        } catch (Exception _x) {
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
    });
    // Routes mtStringAMEvent to am_onEvent.
    ValueFactoryBMWRemoting.mtStringAMEvent.setStubHelper(new StubHelper() {
      public final void deliverStringAMEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // The fourth argument is cast to the BMWRemoting.AMEvent type. A value of another type
          // in eventField becomes an exception reply via the catch below.
          obj.am_onEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.appIdField), (BMWRemoting.AMEvent)msg.get(ValueFactoryBMWRemoting.eventField));
        } catch (Exception _x) {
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
    });
    // Routes mtThreeStrings to cds_onPropertyChangedEvent.
    ValueFactoryBMWRemoting.mtThreeStrings.setStubHelper(new StubHelper() {
      public final void deliverThreeStrings(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // The arguments are the client id plus three String fields: identValue, nameField and
          // textValue, in that order.
          obj.cds_onPropertyChangedEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.nameField), (String)msg.get(ValueFactoryBMWRemoting.textValue));
        } catch (Exception _x) {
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
    });
    // Routes mtStringsAndBinary to cds_onPropertyChangedBinaryEvent. It uses the same fields as
    // the previous helper plus a byte array.
    ValueFactoryBMWRemoting.mtStringsAndBinary.setStubHelper(new StubHelper() {
      public final void deliverStringsAndBinary(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // binaryField is cast to byte[] and passed as is. No length check or copy happens in
          // this method.
          obj.cds_onPropertyChangedBinaryEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (String)msg.get(ValueFactoryBMWRemoting.identValue), (String)msg.get(ValueFactoryBMWRemoting.nameField), (String)msg.get(ValueFactoryBMWRemoting.textValue), (byte[])msg.get(ValueFactoryBMWRemoting.binaryField));
        } catch (Exception _x) {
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
    });
    // Routes mtSetConnectionType to av_connectionDenied. The helper method name setConnectionType
    // is only the local name of the deliver method.
    ValueFactoryBMWRemoting.mtSetConnectionType.setStubHelper(new StubHelper() {
      public final void setConnectionType(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // typeNameFlag supplies the BMWRemoting.AVConnectionType argument.
          obj.av_connectionDenied((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        setConnectionType(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtSetConnectionAndPlayerState to av_requestPlayerState.
    ValueFactoryBMWRemoting.mtSetConnectionAndPlayerState.setStubHelper(new StubHelper() {
      public final void setConnectionAndPlayerState(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // This reads typeNameFlag as the connection type, as in the neighbouring AV helpers, and
          // adds the playerState field as BMWRemoting.AVPlayerState.
          obj.av_requestPlayerState((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag), (BMWRemoting.AVPlayerState)msg.get(ValueFactoryBMWRemoting.playerState));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        setConnectionAndPlayerState(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtChangeConnectionType to av_connectionGranted.
    ValueFactoryBMWRemoting.mtChangeConnectionType.setStubHelper(new StubHelper() {
      public final void changeConnectionType(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // The argument layout is the same as for av_connectionDenied: client id and an
          // AVConnectionType from typeNameFlag.
          obj.av_connectionGranted((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        changeConnectionType(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtConnectionTypeEvent to av_connectionDeactivated.
    ValueFactoryBMWRemoting.mtConnectionTypeEvent.setStubHelper(new StubHelper() {
      public final void connectionTypeEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // This again reads the connection type from typeNameFlag, so these four AV message types
          // share that field.
          obj.av_connectionDeactivated((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVConnectionType)msg.get(ValueFactoryBMWRemoting.typeNameFlag));
        } catch (Exception _x) {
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
    });
    // Routes mtButtonEvent to av_multimediaButtonEvent.
    ValueFactoryBMWRemoting.mtButtonEvent.setStubHelper(new StubHelper() {
      public final void deliverButtonEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // eventField here is cast to BMWRemoting.AVButtonEvent. The same field holds different
          // enum types depending on the message type that carried it.
          obj.av_multimediaButtonEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.AVButtonEvent)msg.get(ValueFactoryBMWRemoting.eventField));
        } catch (Exception _x) {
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
    });
    // Routes mtVoiceSessionState to voice_onSessionStateChanged.
    ValueFactoryBMWRemoting.mtVoiceSessionState.setStubHelper(new StubHelper() {
      public final void deliverVoiceSessionState(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // typeValue is cast to BMWRemoting.VoiceSessionStateType. The playback helper further
          // down reads the same field as PlaybackState.
          obj.voice_onSessionStateChanged((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VoiceSessionStateType)msg.get(ValueFactoryBMWRemoting.typeValue));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverVoiceSessionState(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtPIAEvent to pia_onEvent.
    ValueFactoryBMWRemoting.mtPIAEvent.setStubHelper(new StubHelper() {
      public final void deliverPIAEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // A PIAEvent from eventField and a raw byte[] from dataField are passed together after
          // the client id.
          obj.pia_onEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.PIAEvent)msg.get(ValueFactoryBMWRemoting.eventField), (byte[])msg.get(ValueFactoryBMWRemoting.dataField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverPIAEvent(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtMapEvent to map_onEvent.
    ValueFactoryBMWRemoting.mtMapEvent.setStubHelper(new StubHelper() {
      public final void deliverMapEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // The second argument is an Integer read from map_role, and the third is a
          // BMWRemoting.MapEvent from eventField.
          obj.map_onEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.map_role), (BMWRemoting.MapEvent)msg.get(ValueFactoryBMWRemoting.eventField));
        } catch (Exception _x) {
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
    });
    // Routes mtDiagnostics to vds_onReceivedVehicleDiagnostics.
    ValueFactoryBMWRemoting.mtDiagnostics.setStubHelper(new StubHelper() {
      public final void deliverDiagnostics(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // diagnosticsTypeField selects the VDSDiagnosticsType. The payload comes from dataField,
          // the same field the PIA and VRS helpers use.
          obj.vds_onReceivedVehicleDiagnostics((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VDSDiagnosticsType)msg.get(ValueFactoryBMWRemoting.diagnosticsTypeField), (byte[])msg.get(ValueFactoryBMWRemoting.dataField));
        } catch (Exception _x) {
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
    });
    // Routes mtLockEvent to rcs_lockEvent.
    ValueFactoryBMWRemoting.mtLockEvent.setStubHelper(new StubHelper() {
      public final void deliverLockEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // eventField is cast to BMWRemoting.LockEvent in this message type.
          obj.rcs_lockEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.LockEvent)msg.get(ValueFactoryBMWRemoting.eventField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverLockEvent(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtBooleanPair to rcs_control.
    ValueFactoryBMWRemoting.mtBooleanPair.setStubHelper(new StubHelper() {
      /**
       * The two flags are handed over in this order: auxiliaryFlagField first, then modeFlagField.
       */
      public final void deliverBooleanPair(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Both Boolean casts occur inside the try, so a non-Boolean value in either flag field
          // becomes an exception reply rather than an uncaught error.
          obj.rcs_control((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)msg.get(ValueFactoryBMWRemoting.auxiliaryFlagField), (Boolean)msg.get(ValueFactoryBMWRemoting.modeFlagField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverBooleanPair(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtBoolean to rcs_muteEvent.
    ValueFactoryBMWRemoting.mtBoolean.setStubHelper(new StubHelper() {
      /**
       * The value from skipFlagField is passed as a Boolean object, so it may be null if the field is
       * absent.
       */
      public final void deliverBoolean(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Only two values are read here: the client id and skipFlagField.
          obj.rcs_muteEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)msg.get(ValueFactoryBMWRemoting.skipFlagField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverBoolean(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtMixedFiveArgEvent to rcs_entListEvent.
    ValueFactoryBMWRemoting.mtMixedFiveArgEvent.setStubHelper(new StubHelper() {
      public final void deliverMixedFiveArgEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Arguments in order: client id, trackIndexField as Integer, albumArtMimeTypeField as
          // String, then firstActivationFlagField and secondActivationFlagField as Boolean.
          obj.rcs_entListEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.trackIndexField), (String)msg.get(ValueFactoryBMWRemoting.albumArtMimeTypeField), (Boolean)msg.get(ValueFactoryBMWRemoting.firstActivationFlagField), (Boolean)msg.get(ValueFactoryBMWRemoting.secondActivationFlagField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverMixedFiveArgEvent(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtIntegerEvent to rcs_entSourceEvent.
    ValueFactoryBMWRemoting.mtIntegerEvent.setStubHelper(new StubHelper() {
      public final void deliverIntegerEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // This reuses trackIndexField, the same field the list event reads, as its single
          // Integer argument after the client id.
          obj.rcs_entSourceEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.trackIndexField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverIntegerEvent(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtStringArray to rcs_entPlaylistEvent.
    ValueFactoryBMWRemoting.mtStringArray.setStubHelper(new StubHelper() {
      public final void deliverStringArray(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // playlistIndexField and playlistCountField are read as Integer and playlistNameField as
          // String[]. The code does not check that the array length matches the count.
          obj.rcs_entPlaylistEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Integer)msg.get(ValueFactoryBMWRemoting.playlistIndexField), (Integer)msg.get(ValueFactoryBMWRemoting.playlistCountField), (String[])msg.get(ValueFactoryBMWRemoting.playlistNameField));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverStringArray(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtPlaybackState to rcs_playbackEvent.
    ValueFactoryBMWRemoting.mtPlaybackState.setStubHelper(new StubHelper() {
      public final void deliverPlaybackState(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // typeValue is cast to BMWRemoting.PlaybackState for this message type.
          obj.rcs_playbackEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.PlaybackState)msg.get(ValueFactoryBMWRemoting.typeValue));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        deliverPlaybackState(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes boolRequestTypeD to rcs_headphoneEvent, using the deliver method named setFlag.
    ValueFactoryBMWRemoting.boolRequestTypeD.setStubHelper(new StubHelper() {
      /**
       * The flag is read from map_case and passed to obj.rcs_headphoneEvent.
       */
      public final void setFlag(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // The client id comes from clientIdField, as in every helper in this block.
          obj.rcs_headphoneEvent((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (Boolean)msg.get(ValueFactoryBMWRemoting.map_case));
        } catch (Exception _x) {
          StubBase.sessionNotify(obj, _x);
          Message _ret = msg.reply(msg.vf().get_mt__exception());
          _ret.put(ValueFactoryBMWRemoting._mf_result, _x);
          dr.transportMessage(sender, _ret);
        }
      }

      @Override
      public void run(DeliveryService d, Object o, Who sender, Message msg) throws Exception {
        setFlag(d, (BMWRemotingClient) o, sender, msg);
      }
    });
    // Routes mtVRSEvent to vrs_onVRSEventReceived.
    ValueFactoryBMWRemoting.mtVRSEvent.setStubHelper(new StubHelper() {
      public final void deliverVRSEvent(DeliveryService dr, BMWRemotingClient obj, Who sender, Message msg) throws Exception {
        try {
          // Four values are read in order: client id, a BMWRemoting.VRSEvent from eventField, an
          // Integer from priority, and a byte[] from dataField.
          obj.vrs_onVRSEventReceived((Integer)msg.get(ValueFactoryBMWRemoting.clientIdField), (BMWRemoting.VRSEvent)msg.get(ValueFactoryBMWRemoting.eventField), (Integer)msg.get(ValueFactoryBMWRemoting.priority), (byte[])msg.get(ValueFactoryBMWRemoting.dataField));
        } catch (Exception _x) {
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
    });
  }

  /**
   * All four arguments are handed unchanged to StubBMWRemoting. Dispatch then relies on the
   * helpers already registered by the static block, which has run by the time any instance exists.
   */
  public StubBMWRemotingClient(DeliveryService transport, BMWRemotingClient target, Pool msgPool, Pool pool1) {
    super(transport, target, msgPool, pool1);
  }

  /**
   * The body is empty. Calling it still triggers class initialization if it has not happened yet,
   * because any static method call does that in Java, so the helpers above get registered.
   */
  public static void noOp() {
  }
}
