/*
 * Supplies a default server object for the remoting interface that also acts as an Etch object
 * session, so a subclass can override only the calls it supports. Every service method throws
 * UnsupportedOperationException without reading its arguments, and so do the control and query
 * session hooks; only the notify hook returns normally. The class has no fields, so instances hold
 * no state and calls need no particular order. The exception is unchecked, so it passes through
 * the declared BMWRemoting exception clauses to whatever invoked the method.
 */
package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.support.ObjSession;

/**
 * base impl of the service interface. all service methods throw unsupported.
 */
public class BaseBMWRemotingServer implements BMWRemotingServer, ObjSession {

    /**
     * No control value is accepted here. The message is built by string concatenation, so a null
     * control yields "unknown control: null" rather than a NullPointerException; for other
     * controls, toString() supplies the text. An override that handles some controls can pass the
     * rest to super to keep this failure for unknown ones.
     */
    @Override
    public void _sessionControl(Object control, Object value) throws Exception {
		throw new UnsupportedOperationException("unknown control: "+control);
	}

    /**
     * A Throwable event has its stack trace printed to standard error. Any other event, such as a
     * plain string, is dropped silently. A null event is also dropped, because instanceof is false
     * for null.
     */
    @Override
    public void _sessionNotify(Object event) throws Exception {
		if (event instanceof Throwable)
			((Throwable)event).printStackTrace();
	}

    /**
     * Like the control hook, it answers no query and never returns a value; a null query gives
     * "unknown query: null". A subclass that answers queries must override this, since calling
     * super always throws.
     */
    @Override
    public Object _sessionQuery(Object query) throws Exception {
		throw new UnsupportedOperationException("unknown query: "+query);
	}

    /**
     * Declares no checked exceptions, so an override in a subclass cannot add any; failures there
     * must be unchecked.
     */
    @Override
    public BMWRemoting.VersionInfo getVersionInfo() {
		throw new UnsupportedOperationException("ver_getVersion");
	}

    /**
     * The handle and flag are boxed types that are never read, so null, zero or any other value
     * leads to the same exception.
     */
    @Override
    public void setEnabledFlag(Integer handle, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_mute");
    }

    /**
     * The byte array is neither read nor stored; a null or empty array fails the same way as a
     * full one.
     */
    @Override
    public void setTargetBytes(Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_import");
    }

    /**
     * An unchecked throw needs no entry in the declared IllegalArgumentException, ServiceException
     * and SecurityException clause, so callers that catch only those three will not catch it.
     */
    @Override
    public void releaseConnection(Integer handle, BMWRemoting.AVConnectionType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_closeConnection");
    }

    /**
     * The exception message is an operation tag rather than the Java method name, so trace logs by
     * that tag.
     */
    @Override
    public void setTargetValue(Integer handle, String name, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_removePropertyChangedEventHandler");
    }

