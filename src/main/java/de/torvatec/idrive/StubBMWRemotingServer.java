/*
 * Connects a BMWRemotingServer implementation to incoming messages. When the class initializes,
 * each of ninety-four message types gets its own StubHelper, and each instance pairs a delivery
 * service and two pools with the server object those helpers call. The helper stored on a
 * message's type is what runs that message. The helpers shown cast the target to
 * BMWRemotingServer, read the arguments from the message's fields, call one server method, and
 * send the sender a single reply holding the return value or the thrown exception under the result
 * field. Helpers sit on the static Type objects, so every instance shares them.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;

/**
 * Server-side stub: dispatches each call the client sends to the BMWRemotingServer implementation,
 * through the helper registered for the call's message type (helpers numbered in IDL order).
 */
public class StubBMWRemotingServer extends StubBMWRemoting<BMWRemotingServer>
{
	/**
	 * svc carries messages both ways and obj receives every call, while queued and free are the
	 * pools the runtime documents for QUEUED and FREE message types. All four go to
	 * StubBMWRemoting unchanged, and none of them affects which helper a type gets, since the
	 * static block fixes that.
	 */
	public StubBMWRemotingServer( DeliveryService svc, BMWRemotingServer obj, Pool queued, Pool free )
	{
		super( svc, obj, queued, free );
	}

