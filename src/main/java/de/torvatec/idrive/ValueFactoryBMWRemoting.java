/*
 * Builds, once when the class loads, the Etch type registry for the remoting service. Each message
 * and struct type is looked up by its full name and field keys are created. Each type then gets
 * its direction, its reply type, a reply timeout and per-field validators. The static block runs a
 * fixed chain: initTypes, initTypeAliases, initFields, initFieldAliases, configureTypes, then
 * registerValidators, which goes on into registerValidators2 and installValidators. It then binds
 * the remoting classes to their types and locks both shared maps. All of this lives in public
 * static fields, and many Types and Fields are reachable under several names that share one
 * object.
 */
package de.torvatec.idrive;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.bindings.java.msg.AsyncMode;
import org.apache.etch.bindings.java.msg.Direction;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.msg.TypeMap;
import org.apache.etch.bindings.java.support.Class2TypeMap;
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


// Value factory for the BMW remoting service: holds the message and struct types and the
// field keys, and binds the remoting classes to their types and import/export helpers.
public final class ValueFactoryBMWRemoting extends DefaultValueFactory {
	/**
	 * All Type and Field statics are non-final and are filled in by the static initializer.
	 * Referencing any of them loads the class and runs that initializer first. The order of
	 * declaration has no effect on their values.
	 */


	/**
	 * "de.torvatec.idrive.BMWRemoting.VersionInfo" message type.
	 */
	public static Type indexTripleMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.SecurityException" message type.
	 */
	public static Type indexNameMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.ServiceException" message type.
	 */
	public static Type indexNameCopyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.IllegalArgumentException" message type.
	 */
	public static Type illegalArgumentException;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_create_version" message type.
	 */
	public static Type intReplyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_create" message type.
	 */
	public static Type rhmiCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_create" message type.
	 */
	public static Type intCheckReplyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_getCapabilities" message type.
	 */
	public static Type intStatusMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_getCapabilities" message type.
	 */
	public static Type mapCheckReplyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_checkResource" message type.
	 */
	public static Type intResourceMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_checkResource" message type.
	 */
	public static Type booleanReplyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_setResource" message type.
	 */
	public static Type intResourceByteMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_setResource" message type.
	 */
	public static Type rhmiSetResourceResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_initialize" message type.
	 */
	public static Type intOnlyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_initialize" message type.
	 */
	public static Type rhmiInitializeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_setState" message type.
	 */
	public static Type intPairMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_setState" message type.
	 */
	public static Type rhmiSetStateResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_getState" message type.
	 */
	public static Type intOnlyCopyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_getState" message type.
	 */
	public static Type intCheckCopyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_setProperty" message type.
	 */
	public static Type intMapMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_setProperty" message type.
	 */
	public static Type rhmiSetPropertyResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_setData" message type.
	 */
	public static Type rhmiSetData;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_setData" message type.
	 */
	public static Type rhmiSetDataResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_addActionEventHandler" message type.
	 */
	public static Type intStringMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_addActionEventHandler" message type.
	 */
	public static Type rhmiAddActionEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_removeActionEventHandler" message type.
	 */
	public static Type intStringCopyMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_removeActionEventHandler" message type.
	 */
	public static Type rhmiRemoveActionEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_onActionEvent" message type.
	 */
	public static Type intStringMapMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_ackActionEvent" message type.
	 */
	public static Type intBooleanMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_ackActionEvent" message type.
	 */
	public static Type rhmiAckActionEventResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_addHmiEventHandler" message type.
	 */
	public static Type intStringPairMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_addHmiEventHandler" message type.
	 */
	public static Type rhmiAddHmiEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_removeHmiEventHandler" message type.
	 */
	public static Type intStringPairAltMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_removeHmiEventHandler" message type.
	 */
	public static Type rhmiRemoveHmiEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_onHmiEvent" message type.
	 */
	public static Type intStringMapPairMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_triggerEvent" message type.
	 */
	public static Type intMapPairMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_triggerEvent" message type.
	 */
	public static Type rhmiTriggerEventResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rhmi_dispose" message type.
	 */
	public static Type intOnlyAltMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rhmi_dispose" message type.
	 */
	public static Type rhmiDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.PersistentResourceType" message type.
	 */
	public static Type booleanPairMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.persist_setResource" message type.
	 */
	public static Type persistSetResource;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_persist_setResource" message type.
	 */
	public static Type persistSetResourceResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.persist_checkPresistentResources" message type.
	 */
	public static Type persistCheckPersistentResources;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_persist_checkPresistentResources" message type.
	 */
	public static Type mapReplyAltMessage;

	/**
	 * "de.torvatec.idrive.BMWRemoting.AMEvent" message type.
	 */
	public static Type amEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_create" message type.
	 */
	public static Type amCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_create" message type.
	 */
	public static Type amCreateResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_registerApp" message type.
	 */
	public static Type amRegisterApp;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_registerApp" message type.
	 */
	public static Type amRegisterAppResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_showLoadingHint" message type.
	 */
	public static Type amShowLoadingHint;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_showLoadingHint" message type.
	 */
	public static Type amShowLoadingHintResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_showLoadedSuccessHint" message type.
	 */
	public static Type amShowLoadedSuccessHint;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_showLoadedSuccessHint" message type.
	 */
	public static Type amShowLoadedSuccessHintResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_showLoadingFailHint" message type.
	 */
	public static Type amShowLoadingFailHint;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_showLoadingFailHint" message type.
	 */
	public static Type amShowLoadingFailHintResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_addAppEventHandler" message type.
	 */
	public static Type amAddAppEventHandler;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_addAppEventHandler" message type.
	 */
	public static Type amAddAppEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_removeAppEventHandler" message type.
	 */
	public static Type amRemoveAppEventHandler;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_removeAppEventHandler" message type.
	 */
	public static Type amRemoveAppEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_onAppEvent" message type.
	 */
	public static Type amOnAppEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.am_dispose" message type.
	 */
	public static Type amDispose;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_am_dispose" message type.
	 */
	public static Type amDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_create" message type.
	 */
	public static Type cdsCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_create" message type.
	 */
	public static Type cdsCreateResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_getVersion" message type.
	 */
	public static Type cdsGetVersion;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_getVersion" message type.
	 */
	public static Type cdsGetVersionResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_getPropertyAsync" message type.
	 */
	public static Type cdsGetPropertyAsync;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_getPropertyAsync" message type.
	 */
	public static Type cdsGetPropertyAsyncResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_setPropertyAsync" message type.
	 */
	public static Type cdsSetPropertyAsync;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_setPropertyAsync" message type.
	 */
	public static Type cdsSetPropertyAsyncResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_setPropertyBinaryAsync" message type.
	 */
	public static Type cdsSetPropertyBinaryAsync;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_setPropertyBinaryAsync" message type.
	 */
	public static Type cdsSetPropertyBinaryAsyncResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_addPropertyChangedEventHandler" message type.
	 */
	public static Type cdsAddPropertyChangedEventHandler;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_addPropertyChangedEventHandler" message type.
	 */
	public static Type cdsAddPropertyChangedEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_removePropertyChangedEventHandler" message type.
	 */
	public static Type cdsRemovePropertyChangedEventHandler;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_removePropertyChangedEventHandler" message type.
	 */
	public static Type cdsRemovePropertyChangedEventHandlerResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedEvent" message type.
	 */
	public static Type cdsOnPropertyChangedEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedBinaryEvent" message type.
	 */
	public static Type cdsOnPropertyChangedBinaryEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.cds_dispose" message type.
	 */
	public static Type cdsDispose;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_cds_dispose" message type.
	 */
	public static Type cdsDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.AVConnectionType" message type.
	 */
	public static Type avConnectionType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.AVPlayerState" message type.
	 */
	public static Type avPlayerState;

	/**
	 * "de.torvatec.idrive.BMWRemoting.AVButtonEvent" message type.
	 */
	public static Type avButtonEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_create" message type.
	 */
	public static Type avCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_av_create" message type.
	 */
	public static Type avCreateResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_requestConnection" message type.
	 */
	public static Type avRequestConnection;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_av_requestConnection" message type.
	 */
	public static Type avRequestConnectionResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_connectionDenied" message type.
	 */
	public static Type avConnectionDenied;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_requestPlayerState" message type.
	 */
	public static Type avRequestPlayerState;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_playerStateChanged" message type.
	 */
	public static Type avPlayerStateChanged;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_av_playerStateChanged" message type.
	 */
	public static Type avPlayerStateChangedResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_connectionGranted" message type.
	 */
	public static Type avConnectionGranted;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_connectionDeactivated" message type.
	 */
	public static Type avConnectionDeactivated;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_closeConnection" message type.
	 */
	public static Type avCloseConnection;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_av_closeConnection" message type.
	 */
	public static Type avCloseConnectionResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_multimediaButtonEvent" message type.
	 */
	public static Type avMultimediaButtonEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.av_dispose" message type.
	 */
	public static Type avDispose;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_av_dispose" message type.
	 */
	public static Type avDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.VoicePriorityType" message type.
	 */
	public static Type booleanPairRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.VoiceSessionStateType" message type.
	 */
	public static Type booleanTripleRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.voice_create" message type.
	 */
	public static Type tokenRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_voice_create" message type.
	 */
	public static Type intResponseTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting.voice_dispose" message type.
	 */
	public static Type intRequestTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_voice_dispose" message type.
	 */
	public static Type voiceDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.voice_requestSession" message type.
	 */
	public static Type priorityMapRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_voice_requestSession" message type.
	 */
	public static Type voiceRequestSessionResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.voice_sessionStateChanged" message type.
	 */
	public static Type sessionStateRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.voice_stopSession" message type.
	 */
	public static Type intRequestTypeD;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_voice_stopSession" message type.
	 */
	public static Type voiceStopSessionResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.LogLevel" message type.
	 */
	public static Type booleanFiveRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.log_create" message type.
	 */
	public static Type logCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_log_create" message type.
	 */
	public static Type intResponseTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting.log_log" message type.
	 */
	public static Type logLevelRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_log_log" message type.
	 */
	public static Type logLogResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.log_dispose" message type.
	 */
	public static Type intRequestTypeE;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_log_dispose" message type.
	 */
	public static Type logDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.diag_echo" message type.
	 */
	public static Type diagEcho;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_diag_echo" message type.
	 */
	public static Type diagEchoResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.diag_perf_start" message type.
	 */
	public static Type diagPerfStart;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_diag_perf_start" message type.
	 */
	public static Type diagPerfStartResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.diag_perf_oneway" message type.
	 */
	public static Type diagPerfOneway;

	/**
	 * "de.torvatec.idrive.BMWRemoting.diag_perf_twoway" message type.
	 */
	public static Type diagPerfTwoway;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_diag_perf_twoway" message type.
	 */
	public static Type diagPerfTwowayResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.diag_perf_end" message type.
	 */
	public static Type diagPerfEnd;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_diag_perf_end" message type.
	 */
	public static Type diagPerfEndResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.PIAEvent" message type.
	 */
	public static Type booleanSevenRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_create" message type.
	 */
	public static Type piaCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_pia_create" message type.
	 */
	public static Type intResponseTypeD;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_dispose" message type.
	 */
	public static Type intRequestTypeF;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_pia_dispose" message type.
	 */
	public static Type piaDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_request" message type.
	 */
	public static Type bytePayloadRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_pia_request" message type.
	 */
	public static Type piaRequestResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_onEvent" message type.
	 */
	public static Type piaOnEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_import" message type.
	 */
	public static Type bytePayloadRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_pia_import" message type.
	 */
	public static Type piaImportResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.pia_exportResult" message type.
	 */
	public static Type booleanEnabledRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_pia_exportResult" message type.
	 */
	public static Type piaExportResultResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.MapEvent" message type.
	 */
	public static Type booleanFiveRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting.MapMode" message type.
	 */
	public static Type booleanThreeRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_create" message type.
	 */
	public static Type mapCreate;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_create" message type.
	 */
	public static Type intResponseTypeE;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_dispose" message type.
	 */
	public static Type intRequestTypeG;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_dispose" message type.
	 */
	public static Type mapDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_highlight" message type.
	 */
	public static Type mapHighlight;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_highlight" message type.
	 */
	public static Type mapHighlightResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_showOverlay" message type.
	 */
	public static Type mapShowOverlay;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_showOverlay" message type.
	 */
	public static Type mapShowOverlayResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_hideOverlay" message type.
	 */
	public static Type mapHideOverlay;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_hideOverlay" message type.
	 */
	public static Type mapHideOverlayResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_remove" message type.
	 */
	public static Type mapRemove;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_remove" message type.
	 */
	public static Type mapRemoveResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_setMode" message type.
	 */
	public static Type mapModeRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_setMode" message type.
	 */
	public static Type mapSetModeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_initializeImport" message type.
	 */
	public static Type countRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_initializeImport" message type.
	 */
	public static Type intResponseTypeF;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_onEvent" message type.
	 */
	public static Type mapEventRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_importData" message type.
	 */
	public static Type bytePayloadRequestTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_importData" message type.
	 */
	public static Type mapImportDataResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_abortImport" message type.
	 */
	public static Type intRequestTypeH;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_abortImport" message type.
	 */
	public static Type mapAbortImportResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.map_finalizeImport" message type.
	 */
	public static Type intRequestTypeI;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_map_finalizeImport" message type.
	 */
	public static Type mapFinalizeImportResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rm_create" message type.
	 */
	public static Type messageIdOnlyRequestTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rm_create" message type.
	 */
	public static Type intResponseTypeG;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rm_getSummary" message type.
	 */
	public static Type intRequestTypeJ;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rm_getSummary" message type.
	 */
	public static Type rmGetSummaryResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rm_dispose" message type.
	 */
	public static Type intRequestTypeK;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rm_dispose" message type.
	 */
	public static Type rmDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType" message type.
	 */
	public static Type booleanPairRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vds_create" message type.
	 */
	public static Type messageIdOnlyRequestTypeD;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vds_create" message type.
	 */
	public static Type intResponseTypeH;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vds_diagnosticHandler" message type.
	 */
	public static Type diagnosticsRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vds_respond" message type.
	 */
	public static Type diagnosticsRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vds_respond" message type.
	 */
	public static Type vdsRespondResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vds_dispose" message type.
	 */
	public static Type intRequestTypeL;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vds_dispose" message type.
	 */
	public static Type vdsDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.LockEvent" message type.
	 */
	public static Type booleanPairRequestTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting.RotaryTilt" message type.
	 */
	public static Type booleanNineRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.ButtonState" message type.
	 */
	public static Type buttonFlagsType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.VolumeState" message type.
	 */
	public static Type lightFlagsType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.SkipState" message type.
	 */
	public static Type displayFlagsType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.PlaylistCommand" message type.
	 */
	public static Type audioFlagsType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.PlaybackState" message type.
	 */
	public static Type navFlagsType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_create" message type.
	 */
	public static Type pingType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_create" message type.
	 */
	public static Type rcsCreateResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_lock" message type.
	 */
	public static Type idIntType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_lock" message type.
	 */
	public static Type rcsLockResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_lockEvent" message type.
	 */
	public static Type lockRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_rotary" message type.
	 */
	public static Type rcsRotary;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_rotary" message type.
	 */
	public static Type rcsRotaryResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_button" message type.
	 */
	public static Type buttonStateType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_button" message type.
	 */
	public static Type rcsButtonResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_volume" message type.
	 */
	public static Type rcsVolume;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_volume" message type.
	 */
	public static Type rcsVolumeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_control" message type.
	 */
	public static Type modeRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_coords" message type.
	 */
	public static Type presetIntType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_coords" message type.
	 */
	public static Type rcsCoordsResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_skip" message type.
	 */
	public static Type rcsSkip;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_skip" message type.
	 */
	public static Type rcsSkipResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_mute" message type.
	 */
	public static Type boolRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_mute" message type.
	 */
	public static Type rcsMuteResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_muteEvent" message type.
	 */
	public static Type boolRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_entListEvent" message type.
	 */
	public static Type mediaInfoType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_entSourceControl" message type.
	 */
	public static Type mediaInfoTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_entSourceControl" message type.
	 */
	public static Type rcsEntSourceControlResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_entSourceEvent" message type.
	 */
	public static Type rcsEntSourceEvent;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_entPlaylistEvent" message type.
	 */
	public static Type playlistSetType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_playlistControl" message type.
	 */
	public static Type playlistCommandType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_playlistControl" message type.
	 */
	public static Type rcsPlaylistControlResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_playbackControl" message type.
	 */
	public static Type playbackRequestType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_playbackControl" message type.
	 */
	public static Type rcsPlaybackControlResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_playbackEvent" message type.
	 */
	public static Type playbackRequestTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_headphoneControl" message type.
	 */
	public static Type boolRequestTypeC;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_headphoneControl" message type.
	 */
	public static Type rcsHeadphoneControlResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_headphoneEvent" message type.
	 */
	public static Type boolRequestTypeD;

	/**
	 * "de.torvatec.idrive.BMWRemoting.rcs_dispose" message type.
	 */
	public static Type idOnlyType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_rcs_dispose" message type.
	 */
	public static Type rcsDisposeResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting.VRSEvent" message type.
	 */
	public static Type vrsEventEnum;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vrs_create" message type.
	 */
	public static Type messageIdOnlyType;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vrs_create" message type.
	 */
	public static Type intResultType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vrs_dispose" message type.
	 */
	public static Type idOnlyTypeB;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vrs_dispose" message type.
	 */
	public static Type voidResultTypeM;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vrs_onEvent" message type.
	 */
	public static Type vrsEventType;

	/**
	 * "de.torvatec.idrive.BMWRemoting.vrs_exportResult" message type.
	 */
	public static Type vrsExportResult;

	/**
	 * "de.torvatec.idrive.BMWRemoting._result_vrs_exportResult" message type.
	 */
	public static Type voidOnlyResultType;

	/**
	 * Looks up the message types of the service in the type map.
	 */


    public static Type rhmiCreateResult;
    /**
     * The Field keys from here on are filled by initFields, each from a wire name that often
     * differs from the Java name. For example, labelText is sent as "token", countValue as "id"
     * and offsetValue as "state". A peer sees only that string, so renaming a Java field is
     * harmless, while changing the string in initFields changes the key itself.
     */
    public static Field major;
    /**
     * minor, like major and revision, is validated as an int on the VersionInfo struct through
     * versionStruct, so a version travels as three separate ints rather than one packed value.
     */
    public static Field minor;
    public static Field revision;
    /**
     * errorId and errorMsg are the int and string fields of all four exception structs: security,
     * service, illegal argument and illegal state. One Field object serves every struct that uses
     * that name.
     */
    public static Field errorId;
    public static Field errorMsg;
    public static Field component;
    /**
     * Wire name "data". Its validator depends on the type: a byte array in resource data, the sas
     * calls, persist_setResource, pia, vds and vrs messages, a two-level object array in
     * RHMIDataTable, and a single object in the diag calls.
     */
    public static Field data;
    public static Field version;
    public static Field labelText;
    /**
     * Wire name "key"; validated as a string only in the sas_permission request, next to
     * labelText.
     */
    public static Field key;
    /**
     * Wire name "id". Each type keeps its own validator map, so this one key is a string in the
     * RHMIMetaData struct and in av_create, but an int in the RHMIResourceIdentifier struct.
     */
    public static Field countValue;
    /**
     * Wire name "name", not "description". It is a string in RHMIMetaData, rhmi_checkResource and
     * log_create, and initFieldAliases also exposes it as fieldName.
     */
    public static Field description;
    public static Field extraText;
    /**
     * Wire name "size". It is an int in rhmi_checkResource and map_initializeImport, and is also
     * reachable as _mf_value.
     */
    public static Field count;
    /**
     * Wire name "hash"; a byte array in rhmi_checkResource, sent alongside the resource type, name
     * and size.
     */
    public static Field hash;
    public static Field offsetValue;
    /**
     * Wire name "componentId". It is an int in rhmi_setProperty and in the add, remove and on HMI
     * event messages. initFieldAliases also exposes it as _mf_index and filePayloadField.
     */
    public static Field componentId;
    /**
     * Wire name "propertyId". registerValidators reaches it only through its alias propertyId, as
     * an int in rhmi_setProperty.
     */
    public static Field priorityValue;
    /**
     * Wire name "values". It is typed as a Map through its alias values in rhmi_setProperty and
     * am_registerApp, and is also reachable as _mf_properties.
     */
    public static Field attributesMap;
    /**
     * Wire name "modelId"; validated as an int in rhmi_setData under its alias modelId.
     */
    public static Field colorValue;
    /**
     * Wire name "value". It takes any single object (Validator_object with zero dimensions) in
     * rhmi_setData under its alias value.
     */
    public static Field payloadValue;
    /**
     * Wire name "actionId"; an int in the add, remove, on and ack action event messages.
     * initFieldAliases also names it typeKindField.
     */
    public static Field actionId;
    /**
     * Wire name "ident"; a string in most handler and event messages of the rhmi, am and cds
     * groups. It is also exposed as _mf_text and identValue.
     */
    public static Field ident;
    /**
     * Wire name "args". It is a Map in rhmi_onActionEvent, rhmi_onHmiEvent and rhmi_triggerEvent,
     * and is also exposed as _mf_values and longValue.
     */
    public static Field args;
    /**
     * Wire name "confirmId"; an int in rhmi_ackActionEvent under its alias confirmId.
     */
    public static Field columnValue;
    /**
     * Wire name "success". It is a boolean in rhmi_ackActionEvent through its alias success, and
     * also in pia_exportResult and vrs_exportResult.
     */
    public static Field enabled;
    /**
     * Wire name "eventId"; an int in the HMI event handler messages and rhmi_triggerEvent.
     * initFieldAliases also exposes it as _mf_type and typeNameField.
     */
    public static Field eventId;
    public static Field resourceId;
    /**
     * Wire name "AM_APP_START". It is the one boolean constant of the AMEvent type, validated
     * there through its alias eventFlag.
     */
    public static Field activeFlag;
    /**
     * Wire name "deviceId"; a string in am_create, voice_create and pia_create. It is also exposed
     * as _mf_name.
     */
    public static Field deviceId;
    /**
     * Wire name "bluetoothAddress". It is a byte array in voice_create and, under its alias
     * payload, in am_create.
     */
    public static Field bluetoothAddress;
    /**
     * Wire name "appId"; a string in am_registerApp and am_onAppEvent. _mf_key, amEventSource and
     * appIdField all share this object.
     */
    public static Field appId;
    /**
     * Wire name "event". It carries a different enum type per message: AMEvent, AVButtonEvent,
     * PIAEvent, MapEvent, LockEvent or VRSEvent, each checked with Validator_custom for exactly
     * that class.
     */
    public static Field event;
    /**
     * Wire name "propertyName"; a string in every cds property request and event. It is also
     * exposed as _mf_identifier and nameField.
     */
    public static Field propertyName;
    /**
     * Wire name "propertyValue". It is reached as propertyValue, _mf_detail and textValue, and is
     * validated as a string in the cds set and changed messages.
     */
    public static Field descriptionText;
    /**
     * Wire name "propertyBinaryValue". It is validated as a byte array through its alias
     * binaryValue in cds_setPropertyBinaryAsync and cds_onPropertyChangedBinaryEvent.
     */
    public static Field propertyBinaryValue;
    /**
     * Wire name "intervalLimit"; an int in cds_addPropertyChangedEventHandler under its alias
     * interval.
     */
    public static Field intervalLimit;
    /**
     * Enum-like types here carry one boolean-validated Field per constant. AVConnectionType holds
     * this one, avConnectionTypeInterrupt and avConnectionTypeFingerprint.
     */
    public static Field avConnectionTypeEntertainment;
    public static Field avConnectionTypeInterrupt;
    /**
     * Wire name "DESCRIPTION". It is the first of twelve boolean constants of the RHMIResourceType
     * type (booleanSetMessage), which continue through the Fields below up to assetDb.
     */
    public static Field description2;
    /**
     * Despite the has-prefix, these Fields are resource type constants, from hasAudioFlag
     * ("TEXTDB") through hasAmFlag ("IBADB"). hasAudioFlag and hasVideoFlag double as the two
     * constants of PersistentResourceType.
     */
    public static Field hasAudioFlag;
    public static Field hasVideoFlag;
    public static Field hasNavigationFlag;
    public static Field hasPhoneFlag;
    public static Field hasMapFlag;
    public static Field hasRadioFlag;
    public static Field hasTunerFlag;
    public static Field hasAmFlag;
    public static Field floatData;
    public static Field hasDabFlag;
    public static Field assetDb;
    /**
     * Wire name "type". It holds an RHMIResourceType, a PersistentResourceType or a
     * VDSDiagnosticsType depending on the message, always validated for exactly that class.
     */
    public static Field diagnostics;
    /**
     * virtualTableEnable and the six int Fields after it, together with data, make up the
     * RHMIDataTable struct. heightValue is sent as "numRows", depthValue as "numColumns" and
     * layerValue as "totalColumns".
     */
    public static Field virtualTableEnable;
    public static Field fromRow;
    public static Field heightValue;
    public static Field totalRows;
    public static Field fromColumn;
    public static Field depthValue;
    public static Field layerValue;
    /**
     * The three RHMIVersion constants: readOnlyFlag, editableFlag and focusableFlag, each a
     * boolean on booleanTripleMessage.
     */
    public static Field readOnlyFlag;
    public static Field editableFlag;
    public static Field focusableFlag;
    /**
     * Wire name "rhmiVersion". It holds an RHMIVersion value of exactly that class in
     * rhmi_create_version, and is also exposed as _mf_version.
     */
    public static Field rhmiVersion;
    /**
     * Wire name "metaData". It holds an RHMIMetaData, subclasses allowed, in rhmi_create and
     * rhmi_create_version.
     */
    public static Field metaData;
    /**
     * Wire name "handle". initFieldAliases makes it the same object as handle, so
     * registerValidators (using handle) and the later validator methods (using clientIdField) key
     * the same value. Most requests carry it as an int.
     */
    public static Field clientIdField;
    /**
     * Wire name "mode". It is an int in diag_echo and diag_perf_start, but a MapMode in
     * map_setMode, depending on which type holds it.
     */
    public static Field mode;
    /**
     * Wire name "parameter"; an int in diag_echo.
     */
    public static Field index;
    /**
     * The seven PIAEvent constants run from here to piaStopped. piaRequestResult2 is the constant
     * "PIA_REQUEST_RESULT" and a separate object from the Type piaRequestResult.
     */
    public static Field piaReady;
    public static Field piaImportRequest;
    public static Field piaImportDone;
    public static Field piaImportFailed;
    public static Field piaRequestResult2;
    public static Field piaExport;
    public static Field piaStopped;
    /**
     * Despite their names, isMuted through isRepeating are the five MapEvent constants, and
     * isConnected through isRoaming are the three MapMode constants.
     */
    public static Field isMuted;
    public static Field isPaused;
    public static Field isLooping;
    public static Field isShuffled;
    public static Field isRepeating;
    public static Field isConnected;
    public static Field isSecure;
    public static Field isRoaming;
    /**
     * Wire name "filename". It is validated through its alias name as a string in map_highlight,
     * the two overlay calls, map_remove and map_initializeImport.
     */
    public static Field filename;
    /**
     * Wire name "overlayId". Under its alias shortValue it is a short (Validator_short) in
     * map_highlight, map_showOverlay and map_hideOverlay.
     */
    public static Field overlayId;
    /**
     * Wire name "location"; a string in map_highlight under its alias text.
     */
    public static Field location;
    /**
     * Wire name "transferId"; an int in map_initializeImport, map_onEvent and the import data,
     * abort and finalize requests.
     */
    public static Field channel;
    /**
     * Wire name "seq". It is an int in map_importData under its alias position, and in vrs_onEvent
     * and vrs_exportResult under this name.
     */
    public static Field priority;
    /**
     * Wire name "reason"; an int in map_abortImport under its alias status.
     */
    public static Field reason;
    /**
     * The two VDSDiagnosticsType constants: isLocked and dtc.
     */
    public static Field isLocked;
    public static Field dtc;
    /**
     * First of the two LockEvent constants; the other is hasVideo, declared further down.
     */
    public static Field hasAudio;
    public static Field avConnectionTypeFingerprint;
    /**
     * The three AVPlayerState constants, play, pause and stop, each a boolean on avPlayerState.
     */
    public static Field avPlayerStatePlay;
    public static Field avPlayerStatePause;
    public static Field avPlayerStateStop;
    /**
     * The five AVButtonEvent constants, through avEventSkipLongStop.
     */
    public static Field avEventSkipDown;
    public static Field avEventSkipUp;
    public static Field avEventSkipLongUp;
    public static Field avEventSkipLongDown;
    public static Field avEventSkipLongStop;
    /**
     * Wire name "instanceID"; an int in av_create.
     */
    public static Field instanceId;
    /**
     * Wire name "connectionType". It holds an AVConnectionType of exactly that class in every av
     * connection message, and is also exposed as typeNameFlag.
     */
    public static Field connectionType;
    /**
     * Wire name "playerState"; an AVPlayerState in av_requestPlayerState and
     * av_playerStateChanged.
     */
    public static Field playerState;
    /**
     * isStereo and isMono are the two VoicePriorityType constants. isHeadUnit, isRearUnit and
     * isPresent are the three VoiceSessionStateType constants.
     */
    public static Field isStereo;
    public static Field isMono;
    public static Field isHeadUnit;
    public static Field isRearUnit;
    public static Field isPresent;
    /**
     * Wire name "priority". It is a VoicePriorityType in voice_requestSession and is a different
     * key from priority, whose wire name is "seq".
     */
    public static Field priority2;
    /**
     * Wire name "filterType"; a Map in voice_requestSession.
     */
    public static Field filterType;
    /**
     * The five LogLevel constants, through debug. isRinging is one of them despite its name.
     */
    public static Field all;
    public static Field error;
    public static Field isRinging;
    public static Field info;
    public static Field debug;
    /**
     * Wire names "level" and "message"; the LogLevel and the string text of log_log.
     */
    public static Field level;
    public static Field logMessage;
    /**
     * The three PlaybackState constants, each a boolean on navFlagsType.
     */
    public static Field navFlagA;
    public static Field navFlagB;
    public static Field navFlagC;
    /**
     * pos (int), accelOn and overflow (booleans), rotaryTiltField (a RotaryTilt, wire "tilt") and
     * push (a ButtonState) are the payload of rcs_rotary.
     */
    public static Field pos;
    public static Field accelOn;
    public static Field overflow;
    public static Field rotaryTiltField;
    public static Field push;
    /**
     * With buttonStateFieldG (wire "b7"), button1 to button6 are the seven ButtonState-typed
     * buttons of rcs_button.
     */
    public static Field button1;
    public static Field button2;
    public static Field button3;
    public static Field button4;
    public static Field button5;
    public static Field button6;




