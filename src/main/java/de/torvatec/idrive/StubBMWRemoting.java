package de.torvatec.idrive;

import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.StubBase;

/**
 * Server-side dispatcher. Incoming messages are routed, by their type, to the helpers registered
 * in the static block, and each helper calls the matching method on obj.
 */
public class StubBMWRemoting<T extends BMWRemoting> extends StubBase<T>
{
  public StubBMWRemoting( DeliveryService transport, T obj, Pool xobjPool, Pool xhelperPool )
  {
    super( transport, obj, xobjPool, xhelperPool );
  }

  /**
   * Calling this loads the class, which runs the static block. Helpers must be registered before
   * any message of these types arrives, or it has no handler.
   */
  public static void touch() { /* to cause initialization */ }

  
  // registers the handlers for the incoming message types
  static
  {
    ValueFactoryBMWRemoting.messageIdReplyMessage.setStubHelper( new StubBMWRemoting$1() );
    
    ValueFactoryBMWRemoting.diagPerfOneway.setStubHelper( new StubBMWRemoting$2() );
    
    ValueFactoryBMWRemoting.intRequestTypeH.setStubHelper( new StubBMWRemoting$3() );
    
  }
}
