/*
 * Declares the operations a connected peer can invoke on the server side of the remoting service,
 * on top of whatever the BMWRemoting base interface adds. In the helper class, the ListenerFactory
 * handles each new connection by building a mailbox manager and delivery service and wrapping them
 * in a remote client proxy. It then asks the BMWRemotingServerFactory for an implementation of
 * this interface and hands that implementation to the server stub, together with the queued and
 * free pools from the resources. The client proxy is started only after that. Most members take a
 * leading Integer serverId and return void. A smaller set return Integer, String, Boolean, Map,
 * Object or VersionInfo.
 */
package de.torvatec.idrive;

import java.util.Map;

// Service definition for BMWRemotingServer
public interface BMWRemotingServer extends BMWRemoting
{
	/**
	 * Takes the target serverId and an AVConnectionType; releaseConnection below takes exactly the
	 * same pair, and both declare the three exceptions most members share.
	 */
	void requestConnection
	(
		final Integer serverId,
		final AVConnectionType connectionType
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void releaseConnection
	(
		final Integer serverId,
		final AVConnectionType connectionType
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * setPlaybackState and setVolumeState each take the serverId plus one state value, while
	 * setPlayerState inserts an AVConnectionType before its state.
	 */
	void setPlaybackState
	(
		final Integer serverId,
		final PlaybackState playbackState
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setPlayerState
	(
		final Integer serverId,
		final AVConnectionType connectionType,
		final AVPlayerState playerState
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Unlike the enum-typed setters around it, the source is a plain Integer, so the interface
	 * itself sets no range on it.
	 */
	void setSource
	(
		final Integer serverId,
		final Integer source
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setVolumeState
	(
		final Integer serverId,
		final VolumeState volumeState
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * enableEvents and disableEvents take only the serverId and return nothing, so a caller learns
	 * of failure only through a thrown exception.
	 */
	void enableEvents
	(
		final Integer serverId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void disableEvents
	(
		final Integer serverId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;

	/**
	 * Returns Object, so the interface fixes no session type and callers must cast; stopSession
	 * takes an Integer sessionId, not this object.
	 */
	Object getSession()
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void stopSession
	(
		final Integer sessionId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Declares ServiceException and IllegalArgumentException but, unlike most members, not
	 * SecurityException; its first parameter is a mapId rather than a serverId.
	 */
	void setMapMode
	(
		final Integer mapId,
		final MapMode mode
	)
	throws ServiceException, IllegalArgumentException;
	
	void setActive
	(
		final Integer serverId,
		final Boolean active
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setLabel
	(
		final Integer serverId,
		final String label
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The Integer value travels alongside the PlaylistCommand; the interface does not tie its
	 * meaning to any particular command.
	 */
	void sendPlaylistCommand
	(
		final Integer serverId,
		final PlaylistCommand playlistCommand,
		final Integer value
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The RHMIResourceType argument is named resourceId here, while the payload itself is a raw
	 * byte array.
	 */
	void setResource
	(
		final Integer serverId,
		final RHMIResourceType resourceId,
		final byte[] data
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * One of the few members returning an Integer; the trailing underscore in value_ is the
	 * parameter naming used throughout the interface.
	 */
	Integer addStringPair
	(
		final String name,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setSkipState
	(
		final Integer serverId,
		final SkipState skipState
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Same parameter shape as the vds_onReceivedVehicleDiagnostics callback in the default client
	 * class (an Integer id, a VDSDiagnosticsType and a byte array), but declares no
	 * SecurityException.
	 */
	void sendDiagnostics
	(
		final Integer serverId,
		final VDSDiagnosticsType diagnosticType,
		final byte[] diagnosticsData
	)
	throws ServiceException, IllegalArgumentException;
	
	/**
	 * Has no throws clause, so an implementation can raise only unchecked exceptions here; the
	 * Map<?, ?> wildcard accepts any map but lets an implementation read keys and values only as
	 * Object.
	 */
	void setVoicePriority
	(
		final Integer serverId,
		final VoicePriorityType voicePriority,
		final Map< ?, ? > voicePriorityData
	);
	
	void setEnabledFlag
	(
		final Integer serverId,
		final Boolean flag
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * setTarget and the setTarget variants below all take the serverId first and differ only in
	 * what follows, from a single Integer to a name plus a Short.
	 */
	void setTarget
	(
		final Integer serverId,
		final Integer target
	)
	throws ServiceException, IllegalArgumentException;
	
	/**
	 * Carries the target and a language as Integers plus the text; the interface leaves the
	 * language encoding open.
	 */
	void setTargetText
	(
		final Integer serverId,
		final Integer target,
		final Integer language,
		final String text
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setTargetString
	(
		final Integer serverId,
		final Integer value_1,
		final String value_2
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setTargetValue
	(
		final Integer serverId,
		final String name,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * setTargetShort, like setShortValue and setShortText further down, declares no
	 * SecurityException.
	 */
	void setTargetShort
	(
		final Integer serverId,
		final String name,
		final Short value_
	)
	throws ServiceException, IllegalArgumentException;
	
	void setTargetBytes
	(
		final Integer serverId,
		final byte[] value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Keyed by an Integer named plmHandle rather than a serverId.
	 */
	void releaseAudio
	(
		final Integer plmHandle
	)
	throws ServiceException, IllegalArgumentException;
	
	void setTargetName
	(
		final Integer serverId,
		final String name
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setStringValue
	(
		final Integer serverId,
		final String name,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setStringInt
	(
		final Integer serverId,
		final String name,
		final String value_1,
		final Integer value_2
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setStringText
	(
		final Integer serverId,
		final String name,
		final String value_1,
		final String value_2
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The longest of the string-keyed signatures: a name, two strings and a byte array after the
	 * serverId.
	 */
	void setStringData
	(
		final Integer serverId,
		final String name,
		final String value_1,
		final String value_2,
		final byte[] data
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The stringMap is typed Map<?, ?>, so neither its key nor its value type is checked at
	 * compile time.
	 */
	void setStringMap
	(
		final Integer serverId,
		final String name,
		final Map< ?, ? > stringMap
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Combines a rotary value, proximity and touch flags, a RotaryTilt and a ButtonState in one
	 * call.
	 */
	void setRotaryState
	(
		final Integer serverId,
		final Integer rotaryValue,
		final Boolean proximity,
		final Boolean touch,
		final RotaryTilt tilt,
		final ButtonState buttonState
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Addresses a list row both by an Integer index and by an id string, followed by two Boolean
	 * flags.
	 */
	void setListState
	(
		final Integer serverId,
		final Integer index,
		final String id_listEntry,
		final Boolean disabled,
		final Boolean greyedOut
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setIntegerFlag
	(
		final Integer serverId,
		final Integer flag_1,
		final Integer flag_2,
		final Boolean flag_3
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Seven separate Integer values follow the serverId; only their position tells them apart.
	 */
	void setColors
	(
		final Integer serverId,
		final Integer value_1,
		final Integer value_2,
		final Integer value_3,
		final Integer value_4,
		final Integer value_5,
		final Integer value_6,
		final Integer value_7
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setIntText
	(
		final Integer serverId,
		final Integer value_1,
		final Integer value_2,
		final String value_3
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setIntMap
	(
		final Integer serverId,
		final Integer value_1,
		final Integer value_2,
		final Map< ?, ? > value_3
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Declares no SecurityException, unlike setIntText and setIntMap, which share its first three
	 * parameters.
	 */
	void setIntData
	(
		final Integer serverId,
		final Integer value_1,
		final Integer value_2,
		final byte[] value_3
	)
	throws ServiceException, IllegalArgumentException;
	
	void setShortValue
	(
		final Integer serverId,
		final String name,
		final Short value_
	)
	throws ServiceException, IllegalArgumentException;
	
	void setShortText
	(
		final Integer serverId,
		final String name,
		final Short value_1,
		final String value_2
	)
	throws ServiceException, IllegalArgumentException;
	
	void setIntMapValue
	(
		final Integer serverId,
		final Integer mapId,
		final Map< ?, ? > value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * setIntObject and setObject take a bare Object, so the compile-time type gives no check on
	 * what is sent.
	 */
	void setIntObject
	(
		final Integer serverId,
		final Integer listId,
		final Object value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setIntString
	(
		final Integer serverId,
		final Integer listId,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setObject
	(
		final Integer serverId,
		final Object value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setFlag
	(
		final Integer serverId,
		final Boolean flag
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void setBytes
	(
		final Integer serverId,
		final byte[] data
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void logMessage
	(
		final Integer serverId,
		final LogLevel logLevel,
		final String entityString
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void clearState
	(
		final Integer serverId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Keyed by a timerId, the same kind of key activate takes.
	 */
	void setDescription
	(
		final Integer timerId,
		final String description
	)
	throws ServiceException, IllegalArgumentException;
	
	/**
	 * The single Integer parameter is named height; invokeCallback also takes a height argument.
	 */
	void releaseHandle
	(
		final Integer height
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void releaseId
	(
		final Integer commandId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Seven ButtonState values follow the serverId, the same seven-value layout as setColors.
	 */
	void setButtonStates
	(
		final Integer serverId,
		final ButtonState buttonState_1,
		final ButtonState buttonState_2,
		final ButtonState buttonState_3,
		final ButtonState buttonState_4,
		final ButtonState buttonState_5,
		final ButtonState buttonState_6,
		final ButtonState buttonState_7
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * No throws clause, so only unchecked exceptions can escape an implementation.
	 */
	void setEnabled
	(
		final Integer serverId,
		final Integer id_,
		final Boolean enabled
	);
	
	/**
	 * Takes an Object payload and returns an Object, so both the input and the result need casting
	 * by their users.
	 */
	Object invokeCallback
	(
		final Object data,
		final Integer height,
		final Integer itemId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * setAppProperty and storeAppData are keyed by an appId string and return an Integer, unlike
	 * the serverId-keyed setters.
	 */
	Integer setAppProperty
	(
		final String appId,
		final Integer id_,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Integer storeAppData
	(
		final String appId,
		final byte[] data
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Takes a handle, a parent, a resource string and an index and returns an Integer; declares no
	 * SecurityException.
	 */
	Integer addWidget
	(
		final Integer handle,
		final Integer parent,
		final String resource,
		final Integer index
	)
	throws ServiceException, IllegalArgumentException;
	
	void activate
	(
		final Integer timerId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Returns a wildcard Map for the given appId, so callers can read its entries only as Object.
	 */
	Map< ?, ? > getMetaData
	(
		final String appId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Declares only IllegalArgumentException and SecurityException, both unchecked, so callers are
	 * not forced to handle any exception.
	 */
	String getAppValue
	(
		final String appId,
		final String value_
	)
	throws IllegalArgumentException, SecurityException;
	
	/**
	 * The only member declaring IllegalStateException; it pairs a byte array with a VersionInfo,
	 * the type getVersion returns, and yields a String.
	 */
	String checkVersion
	(
		final byte[] data,
		final VersionInfo versionInfo
	)
	throws IllegalArgumentException, IllegalStateException, SecurityException;
	
	VersionInfo getVersion()
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Has registerApp's parameters with an RHMIVersion inserted between appId and metaData; both
	 * return an Integer.
	 */
	Integer registerAppVersion
	(
		final String appId,
		final RHMIVersion version,
		final RHMIMetaData metaData
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Integer registerApp
	(
		final String appId,
		final RHMIMetaData metaData
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	void removeApp
	(
		final String appId
	)
	throws IllegalArgumentException, SecurityException;
	
	Map< ?, ? > getHandleMetaData
	(
		final Integer resourceVersion,
		final String resourcePath
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Map< ?, ? > readPersistentResources
	(
		final PersistentResourceType type
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The byte array is named resourcePath, as in uploadResource, while resourceState is an
	 * Integer.
	 */
	void writePersistentResource
	(
		final PersistentResourceType resourceType,
		final Integer resourceState,
		final byte[] resourcePath
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * The only member that returns a Boolean.
	 */
	Boolean uploadResource
	(
		final Integer version,
		final RHMIResourceType type,
		final String name,
		final Integer resourceId,
		final byte[] resourcePath
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Integer getState
	(
		final Integer serverId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Integer addStatus
	(
		final String name,
		final String value_
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Unlike addStatus and addStringPair, declares no exceptions.
	 */
	Integer addBinary
	(
		final String name,
		final byte[] data
	);
	
	Integer getStatus
	(
		final String name
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * Maps a byte array to a byte array and, like sendBytes, declares only unchecked exceptions.
	 */
	byte[] decodeBytes
	(
		final byte[] data
	)
	throws IllegalArgumentException, SecurityException;
	
	void sendBytes
	(
		final byte[] data
	)
	throws IllegalArgumentException, SecurityException;
	
	void sendObject
	(
		final Object value_
	);
	
	/**
	 * The no-argument getters getHandle, getId, getCount, getIndex and getMode declare
	 * ServiceException and SecurityException but not IllegalArgumentException.
	 */
	Integer getHandle()
	throws ServiceException, SecurityException;
	
	Integer getId()
	throws ServiceException, SecurityException;
	
	Integer getCount()
	throws ServiceException, SecurityException;
	
	Integer getIndex()
	throws ServiceException, SecurityException;
	
	/**
	 * setIndex and setMode pair with getIndex and getMode, each taking one Integer.
	 */
	void setIndex
	(
		final Integer index
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	Integer getMode()
	throws ServiceException, SecurityException;
	
	void setMode
	(
		final Integer mode
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
	/**
	 * notifyEvent, pollEvent and resetEvent each take a single eventId and declare no exceptions.
	 */
	void notifyEvent
	(
		final Integer eventId
	);
	
	void pollEvent
	(
		final Integer eventId
	);
	
	void resetEvent
	(
		final Integer eventId
	);
	
	String getName
	(
		final Integer appId
	)
	throws ServiceException, IllegalArgumentException;
	
	
	void pauseAudio
	(
		final Integer clientId
	)
	throws ServiceException, IllegalArgumentException;

	/**
	 * The parameter is named PGMHandle, while pauseAudio, startAudio and stopAudio take a
	 * clientId.
	 */
	void resumeAudio
	(
		final Integer PGMHandle
	)
	throws ServiceException, IllegalArgumentException;

	void startAudio
	(
		final Integer clientId
	)
	throws ServiceException, IllegalArgumentException;

	void stopAudio
	(
		final Integer clientId
	)
	throws ServiceException, IllegalArgumentException;

	
	/**
	 * Takes only the serverId and returns nothing.
	 */
	void toggleState
	(
		final Integer serverId
	)
	throws IllegalArgumentException, ServiceException, SecurityException;
	
}
