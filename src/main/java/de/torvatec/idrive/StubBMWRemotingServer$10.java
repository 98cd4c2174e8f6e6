package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

/** Runs rhmi_checkResource on the server and sends the reply (its result, or the exception). */
final class StubBMWRemotingServer$10 extends StubHelper
{
	@Override
	public void run( DeliveryService svc, Object obj, Who sender, Message msg ) throws Exception
	{
		invokeUploadResource( svc, (BMWRemotingServer) obj, sender, msg );
	}

	public final void invokeUploadResource( DeliveryService svc, BMWRemotingServer obj, Who sender, Message msg ) throws Exception
	{
		final Message _reply = msg.reply();
		try
		{
			// Every cast runs inside the try, so a field of the wrong type throws a
			// ClassCastException that is sent back to the sender as the result, and uploadResource
			// is never called.
			_reply.put( ValueFactoryBMWRemoting._mf_result, obj.uploadResource( (Integer) msg.get( ValueFactoryBMWRemoting.clientIdField ),
				(BMWRemoting.RHMIResourceType) msg.get( ValueFactoryBMWRemoting.diagnostics ),
				(String) msg.get( ValueFactoryBMWRemoting.description ),
				(Integer) msg.get( ValueFactoryBMWRemoting.count ),
				(byte[]) msg.get( ValueFactoryBMWRemoting.hash ) ) );
		}
		catch ( final Exception e )
		{
			StubBase.sessionNotify( obj, e );
			_reply.put( ValueFactoryBMWRemoting._mf_result, e );
		}
		svc.transportMessage( sender, _reply );
	}
}
