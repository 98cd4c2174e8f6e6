/*
 * Handles one request by calling addStatus on the server object with the message's labelText and
 * deviceId strings. It then replies to the sender with the returned value, or the thrown
 * exception, under the result field.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs pia_create on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$58 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeAddStatus( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeAddStatus( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		final Message _reply = msg.reply();
		try
		{
			// An absent field reaches addStatus as null, while a field holding a non-String fails
			// the cast, and that exception becomes the reply's result.
			_reply.put( ValueFactoryBMWRemoting._mf_result, obj.addStatus( (String) msg.get( ValueFactoryBMWRemoting.labelText ),
				(String) msg.get( ValueFactoryBMWRemoting.deviceId ) ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		svc.transportMessage( sender, _reply );
	}
}
