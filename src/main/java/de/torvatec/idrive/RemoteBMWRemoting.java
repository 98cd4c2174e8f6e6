/*
 * Client-side proxy that turns calls on the BMWRemoting interface into Apache Etch messages sent
 * through a DeliveryService. Two-way calls are split in the nested _Async. A begin step builds and
 * sends the request and returns a Mailbox, and a finish step collects the typed reply. The
 * synchronous methods chain the two steps. transmit is one-way and returns once the message is
 * handed to _send.
 */
package de.torvatec.idrive;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.Mailbox;
import org.apache.etch.bindings.java.support.RemoteBase;

public class RemoteBMWRemoting extends RemoteBase implements BMWRemoting
{

  public RemoteBMWRemoting( DeliveryService transport, ValueFactory vf )
  {
    super( transport, vf );
  }
  
  @Override
  public final BMWRemoting.VersionInfo getVersionInfo()
  {
    // The Mailbox from the begin step is the only handle on the pending reply, so begin must run
    // first and its result must go straight to finish.
    return async.finishGetVersionInfo( async.beginGetVersionInfo() );
  }

  @Override
  public final void configure( Integer clientId, Integer channel, Integer reason )
  throws BMWRemoting.ServiceException, 
 BMWRemoting.IllegalArgumentException
  {
    async.finishConfigure( async.beginConfigure( clientId, channel, reason ) );
  }

  @Override
  public final void transmit( Object data )
  {
    Message _m = this._newMessage( ValueFactoryBMWRemoting.diagPerfOneway );
    _m.put(ValueFactoryBMWRemoting.data, data);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      // Unchecked exceptions pass through unchanged. A checked one from _send, which this method
      // cannot declare, is wrapped in a RuntimeException that keeps it as the cause.
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }
  
  public final _Async async = new _Async();
  
  /**
   * Refers to the same object as async, not to a second instance.
   */
  @Deprecated
  public final _Async deprecatedAsync = async;
  
  public class _Async
  {
    public final Mailbox beginGetVersionInfo()
    {
      Message _q = RemoteBMWRemoting.this._newMessage( ValueFactoryBMWRemoting.messageIdReplyMessage );
      
      return RemoteBMWRemoting.this._begincall( _q );
    }
    
    public final BMWRemoting.VersionInfo finishGetVersionInfo( final Mailbox _mb )
    {
      try
      {
        // The reply must be of type verGetVersionResult and is cast to VersionInfo. A
        // ClassCastException is a RuntimeException, so the catch below rethrows it unchanged.
        return (BMWRemoting.VersionInfo) RemoteBMWRemoting.this._endcall( _mb, ValueFactoryBMWRemoting.verGetVersionResult );
      }
      catch ( final Exception _x )
      {
        if (_x instanceof RuntimeException)
          throw (RuntimeException) _x;
        throw new RuntimeException( "unexpected exception from peer: "+_x, _x );
      }
    }
    
    public final Mailbox beginConfigure( Integer clientId, Integer channel, Integer reason )
    {
      Message _q = RemoteBMWRemoting.this._newMessage( ValueFactoryBMWRemoting.intRequestTypeH );
      
      _q.put(ValueFactoryBMWRemoting.clientIdField, clientId);
      _q.put(ValueFactoryBMWRemoting.channel, channel);
      _q.put(ValueFactoryBMWRemoting.reason, reason);
      
      return RemoteBMWRemoting.this._begincall( _q );
    }
    
    public final void finishConfigure( final Mailbox _mb )
    throws BMWRemoting.ServiceException, 
 BMWRemoting.IllegalArgumentException
    {
      try
      {
        // Only an exception carried in the reply matters here; any returned value is discarded
        // because configure is void.
        RemoteBMWRemoting.this._endcall( _mb, ValueFactoryBMWRemoting.mapAbortImportResult );
      }
      catch ( final Exception _x )
      {
        // The two declared exceptions are tested before RuntimeException so they reach the caller
        // unwrapped.
        if (_x instanceof BMWRemoting.ServiceException)
          throw (BMWRemoting.ServiceException) _x;
        if (_x instanceof BMWRemoting.IllegalArgumentException)
          throw (BMWRemoting.IllegalArgumentException) _x;
        if (_x instanceof RuntimeException)
          throw (RuntimeException) _x;
        throw new RuntimeException( "unexpected exception from peer: "+_x, _x );
      }
    }
    
  }
  
}
