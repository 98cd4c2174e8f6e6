package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$7 extends StubHelper
{
	/**
	 * Answers registerAppVersion; the result field carries either the returned value or the
	 * exception thrown while building it.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			// The put happens only after registerAppVersion returns, so a failed call never leaves
			// a partial result before the catch overwrites it.
			resp.put( ValueFactoryBMWRemoting._mf_result, obj.registerAppVersion(
				(String) msg.get( ValueFactoryBMWRemoting._mf_appId ),
				(BMWRemoting.RHMIVersion) msg.get( ValueFactoryBMWRemoting._mf_version ),
				(BMWRemoting.RHMIMetaData) msg.get( ValueFactoryBMWRemoting._mf_metaData ) ) );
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
