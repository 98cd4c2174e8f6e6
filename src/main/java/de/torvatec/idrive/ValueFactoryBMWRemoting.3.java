package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.AsyncMode;
import org.apache.etch.bindings.java.msg.Direction;
import org.apache.etch.bindings.java.msg.Type;
import org.apache.etch.bindings.java.support.DefaultValueFactory;

/**
 * This value factory holds the shared Type definitions for the remoting protocol. Each request
 * Type is paired with the result Type its caller waits for. All fields are static, so every
 * instance and every connection sees the same configuration.
 */
public final class ValueFactoryBMWRemoting extends DefaultValueFactory
{
	
	/**
	 * Message Types
	 */
	
	public static Type messageIdReplyMessage;
	/**
	 * Most request fields are followed by their result field. The pairing is fixed in
	 * configureTypes, not by the order or names of these declarations.
	 */
	public static Type verGetVersionResult;
	public static Type infoGetSystemInfo;
	public static Type infoGetSystemInfoResult;
	
	public static Type byteReplyMessage;
	public static Type sasCrlResult;
	
	public static Type byteCopyReplyMessage;
	public static Type byteOnlyReplyMessage;
	
	public static Type byteVersionReplyMessage;
	public static Type sasLoginResult;
	
	public static Type sasPermission;
	public static Type sasPermissionResult;
	
	public static Type sasLogout;
	public static Type sasLogoutResult;
	
	public static Type rhmiCreateVersion;
	public static Type intReplyMessage;
	
	public static Type rhmiCreate;
	public static Type intCheckReplyMessage;
	
	public static Type intStatusMessage;
	public static Type mapCheckReplyMessage;
	
	public static Type intResourceMessage;
	public static Type booleanReplyMessage;
	
	public static Type intResourceByteMessage;
	public static Type rhmiSetResourceResult;
	
	public static Type intOnlyMessage;
	public static Type rhmiInitializeResult;
	
	public static Type intPairMessage;
	public static Type rhmiSetStateResult;

	public static Type intOnlyCopyMessage;
	public static Type intCheckCopyMessage;
	
	public static Type intMapMessage;
	public static Type rhmiSetPropertyResult;
	
	public static Type rhmiSetData;
	public static Type rhmiSetDataResult;
	
	public static Type intStringMessage;
	public static Type rhmiAddActionEventHandlerResult;
	
	public static Type intStringCopyMessage;
	public static Type rhmiRemoveActionEventHandlerResult;
	
	public static Type intStringMapMessage;
	
	public static Type intBooleanMessage;
	public static Type rhmiAckActionEventResult;
	
	public static Type indexTripleMessage;
	public static Type intStringPairMessage;
	
	public static Type intStringPairRequestMessage;
	public static Type rhmiAddHmiEventHandlerResult;
	
	public static Type indexNameMessage;
	
	public static Type intStringPairAltMessage;
	public static Type rhmiRemoveHmiEventHandlerResult;
	
	public static Type intStringMapPairMessage;
	public static Type intStringMapPairReplyMessage;
	
	public static Type intStringMapPairAltMessage;
	public static Type intStringMapPairAltReplyMessage;
	
	public static Type intMapPairMessage;
	public static Type rhmiTriggerEventResult;
	
	public static Type intOnlyAltMessage;
	public static Type rhmiDisposeResult;
	
	public static Type persistSetResource;
	public static Type persistSetResourceResult;
	
	public static Type persistCheckPersistentResources;
	public static Type mapReplyAltMessage;
	
	public static Type amShowLoadingHint;
	public static Type amShowLoadingHintResult;

	public static Type amShowLoadedSuccessHint;
	public static Type amShowLoadedSuccessHintResult;
	
	public static Type amShowLoadingFailHint;
	public static Type amShowLoadingFailHintResult;
	
	public static Type amAddAppEventHandler;
	public static Type amAddAppEventHandlerResult;
	
	public static Type amRemoveAppEventHandler;
	
	public static Type amOnAppEvent;
	public static Type amDisposeResult;
	
	public static Type cdsCreate;
	public static Type cdsCreateResult;
	
	public static Type cdsGetVersion;
	public static Type cdsGetVersionResult;
	
	public static Type cdsGetPropertyAsync;
	public static Type cdsGetPropertyAsyncResult;
	
	public static Type cdsSetPropertyAsync;
	public static Type cdsSetPropertyAsyncResult;
	
	public static Type cdsSetPropertyBinaryAsync;
	public static Type cdsSetPropertyBinaryAsyncResult;
	
	public static Type cdsAddPropertyChangedEventHandler;
	public static Type cdsAddPropertyChangedEventHandlerResult;
	
	public static Type cdsRemovePropertyChangedEventHandler;
	public static Type cdsRemovePropertyChangedEventHandlerResult;
	
	public static Type cdsOnPropertyChangedEvent;
	public static Type cdsOnPropertyChangedBinaryEvent;
	
	public static Type cdsDispose;
	public static Type cdsDisposeResult;
	