    /**
     * Set by initTypeAliases to the rhmi_setData type. The handle, modelId and value validators
     * put here therefore land on rhmiSetData itself.
     */
    public static Type intObjectMessage;
    /**
     * Points to the VersionInfo struct type, the same object as indexTripleMessage and
     * versionInfoType. Its major, minor and revision validators are set through this name.
     */
    public static Type versionStruct;
    /**
     * Points to the _result_rhmi_removeHmiEventHandler type. The validators registerValidators
     * puts here therefore belong to rhmiRemoveHmiEventHandlerResult.
     */
    public static Type indexTripleResult;
    /**
     * The Fields from stateId down are aliases set in initFieldAliases. For example, stateId is
     * offsetValue (wire "state") and values is attributesMap (wire "values").
     */
    public static Field stateId;
    public static Field propertyId;
    public static Field values;
    public static Field modelId;
    public static Field value;
    public static Field confirmId;
    public static Field success;
    public static Field eventFlag;
    public static Field name;
    public static Field payload;
    public static Field propertyValue;
    public static Field binaryValue;
    public static Field interval;
    public static Field handle;
    /**
     * Points to the ver_getVersion request type, the same object as messageIdReplyMessage.
     */
    public static Type verGetVersion;







    /**
     * shortValue, text, position and status alias overlayId, location, priority and reason. They
     * carry the map message validators.
     */
    public static Field shortValue;
    public static Field text;
    public static Field position;
    public static Field status;















	/**
	 * Points to the VRSEvent type (vrsEventEnum). installValidators gives it the four VRS
	 * constants.
	 */
	public static Type flagsSetType;



































































	/**
	 * buttonFlagA to buttonFlagE are the five ButtonState constants, copied in initFieldAliases
	 * from btStateNone through btStateProximity.
	 */
	public static Field buttonFlagA;

	public static Field buttonFlagB;

	public static Field buttonFlagC;

	public static Field buttonFlagD;

	public static Field buttonFlagE;

	// assigned in initTypes / initFields
	public static Type illegalStateException;
	/**
	 * The ver_getVersion request. configureTypes sets both it and its result to Direction.BOTH, so
	 * either side may send them.
	 */
	public static Type messageIdReplyMessage;
	public static Type verGetVersionResult;
	/**
	 * The info_getSystemInfo request. It takes a component string and is answered by
	 * infoGetSystemInfoResult with a Map or an exception.
	 */
	public static Type infoGetSystemInfo;
	public static Type infoGetSystemInfoResult;
	/**
	 * The sas_crl request, which sends a byte array in data and gets a void reply in sasCrlResult.
	 */
	public static Type byteReplyMessage;
	public static Type sasCrlResult;
	/**
	 * The sas_certificate request; its reply byteOnlyReplyMessage carries a byte array as the
	 * result.
	 */
	public static Type byteCopyReplyMessage;
	public static Type byteOnlyReplyMessage;
	/**
	 * The sas_login request, with a byte array and a VersionInfo. sasLoginResult answers it with a
	 * string.
	 */
	public static Type byteVersionReplyMessage;
	public static Type sasLoginResult;
	/**
	 * sas_permission and sas_logout, with their replies, make up the rest of the sas group.
	 */
	public static Type sasPermission;
	public static Type sasPermissionResult;
	public static Type sasLogout;
	public static Type sasLogoutResult;
	/**
	 * The RHMIMetaData struct: id, name and vendor strings plus a VersionInfo.
	 */
	public static Type rhmiMetaData;
	/**
	 * The RHMIResourceType type with its twelve boolean constants.
	 */
	public static Type booleanSetMessage;
	/**
	 * The RHMIResourceData struct: a resource type plus a byte array.
	 */
	public static Type resourceByteMessage;
	/**
	 * The RHMIResourceIdentifier struct: a resource type plus an int id.
	 */
	public static Type resourceIntMessage;
	/**
	 * The RHMIDataTable struct: a two-level object array plus paging ints and a boolean.
	 */
	public static Type objectIntsMessage;
	/**
	 * The RHMIVersion type with its three boolean constants.
	 */
	public static Type booleanTripleMessage;
	/**
	 * The rhmi_create_version request. Its reply, intReplyMessage, returns an int.
	 */
	public static Type rhmiCreateVersion;
	/**
	 * hasVideo is the second LockEvent constant. hasNavigation through hasPoi are the nine
	 * RotaryTilt constants.
	 */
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
	/**
	 * The five ButtonState constants. They are copied into buttonFlagA to buttonFlagE, which
	 * installValidators uses.
	 */
	public static Field btStateNone;
	public static Field btStateShort;
	public static Field btStateLong;
	public static Field btStateAbort;
	public static Field btStateProximity;
	/**
	 * The three VolumeState constants.
	 */
	public static Field lightFlagA;
	public static Field lightFlagB;
	public static Field lightFlagC;
	/**
	 * The five SkipState constants.
	 */
	public static Field displayFlagA;
	public static Field displayFlagB;
	public static Field displayFlagC;
	public static Field displayFlagD;
	public static Field displayFlagE;
	/**
	 * The three PlaylistCommand constants.
	 */
	public static Field audioFlagA;
	public static Field audioFlagB;
	public static Field audioFlagC;
	/**
	 * Wire name "b7", the seventh ButtonState-typed button of rcs_button.
	 */
	public static Field buttonStateFieldG;
	/**
	 * volumeStateField ("vol") holds a VolumeState in rcs_volume. modeFlagField ("reset") is a
	 * boolean in rcs_control.
	 */
	public static Field volumeStateField;
	public static Field modeFlagField;
	/**
	 * The seven int coordinates of rcs_coords, in order: eventId1, x1, y1, eventId2, x2, y2 and
	 * time.
	 */
	public static Field presetFieldA;
	public static Field presetFieldB;
	public static Field presetFieldC;
	public static Field presetFieldD;
	public static Field presetFieldE;
	public static Field presetFieldF;
	public static Field presetFieldG;
	/**
	 * skipStateField ("skip") holds a SkipState in rcs_skip. skipFlagField ("mute") is the boolean
	 * of rcs_mute and rcs_muteEvent.
	 */
	public static Field skipStateField;
	public static Field skipFlagField;
	/**
	 * Wire names "entId", "entName", "playable" and "upnp". They are the int, string and two
	 * booleans of rcs_entListEvent and rcs_entSourceControl.
	 */
	public static Field trackIndexField;
	public static Field mediaTitleField;
	public static Field mediaFlagA;
	public static Field mediaFlagB;
	/**
	 * Wire names "index", "count", "titles" and "cmd". titles is validated as a string array
	 * (Validator_string.get(1)) in rcs_entPlaylistEvent.
	 */
	public static Field playlistIndexField;
	public static Field playlistCountField;
	public static Field playlistNameField;
	public static Field playlistCommandField;
	/**
	 * Wire name "headphoneEnabled"; the boolean of rcs_headphoneControl and rcs_headphoneEvent.
	 */
	public static Field playbackFlagField;
	/**
	 * The four VRSEvent constants, VRS_SESSION_ESTABLISH through VRS_EXPORT_ABORT.
	 */
	public static Field flagFieldA;
	public static Field flagFieldB;
	public static Field flagFieldC;
	public static Field flagFieldD;

	/** Other names the stubs, remotes and helpers use for the same types and fields (set in initTypeAliases / initFieldAliases). */
	public static Type amEventType;
	/**
	 * amOnEvent and mtStringAMEvent both point to the am_onAppEvent type (amOnAppEvent).
	 */
	public static Type amOnEvent;
	/**
	 * The alias Types from here down are set in initTypeAliases by copying references. They add no
	 * new types, so a setting made through any name reaches one shared Type.
	 */
	public static Type avButtonEventType;
	public static Type avPlayerStateType;
	public static Type illegalArgumentExceptionType;
	public static Type illegalStateExceptionType;
	public static Type lockEventType;
	public static Type logLevelType;
	public static Type mapEventType;
	public static Type mapModeType;
	/**
	 * The mt names are another naming of the service's requests and results. For example,
	 * mtActivate is rhmi_initialize and mtActivateResult its reply; mtRegisterApp is rhmi_create.
	 */
	public static Type mtActivate;
	public static Type mtActivateResult;
	public static Type mtAddBinary;
	public static Type mtAddBinaryResult;
	public static Type mtAddStatus;
	public static Type mtAddStatusResult;
	public static Type mtAddStringPair;
	public static Type mtAddStringPairResult;
	public static Type mtAddWidget;
	public static Type mtAddWidgetResult;
	public static Type mtBoolean;
	public static Type mtBooleanPair;
	public static Type mtButtonEvent;
	public static Type mtChangeConnectionType;
	public static Type mtCheckVersion;
	public static Type mtCheckVersionResult;
	public static Type mtClearState;
	public static Type mtClearStateResult;
	public static Type mtConnectionTypeEvent;
	public static Type mtDecodeBytes;
	public static Type mtDecodeBytesResult;
	public static Type mtDiagnostics;
	public static Type mtDisableEvents;
	public static Type mtDisableEventsResult;
	public static Type mtDisposeHandle;
	public static Type mtDisposeHandleResult;
	public static Type mtEnableEvents;
	public static Type mtEnableEventsResult;
	public static Type mtGetAppValue;
	public static Type mtGetAppValueResult;
	public static Type mtGetCount;
	public static Type mtGetCountResult;
	public static Type mtGetHandle;
	public static Type mtGetHandleMetaData;
	public static Type mtGetHandleMetaDataResult;
	public static Type mtGetHandleResult;
	public static Type mtGetId;
	public static Type mtGetIdResult;
	public static Type mtGetIndex;
	public static Type mtGetIndexResult;
	public static Type mtGetMetaData;
	public static Type mtGetMetaDataResult;
	public static Type mtGetMode;
	public static Type mtGetModeResult;
	public static Type mtGetName;
	public static Type mtGetNameResult;
	public static Type mtGetSession;
	public static Type mtGetSessionResult;
	public static Type mtGetState;
	public static Type mtGetStateResult;
	public static Type mtGetStatus;
	public static Type mtGetStatusResult;
	public static Type mtGetVersion;
	public static Type mtGetVersionResult;
	public static Type mtIntegerEvent;
	public static Type mtInvokeCallback;
	public static Type mtInvokeCallbackResult;
	public static Type mtLockEvent;
	public static Type mtLogMessage;
	public static Type mtLogMessageResult;
	public static Type mtMapEvent;
	public static Type mtMixedFiveArgEvent;
	public static Type mtNotifyEvent;
	public static Type mtNotifyEventResult;
	public static Type mtPIAEvent;
	public static Type mtPauseAudio;
	public static Type mtPauseAudioResult;
	public static Type mtPlaybackState;
	public static Type mtPollEvent;
	public static Type mtPollEventResult;
	public static Type mtReadPersistentResources;
	public static Type mtReadPersistentResourcesResult;
	public static Type mtRegisterApp;
	public static Type mtRegisterAppResult;
	public static Type mtRegisterAppVersion;
	public static Type mtRegisterAppVersionResult;
	public static Type mtReleaseAudio;
	public static Type mtReleaseAudioResult;
	public static Type mtReleaseConnection;
	public static Type mtReleaseConnectionResult;
	public static Type mtReleaseHandle;
	public static Type mtReleaseHandleResult;
	public static Type mtReleaseId;
	public static Type mtReleaseIdResult;
	public static Type mtRemoveApp;
	public static Type mtRemoveAppResult;
	public static Type mtRequestConnection;
	public static Type mtRequestConnectionResult;
	public static Type mtResetEvent;
	public static Type mtResetEventResult;
	public static Type mtResumeAudio;
	public static Type mtResumeAudioResult;
	public static Type mtSendBytes;
	public static Type mtSendBytesResult;
	public static Type mtSendDiagnostics;
	public static Type mtSendDiagnosticsResult;
	public static Type mtSendObject;
	public static Type mtSendObjectResult;
	public static Type mtSendPlaylistCommand;
	public static Type mtSendPlaylistCommandResult;
	public static Type mtSetActive;
	public static Type mtSetActiveResult;
	public static Type mtSetAppProperty;
	public static Type mtSetAppPropertyResult;
	public static Type mtSetButtonStates;
	public static Type mtSetButtonStatesResult;
	public static Type mtSetBytes;
	public static Type mtSetBytesResult;
	public static Type mtSetColors;
	public static Type mtSetColorsResult;
	public static Type mtSetConnectionAndPlayerState;
	public static Type mtSetConnectionType;
	public static Type mtSetDescription;
	public static Type mtSetDescriptionResult;
	public static Type mtSetEnabled;
	public static Type mtSetEnabledFlag;
	public static Type mtSetEnabledFlagResult;
	public static Type mtSetEnabledResult;
	public static Type mtSetFlag;
	public static Type mtSetFlagResult;
	public static Type mtSetIndex;
	public static Type mtSetIndexResult;
	public static Type mtSetIntData;
	public static Type mtSetIntDataResult;
	public static Type mtSetIntMap;
	public static Type mtSetIntMapResult;
	public static Type mtSetIntMapValue;
	public static Type mtSetIntMapValueResult;
	public static Type mtSetIntObjectResult;
	public static Type mtSetIntString;
	public static Type mtSetIntStringResult;
	public static Type mtSetIntText;
	public static Type mtSetIntTextResult;
	public static Type mtSetIntegerFlag;
	public static Type mtSetIntegerFlagResult;
	public static Type mtSetLabel;
	public static Type mtSetLabelResult;
	public static Type mtSetListState;
	public static Type mtSetListStateResult;
	public static Type mtSetMapMode;
	public static Type mtSetMapModeResult;
	public static Type mtSetMode;
	public static Type mtSetModeResult;
	public static Type mtSetObject;
	public static Type mtSetObjectResult;
	public static Type mtSetPlaybackState;
	public static Type mtSetPlaybackStateResult;
	public static Type mtSetPlayerState;
	public static Type mtSetPlayerStateResult;
	public static Type mtSetResource;
	public static Type mtSetResourceResult;
	public static Type mtSetRotaryState;
	public static Type mtSetRotaryStateResult;
	public static Type mtSetShortText;
	public static Type mtSetShortTextResult;
	public static Type mtSetShortValue;
	public static Type mtSetShortValueResult;
	public static Type mtSetSkipState;
	public static Type mtSetSkipStateResult;
	public static Type mtSetSource;
	public static Type mtSetSourceResult;
	public static Type mtSetStringData;
	public static Type mtSetStringDataResult;
	public static Type mtSetStringInt;
	public static Type mtSetStringIntResult;
	public static Type mtSetStringMap;
	public static Type mtSetStringMapResult;
	public static Type mtSetStringText;
	public static Type mtSetStringTextResult;
	public static Type mtSetStringValue;
	public static Type mtSetStringValueResult;
	public static Type mtSetTarget;
	public static Type mtSetTargetBytes;
	public static Type mtSetTargetBytesResult;
	public static Type mtSetTargetName;
	public static Type mtSetTargetNameResult;
	public static Type mtSetTargetResult;
	public static Type mtSetTargetShort;
	public static Type mtSetTargetShortResult;
	public static Type mtSetTargetString;
	public static Type mtSetTargetStringResult;
	public static Type mtSetTargetText;
	public static Type mtSetTargetTextResult;
	public static Type mtSetTargetValue;
	public static Type mtSetTargetValueResult;
	public static Type mtSetVoicePriority;
	public static Type mtSetVoicePriorityResult;
	public static Type mtSetVolumeState;
	public static Type mtSetVolumeStateResult;
	public static Type mtStartAudio;
	public static Type mtStartAudioResult;
	public static Type mtStopAudio;
	public static Type mtStopAudioResult;
	public static Type mtStopSession;
	public static Type mtStopSessionResult;
	public static Type mtStoreAppData;
	public static Type mtStoreAppDataResult;
	public static Type mtStringAMEvent;
	public static Type mtStringArray;
	public static Type mtStringIntMapEvent;
	public static Type mtStringMapEvent;
	public static Type mtStringsAndBinary;
	public static Type mtThreeStrings;
	public static Type mtUploadResource;
	public static Type mtUploadResourceResult;
	public static Type mtVRSEvent;
	public static Type mtVoiceSessionState;
	public static Type mtWritePersistentResource;
	public static Type mtWritePersistentResourceResult;
	/**
	 * persistentResourceType through volumeStateType mostly alias the struct, enum and exception
	 * types. The static block uses several of them to bind the remoting classes.
	 */
	public static Type persistentResourceType;
	public static Type piaEventType;
	public static Type playbackStateType;
	/**
	 * The same object as securityExceptionType and indexNameMessage, the SecurityException struct
	 * type.
	 */
	public static Type remoteType075;
	public static Type rhmiDataTableType;
	public static Type rhmiMetaDataType;
	public static Type rhmiResourceDataType;
	public static Type rhmiResourceIdentifierType;
	public static Type rhmiResourceType;
	public static Type rhmiVersionType;
	public static Type rotaryTiltType;
	public static Type securityExceptionType;
	public static Type serviceExceptionType;
	public static Type skipStateType;
	/**
	 * typeIllegalArgumentException, typeIllegalStateException and the other type-prefixed names
	 * duplicate aliases above and point to the same objects.
	 */
	public static Type typeIllegalArgumentException;
	public static Type typeIllegalStateException;
	public static Type typePlaybackState;
	public static Type typeRhmiMetaData;
	public static Type typeRhmiResourceData;
	public static Type typeRhmiResourceIdentifier;
	public static Type typeRhmiResourceType;
	public static Type typeVrsEvent;
	public static Type vdsDiagnosticsType;
	public static Type versionInfoType;
	public static Type voicePriorityType;
	public static Type voiceSessionStateType;
	public static Type volumeStateType;
	/**
	 * Field aliases set in initFieldAliases. Some names do not match their target: _mf_appId and
	 * _mf_query are labelText (wire "token"), and _mf_key is appId.
	 */
	public static Field _mf_appId;
	public static Field _mf_bytes;
	public static Field _mf_content;
	public static Field _mf_data;
	public static Field _mf_detail;
	public static Field _mf_diagnosticsType;
	public static Field _mf_enabled;
	public static Field _mf_filename;
	public static Field _mf_handle;
	public static Field _mf_identifier;
	public static Field _mf_index;
	public static Field _mf_itemId;
	public static Field _mf_key;
	public static Field _mf_kind;
	public static Field _mf_location;
	public static Field _mf_mapMode;
	public static Field _mf_metaData;
	public static Field _mf_name;
	public static Field _mf_number;
	public static Field _mf_offset;
	public static Field _mf_properties;
	public static Field _mf_query;
	public static Field _mf_resourceId;
	public static Field _mf_resourceType;
	public static Field _mf_text;
	public static Field _mf_type;
	public static Field _mf_value;
	public static Field _mf_values;
	public static Field _mf_version;
	/**
	 * More Field aliases. For instance, map_case and activeField are both playbackFlagField (wire
	 * "headphoneEnabled"), and map_role is channel (wire "transferId").
	 */
	public static Field activeField;
	public static Field albumArtMimeTypeField;
	public static Field amEventSource;
	public static Field appIdField;
	public static Field auxiliaryFlagField;
	public static Field binaryField;
	public static Field dataField;
	public static Field diagnosticsTypeField;
	public static Field enabledFlagField;
	public static Field eventField;
	public static Field fieldAssetDb;
	public static Field fieldData;
	public static Field fieldDescription;
	public static Field fieldErrorId;
	public static Field fieldErrorMsg;
	public static Field fieldFloatData;
	public static Field fieldIbaDb;
	public static Field fieldId;
	public static Field fieldImageData;
	public static Field fieldImageDb;
	public static Field fieldImageId;
	public static Field fieldName;
	public static Field fieldPbStatePause;
	public static Field fieldPbStatePlay;
	public static Field fieldPbStateStop;
	public static Field fieldPreinstImageId;
	public static Field fieldPreinstTextId;
	public static Field fieldTextDb;
	public static Field fieldTextId;
	public static Field fieldType;
	public static Field fieldVendor;
	public static Field fieldVersion;
	public static Field fieldVrsExport;
	public static Field fieldVrsExportAbort;
	public static Field fieldVrsExportDone;
	public static Field fieldVrsSessionEstablish;
	public static Field fieldWidgetDb;
	public static Field filePayloadField;
	public static Field firstActivationFlagField;
	public static Field identValue;
	public static Field longValue;
	public static Field map_case;
	public static Field map_role;
	public static Field nameField;
	public static Field secondActivationFlagField;
	public static Field textValue;
	public static Field typeKindField;
	public static Field typeNameField;
	public static Field typeNameFlag;
	public static Field typeValue;

