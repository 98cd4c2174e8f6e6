package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs voice_requestSession on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$49 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeSetVoicePriority( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeSetVoicePriority( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		final Message _reply = msg.reply();
		try
		{
			// The map is cast to the raw Map type, so its entries are not type-checked here; only
			// the field's own type is, and a mismatch is caught below and sent back.
			obj.setVoicePriority( (Integer) msg.get( ValueFactoryBMWRemoting.clientIdField ),
				(BMWRemoting.VoicePriorityType) msg.get( ValueFactoryBMWRemoting.priority2 ),
				(Map) msg.get( ValueFactoryBMWRemoting.filterType ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		svc.transportMessage( sender, _reply );
	}
}
