/*
 * Supplies a default client-side implementation of the callback interface and of the ObjSession
 * hooks. In it, every callback throws UnsupportedOperationException, so a subclass overrides only
 * the events it handles. Session notifications print a stack trace when the event is a Throwable
 * and are otherwise ignored, while every control and query request throws. Since it implements the
 * client interface, an instance can be what a client factory returns to the helper class's
 * createClient, which passes it into the client stub alongside the delivery service.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.support.ObjSession;

/**
 * Any callback a subclass leaves alone fails with UnsupportedOperationException as soon as it is
 * invoked.
 */
public class BaseBMWRemotingClient implements BMWRemotingClient, ObjSession
{
	/**
	 * Acts only on Throwable events, printing their stack trace to standard error; any other
	 * event, including null, is silently dropped.
	 */
	@Override
	public void _sessionNotify( Object event ) throws Exception
	{
		if ( event instanceof Throwable )
			( ( Throwable ) event ).printStackTrace();
	}
	
	/**
	 * Rejects every control; the message embeds the control's string form, so a null control reads
	 * "unknown control: null".
	 */
	@Override
	public void _sessionControl( Object control, Object value ) throws Exception
	{
		throw new UnsupportedOperationException( "unknown control: " + control );
	}
	
	/**
	 * Answers no query at all, failing the same way as _sessionControl.
	 */
	@Override
	public Object _sessionQuery( Object query ) throws Exception
	{
		throw new UnsupportedOperationException( "unknown query: " + query );
	}
	
	/**
	 * The message reads "ver_getVersion" rather than the method name, so search for that text when
	 * tracing the failure.
	 */
	@Override
	public VersionInfo getVersionInfo()
	{
		throw new UnsupportedOperationException( "ver_getVersion" );
	}
	
	@Override
	public void av_connectionDenied
	(
		final Integer clientId,
		final AVConnectionType connectionType
	)
	{
		throw new UnsupportedOperationException( "av_connectionDenied" );
	}
	@Override
	public void av_connectionDeactivated
	(
		final Integer clientId,
		final AVConnectionType connectionType
	)
	{
		throw new UnsupportedOperationException( "av_connectionDeactivated" );
	}
	@Override
	public void av_connectionGranted
	(
		Integer clientId,
		AVConnectionType connectionType
	)
	{
		throw new UnsupportedOperationException( "av_connectionGranted" );
	}
	
	@Override
	public void av_requestPlayerState
	(
		final Integer clientId,
		final AVConnectionType connectionType,
		final AVPlayerState playerState
	)
	{
		throw new UnsupportedOperationException( "av_requestPlayerState" );
	}
	
	@Override
	public void av_multimediaButtonEvent
	(
		final Integer clientId,
		final AVButtonEvent buttonEvent
	)
	{
		throw new UnsupportedOperationException( "av_multimediaButtonEvent" );
	}
	
	/**
	 * The message reads "vds_diagnosticHandler", not the method name.
	 */
	@Override
	public void vds_onReceivedVehicleDiagnostics
	(
		final Integer clientId,
		final VDSDiagnosticsType diagnosticType,
		final byte[] diagnosticsData
	)
	{
		throw new UnsupportedOperationException( "vds_diagnosticHandler" );
	}
	
	/**
	 * The message reads "voice_sessionStateChanged", not the method name.
	 */
	@Override
	public void voice_onSessionStateChanged
	(
		final Integer clientId,
		final VoiceSessionStateType sessionState
	)
	{
		throw new UnsupportedOperationException( "voice_sessionStateChanged" );
	}
	
	/**
	 * The message reads "vrs_onEvent", not the method name.
	 */
	@Override
	public void vrs_onVRSEventReceived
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
	public void pia_onEvent
	(
		final Integer clientId,
		final PIAEvent piaEvent,
		final byte[] data
	)
	{
		throw new UnsupportedOperationException( "pia_onEvent" );
	}
	
	@Override
	public void rcs_entSourceEvent
	(
		final Integer clientId,
		final Integer type
	)
	{
		throw new UnsupportedOperationException( "rcs_entSourceEvent" );
	}
	
	@Override
	public void rcs_entListEvent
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
	
	@Override
	public void rhmi_onHmiEvent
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
	public void rcs_headphoneEvent
	(
		final Integer clientId,
		final Boolean state
	)
	{
		throw new UnsupportedOperationException( "rcs_headphoneEvent" );
	}
	
	@Override
	public void rcs_muteEvent
	(
		final Integer clientId,
		final Boolean state
	)
	{
		throw new UnsupportedOperationException( "rcs_muteEvent" );
	}
	
	@Override
	public void rcs_lockEvent
	(
		final Integer clientId,
		final LockEvent lockEvent
	)
	{
		throw new UnsupportedOperationException( "rcs_lockEvent" );
	}
	
	@Override
	public void rcs_control
	(
		final Integer clientId,
		final Boolean state,
		final Boolean flag
	)
	{
		throw new UnsupportedOperationException( "rcs_control" );
	}
	
	@Override
	public void rcs_entPlaylistEvent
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
	public void rcs_playbackEvent
	(
		final Integer clientId,
		final PlaybackState playbackState
	)
	{
		throw new UnsupportedOperationException( "rcs_playbackEvent" );
	}
	
	@Override
	public void map_onEvent
	(
		final Integer clientId,
		final Integer image,
		final MapEvent mapEvent
	)
	{
		throw new UnsupportedOperationException( "map_onEvent" );
	}
	
	/**
	 * The message reads "am_onAppEvent", not the method name.
	 */
	@Override
	public void am_onEvent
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
	 * The only callback declaring a throws clause (ServiceException, IllegalArgumentException);
	 * its message reads "map_abortImport", unrelated to the method name.
	 */
	@Override
	public void configure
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
	public void cds_onPropertyChangedEvent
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
	public void cds_onPropertyChangedBinaryEvent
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
	 * The message reads "diag_perf_oneway", so a failing transmit call shows up under that text.
	 */
	@Override
	public void transmit
	(
		final Object value_
	)
	{
		throw new UnsupportedOperationException( "diag_perf_oneway" );
	}
	
	/**
	 * Receives its arguments as a wildcard Map, so an override can read entries only as Object and
	 * must cast them.
	 */
	@Override
	public void rhmi_onActionEvent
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