	/**
	 * Shared by every instance. DefaultValueFactory.init adds the binding's standard types,
	 * initTypes adds the service types by name, and the static block locks the map at the end.
	 */
	private static final TypeMap typeMap = new TypeMap();
	/**
	 * Maps each remoting class to its Type so that values of that class can be written. It is
	 * filled by the put calls in the static block and locked after them.
	 */
	private static final Class2TypeMap class2type = new Class2TypeMap();

	static {
		// Comes first so the binding's standard types are in both maps before any service type.
		// The pairing loop in configureTypes also sees these types and skips them, since their
		// names lack the service prefix.
		DefaultValueFactory.init(typeMap, class2type);
		// Fills the Type fields from typeMap. Every later step reads them, so this runs before all
		// others.
		initTypes();
		// Must precede initFields, which calls setResponseField on rhmiCreateResult, a field
		// assigned only here. Run the other way round, that call would throw NullPointerException
		// and stop class loading.
		initTypeAliases();
		// Builds the Field keys and marks _mf_result as the response field of the listed reply
		// types.
		initFields();
		// Needs the Fields from initFields, since a Field not yet built would be copied as null.
		// The validator methods then key several validators by these aliases, such as handle,
		// values and binaryValue.
		initFieldAliases();
		// Sets direction, async mode, reply link and timeout on the types. It reads only Types and
		// the inherited _mf_result.
		configureTypes();
		// Runs after both alias steps because it reads aliases such as versionStruct,
		// indexTripleResult, handle and propertyId.
		registerValidators();

		// bind each remoting class to its type and the helper that converts it
		class2type.put(BMWRemoting.VersionInfo.class, versionInfoType);
		// Each remoting class is bound in three steps. class2type.put lets values of the class be
		// written as that type. setComponentType names the class a received struct becomes.
		// setImportExportHelper installs the converter between the object and its struct form.
		versionInfoType.setComponentType(BMWRemoting.VersionInfo.class);
		versionInfoType.setImportExportHelper(new ValueFactoryBMWRemoting$1());
		// SecurityException binds to securityExceptionType, the same Type as indexNameMessage,
		// which configureTypes marks as Direction.CLIENT.
		class2type.put(BMWRemoting.SecurityException.class, securityExceptionType);
		securityExceptionType.setComponentType(BMWRemoting.SecurityException.class);
		securityExceptionType.setImportExportHelper(new ValueFactoryBMWRemoting$2());
		// ServiceException binds to serviceExceptionType, which is indexNameCopyMessage. Its
		// helper is a named class rather than a numbered one, like the helpers from PIAEvent to
		// PlaylistCommand.
		class2type.put(BMWRemoting.ServiceException.class, serviceExceptionType);
		serviceExceptionType.setComponentType(BMWRemoting.ServiceException.class);
		serviceExceptionType.setImportExportHelper(new ServiceExceptionHelper());
		class2type.put(BMWRemoting.IllegalArgumentException.class, illegalArgumentExceptionType);
		illegalArgumentExceptionType.setComponentType(BMWRemoting.IllegalArgumentException.class);
		illegalArgumentExceptionType.setImportExportHelper(new ValueFactoryBMWRemoting$4());
		class2type.put(BMWRemoting.IllegalStateException.class, illegalStateExceptionType);
		illegalStateExceptionType.setComponentType(BMWRemoting.IllegalStateException.class);
		illegalStateExceptionType.setImportExportHelper(new ValueFactoryBMWRemoting$5());
		class2type.put(BMWRemoting.RHMIMetaData.class, rhmiMetaDataType);
		// The RHMI struct types bind through their alias names: rhmiMetaDataType,
		// rhmiResourceType, rhmiResourceDataType, rhmiResourceIdentifierType, rhmiDataTableType
		// and rhmiVersionType.
		rhmiMetaDataType.setComponentType(BMWRemoting.RHMIMetaData.class);
		rhmiMetaDataType.setImportExportHelper(new ValueFactoryBMWRemoting$6());
		class2type.put(BMWRemoting.RHMIResourceType.class, rhmiResourceType);
		rhmiResourceType.setComponentType(BMWRemoting.RHMIResourceType.class);
		rhmiResourceType.setImportExportHelper(new ValueFactoryBMWRemoting$7());
		class2type.put(BMWRemoting.RHMIResourceData.class, rhmiResourceDataType);
		rhmiResourceDataType.setComponentType(BMWRemoting.RHMIResourceData.class);
		rhmiResourceDataType.setImportExportHelper(new ValueFactoryBMWRemoting$8());
		class2type.put(BMWRemoting.RHMIResourceIdentifier.class, rhmiResourceIdentifierType);
		rhmiResourceIdentifierType.setComponentType(BMWRemoting.RHMIResourceIdentifier.class);
		rhmiResourceIdentifierType.setImportExportHelper(new ValueFactoryBMWRemoting$9());
		class2type.put(BMWRemoting.RHMIDataTable.class, rhmiDataTableType);
		rhmiDataTableType.setComponentType(BMWRemoting.RHMIDataTable.class);
		rhmiDataTableType.setImportExportHelper(new ValueFactoryBMWRemoting$10());
		class2type.put(BMWRemoting.RHMIVersion.class, rhmiVersionType);
		rhmiVersionType.setComponentType(BMWRemoting.RHMIVersion.class);
		rhmiVersionType.setImportExportHelper(new ValueFactoryBMWRemoting$11());
		class2type.put(BMWRemoting.PersistentResourceType.class, persistentResourceType);
		// persistentResourceType is booleanPairMessage, the type validated with the two TEXTDB and
		// IMAGEDB constants.
		persistentResourceType.setComponentType(BMWRemoting.PersistentResourceType.class);
		persistentResourceType.setImportExportHelper(new ValueFactoryBMWRemoting$12());
		class2type.put(BMWRemoting.AMEvent.class, amEventType);
		amEventType.setComponentType(BMWRemoting.AMEvent.class);
		amEventType.setImportExportHelper(new ValueFactoryBMWRemoting$13());
		class2type.put(BMWRemoting.AVConnectionType.class, avConnectionType);
		// avConnectionType is used under its initTypes name, since no alias for it exists.
		avConnectionType.setComponentType(BMWRemoting.AVConnectionType.class);
		avConnectionType.setImportExportHelper(new ValueFactoryBMWRemoting$14());
		class2type.put(BMWRemoting.AVPlayerState.class, avPlayerStateType);
		avPlayerStateType.setComponentType(BMWRemoting.AVPlayerState.class);
		avPlayerStateType.setImportExportHelper(new ValueFactoryBMWRemoting$15());
		class2type.put(BMWRemoting.AVButtonEvent.class, avButtonEventType);
		avButtonEventType.setComponentType(BMWRemoting.AVButtonEvent.class);
		avButtonEventType.setImportExportHelper(new ValueFactoryBMWRemoting$16());
		class2type.put(BMWRemoting.VoicePriorityType.class, voicePriorityType);
		voicePriorityType.setComponentType(BMWRemoting.VoicePriorityType.class);
		voicePriorityType.setImportExportHelper(new ValueFactoryBMWRemoting$17());
		class2type.put(BMWRemoting.VoiceSessionStateType.class, voiceSessionStateType);
		voiceSessionStateType.setComponentType(BMWRemoting.VoiceSessionStateType.class);
		voiceSessionStateType.setImportExportHelper(new ValueFactoryBMWRemoting$18());
		class2type.put(BMWRemoting.LogLevel.class, logLevelType);
		logLevelType.setComponentType(BMWRemoting.LogLevel.class);
		logLevelType.setImportExportHelper(new ValueFactoryBMWRemoting$19());
		class2type.put(BMWRemoting.PIAEvent.class, piaEventType);
		// PIAEvent binds to piaEventType, the same Type as booleanSevenRequestType with the seven
		// PIA constants.
		piaEventType.setComponentType(BMWRemoting.PIAEvent.class);
		piaEventType.setImportExportHelper(new PiaEventHelper());
		class2type.put(BMWRemoting.MapEvent.class, mapEventType);
		mapEventType.setComponentType(BMWRemoting.MapEvent.class);
		mapEventType.setImportExportHelper(new MapEventHelper());
		class2type.put(BMWRemoting.MapMode.class, mapModeType);
		mapModeType.setComponentType(BMWRemoting.MapMode.class);
		mapModeType.setImportExportHelper(new MapModeHelper());
		class2type.put(BMWRemoting.VDSDiagnosticsType.class, vdsDiagnosticsType);
		vdsDiagnosticsType.setComponentType(BMWRemoting.VDSDiagnosticsType.class);
		vdsDiagnosticsType.setImportExportHelper(new VdsDiagnosticsTypeHelper());
		class2type.put(BMWRemoting.LockEvent.class, lockEventType);
		lockEventType.setComponentType(BMWRemoting.LockEvent.class);
		lockEventType.setImportExportHelper(new LockEventHelper());
		class2type.put(BMWRemoting.RotaryTilt.class, rotaryTiltType);
		rotaryTiltType.setComponentType(BMWRemoting.RotaryTilt.class);
		rotaryTiltType.setImportExportHelper(new RotaryTiltHelper());
		class2type.put(BMWRemoting.ButtonState.class, buttonFlagsType);
		// ButtonState binds to buttonFlagsType directly, while VolumeState and SkipState go
		// through the aliases volumeStateType and skipStateType. Each name reaches the same Type
		// that installValidators fills.
		buttonFlagsType.setComponentType(BMWRemoting.ButtonState.class);
		buttonFlagsType.setImportExportHelper(new ButtonStateHelper());
		class2type.put(BMWRemoting.VolumeState.class, volumeStateType);
		volumeStateType.setComponentType(BMWRemoting.VolumeState.class);
		volumeStateType.setImportExportHelper(new VolumeStateHelper());
		class2type.put(BMWRemoting.SkipState.class, skipStateType);
		skipStateType.setComponentType(BMWRemoting.SkipState.class);
		skipStateType.setImportExportHelper(new SkipStateHelper());
		class2type.put(BMWRemoting.PlaylistCommand.class, audioFlagsType);
		// PlaylistCommand binds to audioFlagsType, the type that holds the three PLAYLIST
		// constants.
		audioFlagsType.setComponentType(BMWRemoting.PlaylistCommand.class);
		audioFlagsType.setImportExportHelper(new PlaylistCommandHelper());
		class2type.put(BMWRemoting.PlaybackState.class, playbackStateType);
		// PlaybackState binds to playbackStateType, which is also navFlagsType and
		// typePlaybackState.
		playbackStateType.setComponentType(BMWRemoting.PlaybackState.class);
		playbackStateType.setImportExportHelper(new ValueFactoryBMWRemoting$30());
		class2type.put(BMWRemoting.VRSEvent.class, typeVrsEvent);
		// VRSEvent binds to typeVrsEvent, which is also vrsEventEnum and flagsSetType.
		typeVrsEvent.setComponentType(BMWRemoting.VRSEvent.class);
		typeVrsEvent.setImportExportHelper(new ValueFactoryBMWRemoting$31());

		// no further changes to the type tables after this point
		typeMap.lock();
		// After the name table is locked, every type is locked as well, the binding's standard
		// ones included. From then on, no validator, result, direction or timeout of any shared
		// type can be changed.
		for (Type type : typeMap.values()) {
			type.lock();
		}
		// Locked last, after all class bindings above, so no class can be added to the map later.
		class2type.lock();
	}

	/**
	 * Nothing is built per instance: the static block has filled and locked both maps before any
	 * constructor can run. The uri is passed on unchanged.
	 */
	public ValueFactoryBMWRemoting(String uri) {
		super(uri, typeMap, class2type);
	}

	/**
	 * While typeMap is unlocked, get creates and registers a Type for a name it has not seen. So
	 * every line here yields a Type, and the name string alone decides the type's identity. A
	 * changed spelling produces a new, unconnected type instead of an error.
	 */
	private static void initTypes()
	{
		// The exception and struct types come first. VersionInfo lands in indexTripleMessage,
		// SecurityException in indexNameMessage and ServiceException in indexNameCopyMessage.
		indexTripleMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.VersionInfo");
		indexNameMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.SecurityException");
		indexNameCopyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.ServiceException");
		illegalArgumentException = typeMap.get("de.torvatec.idrive.BMWRemoting.IllegalArgumentException");
		illegalStateException = typeMap.get("de.torvatec.idrive.BMWRemoting.IllegalStateException");
		// Requests and replies come in pairs named X and _result_X. configureTypes links many
		// pairs with setResult, and its closing loop finds the rest by deriving the _result_ name
		// from the request name.
		messageIdReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.ver_getVersion");
		verGetVersionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_ver_getVersion");
		infoGetSystemInfo = typeMap.get("de.torvatec.idrive.BMWRemoting.info_getSystemInfo");
		infoGetSystemInfoResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_info_getSystemInfo");
		byteReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.sas_crl");
		sasCrlResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_sas_crl");
		byteCopyReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.sas_certificate");
		byteOnlyReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_sas_certificate");
		byteVersionReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.sas_login");
		sasLoginResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_sas_login");
		sasPermission = typeMap.get("de.torvatec.idrive.BMWRemoting.sas_permission");
		sasPermissionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_sas_permission");
		sasLogout = typeMap.get("de.torvatec.idrive.BMWRemoting.sas_logout");
		sasLogoutResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_sas_logout");
		// The RHMI struct types, held in fields named after their field shapes rather than the
		// struct names.
		rhmiMetaData = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIMetaData");
		booleanSetMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceType");
		resourceByteMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceData");
		resourceIntMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier");
		objectIntsMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIDataTable");
		booleanTripleMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIVersion");
		// The rhmi request and reply pairs. Only rhmi_onActionEvent and rhmi_onHmiEvent lack a
		// _result_ type, so they stay one-way.
		rhmiCreateVersion = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_create_version");
		intReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_create_version");
		rhmiCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_create");
		intCheckReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_create");
		intStatusMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_getCapabilities");
		mapCheckReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_getCapabilities");
		intResourceMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_checkResource");
		booleanReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_checkResource");
		intResourceByteMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_setResource");
		rhmiSetResourceResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_setResource");
		intOnlyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_initialize");
		rhmiInitializeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_initialize");
		intPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_setState");
		rhmiSetStateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_setState");
		intOnlyCopyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_getState");
		intCheckCopyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_getState");
		intMapMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_setProperty");
		rhmiSetPropertyResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_setProperty");
		rhmiSetData = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_setData");
		rhmiSetDataResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_setData");
		intStringMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_addActionEventHandler");
		rhmiAddActionEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_addActionEventHandler");
		intStringCopyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_removeActionEventHandler");
		rhmiRemoveActionEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_removeActionEventHandler");
		intStringMapMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_onActionEvent");
		intBooleanMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_ackActionEvent");
		rhmiAckActionEventResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_ackActionEvent");
		intStringPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_addHmiEventHandler");
		rhmiAddHmiEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_addHmiEventHandler");
		intStringPairAltMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_removeHmiEventHandler");
		rhmiRemoveHmiEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_removeHmiEventHandler");
		intStringMapPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_onHmiEvent");
		intMapPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_triggerEvent");
		rhmiTriggerEventResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_triggerEvent");
		intOnlyAltMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_dispose");
		rhmiDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_dispose");
		// The persist types. The name string persist_checkPresistentResources must stay exactly as
		// written, since the string fixes the type.
		booleanPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.PersistentResourceType");
		persistSetResource = typeMap.get("de.torvatec.idrive.BMWRemoting.persist_setResource");
		persistSetResourceResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_persist_setResource");
		persistCheckPersistentResources = typeMap.get("de.torvatec.idrive.BMWRemoting.persist_checkPresistentResources");
		mapReplyAltMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_persist_checkPresistentResources");
		// The am group: the AMEvent type, six request and reply pairs, and am_onAppEvent, which
		// has no reply.
		amEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.AMEvent");
		amCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.am_create");
		amCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_create");
		amRegisterApp = typeMap.get("de.torvatec.idrive.BMWRemoting.am_registerApp");
		amRegisterAppResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_registerApp");
		amShowLoadingHint = typeMap.get("de.torvatec.idrive.BMWRemoting.am_showLoadingHint");
		amShowLoadingHintResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_showLoadingHint");
		amShowLoadedSuccessHint = typeMap.get("de.torvatec.idrive.BMWRemoting.am_showLoadedSuccessHint");
		amShowLoadedSuccessHintResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_showLoadedSuccessHint");
		amShowLoadingFailHint = typeMap.get("de.torvatec.idrive.BMWRemoting.am_showLoadingFailHint");
		amShowLoadingFailHintResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_showLoadingFailHint");
		amAddAppEventHandler = typeMap.get("de.torvatec.idrive.BMWRemoting.am_addAppEventHandler");
		amAddAppEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_addAppEventHandler");
		amRemoveAppEventHandler = typeMap.get("de.torvatec.idrive.BMWRemoting.am_removeAppEventHandler");
		amRemoveAppEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_removeAppEventHandler");
		amOnAppEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.am_onAppEvent");
		amDispose = typeMap.get("de.torvatec.idrive.BMWRemoting.am_dispose");
		amDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_am_dispose");
		// The cds group: six request and reply pairs plus the two one-way changed events.
		cdsCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_create");
		cdsCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_create");
		cdsGetVersion = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_getVersion");
		cdsGetVersionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_getVersion");
		cdsGetPropertyAsync = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_getPropertyAsync");
		cdsGetPropertyAsyncResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_getPropertyAsync");
		cdsSetPropertyAsync = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_setPropertyAsync");
		cdsSetPropertyAsyncResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_setPropertyAsync");
		cdsSetPropertyBinaryAsync = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_setPropertyBinaryAsync");
		cdsSetPropertyBinaryAsyncResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_setPropertyBinaryAsync");
		cdsAddPropertyChangedEventHandler = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_addPropertyChangedEventHandler");
		cdsAddPropertyChangedEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_addPropertyChangedEventHandler");
		cdsRemovePropertyChangedEventHandler = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_removePropertyChangedEventHandler");
		cdsRemovePropertyChangedEventHandlerResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_removePropertyChangedEventHandler");
		cdsOnPropertyChangedEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedEvent");
		cdsOnPropertyChangedBinaryEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_onPropertyChangedBinaryEvent");
		cdsDispose = typeMap.get("de.torvatec.idrive.BMWRemoting.cds_dispose");
		cdsDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_cds_dispose");
		// The av group. The first three are enum types. Of the calls, av_connectionDenied,
		// av_requestPlayerState, av_connectionGranted, av_connectionDeactivated and
		// av_multimediaButtonEvent have no _result_ type.
		avConnectionType = typeMap.get("de.torvatec.idrive.BMWRemoting.AVConnectionType");
		avPlayerState = typeMap.get("de.torvatec.idrive.BMWRemoting.AVPlayerState");
		avButtonEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.AVButtonEvent");
		avCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.av_create");
		avCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_create");
		avRequestConnection = typeMap.get("de.torvatec.idrive.BMWRemoting.av_requestConnection");
		avRequestConnectionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_requestConnection");
		avConnectionDenied = typeMap.get("de.torvatec.idrive.BMWRemoting.av_connectionDenied");
		avRequestPlayerState = typeMap.get("de.torvatec.idrive.BMWRemoting.av_requestPlayerState");
		avPlayerStateChanged = typeMap.get("de.torvatec.idrive.BMWRemoting.av_playerStateChanged");
		avPlayerStateChangedResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_playerStateChanged");
		avConnectionGranted = typeMap.get("de.torvatec.idrive.BMWRemoting.av_connectionGranted");
		avConnectionDeactivated = typeMap.get("de.torvatec.idrive.BMWRemoting.av_connectionDeactivated");
		avCloseConnection = typeMap.get("de.torvatec.idrive.BMWRemoting.av_closeConnection");
		avCloseConnectionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_closeConnection");
		avMultimediaButtonEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.av_multimediaButtonEvent");
		avDispose = typeMap.get("de.torvatec.idrive.BMWRemoting.av_dispose");
		avDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_dispose");
		// VoicePriorityType and VoiceSessionStateType land in boolean-named fields.
		// voice_sessionStateChanged is the group's only message without a reply.
		booleanPairRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.VoicePriorityType");
		booleanTripleRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.VoiceSessionStateType");
		tokenRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_create");
		intResponseTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_create");
		intRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_dispose");
		voiceDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_dispose");
		priorityMapRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_requestSession");
		voiceRequestSessionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_requestSession");
		sessionStateRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_sessionStateChanged");
		intRequestTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_stopSession");
		voiceStopSessionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_stopSession");
		// The LogLevel type, then log_create, log_log and log_dispose with their replies.
		booleanFiveRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.LogLevel");
		logCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.log_create");
		intResponseTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_create");
		logLevelRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.log_log");
		logLogResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_log");
		intRequestTypeE = typeMap.get("de.torvatec.idrive.BMWRemoting.log_dispose");
		logDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_dispose");
		// The diag calls. diag_perf_oneway has no _result_ type, unlike echo, start, twoway and
		// end.
		diagEcho = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_echo");
		diagEchoResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_echo");
		diagPerfStart = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_start");
		diagPerfStartResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_start");
		diagPerfOneway = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_oneway");
		diagPerfTwoway = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_twoway");
		diagPerfTwowayResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_twoway");
		diagPerfEnd = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_end");
		diagPerfEndResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_end");
		// The pia group. pia_onEvent has no reply; the other calls all have one.
		booleanSevenRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.PIAEvent");
		piaCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_create");
		intResponseTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_create");
		intRequestTypeF = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_dispose");
		piaDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_dispose");
		bytePayloadRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_request");
		piaRequestResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_request");
		piaOnEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_onEvent");
		bytePayloadRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_import");
		piaImportResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_import");
		booleanEnabledRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_exportResult");
		piaExportResultResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_exportResult");
		// The map group. MapEvent and MapMode come first, and map_onEvent is the only call without
		// a reply.
		booleanFiveRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.MapEvent");
		booleanThreeRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.MapMode");
		mapCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.map_create");
		intResponseTypeE = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_create");
		intRequestTypeG = typeMap.get("de.torvatec.idrive.BMWRemoting.map_dispose");
		mapDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_dispose");
		mapHighlight = typeMap.get("de.torvatec.idrive.BMWRemoting.map_highlight");
		mapHighlightResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_highlight");
		mapShowOverlay = typeMap.get("de.torvatec.idrive.BMWRemoting.map_showOverlay");
		mapShowOverlayResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_showOverlay");
		mapHideOverlay = typeMap.get("de.torvatec.idrive.BMWRemoting.map_hideOverlay");
		mapHideOverlayResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_hideOverlay");
		mapRemove = typeMap.get("de.torvatec.idrive.BMWRemoting.map_remove");
		mapRemoveResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_remove");
		mapModeRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.map_setMode");
		mapSetModeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_setMode");
		countRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.map_initializeImport");
		intResponseTypeF = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_initializeImport");
		mapEventRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.map_onEvent");
		bytePayloadRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.map_importData");
		mapImportDataResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_importData");
		intRequestTypeH = typeMap.get("de.torvatec.idrive.BMWRemoting.map_abortImport");
		mapAbortImportResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_abortImport");
		intRequestTypeI = typeMap.get("de.torvatec.idrive.BMWRemoting.map_finalizeImport");
		mapFinalizeImportResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_finalizeImport");
		// The rm group: create, getSummary and dispose, each with a reply.
		messageIdOnlyRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_create");
		intResponseTypeG = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_create");
		intRequestTypeJ = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_getSummary");
		rmGetSummaryResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_getSummary");
		intRequestTypeK = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_dispose");
		rmDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_dispose");
		// The vds group. vds_diagnosticHandler has no reply, while vds_respond does.
		booleanPairRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType");
		messageIdOnlyRequestTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_create");
		intResponseTypeH = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_create");
		diagnosticsRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_diagnosticHandler");
		diagnosticsRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_respond");
		vdsRespondResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_respond");
		intRequestTypeL = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_dispose");
		vdsDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_dispose");
		// The rcs enum types: LockEvent, RotaryTilt, ButtonState, VolumeState, SkipState,
		// PlaylistCommand and PlaybackState, stored under flag-style names.
		booleanPairRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.LockEvent");
		booleanNineRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.RotaryTilt");
		buttonFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.ButtonState");
		lightFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.VolumeState");
		displayFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.SkipState");
		audioFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.PlaylistCommand");
		navFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.PlaybackState");
		// The rcs calls. lockEvent, control, muteEvent, entListEvent, entSourceEvent,
		// entPlaylistEvent, playbackEvent and headphoneEvent have no _result_ type and stay
		// one-way.
		pingType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_create");
		rcsCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_create");
		idIntType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_lock");
		rcsLockResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_lock");
		lockRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_lockEvent");
		rcsRotary = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_rotary");
		rcsRotaryResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_rotary");
		buttonStateType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_button");
		rcsButtonResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_button");
		rcsVolume = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_volume");
		rcsVolumeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_volume");
		modeRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_control");
		presetIntType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_coords");
		rcsCoordsResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_coords");
		rcsSkip = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_skip");
		rcsSkipResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_skip");
		boolRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_mute");
		rcsMuteResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_mute");
		boolRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_muteEvent");
		mediaInfoType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_entListEvent");
		mediaInfoTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_entSourceControl");
		rcsEntSourceControlResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_entSourceControl");
		rcsEntSourceEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_entSourceEvent");
		playlistSetType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_entPlaylistEvent");
		playlistCommandType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_playlistControl");
		rcsPlaylistControlResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_playlistControl");
		playbackRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_playbackControl");
		rcsPlaybackControlResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_playbackControl");
		playbackRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_playbackEvent");
		boolRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_headphoneControl");
		rcsHeadphoneControlResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_headphoneControl");
		boolRequestTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_headphoneEvent");
		idOnlyType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_dispose");
		rcsDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_dispose");
		// The vrs group. vrs_onEvent is the one message without a reply.
		vrsEventEnum = typeMap.get("de.torvatec.idrive.BMWRemoting.VRSEvent");
		messageIdOnlyType = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_create");
		intResultType = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_create");
		idOnlyTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_dispose");
		voidResultTypeM = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_dispose");
		vrsEventType = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_onEvent");
		vrsExportResult = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_exportResult");
		voidOnlyResultType = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_exportResult");
	}

