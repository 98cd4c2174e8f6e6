/*
 * Serves resumeAudio messages: run casts the target and delegates to handleRequest, which reads
 * the handle, calls the server and replies to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$78 extends StubHelper
{
	/**
	 * Runs one resumeAudio request and always sends a reply, which is empty on success or carries the
	 * exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			obj.resumeAudio( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ) );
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
		// The cast is outside any try, so an object that is not a BMWRemotingServer throws
		// ClassCastException from run and no reply is sent.
		handleRequest( ds, (BMWRemotingServer) obj, sender, msg );
	}
}