	/**
	 * Where two types share a line, the first is the request and the second is the result attached
	 * to it in configureTypes.
	 */
	public static Type bcService, bcServiceResult;
	public static Type indicatorWarning, indicatorWarningResult;
	/**
	 * These event types have no result. They are configured as one-way messages toward the client.
	 */
	public static Type indicatorWarningEvent, indicatorWarningChangedEvent;
	public static Type comfortService, comfortServiceResult;
	public static Type comfortEvent, comfortChangedEvent;
	public static Type batteryManagement, batteryManagementResult;
	public static Type batteryManagementEvent;
	public static Type chargingManagement, chargingManagementResult;
	public static Type airHighVoltage, airHighVoltageResult;
	public static Type airConditioning, airConditioningResult;
	public static Type drivingRecommendation, drivingRecommendationResult;
	public static Type drivingRecommendationEvent;
	public static Type auxiliaryHeating, auxiliaryHeatingResult;
	public static Type bcBapService, bcBapServiceResult;
	public static Type indicatorWarningBap, indicatorWarningBapResult;
	public static Type comfortBap, comfortBapResult;
	public static Type batteryManagementBap, batteryManagementBapResult;
	public static Type chargingManagementBap, chargingManagementBapResult;
	public static Type chargingManagementBapEvent;
	public static Type airConditioningBap, airConditioningBapResult;
	public static Type vehicleMovement, vehicleMovementResult;
	public static Type picnicBench, picnicBenchResult;
	public static Type carGeneral, carGeneralResult;
	public static Type carClimateControl, carClimateControlResult;
	/**
	 * A one-way event with no result type.
	 */
	public static Type hmiEndEvent;
	public static Type setRainSensor, setRainSensorResult;
	public static Type environmentMessage, environmentMessageResult;
	public static Type carSpeed, carSpeedResult;

	public static Type interiorTemperatures;
	public static Type interiorTemperaturesResult;
	public static Type climateControl;
	public static Type climateControlResult;
	public static Type climateControlService;
	public static Type climateControlServiceResult;
	public static Type environmentMeasuredValues;
	public static Type environmentMeasuredValuesResult;
	public static Type hvacService;
	public static Type hvacServiceResult;
	public static Type solarService;
	public static Type solarServiceResult;

	public static Type cpsService;
	public static Type cpsServiceResult;
	public static Type dashboardHmiEndEvent;
	public static Type navigationServiceExport;
	public static Type navigationServiceExportResult;

	/**
	 * Both clientEnd and its result are configured with Direction BOTH.
	 */
	public static Type clientEnd, clientEndResult;
	public static Type multimediaService;
	public static Type multimediaServiceResult;
	public static Type microphoneEmergencyCall;
	public static Type microphoneEmergencyCallResult;
	public static Type microphoneService;
	public static Type microphoneServiceResult;
	public static Type passengerEntertainment;
	public static Type passengerEntertainmentResult;
	public static Type phoneCall;
	public static Type phoneCallResult;
	public static Type serverEndEvent;
	public static Type setLogisticModes;
	public static Type setLogisticModesResult;
	public static Type audioService;
	public static Type audioServiceResult;

	public static Type drmAgent;
	public static Type drmAgentResult;
	public static Type deviceControl;
	public static Type deviceControlResult;
	public static Type eCallEvent;
	public static Type endCall;
	public static Type endCallResult;
	
	public static Type diagEcho;
	public static Type diagEchoResult;
	
	public static Type diagPerfStart, diagPerfStartResult;
	public static Type diagPerfOneway;
	public static Type diagPerfTwoway, diagPerfTwowayResult;
	public static Type diagPerfEnd, diagPerfEndResult;
	
	public static Type voiceRequestSession, voiceRequestSessionResult;
	public static Type voiceSessionStateEvent;
	public static Type voicePriorityMapEvent;
	public static Type voiceStopSession, voiceStopSessionResult;
	public static Type voiceTokenEvent;
	public static Type voiceCountEvent;
	public static Type voiceDispose, voiceDisposeResult;
	
	public static Type mapImportData, mapImportDataResult;
	public static Type mapImportEvent;
	public static Type mapAbortImport, mapAbortImportResult;
	public static Type mapImportProgressEvent;
	public static Type mapFinalizeImport, mapFinalizeImportResult;
	