     // Creates the message fields and sets the result field on each result type
     private static void initFields() {
	  // Each Field is built from its wire name, and the binding derives the Field's id from that
	  // string. Two Fields built from the same string are therefore equal keys, and a changed
	  // string is a different key.
	  major = new Field("major");
	  minor = new Field("minor");
	  revision = new Field("revision");
	  errorId = new Field("errorId");
	  errorMsg = new Field("errorMsg");
	  component = new Field("component");
	  data = new Field("data");
	  version = new Field("version");
	  // labelText is sent as "token". It is the string that rhmi_create, cds_create, av_create,
	  // log_create, pia_create and the sas_permission and sas_logout requests carry first.
	  labelText = new Field("token");
	  key = new Field("key");
	  // countValue, description and extraText are sent as "id", "name" and "vendor", the three
	  // strings of RHMIMetaData.
	  countValue = new Field("id");
	  description = new Field("name");
	  extraText = new Field("vendor");
	  count = new Field("size");
	  hash = new Field("hash");
	  // offsetValue is sent as "state". It is an int in rhmi_setState and holds a
	  // VoiceSessionStateType or a PlaybackState elsewhere.
	  offsetValue = new Field("state");
	  componentId = new Field("componentId");
	  priorityValue = new Field("propertyId");
	  attributesMap = new Field("values");
	  colorValue = new Field("modelId");
	  payloadValue = new Field("value");
	  actionId = new Field("actionId");
	  ident = new Field("ident");
	  args = new Field("args");
	  columnValue = new Field("confirmId");
	  // enabled is sent as "success", so rhmi_ackActionEvent and the two exportResult calls share
	  // one key for their boolean.
	  enabled = new Field("success");
	  eventId = new Field("eventId");
	  resourceId = new Field("resourceId");
	  // The single AMEvent constant. Through its alias eventFlag it is the only field on the
	  // AMEvent type.
	  activeFlag = new Field("AM_APP_START");
	  deviceId = new Field("deviceId");
	  bluetoothAddress = new Field("bluetoothAddress");
	  appId = new Field("appId");
	  event = new Field("event");
	  propertyName = new Field("propertyName");
	  descriptionText = new Field("propertyValue");
	  propertyBinaryValue = new Field("propertyBinaryValue");
	  intervalLimit = new Field("intervalLimit");
	  // The first two AVConnectionType constants. The third, AV_CONNECTION_TYPE_FINGERPRINT, is
	  // created further down.
	  avConnectionTypeEntertainment = new Field("AV_CONNECTION_TYPE_ENTERTAINMENT");
	  avConnectionTypeInterrupt = new Field("AV_CONNECTION_TYPE_INTERRUPT");
	  // The twelve resource type constants start here, from DESCRIPTION through ASSETDB,
	  // interleaved with the floatData entry.
	  description2 = new Field("DESCRIPTION");
	  hasAudioFlag = new Field("TEXTDB");
	  hasVideoFlag = new Field("IMAGEDB");
	  hasNavigationFlag = new Field("TEXTID");
	  hasPhoneFlag = new Field("IMAGEID");
	  hasMapFlag = new Field("PREINSTTEXTID");
	  hasRadioFlag = new Field("PREINSTIMAGEID");
	  hasTunerFlag = new Field("IMAGEDATA");
	  hasAmFlag = new Field("IBADB");
	  floatData = new Field("FLOATDATA");
	  hasDabFlag = new Field("WIDGETDB");
	  assetDb = new Field("ASSETDB");
	  // diagnostics is sent as "type". Every resource, persistent resource and VDS message uses
	  // this one key for its kind.
	  diagnostics = new Field("type");
	  virtualTableEnable = new Field("virtualTableEnable");
	  fromRow = new Field("fromRow");
	  // The data table paging keys: numRows, totalRows, numColumns and totalColumns, with fromRow
	  // and fromColumn.
	  heightValue = new Field("numRows");
	  totalRows = new Field("totalRows");
	  fromColumn = new Field("fromColumn");
	  depthValue = new Field("numColumns");
	  layerValue = new Field("totalColumns");
	  // The three RHMIVersion constants.
	  readOnlyFlag = new Field("RHMI_VERSION_ID5");
	  editableFlag = new Field("RHMI_VERSION_ID6_LIGHT");
	  focusableFlag = new Field("RHMI_VERSION_ID6");
	  rhmiVersion = new Field("rhmiVersion");
	  metaData = new Field("metaData");
	  // clientIdField is sent as "handle", the id most requests use for the object they act on.
	  clientIdField = new Field("handle");
	  mode = new Field("mode");
	  // index is sent as "parameter", the second int of diag_echo.
	  index = new Field("parameter");
	  // The seven PIAEvent constants.
	  piaReady = new Field("PIA_READY");
	  piaImportRequest = new Field("PIA_IMPORT_REQUEST");
	  piaImportDone = new Field("PIA_IMPORT_DONE");
	  piaImportFailed = new Field("PIA_IMPORT_FAILED");
	  piaRequestResult2 = new Field("PIA_REQUEST_RESULT");
	  piaExport = new Field("PIA_EXPORT");
	  piaStopped = new Field("PIA_STOPPED");
	  // The MAP names are given to Fields called isMuted to isRoaming: five MapEvent constants,
	  // then three MapMode constants.
	  isMuted = new Field("MAP_READY");
	  isPaused = new Field("MAP_IMPORT_READY");
	  isLooping = new Field("MAP_IMPORT_ABORT");
	  isShuffled = new Field("MAP_IMPORT_DONE");
	  isRepeating = new Field("MAP_DELETE_DONE");
	  isConnected = new Field("MAP_MODE_ALL_LOCATIONS_WITH_CCP");
	  isSecure = new Field("MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP");
	  isRoaming = new Field("MAP_MODE_HIGHLIGHTED_LOCATION");
	  filename = new Field("filename");
	  overlayId = new Field("overlayId");
	  location = new Field("location");
	  // channel is sent as "transferId" and priority as "seq", the keys of the map import messages
	  // and of the vrs messages.
	  channel = new Field("transferId");
	  priority = new Field("seq");
	  reason = new Field("reason");
	  // The two VDSDiagnosticsType constants.
	  isLocked = new Field("JOB");
	  dtc = new Field("DTC");
	  // The two LockEvent constants, LOCK_ACQUIRED and LOCK_LOST, stored in hasAudio and hasVideo.
	  hasAudio = new Field("LOCK_ACQUIRED");
	  hasVideo = new Field("LOCK_LOST");
	  // The nine RotaryTilt constants, from the center position to west long.
	  hasNavigation = new Field("TILT_CENTER");
	  hasTraffic = new Field("TILT_N_S");
	  hasWeather = new Field("TILT_N_L");
	  hasFuel = new Field("TILT_E_S");
	  hasParking = new Field("TILT_E_L");
	  hasSpeedCam = new Field("TILT_S_S");
	  hasRoute = new Field("TILT_S_L");
	  hasSafety = new Field("TILT_W_S");
	  hasPoi = new Field("TILT_W_L");
	  // The five ButtonState constants.
	  btStateNone = new Field("BT_STATE_NONE");
	  btStateShort = new Field("BT_STATE_SHORT");
	  btStateLong = new Field("BT_STATE_LONG");
	  btStateAbort = new Field("BT_STATE_ABORT");
	  btStateProximity = new Field("BT_STATE_PROXIMITY");
	  // The three VolumeState constants.
	  lightFlagA = new Field("VOL_NONE");
	  lightFlagB = new Field("VOL_DOWN");
	  lightFlagC = new Field("VOL_UP");
	  // The five SkipState constants.
	  displayFlagA = new Field("SKIP_NONE");
	  displayFlagB = new Field("SKIP_DOWN");
	  displayFlagC = new Field("SKIP_DOWN_LONG");
	  displayFlagD = new Field("SKIP_UP");
	  displayFlagE = new Field("SKIP_UP_LONG");
	  // The three PlaylistCommand constants.
	  audioFlagA = new Field("PLAYLIST_NONE");
	  audioFlagB = new Field("PLAYLIST_UPDATE");
	  audioFlagC = new Field("PLAYLIST_SELECT");
	  // The rotary keys pos, accelOn, overflow, tilt and push.
	  pos = new Field("pos");
	  accelOn = new Field("accelOn");
	  overflow = new Field("overflow");
	  rotaryTiltField = new Field("tilt");
	  push = new Field("push");
	  // The seven button keys b1 to b7 of rcs_button.
	  button1 = new Field("b1");
	  button2 = new Field("b2");
	  button3 = new Field("b3");
	  button4 = new Field("b4");
	  button5 = new Field("b5");
	  button6 = new Field("b6");
	  buttonStateFieldG = new Field("b7");
	  // vol carries the VolumeState, and reset is the second boolean of rcs_control.
	  volumeStateField = new Field("vol");
	  modeFlagField = new Field("reset");
	  // The seven coordinate keys of rcs_coords.
	  presetFieldA = new Field("eventId1");
	  presetFieldB = new Field("x1");
	  presetFieldC = new Field("y1");
	  presetFieldD = new Field("eventId2");
	  presetFieldE = new Field("x2");
	  presetFieldF = new Field("y2");
	  presetFieldG = new Field("time");
	  // skip carries the SkipState, and mute is the boolean shared by rcs_mute and rcs_muteEvent.
	  skipStateField = new Field("skip");
	  skipFlagField = new Field("mute");
	  // The entertainment source keys entId, entName, playable and upnp.
	  trackIndexField = new Field("entId");
	  mediaTitleField = new Field("entName");
	  mediaFlagA = new Field("playable");
	  mediaFlagB = new Field("upnp");
	  // The playlist keys index, count, titles and cmd.
	  playlistIndexField = new Field("index");
	  playlistCountField = new Field("count");
	  playlistNameField = new Field("titles");
	  playlistCommandField = new Field("cmd");
	  playbackFlagField = new Field("headphoneEnabled");
	  // The three AVPlayerState constants, the fingerprint connection type and the five
	  // AVButtonEvent constants.
	  avPlayerStatePlay = new Field("AV_PLAYERSTATE_PLAY");
	  avPlayerStatePause = new Field("AV_PLAYERSTATE_PAUSE");
	  avPlayerStateStop = new Field("AV_PLAYERSTATE_STOP");
	  avConnectionTypeFingerprint = new Field("AV_CONNECTION_TYPE_FINGERPRINT");
	  avEventSkipDown = new Field("AV_EVENT_SKIP_DOWN");
	  avEventSkipUp = new Field("AV_EVENT_SKIP_UP");
	  avEventSkipLongUp = new Field("AV_EVENT_SKIP_LONG_UP");
	  avEventSkipLongDown = new Field("AV_EVENT_SKIP_LONG_DOWN");
	  avEventSkipLongStop = new Field("AV_EVENT_SKIP_LONG_STOP");
	  // instanceID is sent with a capital D.
	  instanceId = new Field("instanceID");
	  connectionType = new Field("connectionType");
	  playerState = new Field("playerState");
	  // The two VoicePriorityType constants and the three VoiceSessionStateType constants.
	  isStereo = new Field("VOICE_SESSION_PRIORITY_LOW");
	  isMono = new Field("VOICE_SESSION_PRIORITY_HIGH");
	  isHeadUnit = new Field("VOICE_SESSION_STATE_ESTABLISHED");
	  isRearUnit = new Field("VOICE_SESSION_STATE_TERMINATED");
	  isPresent = new Field("VOICE_SESSION_STATE_REJECTED");
	  // priority2 is sent as "priority", while the Field called priority is sent as "seq".
	  priority2 = new Field("priority");
	  filterType = new Field("filterType");
	  // The five LogLevel constants; isRinging is WARN.
	  all = new Field("ALL");
	  error = new Field("ERROR");
	  isRinging = new Field("WARN");
	  info = new Field("INFO");
	  debug = new Field("DEBUG");
	  level = new Field("level");
	  logMessage = new Field("message");
	  // The three PlaybackState constants.
	  navFlagA = new Field("PB_STATE_STOP");
	  navFlagB = new Field("PB_STATE_PAUSE");
	  navFlagC = new Field("PB_STATE_PLAY");
	  // The four VRSEvent constants. They are the last keys made before the response field
	  // settings.
	  flagFieldA = new Field("VRS_SESSION_ESTABLISH");
	  flagFieldB = new Field("VRS_EXPORT");
	  flagFieldC = new Field("VRS_EXPORT_DONE");
	  flagFieldD = new Field("VRS_EXPORT_ABORT");
	  // From here on, each result type gets _mf_result, the result field inherited from
	  // DefaultValueFactory, as its response field. Without this, a reply of that type has no
	  // field marked as holding the return value. Every line dereferences its type, so a type that
	  // is still null at this point throws NullPointerException and stops the rest of initFields.
	  // Several types set here (infoGetSystemInfoResult, the sas types and byteOnlyReplyMessage)
	  // are not declared in this class body. They must be reachable under these names and already
	  // be assigned.
	  infoGetSystemInfoResult.setResponseField(_mf_result);
	  sasCrlResult.setResponseField(_mf_result);
	  byteOnlyReplyMessage.setResponseField(_mf_result);
	  sasLoginResult.setResponseField(_mf_result);
	  sasPermissionResult.setResponseField(_mf_result);
	  sasLogoutResult.setResponseField(_mf_result);
	  // rhmiCreateResult is assigned only in initTypeAliases, to the _result_rhmi_create type. The
	  // static block runs that step before this method, so the reference is already set here.
	  rhmiCreateResult.setResponseField(_mf_result);
	  intReplyMessage.setResponseField(_mf_result);
	  intCheckReplyMessage.setResponseField(_mf_result);
	  mapCheckReplyMessage.setResponseField(_mf_result);
	  booleanReplyMessage.setResponseField(_mf_result);
	  rhmiSetResourceResult.setResponseField(_mf_result);
	  rhmiInitializeResult.setResponseField(_mf_result);
	  rhmiSetStateResult.setResponseField(_mf_result);
	  intCheckCopyMessage.setResponseField(_mf_result);
	  rhmiSetPropertyResult.setResponseField(_mf_result);
	  rhmiSetDataResult.setResponseField(_mf_result);
	  rhmiAddActionEventHandlerResult.setResponseField(_mf_result);
	  rhmiRemoveActionEventHandlerResult.setResponseField(_mf_result);
	  rhmiAckActionEventResult.setResponseField(_mf_result);
	  amAddAppEventHandlerResult.setResponseField(_mf_result);
	  amRemoveAppEventHandlerResult.setResponseField(_mf_result);
	  amDisposeResult.setResponseField(_mf_result);
	  cdsCreateResult.setResponseField(_mf_result);
	  cdsGetVersionResult.setResponseField(_mf_result);
	  cdsGetPropertyAsyncResult.setResponseField(_mf_result);
	  cdsSetPropertyAsyncResult.setResponseField(_mf_result);
	  cdsSetPropertyBinaryAsyncResult.setResponseField(_mf_result);
	  cdsAddPropertyChangedEventHandlerResult.setResponseField(_mf_result);
	  cdsRemovePropertyChangedEventHandlerResult.setResponseField(_mf_result);
	  cdsDisposeResult.setResponseField(_mf_result);
	  rhmiAddHmiEventHandlerResult.setResponseField(_mf_result);
	  rhmiRemoveHmiEventHandlerResult.setResponseField(_mf_result);
	  rhmiTriggerEventResult.setResponseField(_mf_result);
	  rhmiDisposeResult.setResponseField(_mf_result);
	  persistSetResourceResult.setResponseField(_mf_result);
	  mapReplyAltMessage.setResponseField(_mf_result);
	  amCreateResult.setResponseField(_mf_result);
	  amRegisterAppResult.setResponseField(_mf_result);
	  amShowLoadingHintResult.setResponseField(_mf_result);
	  amShowLoadedSuccessHintResult.setResponseField(_mf_result);
	  amShowLoadingFailHintResult.setResponseField(_mf_result);
	  voiceStopSessionResult.setResponseField(_mf_result);
	  // intResponseTypeC is _result_log_create. Likewise, D is _result_pia_create, B is
	  // _result_voice_create, G is _result_rm_create, H is _result_vds_create, E is
	  // _result_map_create and F is _result_map_initializeImport.
	  intResponseTypeC.setResponseField(_mf_result);
	  logLogResult.setResponseField(_mf_result);
	  logDisposeResult.setResponseField(_mf_result);
	  diagEchoResult.setResponseField(_mf_result);
	  diagPerfStartResult.setResponseField(_mf_result);
	  diagPerfTwowayResult.setResponseField(_mf_result);
	  diagPerfEndResult.setResponseField(_mf_result);
	  intResponseTypeD.setResponseField(_mf_result);
	  piaDisposeResult.setResponseField(_mf_result);
	  piaRequestResult.setResponseField(_mf_result);
	  avCreateResult.setResponseField(_mf_result);
	  avRequestConnectionResult.setResponseField(_mf_result);
	  avPlayerStateChangedResult.setResponseField(_mf_result);
	  avCloseConnectionResult.setResponseField(_mf_result);
	  avDisposeResult.setResponseField(_mf_result);
	  intResponseTypeB.setResponseField(_mf_result);
	  voiceDisposeResult.setResponseField(_mf_result);
	  voiceRequestSessionResult.setResponseField(_mf_result);
	  // indexNameCopyMessage is the ServiceException struct type, so this line also gives a struct
	  // type _mf_result as its response field.
	  indexNameCopyMessage.setResponseField(_mf_result);
	  mapFinalizeImportResult.setResponseField(_mf_result);
	  intResponseTypeG.setResponseField(_mf_result);
	  rmGetSummaryResult.setResponseField(_mf_result);
	  rmDisposeResult.setResponseField(_mf_result);
	  intResponseTypeH.setResponseField(_mf_result);
	  vdsRespondResult.setResponseField(_mf_result);
	  vdsDisposeResult.setResponseField(_mf_result);
	  rcsCreateResult.setResponseField(_mf_result);
	  piaImportResult.setResponseField(_mf_result);
	  piaExportResultResult.setResponseField(_mf_result);
	  intResponseTypeE.setResponseField(_mf_result);
	  mapDisposeResult.setResponseField(_mf_result);
	  mapHighlightResult.setResponseField(_mf_result);
	  mapShowOverlayResult.setResponseField(_mf_result);
	  mapHideOverlayResult.setResponseField(_mf_result);
	  mapRemoveResult.setResponseField(_mf_result);
	  mapSetModeResult.setResponseField(_mf_result);
	  intResponseTypeF.setResponseField(_mf_result);
	  mapImportDataResult.setResponseField(_mf_result);
	  mapAbortImportResult.setResponseField(_mf_result);
	  rcsHeadphoneControlResult.setResponseField(_mf_result);
	  rcsDisposeResult.setResponseField(_mf_result);
	  // intResultType, voidResultTypeM and voidOnlyResultType are the replies to vrs_create,
	  // vrs_dispose and vrs_exportResult.
	  intResultType.setResponseField(_mf_result);
	  voidResultTypeM.setResponseField(_mf_result);
	  voidOnlyResultType.setResponseField(_mf_result);
	  rcsLockResult.setResponseField(_mf_result);
	  rcsRotaryResult.setResponseField(_mf_result);
	  rcsButtonResult.setResponseField(_mf_result);
	  rcsVolumeResult.setResponseField(_mf_result);
	  rcsCoordsResult.setResponseField(_mf_result);
	  rcsSkipResult.setResponseField(_mf_result);
	  rcsMuteResult.setResponseField(_mf_result);
    }

