/*
 * Checks that every method of both interfaces crosses the socket, by reflection. Each side is a
 * dynamic proxy that records the method name and the rendered arguments into received, and returns
 * a sample of the return type built with index 9. check calls every method on the remote stub with
 * samples built from the parameter positions. It then compares the result with that index-9
 * sample, and the recorded call with what was sent. sample builds values that are the same on
 * every run, and show renders nested public fields, so the comparisons are on content, not
 * identity.
 */
package de.torvatec.idrive;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.etch.bindings.java.support.ServerFactory;
import org.apache.etch.util.core.io.Transport;
import org.junit.Test;

/**
 * Every call of BMWRemotingServer and every event of BMWRemotingClient crosses the socket: the other side's
 * implementation gets the method and the arguments that were sent, and the caller gets the result back.
 */
public class WireTest
{
	/**
	 * Filled by the two proxies as calls arrive and drained one entry per checked method, so each
	 * call must be recorded before the next method is invoked.
	 */
	private final BlockingQueue< String > received = new ArrayBlockingQueue< String >( 10 );

	@Test
	public void everyCallAndEventArrivesWithItsArguments() throws Exception
	{
		// A one-element array lets the factory lambda store the client stub it receives.
		final RemoteBMWRemotingClient[] client = new RemoteBMWRemotingClient[ 1 ];
		int port;
		try ( ServerSocket s = new ServerSocket( 0 ) ) { port = s.getLocalPort(); }
		String uri = "tcp://127.0.0.1:" + port;
		ServerFactory listener = BMWRemotingHelper.createListener( uri, null, clt -> {
			client[ 0 ] = clt;
			return recorder( BMWRemotingServer.class );
		} );
		listener.transportControl( Transport.START_AND_WAIT_UP, 4000 );
		RemoteBMWRemotingServer server = BMWRemotingHelper.createClient( uri, null, svr -> recorder( BMWRemotingClient.class ) );
		server._startAndWaitUp( 4000 );
		try
		{
			check( BMWRemotingServer.class, server );
			check( BMWRemotingClient.class, client[ 0 ] );
		}
		finally
		{
			server._stopAndWaitDown( 4000 );
			listener.transportControl( Transport.STOP_AND_WAIT_DOWN, 4000 );
		}
	}

	private void check( Class< ? > api, Object remote ) throws Exception
	{
		for ( Method m : api.getMethods() )
		{
			// Methods that BMWRemotingClient inherits from BMWRemoting are not called on the
			// client pass.
			if ( m.getDeclaringClass() == BMWRemoting.class && api == BMWRemotingClient.class )
				continue;
			Object[] args = new Object[ m.getParameterCount() ];
			for ( int i = 0; i < args.length; i++ )
				args[ i ] = sample( m.getParameterTypes()[ i ], i );
			// The stub's own method with the same name and parameter types is invoked, so the call
			// goes through the generated remote code.
			Object result = remote.getClass().getMethod( m.getName(), m.getParameterTypes() ).invoke( remote, args );
			// The proxy returned sample(returnType, 9), so the caller must see the same value: 19
			// for Integer, "s9" for String, and null for void.
			assertEquals( m.getName(), show( sample( m.getReturnType(), 9 ) ), show( result ) );
			// The expected entry is the name followed by the rendered arguments, which is the
			// format the recorder writes; null after five seconds fails with the method name.
			assertEquals( m.getName() + show( args ), received.poll( 5, TimeUnit.SECONDS ) );
		}
	}

	@SuppressWarnings( "unchecked" )
	private < T > T recorder( Class< T > api )
	{
		return (T) Proxy.newProxyInstance( api.getClassLoader(), new Class< ? >[] { api }, ( p, m, args ) -> {
			// A dynamic proxy receives null args for a method without parameters, so an empty
			// array stands in to keep the rendering uniform.
			received.add( m.getName() + show( args == null ? new Object[ 0 ] : args ) );
			return sample( m.getReturnType(), 9 );
		} );
	}

	/** A value of the type that differs by position. */
	private static Object sample( Class< ? > c, int i ) throws Exception
	{
		// Each type maps its index to a value, for example index 2 gives Integer 12, Short 2,
		// Boolean true, "s2" and a byte array of 2 and 2.
		if ( c == Integer.class ) return 10 + i;
		if ( c == Short.class ) return (short) i;
		if ( c == Boolean.class ) return i % 2 == 0;
		if ( c == String.class || c == Object.class ) return "s" + i;
		if ( c == byte[].class ) return new byte[] { (byte) i, 2 };
		if ( c == String[].class ) return new String[] { "t" + i };
		if ( c == Map.class ) return Collections.singletonMap( "k", i );
		// An enum cycles through its constants by index modulo their count, so indexes past the
		// last constant still yield a value.
		if ( c.isEnum() ) return c.getEnumConstants()[ i % c.getEnumConstants().length ];
		if ( c == void.class ) return null;
		// Any other type is built with its public no-arg constructor, and its public fields are
		// filled recursively.
		Object o = c.getConstructor().newInstance();
		for ( java.lang.reflect.Field f : c.getFields() )
			f.set( o, sample( f.getType(), i++ ) );
		return o;
	}

	private static String show( Object v ) throws Exception
	{
		// Nulls, maps, enums and java.lang values already have a readable toString that is equal
		// on both sides.
		if ( v == null || v instanceof Map || v instanceof Enum || v.getClass().getName().startsWith( "java.lang" ) )
			return String.valueOf( v );
		// Arrays are rendered element by element, each followed by a comma, so a nested table
		// compares by its contents.
		if ( v.getClass().isArray() )
		{
			StringBuilder b = new StringBuilder( "[" );
			for ( int i = 0; i < Array.getLength( v ); i++ )
				b.append( show( Array.get( v, i ) ) ).append( ',' );
			return b.append( ']' ).toString();
		}
		// Other objects are rendered by their non-static public fields as name=value pairs, in the
		// order getFields returns them.
		StringBuilder b = new StringBuilder( "{" );
		for ( java.lang.reflect.Field f : v.getClass().getFields() )
			if ( !Modifier.isStatic( f.getModifiers() ) )
				b.append( f.getName() ).append( '=' ).append( show( f.get( v ) ) ).append( ',' );
		return b.append( '}' ).toString();
	}
}
