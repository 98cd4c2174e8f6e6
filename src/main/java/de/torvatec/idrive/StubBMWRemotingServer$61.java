/*
 * Serves setTargetBytes messages: run casts the target and delegates to handleRequest, which reads
 * the handle and byte data, calls the server and returns a reply to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$61 extends StubHelper
{
	/**
	 * Runs one setTargetBytes request and always sends a reply, which is empty on success or carries
	 * the exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			obj.setTargetBytes( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (byte[]) msg.get( ValueFactoryBMWRemoting._mf_data ) );
		}
		catch (Exception e)
		{
			StubBase.sessionNotify( obj, e );
			resp.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		// Sending sits outside the try, so a transport failure propagates to the caller of
		// handleRequest instead of being turned into a reply.
		ds.transportMessage( sender, resp );
	}

	@Override
	public void run( DeliveryService ds, Object obj, Who sender, Message msg )
		throws Exception
	{
		handleRequest( ds, (BMWRemotingServer) obj, sender, msg );
	}
}
