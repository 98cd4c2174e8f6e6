package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$70 extends StubHelper
{
	/**
	 * Answers addWidget; the result field carries either the returned value or the exception
	 * thrown while building it.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			// The put runs only after addWidget returns. The four arguments are taken by field
			// name, in the order the method declares them.
			resp.put( ValueFactoryBMWRemoting._mf_result, obj.addWidget(
				(Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (Integer) msg.get( ValueFactoryBMWRemoting._mf_itemId ),
				(String) msg.get( ValueFactoryBMWRemoting._mf_filename ), (Integer) msg.get( ValueFactoryBMWRemoting._mf_value ) ) );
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
