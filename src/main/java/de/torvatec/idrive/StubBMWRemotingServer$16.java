package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs rhmi_setData on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$16 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeSetIntObject( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeSetIntObject( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		final Message _reply = msg.reply();
		try
		{
			// The payload is passed as a plain Object with no cast, so any value reaches
			// setIntObject unchecked, while the two Integer casts can still fail and be returned
			// as the result.
			obj.setIntObject( (Integer) msg.get( ValueFactoryBMWRemoting.clientIdField ),
				(Integer) msg.get( ValueFactoryBMWRemoting.colorValue ),
				msg.get( ValueFactoryBMWRemoting.payloadValue ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		svc.transportMessage( sender, _reply );
	}
}
