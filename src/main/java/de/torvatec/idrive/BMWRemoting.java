/*
 * Declares the calls offered by both ends of the head unit link, together with the value types
 * sent across it: enums, plain data structs and error types. Structs are public mutable field
 * holders with a no-argument constructor, so they can be filled field by field. All their fields
 * are boxed types or arrays and may be null. The nested exceptions carry an error id and a message
 * and build their message text from both.
 */
package de.torvatec.idrive;

/**
 * The head unit's remoting service: the calls both sides answer, and the enums, structs and exceptions that
 * travel between them. Enum constants are in wire order; callers use their ordinals.
 */
public interface BMWRemoting
{
	/** ver_getVersion: the version of the peer's interface. */
	public VersionInfo getVersionInfo();

	/** diag_perf_oneway (one-way). */
	public void transmit( Object data );

	/** map_abortImport. */
	public void configure( Integer handle, Integer transferId, Integer reason )
		throws ServiceException, IllegalArgumentException;

	/**
	 * Callers send ordinals, so inserting, removing or reordering constants in any of these enums
	 * changes what each value means on the other side. New constants belong only at the end.
	 */
	public enum RHMIResourceType { DESCRIPTION, TEXTDB, IMAGEDB, TEXTID, IMAGEID, PREINSTTEXTID, PREINSTIMAGEID, IMAGEDATA, IBADB, FLOATDATA, WIDGETDB, ASSETDB }

	public enum RHMIVersion { RHMI_VERSION_ID5, RHMI_VERSION_ID6_LIGHT, RHMI_VERSION_ID6 }

	public enum PersistentResourceType { TEXTDB, IMAGEDB }

	public enum AMEvent { AM_APP_START }

	public enum AVConnectionType { AV_CONNECTION_TYPE_ENTERTAINMENT, AV_CONNECTION_TYPE_INTERRUPT, AV_CONNECTION_TYPE_FINGERPRINT }

	public enum AVPlayerState { AV_PLAYERSTATE_PLAY, AV_PLAYERSTATE_PAUSE, AV_PLAYERSTATE_STOP }

	public enum AVButtonEvent { AV_EVENT_SKIP_DOWN, AV_EVENT_SKIP_UP, AV_EVENT_SKIP_LONG_UP, AV_EVENT_SKIP_LONG_DOWN, AV_EVENT_SKIP_LONG_STOP }

	public enum VoicePriorityType { VOICE_SESSION_PRIORITY_LOW, VOICE_SESSION_PRIORITY_HIGH }

	public enum VoiceSessionStateType { VOICE_SESSION_STATE_ESTABLISHED, VOICE_SESSION_STATE_TERMINATED, VOICE_SESSION_STATE_REJECTED }

	/**
	 * ALL has ordinal 0, and the rest run ERROR 1 through DEBUG 4, so ordinals do not follow
	 * severity in one direction across the whole enum.
	 */
	public enum LogLevel { ALL, ERROR, WARN, INFO, DEBUG }

	public enum PIAEvent { PIA_READY, PIA_IMPORT_REQUEST, PIA_IMPORT_DONE, PIA_IMPORT_FAILED, PIA_REQUEST_RESULT, PIA_EXPORT, PIA_STOPPED }

	public enum MapEvent { MAP_READY, MAP_IMPORT_READY, MAP_IMPORT_ABORT, MAP_IMPORT_DONE, MAP_DELETE_DONE }

	public enum MapMode { MAP_MODE_ALL_LOCATIONS_WITH_CCP, MAP_MODE_ALL_LOCATIONS_WITHOUT_CCP, MAP_MODE_HIGHLIGHTED_LOCATION }

	public enum VDSDiagnosticsType { JOB, DTC }

	public enum LockEvent { LOCK_ACQUIRED, LOCK_LOST }

	public enum RotaryTilt { TILT_CENTER, TILT_N_S, TILT_N_L, TILT_E_S, TILT_E_L, TILT_S_S, TILT_S_L, TILT_W_S, TILT_W_L }

	public enum ButtonState { BT_STATE_NONE, BT_STATE_SHORT, BT_STATE_LONG, BT_STATE_ABORT, BT_STATE_PROXIMITY }

	public enum VolumeState { VOL_NONE, VOL_DOWN, VOL_UP }

