/*
 * Serves getName messages: run casts the target and delegates to handleRequest, which reads the
 * handle, calls getName and sends back its value or the exception.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$74 extends StubHelper
{
	/**
	 * Answers getName for one handle; the result field holds the value or the thrown exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			// The handle is cast and getName is called before put runs, so a bad field or a failed
			// call skips the put and reaches the catch.
			resp.put( ValueFactoryBMWRemoting._mf_result, obj.getName( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ) ) );
		}
		catch (Exception e)
		{
			StubBase.sessionNotify( obj, e );
			resp.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		ds.transportMessage( sender, resp );
	}

	@Override
	public void run( DeliveryService ds, Object obj, Who sender, Message msg )
		throws Exception
	{
		handleRequest( ds, (BMWRemotingServer) obj, sender, msg );
	}
}
