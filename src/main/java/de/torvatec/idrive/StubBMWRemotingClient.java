package de.torvatec.idrive;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;

public class StubBMWRemotingClient extends StubBMWRemoting<BMWRemotingClient> {
  static {
    // Each message type gets exactly one helper when this class is first loaded; a type with no
    // helper here has no way to reach the client object through this stub. The type constant and
    // the helper must match, since each helper reads only the fields of its own message type.
    ValueFactoryBMWRemoting.mtStringMapEvent.setStubHelper(new StubBMWRemotingClient$1());
    ValueFactoryBMWRemoting.mtStringIntMapEvent.setStubHelper(new StubBMWRemotingClient$2());
    ValueFactoryBMWRemoting.mtStringAMEvent.setStubHelper(new StubBMWRemotingClient$3());
    ValueFactoryBMWRemoting.mtThreeStrings.setStubHelper(new StubBMWRemotingClient$4());
    ValueFactoryBMWRemoting.mtStringsAndBinary.setStubHelper(new StubBMWRemotingClient$5());
    ValueFactoryBMWRemoting.mtSetConnectionType.setStubHelper(new StubBMWRemotingClient$6());
    ValueFactoryBMWRemoting.mtSetConnectionAndPlayerState.setStubHelper(new StubBMWRemotingClient$7());
    ValueFactoryBMWRemoting.mtChangeConnectionType.setStubHelper(new StubBMWRemotingClient$8());
    ValueFactoryBMWRemoting.mtConnectionTypeEvent.setStubHelper(new StubBMWRemotingClient$9());
    ValueFactoryBMWRemoting.mtButtonEvent.setStubHelper(new StubBMWRemotingClient$10());
    ValueFactoryBMWRemoting.mtVoiceSessionState.setStubHelper(new StubBMWRemotingClient$11());
    ValueFactoryBMWRemoting.mtPIAEvent.setStubHelper(new StubBMWRemotingClient$12());
    ValueFactoryBMWRemoting.mtMapEvent.setStubHelper(new StubBMWRemotingClient$13());
    ValueFactoryBMWRemoting.mtDiagnostics.setStubHelper(new StubBMWRemotingClient$14());
    ValueFactoryBMWRemoting.mtLockEvent.setStubHelper(new StubBMWRemotingClient$15());
    ValueFactoryBMWRemoting.mtBooleanPair.setStubHelper(new StubBMWRemotingClient$16());
    ValueFactoryBMWRemoting.mtBoolean.setStubHelper(new StubBMWRemotingClient$17());
    ValueFactoryBMWRemoting.mtMixedFiveArgEvent.setStubHelper(new StubBMWRemotingClient$18());
    ValueFactoryBMWRemoting.mtIntegerEvent.setStubHelper(new StubBMWRemotingClient$19());
    ValueFactoryBMWRemoting.mtStringArray.setStubHelper(new StubBMWRemotingClient$20());
    ValueFactoryBMWRemoting.mtPlaybackState.setStubHelper(new StubBMWRemotingClient$21());
    ValueFactoryBMWRemoting.boolRequestTypeD.setStubHelper(new StubBMWRemotingClient$22());
    ValueFactoryBMWRemoting.mtVRSEvent.setStubHelper(new StubBMWRemotingClient$23());
  }

  /**
   * Passes everything unchanged to the base stub. The static block above has already run before
   * this constructor can execute.
   */
  public StubBMWRemotingClient(DeliveryService transport, BMWRemotingClient target, Pool msgPool, Pool pool1) {
    super(transport, target, msgPool, pool1);
  }

  /**
   * Calling this has no effect except forcing the class to load, which runs the static block that
   * registers the helpers.
   */
  public static void noOp() {
  }
}
