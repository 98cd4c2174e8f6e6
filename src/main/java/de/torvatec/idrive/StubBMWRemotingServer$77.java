/*
 * Serves sendDiagnostics messages: run casts the target and delegates to handleRequest, which
 * reads the handle, diagnostics type and data fields, calls the server and replies.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.StubBase;
import org.apache.etch.bindings.java.support.StubHelper;
import org.apache.etch.util.core.Who;

final class StubBMWRemotingServer$77 extends StubHelper
{
	/**
	 * Sends the reply whether sendDiagnostics returns or throws an Exception; the reply carries
	 * the exception under the result key only on failure.
	 */
	public final void handleRequest( DeliveryService ds, BMWRemotingServer obj, Who sender, Message msg )
		throws Exception
	{
		final Message resp = msg.reply();
		try
		{
			obj.sendDiagnostics( (Integer) msg.get( ValueFactoryBMWRemoting._mf_handle ), (BMWRemoting.VDSDiagnosticsType) msg.get( ValueFactoryBMWRemoting._mf_diagnosticsType ),
				(byte[]) msg.get( ValueFactoryBMWRemoting._mf_data ) );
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