	/**
	 * Gives Types second and third names by copying references; no new Type is made. It must run
	 * after initTypes, or the aliases would stay null. Every alias shares its object, so a
	 * validator put through one name is seen through all.
	 */
	private static void initTypeAliases()
	{
		// amEventType becomes the AMEvent type, which the static block binds to the AMEvent class.
		amEventType = amEvent;
		amOnEvent = amOnAppEvent;
		avButtonEventType = avButtonEvent;
		avPlayerStateType = avPlayerState;
		flagsSetType = vrsEventEnum;
		illegalArgumentExceptionType = illegalArgumentException;
		illegalStateExceptionType = illegalStateException;
		// indexTripleResult becomes _result_rhmi_removeHmiEventHandler, and registerValidators
		// fills it under this name.
		indexTripleResult = rhmiRemoveHmiEventHandlerResult;
		// intObjectMessage becomes rhmi_setData; its request validators are put through this name.
		intObjectMessage = rhmiSetData;
		lockEventType = booleanPairRequestTypeC;
		logLevelType = booleanFiveRequestType;
		mapEventType = booleanFiveRequestTypeB;
		mapModeType = booleanThreeRequestType;
		// The mt aliases pair a request with its reply. Here, mtActivate is rhmi_initialize and
		// mtActivateResult the _result_rhmi_initialize type.
		mtActivate = intOnlyMessage;
		mtActivateResult = rhmiInitializeResult;
		mtAddBinary = tokenRequestType;
		mtAddBinaryResult = intResponseTypeB;
		mtAddStatus = piaCreate;
		mtAddStatusResult = intResponseTypeD;
		mtAddStringPair = logCreate;
		mtAddStringPairResult = intResponseTypeC;
		mtAddWidget = countRequestType;
		mtAddWidgetResult = intResponseTypeF;
		mtBoolean = boolRequestTypeB;
		mtBooleanPair = modeRequestType;
		mtButtonEvent = avMultimediaButtonEvent;
		mtChangeConnectionType = avConnectionGranted;
		// mtCheckVersion is sas_login, and its result alias is the string-valued sasLoginResult.
		mtCheckVersion = byteVersionReplyMessage;
		mtCheckVersionResult = sasLoginResult;
		mtClearState = amShowLoadingHint;
		mtClearStateResult = amShowLoadingHintResult;
		mtConnectionTypeEvent = avConnectionDeactivated;
		mtDecodeBytes = byteCopyReplyMessage;
		mtDecodeBytesResult = byteOnlyReplyMessage;
		mtDiagnostics = diagnosticsRequestType;
		mtDisableEvents = intRequestTypeF;
		mtDisableEventsResult = piaDisposeResult;
		mtDisposeHandle = idOnlyTypeB;
		mtDisposeHandleResult = voidResultTypeM;
		mtEnableEvents = intRequestTypeE;
		mtEnableEventsResult = logDisposeResult;
		mtGetAppValue = sasPermission;
		mtGetAppValueResult = sasPermissionResult;
		mtGetCount = mapCreate;
		mtGetCountResult = intResponseTypeE;
		mtGetHandle = messageIdOnlyRequestTypeC;
		mtGetHandleMetaData = intStatusMessage;
		mtGetHandleMetaDataResult = mapCheckReplyMessage;
		mtGetHandleResult = intResponseTypeG;
		mtGetId = messageIdOnlyRequestTypeD;
		mtGetIdResult = intResponseTypeH;
		mtGetIndex = messageIdOnlyType;
		mtGetIndexResult = intResultType;
		// mtGetMetaData is info_getSystemInfo, whose reply carries a Map.
		mtGetMetaData = infoGetSystemInfo;
		mtGetMetaDataResult = infoGetSystemInfoResult;
		mtGetMode = pingType;
		mtGetModeResult = rcsCreateResult;
		mtGetName = intRequestTypeJ;
		mtGetNameResult = rmGetSummaryResult;
		mtGetSession = diagPerfEnd;
		mtGetSessionResult = diagPerfEndResult;
		mtGetState = intOnlyCopyMessage;
		mtGetStateResult = intCheckCopyMessage;
		mtGetStatus = cdsCreate;
		mtGetStatusResult = cdsCreateResult;
		mtGetVersion = cdsGetVersion;
		mtGetVersionResult = cdsGetVersionResult;
		mtIntegerEvent = rcsEntSourceEvent;
		mtInvokeCallback = diagEcho;
		mtInvokeCallbackResult = diagEchoResult;
		mtLockEvent = lockRequestType;
		mtLogMessage = logLevelRequestType;
		mtLogMessageResult = logLogResult;
		mtMapEvent = mapEventRequestType;
		mtMixedFiveArgEvent = mediaInfoType;
		mtNotifyEvent = intRequestTypeD;
		mtNotifyEventResult = voiceStopSessionResult;
		mtPIAEvent = piaOnEvent;
		mtPauseAudio = intRequestTypeK;
		mtPauseAudioResult = rmDisposeResult;
		mtPlaybackState = playbackRequestTypeB;
		mtPollEvent = avDispose;
		mtPollEventResult = avDisposeResult;
		mtReadPersistentResources = persistCheckPersistentResources;
		mtReadPersistentResourcesResult = mapReplyAltMessage;
		// mtRegisterApp is rhmi_create and mtRegisterAppVersion is rhmi_create_version. Their
		// results are the int replies intCheckReplyMessage and intReplyMessage.
		mtRegisterApp = rhmiCreate;
		mtRegisterAppResult = intCheckReplyMessage;
		mtRegisterAppVersion = rhmiCreateVersion;
		mtRegisterAppVersionResult = intReplyMessage;
		mtReleaseAudio = intRequestTypeG;
		mtReleaseAudioResult = mapDisposeResult;
		mtReleaseConnection = avCloseConnection;
		mtReleaseConnectionResult = avCloseConnectionResult;
		mtReleaseHandle = amShowLoadedSuccessHint;
		mtReleaseHandleResult = amShowLoadedSuccessHintResult;
		mtReleaseId = amShowLoadingFailHint;
		mtReleaseIdResult = amShowLoadingFailHintResult;
		mtRemoveApp = sasLogout;
		mtRemoveAppResult = sasLogoutResult;
		mtRequestConnection = avRequestConnection;
		mtRequestConnectionResult = avRequestConnectionResult;
		mtResetEvent = intRequestTypeC;
		mtResetEventResult = voiceDisposeResult;
		mtResumeAudio = intRequestTypeL;
		mtResumeAudioResult = vdsDisposeResult;
		mtSendBytes = byteReplyMessage;
		mtSendBytesResult = sasCrlResult;
		mtSendDiagnostics = diagnosticsRequestTypeB;
		mtSendDiagnosticsResult = vdsRespondResult;
		mtSendObject = diagPerfTwoway;
		mtSendObjectResult = diagPerfTwowayResult;
		mtSendPlaylistCommand = playlistCommandType;
		mtSendPlaylistCommandResult = rcsPlaylistControlResult;
		mtSetActive = boolRequestTypeC;
		mtSetActiveResult = rcsHeadphoneControlResult;
		mtSetAppProperty = avCreate;
		mtSetAppPropertyResult = avCreateResult;
		mtSetButtonStates = buttonStateType;
		mtSetButtonStatesResult = rcsButtonResult;
		mtSetBytes = bytePayloadRequestType;
		mtSetBytesResult = piaRequestResult;
		mtSetColors = presetIntType;
		mtSetColorsResult = rcsCoordsResult;
		mtSetConnectionAndPlayerState = avRequestPlayerState;
		mtSetConnectionType = avConnectionDenied;
		mtSetDescription = mapRemove;
		mtSetDescriptionResult = mapRemoveResult;
		mtSetEnabled = vrsExportResult;
		mtSetEnabledFlag = boolRequestType;
		mtSetEnabledFlagResult = rcsMuteResult;
		mtSetEnabledResult = voidOnlyResultType;
		mtSetFlag = booleanEnabledRequestType;
		mtSetFlagResult = piaExportResultResult;
		mtSetIndex = cdsDispose;
		mtSetIndexResult = cdsDisposeResult;
		mtSetIntData = bytePayloadRequestTypeC;
		mtSetIntDataResult = mapImportDataResult;
		mtSetIntMap = intMapMessage;
		mtSetIntMapResult = rhmiSetPropertyResult;
		mtSetIntMapValue = intMapPairMessage;
		mtSetIntMapValueResult = rhmiTriggerEventResult;
		mtSetIntObjectResult = rhmiSetDataResult;
		mtSetIntString = intStringMessage;
		mtSetIntStringResult = rhmiAddActionEventHandlerResult;
		mtSetIntText = intStringPairMessage;
		mtSetIntTextResult = rhmiAddHmiEventHandlerResult;
		mtSetIntegerFlag = intBooleanMessage;
		mtSetIntegerFlagResult = rhmiAckActionEventResult;
		mtSetLabel = amRemoveAppEventHandler;
		mtSetLabelResult = amRemoveAppEventHandlerResult;
		mtSetListState = mediaInfoTypeB;
		mtSetListStateResult = rcsEntSourceControlResult;
		mtSetMapMode = mapModeRequestType;
		mtSetMapModeResult = mapSetModeResult;
		mtSetMode = amDispose;
		mtSetModeResult = amDisposeResult;
		mtSetObject = diagPerfStart;
		mtSetObjectResult = diagPerfStartResult;
		mtSetPlaybackState = playbackRequestType;
		mtSetPlaybackStateResult = rcsPlaybackControlResult;
		mtSetPlayerState = avPlayerStateChanged;
		mtSetPlayerStateResult = avPlayerStateChangedResult;
		mtSetResource = intResourceByteMessage;
		mtSetResourceResult = rhmiSetResourceResult;
		mtSetRotaryState = rcsRotary;
		mtSetRotaryStateResult = rcsRotaryResult;
		mtSetShortText = mapHighlight;
		mtSetShortTextResult = mapHighlightResult;
		mtSetShortValue = mapShowOverlay;
		mtSetShortValueResult = mapShowOverlayResult;
		mtSetSkipState = rcsSkip;
		mtSetSkipStateResult = rcsSkipResult;
		mtSetSource = intPairMessage;
		mtSetSourceResult = rhmiSetStateResult;
		mtSetStringData = cdsSetPropertyBinaryAsync;
		mtSetStringDataResult = cdsSetPropertyBinaryAsyncResult;
		mtSetStringInt = cdsAddPropertyChangedEventHandler;
		mtSetStringIntResult = cdsAddPropertyChangedEventHandlerResult;
		mtSetStringMap = amRegisterApp;
		mtSetStringMapResult = amRegisterAppResult;
		mtSetStringText = cdsSetPropertyAsync;
		mtSetStringTextResult = cdsSetPropertyAsyncResult;
		mtSetStringValue = cdsGetPropertyAsync;
		mtSetStringValueResult = cdsGetPropertyAsyncResult;
		mtSetTarget = intRequestTypeI;
		mtSetTargetBytes = bytePayloadRequestTypeB;
		mtSetTargetBytesResult = piaImportResult;
		mtSetTargetName = amAddAppEventHandler;
		mtSetTargetNameResult = amAddAppEventHandlerResult;
		mtSetTargetResult = mapFinalizeImportResult;
		mtSetTargetShort = mapHideOverlay;
		mtSetTargetShortResult = mapHideOverlayResult;
		mtSetTargetString = intStringCopyMessage;
		mtSetTargetStringResult = rhmiRemoveActionEventHandlerResult;
		mtSetTargetText = intStringPairAltMessage;
		mtSetTargetTextResult = rhmiRemoveHmiEventHandlerResult;
		mtSetTargetValue = cdsRemovePropertyChangedEventHandler;
		mtSetTargetValueResult = cdsRemovePropertyChangedEventHandlerResult;
		mtSetVoicePriority = priorityMapRequestType;
		mtSetVoicePriorityResult = voiceRequestSessionResult;
		mtSetVolumeState = rcsVolume;
		mtSetVolumeStateResult = rcsVolumeResult;
		mtStartAudio = idIntType;
		mtStartAudioResult = rcsLockResult;
		mtStopAudio = idOnlyType;
		mtStopAudioResult = rcsDisposeResult;
		mtStopSession = intOnlyAltMessage;
		mtStopSessionResult = rhmiDisposeResult;
		mtStoreAppData = amCreate;
		mtStoreAppDataResult = amCreateResult;
		mtStringAMEvent = amOnAppEvent;
		mtStringArray = playlistSetType;
		mtStringIntMapEvent = intStringMapPairMessage;
		mtStringMapEvent = intStringMapMessage;
		mtStringsAndBinary = cdsOnPropertyChangedBinaryEvent;
		mtThreeStrings = cdsOnPropertyChangedEvent;
		mtUploadResource = intResourceMessage;
		mtUploadResourceResult = booleanReplyMessage;
		mtVRSEvent = vrsEventType;
		mtVoiceSessionState = sessionStateRequestType;
		mtWritePersistentResource = persistSetResource;
		mtWritePersistentResourceResult = persistSetResourceResult;
		// persistentResourceType becomes the PersistentResourceType type held in
		// booleanPairMessage.
		persistentResourceType = booleanPairMessage;
		piaEventType = booleanSevenRequestType;
		playbackStateType = navFlagsType;
		// remoteType075 and securityExceptionType both become indexNameMessage, so two names reach
		// one exception type.
		remoteType075 = indexNameMessage;
		rhmiDataTableType = objectIntsMessage;
		rhmiMetaDataType = rhmiMetaData;
		rhmiResourceDataType = resourceByteMessage;
		rhmiResourceIdentifierType = resourceIntMessage;
		rhmiResourceType = booleanSetMessage;
		rhmiVersionType = booleanTripleMessage;
		rotaryTiltType = booleanNineRequestType;
		securityExceptionType = indexNameMessage;
		serviceExceptionType = indexNameCopyMessage;
		// skipStateType and volumeStateType alias the SkipState and VolumeState types that
		// initTypes stored as displayFlagsType and lightFlagsType.
		skipStateType = displayFlagsType;
		typeIllegalArgumentException = illegalArgumentException;
		typeIllegalStateException = illegalStateException;
		// typePlaybackState and playbackStateType both become navFlagsType, the PlaybackState
		// type.
		typePlaybackState = navFlagsType;
		typeRhmiMetaData = rhmiMetaData;
		typeRhmiResourceData = resourceByteMessage;
		typeRhmiResourceIdentifier = resourceIntMessage;
		typeRhmiResourceType = booleanSetMessage;
		typeVrsEvent = vrsEventEnum;
		vdsDiagnosticsType = booleanPairRequestTypeB;
		verGetVersion = messageIdReplyMessage;
		// versionInfoType and versionStruct both become indexTripleMessage, the VersionInfo
		// struct.
		versionInfoType = indexTripleMessage;
		versionStruct = indexTripleMessage;
		voicePriorityType = booleanPairRequestType;
		voiceSessionStateType = booleanTripleRequestType;
		volumeStateType = lightFlagsType;
		// rhmiCreateResult becomes intCheckReplyMessage, _result_rhmi_create. initFields reads it
		// right after this method.
		rhmiCreateResult = intCheckReplyMessage;
	}