	public enum SkipState { SKIP_NONE, SKIP_DOWN, SKIP_DOWN_LONG, SKIP_UP, SKIP_UP_LONG }

	public enum PlaylistCommand { PLAYLIST_NONE, PLAYLIST_UPDATE, PLAYLIST_SELECT }

	public enum PlaybackState { PB_STATE_STOP, PB_STATE_PAUSE, PB_STATE_PLAY }

	public enum VRSEvent { VRS_SESSION_ESTABLISH, VRS_EXPORT, VRS_EXPORT_DONE, VRS_EXPORT_ABORT }

	/**
	 * Fields are boxed Integers, so a default-constructed VersionInfo has all three parts null,
	 * not 0.
	 */
	public static class VersionInfo
	{
		public Integer major;
		public Integer minor;
		public Integer revision;

		public VersionInfo() {}

		public VersionInfo( Integer major, Integer minor, Integer revision )
		{
			this.major = major;
			this.minor = minor;
			this.revision = revision;
		}
	}

	public static class RHMIMetaData
	{
		public String id;
		public VersionInfo version;
		public String name;
		public String vendor;

		public RHMIMetaData() {}

		public RHMIMetaData( String id, VersionInfo version, String name, String vendor )
		{
			this.id = id;
			this.version = version;
			this.name = name;
			this.vendor = vendor;
		}
	}

	public static class RHMIResourceData
	{
		public RHMIResourceType type;
		public byte[] data;

		public RHMIResourceData() {}

		public RHMIResourceData( RHMIResourceType type, byte[] data )
		{
			// The byte array is stored by reference, so later changes to the caller's array show
			// through.
			this.type = type;
			this.data = data;
		}
	}

	public static class RHMIResourceIdentifier
	{
		public RHMIResourceType type;
		public Integer id;

		public RHMIResourceIdentifier() {}

		public RHMIResourceIdentifier( RHMIResourceType type, Integer id )
		{
			this.type = type;
			this.id = id;
		}
	}

	public static class RHMIDataTable
	{
		public Object[][] data;
		public Boolean virtualTableEnable;
		public Integer fromRow;
		public Integer numRows;
		public Integer totalRows;
		public Integer fromColumn;
		public Integer numColumns;
		public Integer totalColumns;

		public RHMIDataTable() {}

		public RHMIDataTable( Object[][] data, Boolean virtualTableEnable, Integer fromRow, Integer numRows, Integer totalRows, Integer fromColumn, Integer numColumns, Integer totalColumns )
		{
			// The array is kept by reference, not copied. Nothing checks that the row and column
			// counts agree with its size.
			this.data = data;
			this.virtualTableEnable = virtualTableEnable;
			this.fromRow = fromRow;
			this.numRows = numRows;
			this.totalRows = totalRows;
			this.fromColumn = fromColumn;
			this.numColumns = numColumns;
			this.totalColumns = totalColumns;
		}
	}

	/**
	 * These exception classes share their simple names with java.lang types, and within this
	 * interface the nested ones win. For example, configure's throws clause names the nested
	 * IllegalArgumentException, which is checked, so callers must catch or declare it.
	 */
	public static class SecurityException extends Exception
	{
		public Integer errorId;
		public String errorMsg;

		public SecurityException() {}

		@Override
		public String getMessage()
		{
			// Example: errorId 5 and errorMsg "denied" give errorId=5; errorMsg=denied. The
			// default constructor leaves both fields unset, and unset fields print as null.
			return "errorId=" + errorId + "; errorMsg=" + errorMsg;
		}
	}

	public static class ServiceException extends Exception
	{
		public Integer errorId;
		public String errorMsg;

		public ServiceException() {}

		@Override
		public String getMessage()
		{
			return "errorId=" + errorId + "; errorMsg=" + errorMsg;
		}
	}

	public static class IllegalArgumentException extends Exception
	{
		public Integer errorId;
		public String errorMsg;

		public IllegalArgumentException() {}

		@Override
		public String getMessage()
		{
			return "errorId=" + errorId + "; errorMsg=" + errorMsg;
		}
	}

	public static class IllegalStateException extends Exception
	{
		public Integer errorId;
		public String errorMsg;

		public IllegalStateException() {}

		@Override
		public String getMessage()
		{
			return "errorId=" + errorId + "; errorMsg=" + errorMsg;
		}
	}

}
