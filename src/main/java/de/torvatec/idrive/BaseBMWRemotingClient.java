package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.support.ObjSession;

/**
 * Default client: every callback throws UnsupportedOperationException naming its message.
 * Subclasses override only the events they handle; any event they leave out fails when it arrives.
 */
public class BaseBMWRemotingClient implements BMWRemotingClient, ObjSession
{
	@Override
	public void _sessionNotify( Object event ) throws Exception
	{
		// Only Throwable events are reported, by printing the stack trace; all other notifications
		// are ignored.
		if ( event instanceof Throwable )
			( ( Throwable ) event ).printStackTrace();
	}
	
	@Override
	public void _sessionControl( Object control, Object value ) throws Exception
	{
		// No controls are supported; every control fails, and the message includes the control
		// value.
		throw new UnsupportedOperationException( "unknown control: " + control );
	}
	
	/**
	 * No queries are supported; every query fails, and the message includes the query value.
	 */
	@Override
	public Object _sessionQuery( Object query ) throws Exception
	{
		throw new UnsupportedOperationException( "unknown query: " + query );
	}
	
	@Override
	public VersionInfo getVersion()
	{
		// The exception text is the wire message name, so the failing callback can be identified
		// from the error.
		throw new UnsupportedOperationException( "ver_getVersion" );
	}
	
	@Override
	public void onConnectionDenied
	(
		final Integer clientId,
		final AVConnectionType connectionType
	)
	{
		// The string in each exception is the message name for the callback, e.g.
		// "av_connectionDenied" for this one.
		throw new UnsupportedOperationException( "av_connectionDenied" );
	}
	@Override
	public void onConnectionDeactivated
	(
		final Integer clientId,
		final AVConnectionType connectionType
	)
	{
		throw new UnsupportedOperationException( "av_connectionDeactivated" );
	}
	@Override
	public void onConnectionGranted
	(
		Integer clientId,
		AVConnectionType connectionType
	)
	{
		throw new UnsupportedOperationException( "av_connectionGranted" );
	}
	
	@Override
	public void onRequestPlayerState
	(
		final Integer clientId,
		final AVConnectionType connectionType,
		final AVPlayerState playerState
	)
	{
		throw new UnsupportedOperationException( "av_requestPlayerState" );
	}
	
	@Override
	public void onMultimediaButtonEvent
	(
		final Integer clientId,
		final AVButtonEvent buttonEvent
	)
	{
		throw new UnsupportedOperationException( "av_multimediaButtonEvent" );
	}
	
	@Override
	public void onDiagnosticHandler
	(
		final Integer clientId,
		final VDSDiagnosticsType diagnosticType,
		final byte[] diagnosticsData
	)
	{
		// Diagnostics data arrives as raw bytes, tagged by diagnosticType.
		throw new UnsupportedOperationException( "vds_diagnosticHandler" );
	}
	
	@Override
	public void onVoiceSessionStateChanged
	(
		final Integer clientId,
		final VoiceSessionStateType sessionState
	)
	{
		throw new UnsupportedOperationException( "voice_sessionStateChanged" );
	}
	
	@Override
	public void onVrsEvent
	(
		final Integer clientId,
		final VRSEvent vrsEvent,
		final Integer limit,
		final byte[] data
	)
	{
		throw new UnsupportedOperationException( "vrs_onEvent" );
	}
	
	@Override
	public void onPiaEvent
	(
		final Integer clientId,
		final PIAEvent piaEvent,
		final byte[] data
	)
	{
		throw new UnsupportedOperationException( "pia_onEvent" );
	}
	
	@Override
	public void onEntSourceEvent
	(
		final Integer clientId,
		final Integer type
	)
	{
		throw new UnsupportedOperationException( "rcs_entSourceEvent" );
	}
	
	@Override
	public void onEntListEvent
	(
		final Integer clientId,
		final Integer index,
		final String id_listEntry,
		final Boolean actionsActive,
		final Boolean resourceChanged
	)
	{
		throw new UnsupportedOperationException( "rcs_entListEvent" );
	}
	
	/**
	 * The map carries the event's values keyed by parameter; its exact contents depend on event
	 * and eventType.
	 */
	@Override
	public void onHmiEvent
	(
		final Integer clientId,
		final String appId,
		final Integer event,
		final Integer eventType,
		final Map< ?, ? > value_
	)
	{
		throw new UnsupportedOperationException( "rhmi_onHmiEvent" );
	}
	
	@Override
	public void onHeadphoneEvent
	(
		final Integer clientId,
		final Boolean state
	)
	{
		throw new UnsupportedOperationException( "rcs_headphoneEvent" );
	}
	
	@Override
	public void onMuteEvent
	(
		final Integer clientId,
		final Boolean state
	)
	{
		throw new UnsupportedOperationException( "rcs_muteEvent" );
	}
	
	@Override
	public void onLockEvent
	(
		final Integer clientId,
		final LockEvent lockEvent
	)
	{
		throw new UnsupportedOperationException( "rcs_lockEvent" );
	}
	
	@Override
	public void onControl
	(
		final Integer clientId,
		final Boolean state,
		final Boolean flag
	)
	{
		throw new UnsupportedOperationException( "rcs_control" );
	}
	
	@Override
	public void onEntPlaylistEvent
	(
		final Integer clientId,
		final Integer index_1,
		final Integer index_2,
		final String[] playlist
	)
	{
		throw new UnsupportedOperationException( "rcs_entPlaylistEvent" );
	}
	
	@Override
	public void onPlaybackEvent
	(
		final Integer clientId,
		final PlaybackState playbackState
	)
	{
		throw new UnsupportedOperationException( "rcs_playbackEvent" );
	}
	
	@Override
	public void onMapEvent
	(
		final Integer clientId,
		final Integer image,
		final MapEvent mapEvent
	)
	{
		throw new UnsupportedOperationException( "map_onEvent" );
	}
	
	@Override
	public void onAppEvent
	(
		final Integer clientId,
		final String appId,
		final String status,
		final AMEvent appEvent
	)
	{
		throw new UnsupportedOperationException( "am_onAppEvent" );
	}
	
	/**
	 * The only callback that declares ServiceException and IllegalArgumentException, so an
	 * override may throw them.
	 */
	@Override
	public void onAbortImport
	(
		final Integer clientId,
		final Integer size,
		final Integer used
	)
	throws ServiceException, IllegalArgumentException
	{
		throw new UnsupportedOperationException( "map_abortImport" );
	}
	
	@Override
	public void onPropertyChangedEvent
	(
		final Integer clientId,
		final String appId,
		final String propertyId,
		final String typeId
	)
	{
		throw new UnsupportedOperationException( "cds_onPropertyChangedEvent" );
	}
	
	@Override
	public void onPropertyChangedBinaryEvent
	(
		final Integer clientId,
		final String appId,
		final String propertyId,
		final String typeId,
		final byte[] data
	)
	{
		throw new UnsupportedOperationException( "cds_onPropertyChangedBinaryEvent" );
	}
	
	/**
	 * Takes a single untyped value and carries no clientId, unlike the other callbacks.
	 */
	@Override
	public void onPerfOneway
	(
		final Object value_
	)
	{
		throw new UnsupportedOperationException( "diag_perf_oneway" );
	}
	
	/**
	 * The arguments map is untyped; an override must check the types of its entries before using
	 * them.
	 */
	@Override
	public void onActionEvent
	(
		final Integer clientId,
		final String name,
		final Integer id_,
		final Map< ?, ? > arguments
	)
	{
		throw new UnsupportedOperationException( "rhmi_onActionEvent" );
	}
}
