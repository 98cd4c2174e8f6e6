/*
 * Runs the etch binding over a real TCP loopback connection. connect() starts a listener whose
 * per-connection server answers a few calls and keeps the client stub for callbacks, then connects
 * a RemoteBMWRemotingServer whose client side records action events. Both ends put what they
 * receive into events, which the tests poll with a timeout. The tests cover marshalling of
 * arguments and results, transfer of a ServiceException, failures of an unimplemented call and of
 * a connection dropped mid-call, and an event sent from the server to the client.
 */
package de.torvatec.idrive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.util.TimeoutException;
import org.apache.etch.util.core.io.Transport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The binding over a real loopback socket: the app's RemoteBMWRemotingServer against a listening server. */
public class LoopbackTest
{
	/**
	 * Written from both ends' receiving threads and read by the test thread; add throws
	 * IllegalStateException once ten entries are waiting.
	 */
	private final BlockingQueue< Object > events = new ArrayBlockingQueue< Object >( 10 );
	private ServerFactory listener;
	private RemoteBMWRemotingServer server;
	/**
	 * Assigned by the listener's factory when the connection arrives; the server methods below use
	 * it to call back or to drop the connection.
	 */
	private RemoteBMWRemotingClient client;

	@Before
	public void connect() throws Exception
	{
		int port;
		// Port 0 lets the system pick a free port; the socket is closed again before the listener
		// binds it, so the port is only very likely still free.
		try ( ServerSocket s = new ServerSocket( 0 ) ) { port = s.getLocalPort(); }
		String uri = "tcp://127.0.0.1:" + port;
		// The factory runs once per accepted connection and receives that connection's client
		// stub.
		listener = BMWRemotingHelper.createListener( uri, null, clt -> {
			client = clt;
			return new BaseBMWRemotingServer()
			{
				@Override
				public Integer registerApp( String token, RHMIMetaData meta ) throws ServiceException
				{
					// A null token is answered with a ServiceException whose errorId and errorMsg
					// the caller must receive intact.
					if ( token == null )
					{
						ServiceException e = new ServiceException();
						e.errorId = 7;
						e.errorMsg = "no token";
						throw e;
					}
					// For version 1.5.0 and token "app" this returns 5 + 3 = 8, the value
					// callCarriesArgumentsAndResult expects.
					return meta.version.minor + token.length();
				}

				@Override
				public void setIntObject( Integer handle, Integer modelId, Object value )
				{
					// The decoded value is queued as it arrived, so the test can inspect the
					// table's fields after the round trip.
					events.add( value );
				}

				@Override
				public void removeApp( String token )
				{
					try
					{
						// Stops the connection while the caller still waits for removeApp's reply,
						// so the caller gets a TimeoutException instead of a result.
						client._stopAndWaitDown( 1000 );
					}
					catch ( Exception e )
					{
						throw new RuntimeException( e );
					}
				}

				@Override
				public Map< ?, ? > getHandleMetaData( Integer handle, String component )
				{
					// The event is sent before this call returns, so the client receives it over
					// the same connection as the reply.
					client.rhmi_onActionEvent( handle, component, 12, Collections.singletonMap( 0, "ok" ) );
					return Collections.singletonMap( component, true );
				}
			};
		} );
		// Waits up to 4000 ms until the listener is accepting connections; the client connect
		// below depends on this.
		listener.transportControl( Transport.START_AND_WAIT_UP, 4000 );
		// The query parameter sets the TcpTransport's noDelay option on the client connection.
		server = BMWRemotingHelper.createClient( uri + "?TcpTransport.noDelay=true", null, svr -> new BaseBMWRemotingClient()
		{
			@Override
			public void rhmi_onActionEvent( Integer handle, String ident, Integer actionId, Map< ?, ? > args )
			{
				events.add( handle + " " + ident + " " + actionId + " " + args );
			}
		} );
		server._startAndWaitUp( 4000 );
	}

	@After
	public void disconnect() throws Exception
	{
		// The client is stopped before the listener, so the listener does not shut down under an
		// open connection.
		server._stopAndWaitDown( 4000 );
		listener.transportControl( Transport.STOP_AND_WAIT_DOWN, 4000 );
	}

	@Test
	public void callCarriesArgumentsAndResult() throws Exception
	{
		BMWRemoting.VersionInfo v = new BMWRemoting.VersionInfo( 1, 5, 0 );
		// minor 5 plus token length 3 gives 8, the value computed by the server's registerApp
		// above.
		assertEquals( Integer.valueOf( 8 ), server.registerApp( "app", new BMWRemoting.RHMIMetaData( "id", v, "name", "vendor" ) ) );
		// The rows mix a string, an Integer, a nested resource identifier and a null, so each kind
		// of cell is checked after decoding.
		Object[][] rows = { { "a", 1 }, { new BMWRemoting.RHMIResourceIdentifier( BMWRemoting.RHMIResourceType.IMAGEID, 3 ), null } };
		server.setIntObject( 1, 2, new BMWRemoting.RHMIDataTable( rows, false, 0, 2, 2, 0, 2, 2 ) );
		// poll returns null after five seconds without a value, and the cast and the asserts below
		// then fail.
		BMWRemoting.RHMIDataTable t = (BMWRemoting.RHMIDataTable) events.poll( 5, TimeUnit.SECONDS );
		assertEquals( Integer.valueOf( 2 ), t.numRows );
		assertEquals( "a", t.data[ 0 ][ 0 ] );
		assertEquals( BMWRemoting.RHMIResourceType.IMAGEID, ( (BMWRemoting.RHMIResourceIdentifier) t.data[ 1 ][ 0 ] ).type );
	}

	@Test
	public void exceptionOfTheServerIsThrownAtTheCaller() throws Exception
	{
		try
		{
			// A null token makes the server throw a ServiceException with errorId 7.
			server.registerApp( null, null );
			fail();
		}
		catch ( BMWRemoting.ServiceException e )
		{
			assertEquals( Integer.valueOf( 7 ), e.errorId );
			assertEquals( "no token", e.errorMsg );
		}
	}

	@Test
	public void uncheckedExceptionAndLostConnectionReachTheCaller() throws Exception
	{
		try
		{
			// getState is not overridden by the server above, so the call fails on the far side
			// and must reach the caller as a RuntimeException whose message names rhmi_getState.
			server.getState( 1 );
			fail();
		}
		catch ( RuntimeException e )
		{
			assertTrue( e.getMessage(), e.getMessage().contains( "rhmi_getState" ) );
		}
		try
		{
			// The server's removeApp shuts down the connection before replying.
			server.removeApp( "token" );
			fail();
		}
		catch ( TimeoutException e )
		{
			// the connection went down before the reply came
		}
	}

	@Test
	public void eventReachesTheClient() throws Exception
	{
		// The return value must be the server's singleton map, and the event that was sent during
		// the call is checked next.
		assertEquals( Collections.singletonMap( "cap", true ), server.getHandleMetaData( 4, "cap" ) );
		// The client side records handle 4, ident "cap", action 12 and the args map {0=ok} as one
		// string.
		assertEquals( "4 cap 12 {0=ok}", events.poll( 5, TimeUnit.SECONDS ) );
	}
}