	/**
	 * Copies Field references into the alias names that registerValidators, helpers and other code
	 * use. It must follow initFields, since a Field not yet built would be copied as null, and
	 * precede registerValidators.
	 */
	private static void initFieldAliases()
	{
		// _mf_appId and _mf_query both become labelText, whose wire name is "token".
		_mf_appId = labelText;
		_mf_bytes = propertyBinaryValue;
		_mf_content = bluetoothAddress;
		_mf_data = data;
		_mf_detail = descriptionText;
		// _mf_diagnosticsType, _mf_resourceType, diagnosticsTypeField and fieldType are all one
		// Field, with wire name "type".
		_mf_diagnosticsType = diagnostics;
		_mf_enabled = enabled;
		_mf_filename = filename;
		_mf_handle = clientIdField;
		_mf_identifier = propertyName;
		_mf_index = componentId;
		_mf_itemId = channel;
		// _mf_key is appId, not key, so it keys the "appId" value.
		_mf_key = appId;
		_mf_kind = overlayId;
		_mf_location = location;
		_mf_mapMode = mode;
		_mf_metaData = metaData;
		// _mf_name is deviceId, whose wire name is "deviceId".
		_mf_name = deviceId;
		_mf_number = intervalLimit;
		_mf_offset = priority;
		_mf_properties = attributesMap;
		_mf_query = labelText;
		_mf_resourceId = resourceId;
		_mf_resourceType = diagnostics;
		_mf_text = ident;
		_mf_type = eventId;
		_mf_value = count;
		_mf_values = args;
		_mf_version = rhmiVersion;
		activeField = playbackFlagField;
		albumArtMimeTypeField = mediaTitleField;
		amEventSource = appId;
		appIdField = appId;
		auxiliaryFlagField = accelOn;
		binaryField = propertyBinaryValue;
		// binaryValue and binaryField are propertyBinaryValue, the byte array key of the binary
		// cds messages.
		binaryValue = propertyBinaryValue;
		buttonFlagA = btStateNone;
		buttonFlagB = btStateShort;
		buttonFlagC = btStateLong;
		buttonFlagD = btStateAbort;
		buttonFlagE = btStateProximity;
		confirmId = columnValue;
		dataField = data;
		diagnosticsTypeField = diagnostics;
		enabledFlagField = skipFlagField;
		eventField = event;
		// eventFlag is activeFlag (AM_APP_START), the key amEvent validates as a boolean.
		eventFlag = activeFlag;
		fieldAssetDb = assetDb;
		fieldData = data;
		fieldDescription = description2;
		fieldErrorId = errorId;
		fieldErrorMsg = errorMsg;
		fieldFloatData = floatData;
		fieldIbaDb = hasAmFlag;
		fieldId = countValue;
		fieldImageData = hasTunerFlag;
		fieldImageDb = hasVideoFlag;
		fieldImageId = hasPhoneFlag;
		fieldName = description;
		fieldPbStatePause = navFlagB;
		fieldPbStatePlay = navFlagC;
		fieldPbStateStop = navFlagA;
		fieldPreinstImageId = hasRadioFlag;
		fieldPreinstTextId = hasMapFlag;
		fieldTextDb = hasAudioFlag;
		fieldTextId = hasNavigationFlag;
		fieldType = diagnostics;
		fieldVendor = extraText;
		fieldVersion = version;
		fieldVrsExport = flagFieldB;
		fieldVrsExportAbort = flagFieldD;
		fieldVrsExportDone = flagFieldC;
		fieldVrsSessionEstablish = flagFieldA;
		fieldWidgetDb = hasDabFlag;
		filePayloadField = componentId;
		firstActivationFlagField = mediaFlagA;
		// handle is clientIdField, so validators keyed by either name apply to the same "handle"
		// value.
		handle = clientIdField;
		identValue = ident;
		interval = intervalLimit;
		longValue = args;
		map_case = playbackFlagField;
		map_role = channel;
		modelId = colorValue;
		// name is filename, the string key of the map highlight, overlay, remove and import
		// requests.
		name = filename;
		nameField = propertyName;
		payload = bluetoothAddress;
		// position is priority, so map_importData's position travels as "seq".
		position = priority;
		propertyId = priorityValue;
		propertyValue = descriptionText;
		secondActivationFlagField = mediaFlagB;
		shortValue = overlayId;
		stateId = offsetValue;
		// status is reason, the int of map_abortImport.
		status = reason;
		success = enabled;
		// text is location, the string of map_highlight.
		text = location;
		textValue = descriptionText;
		typeKindField = actionId;
		typeNameField = eventId;
		typeNameFlag = connectionType;
		typeValue = offsetValue;
		// value is payloadValue ("value"), and values is attributesMap ("values").
		value = payloadValue;
		values = attributesMap;
	}

/**
 * Sets, for each message type, the direction it travels, how the receiver runs it and which type
 * carries its reply, and for each reply type its timeout. Direction.SERVER marks a message the
 * client sends to the server and Direction.CLIENT one sent back, so requests are SERVER while
 * replies and events are CLIENT.
 */
private static void configureTypes()
{
			// ver_getVersion is set to Direction.BOTH, and its result is as well, so either peer
			// may ask the other for its version.
			messageIdReplyMessage.setDirection(Direction.BOTH);
			// AsyncMode.NONE makes the receiving thread handle the message itself rather than
			// handing it to a queue or a new thread. Every type configured here uses it.
			messageIdReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			// setResult ties the request to the type that answers it. The closing loop checks
			// exactly this link when deciding whether to pair a request by name.
			messageIdReplyMessage.setResult(verGetVersionResult);
			// The caller waits at most 10000 ms, that is 10 s, for the reply. Every block here and
			// the closing loop use this value, except am_addAppEventHandler.
			verGetVersionResult.setTimeout(10000);
			verGetVersionResult.setDirection(Direction.BOTH);
			
			
			// info_getSystemInfo goes to the server; its reply returns a Map.
			infoGetSystemInfo.setDirection(Direction.SERVER);
			infoGetSystemInfo.setAsyncMode(AsyncMode.NONE);
			
			infoGetSystemInfo.setResult(infoGetSystemInfoResult);
			infoGetSystemInfoResult.setTimeout(10000);
			infoGetSystemInfoResult.setDirection(Direction.CLIENT);
		
			// sas_crl returns nothing on success; its reply carries a void result or an exception.
			byteReplyMessage.setDirection(Direction.SERVER);
			byteReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteReplyMessage.setResult(sasCrlResult);
			sasCrlResult.setTimeout(10000);
			sasCrlResult.setDirection(Direction.CLIENT);
		
			// sas_certificate is answered by byteOnlyReplyMessage, whose result is a byte array.
			byteCopyReplyMessage.setDirection(Direction.SERVER);
			byteCopyReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteCopyReplyMessage.setResult(byteOnlyReplyMessage);
			byteOnlyReplyMessage.setTimeout(10000);
			byteOnlyReplyMessage.setDirection(Direction.CLIENT);
		
			// sas_login is answered by sasLoginResult, whose result is a string.
			byteVersionReplyMessage.setDirection(Direction.SERVER);
			byteVersionReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteVersionReplyMessage.setResult(sasLoginResult);
			sasLoginResult.setTimeout(10000);
			sasLoginResult.setDirection(Direction.CLIENT);
			
			// sas_permission also returns a string, while sas_logout below returns nothing.
			sasPermission.setDirection(Direction.SERVER);
			sasPermission.setAsyncMode(AsyncMode.NONE);
			
			sasPermission.setResult(sasPermissionResult);
			sasPermissionResult.setTimeout(10000);
			sasPermissionResult.setDirection(Direction.CLIENT);
			
			sasLogout.setDirection(Direction.SERVER);
			sasLogout.setAsyncMode(AsyncMode.NONE);
			
			sasLogout.setResult(sasLogoutResult);
			sasLogoutResult.setTimeout(10000);
			sasLogoutResult.setDirection(Direction.CLIENT);
	
			// rhmi_create_version returns an int, as does rhmi_create below.
			rhmiCreateVersion.setDirection(Direction.SERVER);
			rhmiCreateVersion.setAsyncMode(AsyncMode.NONE);
			
			rhmiCreateVersion.setResult(intReplyMessage);
			intReplyMessage.setTimeout(10000);
			intReplyMessage.setDirection(Direction.CLIENT);
		
			rhmiCreate.setDirection(Direction.SERVER);
			rhmiCreate.setAsyncMode(AsyncMode.NONE);
			
			rhmiCreate.setResult(intCheckReplyMessage);
			intCheckReplyMessage.setTimeout(10000);
			intCheckReplyMessage.setDirection(Direction.CLIENT);
		
			//
			intStatusMessage.setDirection(Direction.SERVER);
			// rhmi_getCapabilities returns a Map through mapCheckReplyMessage.
			intStatusMessage.setAsyncMode(AsyncMode.NONE);

			intStatusMessage.setResult(mapCheckReplyMessage);
			mapCheckReplyMessage.setTimeout(10000);
			mapCheckReplyMessage.setDirection(Direction.CLIENT);
			
			//
			intResourceMessage.setDirection(Direction.SERVER);
			// rhmi_checkResource returns a boolean through booleanReplyMessage.
			intResourceMessage.setAsyncMode(AsyncMode.NONE);
			
			intResourceMessage.setResult(booleanReplyMessage);
			booleanReplyMessage.setTimeout(10000);
			booleanReplyMessage.setDirection(Direction.CLIENT);
			
			//
			intResourceByteMessage.setDirection(Direction.SERVER);
			// rhmi_setResource and the rhmi calls after it, up to rhmi_removeActionEventHandler,
			// return nothing, except rhmi_getState.
			intResourceByteMessage.setAsyncMode(AsyncMode.NONE);
			
			intResourceByteMessage.setResult(rhmiSetResourceResult);
			rhmiSetResourceResult.setTimeout(10000);
			rhmiSetResourceResult.setDirection(Direction.CLIENT);
			
			//
			intOnlyMessage.setDirection(Direction.SERVER);
			intOnlyMessage.setAsyncMode(AsyncMode.NONE);
			
			intOnlyMessage.setResult(rhmiInitializeResult);
			rhmiInitializeResult.setTimeout(10000);
			rhmiInitializeResult.setDirection(Direction.CLIENT);
			
			//
			intPairMessage.setDirection(Direction.SERVER);
			intPairMessage.setAsyncMode(AsyncMode.NONE);
			
			intPairMessage.setResult(rhmiSetStateResult);
			rhmiSetStateResult.setTimeout(10000);
			rhmiSetStateResult.setDirection(Direction.CLIENT);
			
			//
			intOnlyCopyMessage.setDirection(Direction.SERVER);
			// rhmi_getState is answered by intCheckCopyMessage with an int.
			intOnlyCopyMessage.setAsyncMode(AsyncMode.NONE);
			
			intOnlyCopyMessage.setResult(intCheckCopyMessage);
			intCheckCopyMessage.setTimeout(10000);
			intCheckCopyMessage.setDirection(Direction.CLIENT);
			
			//
			intMapMessage.setDirection(Direction.SERVER);
			intMapMessage.setAsyncMode(AsyncMode.NONE);
			
			intMapMessage.setResult(rhmiSetPropertyResult);
			rhmiSetPropertyResult.setTimeout(10000);
			rhmiSetPropertyResult.setDirection(Direction.CLIENT);
			
			//
			rhmiSetData.setDirection(Direction.SERVER);
			rhmiSetData.setAsyncMode(AsyncMode.NONE);
			
			rhmiSetData.setResult(rhmiSetDataResult);
			rhmiSetDataResult.setTimeout(10000);
			rhmiSetDataResult.setDirection(Direction.CLIENT);
			
			//
			intStringMessage.setDirection(Direction.SERVER);
			intStringMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringMessage.setResult(rhmiAddActionEventHandlerResult);
			rhmiAddActionEventHandlerResult.setTimeout(10000);
			rhmiAddActionEventHandlerResult.setDirection(Direction.CLIENT);
			
			//
			intStringCopyMessage.setDirection(Direction.SERVER);
			intStringCopyMessage.setAsyncMode(AsyncMode.NONE);

			intStringCopyMessage.setResult(rhmiRemoveActionEventHandlerResult);
			rhmiRemoveActionEventHandlerResult.setTimeout(10000);
			rhmiRemoveActionEventHandlerResult.setDirection(Direction.CLIENT);

			
			//
			intStringMapMessage.setDirection(Direction.CLIENT);
			// rhmi_onActionEvent travels to the client and gets no setResult, so it stays a
			// one-way message. The closing loop finds no _result_ type for it either.
			intStringMapMessage.setAsyncMode(AsyncMode.NONE);

		
			//
			intBooleanMessage.setDirection(Direction.SERVER);
			// rhmi_ackActionEvent returns nothing; its reply has void and exception validators.
			intBooleanMessage.setAsyncMode(AsyncMode.NONE);
			
			intBooleanMessage.setResult(rhmiAckActionEventResult);
			rhmiAckActionEventResult.setTimeout(10000);
			rhmiAckActionEventResult.setDirection(Direction.CLIENT);
			
			//
			intStringPairAltMessage.setDirection(Direction.SERVER);
			// rhmi_removeHmiEventHandler goes to the server and is answered by
			// rhmiRemoveHmiEventHandlerResult.
			intStringPairAltMessage.setAsyncMode(AsyncMode.NONE);
			
			// rhmiRemoveHmiEventHandlerResult serves as the result of intStringPairAltMessage. Its timeout and
			// direction are set here as a result type.
			intStringPairAltMessage.setResult(rhmiRemoveHmiEventHandlerResult);
			rhmiRemoveHmiEventHandlerResult.setTimeout(10000);
			rhmiRemoveHmiEventHandlerResult.setDirection(Direction.CLIENT);
			
			
			// rhmiAddHmiEventHandlerResult gets its timeout and direction here, but no request is
			// linked to it in these blocks. The closing loop links rhmi_addHmiEventHandler to it
			// by name, since that request has no result yet.
			rhmiAddHmiEventHandlerResult.setTimeout(10000);
			rhmiAddHmiEventHandlerResult.setDirection(Direction.CLIENT);
			
			//
			indexNameMessage.setDirection(Direction.CLIENT);
			// indexNameMessage, the SecurityException struct type, is set to travel to the client
			// with no reply link.
			indexNameMessage.setAsyncMode(AsyncMode.NONE);

			//
			intStringPairAltMessage.setDirection(Direction.SERVER);
			// Applies the same values to rhmi_removeHmiEventHandler and its result as the block
			// above, so the final state is the same as after the first pass.
			intStringPairAltMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringPairAltMessage.setResult(rhmiRemoveHmiEventHandlerResult);
			rhmiRemoveHmiEventHandlerResult.setTimeout(10000);
			rhmiRemoveHmiEventHandlerResult.setDirection(Direction.CLIENT);

			
			//
			intStringMapPairMessage.setDirection(Direction.CLIENT);
			// rhmi_onHmiEvent travels to the client with no reply, like rhmi_onActionEvent.
			intStringMapPairMessage.setAsyncMode(AsyncMode.NONE);
			
			
			

		
			//
			intMapPairMessage.setDirection(Direction.SERVER);
			// rhmi_triggerEvent and rhmi_dispose go to the server and return nothing.
			intMapPairMessage.setAsyncMode(AsyncMode.NONE);
			
			intMapPairMessage.setResult(rhmiTriggerEventResult);
			rhmiTriggerEventResult.setTimeout(10000);
			rhmiTriggerEventResult.setDirection(Direction.CLIENT);
			
			intOnlyAltMessage.setDirection(Direction.SERVER);
			intOnlyAltMessage.setAsyncMode(AsyncMode.NONE);
			
			intOnlyAltMessage.setResult(rhmiDisposeResult);
			rhmiDisposeResult.setTimeout(10000);
			rhmiDisposeResult.setDirection(Direction.CLIENT);
			
			//
			persistSetResource.setDirection(Direction.SERVER);
			// persist_setResource returns nothing; persist_checkPresistentResources below returns
			// a Map.
			persistSetResource.setAsyncMode(AsyncMode.NONE);
			
			persistSetResource.setResult(persistSetResourceResult);
			persistSetResourceResult.setTimeout(10000);
			persistSetResourceResult.setDirection(Direction.CLIENT);
			
			persistCheckPersistentResources.setDirection(Direction.SERVER);
			persistCheckPersistentResources.setAsyncMode(AsyncMode.NONE);
			persistCheckPersistentResources.setResult(mapReplyAltMessage);
			
			mapReplyAltMessage.setTimeout(10000);
			mapReplyAltMessage.setDirection(Direction.CLIENT);
		
			// am_showLoadingHint and the two hint calls after it return nothing. am_create and
			// am_registerApp are not set here and get their pairing from the closing loop.
			amShowLoadingHint.setDirection(Direction.SERVER);
			amShowLoadingHint.setAsyncMode(AsyncMode.NONE);
			
			amShowLoadingHint.setResult(amShowLoadingHintResult);
			amShowLoadingHintResult.setTimeout(10000);
			amShowLoadingHintResult.setDirection(Direction.CLIENT);
			
			//
			amShowLoadedSuccessHint.setDirection(Direction.SERVER);
			amShowLoadedSuccessHint.setAsyncMode(AsyncMode.NONE);
				
			amShowLoadedSuccessHint.setResult(amShowLoadedSuccessHintResult);
			amShowLoadedSuccessHintResult.setTimeout(10000);
			amShowLoadedSuccessHintResult.setDirection(Direction.CLIENT);
		
			//
			amShowLoadingFailHint.setDirection(Direction.SERVER);
			amShowLoadingFailHint.setAsyncMode(AsyncMode.NONE);
			
			amShowLoadingFailHint.setResult(amShowLoadingFailHintResult);
			amShowLoadingFailHintResult.setTimeout(10000);
			amShowLoadingFailHintResult.setDirection(Direction.CLIENT);			
			
			// am_addAppEventHandler is linked here, so the closing loop skips it and keeps the
			// timeout its result gets below.
			amAddAppEventHandler.setDirection(Direction.SERVER);
			amAddAppEventHandler.setAsyncMode(AsyncMode.NONE);
			
			// this result waits without a timeout
			amAddAppEventHandler.setResult(amAddAppEventHandlerResult);
			amAddAppEventHandlerResult.setTimeout(0);
			amAddAppEventHandlerResult.setDirection(Direction.CLIENT);
						
			// am_onAppEvent travels to the client with no reply.
			amOnAppEvent.setDirection(Direction.CLIENT);
			amOnAppEvent.setAsyncMode(AsyncMode.NONE);
			
			// am_dispose returns nothing. am_removeAppEventHandler is not configured here and is
			// paired by the closing loop.
			amDispose.setDirection(Direction.SERVER);
			amDispose.setAsyncMode(AsyncMode.NONE);
			
			amDispose.setResult(amDisposeResult);
			amDisposeResult.setTimeout(10000);
			amDisposeResult.setDirection(Direction.CLIENT);
		
			// cds_create returns an int, while cds_getVersion below returns a VersionInfo.
			cdsCreate.setDirection(Direction.SERVER);
			cdsCreate.setAsyncMode(AsyncMode.NONE);
			
			cdsCreate.setResult(cdsCreateResult);
			cdsCreateResult.setTimeout(10000);
			cdsCreateResult.setDirection(Direction.CLIENT);
		
			//
			cdsGetVersion.setDirection(Direction.SERVER);
			cdsGetVersion.setAsyncMode(AsyncMode.NONE);
			
			cdsGetVersion.setResult(cdsGetVersionResult);
			cdsGetVersionResult.setTimeout(10000);
			cdsGetVersionResult.setDirection(Direction.CLIENT);
			
			// The cds property calls all return nothing. Their results exist so the caller can
			// wait for success or an exception.
			cdsGetPropertyAsync.setDirection(Direction.SERVER);
			cdsGetPropertyAsync.setAsyncMode(AsyncMode.NONE);
			
			cdsGetPropertyAsync.setResult(cdsGetPropertyAsyncResult);
			cdsGetPropertyAsyncResult.setTimeout(10000);
			cdsGetPropertyAsyncResult.setDirection(Direction.CLIENT);
		
			cdsSetPropertyAsync.setDirection(Direction.SERVER);
			cdsSetPropertyAsync.setAsyncMode(AsyncMode.NONE);
			
			cdsSetPropertyAsync.setResult(cdsSetPropertyAsyncResult);
			cdsSetPropertyAsyncResult.setTimeout(10000);
			cdsSetPropertyAsyncResult.setDirection(Direction.CLIENT);
		
			cdsSetPropertyBinaryAsync.setDirection(Direction.SERVER);
			cdsSetPropertyBinaryAsync.setAsyncMode(AsyncMode.NONE);
			
			cdsSetPropertyBinaryAsync.setResult(cdsSetPropertyBinaryAsyncResult);
			cdsSetPropertyBinaryAsyncResult.setTimeout(10000);
			cdsSetPropertyBinaryAsyncResult.setDirection(Direction.CLIENT);
			
			cdsAddPropertyChangedEventHandler.setDirection(Direction.SERVER);
			cdsAddPropertyChangedEventHandler.setAsyncMode(AsyncMode.NONE);
			
			cdsAddPropertyChangedEventHandler.setResult(cdsAddPropertyChangedEventHandlerResult);
			cdsAddPropertyChangedEventHandlerResult.setTimeout(10000);
			cdsAddPropertyChangedEventHandlerResult.setDirection(Direction.CLIENT);
			
			cdsRemovePropertyChangedEventHandler.setDirection(Direction.SERVER);
			cdsRemovePropertyChangedEventHandler.setAsyncMode(AsyncMode.NONE);
			
			cdsRemovePropertyChangedEventHandler.setResult(cdsRemovePropertyChangedEventHandlerResult);
			cdsRemovePropertyChangedEventHandlerResult.setTimeout(10000);
			cdsRemovePropertyChangedEventHandlerResult.setDirection(Direction.CLIENT);
			
			// The two cds changed events travel to the client with no reply.
			cdsOnPropertyChangedEvent.setDirection(Direction.CLIENT);
			cdsOnPropertyChangedEvent.setAsyncMode(AsyncMode.NONE);
			
			cdsOnPropertyChangedBinaryEvent.setDirection(Direction.CLIENT);
			cdsOnPropertyChangedBinaryEvent.setAsyncMode(AsyncMode.NONE);
			
			// cds_dispose returns nothing. The av, voice, log, pia, map, rm, vds, rcs and vrs
			// requests are not configured explicitly; each is handled by the closing loop when its
			// _result_ type exists.
			cdsDispose.setDirection(Direction.SERVER);
			cdsDispose.setAsyncMode(AsyncMode.NONE);
			
			cdsDispose.setResult(cdsDisposeResult);
			cdsDisposeResult.setTimeout(10000);
			cdsDisposeResult.setDirection(Direction.CLIENT);
		
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			
			// diag_echo returns an object; diag_perf_start below returns nothing.
			diagEcho.setDirection(Direction.SERVER);
			diagEcho.setAsyncMode(AsyncMode.NONE);
			
			diagEcho.setResult(diagEchoResult);
			diagEchoResult.setTimeout(10000);
			diagEchoResult.setDirection(Direction.CLIENT);
			
			diagPerfStart.setDirection(Direction.SERVER);
			diagPerfStart.setAsyncMode(AsyncMode.NONE);
			
			diagPerfStart.setResult(diagPerfStartResult);
			diagPerfStartResult.setTimeout(10000);
			diagPerfStartResult.setDirection(Direction.CLIENT);
			
			// diag_perf_oneway travels to the client with no reply.
			diagPerfOneway.setDirection(Direction.CLIENT);
			diagPerfOneway.setAsyncMode(AsyncMode.NONE);
			
			// diag_perf_twoway returns nothing; diag_perf_end below returns an object.
			diagPerfTwoway.setDirection(Direction.SERVER);
			diagPerfTwoway.setAsyncMode(AsyncMode.NONE);
			
			diagPerfTwoway.setResult(diagPerfTwowayResult);
			diagPerfTwowayResult.setTimeout(10000);
			diagPerfTwowayResult.setDirection(Direction.CLIENT);
			
			diagPerfEnd.setDirection(Direction.SERVER);
			diagPerfEnd.setAsyncMode(AsyncMode.NONE);
			
			diagPerfEnd.setResult(diagPerfEndResult);
			diagPerfEndResult.setTimeout(10000);
			diagPerfEndResult.setDirection(Direction.CLIENT);
			
			
			// Only the reply side of voice_requestSession is set here. Its request gets direction,
			// async mode and the link from the closing loop, which also sets this 10000 ms timeout
			// again.
			voiceRequestSessionResult.setTimeout(10000);
			voiceRequestSessionResult.setDirection(Direction.CLIENT);
			
			
			
			
			// voice_stopSession and voice_dispose, like voice_requestSession, have their requests
			// paired only by the closing loop.
			voiceStopSessionResult.setTimeout(10000);
			voiceStopSessionResult.setDirection(Direction.CLIENT);
			
			
			
			
			voiceDisposeResult.setTimeout(10000);
			voiceDisposeResult.setDirection(Direction.CLIENT);
			
			
			// The three map import results get their reply settings here; their requests are
			// paired by the loop below.
			mapImportDataResult.setTimeout(10000);
			mapImportDataResult.setDirection(Direction.CLIENT);
			
			
			
			mapAbortImportResult.setTimeout(10000);
			mapAbortImportResult.setDirection(Direction.CLIENT);
			
			
			
			mapFinalizeImportResult.setTimeout(10000);
			mapFinalizeImportResult.setDirection(Direction.CLIENT);
			
			
			// The rm_getSummary and rm_dispose results, whose requests are likewise paired by the
			// loop below.
			rmGetSummaryResult.setTimeout(10000);
			rmGetSummaryResult.setDirection(Direction.CLIENT);
			
			
			
			
			
			rmDisposeResult.setTimeout(10000);
			rmDisposeResult.setDirection(Direction.CLIENT);

		// Every reply carries its value in _mf_result; calls the lines above leave unpaired get their
		// reply type here (X -> _result_X, 10 s).
		final String prefix = "de.torvatec.idrive.BMWRemoting.";
		// Indexes every registered type by name, the binding's standard types included, so the
		// loop can find a type's _result_ partner in one lookup.
		final Map<String, Type> byName = new HashMap<String, Type>();
		for (Type type : typeMap.values()) {
			byName.put(type.getName(), type);
		}
		// Each type is handled using only its own name and its partner, so the unspecified HashMap
		// order does not change the outcome.
		for (Type type : byName.values()) {
			final String name = type.getName();
			// Derives the partner name from the request name. For example, prefix plus "am_create"
			// becomes prefix plus "_result_am_create". A name without the prefix gets null.
			final Type result = name.startsWith(prefix) ? byName.get(prefix + "_result_" + name.substring(prefix.length())) : null;
			// Skips types with no partner: standard types, structs such as VersionInfo, one-way
			// events such as rhmi_onActionEvent, and reply types themselves, whose derived name
			// would be a double _result_ name.
			if (result == null)
				continue;
			// Done even for pairs already linked above, so every reply found by name carries its
			// value in _mf_result.
			result.setResponseField(_mf_result);
			// A request linked above keeps its settings. For example, ver_getVersion stays
			// Direction.BOTH, and am_addAppEventHandler keeps the timeout of its result.
			if (type.getResult() != null)
				continue;
			// Only unlinked pairs reach this point, for example am_create and _result_am_create.
			// They get the same defaults as the explicit blocks: SERVER and NONE for the request,
			// 10000 ms and CLIENT for the reply.
			type.setDirection(Direction.SERVER);
			type.setAsyncMode(AsyncMode.NONE);
			type.setResult(result);
			result.setTimeout(10000);
			result.setDirection(Direction.CLIENT);
		}
	}

/**
 * A validator states which values a field of that type accepts. Putting a second validator on the
 * same field chains it with the first, so a value passes if either accepts it. That is how each
 * reply's _mf_result accepts the return value or one of its listed exceptions. This method
 * continues into registerValidators2.
 */
private static void registerValidators()
    {
        // The int argument of each get is the array depth: 0 for a single value, 1 for an array
        // such as byte[], and 2 for a two-level array.
        versionStruct.putValidator(major, Validator_int.get(0));
        versionStruct.putValidator(minor, Validator_int.get(0));
        versionStruct.putValidator(revision, Validator_int.get(0));
        // Each exception struct accepts an int errorId and a string errorMsg.
        indexNameMessage.putValidator(errorId, Validator_int.get(0));
        indexNameMessage.putValidator(errorMsg, Validator_string.get(0));
        indexNameCopyMessage.putValidator(errorId, Validator_int.get(0));
        indexNameCopyMessage.putValidator(errorMsg, Validator_string.get(0));
        illegalArgumentException.putValidator(errorId, Validator_int.get(0));
        illegalArgumentException.putValidator(errorMsg, Validator_string.get(0));
        illegalStateException.putValidator(errorId, Validator_int.get(0));
        illegalStateException.putValidator(errorMsg, Validator_string.get(0));
        // ver_getVersion carries no argument, only _mf__messageId as a long, which every request
        // validates.
        verGetVersion.putValidator(_mf__messageId, Validator_long.get(0));
        // The VersionInfo check passes subclasses too, since the last argument is true. The
        // runtime exception validator chained two lines later lets the same field carry an error
        // instead.
        verGetVersionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.VersionInfo.class, 0, true));
        verGetVersionResult.putValidator(_mf__messageId, Validator_long.get(0));
        verGetVersionResult.putValidator(_mf_result, Validator_RuntimeException.get());
        // Every reply validates _mf__inReplyTo as a long, the id of the request it answers.
        verGetVersionResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // info_getSystemInfo takes one string, component.
        infoGetSystemInfo.putValidator(component, Validator_string.get(0));
        infoGetSystemInfo.putValidator(_mf__messageId, Validator_long.get(0));
        infoGetSystemInfoResult.putValidator(_mf_result, Validator_custom.get(Map.class, 0, true));
        infoGetSystemInfoResult.putValidator(_mf__messageId, Validator_long.get(0));
        // The reply field of info_getSystemInfo ends up with five chained validators: the Map
        // result, three service exception classes and the runtime exception.
        infoGetSystemInfoResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        infoGetSystemInfoResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        infoGetSystemInfoResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        infoGetSystemInfoResult.putValidator(_mf_result, Validator_RuntimeException.get());
        infoGetSystemInfoResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // sas_crl sends a byte array in data.
        byteReplyMessage.putValidator(data, Validator_byte.get(1));
        byteReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // Validator_void marks a call that returns no value. The exception validators chained
        // after it still let the reply report a failure.
        sasCrlResult.putValidator(_mf_result, Validator_void.get(0));
        sasCrlResult.putValidator(_mf__messageId, Validator_long.get(0));
        sasCrlResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        sasCrlResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        sasCrlResult.putValidator(_mf_result, Validator_RuntimeException.get());
        sasCrlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        byteCopyReplyMessage.putValidator(data, Validator_byte.get(1));
        byteCopyReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // sas_certificate's reply holds a byte array when it succeeds.
        byteOnlyReplyMessage.putValidator(_mf_result, Validator_byte.get(1));
        byteOnlyReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        byteOnlyReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        byteOnlyReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        byteOnlyReplyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        byteOnlyReplyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // sas_login sends a byte array and a VersionInfo, and its reply below holds a string.
        byteVersionReplyMessage.putValidator(data, Validator_byte.get(1));
        byteVersionReplyMessage.putValidator(version, Validator_custom.get(BMWRemoting.VersionInfo.class, 0, true));
        byteVersionReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        sasLoginResult.putValidator(_mf_result, Validator_string.get(0));
        sasLoginResult.putValidator(_mf__messageId, Validator_long.get(0));
        sasLoginResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        // sas_login is the only sas reply that also admits IllegalStateException.
        sasLoginResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalStateException.class, 0, true));
        sasLoginResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        sasLoginResult.putValidator(_mf_result, Validator_RuntimeException.get());
        sasLoginResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // sas_permission takes two strings, the token and a key, and returns a string.
        sasPermission.putValidator(labelText, Validator_string.get(0));
        sasPermission.putValidator(key, Validator_string.get(0));
        sasPermission.putValidator(_mf__messageId, Validator_long.get(0));
        sasPermissionResult.putValidator(_mf_result, Validator_string.get(0));
        sasPermissionResult.putValidator(_mf__messageId, Validator_long.get(0));
        sasPermissionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        sasPermissionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        sasPermissionResult.putValidator(_mf_result, Validator_RuntimeException.get());
        sasPermissionResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // sas_logout takes only the token and returns nothing.
        sasLogout.putValidator(labelText, Validator_string.get(0));
        sasLogout.putValidator(_mf__messageId, Validator_long.get(0));
        sasLogoutResult.putValidator(_mf_result, Validator_void.get(0));
        sasLogoutResult.putValidator(_mf__messageId, Validator_long.get(0));
        sasLogoutResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        sasLogoutResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        sasLogoutResult.putValidator(_mf_result, Validator_RuntimeException.get());
        sasLogoutResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // The RHMIMetaData struct holds an id string, a VersionInfo and name and vendor strings.
        rhmiMetaData.putValidator(countValue, Validator_string.get(0));
        rhmiMetaData.putValidator(version, Validator_custom.get(BMWRemoting.VersionInfo.class, 0, true));
        rhmiMetaData.putValidator(description, Validator_string.get(0));
        rhmiMetaData.putValidator(extraText, Validator_string.get(0));
        // RHMIResourceType accepts each of its twelve constants as a boolean.
        booleanSetMessage.putValidator(description2, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasAudioFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasVideoFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasNavigationFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasPhoneFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasMapFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasRadioFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasTunerFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasAmFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(floatData, Validator_boolean.get(0));
        booleanSetMessage.putValidator(hasDabFlag, Validator_boolean.get(0));
        booleanSetMessage.putValidator(assetDb, Validator_boolean.get(0));
        // The last argument false means the value must be exactly RHMIResourceType, not a
        // subclass.
        resourceByteMessage.putValidator(diagnostics, Validator_custom.get(BMWRemoting.RHMIResourceType.class, 0, false));
        resourceByteMessage.putValidator(data, Validator_byte.get(1));
        resourceIntMessage.putValidator(diagnostics, Validator_custom.get(BMWRemoting.RHMIResourceType.class, 0, false));
        resourceIntMessage.putValidator(countValue, Validator_int.get(0));
        // The data table's data is a two-level object array, followed by a boolean and six paging
        // ints.
        objectIntsMessage.putValidator(data, Validator_object.get(2));
        objectIntsMessage.putValidator(virtualTableEnable, Validator_boolean.get(0));
        objectIntsMessage.putValidator(fromRow, Validator_int.get(0));
        objectIntsMessage.putValidator(heightValue, Validator_int.get(0));
        objectIntsMessage.putValidator(totalRows, Validator_int.get(0));
        objectIntsMessage.putValidator(fromColumn, Validator_int.get(0));
        objectIntsMessage.putValidator(depthValue, Validator_int.get(0));
        objectIntsMessage.putValidator(layerValue, Validator_int.get(0));
        // RHMIVersion accepts its three constants as booleans.
        booleanTripleMessage.putValidator(readOnlyFlag, Validator_boolean.get(0));
        booleanTripleMessage.putValidator(editableFlag, Validator_boolean.get(0));
        booleanTripleMessage.putValidator(focusableFlag, Validator_boolean.get(0));
        // rhmi_create_version takes the token, an RHMIVersion and an RHMIMetaData.
        rhmiCreateVersion.putValidator(labelText, Validator_string.get(0));
        rhmiCreateVersion.putValidator(rhmiVersion, Validator_custom.get(BMWRemoting.RHMIVersion.class, 0, false));
        rhmiCreateVersion.putValidator(metaData, Validator_custom.get(BMWRemoting.RHMIMetaData.class, 0, true));
        rhmiCreateVersion.putValidator(_mf__messageId, Validator_long.get(0));
        // The int result of rhmi_create_version, chained with three exception classes and the
        // runtime exception.
        intReplyMessage.putValidator(_mf_result, Validator_int.get(0));
        intReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        intReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        intReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        intReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        intReplyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        intReplyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_create takes the token and an RHMIMetaData.
        rhmiCreate.putValidator(labelText, Validator_string.get(0));
        rhmiCreate.putValidator(metaData, Validator_custom.get(BMWRemoting.RHMIMetaData.class, 0, true));
        rhmiCreate.putValidator(_mf__messageId, Validator_long.get(0));
        intCheckReplyMessage.putValidator(_mf_result, Validator_int.get(0));
        intCheckReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        intCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        intCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        intCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        intCheckReplyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        intCheckReplyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // handle is the alias of clientIdField, so these requests validate the "handle" key as an
        // int.
        intStatusMessage.putValidator(handle, Validator_int.get(0));
        intStatusMessage.putValidator(component, Validator_string.get(0));
        intStatusMessage.putValidator(_mf__messageId, Validator_long.get(0));
        mapCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(Map.class, 0, true));
        mapCheckReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        mapCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        mapCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        mapCheckReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        mapCheckReplyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        mapCheckReplyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_checkResource takes the handle, a resource type, a name string, a size int and a
        // hash byte array.
        intResourceMessage.putValidator(handle, Validator_int.get(0));
        intResourceMessage.putValidator(diagnostics, Validator_custom.get(BMWRemoting.RHMIResourceType.class, 0, false));
        intResourceMessage.putValidator(description, Validator_string.get(0));
        intResourceMessage.putValidator(count, Validator_int.get(0));
        intResourceMessage.putValidator(hash, Validator_byte.get(1));
        intResourceMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // rhmi_checkResource returns a boolean.
        booleanReplyMessage.putValidator(_mf_result, Validator_boolean.get(0));
        booleanReplyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        booleanReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        booleanReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        booleanReplyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        booleanReplyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        booleanReplyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_setResource takes the handle, a resource type and the byte array data.
        intResourceByteMessage.putValidator(handle, Validator_int.get(0));
        intResourceByteMessage.putValidator(diagnostics, Validator_custom.get(BMWRemoting.RHMIResourceType.class, 0, false));
        intResourceByteMessage.putValidator(data, Validator_byte.get(1));
        intResourceByteMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetResourceResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiSetResourceResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiSetResourceResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiSetResourceResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_initialize takes only the handle.
        intOnlyMessage.putValidator(handle, Validator_int.get(0));
        intOnlyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiInitializeResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiInitializeResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiInitializeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiInitializeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiInitializeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiInitializeResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiInitializeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_setState takes the handle and an int "state" through stateId.
        intPairMessage.putValidator(handle, Validator_int.get(0));
        intPairMessage.putValidator(stateId, Validator_int.get(0));
        intPairMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetStateResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiSetStateResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetStateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiSetStateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiSetStateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiSetStateResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiSetStateResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_getState takes the handle and returns an int.
        intOnlyCopyMessage.putValidator(handle, Validator_int.get(0));
        intOnlyCopyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        intCheckCopyMessage.putValidator(_mf_result, Validator_int.get(0));
        intCheckCopyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        intCheckCopyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        intCheckCopyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        intCheckCopyMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        intCheckCopyMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        intCheckCopyMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_setProperty takes the handle, componentId and propertyId ints, and a Map of values.
        intMapMessage.putValidator(handle, Validator_int.get(0));
        intMapMessage.putValidator(componentId, Validator_int.get(0));
        intMapMessage.putValidator(propertyId, Validator_int.get(0));
        intMapMessage.putValidator(values, Validator_custom.get(Map.class, 0, true));
        intMapMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetPropertyResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiSetPropertyResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetPropertyResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiSetPropertyResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiSetPropertyResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiSetPropertyResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiSetPropertyResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_setData, reached as intObjectMessage, takes the handle, a modelId int and a value
        // of any single object.
        intObjectMessage.putValidator(handle, Validator_int.get(0));
        intObjectMessage.putValidator(modelId, Validator_int.get(0));
        intObjectMessage.putValidator(value, Validator_object.get(0));
        intObjectMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetDataResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiSetDataResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiSetDataResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiSetDataResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiSetDataResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiSetDataResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiSetDataResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_addActionEventHandler takes the handle, an actionId int and an ident string; the
        // remove call below takes the same.
        intStringMessage.putValidator(handle, Validator_int.get(0));
        intStringMessage.putValidator(actionId, Validator_int.get(0));
        intStringMessage.putValidator(ident, Validator_string.get(0));
        intStringMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAddActionEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiAddActionEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAddActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiAddActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiAddActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiAddActionEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiAddActionEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        intStringCopyMessage.putValidator(handle, Validator_int.get(0));
        intStringCopyMessage.putValidator(actionId, Validator_int.get(0));
        intStringCopyMessage.putValidator(ident, Validator_string.get(0));
        intStringCopyMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiRemoveActionEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiRemoveActionEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_onActionEvent carries the handle, ident, actionId and an args Map.
        intStringMapMessage.putValidator(handle, Validator_int.get(0));
        intStringMapMessage.putValidator(ident, Validator_string.get(0));
        intStringMapMessage.putValidator(actionId, Validator_int.get(0));
        intStringMapMessage.putValidator(args, Validator_custom.get(Map.class, 0, true));
        intStringMapMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // rhmi_ackActionEvent takes the handle, actionId, confirmId and a boolean success.
        intBooleanMessage.putValidator(handle, Validator_int.get(0));
        intBooleanMessage.putValidator(actionId, Validator_int.get(0));
        intBooleanMessage.putValidator(confirmId, Validator_int.get(0));
        intBooleanMessage.putValidator(success, Validator_boolean.get(0));
        intBooleanMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAckActionEventResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiAckActionEventResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAckActionEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiAckActionEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiAckActionEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiAckActionEventResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiAckActionEventResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_removeHmiEventHandler takes the handle, componentId, eventId and ident.
        intStringPairAltMessage.putValidator(handle, Validator_int.get(0));
        intStringPairAltMessage.putValidator(componentId, Validator_int.get(0));
        intStringPairAltMessage.putValidator(eventId, Validator_int.get(0));
        intStringPairAltMessage.putValidator(ident, Validator_string.get(0));
        intStringPairAltMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // These go onto rhmiRemoveHmiEventHandlerResult through its alias indexTripleResult.
        indexTripleResult.putValidator(_mf_result, Validator_void.get(0));
        indexTripleResult.putValidator(_mf__messageId, Validator_long.get(0));
        indexTripleResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        indexTripleResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        indexTripleResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        indexTripleResult.putValidator(_mf_result, Validator_RuntimeException.get());
        indexTripleResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_addHmiEventHandler takes the same four fields as the remove call.
        intStringPairMessage.putValidator(handle, Validator_int.get(0));
        intStringPairMessage.putValidator(componentId, Validator_int.get(0));
        intStringPairMessage.putValidator(eventId, Validator_int.get(0));
        intStringPairMessage.putValidator(ident, Validator_string.get(0));
        intStringPairMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAddHmiEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiAddHmiEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiAddHmiEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiAddHmiEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiAddHmiEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiAddHmiEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiAddHmiEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_onHmiEvent carries the handle, ident, componentId, eventId and an args Map.
        intStringMapPairMessage.putValidator(handle, Validator_int.get(0));
        intStringMapPairMessage.putValidator(ident, Validator_string.get(0));
        intStringMapPairMessage.putValidator(componentId, Validator_int.get(0));
        intStringMapPairMessage.putValidator(eventId, Validator_int.get(0));
        intStringMapPairMessage.putValidator(args, Validator_custom.get(Map.class, 0, true));
        intStringMapPairMessage.putValidator(_mf__messageId, Validator_long.get(0));
        // rhmi_triggerEvent takes the handle, an eventId and an args Map.
        intMapPairMessage.putValidator(handle, Validator_int.get(0));
        intMapPairMessage.putValidator(eventId, Validator_int.get(0));
        intMapPairMessage.putValidator(args, Validator_custom.get(Map.class, 0, true));
        intMapPairMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiTriggerEventResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiTriggerEventResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiTriggerEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiTriggerEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiTriggerEventResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiTriggerEventResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiTriggerEventResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // rhmi_dispose takes only the handle.
        intOnlyAltMessage.putValidator(handle, Validator_int.get(0));
        intOnlyAltMessage.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiDisposeResult.putValidator(_mf_result, Validator_void.get(0));
        rhmiDisposeResult.putValidator(_mf__messageId, Validator_long.get(0));
        rhmiDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        rhmiDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        rhmiDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        rhmiDisposeResult.putValidator(_mf_result, Validator_RuntimeException.get());
        rhmiDisposeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // PersistentResourceType accepts its two constants, TEXTDB and IMAGEDB, as booleans.
        booleanPairMessage.putValidator(hasAudioFlag, Validator_boolean.get(0));
        booleanPairMessage.putValidator(hasVideoFlag, Validator_boolean.get(0));
        // persist_setResource takes an exact PersistentResourceType, an int resourceId and the
        // byte array data.
        persistSetResource.putValidator(diagnostics, Validator_custom.get(BMWRemoting.PersistentResourceType.class, 0, false));
        persistSetResource.putValidator(resourceId, Validator_int.get(0));
        persistSetResource.putValidator(data, Validator_byte.get(1));
        persistSetResource.putValidator(_mf__messageId, Validator_long.get(0));
        persistSetResourceResult.putValidator(_mf_result, Validator_void.get(0));
        persistSetResourceResult.putValidator(_mf__messageId, Validator_long.get(0));
        persistSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        persistSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        persistSetResourceResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        persistSetResourceResult.putValidator(_mf_result, Validator_RuntimeException.get());
        persistSetResourceResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // persist_checkPresistentResources takes only the resource type and returns a Map.
        persistCheckPersistentResources.putValidator(diagnostics, Validator_custom.get(BMWRemoting.PersistentResourceType.class, 0, false));
        persistCheckPersistentResources.putValidator(_mf__messageId, Validator_long.get(0));
        mapReplyAltMessage.putValidator(_mf_result, Validator_custom.get(Map.class, 0, true));
        mapReplyAltMessage.putValidator(_mf__messageId, Validator_long.get(0));
        mapReplyAltMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        mapReplyAltMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        mapReplyAltMessage.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        mapReplyAltMessage.putValidator(_mf_result, Validator_RuntimeException.get());
        mapReplyAltMessage.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // AMEvent has a single boolean constant, keyed through eventFlag.
        amEvent.putValidator(eventFlag, Validator_boolean.get(0));
        // am_create takes a deviceId string and a byte array under payload, whose wire name is
        // "bluetoothAddress"; it returns an int.
        amCreate.putValidator(deviceId, Validator_string.get(0));
        amCreate.putValidator(payload, Validator_byte.get(1));
        amCreate.putValidator(_mf__messageId, Validator_long.get(0));
        amCreateResult.putValidator(_mf_result, Validator_int.get(0));
        amCreateResult.putValidator(_mf__messageId, Validator_long.get(0));
        amCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amCreateResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amCreateResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // am_registerApp takes the handle, an appId string and a Map of values.
        amRegisterApp.putValidator(handle, Validator_int.get(0));
        amRegisterApp.putValidator(appId, Validator_string.get(0));
        amRegisterApp.putValidator(values, Validator_custom.get(Map.class, 0, true));
        amRegisterApp.putValidator(_mf__messageId, Validator_long.get(0));
        amRegisterAppResult.putValidator(_mf_result, Validator_void.get(0));
        amRegisterAppResult.putValidator(_mf__messageId, Validator_long.get(0));
        amRegisterAppResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amRegisterAppResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amRegisterAppResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amRegisterAppResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amRegisterAppResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // The three hint calls take only the handle and return nothing.
        amShowLoadingHint.putValidator(handle, Validator_int.get(0));
        amShowLoadingHint.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadingHintResult.putValidator(_mf_result, Validator_void.get(0));
        amShowLoadingHintResult.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadingHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amShowLoadingHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amShowLoadingHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amShowLoadingHintResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amShowLoadingHintResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        amShowLoadedSuccessHint.putValidator(handle, Validator_int.get(0));
        amShowLoadedSuccessHint.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadedSuccessHintResult.putValidator(_mf_result, Validator_void.get(0));
        amShowLoadedSuccessHintResult.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadedSuccessHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amShowLoadedSuccessHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amShowLoadedSuccessHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amShowLoadedSuccessHintResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amShowLoadedSuccessHintResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        amShowLoadingFailHint.putValidator(handle, Validator_int.get(0));
        amShowLoadingFailHint.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadingFailHintResult.putValidator(_mf_result, Validator_void.get(0));
        amShowLoadingFailHintResult.putValidator(_mf__messageId, Validator_long.get(0));
        amShowLoadingFailHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amShowLoadingFailHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amShowLoadingFailHintResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amShowLoadingFailHintResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amShowLoadingFailHintResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // am_addAppEventHandler and am_removeAppEventHandler take the handle and an ident string.
        amAddAppEventHandler.putValidator(handle, Validator_int.get(0));
        amAddAppEventHandler.putValidator(ident, Validator_string.get(0));
        amAddAppEventHandler.putValidator(_mf__messageId, Validator_long.get(0));
        amAddAppEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        amAddAppEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        amAddAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amAddAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amAddAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amAddAppEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amAddAppEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        amRemoveAppEventHandler.putValidator(handle, Validator_int.get(0));
        amRemoveAppEventHandler.putValidator(ident, Validator_string.get(0));
        amRemoveAppEventHandler.putValidator(_mf__messageId, Validator_long.get(0));
        amRemoveAppEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        amRemoveAppEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        amRemoveAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amRemoveAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amRemoveAppEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amRemoveAppEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amRemoveAppEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // am_onAppEvent carries the handle, ident, appId and an exact AMEvent.
        amOnAppEvent.putValidator(handle, Validator_int.get(0));
        amOnAppEvent.putValidator(ident, Validator_string.get(0));
        amOnAppEvent.putValidator(appId, Validator_string.get(0));
        amOnAppEvent.putValidator(event, Validator_custom.get(BMWRemoting.AMEvent.class, 0, false));
        amOnAppEvent.putValidator(_mf__messageId, Validator_long.get(0));
        amDispose.putValidator(handle, Validator_int.get(0));
        amDispose.putValidator(_mf__messageId, Validator_long.get(0));
        amDisposeResult.putValidator(_mf_result, Validator_void.get(0));
        amDisposeResult.putValidator(_mf__messageId, Validator_long.get(0));
        amDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        amDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        amDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        amDisposeResult.putValidator(_mf_result, Validator_RuntimeException.get());
        amDisposeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // cds_create takes the token and returns an int.
        cdsCreate.putValidator(labelText, Validator_string.get(0));
        cdsCreate.putValidator(_mf__messageId, Validator_long.get(0));
        cdsCreateResult.putValidator(_mf_result, Validator_int.get(0));
        cdsCreateResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsCreateResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsCreateResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        cdsGetVersion.putValidator(_mf__messageId, Validator_long.get(0));
        // cds_getVersion's reply holds a VersionInfo, subclasses allowed.
        cdsGetVersionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.VersionInfo.class, 0, true));
        cdsGetVersionResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsGetVersionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsGetVersionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsGetVersionResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsGetVersionResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsGetVersionResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // cds_getPropertyAsync takes the handle, a propertyName and an ident. The value itself
        // arrives later in a changed event, while this reply only returns nothing.
        cdsGetPropertyAsync.putValidator(handle, Validator_int.get(0));
        cdsGetPropertyAsync.putValidator(propertyName, Validator_string.get(0));
        cdsGetPropertyAsync.putValidator(ident, Validator_string.get(0));
        cdsGetPropertyAsync.putValidator(_mf__messageId, Validator_long.get(0));
        cdsGetPropertyAsyncResult.putValidator(_mf_result, Validator_void.get(0));
        cdsGetPropertyAsyncResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsGetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsGetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsGetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsGetPropertyAsyncResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsGetPropertyAsyncResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // cds_setPropertyAsync adds a propertyValue string to the same three fields.
        cdsSetPropertyAsync.putValidator(handle, Validator_int.get(0));
        cdsSetPropertyAsync.putValidator(propertyName, Validator_string.get(0));
        cdsSetPropertyAsync.putValidator(ident, Validator_string.get(0));
        cdsSetPropertyAsync.putValidator(propertyValue, Validator_string.get(0));
        cdsSetPropertyAsync.putValidator(_mf__messageId, Validator_long.get(0));
        cdsSetPropertyAsyncResult.putValidator(_mf_result, Validator_void.get(0));
        cdsSetPropertyAsyncResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsSetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsSetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsSetPropertyAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsSetPropertyAsyncResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsSetPropertyAsyncResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        cdsSetPropertyBinaryAsync.putValidator(handle, Validator_int.get(0));
        cdsSetPropertyBinaryAsync.putValidator(propertyName, Validator_string.get(0));
        cdsSetPropertyBinaryAsync.putValidator(ident, Validator_string.get(0));
        cdsSetPropertyBinaryAsync.putValidator(propertyValue, Validator_string.get(0));
        // The binary variant also carries binaryValue, the byte array keyed "propertyBinaryValue".
        cdsSetPropertyBinaryAsync.putValidator(binaryValue, Validator_byte.get(1));
        cdsSetPropertyBinaryAsync.putValidator(_mf__messageId, Validator_long.get(0));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf_result, Validator_void.get(0));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsSetPropertyBinaryAsyncResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        cdsAddPropertyChangedEventHandler.putValidator(handle, Validator_int.get(0));
        cdsAddPropertyChangedEventHandler.putValidator(propertyName, Validator_string.get(0));
        cdsAddPropertyChangedEventHandler.putValidator(ident, Validator_string.get(0));
        // cds_addPropertyChangedEventHandler also takes an int interval, keyed "intervalLimit".
        cdsAddPropertyChangedEventHandler.putValidator(interval, Validator_int.get(0));
        cdsAddPropertyChangedEventHandler.putValidator(_mf__messageId, Validator_long.get(0));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsAddPropertyChangedEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        cdsRemovePropertyChangedEventHandler.putValidator(handle, Validator_int.get(0));
        cdsRemovePropertyChangedEventHandler.putValidator(propertyName, Validator_string.get(0));
        cdsRemovePropertyChangedEventHandler.putValidator(ident, Validator_string.get(0));
        cdsRemovePropertyChangedEventHandler.putValidator(_mf__messageId, Validator_long.get(0));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_void.get(0));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf__messageId, Validator_long.get(0));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf_result, Validator_RuntimeException.get());
        cdsRemovePropertyChangedEventHandlerResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
        // The changed event carries the handle, ident, propertyName and propertyValue; the binary
        // event below also carries the byte array.
        cdsOnPropertyChangedEvent.putValidator(handle, Validator_int.get(0));
        cdsOnPropertyChangedEvent.putValidator(ident, Validator_string.get(0));
        cdsOnPropertyChangedEvent.putValidator(propertyName, Validator_string.get(0));
        cdsOnPropertyChangedEvent.putValidator(propertyValue, Validator_string.get(0));
        cdsOnPropertyChangedEvent.putValidator(_mf__messageId, Validator_long.get(0));
        cdsOnPropertyChangedBinaryEvent.putValidator(handle, Validator_int.get(0));
        cdsOnPropertyChangedBinaryEvent.putValidator(ident, Validator_string.get(0));
        cdsOnPropertyChangedBinaryEvent.putValidator(propertyName, Validator_string.get(0));
        cdsOnPropertyChangedBinaryEvent.putValidator(propertyValue, Validator_string.get(0));
        cdsOnPropertyChangedBinaryEvent.putValidator(binaryValue, Validator_byte.get(1));
        cdsOnPropertyChangedBinaryEvent.putValidator(_mf__messageId, Validator_long.get(0));

        // Hands over to the next part of the validator table, which in turn calls
        // installValidators. The whole chain runs inside this call.
        registerValidators2();
    }

