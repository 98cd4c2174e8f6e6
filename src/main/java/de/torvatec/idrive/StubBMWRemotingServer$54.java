/*
 * Handles one request by calling invokeCallback on the server object with the message's data, mode
 * and index fields. It then sends the sender one reply whose result field holds the return value
 * or the thrown exception.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs diag_echo on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$54 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeInvokeCallback( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeInvokeCallback( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		// The reply is built outside the try, so if building it throws, that exception escapes run
		// and no reply goes out.
		final Message _reply = msg.reply();
		try
		{
			_reply.put( ValueFactoryBMWRemoting._mf_result, obj.invokeCallback( msg.get( ValueFactoryBMWRemoting.data ),
				(Integer) msg.get( ValueFactoryBMWRemoting.mode ),
				(Integer) msg.get( ValueFactoryBMWRemoting.index ) ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		svc.transportMessage( sender, _reply );
	}
}