	public static Type rmGetSummary, rmGetSummaryResult;
	public static Type pngFetchTiles, pngFetchTilesResult;
	public static Type sessionDataEvent;
	public static Type rmDispose, rmDisposeResult;

/**
 * Configure message types. Specify the message direction, async mode, result type and timeout.
 */
private static void configureTypes()
{
			// This is the only request type whose Direction is BOTH, so either peer may send it.
			// Its result must then also accept BOTH directions, which is why verGetVersionResult
			// is not set to CLIENT like the other results.
			messageIdReplyMessage.setDirection(Direction.BOTH);
			messageIdReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			// The caller's wait limit belongs to the result type, not the request. So every
			// setResult pairing below is followed by a setTimeout on the type that was passed in.
			// Changing a request's timeout means editing its result line.
			messageIdReplyMessage.setResult(verGetVersionResult);
			// Timeouts are in milliseconds, so 10000 means the caller waits at most 10 seconds for
			// the reply before the call fails.
			verGetVersionResult.setTimeout(10000);
			verGetVersionResult.setDirection(Direction.BOTH);
			
			
			infoGetSystemInfo.setDirection(Direction.SERVER);
			infoGetSystemInfo.setAsyncMode(AsyncMode.NONE);
			
			infoGetSystemInfo.setResult(infoGetSystemInfoResult);
			infoGetSystemInfoResult.setTimeout(10000);
			infoGetSystemInfoResult.setDirection(Direction.CLIENT);
		
			byteReplyMessage.setDirection(Direction.SERVER);
			byteReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteReplyMessage.setResult(sasCrlResult);
			sasCrlResult.setTimeout(10000);
			sasCrlResult.setDirection(Direction.CLIENT);
		
			byteCopyReplyMessage.setDirection(Direction.SERVER);
			byteCopyReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteCopyReplyMessage.setResult(byteOnlyReplyMessage);
			byteOnlyReplyMessage.setTimeout(10000);
			byteOnlyReplyMessage.setDirection(Direction.CLIENT);
		
			byteVersionReplyMessage.setDirection(Direction.SERVER);
			byteVersionReplyMessage.setAsyncMode(AsyncMode.NONE);
			
			byteVersionReplyMessage.setResult(sasLoginResult);
			sasLoginResult.setTimeout(10000);
			sasLoginResult.setDirection(Direction.CLIENT);
			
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
			// NONE means the message is processed on the thread that received it, as for almost
			// every type in this class.
			intStatusMessage.setAsyncMode(AsyncMode.NONE);

			// The result type need not share a name with its request. This request is answered
			// with mapCheckReplyMessage.
			intStatusMessage.setResult(mapCheckReplyMessage);
			mapCheckReplyMessage.setTimeout(10000);
			mapCheckReplyMessage.setDirection(Direction.CLIENT);
			
			//
			intResourceMessage.setDirection(Direction.SERVER);
			intResourceMessage.setAsyncMode(AsyncMode.NONE);
			
			intResourceMessage.setResult(booleanReplyMessage);
			booleanReplyMessage.setTimeout(10000);
			booleanReplyMessage.setDirection(Direction.CLIENT);
			
			//
			intResourceByteMessage.setDirection(Direction.SERVER);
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
			intOnlyCopyMessage.setAsyncMode(AsyncMode.NONE);
			
			// The result here is another message type, intCheckCopyMessage, which is given the
			// CLIENT direction and 10-second timeout below.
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
			intStringMapMessage.setAsyncMode(AsyncMode.NONE);

		
			//
			intBooleanMessage.setDirection(Direction.SERVER);
			intBooleanMessage.setAsyncMode(AsyncMode.NONE);
			
			intBooleanMessage.setResult(rhmiAckActionEventResult);
			rhmiAckActionEventResult.setTimeout(10000);
			rhmiAckActionEventResult.setDirection(Direction.CLIENT);
			
			//
			indexTripleMessage.setDirection(Direction.SERVER);
			indexTripleMessage.setAsyncMode(AsyncMode.NONE);
			
			// intStringPairMessage serves as the result of indexTripleMessage. Its timeout and
			// direction are set here as a result type.
			indexTripleMessage.setResult(intStringPairMessage);
			intStringPairMessage.setTimeout(10000);
			intStringPairMessage.setDirection(Direction.CLIENT);
			
			//
			intStringPairRequestMessage.setDirection(Direction.SERVER);
			intStringPairRequestMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringPairRequestMessage.setResult(rhmiAddHmiEventHandlerResult);
			rhmiAddHmiEventHandlerResult.setTimeout(10000);
			rhmiAddHmiEventHandlerResult.setDirection(Direction.CLIENT);
			
			//
			indexNameMessage.setDirection(Direction.CLIENT);
			indexNameMessage.setAsyncMode(AsyncMode.NONE);

			//
			intStringPairAltMessage.setDirection(Direction.SERVER);
			intStringPairAltMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringPairAltMessage.setResult(rhmiRemoveHmiEventHandlerResult);
			rhmiRemoveHmiEventHandlerResult.setTimeout(10000);
			rhmiRemoveHmiEventHandlerResult.setDirection(Direction.CLIENT);

			
			//
			intStringMapPairMessage.setDirection(Direction.SERVER);
			intStringMapPairMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringMapPairMessage.setResult(intStringMapPairReplyMessage);
			intStringMapPairReplyMessage.setTimeout(10000);
			intStringMapPairReplyMessage.setDirection(Direction.CLIENT);
			
			//
			intStringMapPairAltMessage.setDirection(Direction.SERVER);
			intStringMapPairAltMessage.setAsyncMode(AsyncMode.NONE);
			
			intStringMapPairAltMessage.setResult(intStringMapPairAltReplyMessage);
			intStringMapPairAltReplyMessage.setTimeout(10000);
			intStringMapPairAltReplyMessage.setDirection(Direction.CLIENT);

		
			//
			intMapPairMessage.setDirection(Direction.SERVER);
			intMapPairMessage.setAsyncMode(AsyncMode.NONE);
			
			intMapPairMessage.setResult(rhmiTriggerEventResult);
			rhmiTriggerEventResult.setTimeout(10000);
			rhmiTriggerEventResult.setDirection(Direction.CLIENT);
			
			// This block has no separating marker but follows the same request, result, timeout
			// and direction pattern.
			intOnlyAltMessage.setDirection(Direction.SERVER);
			intOnlyAltMessage.setAsyncMode(AsyncMode.NONE);
			
			intOnlyAltMessage.setResult(rhmiDisposeResult);
			rhmiDisposeResult.setTimeout(10000);
			rhmiDisposeResult.setDirection(Direction.CLIENT);
			
			//
			persistSetResource.setDirection(Direction.SERVER);
			persistSetResource.setAsyncMode(AsyncMode.NONE);
			
			persistSetResource.setResult(persistSetResourceResult);
			persistSetResourceResult.setTimeout(10000);
			persistSetResourceResult.setDirection(Direction.CLIENT);
			
			persistCheckPersistentResources.setDirection(Direction.SERVER);
			persistCheckPersistentResources.setAsyncMode(AsyncMode.NONE);
			// Here setResult comes before the timeout line. Each setter changes only its own Type,
			// so the order within a block does not change the outcome.
			persistCheckPersistentResources.setResult(mapReplyAltMessage);
			
			mapReplyAltMessage.setTimeout(10000);
			mapReplyAltMessage.setDirection(Direction.CLIENT);
		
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
			
			amAddAppEventHandler.setDirection(Direction.SERVER);
			amAddAppEventHandler.setAsyncMode(AsyncMode.NONE);
			
			// this result waits without a timeout
			amAddAppEventHandler.setResult(amAddAppEventHandlerResult);
			// With 0 there is no upper bound, so a caller waiting for this result blocks until a
			// reply arrives or the connection ends. Use a nonzero value if a bounded wait is
			// needed.
			amAddAppEventHandlerResult.setTimeout(0);
			amAddAppEventHandlerResult.setDirection(Direction.CLIENT);
						
			// No result is attached and the direction is CLIENT, so this is a one-way message to
			// the client and not a call that returns.
			amRemoveAppEventHandler.setDirection(Direction.CLIENT);
			amRemoveAppEventHandler.setAsyncMode(AsyncMode.NONE);
			
			amOnAppEvent.setDirection(Direction.SERVER);
			amOnAppEvent.setAsyncMode(AsyncMode.NONE);
			
			// amOnAppEvent is answered with amDisposeResult. Any reply handling must use this
			// pairing as configured here, not one inferred from the names.
			amOnAppEvent.setResult(amDisposeResult);
			amDisposeResult.setTimeout(10000);
			amDisposeResult.setDirection(Direction.CLIENT);
		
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
			
			// One-way event toward the client. There is no result type, so the sender does not
			// block.
			cdsOnPropertyChangedEvent.setDirection(Direction.CLIENT);
			cdsOnPropertyChangedEvent.setAsyncMode(AsyncMode.NONE);
			
			// Same as cdsOnPropertyChangedEvent, used for the binary form of the property change.
			cdsOnPropertyChangedBinaryEvent.setDirection(Direction.CLIENT);
			cdsOnPropertyChangedBinaryEvent.setAsyncMode(AsyncMode.NONE);
			
			cdsDispose.setDirection(Direction.SERVER);
			cdsDispose.setAsyncMode(AsyncMode.NONE);
			
			cdsDispose.setResult(cdsDisposeResult);
			cdsDisposeResult.setTimeout(10000);
			cdsDisposeResult.setDirection(Direction.CLIENT);
		
			// From here on, the vehicle service types follow one pattern. A SERVER request is
			// answered by a CLIENT result with a 10-second timeout, except where noted.
			bcService.setDirection(Direction.SERVER);
			bcService.setAsyncMode(AsyncMode.NONE);
			
			bcService.setResult(bcServiceResult);
			bcServiceResult.setTimeout(10000);
			bcServiceResult.setDirection(Direction.CLIENT);
			
			indicatorWarning.setDirection(Direction.SERVER);
			indicatorWarning.setAsyncMode(AsyncMode.NONE);
			
			indicatorWarning.setResult(indicatorWarningResult);
			indicatorWarningResult.setTimeout(10000);
			indicatorWarningResult.setDirection(Direction.CLIENT);
			
			indicatorWarningEvent.setDirection(Direction.CLIENT);
			// QUEUED hands the incoming event to a queue instead of handling it on the receiving
			// thread. A slow handler for these events therefore does not hold up other incoming
			// messages. Only the indicator, comfort and battery events use this mode.
			indicatorWarningEvent.setAsyncMode(AsyncMode.QUEUED);
			
			indicatorWarningChangedEvent.setDirection(Direction.CLIENT);
			indicatorWarningChangedEvent.setAsyncMode(AsyncMode.QUEUED);
			
			comfortService.setDirection(Direction.SERVER);
			comfortService.setAsyncMode(AsyncMode.NONE);
			
			comfortService.setResult(comfortServiceResult);
			comfortServiceResult.setTimeout(10000);
			comfortServiceResult.setDirection(Direction.CLIENT);
			
			comfortEvent.setDirection(Direction.CLIENT);
			// QUEUED, like the indicator warning events, so handling of comfort events is taken
			// off the receiving thread.
			comfortEvent.setAsyncMode(AsyncMode.QUEUED);
			
			comfortChangedEvent.setDirection(Direction.CLIENT);
			comfortChangedEvent.setAsyncMode(AsyncMode.QUEUED);
			
			batteryManagement.setDirection(Direction.SERVER);
			batteryManagement.setAsyncMode(AsyncMode.NONE);
			
			batteryManagement.setResult(batteryManagementResult);
			batteryManagementResult.setTimeout(10000);
			batteryManagementResult.setDirection(Direction.CLIENT);
			
			batteryManagementEvent.setDirection(Direction.CLIENT);
			// QUEUED, the only battery-related type handled this way.
			batteryManagementEvent.setAsyncMode(AsyncMode.QUEUED);
			
			chargingManagement.setDirection(Direction.SERVER);
			chargingManagement.setAsyncMode(AsyncMode.NONE);
			
			chargingManagement.setResult(chargingManagementResult);
			chargingManagementResult.setTimeout(10000);
			chargingManagementResult.setDirection(Direction.CLIENT);
			
			airHighVoltage.setDirection(Direction.SERVER);
			airHighVoltage.setAsyncMode(AsyncMode.NONE);
			
			airHighVoltage.setResult(airHighVoltageResult);
			airHighVoltageResult.setTimeout(10000);
			airHighVoltageResult.setDirection(Direction.CLIENT);
			
			airConditioning.setDirection(Direction.SERVER);
			airConditioning.setAsyncMode(AsyncMode.NONE);
			
			airConditioning.setResult(airConditioningResult);
			airConditioningResult.setTimeout(10000);
			airConditioningResult.setDirection(Direction.CLIENT);
			
			drivingRecommendation.setDirection(Direction.SERVER);
			drivingRecommendation.setAsyncMode(AsyncMode.NONE);
			
			drivingRecommendation.setResult(drivingRecommendationResult);
			drivingRecommendationResult.setTimeout(10000);
			drivingRecommendationResult.setDirection(Direction.CLIENT);
			
			drivingRecommendationEvent.setDirection(Direction.CLIENT);
			// Unlike the other vehicle events nearby, this event uses NONE. It is handled directly
			// on the receiving thread rather than queued.
			drivingRecommendationEvent.setAsyncMode(AsyncMode.NONE);
			
			auxiliaryHeating.setDirection(Direction.SERVER);
			auxiliaryHeating.setAsyncMode(AsyncMode.NONE);
			
			auxiliaryHeating.setResult(auxiliaryHeatingResult);
			auxiliaryHeatingResult.setTimeout(10000);
			auxiliaryHeatingResult.setDirection(Direction.CLIENT);
			
			bcBapService.setDirection(Direction.SERVER);
			bcBapService.setAsyncMode(AsyncMode.NONE);
			
			bcBapService.setResult(bcBapServiceResult);
			bcBapServiceResult.setTimeout(10000);
			bcBapServiceResult.setDirection(Direction.CLIENT);
			
			indicatorWarningBap.setDirection(Direction.SERVER);
			indicatorWarningBap.setAsyncMode(AsyncMode.NONE);
			
			indicatorWarningBap.setResult(indicatorWarningBapResult);
			indicatorWarningBapResult.setTimeout(10000);
			indicatorWarningBapResult.setDirection(Direction.CLIENT);
			
			comfortBap.setDirection(Direction.SERVER);
			comfortBap.setAsyncMode(AsyncMode.NONE);
			
			comfortBap.setResult(comfortBapResult);
			comfortBapResult.setTimeout(10000);
			comfortBapResult.setDirection(Direction.CLIENT);
			
			batteryManagementBap.setDirection(Direction.SERVER);
			batteryManagementBap.setAsyncMode(AsyncMode.NONE);
			
			batteryManagementBap.setResult(batteryManagementBapResult);
			// A timeout of 0 here, as in the three BAP and movement results that follow, means the
			// caller waits without limit. This differs from the 10000 used by most other results.
			batteryManagementBapResult.setTimeout(0);
			batteryManagementBapResult.setDirection(Direction.CLIENT);
			
			chargingManagementBap.setDirection(Direction.SERVER);
			chargingManagementBap.setAsyncMode(AsyncMode.NONE);
			
			chargingManagementBap.setResult(chargingManagementBapResult);
			// This also waits without a timeout. Like batteryManagementBapResult, it is one of the
			// few results set to 0.
			chargingManagementBapResult.setTimeout(0);
			chargingManagementBapResult.setDirection(Direction.CLIENT);
			
			// The Direction is BOTH and no result is attached, so either side may send this as a
			// one-way message. No caller waits for an answer.
			chargingManagementBapEvent.setDirection(Direction.BOTH);
			chargingManagementBapEvent.setAsyncMode(AsyncMode.NONE);
			
			airConditioningBap.setDirection(Direction.SERVER);
			airConditioningBap.setAsyncMode(AsyncMode.NONE);
			
			airConditioningBap.setResult(airConditioningBapResult);
			// A timeout of 0 means an unbounded wait, matching the other BAP results above.
			airConditioningBapResult.setTimeout(0);
			airConditioningBapResult.setDirection(Direction.CLIENT);
			
			vehicleMovement.setDirection(Direction.SERVER);
			vehicleMovement.setAsyncMode(AsyncMode.NONE);
			
			vehicleMovement.setResult(vehicleMovementResult);
			// A timeout of 0 means callers of vehicleMovement wait without limit for this result.
			vehicleMovementResult.setTimeout(0);
			vehicleMovementResult.setDirection(Direction.CLIENT);
			
			picnicBench.setDirection(Direction.SERVER);
			picnicBench.setAsyncMode(AsyncMode.NONE);
			
			picnicBench.setResult(picnicBenchResult);
			picnicBenchResult.setTimeout(10000);
			picnicBenchResult.setDirection(Direction.CLIENT);
			
			carGeneral.setDirection(Direction.SERVER);
			carGeneral.setAsyncMode(AsyncMode.NONE);
			
			carGeneral.setResult(carGeneralResult);
			carGeneralResult.setTimeout(10000);
			carGeneralResult.setDirection(Direction.CLIENT);
			
			carClimateControl.setDirection(Direction.SERVER);
			carClimateControl.setAsyncMode(AsyncMode.NONE);
			
			carClimateControl.setResult(carClimateControlResult);
			carClimateControlResult.setTimeout(10000);
			carClimateControlResult.setDirection(Direction.CLIENT);
			
			// One-way event toward the client with no result, so sending it never waits.
			hmiEndEvent.setDirection(Direction.CLIENT);
			hmiEndEvent.setAsyncMode(AsyncMode.NONE);
			
			setRainSensor.setDirection(Direction.SERVER);
			setRainSensor.setAsyncMode(AsyncMode.NONE);
			
			setRainSensor.setResult(setRainSensorResult);
			setRainSensorResult.setTimeout(10000);
			setRainSensorResult.setDirection(Direction.CLIENT);
			
			environmentMessage.setDirection(Direction.SERVER);
			environmentMessage.setAsyncMode(AsyncMode.NONE);
			
			environmentMessage.setResult(environmentMessageResult);
			environmentMessageResult.setTimeout(10000);
			environmentMessageResult.setDirection(Direction.CLIENT);
			
			carSpeed.setDirection(Direction.SERVER);
			carSpeed.setAsyncMode(AsyncMode.NONE);
			
			carSpeed.setResult(carSpeedResult);
			carSpeedResult.setTimeout(10000);
			carSpeedResult.setDirection(Direction.CLIENT);
			
			interiorTemperatures.setDirection(Direction.SERVER);
			interiorTemperatures.setAsyncMode(AsyncMode.NONE);
			
			interiorTemperatures.setResult(interiorTemperaturesResult);
			interiorTemperaturesResult.setTimeout(10000);
			interiorTemperaturesResult.setDirection(Direction.CLIENT);
			
			climateControl.setDirection(Direction.SERVER);
			climateControl.setAsyncMode(AsyncMode.NONE);
			
			climateControl.setResult(climateControlResult);
			climateControlResult.setTimeout(10000);
			climateControlResult.setDirection(Direction.CLIENT);
			
			climateControlService.setDirection(Direction.SERVER);
			climateControlService.setAsyncMode(AsyncMode.NONE);
			
			climateControlService.setResult(climateControlServiceResult);
			climateControlServiceResult.setTimeout(10000);
			climateControlServiceResult.setDirection(Direction.CLIENT);
			
			environmentMeasuredValues.setDirection(Direction.SERVER);
			environmentMeasuredValues.setAsyncMode(AsyncMode.NONE);
			
			environmentMeasuredValues.setResult(environmentMeasuredValuesResult);
			environmentMeasuredValuesResult.setTimeout(10000);
			environmentMeasuredValuesResult.setDirection(Direction.CLIENT);
			
			hvacService.setDirection(Direction.SERVER);
			hvacService.setAsyncMode(AsyncMode.NONE);
			
			hvacService.setResult(hvacServiceResult);
			hvacServiceResult.setTimeout(10000);
			hvacServiceResult.setDirection(Direction.CLIENT);
			
			solarService.setDirection(Direction.SERVER);
			solarService.setAsyncMode(AsyncMode.NONE);
			
			solarService.setResult(solarServiceResult);
			solarServiceResult.setTimeout(10000);
			solarServiceResult.setDirection(Direction.CLIENT);
			
			cpsService.setDirection(Direction.SERVER);
			cpsService.setAsyncMode(AsyncMode.NONE);
			
			cpsService.setResult(cpsServiceResult);
			cpsServiceResult.setTimeout(10000);
			cpsServiceResult.setDirection(Direction.CLIENT);
			
			// One-way toward the client with no result, handled on the receiving thread.
			dashboardHmiEndEvent.setDirection(Direction.CLIENT);
			dashboardHmiEndEvent.setAsyncMode(AsyncMode.NONE);
			
			navigationServiceExport.setDirection(Direction.SERVER);
			navigationServiceExport.setAsyncMode(AsyncMode.NONE);
			
			navigationServiceExport.setResult(navigationServiceExportResult);
			navigationServiceExportResult.setTimeout(10000);
			navigationServiceExportResult.setDirection(Direction.CLIENT);
			
			// Unlike the other requests, clientEnd may be sent by either peer. Its result is
			// therefore also BOTH, and it waits without a timeout.
			clientEnd.setDirection(Direction.BOTH);
			clientEnd.setAsyncMode(AsyncMode.NONE);
			
			clientEnd.setResult(clientEndResult);
			// 0 means no time limit, so a caller waiting on clientEndResult blocks until the reply
			// arrives or the connection closes.
			clientEndResult.setTimeout(0);
			clientEndResult.setDirection(Direction.BOTH);
			
			multimediaService.setDirection(Direction.SERVER);
			multimediaService.setAsyncMode(AsyncMode.NONE);
			
			multimediaService.setResult(multimediaServiceResult);
			multimediaServiceResult.setTimeout(10000);
			multimediaServiceResult.setDirection(Direction.CLIENT);
			
			microphoneEmergencyCall.setDirection(Direction.SERVER);
			microphoneEmergencyCall.setAsyncMode(AsyncMode.NONE);
			
			microphoneEmergencyCall.setResult(microphoneEmergencyCallResult);
			microphoneEmergencyCallResult.setTimeout(10000);
			microphoneEmergencyCallResult.setDirection(Direction.CLIENT);
			
			microphoneService.setDirection(Direction.SERVER);
			microphoneService.setAsyncMode(AsyncMode.NONE);
			
			microphoneService.setResult(microphoneServiceResult);
			microphoneServiceResult.setTimeout(10000);
			microphoneServiceResult.setDirection(Direction.CLIENT);
			
			passengerEntertainment.setDirection(Direction.SERVER);
			passengerEntertainment.setAsyncMode(AsyncMode.NONE);
			
			passengerEntertainment.setResult(passengerEntertainmentResult);
			passengerEntertainmentResult.setTimeout(10000);
			passengerEntertainmentResult.setDirection(Direction.CLIENT);
			
			phoneCall.setDirection(Direction.SERVER);
			phoneCall.setAsyncMode(AsyncMode.NONE);
			
			phoneCall.setResult(phoneCallResult);
			phoneCallResult.setTimeout(10000);
			phoneCallResult.setDirection(Direction.CLIENT);
			
			// One-way event toward the client. No result type and no timeout apply.
			serverEndEvent.setDirection(Direction.CLIENT);
			serverEndEvent.setAsyncMode(AsyncMode.NONE);
			
			setLogisticModes.setDirection(Direction.SERVER);
			setLogisticModes.setAsyncMode(AsyncMode.NONE);
			
			setLogisticModes.setResult(setLogisticModesResult);
			setLogisticModesResult.setTimeout(10000);
			setLogisticModesResult.setDirection(Direction.CLIENT);
			
			audioService.setDirection(Direction.SERVER);
			audioService.setAsyncMode(AsyncMode.NONE);
			
			audioService.setResult(audioServiceResult);
			audioServiceResult.setTimeout(10000);
			audioServiceResult.setDirection(Direction.CLIENT);
			
			drmAgent.setDirection(Direction.SERVER);
			drmAgent.setAsyncMode(AsyncMode.NONE);
			
			drmAgent.setResult(drmAgentResult);
			drmAgentResult.setTimeout(10000);
			drmAgentResult.setDirection(Direction.CLIENT);
			
			deviceControl.setDirection(Direction.SERVER);
			deviceControl.setAsyncMode(AsyncMode.NONE);
			
			deviceControl.setResult(deviceControlResult);
			deviceControlResult.setTimeout(10000);
			deviceControlResult.setDirection(Direction.CLIENT);
			
			// One-way event toward the client with no result.
			eCallEvent.setDirection(Direction.CLIENT);
			eCallEvent.setAsyncMode(AsyncMode.NONE);
			
			endCall.setDirection(Direction.SERVER);
			endCall.setAsyncMode(AsyncMode.NONE);
			
			endCall.setResult(endCallResult);
			endCallResult.setTimeout(10000);
			endCallResult.setDirection(Direction.CLIENT);
			
			// The diagnostic types follow the standard pattern: SERVER request, CLIENT result and
			// a 10-second timeout.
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
			
			// This perf message flows only toward the client and carries no result.
			// diagPerfTwoway, by contrast, waits up to 10 seconds for a reply.
			diagPerfOneway.setDirection(Direction.CLIENT);
			diagPerfOneway.setAsyncMode(AsyncMode.NONE);
			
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
			
			// Voice session requests wait up to 10 seconds for their results.
			voiceRequestSession.setDirection(Direction.SERVER);
			voiceRequestSession.setAsyncMode(AsyncMode.NONE);
			
			voiceRequestSession.setResult(voiceRequestSessionResult);
			voiceRequestSessionResult.setTimeout(10000);
			voiceRequestSessionResult.setDirection(Direction.CLIENT);
			
			// Voice events in this group are all one-way toward the client and handled on the
			// receiving thread.
			voiceSessionStateEvent.setDirection(Direction.CLIENT);
			voiceSessionStateEvent.setAsyncMode(AsyncMode.NONE);
			
			voicePriorityMapEvent.setDirection(Direction.CLIENT);
			voicePriorityMapEvent.setAsyncMode(AsyncMode.NONE);
			
			voiceStopSession.setDirection(Direction.SERVER);
			voiceStopSession.setAsyncMode(AsyncMode.NONE);
			
			voiceStopSession.setResult(voiceStopSessionResult);
			voiceStopSessionResult.setTimeout(10000);
			voiceStopSessionResult.setDirection(Direction.CLIENT);
			
			voiceTokenEvent.setDirection(Direction.CLIENT);
			voiceTokenEvent.setAsyncMode(AsyncMode.NONE);
			
			voiceCountEvent.setDirection(Direction.CLIENT);
			voiceCountEvent.setAsyncMode(AsyncMode.NONE);
			
			voiceDispose.setDirection(Direction.SERVER);
			voiceDispose.setAsyncMode(AsyncMode.NONE);
			
			voiceDispose.setResult(voiceDisposeResult);
			voiceDisposeResult.setTimeout(10000);
			voiceDisposeResult.setDirection(Direction.CLIENT);
			
			// Map import requests wait up to 10 seconds. Progress and import events arrive
			// separately as one-way messages.
			mapImportData.setDirection(Direction.SERVER);
			mapImportData.setAsyncMode(AsyncMode.NONE);
			
			mapImportData.setResult(mapImportDataResult);
			mapImportDataResult.setTimeout(10000);
			mapImportDataResult.setDirection(Direction.CLIENT);
			
			// One-way import notification toward the client. mapImportProgressEvent below is
			// configured the same way.
			mapImportEvent.setDirection(Direction.CLIENT);
			mapImportEvent.setAsyncMode(AsyncMode.NONE);
			
			mapAbortImport.setDirection(Direction.SERVER);
			mapAbortImport.setAsyncMode(AsyncMode.NONE);
			
			mapAbortImport.setResult(mapAbortImportResult);
			mapAbortImportResult.setTimeout(10000);
			mapAbortImportResult.setDirection(Direction.CLIENT);
			
			mapImportProgressEvent.setDirection(Direction.CLIENT);
			mapImportProgressEvent.setAsyncMode(AsyncMode.NONE);
			
			mapFinalizeImport.setDirection(Direction.SERVER);
			mapFinalizeImport.setAsyncMode(AsyncMode.NONE);
			
			mapFinalizeImport.setResult(mapFinalizeImportResult);
			mapFinalizeImportResult.setTimeout(10000);
			mapFinalizeImportResult.setDirection(Direction.CLIENT);
			
			// These requests use the same 10-second result timeout as most other calls.
			rmGetSummary.setDirection(Direction.SERVER);
			rmGetSummary.setAsyncMode(AsyncMode.NONE);
			
			rmGetSummary.setResult(rmGetSummaryResult);
			rmGetSummaryResult.setTimeout(10000);
			rmGetSummaryResult.setDirection(Direction.CLIENT);
			
			// The tile fetch waits at most 10 seconds for pngFetchTilesResult.
			pngFetchTiles.setDirection(Direction.SERVER);
			pngFetchTiles.setAsyncMode(AsyncMode.NONE);
			
			pngFetchTiles.setResult(pngFetchTilesResult);
			pngFetchTilesResult.setTimeout(10000);
			pngFetchTilesResult.setDirection(Direction.CLIENT);
			
			// One-way event toward the client with no result type.
			sessionDataEvent.setDirection(Direction.CLIENT);
			sessionDataEvent.setAsyncMode(AsyncMode.NONE);
			
			// This is the last pairing. Any new Type declared above must also be given a block in
			// this method, or it keeps the library's default settings.
			rmDispose.setDirection(Direction.SERVER);
			rmDispose.setAsyncMode(AsyncMode.NONE);
			
			rmDispose.setResult(rmDisposeResult);
			rmDisposeResult.setTimeout(10000);
			rmDisposeResult.setDirection(Direction.CLIENT);
	}

}
