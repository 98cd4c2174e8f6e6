package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs log_log on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$52 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeLogMessage( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeLogMessage( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		final Message _reply = msg.reply();
		try
		{
			obj.logMessage( (Integer) msg.get( ValueFactoryBMWRemoting.clientIdField ),
				(BMWRemoting.LogLevel) msg.get( ValueFactoryBMWRemoting.level ),
				(String) msg.get( ValueFactoryBMWRemoting.logMessage ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		// The reply is sent even though logMessage puts nothing into it, so every request gets an
		// answer, without a result field on success.
		svc.transportMessage( sender, _reply );
	}
}