/**
 * Continues the validator table from cds_dispose through the RotaryTilt type. Requests here key
 * their id by clientIdField, the same Field object as handle.
 */
private static void registerValidators2()
	{
		// cds_dispose takes only the handle.
		cdsDispose.putValidator( clientIdField, Validator_int.get(0));
		cdsDispose.putValidator( _mf__messageId, Validator_long.get(0));
		cdsDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		cdsDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		cdsDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		cdsDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// The three AVConnectionType constants, each a boolean.
		avConnectionType.putValidator( avConnectionTypeEntertainment, Validator_boolean.get(0));
		avConnectionType.putValidator( avConnectionTypeInterrupt, Validator_boolean.get(0));
		avConnectionType.putValidator( avConnectionTypeFingerprint, Validator_boolean.get(0));
		// The three AVPlayerState constants and, below, the five AVButtonEvent constants.
		avPlayerState.putValidator( avPlayerStatePlay, Validator_boolean.get(0));
		avPlayerState.putValidator( avPlayerStatePause, Validator_boolean.get(0));
		avPlayerState.putValidator( avPlayerStateStop, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipDown, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipUp, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongUp, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongDown, Validator_boolean.get(0));
		avButtonEvent.putValidator( avEventSkipLongStop, Validator_boolean.get(0));
		// av_create takes the token, an int instanceId and an "id" string, and returns an int.
		avCreate.putValidator( labelText, Validator_string.get(0));
		avCreate.putValidator( instanceId, Validator_int.get(0));
		avCreate.putValidator( countValue, Validator_string.get(0));
		avCreate.putValidator( _mf__messageId, Validator_long.get(0));
		avCreateResult.putValidator( _mf_result, Validator_int.get(0));
		avCreateResult.putValidator( _mf__messageId, Validator_long.get(0));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avCreateResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avCreateResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// av_requestConnection takes the handle and an exact AVConnectionType.
		avRequestConnection.putValidator( clientIdField, Validator_int.get(0));
		avRequestConnection.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avRequestConnection.putValidator( _mf__messageId, Validator_long.get(0));
		avRequestConnectionResult.putValidator( _mf_result, Validator_void.get(0));
		avRequestConnectionResult.putValidator( _mf__messageId, Validator_long.get(0));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		avRequestConnectionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avRequestConnectionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// av_connectionDenied, av_connectionGranted and av_connectionDeactivated carry the handle
		// and connection type with no reply.
		avConnectionDenied.putValidator( clientIdField, Validator_int.get(0));
		avConnectionDenied.putValidator( connectionType, Validator_custom.get(BMWRemoting.AVConnectionType.class, 0, false));
		avConnectionDenied.putValidator( _mf__messageId, Validator_long.get(0));
		// av_requestPlayerState and av_playerStateChanged carry the handle, connection type and an
		// exact AVPlayerState.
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
		// av_multimediaButtonEvent carries the handle and an exact AVButtonEvent in event.
		avMultimediaButtonEvent.putValidator( clientIdField, Validator_int.get(0));
		avMultimediaButtonEvent.putValidator( event, Validator_custom.get(BMWRemoting.AVButtonEvent.class, 0, false));
		avMultimediaButtonEvent.putValidator( _mf__messageId, Validator_long.get(0));
		avDispose.putValidator( clientIdField, Validator_int.get(0));
		avDispose.putValidator( _mf__messageId, Validator_long.get(0));
		avDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		avDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		// av_dispose's reply admits only the runtime exception besides its void result.
		avDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		avDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// VoicePriorityType accepts its two constants as booleans, and VoiceSessionStateType below
		// its three.
		booleanPairRequestType.putValidator( isMono, Validator_boolean.get(0));
		booleanPairRequestType.putValidator( isStereo, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isHeadUnit, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isRearUnit, Validator_boolean.get(0));
		booleanTripleRequestType.putValidator( isPresent, Validator_boolean.get(0));
		// voice_create takes a deviceId string and the bluetoothAddress byte array.
		tokenRequestType.putValidator( deviceId, Validator_string.get(0));
		tokenRequestType.putValidator( bluetoothAddress, Validator_byte.get(1));
		tokenRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		// voice_create returns an int, and only the runtime exception is chained as an
		// alternative.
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
		// voice_requestSession takes the handle, a VoicePriorityType under priority2 and a Map
		// under filterType.
		priorityMapRequestType.putValidator( clientIdField, Validator_int.get(0));
		priorityMapRequestType.putValidator( priority2, Validator_custom.get(BMWRemoting.VoicePriorityType.class, 0, false));
		priorityMapRequestType.putValidator( filterType, Validator_custom.get(Map.class, 0, true));
		priorityMapRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		voiceRequestSessionResult.putValidator( _mf_result, Validator_void.get(0));
		voiceRequestSessionResult.putValidator( _mf__messageId, Validator_long.get(0));
		voiceRequestSessionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		voiceRequestSessionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// voice_sessionStateChanged carries the handle and a VoiceSessionStateType keyed "state".
		sessionStateRequestType.putValidator( clientIdField, Validator_int.get(0));
		sessionStateRequestType.putValidator( offsetValue, Validator_custom.get(BMWRemoting.VoiceSessionStateType.class, 0, false));
		sessionStateRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		// voice_stopSession takes only the handle, and its reply admits only the runtime
		// exception.
		intRequestTypeD.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeD.putValidator( _mf__messageId, Validator_long.get(0));
		voiceStopSessionResult.putValidator( _mf_result, Validator_void.get(0));
		voiceStopSessionResult.putValidator( _mf__messageId, Validator_long.get(0));
		voiceStopSessionResult.putValidator( _mf_result, Validator_RuntimeException.get());
		voiceStopSessionResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// The five LogLevel constants, each a boolean.
		booleanFiveRequestType.putValidator( all, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( error, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( isRinging, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( info, Validator_boolean.get(0));
		booleanFiveRequestType.putValidator( debug, Validator_boolean.get(0));
		// log_create takes the token and a "name" string, and returns an int.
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
		// log_log takes the handle, an exact LogLevel and a message string.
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
		// log_dispose takes only the handle.
		intRequestTypeE.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeE.putValidator( _mf__messageId, Validator_long.get(0));
		logDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		logDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		logDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		logDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diag_echo takes any object in data plus two ints, mode and index (wire "parameter").
		diagEcho.putValidator( data, Validator_object.get(0));
		diagEcho.putValidator( mode, Validator_int.get(0));
		diagEcho.putValidator( index, Validator_int.get(0));
		diagEcho.putValidator( _mf__messageId, Validator_long.get(0));
		// diag_echo returns any single object.
		diagEchoResult.putValidator( _mf_result, Validator_object.get(0));
		diagEchoResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		diagEchoResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagEchoResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diag_perf_start takes an int mode and an object.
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
		// diag_perf_oneway and diag_perf_twoway each carry one object. Only twoway has a reply,
		// and it admits only the runtime exception.
		diagPerfOneway.putValidator( data, Validator_object.get(0));
		diagPerfOneway.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwoway.putValidator( data, Validator_object.get(0));
		diagPerfTwoway.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwowayResult.putValidator( _mf_result, Validator_void.get(0));
		diagPerfTwowayResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfTwowayResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagPerfTwowayResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// diag_perf_end carries no argument and returns an object.
		diagPerfEnd.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfEndResult.putValidator( _mf_result, Validator_object.get(0));
		diagPerfEndResult.putValidator( _mf__messageId, Validator_long.get(0));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		diagPerfEndResult.putValidator( _mf_result, Validator_RuntimeException.get());
		diagPerfEndResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// The seven PIAEvent constants, each a boolean.
		booleanSevenRequestType.putValidator( piaReady, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportRequest, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportDone, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaImportFailed, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaRequestResult2, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaExport, Validator_boolean.get(0));
		booleanSevenRequestType.putValidator( piaStopped, Validator_boolean.get(0));
		// pia_create takes the token and a deviceId, and returns an int.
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
		// pia_dispose takes only the handle.
		intRequestTypeF.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeF.putValidator( _mf__messageId, Validator_long.get(0));
		piaDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		piaDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		piaDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// pia_request takes the handle and a byte array.
		bytePayloadRequestType.putValidator( clientIdField, Validator_int.get(0));
		bytePayloadRequestType.putValidator( data, Validator_byte.get(1));
		bytePayloadRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		piaRequestResult.putValidator( _mf_result, Validator_void.get(0));
		piaRequestResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		piaRequestResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaRequestResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// pia_onEvent carries the handle, an exact PIAEvent and a byte array.
		piaOnEvent.putValidator( clientIdField, Validator_int.get(0));
		piaOnEvent.putValidator( event, Validator_custom.get(BMWRemoting.PIAEvent.class, 0, false));
		piaOnEvent.putValidator( data, Validator_byte.get(1));
		piaOnEvent.putValidator( _mf__messageId, Validator_long.get(0));
		// pia_import takes the handle and a byte array.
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
		// pia_exportResult takes the handle and a boolean keyed "success". Its reply admits only
		// the runtime exception.
		booleanEnabledRequestType.putValidator( clientIdField, Validator_int.get(0));
		booleanEnabledRequestType.putValidator( enabled, Validator_boolean.get(0));
		booleanEnabledRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		piaExportResultResult.putValidator( _mf_result, Validator_void.get(0));
		piaExportResultResult.putValidator( _mf__messageId, Validator_long.get(0));
		piaExportResultResult.putValidator( _mf_result, Validator_RuntimeException.get());
		piaExportResultResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// The five MapEvent constants and, below, the three MapMode constants.
		booleanFiveRequestTypeB.putValidator( isMuted, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isPaused, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isLooping, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isShuffled, Validator_boolean.get(0));
		booleanFiveRequestTypeB.putValidator( isRepeating, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isConnected, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isSecure, Validator_boolean.get(0));
		booleanThreeRequestType.putValidator( isRoaming, Validator_boolean.get(0));
		// map_create carries no argument and returns an int; its reply admits service and security
		// exceptions.
		mapCreate.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeE.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeE.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeE.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeE.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeE.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeE.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_dispose takes only the handle. The map replies from here on admit service and
		// illegal argument exceptions.
		intRequestTypeG.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeG.putValidator( _mf__messageId, Validator_long.get(0));
		mapDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		mapDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_highlight takes the handle, a filename string, a short overlayId and a location
		// string.
		mapHighlight.putValidator( clientIdField, Validator_int.get(0));
		mapHighlight.putValidator( name, Validator_string.get(0));
		mapHighlight.putValidator( shortValue, Validator_short.get(0));
		mapHighlight.putValidator( text, Validator_string.get(0));
		mapHighlight.putValidator( _mf__messageId, Validator_long.get(0));
		mapHighlightResult.putValidator( _mf_result, Validator_void.get(0));
		mapHighlightResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapHighlightResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapHighlightResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapHighlightResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapHighlightResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_showOverlay and map_hideOverlay take the handle, a filename and a short overlayId.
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
		// map_remove takes the handle and a filename.
		mapRemove.putValidator( clientIdField, Validator_int.get(0));
		mapRemove.putValidator( name, Validator_string.get(0));
		mapRemove.putValidator( _mf__messageId, Validator_long.get(0));
		mapRemoveResult.putValidator( _mf_result, Validator_void.get(0));
		mapRemoveResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapRemoveResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapRemoveResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapRemoveResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapRemoveResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_setMode takes the handle and an exact MapMode in mode.
		mapModeRequestType.putValidator( clientIdField, Validator_int.get(0));
		mapModeRequestType.putValidator( mode, Validator_custom.get(BMWRemoting.MapMode.class, 0, false));
		mapModeRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		mapSetModeResult.putValidator( _mf_result, Validator_void.get(0));
		mapSetModeResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapSetModeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapSetModeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapSetModeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapSetModeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_initializeImport takes the handle, an int transferId, a filename and an int size,
		// and returns an int.
		countRequestType.putValidator( clientIdField, Validator_int.get(0));
		countRequestType.putValidator( channel, Validator_int.get(0));
		countRequestType.putValidator( name, Validator_string.get(0));
		countRequestType.putValidator( count, Validator_int.get(0));
		countRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeF.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeF.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeF.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeF.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		intResponseTypeF.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeF.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_onEvent carries the handle, the transferId and an exact MapEvent.
		mapEventRequestType.putValidator( clientIdField, Validator_int.get(0));
		mapEventRequestType.putValidator( channel, Validator_int.get(0));
		mapEventRequestType.putValidator( event, Validator_custom.get(BMWRemoting.MapEvent.class, 0, false));
		mapEventRequestType.putValidator( _mf__messageId, Validator_long.get(0));
		// map_importData takes the handle, the transferId, an int "seq" under position, and a byte
		// array.
		bytePayloadRequestTypeC.putValidator( clientIdField, Validator_int.get(0));
		bytePayloadRequestTypeC.putValidator( channel, Validator_int.get(0));
		bytePayloadRequestTypeC.putValidator( position, Validator_int.get(0));
		bytePayloadRequestTypeC.putValidator( data, Validator_byte.get(1));
		bytePayloadRequestTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		mapImportDataResult.putValidator( _mf_result, Validator_void.get(0));
		mapImportDataResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapImportDataResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapImportDataResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapImportDataResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapImportDataResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_abortImport takes the handle, the transferId and an int reason under status.
		intRequestTypeH.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeH.putValidator( channel, Validator_int.get(0));
		intRequestTypeH.putValidator( status, Validator_int.get(0));
		intRequestTypeH.putValidator( _mf__messageId, Validator_long.get(0));
		mapAbortImportResult.putValidator( _mf_result, Validator_void.get(0));
		mapAbortImportResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapAbortImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapAbortImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapAbortImportResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapAbortImportResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// map_finalizeImport takes the handle and the transferId.
		intRequestTypeI.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeI.putValidator( channel, Validator_int.get(0));
		intRequestTypeI.putValidator( _mf__messageId, Validator_long.get(0));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_void.get(0));
		mapFinalizeImportResult.putValidator( _mf__messageId, Validator_long.get(0));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		mapFinalizeImportResult.putValidator( _mf_result, Validator_RuntimeException.get());
		mapFinalizeImportResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// rm_create carries no argument and returns an int.
		messageIdOnlyRequestTypeC.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeG.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeG.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeG.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeG.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeG.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeG.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// rm_getSummary takes the handle and returns a string.
		intRequestTypeJ.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeJ.putValidator( _mf__messageId, Validator_long.get(0));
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
		// The two VDSDiagnosticsType constants, each a boolean.
		booleanPairRequestTypeB.putValidator( dtc, Validator_boolean.get(0));
		booleanPairRequestTypeB.putValidator( isLocked, Validator_boolean.get(0));
		// vds_create carries no argument and returns an int.
		messageIdOnlyRequestTypeD.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeH.putValidator( _mf_result, Validator_int.get(0));
		intResponseTypeH.putValidator( _mf__messageId, Validator_long.get(0));
		intResponseTypeH.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResponseTypeH.putValidator( _mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResponseTypeH.putValidator( _mf_result, Validator_RuntimeException.get());
		intResponseTypeH.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// vds_diagnosticHandler and vds_respond both carry the handle, an exact VDSDiagnosticsType
		// and a byte array. Only respond has a reply.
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
		// vds_dispose takes only the handle.
		intRequestTypeL.putValidator( clientIdField, Validator_int.get(0));
		intRequestTypeL.putValidator( _mf__messageId, Validator_long.get(0));
		vdsDisposeResult.putValidator( _mf_result, Validator_void.get(0));
		vdsDisposeResult.putValidator( _mf__messageId, Validator_long.get(0));
		vdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		vdsDisposeResult.putValidator( _mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		vdsDisposeResult.putValidator( _mf_result, Validator_RuntimeException.get());
		vdsDisposeResult.putValidator( _mf__inReplyTo, Validator_long.get(0));
		// The two LockEvent constants.
		booleanPairRequestTypeC.putValidator( hasAudio, Validator_boolean.get(0));
		booleanPairRequestTypeC.putValidator( hasVideo, Validator_boolean.get(0));
		// The nine RotaryTilt constants, each a boolean.
		booleanNineRequestType.putValidator( hasPoi, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasNavigation, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasTraffic, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasWeather, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasFuel, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasParking, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasSpeedCam, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasRoute, Validator_boolean.get(0));
		booleanNineRequestType.putValidator( hasSafety, Validator_boolean.get(0));

		// Hands over to the last part of the validator table.
		installValidators();
	}

/**
 * Last part of the validator table: the remaining rcs enum types, all rcs calls and the vrs calls.
 */
private static void installValidators()
	{
		// The five ButtonState constants, keyed through buttonFlagA to buttonFlagE.
		buttonFlagsType.putValidator(buttonFlagA, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagB, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagC, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagD, Validator_boolean.get(0));
		buttonFlagsType.putValidator(buttonFlagE, Validator_boolean.get(0));
		// The three VolumeState constants.
		lightFlagsType.putValidator(lightFlagA, Validator_boolean.get(0));
		lightFlagsType.putValidator(lightFlagB, Validator_boolean.get(0));
		lightFlagsType.putValidator(lightFlagC, Validator_boolean.get(0));
		// The five SkipState constants.
		displayFlagsType.putValidator(displayFlagA, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagB, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagC, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagD, Validator_boolean.get(0));
		displayFlagsType.putValidator(displayFlagE, Validator_boolean.get(0));
		// The three PlaylistCommand constants.
		audioFlagsType.putValidator(audioFlagA, Validator_boolean.get(0));
		audioFlagsType.putValidator(audioFlagB, Validator_boolean.get(0));
		audioFlagsType.putValidator(audioFlagC, Validator_boolean.get(0));
		// The three PlaybackState constants.
		navFlagsType.putValidator(navFlagA, Validator_boolean.get(0));
		navFlagsType.putValidator(navFlagB, Validator_boolean.get(0));
		navFlagsType.putValidator(navFlagC, Validator_boolean.get(0));
		// rcs_create carries no argument and returns an int.
		pingType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCreateResult.putValidator(_mf_result, Validator_int.get(0));
		rcsCreateResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsCreateResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsCreateResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsCreateResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_lock takes only the handle and returns nothing.
		idIntType.putValidator(clientIdField, Validator_int.get(0));
		idIntType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsLockResult.putValidator(_mf_result, Validator_void.get(0));
		rcsLockResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsLockResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsLockResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsLockResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsLockResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_lockEvent carries the handle and an exact LockEvent.
		lockRequestType.putValidator(clientIdField, Validator_int.get(0));
		lockRequestType.putValidator(event, Validator_custom.get(BMWRemoting.LockEvent.class, 0, false));
		lockRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_rotary takes the handle, an int pos, two booleans, a RotaryTilt and a ButtonState
		// for push.
		rcsRotary.putValidator(clientIdField, Validator_int.get(0));
		rcsRotary.putValidator(pos, Validator_int.get(0));
		rcsRotary.putValidator(accelOn, Validator_boolean.get(0));
		rcsRotary.putValidator(overflow, Validator_boolean.get(0));
		rcsRotary.putValidator(rotaryTiltField, Validator_custom.get(BMWRemoting.RotaryTilt.class, 0, false));
		rcsRotary.putValidator(push, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		rcsRotary.putValidator(_mf__messageId, Validator_long.get(0));
		rcsRotaryResult.putValidator(_mf_result, Validator_void.get(0));
		rcsRotaryResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsRotaryResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsRotaryResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_button takes the handle and seven buttons, each an exact ButtonState.
		buttonStateType.putValidator(clientIdField, Validator_int.get(0));
		buttonStateType.putValidator(button1, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button2, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button3, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button4, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button5, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(button6, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(buttonStateFieldG, Validator_custom.get(BMWRemoting.ButtonState.class, 0, false));
		buttonStateType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsButtonResult.putValidator(_mf_result, Validator_void.get(0));
		rcsButtonResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsButtonResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsButtonResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_volume takes the handle and an exact VolumeState.
		rcsVolume.putValidator(clientIdField, Validator_int.get(0));
		rcsVolume.putValidator(volumeStateField, Validator_custom.get(BMWRemoting.VolumeState.class, 0, false));
		rcsVolume.putValidator(_mf__messageId, Validator_long.get(0));
		rcsVolumeResult.putValidator(_mf_result, Validator_void.get(0));
		rcsVolumeResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsVolumeResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsVolumeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_control takes the handle and two booleans, accelOn and reset, with no reply.
		modeRequestType.putValidator(clientIdField, Validator_int.get(0));
		modeRequestType.putValidator(accelOn, Validator_boolean.get(0));
		modeRequestType.putValidator(modeFlagField, Validator_boolean.get(0));
		modeRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_coords takes the handle and seven ints.
		presetIntType.putValidator(clientIdField, Validator_int.get(0));
		presetIntType.putValidator(presetFieldA, Validator_int.get(0));
		presetIntType.putValidator(presetFieldB, Validator_int.get(0));
		presetIntType.putValidator(presetFieldC, Validator_int.get(0));
		presetIntType.putValidator(presetFieldD, Validator_int.get(0));
		presetIntType.putValidator(presetFieldE, Validator_int.get(0));
		presetIntType.putValidator(presetFieldF, Validator_int.get(0));
		presetIntType.putValidator(presetFieldG, Validator_int.get(0));
		presetIntType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCoordsResult.putValidator(_mf_result, Validator_void.get(0));
		rcsCoordsResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsCoordsResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsCoordsResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_skip takes the handle and an exact SkipState.
		rcsSkip.putValidator(clientIdField, Validator_int.get(0));
		rcsSkip.putValidator(skipStateField, Validator_custom.get(BMWRemoting.SkipState.class, 0, false));
		rcsSkip.putValidator(_mf__messageId, Validator_long.get(0));
		rcsSkipResult.putValidator(_mf_result, Validator_void.get(0));
		rcsSkipResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsSkipResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsSkipResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_mute takes the handle and a boolean keyed "mute"; rcs_muteEvent below carries the
		// same.
		boolRequestType.putValidator(clientIdField, Validator_int.get(0));
		boolRequestType.putValidator(skipFlagField, Validator_boolean.get(0));
		boolRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsMuteResult.putValidator(_mf_result, Validator_void.get(0));
		rcsMuteResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsMuteResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsMuteResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		boolRequestTypeB.putValidator(clientIdField, Validator_int.get(0));
		boolRequestTypeB.putValidator(skipFlagField, Validator_boolean.get(0));
		boolRequestTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_entListEvent carries the handle, an int entId, an entName string and two booleans.
		mediaInfoType.putValidator(clientIdField, Validator_int.get(0));
		mediaInfoType.putValidator(trackIndexField, Validator_int.get(0));
		mediaInfoType.putValidator(mediaTitleField, Validator_string.get(0));
		mediaInfoType.putValidator(mediaFlagA, Validator_boolean.get(0));
		mediaInfoType.putValidator(mediaFlagB, Validator_boolean.get(0));
		mediaInfoType.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_entSourceControl takes the same fields and returns nothing.
		mediaInfoTypeB.putValidator(clientIdField, Validator_int.get(0));
		mediaInfoTypeB.putValidator(trackIndexField, Validator_int.get(0));
		mediaInfoTypeB.putValidator(mediaTitleField, Validator_string.get(0));
		mediaInfoTypeB.putValidator(mediaFlagA, Validator_boolean.get(0));
		mediaInfoTypeB.putValidator(mediaFlagB, Validator_boolean.get(0));
		mediaInfoTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		rcsEntSourceControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsEntSourceControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsEntSourceControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsEntSourceControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_entSourceEvent carries the handle and an entId.
		rcsEntSourceEvent.putValidator(clientIdField, Validator_int.get(0));
		rcsEntSourceEvent.putValidator(trackIndexField, Validator_int.get(0));
		rcsEntSourceEvent.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_entPlaylistEvent carries the handle, index and count ints, and a string array of
		// titles.
		playlistSetType.putValidator(clientIdField, Validator_int.get(0));
		playlistSetType.putValidator(playlistIndexField, Validator_int.get(0));
		playlistSetType.putValidator(playlistCountField, Validator_int.get(0));
		playlistSetType.putValidator(playlistNameField, Validator_string.get(1));
		playlistSetType.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_playlistControl takes the handle, an exact PlaylistCommand and an index.
		playlistCommandType.putValidator(clientIdField, Validator_int.get(0));
		playlistCommandType.putValidator(playlistCommandField, Validator_custom.get(BMWRemoting.PlaylistCommand.class, 0, false));
		playlistCommandType.putValidator(playlistIndexField, Validator_int.get(0));
		playlistCommandType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaylistControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsPlaylistControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsPlaylistControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsPlaylistControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// rcs_playbackControl takes the handle and a PlaybackState keyed "state";
		// rcs_playbackEvent below carries the same.
		playbackRequestType.putValidator(clientIdField, Validator_int.get(0));
		playbackRequestType.putValidator(offsetValue, Validator_custom.get(BMWRemoting.PlaybackState.class, 0, false));
		playbackRequestType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaybackControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsPlaybackControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsPlaybackControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsPlaybackControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		playbackRequestTypeB.putValidator(clientIdField, Validator_int.get(0));
		playbackRequestTypeB.putValidator(offsetValue,
				Validator_custom.get(BMWRemoting.PlaybackState.class, 0, false));
		playbackRequestTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_headphoneControl takes the handle and a boolean headphoneEnabled; rcs_headphoneEvent
		// below carries the same.
		boolRequestTypeC.putValidator(clientIdField, Validator_int.get(0));
		boolRequestTypeC.putValidator(playbackFlagField, Validator_boolean.get(0));
		boolRequestTypeC.putValidator(_mf__messageId, Validator_long.get(0));
		rcsHeadphoneControlResult.putValidator(_mf_result, Validator_void.get(0));
		rcsHeadphoneControlResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		rcsHeadphoneControlResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsHeadphoneControlResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		boolRequestTypeD.putValidator(clientIdField, Validator_int.get(0));
		boolRequestTypeD.putValidator(playbackFlagField, Validator_boolean.get(0));
		boolRequestTypeD.putValidator(_mf__messageId, Validator_long.get(0));
		// rcs_dispose takes only the handle; its reply admits service and illegal argument
		// exceptions.
		idOnlyType.putValidator(clientIdField, Validator_int.get(0));
		idOnlyType.putValidator(_mf__messageId, Validator_long.get(0));
		rcsDisposeResult.putValidator(_mf_result, Validator_void.get(0));
		rcsDisposeResult.putValidator(_mf__messageId, Validator_long.get(0));
		rcsDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		rcsDisposeResult.putValidator(_mf_result, Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		rcsDisposeResult.putValidator(_mf_result, Validator_RuntimeException.get());
		rcsDisposeResult.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// The four VRSEvent constants, set through flagsSetType.
		flagsSetType.putValidator(flagFieldA, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldB, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldC, Validator_boolean.get(0));
		flagsSetType.putValidator(flagFieldD, Validator_boolean.get(0));
		// vrs_create carries no argument and returns an int.
		messageIdOnlyType.putValidator(_mf__messageId, Validator_long.get(0));
		intResultType.putValidator(_mf_result, Validator_int.get(0));
		intResultType.putValidator(_mf__messageId, Validator_long.get(0));
		intResultType.putValidator(_mf_result, Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		intResultType.putValidator(_mf_result, Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		intResultType.putValidator(_mf_result, Validator_RuntimeException.get());
		intResultType.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// vrs_dispose takes only the handle and returns nothing.
		idOnlyTypeB.putValidator(clientIdField, Validator_int.get(0));
		idOnlyTypeB.putValidator(_mf__messageId, Validator_long.get(0));
		voidResultTypeM.putValidator(_mf_result, Validator_void.get(0));
		voidResultTypeM.putValidator(_mf__messageId, Validator_long.get(0));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.IllegalArgumentException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.ServiceException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result,
				Validator_custom.get(BMWRemoting.SecurityException.class, 0, true));
		voidResultTypeM.putValidator(_mf_result, Validator_RuntimeException.get());
		voidResultTypeM.putValidator(_mf__inReplyTo, Validator_long.get(0));
		// vrs_onEvent carries the handle, an exact VRSEvent, an int "seq" and a byte array.
		vrsEventType.putValidator(clientIdField, Validator_int.get(0));
		vrsEventType.putValidator(event, Validator_custom.get(BMWRemoting.VRSEvent.class, 0, false));
		vrsEventType.putValidator(priority, Validator_int.get(0));
		vrsEventType.putValidator(data, Validator_byte.get(1));
		vrsEventType.putValidator(_mf__messageId, Validator_long.get(0));
		// vrs_exportResult takes the handle, an int "seq" and a boolean "success".
		vrsExportResult.putValidator(clientIdField, Validator_int.get(0));
		vrsExportResult.putValidator(priority, Validator_int.get(0));
		vrsExportResult.putValidator(enabled, Validator_boolean.get(0));
		vrsExportResult.putValidator(_mf__messageId, Validator_long.get(0));
		// vrs_exportResult's reply admits only the runtime exception besides its void result.
		voidOnlyResultType.putValidator(_mf_result, Validator_void.get(0));
		voidOnlyResultType.putValidator(_mf__messageId, Validator_long.get(0));
		voidOnlyResultType.putValidator(_mf_result, Validator_RuntimeException.get());
		voidOnlyResultType.putValidator(_mf__inReplyTo, Validator_long.get(0));
	}

}