    /**
     * The throws clause lists ServiceException before IllegalArgumentException; order in a throws
     * clause has no effect, so overrides may list them either way.
     */
    @Override
    public void setTarget(Integer handle, Integer target) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_finalizeImport");
    }

    /**
     * None of the four arguments is used, so this body imposes no rule on how handle, target,
     * event and description relate; an override sets that rule.
     */
    @Override
    public void setTargetText(Integer handle, Integer target, Integer event, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_removeHmiEventHandler");
    }

    /**
     * The key and value are ignored and the call always fails.
     */
    @Override
    public void setTargetString(Integer handle, Integer key, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_removeActionEventHandler");
    }

    /**
     * The app string gets no validation here, whether empty, null or otherwise; any checks belong
     * in an override.
     */
    @Override
    public void setTargetName(Integer handle, String app) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_addAppEventHandler");
    }

    /**
     * Declared void with no throws clause, so an override can signal failure only through
     * unchecked exceptions; the data object is not inspected.
     */
    @Override
    public void transmit(Object data) {
        throw new UnsupportedOperationException("diag_perf_oneway");
    }

    /**
     * The call fails before any lookup, so no state changes whatever appName holds.
     */
    @Override
    public void removeApp(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_logout");
    }

    /**
     * Never returns an array; a caller using this base class gets the exception, not a null or
     * empty result.
     */
    @Override
    public byte[] decodeBytes(byte[] encoded) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_certificate");
    }

    /**
     * No Integer is ever produced, so a caller that needs a non-null result must run against an
     * override.
     */
    @Override
    public Integer getStatus(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_create");
    }

    /**
     * Both strings are ignored, and no Integer is created or returned.
     */
    @Override
    public Integer addStatus(String appName, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_create");
    }

    /**
     * The interface returns Object, yet this body returns no value at all, not even null.
     */
    @Override
    public Object getSession() throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_perf_end");
    }

    /**
     * The handle is not range-checked; negative, zero and null handles all reach the same throw.
     */
    @Override
    public Integer getState(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_getState");
    }

    /**
     * No pair is stored, so repeating a call with the same description and value changes nothing
     * beyond throwing again.
     */
    @Override
    public Integer addStringPair(String description, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_create");
    }

    /**
     * Nothing is stopped or released, because the instance holds nothing.
     */
    @Override
    public void stopSession(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_dispose");
    }

    /**
     * The Boolean flag is ignored, so true, false and null behave alike.
     */
    @Override
    public void setActive(Integer handle, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_headphoneControl");
    }

    /**
     * Both this getter and getVersionInfo throw, so neither can supply a version until a subclass
     * overrides it.
     */
    @Override
    public BMWRemoting.VersionInfo getVersion() throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_getVersion");
    }

    /**
     * There is no throws clause, as with transmit and sendObject, so an override is limited to
     * unchecked failures.
     */
    @Override
    public Integer addBinary(String description, byte[] data) {
        throw new UnsupportedOperationException("voice_create");
    }

    /**
     * The label is not trimmed, checked or kept.
     */
    @Override
    public void setLabel(Integer handle, String label) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_removeAppEventHandler");
    }

    /**
     * No count is kept, and zero is not returned as a default; the exception replaces any result.
     */
    @Override
    public Integer getCount() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("map_create");
    }

    /**
     * The narrower throws clause binds any override, which may not add a checked exception outside
     * these two.
     */
    @Override
    public void setDescription(Integer handle, String name) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_remove");
    }

    /**
     * The handle is ignored, so an unknown or already released handle gives the same result.
     */
    @Override
    public void clearState(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadingHint");
    }

    /**
     * The throw is unconditional, so nothing is released.
     */
    @Override
    public void releaseHandle(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadedSuccessHint");
    }

    /**
     * Produces no handle; a caller that feeds the result into the handle-taking methods fails at
     * this first step.
     */
    @Override
    public Integer getHandle() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rm_create");
    }

    /**
     * The handle is neither validated nor freed.
     */
    @Override
    public void releaseId(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadingFailHint");
    }

    /**
     * The throw comes before any id could be assigned, so no Integer is returned.
     */
    @Override
    public Integer getId() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vds_create");
    }

    /**
     * Takes a handle but no index value, and the handle goes unused.
     */
    @Override
    public void setIndex(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_dispose");
    }

    /**
     * Fails whatever setIndex was given earlier, since setIndex stores nothing.
     */
    @Override
    public Integer getIndex() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vrs_create");
    }

    /**
     * No mode is recorded, so getMode cannot observe this call.
     */
    @Override
    public void setMode(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_dispose");
    }

    /**
     * Throws regardless of any earlier setMode call.
     */
    @Override
    public Integer getMode() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_create");
    }

    /**
     * Resume, pause, start and stop share one shape and none tracks playback, so calling them in
     * any order throws each time.
     */
    @Override
    public void resumeAudio(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("vds_dispose");
    }

    /**
     * Pausing before starting is not rejected by a state check, because there is no state; the
     * throw comes first.
     */
    @Override
    public void pauseAudio(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rm_dispose");
    }

    /**
     * Declares only ServiceException and IllegalArgumentException, which limits overrides to those
     * checked exceptions.
     */
    @Override
    public void startAudio(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rcs_lock");
    }

    /**
     * Stopping twice, or without starting, behaves like any other call and throws.
     */
    @Override
    public void stopAudio(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rcs_dispose");
    }

    /**
     * The interface returns String, but no string is ever returned, not even an empty one.
     */
    @Override
    public String getName(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rm_getSummary");
    }

    /**
     * The handle is accepted without checks, and nothing is freed.
     */
    @Override
    public void releaseAudio(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_dispose");
    }

    /**
     * enableEvents and disableEvents keep no flag, so switching between them has no lasting
     * effect.
     */
    @Override
    public void enableEvents(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_dispose");
    }

    /**
     * There is no throws clause; the handle is ignored and no event is delivered.
     */
    @Override
    public void notifyEvent(Integer handle) {
        throw new UnsupportedOperationException("voice_stopSession");
    }

    /**
     * No state exists to toggle, so two calls do not cancel out; each one throws.
     */
    @Override
    public void toggleState(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vrs_dispose");
    }

    /**
     * Mirrors enableEvents with the same unconditional failure.
     */
    @Override
    public void disableEvents(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_dispose");
    }

    /**
     * Like notifyEvent and pollEvent, it allows only unchecked failures.
     */
    @Override
    public void resetEvent(Integer handle) {
        throw new UnsupportedOperationException("voice_dispose");
    }

    /**
     * Returns void, so the caller gets the exception rather than an empty poll.
     */
    @Override
    public void pollEvent(Integer handle) {
        throw new UnsupportedOperationException("av_dispose");
    }

    /**
     * The name and value are ignored; no property is set or read.
     */
    @Override
    public void setStringValue(Integer handle, String name, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_getPropertyAsync");
    }

    /**
     * The extra Integer goes unused, like the strings beside it.
     */
    @Override
    public void setStringInt(Integer handle, String name, String value, Integer i) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_addPropertyChangedEventHandler");
    }

    /**
     * Short is boxed, so null is a legal argument, and no code here unboxes it.
     */
    @Override
    public void setShortValue(Integer handle, String property, Short value) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_showOverlay");
    }

    /**
     * Takes the same parameters as setShortValue and gives the same result.
     */
    @Override
    public void setTargetShort(Integer handle, String property, Short value) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_hideOverlay");
    }

    /**
     * All three strings are ignored; empty strings are treated no differently from null.
     */
    @Override
    public void setStringText(Integer handle, String name, String value, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_setPropertyAsync");
    }

    /**
     * The data array is not copied or kept, so later changes by the caller have no effect here.
     */
    @Override
    public void setStringData(Integer handle, String name, String description, String value, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_setPropertyBinaryAsync");
    }

    /**
     * The raw Map<?, ?> is neither iterated nor checked for key types; an empty or null map fails
     * the same way as a full one.
     */
    @Override
    public void setStringMap(Integer handle, String appName, Map<?, ?> meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_registerApp");
    }

    /**
     * The array length plays no part in the outcome.
     */
    @Override
    public void setBytes(Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_request");
    }

    /**
     * The key, value and description are ignored; a null Short is never unboxed.
     */
    @Override
    public void setShortText(Integer handle, String key, Short value, String description) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_highlight");
    }

    /**
     * There is no throws clause, so an override must report errors through unchecked exceptions;
     * the data is untouched.
     */
    @Override
    public void sendObject(Object data) {
        throw new UnsupportedOperationException("diag_perf_twoway");
    }

    /**
     * The key and value are discarded, and a repeated pair goes undetected because nothing is
     * registered.
     */
    @Override
    public void setIntString(Integer handle, Integer key, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_addActionEventHandler");
    }

    /**
     * The data is never cast or inspected, so its runtime type does not matter here.
     */
    @Override
    public void setIntObject(Integer handle, Integer key, Object data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setData");
    }

    /**
     * All five arguments are ignored. No range is enforced on the pixel height, so zero or
     * negative values reach the throw like any other.
     */
    @Override
    public void setListState(Integer handle, Integer lineHeightInPixels, String state, Boolean relevant, Boolean visible) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_entSourceControl");
    }

    /**
     * The bytes are not parsed.
     */
    @Override
    public void sendBytes(byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_crl");
    }

    /**
     * Returns Boolean but yields neither true nor false; a caller treating the result as a check
     * gets the exception instead.
     */
    @Override
    public Boolean uploadResource(Integer handle, BMWRemoting.RHMIResourceType type, String name, Integer intval, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_checkResource");
    }

    /**
     * No app is registered and no Integer is issued, so a repeated appName goes undetected.
     */
    @Override
    public Integer registerApp(String appName, BMWRemoting.RHMIMetaData meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_create");
    }

    /**
     * Ends like registerApp; the version object is neither compared nor read.
     */
    @Override
    public Integer registerAppVersion(String appName, BMWRemoting.RHMIVersion version, BMWRemoting.RHMIMetaData meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_create_version");
    }

    /**
     * None of the three arguments is read, and no Integer is returned.
     */
    @Override
    public Integer setAppProperty(String appName, Integer intval2, String appName2) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_create");
    }

    /**
     * The data array is not stored, so no later call can read it back from this class.
     */
    @Override
    public Integer storeAppData(String appName, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_create");
    }

    /**
     * Takes and returns an Object, but nothing is passed back; the call ends in the exception.
     */
    @Override
    public Object invokeCallback(Object data, Integer handle, Integer app) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_echo");
    }

    /**
     * Neither appName nor key is looked up, since no backing map exists.
     */
    @Override
    public String getAppValue(String appName, String key) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_permission");
    }

    /**
     * Declares BMWRemoting.IllegalStateException, unlike most methods here, but this body never
     * raises it.
     */
    @Override
    public String checkVersion(byte[] request, BMWRemoting.VersionInfo info) throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_login");
    }

    /**
     * Returns Map<?, ?> but never produces a map, empty or otherwise; the type argument goes
     * unread.
     */
    @Override
    public Map<?, ?> readPersistentResources(BMWRemoting.PersistentResourceType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("persist_checkPresistentResources");
    }

    /**
     * The second parameter is a String rather than the PersistentResourceType enum used nearby,
     * and it is ignored either way.
     */
    @Override
    public Map<?, ?> getHandleMetaData(Integer handle, String persistentResourceType) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_getCapabilities");
    }

    /**
     * No map is built for appName.
     */
    @Override
    public Map<?, ?> getMetaData(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("info_getSystemInfo");
    }

    /**
     * Nothing is persisted, and the array is written nowhere.
     */
    @Override
    public void writePersistentResource(BMWRemoting.PersistentResourceType type, Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("persist_setResource");
    }

    /**
     * Nothing is initialised, so later calls on the same handle still throw.
     */
    @Override
    public void activate(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_initialize");
    }

    /**
     * connectionId and type are unused; releaseConnection also throws, so no request here is ever
     * paired with a release.
     */
    @Override
    public void requestConnection(Integer connectionId, BMWRemoting.AVConnectionType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_requestConnection");
    }

    /**
     * The state enum is never switched on, so new enum constants need no change here.
     */
    @Override
    public void setPlayerState(Integer intval1, BMWRemoting.AVConnectionType type, BMWRemoting.AVPlayerState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_playerStateChanged");
    }

    /**
     * All eight parameters are ignored, so a change to the interface signature needs only a
     * matching signature here.
     */
    @Override
    public void setButtonStates(Integer buttn, BMWRemoting.ButtonState btnprev, BMWRemoting.ButtonState btnnext, BMWRemoting.ButtonState btninfo, BMWRemoting.ButtonState btnlist, BMWRemoting.ButtonState btninsert, BMWRemoting.ButtonState btndelete, BMWRemoting.ButtonState rsebtn) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_button");
    }

    /**
     * Both the Integer level and the LogLevel argument are ignored, so nothing is logged at any
     * level.
     */
    @Override
    public void logMessage(Integer level, BMWRemoting.LogLevel buttn, String msg) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_log");
    }

    /**
     * The mode enum is not read, and no map state changes.
     */
    @Override
    public void setMapMode(Integer handle, BMWRemoting.MapMode mode) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_setMode");
    }

    /**
     * The playback enum value is ignored.
     */
    @Override
    public void setPlaybackState(Integer handle, BMWRemoting.PlaybackState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_playbackControl");
    }

    /**
     * The SkipState value is not interpreted.
     */
    @Override
    public void setSkipState(Integer handle, BMWRemoting.SkipState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_skip");
    }

    /**
     * The type and data are dropped before any response is produced.
     */
    @Override
    public void sendDiagnostics(Integer handle, BMWRemoting.VDSDiagnosticsType type, byte[] data) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("vds_respond");
    }

    /**
     * Neither the command nor the Integer playlist is checked.
     */
    @Override
    public void sendPlaylistCommand(Integer intval2, BMWRemoting.PlaylistCommand command, Integer playlist) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_playlistControl");
    }

    /**
     * The enum and byte array are ignored, and nothing is stored for the handle.
     */
    @Override
    public void setResource(Integer handle, BMWRemoting.RHMIResourceType mode, byte[] description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setResource");
    }

    /**
     * The volume state enum is unused.
     */
    @Override
    public void setVolumeState(Integer handle, BMWRemoting.VolumeState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_volume");
    }

    /**
     * There is no throws clause, so an override may only fail with unchecked exceptions; the map
     * is untouched.
     */
    @Override
    public void setVoicePriority(Integer handle, BMWRemoting.VoicePriorityType type, Map<?, ?> map) {
        throw new UnsupportedOperationException("voice_requestSession");
    }

    /**
     * Allows only unchecked failures; the index and flag are ignored.
     */
    @Override
    public void setFlag(Integer index, Boolean flag) {
        throw new UnsupportedOperationException("pia_exportResult");
    }

    /**
     * Nothing is recorded per id.
     */
    @Override
    public void setEnabled(Integer id, Integer index, Boolean flag) {
        throw new UnsupportedOperationException("vrs_exportResult");
    }

    /**
     * The source value is not checked against any set of states.
     */
    @Override
    public void setSource(Integer handle, Integer source) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setState");
    }

    /**
     * The eight Integer arguments are ignored, so null or out-of-range values are not rejected
     * here.
     */
    @Override
    public void setColors(Integer baseColor, Integer hilightColor, Integer hilightTextColor, Integer icon, Integer contentIcon, Integer contentIconText, Integer contentSelection, Integer contentSelectionText) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_coords");
    }

    /**
     * None of the six arguments, including the two enums, is read.
     */
    @Override
    public void setRotaryState(Integer location, Integer width, Boolean mode, Boolean relevant, BMWRemoting.RotaryTilt move, BMWRemoting.ButtonState button) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_rotary");
    }

    /**
     * The version and mode integers are not validated.
     */
    @Override
    public void configure(Integer handle, Integer version, Integer mode) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_abortImport");
    }

    /**
     * The position, coordinates and flag are all discarded.
     */
    @Override
    public void setIntegerFlag(Integer position, Integer x, Integer y, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_ackActionEvent");
    }

    /**
     * Neither the string nor the three integers are read.
     */
    @Override
    public void setIntText(Integer value, Integer state, Integer x, String text) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_addHmiEventHandler");
    }

    /**
     * The map is not iterated; Map<?, ?> fixes no key or value types, so an override must settle
     * them itself.
     */
    @Override
    public void setIntMap(Integer handle, Integer version, Integer mode, Map<?, ?> map) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setProperty");
    }

    /**
     * The data array is not consumed, and no count of bytes taken is kept.
     */
    @Override
    public void setIntData(Integer handle, Integer version, Integer mode, byte[] data) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_importData");
    }

    /**
     * The Object is unused, so its type does not matter here.
     */
    @Override
    public void setObject(Integer handle, Object data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_perf_start");
    }

    /**
     * No widget is added and no Integer id is returned.
     */
    @Override
    public Integer addWidget(Integer handle, Integer category, String description, Integer color) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_initializeImport");
    }

    /**
     * The map is untouched. As in every method here, the throw comes before any argument could be
     * dereferenced, so null arguments cannot cause a NullPointerException.
     */
    @Override
    public void setIntMapValue(Integer handle, Integer value, Map<?, ?> map) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_triggerEvent");
    }
}
