package de.torvatec.idrive;
import org.apache.etch.bindings.java.msg.Field;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * Holds one shared Type or Field descriptor per message and value name for this remoting
 * interface, built on Etch's DefaultValueFactory. All members are public, static and non-final, so
 * they are null until they are assigned and any code can reassign them.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory {
    /**
     * These result and reply types are not created in this file. Each one must be assigned before
     * initFields runs, because initFields calls setResponseField on every one of them.
     */
    public static Type rhmiAbortEventResult;
    public static Type rhmiCreateResult;
    public static Type intReplyMessage;
    public static Type intCheckReplyMessage;
    public static Type mapCheckReplyMessage;
    public static Type booleanReplyMessage;
    public static Type rhmiSetResourceResult;
    public static Type rhmiInitializeResult;
    public static Type rhmiSetStateResult;
    public static Type intCheckCopyMessage;
    public static Type rhmiSetPropertyResult;
    public static Type rhmiSetDataResult;
    public static Type rhmiAddActionEventHandlerResult;
    public static Type rhmiRemoveActionEventHandlerResult;
    public static Type rhmiAckActionEventResult;
    public static Type amAddAppEventHandlerResult;
    public static Type amRemoveAppEventHandlerResult;
    public static Type amDisposeResult;
    public static Type cdsCreateResult;
    public static Type cdsGetVersionResult;
    public static Type cdsGetPropertyAsyncResult;
    public static Type cdsSetPropertyAsyncResult;
    public static Type cdsSetPropertyBinaryAsyncResult;
    public static Type cdsAddPropertyChangedEventHandlerResult;
    public static Type cdsRemovePropertyChangedEventHandlerResult;
    public static Type cdsDisposeResult;
    public static Type rhmiAddHmiEventHandlerResult;
    public static Type rhmiRemoveHmiEventHandlerResult;
    public static Type rhmiTriggerEventResult;
    public static Type rhmiDisposeResult;
    public static Type persistSetResourceResult;
    public static Type mapReplyAltMessage;
    public static Type amCreateResult;
    public static Type amRegisterAppResult;
    public static Type amShowLoadingHintResult;
    public static Type amShowLoadedSuccessHintResult;
    public static Type amShowLoadingFailHintResult;
    public static Type voiceStopSessionResult;
    public static Type intResponseTypeC;
    public static Type logLogResult;
    public static Type logDisposeResult;
    public static Type diagEchoResult;
    public static Type diagPerfStartResult;
    public static Type diagPerfTwowayResult;
    public static Type diagPerfEndResult;
    public static Type intResponseTypeD;
    public static Type piaDisposeResult;
    public static Type piaRequestResult;
    public static Type avCreateResult;
    public static Type avRequestConnectionResult;
    public static Type avPlayerStateChangedResult;
    public static Type avCloseConnectionResult;
    public static Type avDisposeResult;
    public static Type intResponseTypeB;
    public static Type voiceDisposeResult;
    public static Type voiceRequestSessionResult;
    public static Type indexNameCopyMessage;
    public static Type mapFinalizeImportResult;
    public static Type intResponseTypeG;
    public static Type rmGetSummaryResult;
    public static Type rmDisposeResult;
    public static Type intResponseTypeH;
    public static Type vdsRespondResult;
    public static Type vdsDisposeResult;
    public static Type rcsCreateResult;
    public static Type piaImportResult;
    public static Type piaExportResultResult;
    public static Type intResponseTypeE;
    public static Type mapDisposeResult;
    public static Type mapHighlightResult;
    public static Type mapShowOverlayResult;
    public static Type mapHideOverlayResult;
    public static Type mapRemoveResult;
    public static Type mapSetModeResult;
    public static Type intResponseTypeF;
    public static Type mapImportDataResult;
    public static Type mapAbortImportResult;
    public static Type rcsHeadphoneControlResult;
    public static Type rcsDisposeResult;
    public static Type intResultType;
    public static Type voidResultTypeM;
    public static Type voidOnlyResultType;
    public static Type genericResultType;
    /**
     * Every Field below stays null until initFields has run. Code that builds or reads a message
     * before then gets null keys.
     */
    public static Field major;
    public static Field minor;
    public static Field revision;
    public static Field errorId;
    public static Field errorMsg;
    public static Field component;
    public static Field data;
    public static Field version;
    public static Field labelText;
    public static Field key;
    public static Field countValue;
    public static Field description;
    public static Field extraText;
    /**
     * These remote-control result types are declared among the Fields, but they get the same
     * response field as the types above, near the end of initFields.
     */
    public static Type rcsLockResult;
    public static Type rcsRotaryResult;
    public static Type rcsButtonResult;
    public static Type rcsVolumeResult;
    public static Type rcsCoordsResult;
    public static Type rcsSkipResult;
    public static Type rcsMuteResult;
    public static Field count;
    public static Field hash;
    public static Field offsetValue;
    public static Field componentId;
    public static Field priorityValue;
    public static Field attributesMap;
    public static Field colorValue;
    public static Field payloadValue;
    public static Field actionId;
    public static Field ident;
    public static Field args;
    public static Field columnValue;
    public static Field enabled;
    public static Field eventId;
    public static Field resourceId;
    public static Field activeFlag;
    public static Field deviceId;
    public static Field bluetoothAddress;
    public static Field appId;
    public static Field event;
    public static Field propertyName;
    public static Field descriptionText;
    public static Field propertyBinaryValue;
    public static Field intervalLimit;
    /**
     * These upper-case fields are built from the enum-style constant names they carry. They are
     * created as ordinary Fields, so each one is a separate message key with its own name.
     */
    public static Field avConnectionTypeEntertainment;
    public static Field avConnectionTypeInterrupt;
    public static Field description2;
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
    public static Field diagnostics;
    public static Field virtualTableEnable;
    public static Field fromRow;
    public static Field heightValue;
    public static Field totalRows;
    public static Field fromColumn;
    public static Field depthValue;
    public static Field layerValue;
    public static Field readOnlyFlag;
    public static Field editableFlag;
    public static Field focusableFlag;
    /**
     * The string in initFields for this field is "rhmiVersion". The nearby upper-case fields with
     * flag-style Java names carry version constants instead.
     */
    public static Field rhmiVersion;
    public static Field metaData;
    public static Field clientIdField;
    public static Field mode;
    public static Field index;
    public static Field piaReady;
    public static Field piaImportRequest;
    public static Field piaImportDone;
    public static Field piaImportFailed;
    public static Field piaRequestResult2;
    public static Field piaExport;
    public static Field piaStopped;
    public static Field isMuted;
    public static Field isPaused;
    public static Field isLooping;
    public static Field isShuffled;
    public static Field isRepeating;
    public static Field isConnected;
    public static Field isSecure;
    public static Field isRoaming;
    public static Field filename;
    public static Field overlayId;
    public static Field location;
    public static Field channel;
    public static Field priority;
    public static Field reason;
    public static Field isLocked;
    public static Field dtc;
    public static Field hasAudio;
    public static Field avConnectionTypeFingerprint;
    public static Field avPlayerStatePlay;
    public static Field avPlayerStatePause;
    public static Field avPlayerStateStop;
    public static Field avEventSkipDown;
    public static Field avEventSkipUp;
    public static Field avEventSkipLongUp;
    public static Field avEventSkipLongDown;
    public static Field avEventSkipLongStop;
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
    public static Field navFlagA;
    public static Field navFlagB;
    public static Field navFlagC;
    public static Field pos;
    public static Field accelOn;
    public static Field overflow;
    public static Field rotaryTiltField;
    public static Field push;
    public static Field button1;
    public static Field button2;
    public static Field button3;
    public static Field button4;
    public static Field button5;
    public static Field button6;

     // Creates the message fields and sets the result field on each result type
     private static void initFields() {
	  // Each Field is identified by the string passed to its constructor, not by its Java name.
	  // Renaming a variable is local to this program, but changing a string changes what is
	  // matched on the wire, and the peer must use the same string.
	  major = new Field("major");
	  minor = new Field("minor");
	  revision = new Field("revision");
	  errorId = new Field("errorId");
	  errorMsg = new Field("errorMsg");
	  component = new Field("component");
	  data = new Field("data");
	  version = new Field("version");
	  // The Java name and the wire string differ here ("token"), and in many lines below ("id",
	  // "name", "vendor", "size", "state"). Callers reach the field by the variable, while the
	  // peer sees only the string.
	  labelText = new Field("token");
	  key = new Field("key");
	  countValue = new Field("id");
	  description = new Field("name");
	  extraText = new Field("vendor");
	  count = new Field("size");
	  hash = new Field("hash");
	  // offsetValue carries the wire name "state". A later field, playerState, carries
	  // "playerState", so the two are distinct keys.
	  offsetValue = new Field("state");
	  componentId = new Field("componentId");
	  // priorityValue is sent as "propertyId". It is not the same key as priority2, which is sent
	  // as "priority".
	  priorityValue = new Field("propertyId");
	  attributesMap = new Field("values");
	  colorValue = new Field("modelId");
	  payloadValue = new Field("value");
	  actionId = new Field("actionId");
	  ident = new Field("ident");
	  args = new Field("args");
	  columnValue = new Field("confirmId");
	  // enabled is sent as "success". Code that matches replies by name must use "success".
	  enabled = new Field("success");
	  eventId = new Field("eventId");
	  resourceId = new Field("resourceId");
	  // activeFlag carries the constant name "AM_APP_START", not a word such as "active".
	  activeFlag = new Field("AM_APP_START");
	  deviceId = new Field("deviceId");
	  bluetoothAddress = new Field("bluetoothAddress");
	  appId = new Field("appId");
	  event = new Field("event");
	  propertyName = new Field("propertyName");
	  descriptionText = new Field("propertyValue");
	  propertyBinaryValue = new Field("propertyBinaryValue");
	  intervalLimit = new Field("intervalLimit");
	  avConnectionTypeEntertainment = new Field("AV_CONNECTION_TYPE_ENTERTAINMENT");
	  avConnectionTypeInterrupt = new Field("AV_CONNECTION_TYPE_INTERRUPT");
	  description2 = new Field("DESCRIPTION");
	  // These flag-named fields carry resource-database constant names ("TEXTDB", "IMAGEDB" and so
	  // on). Only the strings tie them to the peer.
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
	  // diagnostics is sent under the generic name "type". Any other Field built from "type" would
	  // be the same key on the wire.
	  diagnostics = new Field("type");
	  virtualTableEnable = new Field("virtualTableEnable");
	  fromRow = new Field("fromRow");
	  // heightValue, depthValue and layerValue carry "numRows", "numColumns" and "totalColumns".
	  // They sit alongside fromRow, totalRows and fromColumn, which use their own names.
	  heightValue = new Field("numRows");
	  totalRows = new Field("totalRows");
	  fromColumn = new Field("fromColumn");
	  depthValue = new Field("numColumns");
	  layerValue = new Field("totalColumns");
	  readOnlyFlag = new Field("RHMI_VERSION_ID5");
	  editableFlag = new Field("RHMI_VERSION_ID6_LIGHT");
	  focusableFlag = new Field("RHMI_VERSION_ID6");
	  rhmiVersion = new Field("rhmiVersion");
	  metaData = new Field("metaData");
	  // clientIdField is sent as "handle". index is sent as "parameter", while playlistIndexField
	  // below is the one sent as "index".
	  clientIdField = new Field("handle");
	  mode = new Field("mode");
	  index = new Field("parameter");
	  piaReady = new Field("PIA_READY");
	  piaImportRequest = new Field("PIA_IMPORT_REQUEST");
	  piaImportDone = new Field("PIA_IMPORT_DONE");
	  piaImportFailed = new Field("PIA_IMPORT_FAILED");
	  piaRequestResult2 = new Field("PIA_REQUEST_RESULT");
	  piaExport = new Field("PIA_EXPORT");
	  piaStopped = new Field("PIA_STOPPED");
	  // These fields, named like playback states, carry map event and map mode constants
	  // ("MAP_READY" and so on).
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
	  // channel is sent as "transferId", and priority is sent as "seq".
	  channel = new Field("transferId");
	  priority = new Field("seq");
	  reason = new Field("reason");
	  isLocked = new Field("JOB");
	  dtc = new Field("DTC");
	  // This block of lock, tilt, button-state, volume, skip and playlist constants is assigned to
	  // names that do not appear in the declarations above. Each line only binds a wire string to
	  // that name.
	  hasAudio = new Field("LOCK_ACQUIRED");
	  hasVideo = new Field("LOCK_LOST");
	  hasNavigation = new Field("TILT_CENTER");
	  hasTraffic = new Field("TILT_N_S");
	  hasWeather = new Field("TILT_N_L");
	  hasFuel = new Field("TILT_E_S");
	  hasParking = new Field("TILT_E_L");
	  hasSpeedCam = new Field("TILT_S_S");
	  hasRoute = new Field("TILT_S_L");
	  hasSafety = new Field("TILT_W_S");
	  hasPoi = new Field("TILT_W_L");
	  btStateNone = new Field("BT_STATE_NONE");
	  btStateShort = new Field("BT_STATE_SHORT");
	  btStateLong = new Field("BT_STATE_LONG");
	  btStateAbort = new Field("BT_STATE_ABORT");
	  btStateProximity = new Field("BT_STATE_PROXIMITY");
	  lightFlagA = new Field("VOL_NONE");
	  lightFlagB = new Field("VOL_DOWN");
	  lightFlagC = new Field("VOL_UP");
	  displayFlagA = new Field("SKIP_NONE");
	  displayFlagB = new Field("SKIP_DOWN");
	  displayFlagC = new Field("SKIP_DOWN_LONG");
	  displayFlagD = new Field("SKIP_UP");
	  displayFlagE = new Field("SKIP_UP_LONG");
	  audioFlagA = new Field("PLAYLIST_NONE");
	  audioFlagB = new Field("PLAYLIST_UPDATE");
	  audioFlagC = new Field("PLAYLIST_SELECT");
	  pos = new Field("pos");
	  accelOn = new Field("accelOn");
	  overflow = new Field("overflow");
	  rotaryTiltField = new Field("tilt");
	  push = new Field("push");
	  // b1 to b7, "vol", "reset" and the coordinate pairs (eventId1, x1, y1, eventId2, x2, y2,
	  // time) are the keys for remote-control input messages. Keep the strings exactly as they
	  // are.
	  button1 = new Field("b1");
	  button2 = new Field("b2");
	  button3 = new Field("b3");
	  button4 = new Field("b4");
	  button5 = new Field("b5");
	  button6 = new Field("b6");
	  buttonStateFieldG = new Field("b7");
	  volumeStateField = new Field("vol");
	  modeFlagField = new Field("reset");
	  presetFieldA = new Field("eventId1");
	  presetFieldB = new Field("x1");
	  presetFieldC = new Field("y1");
	  presetFieldD = new Field("eventId2");
	  presetFieldE = new Field("x2");
	  presetFieldF = new Field("y2");
	  presetFieldG = new Field("time");
	  skipStateField = new Field("skip");
	  skipFlagField = new Field("mute");
	  trackIndexField = new Field("entId");
	  mediaTitleField = new Field("entName");
	  mediaFlagA = new Field("playable");
	  mediaFlagB = new Field("upnp");
	  // playlistIndexField and playlistCountField use "index" and "count". These are distinct from
	  // the fields sent as "parameter" and "size".
	  playlistIndexField = new Field("index");
	  playlistCountField = new Field("count");
	  playlistNameField = new Field("titles");
	  playlistCommandField = new Field("cmd");
	  playbackFlagField = new Field("headphoneEnabled");
	  avPlayerStatePlay = new Field("AV_PLAYERSTATE_PLAY");
	  avPlayerStatePause = new Field("AV_PLAYERSTATE_PAUSE");
	  avPlayerStateStop = new Field("AV_PLAYERSTATE_STOP");
	  avConnectionTypeFingerprint = new Field("AV_CONNECTION_TYPE_FINGERPRINT");
	  avEventSkipDown = new Field("AV_EVENT_SKIP_DOWN");
	  avEventSkipUp = new Field("AV_EVENT_SKIP_UP");
	  avEventSkipLongUp = new Field("AV_EVENT_SKIP_LONG_UP");
	  avEventSkipLongDown = new Field("AV_EVENT_SKIP_LONG_DOWN");
	  avEventSkipLongStop = new Field("AV_EVENT_SKIP_LONG_STOP");
	  instanceId = new Field("instanceID");
	  connectionType = new Field("connectionType");
	  playerState = new Field("playerState");
	  // These names suggest audio or unit states, but they carry voice-session priority and state
	  // constants.
	  isStereo = new Field("VOICE_SESSION_PRIORITY_LOW");
	  isMono = new Field("VOICE_SESSION_PRIORITY_HIGH");
	  isHeadUnit = new Field("VOICE_SESSION_STATE_ESTABLISHED");
	  isRearUnit = new Field("VOICE_SESSION_STATE_TERMINATED");
	  isPresent = new Field("VOICE_SESSION_STATE_REJECTED");
	  priority2 = new Field("priority");
	  filterType = new Field("filterType");
	  // The log-level keys are "ALL", "ERROR", "WARN", "INFO" and "DEBUG". The field named
	  // isRinging is the one that carries "WARN".
	  all = new Field("ALL");
	  error = new Field("ERROR");
	  isRinging = new Field("WARN");
	  info = new Field("INFO");
	  debug = new Field("DEBUG");
	  level = new Field("level");
	  logMessage = new Field("message");
	  // The fields named navFlagA, navFlagB and navFlagC carry playback-state constants.
	  navFlagA = new Field("PB_STATE_STOP");
	  navFlagB = new Field("PB_STATE_PAUSE");
	  navFlagC = new Field("PB_STATE_PLAY");
	  flagFieldA = new Field("VRS_SESSION_ESTABLISH");
	  flagFieldB = new Field("VRS_EXPORT");
	  flagFieldC = new Field("VRS_EXPORT_DONE");
	  flagFieldD = new Field("VRS_EXPORT_ABORT");
	  // From here on, each result type gets _mf_result, the result field inherited from
	  // DefaultValueFactory, as its response field. Without this, a reply of that type has no
	  // field marked as holding the return value. Every line dereferences its type, so a type that
	  // is still null at this point throws NullPointerException and stops the rest of initFields.
	  genericResultType.setResponseField(_mf_result);
	  // Several types set here (infoGetSystemInfoResult, the sas types and byteOnlyReplyMessage)
	  // are not declared in this class body. They must be reachable under these names and already
	  // be assigned.
	  infoGetSystemInfoResult.setResponseField(_mf_result);
	  sasCrlResult.setResponseField(_mf_result);
	  byteOnlyReplyMessage.setResponseField(_mf_result);
	  sasLoginResult.setResponseField(_mf_result);
	  sasPermissionResult.setResponseField(_mf_result);
	  sasLogoutResult.setResponseField(_mf_result);
	  rhmiAbortEventResult.setResponseField(_mf_result);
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
	  intResultType.setResponseField(_mf_result);
	  voidResultTypeM.setResponseField(_mf_result);
	  // All result types share the single _mf_result field. A reply's value is always read from
	  // that one key, whatever the call was.
	  voidOnlyResultType.setResponseField(_mf_result);
	  rcsLockResult.setResponseField(_mf_result);
	  rcsRotaryResult.setResponseField(_mf_result);
	  rcsButtonResult.setResponseField(_mf_result);
	  rcsVolumeResult.setResponseField(_mf_result);
	  rcsCoordsResult.setResponseField(_mf_result);
	  rcsSkipResult.setResponseField(_mf_result);
	  rcsMuteResult.setResponseField(_mf_result);
    }
}