	/**
	 * Runs once, at class initialization, which the JVM completes before the first constructor
	 * call, so every type below has its helper before any instance exists. Type.setStubHelper here
	 * is a plain assignment with no lock check and no guard against a second call, so a later call
	 * on the same type silently replaces the helper set here.
	 */
	static
	{
		// Helper classes are numbered by position, from $1 on the first type here through $94 on
		// the last, one per type with none reused. A type not listed keeps whatever helper it had,
		// which is null by default in Type.
		ValueFactoryBMWRemoting.infoGetSystemInfo.setStubHelper( new StubBMWRemotingServer$1() );
		ValueFactoryBMWRemoting.byteReplyMessage.setStubHelper( new StubBMWRemotingServer$2() );
		ValueFactoryBMWRemoting.byteCopyReplyMessage.setStubHelper( new StubBMWRemotingServer$3() );
		ValueFactoryBMWRemoting.byteVersionReplyMessage.setStubHelper( new StubBMWRemotingServer$4() );
		ValueFactoryBMWRemoting.sasPermission.setStubHelper( new StubBMWRemotingServer$5() );
		ValueFactoryBMWRemoting.sasLogout.setStubHelper( new StubBMWRemotingServer$6() );
		ValueFactoryBMWRemoting.rhmiCreateVersion.setStubHelper( new StubBMWRemotingServer$7() );
		ValueFactoryBMWRemoting.rhmiCreate.setStubHelper( new StubBMWRemotingServer$8() );
		ValueFactoryBMWRemoting.intStatusMessage.setStubHelper( new StubBMWRemotingServer$9() );
		ValueFactoryBMWRemoting.intResourceMessage.setStubHelper( new StubBMWRemotingServer$10() );
		ValueFactoryBMWRemoting.intResourceByteMessage.setStubHelper( new StubBMWRemotingServer$11() );
		ValueFactoryBMWRemoting.intOnlyMessage.setStubHelper( new StubBMWRemotingServer$12() );
		ValueFactoryBMWRemoting.intPairMessage.setStubHelper( new StubBMWRemotingServer$13() );
		ValueFactoryBMWRemoting.intOnlyCopyMessage.setStubHelper( new StubBMWRemotingServer$14() );
		ValueFactoryBMWRemoting.intMapMessage.setStubHelper( new StubBMWRemotingServer$15() );
		ValueFactoryBMWRemoting.rhmiSetData.setStubHelper( new StubBMWRemotingServer$16() );
		ValueFactoryBMWRemoting.intStringMessage.setStubHelper( new StubBMWRemotingServer$17() );
		ValueFactoryBMWRemoting.intStringCopyMessage.setStubHelper( new StubBMWRemotingServer$18() );
		ValueFactoryBMWRemoting.intBooleanMessage.setStubHelper( new StubBMWRemotingServer$19() );
		ValueFactoryBMWRemoting.intStringPairMessage.setStubHelper( new StubBMWRemotingServer$20() );
		ValueFactoryBMWRemoting.intStringPairAltMessage.setStubHelper( new StubBMWRemotingServer$21() );
		ValueFactoryBMWRemoting.intMapPairMessage.setStubHelper( new StubBMWRemotingServer$22() );
		ValueFactoryBMWRemoting.intOnlyAltMessage.setStubHelper( new StubBMWRemotingServer$23() );
		ValueFactoryBMWRemoting.persistSetResource.setStubHelper( new StubBMWRemotingServer$24() );
		ValueFactoryBMWRemoting.persistCheckPersistentResources.setStubHelper( new StubBMWRemotingServer$25() );
		ValueFactoryBMWRemoting.amCreate.setStubHelper( new StubBMWRemotingServer$26() );
		ValueFactoryBMWRemoting.amRegisterApp.setStubHelper( new StubBMWRemotingServer$27() );
		ValueFactoryBMWRemoting.amShowLoadingHint.setStubHelper( new StubBMWRemotingServer$28() );
		ValueFactoryBMWRemoting.amShowLoadedSuccessHint.setStubHelper( new StubBMWRemotingServer$29() );
		ValueFactoryBMWRemoting.amShowLoadingFailHint.setStubHelper( new StubBMWRemotingServer$30() );
		ValueFactoryBMWRemoting.amAddAppEventHandler.setStubHelper( new StubBMWRemotingServer$31() );
		ValueFactoryBMWRemoting.amRemoveAppEventHandler.setStubHelper( new StubBMWRemotingServer$32() );
		ValueFactoryBMWRemoting.amDispose.setStubHelper( new StubBMWRemotingServer$33() );
		ValueFactoryBMWRemoting.cdsCreate.setStubHelper( new StubBMWRemotingServer$34() );
		ValueFactoryBMWRemoting.cdsGetVersion.setStubHelper( new StubBMWRemotingServer$35() );
		ValueFactoryBMWRemoting.cdsGetPropertyAsync.setStubHelper( new StubBMWRemotingServer$36() );
		ValueFactoryBMWRemoting.cdsSetPropertyAsync.setStubHelper( new StubBMWRemotingServer$37() );
		ValueFactoryBMWRemoting.cdsSetPropertyBinaryAsync.setStubHelper( new StubBMWRemotingServer$38() );
		ValueFactoryBMWRemoting.cdsAddPropertyChangedEventHandler.setStubHelper( new StubBMWRemotingServer$39() );
		ValueFactoryBMWRemoting.cdsRemovePropertyChangedEventHandler.setStubHelper( new StubBMWRemotingServer$40() );
		ValueFactoryBMWRemoting.cdsDispose.setStubHelper( new StubBMWRemotingServer$41() );
		ValueFactoryBMWRemoting.avCreate.setStubHelper( new StubBMWRemotingServer$42() );
		ValueFactoryBMWRemoting.avRequestConnection.setStubHelper( new StubBMWRemotingServer$43() );
		ValueFactoryBMWRemoting.avPlayerStateChanged.setStubHelper( new StubBMWRemotingServer$44() );
		ValueFactoryBMWRemoting.avCloseConnection.setStubHelper( new StubBMWRemotingServer$45() );
		ValueFactoryBMWRemoting.avDispose.setStubHelper( new StubBMWRemotingServer$46() );
		ValueFactoryBMWRemoting.tokenRequestType.setStubHelper( new StubBMWRemotingServer$47() );
		ValueFactoryBMWRemoting.intRequestTypeC.setStubHelper( new StubBMWRemotingServer$48() );
		ValueFactoryBMWRemoting.priorityMapRequestType.setStubHelper( new StubBMWRemotingServer$49() );
		ValueFactoryBMWRemoting.intRequestTypeD.setStubHelper( new StubBMWRemotingServer$50() );
		ValueFactoryBMWRemoting.logCreate.setStubHelper( new StubBMWRemotingServer$51() );
		ValueFactoryBMWRemoting.logLevelRequestType.setStubHelper( new StubBMWRemotingServer$52() );
		ValueFactoryBMWRemoting.intRequestTypeE.setStubHelper( new StubBMWRemotingServer$53() );
		// diagEcho messages run $54, which calls invokeCallback with the data, mode and index
		// fields and replies with its return value.
		ValueFactoryBMWRemoting.diagEcho.setStubHelper( new StubBMWRemotingServer$54() );
		// diagPerfStart runs $55, which calls setObject with mode and data; since setObject
		// returns nothing, the reply holds a result only when an exception is thrown.
		ValueFactoryBMWRemoting.diagPerfStart.setStubHelper( new StubBMWRemotingServer$55() );
		// diagPerfTwoway runs $56, which hands data to sendObject without a cast and replies empty
		// on success.
		ValueFactoryBMWRemoting.diagPerfTwoway.setStubHelper( new StubBMWRemotingServer$56() );
		// diagPerfEnd runs $57, which reads no fields and replies with whatever getSession
		// returns.
		ValueFactoryBMWRemoting.diagPerfEnd.setStubHelper( new StubBMWRemotingServer$57() );
		// piaCreate runs $58, which calls addStatus with the labelText and deviceId strings. A
		// thrown exception becomes the result as well. Take new IllegalStateException("x"),
		// assuming its class has no Class2TypeMap entry: exportCustomValue falls back to the
		// _Etch_RuntimeException type, whose helper stores toString(),
		// "java.lang.IllegalStateException: x", under msg.
		ValueFactoryBMWRemoting.piaCreate.setStubHelper( new StubBMWRemotingServer$58() );
		// intRequestTypeF runs $59, which calls disableEvents with the Integer in clientIdField. A
		// missing field casts to null, and a field of another type fails the cast, which then
		// comes back as the reply's result.
		ValueFactoryBMWRemoting.intRequestTypeF.setStubHelper( new StubBMWRemotingServer$59() );
		ValueFactoryBMWRemoting.bytePayloadRequestType.setStubHelper( new StubBMWRemotingServer$60() );
		ValueFactoryBMWRemoting.bytePayloadRequestTypeB.setStubHelper( new StubBMWRemotingServer$61() );
		ValueFactoryBMWRemoting.booleanEnabledRequestType.setStubHelper( new StubBMWRemotingServer$62() );
		ValueFactoryBMWRemoting.mapCreate.setStubHelper( new StubBMWRemotingServer$63() );
		ValueFactoryBMWRemoting.intRequestTypeG.setStubHelper( new StubBMWRemotingServer$64() );
		ValueFactoryBMWRemoting.mapHighlight.setStubHelper( new StubBMWRemotingServer$65() );
		ValueFactoryBMWRemoting.mapShowOverlay.setStubHelper( new StubBMWRemotingServer$66() );
		ValueFactoryBMWRemoting.mapHideOverlay.setStubHelper( new StubBMWRemotingServer$67() );
		ValueFactoryBMWRemoting.mapRemove.setStubHelper( new StubBMWRemotingServer$68() );
		ValueFactoryBMWRemoting.mapModeRequestType.setStubHelper( new StubBMWRemotingServer$69() );
		ValueFactoryBMWRemoting.countRequestType.setStubHelper( new StubBMWRemotingServer$70() );
		ValueFactoryBMWRemoting.bytePayloadRequestTypeC.setStubHelper( new StubBMWRemotingServer$71() );
		ValueFactoryBMWRemoting.intRequestTypeI.setStubHelper( new StubBMWRemotingServer$72() );
		ValueFactoryBMWRemoting.messageIdOnlyRequestTypeC.setStubHelper( new StubBMWRemotingServer$73() );
		ValueFactoryBMWRemoting.intRequestTypeJ.setStubHelper( new StubBMWRemotingServer$74() );
		ValueFactoryBMWRemoting.intRequestTypeK.setStubHelper( new StubBMWRemotingServer$75() );
		ValueFactoryBMWRemoting.messageIdOnlyRequestTypeD.setStubHelper( new StubBMWRemotingServer$76() );
		ValueFactoryBMWRemoting.diagnosticsRequestTypeB.setStubHelper( new StubBMWRemotingServer$77() );
		ValueFactoryBMWRemoting.intRequestTypeL.setStubHelper( new StubBMWRemotingServer$78() );
		ValueFactoryBMWRemoting.pingType.setStubHelper( new StubBMWRemotingServer$79() );
		ValueFactoryBMWRemoting.idIntType.setStubHelper( new StubBMWRemotingServer$80() );
		ValueFactoryBMWRemoting.rcsRotary.setStubHelper( new StubBMWRemotingServer$81() );
		ValueFactoryBMWRemoting.buttonStateType.setStubHelper( new StubBMWRemotingServer$82() );
		ValueFactoryBMWRemoting.rcsVolume.setStubHelper( new StubBMWRemotingServer$83() );
		ValueFactoryBMWRemoting.presetIntType.setStubHelper( new StubBMWRemotingServer$84() );
		ValueFactoryBMWRemoting.rcsSkip.setStubHelper( new StubBMWRemotingServer$85() );
		ValueFactoryBMWRemoting.boolRequestType.setStubHelper( new StubBMWRemotingServer$86() );
		ValueFactoryBMWRemoting.mediaInfoTypeB.setStubHelper( new StubBMWRemotingServer$87() );
		ValueFactoryBMWRemoting.playlistCommandType.setStubHelper( new StubBMWRemotingServer$88() );
		ValueFactoryBMWRemoting.playbackRequestType.setStubHelper( new StubBMWRemotingServer$89() );
		ValueFactoryBMWRemoting.boolRequestTypeC.setStubHelper( new StubBMWRemotingServer$90() );
		ValueFactoryBMWRemoting.idOnlyType.setStubHelper( new StubBMWRemotingServer$91() );
		ValueFactoryBMWRemoting.messageIdOnlyType.setStubHelper( new StubBMWRemotingServer$92() );
		ValueFactoryBMWRemoting.idOnlyTypeB.setStubHelper( new StubBMWRemotingServer$93() );
		// Every helper shown calls msg.reply() before its try block. Here that throws
		// IllegalStateException for a type whose result type was never set, so each such request
		// type needs its result type set, or the sender gets no reply at all.
		ValueFactoryBMWRemoting.vrsExportResult.setStubHelper( new StubBMWRemotingServer$94() );
	}
}
