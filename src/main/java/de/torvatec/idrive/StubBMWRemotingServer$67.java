/*
 * Serves setTargetShort messages: run casts the target and delegates to handleRequest, which reads
 * the handle, filename and kind fields, calls the server and replies to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$67 extends StubHelper
{
	/**
	 * Runs one setTargetShort request and always replies, with an empty result on success or with the
	 * exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			obj.setTargetShort( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (String) msg.get( ValueFactoryBMWRemoting._mf_filename ),
				(Short) msg.get( ValueFactoryBMWRemoting._mf_kind ) );
		}
		catch (Exception e)
		{
			// The exception is handed to the server's session notification and then stored under
			// the result key, which a successful call leaves unset.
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
