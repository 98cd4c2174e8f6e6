/*
 * Adds the one-way event calls of BMWRemotingClient to the proxy. Every method follows the same
 * steps: it creates a message of one ValueFactoryBMWRemoting type, puts each argument under a
 * field key, and sends it with _send without waiting for any reply. Several keys are shared across
 * message types with values of different types, among them event, data, offsetValue,
 * trackIndexField and args. The message type alone tells a reader how to interpret such a field.
 * The inherited two-way calls and async remain available.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.msg.Message;
import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;

public final class RemoteBMWRemotingClient extends RemoteBMWRemoting implements BMWRemotingClient
{

  /**
   * Only forwards to RemoteBMWRemoting; this class adds no state besides the two _Async fields at
   * the end.
   */
  public RemoteBMWRemotingClient( DeliveryService transport, ValueFactory vf )
  {
    super( transport, vf );
  }
  
  @Override
  public final void av_multimediaButtonEvent( Integer clientId,  BMWRemoting.AVButtonEvent event )
  {
    // No reply is awaited, so anything that fails on the receiving side after _send returns is not
    // reported to the caller.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.avMultimediaButtonEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.event, event);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      // RuntimeExceptions from _send propagate unchanged. Checked ones are wrapped and kept as the
      // cause, since this interface method declares no checked exceptions. Every method below
      // handles failures the same way.
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void av_connectionDeactivated( Integer clientId,  BMWRemoting.AVConnectionType connectionType )
  {
    // Has the same fields as av_connectionDenied and av_connectionGranted, with connectionType
    // under the same key in all three; only the message type differs.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.avConnectionDeactivated );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.connectionType, connectionType);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void av_requestPlayerState( Integer clientId,  BMWRemoting.AVConnectionType connectionType,  BMWRemoting.AVPlayerState playerState )
  {
    // Unlike the other av_ calls, this one adds a playerState field next to connectionType.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.avRequestPlayerState );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.connectionType, connectionType);
    _m.put(ValueFactoryBMWRemoting.playerState, playerState);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_lockEvent( Integer clientId,  BMWRemoting.LockEvent event )
  {
    // The LockEvent goes under the shared event key. The lockRequestType message type is what
    // separates it from the PIAEvent, MapEvent or AMEvent values that other methods store under
    // that key.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.lockRequestType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.event, event);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void pia_onEvent( Integer clientId,  BMWRemoting.PIAEvent event,  byte[] data )
  {
    // A byte array goes under the data key here, while transmit puts an arbitrary Object under
    // that same key.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.piaOnEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.event, event);
    _m.put(ValueFactoryBMWRemoting.data, data);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_playbackEvent( Integer clientId,  BMWRemoting.PlaybackState ps )
  {
    // The PlaybackState is stored under offsetValue, the same key voice_onSessionStateChanged uses
    // for a VoiceSessionStateType.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.playbackRequestTypeB );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.offsetValue, ps);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void vds_onReceivedVehicleDiagnostics( Integer clientId,  BMWRemoting.VDSDiagnosticsType diagnostics, byte[] data )
  {
    // Pairs the diagnostics kind with its byte payload under data, as pia_onEvent and
    // vrs_onVRSEventReceived also do.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.diagnosticsRequestType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.diagnostics, diagnostics);
    _m.put(ValueFactoryBMWRemoting.data, data);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void vrs_onVRSEventReceived( Integer clientId,  BMWRemoting.VRSEvent event,  Integer priority, byte[] data )
  {
    // Besides clientId, the message carries the event, the priority and the payload. priority is
    // sent exactly as given, with no check on its value.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.vrsEventType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.event, event);
    _m.put(ValueFactoryBMWRemoting.priority, priority);
    _m.put(ValueFactoryBMWRemoting.data, data);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void voice_onSessionStateChanged( Integer clientId,  BMWRemoting.VoiceSessionStateType sessionState )
  {
    // sessionState has no field of its own and goes under offsetValue, so for this message type a
    // reader must take it from that key.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.sessionStateRequestType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.offsetValue, sessionState);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_muteEvent( Integer clientId,  Boolean skip )
  {
    // The skip flag goes under skipFlagField, while rcs_headphoneEvent uses a different key,
    // playbackFlagField, for its Boolean.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.boolRequestTypeB );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.skipFlagField, skip);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_control( Integer clientId,  Boolean accel,  Boolean mode )
  {
    // accel goes under accelOn and mode under modeFlagField, so swapping the two arguments at a
    // call site would swap the flags on the wire.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.modeRequestType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.accelOn, accel);
    _m.put(ValueFactoryBMWRemoting.modeFlagField, mode);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_entSourceEvent( Integer clientId,  Integer volume )
  {
    // The rcsEntSourceEvent message type is what lets a reader tell this message from
    // rcs_entListEvent, since both fill trackIndexField.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.rcsEntSourceEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    // The volume travels under trackIndexField, which rcs_entListEvent also uses for trackTime. The
    // receiver has to read it from that key.
    _m.put(ValueFactoryBMWRemoting.trackIndexField, volume);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void map_onEvent( Integer clientId,  Integer channel,  BMWRemoting.MapEvent event )
  {
    // channel uses the same key here as in configure, so both message types share one channel
    // field from the value factory.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.mapEventRequestType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.channel, channel);
    _m.put(ValueFactoryBMWRemoting.event, event);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_entPlaylistEvent( Integer clientId,  Integer index,  Integer count,  String[] playlist )
  {
    // index and count are sent as given, separately from the array. Nothing here ties count to
    // playlist.length, so, for example, a count of 10 with a 3-entry array goes out unchanged.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.playlistSetType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.playlistIndexField, index);
    _m.put(ValueFactoryBMWRemoting.playlistCountField, count);
    _m.put(ValueFactoryBMWRemoting.playlistNameField, playlist);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_entListEvent( Integer clientId,  Integer trackTime,  String mediatitle,  Boolean mediaFlagA,  Boolean mediaFlagB )
  {
    // Besides clientId and trackTime, the message carries the title string and the two Boolean
    // flags under mediaFlagA and mediaFlagB.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.mediaInfoType );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.trackIndexField, trackTime);
    _m.put(ValueFactoryBMWRemoting.mediaTitleField, mediatitle);
    _m.put(ValueFactoryBMWRemoting.mediaFlagA, mediaFlagA);
    _m.put(ValueFactoryBMWRemoting.mediaFlagB, mediaFlagB);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rhmi_onHmiEvent( Integer clientId,  String ident,  Integer componentId,  Integer eventId,  Map<?,?> params )
  {
    // params goes under the args key, the same key rhmi_onActionEvent uses. componentId and
    // eventId, together with the intStringMapPairMessage type, set this message apart from the
    // action event.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.intStringMapPairMessage );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.ident, ident);
    _m.put(ValueFactoryBMWRemoting.componentId, componentId);
    _m.put(ValueFactoryBMWRemoting.eventId, eventId);
    _m.put(ValueFactoryBMWRemoting.args, params);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rhmi_onActionEvent( Integer clientId,  String ident,  Integer actionId,  Map<?,?> args )
  {
    // Uses intStringMapMessage, while rhmi_onHmiEvent uses intStringMapPairMessage; here a single
    // actionId takes the place of componentId and eventId.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.intStringMapMessage );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.ident, ident);
    _m.put(ValueFactoryBMWRemoting.actionId, actionId);
    _m.put(ValueFactoryBMWRemoting.args, args);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void am_onEvent( Integer clientId,  String ident,  String source,  BMWRemoting.AMEvent event )
  {
    // The source string goes under amEventSource, and the AMEvent under the shared event key.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.amOnEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.ident, ident);
    _m.put(ValueFactoryBMWRemoting.amEventSource, source);
    _m.put(ValueFactoryBMWRemoting.event, event);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void cds_onPropertyChangedEvent( Integer clientId,  String ident,  String key,  String description )
  {
    // key is stored under propertyName and description under descriptionText.
    // cds_onPropertyChangedBinaryEvent fills the same two keys.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.cdsOnPropertyChangedEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.ident, ident);
    _m.put(ValueFactoryBMWRemoting.propertyName, key);
    _m.put(ValueFactoryBMWRemoting.descriptionText, description);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void cds_onPropertyChangedBinaryEvent( Integer clientId,  String ident,  String key,  String description, byte[] rawPayload )
  {
    Message _m = this._newMessage( ValueFactoryBMWRemoting.cdsOnPropertyChangedBinaryEvent );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.ident, ident);
    _m.put(ValueFactoryBMWRemoting.propertyName, key);
    _m.put(ValueFactoryBMWRemoting.descriptionText, description);
    // The byte payload is the only field this message adds over cds_onPropertyChangedEvent.
    _m.put(ValueFactoryBMWRemoting.propertyBinaryValue, rawPayload);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void av_connectionDenied( Integer clientId,  BMWRemoting.AVConnectionType connectionType )
  {
    // Has the same fields as av_connectionGranted and av_connectionDeactivated; only the
    // avConnectionDenied message type tells them apart.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.avConnectionDenied );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.connectionType, connectionType);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void rcs_headphoneEvent( Integer clientId,  Boolean status )
  {
    // The headphone status Boolean is sent under playbackFlagField, a key distinct from the
    // skipFlagField used by rcs_muteEvent.
    Message _m = this._newMessage( ValueFactoryBMWRemoting.boolRequestTypeD );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.playbackFlagField, status);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  @Override
  public final void av_connectionGranted( Integer clientId,  BMWRemoting.AVConnectionType connectionType )
  {
    Message _m = this._newMessage( ValueFactoryBMWRemoting.avConnectionGranted );
    _m.put(ValueFactoryBMWRemoting.clientIdField, clientId);
    _m.put(ValueFactoryBMWRemoting.connectionType, connectionType);
    try
    {
      _send( _m );
    }
    catch ( final Exception e )
    {
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException( "unexpected exception from peer: "+e, e );
    }
  }

  /**
   * This field is separate from the inherited async. It holds an instance of the nested _Async
   * below, while async stays a RemoteBMWRemoting._Async; both act on this same proxy.
   */
  public final _Async clientAsync = new _Async();
  
  /**
   * Refers to the same object as clientAsync.
   */
  @Deprecated
  public final _Async deprecatedClientAsync = clientAsync;
  
  /**
   * Adds no members. It gives clientAsync the client's own _Async type while keeping the inherited
   * begin and finish methods.
   */
  public final class _Async extends RemoteBMWRemoting._Async
  {
    
  }
  
}
