package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$65 extends StubHelper
{
	/**
	 * Runs one setShortText request and always replies, with an empty result on success or
	 * with the exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			// The four fields are read by name, so their order here must match the parameter order
			// of setShortText, not the order on the wire.
			obj.setShortText( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (String) msg.get( ValueFactoryBMWRemoting._mf_filename ),
				(Short) msg.get( ValueFactoryBMWRemoting._mf_kind ), (String) msg.get( ValueFactoryBMWRemoting._mf_location ) );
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
		handleRequest( ds, (BMWRemotingServer) obj, sender, msg );
	}
}
