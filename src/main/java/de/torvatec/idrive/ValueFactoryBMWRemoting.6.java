package de.torvatec.idrive;

import java.util.Map;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;
import org.apache.etch.bindings.java.support.Validator_RuntimeException;
import org.apache.etch.bindings.java.support.Validator_boolean;
import org.apache.etch.bindings.java.support.Validator_byte;
import org.apache.etch.bindings.java.support.Validator_custom;
import org.apache.etch.bindings.java.support.Validator_int;
import org.apache.etch.bindings.java.support.Validator_long;
import org.apache.etch.bindings.java.support.Validator_object;
import org.apache.etch.bindings.java.support.Validator_short;
import org.apache.etch.bindings.java.support.Validator_string;
import org.apache.etch.bindings.java.support.Validator_void;

/**
 * Value factory for the remoting service. It holds one static Type per message and one static
 * Field per message parameter, and attaches validators to them so each field of an incoming or
 * outgoing message can be type-checked. All of these statics are shared by every instance. They
 * must be set before registerValidators2 runs, because every call below dereferences them, and a
 * null Type throws a NullPointerException at the first putValidator on it.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
    /**
     * Message types. A name ending in "Result" is the reply to the request type of the same stem.
     * Requests carry _mf__messageId; replies carry _mf_result and _mf__inReplyTo.
     */
    public static Type cdsDispose;
    public static Type cdsDisposeResult;
    public static Type avConnectionType;
    public static Type avPlayerState;
    public static Type avButtonEvent;
    public static Type avCreate;
    public static Type avCreateResult;
    public static Type avRequestConnection;
    public static Type avRequestConnectionResult;
    public static Type avConnectionDenied;
    public static Type avRequestPlayerState;
    public static Type avPlayerStateChanged;
    public static Type avPlayerStateChangedResult;
    public static Type avConnectionGranted;
    public static Type avConnectionDeactivated;
    public static Type avCloseConnection;
    public static Type avCloseConnectionResult;
    public static Type avMultimediaButtonEvent;
    public static Type avDispose;
    public static Type avDisposeResult;
    public static Type booleanPairRequestType;
    public static Type booleanTripleRequestType;
    public static Type tokenRequestType;
    public static Type intResponseTypeB;
    public static Type intRequestTypeC;
    public static Type voiceDisposeResult;
    public static Type priorityMapRequestType;
    public static Type voiceRequestSessionResult;
    public static Type sessionStateRequestType;
    public static Type intRequestTypeD;
    public static Type voiceStopSessionResult;
    public static Type booleanFiveRequestType;
    public static Type logCreate;
    public static Type intResponseTypeC;
    public static Type logLevelRequestType;
    public static Type logLogResult;
    public static Type intRequestTypeE;
    public static Type logDisposeResult;
    public static Type diagEcho;
    public static Type diagEchoResult;
    public static Type diagPerfStart;
    public static Type diagPerfStartResult;
    public static Type diagPerfOneway;
    public static Type diagPerfTwoway;
    public static Type diagPerfTwowayResult;
    public static Type diagPerfEnd;
    public static Type diagPerfEndResult;
    public static Type booleanSevenRequestType;
    public static Type piaCreate;
    public static Type intResponseTypeD;
    public static Type intRequestTypeF;
    public static Type piaDisposeResult;
    public static Type bytePayloadRequestType;
    public static Type piaRequestResult;
    public static Type piaOnEvent;
    public static Type bytePayloadRequestTypeB;
    public static Type piaImportResult;
    public static Type booleanEnabledRequestType;
    public static Type piaExportResultResult;
    public static Type booleanFiveRequestTypeB;
    public static Type booleanThreeRequestType;
    public static Type mapCreate;
    public static Type intResponseTypeE;
    public static Type intRequestTypeG;
    public static Type mapDisposeResult;
    public static Type mapHighlight;
    public static Type mapHighlightResult;
    public static Type mapShowOverlay;
    public static Type mapShowOverlayResult;
    public static Type mapHideOverlay;
    public static Type mapHideOverlayResult;
    public static Type mapRemove;
    public static Type mapRemoveResult;
    public static Type mapModeRequestType;
    public static Type mapSetModeResult;
    public static Type countRequestType;
    public static Type intResponseTypeF;
    public static Type mapEventRequestType;
    public static Type bytePayloadRequestTypeC;
    public static Type mapImportDataResult;
    public static Type intRequestTypeH;
    public static Type mapAbortImportResult;
    public static Type intRequestTypeI;
    public static Type mapFinalizeImportResult;
    public static Type messageIdOnlyRequestTypeC;
    public static Type intResponseTypeG;
    public static Type intRequestTypeJ;
    public static Type rmGetSummaryResult;
    public static Type intRequestTypeK;
    public static Type rmDisposeResult;
    public static Type booleanPairRequestTypeB;
    public static Type messageIdOnlyRequestTypeD;
    public static Type intResponseTypeH;
    public static Type diagnosticsRequestType;
    public static Type diagnosticsRequestTypeB;
    public static Type vdsRespondResult;
    public static Type intRequestTypeL;
    public static Type vdsDisposeResult;
    public static Type booleanPairRequestTypeC;
    public static Type booleanNineRequestType;
    public static Type auxiliaryType;
    public static Type auxiliaryTypeB;

    /**
     * Parameter fields. A single Field can be shared by several types: clientIdField, data, event,
     * mode and handle each get validators on more than one Type. The validator depends on the type
     * it is registered on, so the same field can be an int in one message and a custom enum in
     * another.
     */
    public static Field data;
    public static Field labelText;
    public static Field countValue;
    public static Field description;
    public static Field count;
    public static Field offsetValue;
    public static Field enabled;
    public static Field deviceId;
    public static Field bluetoothAddress;
    public static Field event;
    public static Field avConnectionTypeEntertainment;
    public static Field avConnectionTypeInterrupt;
    public static Field diagnostics;
    public static Field clientIdField;
    public static Field mode;
    public static Field index;

    /**
     * Boolean fields used only by booleanSevenRequestType, one per value it can carry.
     */
    public static Field piaReady;
    public static Field piaImportRequest;
    public static Field piaImportDone;
    public static Field piaImportFailed;
    public static Field piaRequestResult2;
    public static Field piaExport;
    public static Field piaStopped;

    /**
     * Boolean fields used only by booleanFiveRequestTypeB.
     */
    public static Field isMuted;
    public static Field isPaused;
    public static Field isLooping;
    public static Field isShuffled;
    public static Field isRepeating;

    /**
     * Boolean fields used only by booleanThreeRequestType.
     */
    public static Field isConnected;
    public static Field isSecure;
    public static Field isRoaming;

    public static Field name;
    public static Field shortValue;
    public static Field text;
    public static Field handle;
    public static Field position;
    public static Field status;

    /**
     * isLocked and hasAudio are used by booleanPairRequestTypeB. dtc is used by
     * booleanPairRequestTypeC.
     */
    public static Field isLocked;
    public static Field dtc;
    public static Field hasAudio;

    // avConnectionType fields
    public static Field avConnectionTypeFingerprint;

    // avPlayerState fields
    public static Field avPlayerStatePlay;
    public static Field avPlayerStatePause;
    public static Field avPlayerStateStop;

    // avButtonEvent fields
    public static Field avEventSkipDown;
    public static Field avEventSkipUp;
    public static Field avEventSkipLongUp;
    public static Field avEventSkipLongDown;
    public static Field avEventSkipLongStop;

    /**
     * Remaining parameter fields. priority2, filterType, level, logMessage and the has* flags are
     * each checked on only one type below.
     */
    public static Field instanceId;
    public static Field connectionType;
    public static Field playerState;
    public static Field isStereo;
    public static Field isMono;
    public static Field isHeadUnit;
    public static Field isRearUnit;
    public static Field isPresent;
    public static Field priority2;
    public static Field filterType;
    public static Field all;
    public static Field error;
    public static Field isRinging;
    public static Field info;
    public static Field debug;
    public static Field level;
    public static Field logMessage;
    public static Field hasVideo;
    public static Field hasNavigation;
    public static Field hasTraffic;
    public static Field hasWeather;
    public static Field hasFuel;
    public static Field hasParking;
    public static Field hasSpeedCam;
    public static Field hasRoute;
    public static Field hasSafety;
    public static Field hasPoi;

	// Registers the field validators of each message type, then continues with the next batch.
	private static void registerValidators2()
	{
		// Every request that acts on an existing object names it by an int clientIdField,
		// alongside the long _mf__messageId used to match the reply.
		cdsDispose.putValidator( clientIdField, Validator_int.get(0));
		cdsDispose.putValidator( _mf__messageId, Validator_long.get(0));
		// Reply pattern used throughout. First comes the normal result validator, void when there
		// is no return value. Then come the exceptions the call may declare, and then
		// Validator_RuntimeException, so an unexpected server-side failure can still be sent back
		// in the result field. _mf__inReplyTo carries the _mf__messageId of the request being
		// answered. Dropping one of the exception lines makes a reply that carries that exception
		// fail validation.
		cdsDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		cdsDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		cdsDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// avConnectionType, avPlayerState and avButtonEvent register one boolean field per value.
		// Each field stands for one value of the type, not a flag that is set independently.
		avConnectionType.putValidator( avConnectionTypeEntertainment, Validator_boolean.get(0));
		avConnectionType.putValidator( avConnectionTypeInterrupt, Validator_boolean.get(0));
		avConnectionType.putValidator( avConnectionTypeFingerprint, Validator_boolean.get(0));
		avPlayerState.putValidator( avPlayerStatePlay, Validator_boolean.get(0));
		avPlayerState.putValidator( avPlayerStatePause, Validator_boolean.get(0));
		avPlayerState.putValidator( avPlayerStateStop, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipDown, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipUp, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongUp, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongDown, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongStop, Validator_boolean.get(0));
		// labelText and countValue are both strings here, whatever countValue's name suggests. The
		// int instanceId sits between them.
		avCreate.putValidator( labelText, Validator_string.get(0));
		avCreate.putValidator( instanceId, Validator_int.get(0));
		avCreate.putValidator( countValue, Validator_string.get(0));
		avCreate.putValidator( _mf__messageId, Validator_long.get(0));
		// A create call returns the new object's int id in _mf_result, which later requests pass
		// back in clientIdField.
		avCreateResult.putValidator( _mf_result, Validator_int.get(0));
		avCreateResult.putValidator( _mf__messageId, Validator_long.get(0));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avCreateResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		avRequestConnection.putValidator( clientIdField, Validator_int.get(0));
		// connectionType accepts only exactly BMWRemoting.AVConnectionType. The false flag rejects
		// subclasses. The same rule applies to playerState, event, priority2, level, mode and
		// diagnostics wherever they are checked against a custom class.
		avRequestConnection.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avRequestConnection.putValidator( _mf__messageId, Validator_long.get(0));
		avRequestConnectionResult.putValidator( _mf_result, Validator_void.get(0));
		avRequestConnectionResult.putValidator( _mf__messageId, Validator_long.get(0));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avRequestConnectionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		avConnectionDenied.putValidator( clientIdField, Validator_int.get(0));
		avConnectionDenied.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avConnectionDenied.putValidator( _mf__messageId, Validator_long.get(0));
		avRequestPlayerState.putValidator( clientIdField, Validator_int.get(0));
		avRequestPlayerState.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avRequestPlayerState.putValidator( playerState, Validator_custom.get(BMWRemoting.AVPlayerState.class, 0, false));
		avRequestPlayerState.putValidator( _mf__messageId, Validator_long.get(0));
		avPlayerStateChanged.putValidator( clientIdField, Validator_int.get(0));
		avPlayerStateChanged.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avPlayerStateChanged.putValidator( playerState, Validator_custom.get(BMWRemoting.AVPlayerState.class, 0, false));
		avPlayerStateChanged.putValidator( _mf__messageId, Validator_long.get(0));
		avPlayerStateChangedResult.putValidator( _mf_result, Validator_void.get(0));
		avPlayerStateChangedResult.putValidator( _mf__messageId, Validator_long.get(0));
		avPlayerStateChangedResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avPlayerStateChangedResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avPlayerStateChangedResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avPlayerStateChangedResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avPlayerStateChangedResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		avConnectionGranted.putValidator( clientIdField, Validator_int.get(0));
		avConnectionGranted.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avConnectionGranted.putValidator( _mf__messageId, Validator_long.get(0));
		avConnectionDeactivated.putValidator( clientIdField, Validator_int.get(0));
		avConnectionDeactivated.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avConnectionDeactivated.putValidator( _mf__messageId, Validator_long.get(0));
		avCloseConnection.putValidator( clientIdField, Validator_int.get(0));
		avCloseConnection.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avCloseConnection.putValidator( _mf__messageId, Validator_long.get(0));
		avCloseConnectionResult.putValidator( _mf_result, Validator_void.get(0));
		avCloseConnectionResult.putValidator( _mf__messageId, Validator_long.get(0));
		avCloseConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avCloseConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avCloseConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avCloseConnectionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avCloseConnectionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		avMultimediaButtonEvent.putValidator( clientIdField, Validator_int.get(0));
		avMultimediaButtonEvent.putValidator( event, Validator_custom.get(BMWRemoting.AVButtonEvent.class, 0, false));
		avMultimediaButtonEvent.putValidator( _mf__messageId, Validator_long.get(0));
		avDispose.putValidator( clientIdField, Validator_int.get(0));
		avDispose.putValidator( _mf__messageId, Validator_long.get(0));
		// Unlike the other av replies, avDisposeResult allows only a RuntimeException besides
		// void. A declared exception arriving in this reply fails validation.
		avDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		avDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		avDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// booleanPairRequestType and booleanTripleRequestType carry only boolean fields and no
		// _mf__messageId. No reply type is paired with them here.
		booleanPairRequestType.putValidator( isMono, Validator_boolean.get(0));
		booleanPairRequestType.putValidator( isStereo, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isHeadUnit, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isRearUnit, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isPresent, Validator_boolean.get(0));
		tokenRequestType.putValidator( deviceId, Validator_string.get(0));
		// bluetoothAddress is a byte array (dimension 1), not a string, while deviceId next to it
		// is a string.
		tokenRequestType.putValidator( bluetoothAddress, Validator_byte.get(1));
		tokenRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		// intResponseTypeB returns an int but declares no BMWRemoting exceptions. Only a
		// RuntimeException can stand in for the result.
		intResponseTypeB.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeB.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeB.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeB.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeC.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		voiceDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		voiceDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		voiceDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		voiceDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		priorityMapRequestType.putValidator( clientIdField, Validator_int.get(0));
		priorityMapRequestType.putValidator( priority2, Validator_custom.get(BMWRemoting.VoicePriorityType.class, 0, false));
		// filterType accepts any java.util.Map. The true flag lets implementations such as HashMap
		// pass, whereas a plain custom class with false requires the exact class.
		priorityMapRequestType.putValidator( filterType, Validator_custom.get(Map.class, 0, true));
		priorityMapRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		voiceRequestSessionResult.putValidator( _mf_result, Validator_void.get(0));
		voiceRequestSessionResult.putValidator( _mf__messageId, Validator_long.get(0));
		voiceRequestSessionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		voiceRequestSessionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		sessionStateRequestType.putValidator( clientIdField, Validator_int.get(0));
		// offsetValue is validated as a VoiceSessionStateType enum, not a number, whatever its
		// name suggests.
		sessionStateRequestType.putValidator( offsetValue, Validator_custom.get(BMWRemoting.VoiceSessionStateType.class, 0, false));
		sessionStateRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		intRequestTypeD.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeD.putValidator( _mf__messageId, Validator_long.get(0));
		voiceStopSessionResult.putValidator( _mf_result, Validator_void.get(0));
		voiceStopSessionResult.putValidator( _mf__messageId, Validator_long.get(0));
		voiceStopSessionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		voiceStopSessionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// booleanFiveRequestType's fields all, error, isRinging, info and debug are plain
		// booleans, separate from the LogLevel custom type used for level below.
		booleanFiveRequestType.putValidator( all, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( error, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( isRinging, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( info, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( debug, Validator_boolean.get(0));
		logCreate.putValidator( labelText, Validator_string.get(0));
		logCreate.putValidator( description, Validator_string.get(0));
		logCreate.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeC.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeC.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		intResponseTypeC.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeC.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeC.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeC.putValidator( _mf__inReplyTo, Validator_long.get(0));
		logLevelRequestType.putValidator( clientIdField, Validator_int.get(0));
		logLevelRequestType.putValidator( level, Validator_custom.get(BMWRemoting.LogLevel.class, 0, false));
		logLevelRequestType.putValidator( logMessage, Validator_string.get(0));
		logLevelRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		logLogResult.putValidator( _mf_result, Validator_void.get(0));
		logLogResult.putValidator( _mf__messageId, Validator_long.get(0));
		logLogResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		logLogResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		logLogResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		logLogResult.putValidator( _mf_result, Validator_RuntimeException.get());
		logLogResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeE.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeE.putValidator( _mf__messageId, Validator_long.get(0));
		logDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		logDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		logDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diagEcho's data uses Validator_object, so any value the binding can serialise is
		// accepted. diagEchoResult returns an object the same way, so the echoed value is not
		// narrowed to one type.
		diagEcho.putValidator( data, Validator_object.get(0));
		diagEcho.putValidator( mode, Validator_int.get(0));
		diagEcho.putValidator( index, Validator_int.get(0));
		diagEcho.putValidator( _mf__messageId, Validator_long.get(0));
		diagEchoResult.putValidator( _mf_result, Validator_object.get(0));
		diagEchoResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagEchoResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		diagPerfStart.putValidator( mode, Validator_int.get(0));
		diagPerfStart.putValidator( data, Validator_object.get(0));
		diagPerfStart.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfStartResult.putValidator( _mf_result, Validator_void.get(0));
		diagPerfStartResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfStartResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		diagPerfStartResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		diagPerfStartResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		diagPerfStartResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagPerfStartResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diagPerfOneway has no result type registered here. diagPerfTwoway is paired with
		// diagPerfTwowayResult, whose void result allows only a RuntimeException.
		diagPerfOneway.putValidator( data, Validator_object.get(0));
		diagPerfOneway.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwoway.putValidator( data, Validator_object.get(0));
		diagPerfTwoway.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwowayResult.putValidator( _mf_result, Validator_void.get(0));
		diagPerfTwowayResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwowayResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagPerfTwowayResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diagPerfEnd carries only a message id, and its result is an arbitrary object.
		diagPerfEnd.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfEndResult.putValidator( _mf_result, Validator_object.get(0));
		diagPerfEndResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagPerfEndResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// booleanSevenRequestType has one boolean field per PIA event value and no message id.
		booleanSevenRequestType.putValidator( piaReady, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportRequest, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportDone, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportFailed, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaRequestResult2, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaExport, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaStopped, Validator_boolean.get(0));
		piaCreate.putValidator( labelText, Validator_string.get(0));
		piaCreate.putValidator( deviceId, Validator_string.get(0));
		piaCreate.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeD.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeD.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeD.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		intResponseTypeD.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeD.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeD.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeD.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeF.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeF.putValidator( _mf__messageId, Validator_long.get(0));
		piaDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		piaDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		bytePayloadRequestType.putValidator( clientIdField, Validator_int.get(0));
		// Byte-array payloads in bytePayloadRequestType, piaOnEvent, bytePayloadRequestTypeB,
		// bytePayloadRequestTypeC and the diagnostics types all reuse the single data field.
		// Elsewhere that same field is validated as an object, on the diag types.
		bytePayloadRequestType.putValidator( data, Validator_byte.get(1));
		bytePayloadRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		piaRequestResult.putValidator( _mf_result, Validator_void.get(0));
		piaRequestResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaRequestResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		piaOnEvent.putValidator( clientIdField, Validator_int.get(0));
		// piaOnEvent pairs an exact PIAEvent value with a byte[] payload, both checked on the same
		// message.
		piaOnEvent.putValidator( event, Validator_custom.get(BMWRemoting.PIAEvent.class, 0, false));
		piaOnEvent.putValidator( data, Validator_byte.get(1));
		piaOnEvent.putValidator( _mf__messageId, Validator_long.get(0));
		bytePayloadRequestTypeB.putValidator( clientIdField, Validator_int.get(0));
		bytePayloadRequestTypeB.putValidator( data, Validator_byte.get(1));
		bytePayloadRequestTypeB.putValidator( _mf__messageId, Validator_long.get(0));
		piaImportResult.putValidator( _mf_result, Validator_void.get(0));
		piaImportResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		piaImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		piaImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		piaImportResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaImportResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		booleanEnabledRequestType.putValidator( clientIdField, Validator_int.get(0));
		booleanEnabledRequestType.putValidator( enabled, Validator_boolean.get(0));
		booleanEnabledRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		// piaExportResultResult declares no BMWRemoting exceptions. Only void or a
		// RuntimeException passes.
		piaExportResultResult.putValidator( _mf_result, Validator_void.get(0));
		piaExportResultResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaExportResultResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaExportResultResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		booleanFiveRequestTypeB.putValidator( isMuted, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isPaused, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isLooping, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isShuffled, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isRepeating, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isConnected, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isSecure, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isRoaming, Validator_boolean.get(0));
		// mapCreate takes no parameters besides the message id. Its reply intResponseTypeE returns
		// an int and declares ServiceException and SecurityException, but not
		// IllegalArgumentException.
		mapCreate.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeE.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeE.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeE.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeE.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeE.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeE.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeG.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeG.putValidator( _mf__messageId, Validator_long.get(0));
		// From here the map, rm and vds replies register ServiceException before
		// IllegalArgumentException, the reverse of the av, log, diag and pia replies. Each
		// combination still accepts either exception.
		mapDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		mapDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapHighlight.putValidator( clientIdField, Validator_int.get(0));
		mapHighlight.putValidator( name, Validator_string.get(0));
		// shortValue uses Validator_short, so an int value is checked against the short type
		// rather than taken as is.
		mapHighlight.putValidator( shortValue, Validator_short.get(0));
		mapHighlight.putValidator( text, Validator_string.get(0));
		mapHighlight.putValidator( _mf__messageId, Validator_long.get(0));
		mapHighlightResult.putValidator( _mf_result, Validator_void.get(0));
		mapHighlightResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapHighlightResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapHighlightResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapHighlightResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapHighlightResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapShowOverlay.putValidator( clientIdField, Validator_int.get(0));
		mapShowOverlay.putValidator( name, Validator_string.get(0));
		mapShowOverlay.putValidator( shortValue, Validator_short.get(0));
		mapShowOverlay.putValidator( _mf__messageId, Validator_long.get(0));
		mapShowOverlayResult.putValidator( _mf_result, Validator_void.get(0));
		mapShowOverlayResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapShowOverlayResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapShowOverlayResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapShowOverlayResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapShowOverlayResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapHideOverlay.putValidator( clientIdField, Validator_int.get(0));
		mapHideOverlay.putValidator( name, Validator_string.get(0));
		mapHideOverlay.putValidator( shortValue, Validator_short.get(0));
		mapHideOverlay.putValidator( _mf__messageId, Validator_long.get(0));
		mapHideOverlayResult.putValidator( _mf_result, Validator_void.get(0));
		mapHideOverlayResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapHideOverlayResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapHideOverlayResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapHideOverlayResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapHideOverlayResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapRemove.putValidator( clientIdField, Validator_int.get(0));
		mapRemove.putValidator( name, Validator_string.get(0));
		mapRemove.putValidator( _mf__messageId, Validator_long.get(0));
		mapRemoveResult.putValidator( _mf_result, Validator_void.get(0));
		mapRemoveResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapRemoveResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapRemoveResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapRemoveResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapRemoveResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapModeRequestType.putValidator( clientIdField, Validator_int.get(0));
		// On this type mode is an exact MapMode value. On diagEcho and diagPerfStart the same
		// field is a plain int.
		mapModeRequestType.putValidator( mode, Validator_custom.get(BMWRemoting.MapMode.class, 0, false));
		mapModeRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		mapSetModeResult.putValidator( _mf_result, Validator_void.get(0));
		mapSetModeResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapSetModeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapSetModeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapSetModeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapSetModeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		countRequestType.putValidator( clientIdField, Validator_int.get(0));
		// countRequestType names its target by both clientIdField and handle, plus a name and an
		// int count. Its reply intResponseTypeF returns an int.
		countRequestType.putValidator( handle, Validator_int.get(0));
		countRequestType.putValidator( name, Validator_string.get(0));
		countRequestType.putValidator( count, Validator_int.get(0));
		countRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeF.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeF.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeF.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeF.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		intResponseTypeF.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeF.putValidator( _mf__inReplyTo, Validator_long.get(0));
		mapEventRequestType.putValidator( clientIdField, Validator_int.get(0));
		mapEventRequestType.putValidator( handle, Validator_int.get(0));
		mapEventRequestType.putValidator( event, Validator_custom.get(BMWRemoting.MapEvent.class, 0, false));
		mapEventRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		bytePayloadRequestTypeC.putValidator( clientIdField, Validator_int.get(0));
		bytePayloadRequestTypeC.putValidator( handle, Validator_int.get(0));
		// bytePayloadRequestTypeC carries an int position together with a byte[] chunk for the
		// handle.
		bytePayloadRequestTypeC.putValidator( position, Validator_int.get(0));
		bytePayloadRequestTypeC.putValidator( data, Validator_byte.get(1));
		bytePayloadRequestTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		mapImportDataResult.putValidator( _mf_result, Validator_void.get(0));
		mapImportDataResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapImportDataResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapImportDataResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapImportDataResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapImportDataResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// intRequestTypeH and intRequestTypeI act on a handle. H also sends an int status.
		intRequestTypeH.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeH.putValidator( handle, Validator_int.get(0));
		intRequestTypeH.putValidator( status, Validator_int.get(0));
		intRequestTypeH.putValidator( _mf__messageId, Validator_long.get(0));
		mapAbortImportResult.putValidator( _mf_result, Validator_void.get(0));
		mapAbortImportResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapAbortImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapAbortImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapAbortImportResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapAbortImportResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeI.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeI.putValidator( handle, Validator_int.get(0));
		intRequestTypeI.putValidator( _mf__messageId, Validator_long.get(0));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_void.get(0));
		mapFinalizeImportResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapFinalizeImportResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// messageIdOnlyRequestTypeC and messageIdOnlyRequestTypeD carry nothing but the message
		// id. Their int replies declare SecurityException instead of IllegalArgumentException.
		messageIdOnlyRequestTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeG.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeG.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeG.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeG.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeG.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeG.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeJ.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeJ.putValidator( _mf__messageId, Validator_long.get(0));
		// rmGetSummaryResult is the only reply here whose normal result is a string.
		rmGetSummaryResult.putValidator( _mf_result, Validator_string.get(0));
		rmGetSummaryResult.putValidator( _mf__messageId, Validator_long.get(0));
		rmGetSummaryResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rmGetSummaryResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rmGetSummaryResult.putValidator( _mf_result, Validator_RuntimeException.get());
		rmGetSummaryResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeK.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeK.putValidator( _mf__messageId, Validator_long.get(0));
		rmDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		rmDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		rmDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rmDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rmDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		rmDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		booleanPairRequestTypeB.putValidator( hasAudio, Validator_boolean.get(0));
		booleanPairRequestTypeB.putValidator( isLocked, Validator_boolean.get(0));
		messageIdOnlyRequestTypeD.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeH.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeH.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeH.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeH.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeH.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeH.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diagnosticsRequestType and diagnosticsRequestTypeB register identical validators. Each
		// is an exact VDSDiagnosticsType plus a byte[] payload.
		diagnosticsRequestType.putValidator( clientIdField, Validator_int.get(0));
		diagnosticsRequestType.putValidator( diagnostics, Validator_custom.get(BMWRemoting.VDSDiagnosticsType.class, 0, false));
		diagnosticsRequestType.putValidator( data, Validator_byte.get(1));
		diagnosticsRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		diagnosticsRequestTypeB.putValidator( clientIdField, Validator_int.get(0));
		diagnosticsRequestTypeB.putValidator( diagnostics, Validator_custom.get(BMWRemoting.VDSDiagnosticsType.class, 0, false));
		diagnosticsRequestTypeB.putValidator( data, Validator_byte.get(1));
		diagnosticsRequestTypeB.putValidator( _mf__messageId, Validator_long.get(0));
		vdsRespondResult.putValidator( _mf_result, Validator_void.get(0));
		vdsRespondResult.putValidator( _mf__messageId, Validator_long.get(0));
		vdsRespondResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		vdsRespondResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		vdsRespondResult.putValidator( _mf_result, Validator_RuntimeException.get());
		vdsRespondResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		intRequestTypeL.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeL.putValidator( _mf__messageId, Validator_long.get(0));
		vdsDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		vdsDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		vdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		vdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		vdsDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		vdsDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// booleanPairRequestTypeC and booleanNineRequestType are pure boolean types with no
		// message id, like the other boolean groups.
		booleanPairRequestTypeC.putValidator( dtc, Validator_boolean.get(0));
		booleanPairRequestTypeC.putValidator( hasPoi, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasVideo, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasNavigation, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasTraffic, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasWeather, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasFuel, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasParking, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasSpeedCam, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasRoute, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasSafety, Validator_boolean.get(0));

		// Called last so that every validator above is already registered when it runs. Moving
		// registrations below this call means they run after it.
		installValidators();
	}

}
