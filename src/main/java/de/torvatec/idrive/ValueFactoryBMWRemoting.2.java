package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * Value factory for {@link BMWRemoting}.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{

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
	private static void initTypes()
	{
		// Field names and key strings often disagree. The string is what selects the type, so when
		// renaming a field, check the key it is assigned from and not the name. Every assignment
		// here is a plain lookup, so a key that differs by even one character from the registered
		// name gives a different result for that field only.
		indexTripleMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.VersionInfo");
		indexNameMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.SecurityException");
		indexNameCopyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.ServiceException");
		illegalArgumentException = typeMap.get("de.torvatec.idrive.BMWRemoting.IllegalArgumentException");
		illegalStateException = typeMap.get("de.torvatec.idrive.BMWRemoting.IllegalStateException");
		// From here on, an operation's request key is followed by the same name with a "_result_"
		// prefix. Keeping each pair adjacent makes a missing or mistyped reply key easy to spot.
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
		// These keys name structs or enums rather than calls, so they have no "_result_" partner.
		rhmiMetaData = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIMetaData");
		booleanSetMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceType");
		resourceByteMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceData");
		resourceIntMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIResourceIdentifier");
		objectIntsMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIDataTable");
		booleanTripleMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.RHMIVersion");
		rhmiCreateVersion = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_create_version");
		// This field name suggests a plain reply, but the key is the result of
		// rhmi_create_version, not of rhmi_create.
		intReplyMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rhmi_create_version");
		rhmiCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_create");
		// This is the result of rhmi_create, the type right above. It is separate from the
		// rhmi_create_version result two lines earlier.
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
		// rhmi_onActionEvent has no "_result_" lookup after it. The same holds for
		// rhmi_onHmiEvent, am_onAppEvent, the cds_onPropertyChanged* events, and the other
		// event-style keys below. Adding a reply type for one of these requires a matching key
		// registered under that exact name.
		intStringMapMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.rhmi_onActionEvent");
		// The acknowledgement has its own result type, unlike the event it follows.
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
		// PersistentResourceType is a data type, not a call, despite its field name. It has no
		// result partner.
		booleanPairMessage = typeMap.get("de.torvatec.idrive.BMWRemoting.PersistentResourceType");
		persistSetResource = typeMap.get("de.torvatec.idrive.BMWRemoting.persist_setResource");
		persistSetResourceResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_persist_setResource");
		// The key spells "Presistent" and the field spells "Persistent". Lookup is by exact
		// string, so correcting the key alone would make this lookup miss the registered type.
		persistCheckPersistentResources = typeMap.get("de.torvatec.idrive.BMWRemoting.persist_checkPresistentResources");
		// This result key repeats the same "Presistent" spelling, and must stay identical to its
		// request key apart from the "_result_" prefix.
		mapReplyAltMessage = typeMap.get("de.torvatec.idrive.BMWRemoting._result_persist_checkPresistentResources");
		// AMEvent is a data type that is looked up once and used by the am_* calls after it.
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
		// These three AV keys are data types. The av_* calls and results start on the next line.
		avConnectionType = typeMap.get("de.torvatec.idrive.BMWRemoting.AVConnectionType");
		avPlayerState = typeMap.get("de.torvatec.idrive.BMWRemoting.AVPlayerState");
		avButtonEvent = typeMap.get("de.torvatec.idrive.BMWRemoting.AVButtonEvent");
		avCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.av_create");
		avCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_create");
		avRequestConnection = typeMap.get("de.torvatec.idrive.BMWRemoting.av_requestConnection");
		avRequestConnectionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_av_requestConnection");
		// av_connectionDenied, av_requestPlayerState, av_connectionGranted,
		// av_connectionDeactivated and av_multimediaButtonEvent have no result lookup here.
		// av_playerStateChanged and av_closeConnection do.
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
		// VoicePriorityType and VoiceSessionStateType are types, whatever the "boolean" field
		// names suggest.
		booleanPairRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.VoicePriorityType");
		booleanTripleRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.VoiceSessionStateType");
		tokenRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_create");
		intResponseTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_create");
		intRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_dispose");
		voiceDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_dispose");
		priorityMapRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_requestSession");
		voiceRequestSessionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_requestSession");
		// voice_sessionStateChanged is looked up without a result type, unlike voice_stopSession
		// below it.
		sessionStateRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_sessionStateChanged");
		intRequestTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting.voice_stopSession");
		voiceStopSessionResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_voice_stopSession");
		// The LogLevel key is a data type, despite the field name.
		booleanFiveRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.LogLevel");
		logCreate = typeMap.get("de.torvatec.idrive.BMWRemoting.log_create");
		intResponseTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_create");
		logLevelRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.log_log");
		logLogResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_log");
		intRequestTypeE = typeMap.get("de.torvatec.idrive.BMWRemoting.log_dispose");
		logDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_log_dispose");
		diagEcho = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_echo");
		diagEchoResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_echo");
		diagPerfStart = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_start");
		diagPerfStartResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_start");
		// diag_perf_oneway is the only perf key without a result lookup. Start, twoway and end
		// each have one.
		diagPerfOneway = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_oneway");
		diagPerfTwoway = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_twoway");
		diagPerfTwowayResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_twoway");
		diagPerfEnd = typeMap.get("de.torvatec.idrive.BMWRemoting.diag_perf_end");
		diagPerfEndResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_diag_perf_end");
		// PIAEvent is a data type. pia_onEvent, further down, has no result lookup.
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
		// The key is pia_exportResult, which is a call with its own "_result_" reply. That is why
		// the next key reads "_result_pia_exportResult" and its field ends in "ResultResult".
		booleanEnabledRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.pia_exportResult");
		piaExportResultResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_pia_exportResult");
		// MapEvent and MapMode are data types. map_onEvent, below, has no result lookup.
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
		// map_initializeImport, map_importData, map_abortImport and map_finalizeImport each have a
		// result type, except that map_onEvent sits between them without one.
		countRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.map_initializeImport");
		intResponseTypeF = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_initializeImport");
		mapEventRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.map_onEvent");
		bytePayloadRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.map_importData");
		mapImportDataResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_importData");
		intRequestTypeH = typeMap.get("de.torvatec.idrive.BMWRemoting.map_abortImport");
		mapAbortImportResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_abortImport");
		intRequestTypeI = typeMap.get("de.torvatec.idrive.BMWRemoting.map_finalizeImport");
		mapFinalizeImportResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_map_finalizeImport");
		messageIdOnlyRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_create");
		intResponseTypeG = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_create");
		intRequestTypeJ = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_getSummary");
		rmGetSummaryResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_getSummary");
		intRequestTypeK = typeMap.get("de.torvatec.idrive.BMWRemoting.rm_dispose");
		rmDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rm_dispose");
		// VDSDiagnosticsType is a data type. vds_diagnosticHandler, two lines down, has no result
		// lookup, while vds_respond does.
		booleanPairRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.VDSDiagnosticsType");
		messageIdOnlyRequestTypeD = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_create");
		intResponseTypeH = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_create");
		diagnosticsRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_diagnosticHandler");
		diagnosticsRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_respond");
		vdsRespondResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_respond");
		intRequestTypeL = typeMap.get("de.torvatec.idrive.BMWRemoting.vds_dispose");
		vdsDisposeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vds_dispose");
		// LockEvent through PlaybackState are data types. Their field names describe flags or
		// booleans that do not match the key names, so go by the key.
		booleanPairRequestTypeC = typeMap.get("de.torvatec.idrive.BMWRemoting.LockEvent");
		booleanNineRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.RotaryTilt");
		buttonFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.ButtonState");
		lightFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.VolumeState");
		displayFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.SkipState");
		audioFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.PlaylistCommand");
		navFlagsType = typeMap.get("de.torvatec.idrive.BMWRemoting.PlaybackState");
		// The field named for a ping holds the rcs_create type.
		pingType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_create");
		rcsCreateResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_create");
		idIntType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_lock");
		rcsLockResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_lock");
		// rcs_lockEvent, rcs_control, rcs_muteEvent, rcs_entListEvent, rcs_entSourceEvent,
		// rcs_entPlaylistEvent, rcs_playbackEvent and rcs_headphoneEvent have no result lookup in
		// this block.
		lockRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_lockEvent");
		rcsRotary = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_rotary");
		rcsRotaryResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_rotary");
		buttonStateType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_button");
		rcsButtonResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_button");
		rcsVolume = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_volume");
		rcsVolumeResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_volume");
		// rcs_control is looked up without a result type, unlike the neighbouring rcs_volume and
		// rcs_coords.
		modeRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_control");
		presetIntType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_coords");
		rcsCoordsResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_coords");
		rcsSkip = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_skip");
		rcsSkipResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_skip");
		boolRequestType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_mute");
		rcsMuteResult = typeMap.get("de.torvatec.idrive.BMWRemoting._result_rcs_mute");
		boolRequestTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_muteEvent");
		mediaInfoType = typeMap.get("de.torvatec.idrive.BMWRemoting.rcs_entListEvent");
		// rcs_entSourceControl has a result type, while rcs_entListEvent on the line before does
		// not.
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
		// VRSEvent is a data type. vrs_onEvent has no result lookup, while vrs_create, vrs_dispose
		// and vrs_exportResult each do.
		vrsEventEnum = typeMap.get("de.torvatec.idrive.BMWRemoting.VRSEvent");
		messageIdOnlyType = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_create");
		intResultType = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_create");
		idOnlyTypeB = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_dispose");
		voidResultTypeM = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_dispose");
		vrsEventType = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_onEvent");
		// The key is vrs_exportResult, a call whose own reply is "_result_vrs_exportResult" on the
		// next line.
		vrsExportResult = typeMap.get("de.torvatec.idrive.BMWRemoting.vrs_exportResult");
		voidOnlyResultType = typeMap.get("de.torvatec.idrive.BMWRemoting._result_vrs_exportResult");
	}

}
