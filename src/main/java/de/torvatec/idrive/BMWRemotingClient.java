package de.torvatec.idrive;

import java.util.Map;

/**
 * The events the head unit sends to the application (all one-way), besides the calls of BMWRemoting.
 */
public interface BMWRemotingClient extends BMWRemoting
{
	/** rhmi_onActionEvent */
	void rhmi_onActionEvent( Integer handle, String ident, Integer actionId, Map<?, ?> args );

	/** rhmi_onHmiEvent */
	void rhmi_onHmiEvent( Integer handle, String ident, Integer componentId, Integer eventId, Map<?, ?> args );

	/** am_onAppEvent */
	void am_onEvent( Integer handle, String ident, String appId, AMEvent event );

	/** cds_onPropertyChangedEvent */
	void cds_onPropertyChangedEvent( Integer handle, String ident, String propertyName, String propertyValue );

	/** cds_onPropertyChangedBinaryEvent */
	void cds_onPropertyChangedBinaryEvent( Integer handle, String ident, String propertyName, String propertyValue, byte[] propertyBinaryValue );

	/** av_connectionDenied */
	void av_connectionDenied( Integer handle, AVConnectionType connectionType );

	/** av_requestPlayerState */
	void av_requestPlayerState( Integer handle, AVConnectionType connectionType, AVPlayerState playerState );

	/** av_connectionGranted */
	void av_connectionGranted( Integer handle, AVConnectionType connectionType );

	/** av_connectionDeactivated */
	void av_connectionDeactivated( Integer handle, AVConnectionType connectionType );

	/** av_multimediaButtonEvent */
	void av_multimediaButtonEvent( Integer handle, AVButtonEvent event );

	/** voice_sessionStateChanged */
	void voice_onSessionStateChanged( Integer handle, VoiceSessionStateType state );

	/** pia_onEvent */
	void pia_onEvent( Integer handle, PIAEvent event, byte[] data );

	/** map_onEvent */
	void map_onEvent( Integer handle, Integer transferId, MapEvent event );

	/** vds_diagnosticHandler */
	void vds_onReceivedVehicleDiagnostics( Integer handle, VDSDiagnosticsType type, byte[] data );

	/** rcs_lockEvent */
	void rcs_lockEvent( Integer handle, LockEvent event );

	/** rcs_control */
	void rcs_control( Integer handle, Boolean accelOn, Boolean reset );

	/** rcs_muteEvent */
	void rcs_muteEvent( Integer handle, Boolean mute );

	/** rcs_entListEvent */
	void rcs_entListEvent( Integer handle, Integer entId, String entName, Boolean playable, Boolean upnp );

	/** rcs_entSourceEvent */
	void rcs_entSourceEvent( Integer handle, Integer entId );

	/** rcs_entPlaylistEvent */
	void rcs_entPlaylistEvent( Integer handle, Integer index, Integer count, String[] titles );

	/** rcs_playbackEvent */
	void rcs_playbackEvent( Integer handle, PlaybackState state );

	/** rcs_headphoneEvent */
	void rcs_headphoneEvent( Integer handle, Boolean headphoneEnabled );

	/** vrs_onEvent */
	void vrs_onVRSEventReceived( Integer handle, VRSEvent event, Integer seq, byte[] data );
}
