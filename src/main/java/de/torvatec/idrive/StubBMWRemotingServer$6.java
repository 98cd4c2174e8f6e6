/*
 * Serves removeApp messages: run casts the target object and passes the message to handleRequest,
 * which reads the app id, calls the server and sends a reply to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$6 extends StubHelper
{
	/**
	 * Runs one removeApp request and always answers the sender, even when the call fails.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			obj.removeApp( (String) msg.get( ValueFactoryBMWRemoting._mf_appId ) );
		}
		catch (Exception e)
		{
			// The exception goes to the server's session notification as well as into the reply;
			// nothing is put in the reply when removeApp returns normally.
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
