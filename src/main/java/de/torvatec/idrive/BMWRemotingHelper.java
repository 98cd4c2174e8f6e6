package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DefaultServerFactory;
import org.apache.etch.bindings.java.support.Pool;
import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.bindings.java.support.TransportFactory;
import org.apache.etch.bindings.java.support.TransportHelper;
import org.apache.etch.bindings.java.transport.DefaultDeliveryService;
import org.apache.etch.bindings.java.transport.PlainMailboxManager;
import org.apache.etch.bindings.java.transport.TransportMessage;
import org.apache.etch.util.Resources;
import org.apache.etch.util.URL;
import org.apache.etch.util.core.io.Transport;

/**
 * BMWRemotingHelper is used to simplify the creation of
 * client-side stubs, and server-side server implementations.
 */
public abstract class BMWRemotingHelper extends TransportHelper
{
	/**
	 * Factory to create a client implementation.
	 */
	public interface BMWRemotingClientFactory
	{
		/**
		 * @param svr the remote server.
		 * @return the client implementation.
		 * @throws Exception
		 */
		public BMWRemotingClient createClient( RemoteBMWRemotingServer svr ) throws Exception;
	}
	
	/**
	 * Create a remote server at the other end of the connection.
	 * @param uri URI of the server.
	 * @param resources resources used to create the server.
	 * @param clientFactory creates the client implementation.
	 * @return a remote server.
	 * @throws Exception
	 */
	public static RemoteBMWRemotingServer createClient( final String uri, final Resources resources, final BMWRemotingClientFactory clientFactory ) throws Exception
	{
		// initResources supplies the shared defaults, including the QUEUED_POOL and FREE_POOL
		// entries read below; every later lookup goes through rsrc, not the caller's resources.
		final Resources rsrc = initResources( resources );

		final ValueFactory vf = new ValueFactoryBMWRemoting( uri );
		// The value factory must be stored before TransportFactory.getTransport runs, because the
		// transport stack reads it from "Transport.valueFactory" to encode and decode messages.
		rsrc.put( "Transport.valueFactory", vf );

		final URL url = new URL( uri );
		final TransportMessage tm = TransportFactory.getTransport( uri, rsrc );
		// The mailbox manager and delivery service get the caller's resources, not rsrc, so they
		// do not see the value factory or pools put into rsrc.
		final PlainMailboxManager mm = new PlainMailboxManager( tm, url, resources );
		final DefaultDeliveryService d = new DefaultDeliveryService( mm, url, resources );

		final RemoteBMWRemotingServer svr = new RemoteBMWRemotingServer( d, vf );

		// The stub is never stored or returned; building it is enough, since it binds the client
		// implementation to the delivery service that svr uses.
		final StubBMWRemotingClient c = new StubBMWRemotingClient(
			d,
			clientFactory.createClient( svr ),
			( Pool ) rsrc.get( "QUEUED_POOL" ),
			( Pool ) rsrc.get( "FREE_POOL" )
		);
		
		// The returned server is not started here; the caller must start it before any call
		// crosses the connection.
		return svr;
	}

	/**
	 * Factory to create a server implementation.
	 */
	public interface BMWRemotingServerFactory
	{
		/**
		 * @param clt the remote client.
		 * @return the server implementation.
		 * @throws Exception
		 */
		public BMWRemotingServer createServer( final RemoteBMWRemotingClient clt ) throws Exception;
	}
	
	/**
	 * Create a remote client at the other end of the connection.
	 * @param uri URI of the listener.
	 * @param resources resources used to create the client.
	 * @param serverFactory creates the server implementation.
	 * @return a server factory wrapping the listener.
	 * @throws Exception
	 */
	public static ServerFactory createListener( final String uri, final Resources resources, final BMWRemotingServerFactory serverFactory ) throws Exception
	{
		// The listener only accepts connections; each accepted one is handed to
		// ListenerFactory.newServer.
		final Transport< ServerFactory > listener = TransportFactory.getListener( uri, initResources( resources ) );
		return new ListenerFactory( listener, serverFactory );
	}
	
	/**
	 * Creates a server stub for each new connection of the listener.
	 */
	private static class ListenerFactory extends DefaultServerFactory
	{

		protected ListenerFactory( final Transport< ServerFactory > listener, final BMWRemotingServerFactory bmwRemotingServerFactory ) throws Exception
		{
			super( listener, bmwRemotingServerFactory );
			this.listener = listener;
			this.bmwRemotingServerFactory = bmwRemotingServerFactory;
		}

	
		@Override
		public void newServer( TransportMessage tm, String uri, Resources resources ) throws Exception
		{
			// This value factory is the one the transport created through newValueFactory, so both
			// ends of the connection use ValueFactoryBMWRemoting.
			final ValueFactory vf = ( ValueFactory ) resources.get( "Transport.valueFactory" );

			final PlainMailboxManager mm = new PlainMailboxManager( tm, uri, resources );
			final DefaultDeliveryService d = new DefaultDeliveryService( mm, uri, resources );

			final RemoteBMWRemotingClient clt = new RemoteBMWRemotingClient( d, vf );

			// The server implementation is created before the stub so that calls arriving on d
			// have a target as soon as the client starts.
			final BMWRemotingServer svr = bmwRemotingServerFactory.createServer( clt );

			final StubBMWRemotingServer stub = new StubBMWRemotingServer(
				d,
				svr,
				( Pool ) resources.get( "QUEUED_POOL" ),
				( Pool ) resources.get( "FREE_POOL" )
			);
			
			// Start only after the stub is attached; starting first could let messages arrive with
			// no handler bound.
			clt._start();
		}

	
		@Override
		public ValueFactory newValueFactory( String url )
		{
			// Called once per accepted connection with that connection's URL, so each connection
			// gets its own value factory.
			return new ValueFactoryBMWRemoting( url );
		}


		@Override
		public String toString()
		{
			return "BMWRemotingHelper.ServerFactory/" + listener;
		}
		
		private Transport< ServerFactory > listener;
		private BMWRemotingServerFactory bmwRemotingServerFactory;
	}
}
