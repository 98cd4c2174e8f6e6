/*
 * Serves setIntData messages: run casts the target and delegates to handleRequest, which reads the
 * handle, item id, offset and byte data fields, calls the server and replies to the sender.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$71 extends StubHelper
{
	/**
	 * Runs one setIntData request and always sends a reply, which is empty on success or carries
	 * the exception.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			// All four fields are read by key and passed in setIntData's parameter order; a field
			// of the wrong type throws ClassCastException inside the try and becomes an error
			// reply.
			obj.setIntData( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (Integer) msg.get( ValueFactoryBMWRemoting._mf_itemId ),
				(Integer) msg.get( ValueFactoryBMWRemoting._mf_offset ), (byte[]) msg.get( ValueFactoryBMWRemoting._mf_data ) );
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
