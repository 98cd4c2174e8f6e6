package de.torvatec.idrive;

import java.util.Map;

import org.apache.etch.bindings.java.support.ObjSession;

/**
 * base impl of the service interface. all service methods throw unsupported.
 */
public class BaseBMWRemotingServer implements BMWRemotingServer, ObjSession {

    @Override
    public void _sessionControl(Object control, Object value) throws Exception {
		// Every control, including null, is rejected, because string concatenation turns a null
		// control into "unknown control: null". A subclass that accepts some controls should still
		// end with this throw for the rest.
		throw new UnsupportedOperationException("unknown control: "+control);
	}

    @Override
    public void _sessionNotify(Object event) throws Exception {
		// Only Throwable events are acted on, by printing their stack trace; any other event,
		// including null, is ignored without error. Nothing is rethrown, so a failure reported
		// here never stops the session.
		if (event instanceof Throwable)
			((Throwable)event).printStackTrace();
	}

    @Override
    public Object _sessionQuery(Object query) throws Exception {
		// Every query is rejected, including null, for the same reason as in _sessionControl. A
		// subclass that answers some queries should still end with this throw for the rest.
		throw new UnsupportedOperationException("unknown query: "+query);
	}

    @Override
    public BMWRemoting.VersionInfo a() {
		throw new UnsupportedOperationException("ver_getVersion");
	}

    /**
     * This has the same parameter types as c(Integer, Boolean), which reports a different message.
     * Only the name tells them apart.
     */
    @Override
    public void b(Integer handle, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_mute");
    }

    @Override
    public void b(Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_import");
    }

    @Override
    public void b(Integer handle, BMWRemoting.AVConnectionType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_closeConnection");
    }

    @Override
    public void b(Integer handle, String name, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_removePropertyChangedEventHandler");
    }

    @Override
    public void b(Integer handle, Integer target) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_finalizeImport");
    }

    @Override
    public void b(Integer handle, Integer target, Integer event, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_removeHmiEventHandler");
    }

    /**
     * This has the same parameter types as a(Integer, Integer, String), which reports a different
     * message. Check the name before overriding either one.
     */
    @Override
    public void b(Integer handle, Integer key, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_removeActionEventHandler");
    }

    @Override
    public void b(Integer handle, String app) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_addAppEventHandler");
    }

    /**
     * This method declares no checked exceptions. An override in a subclass cannot throw
     * BMWRemoting exceptions from here and may only fail with unchecked ones.
     */
    @Override
    public void b(Object data) {
        throw new UnsupportedOperationException("diag_perf_oneway");
    }

    @Override
    public void b(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_logout");
    }

    @Override
    public byte[] b(byte[] encoded) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_certificate");
    }

    @Override
    public Integer c(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_create");
    }

    @Override
    public Integer c(String appName, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_create");
    }

    @Override
    public Object c() throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_perf_end");
    }

    @Override
    public Integer b(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_getState");
    }

    /**
     * This overload and b(String, byte[]) differ only in their second parameter. A null literal
     * passed there is ambiguous without a cast.
     */
    @Override
    public Integer b(String description, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_create");
    }

    @Override
    public void c(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_dispose");
    }

    /**
     * This has the same parameter types as b(Integer, Boolean), which reports a different message.
     */
    @Override
    public void c(Integer handle, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_headphoneControl");
    }

    @Override
    public BMWRemoting.VersionInfo b() throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_getVersion");
    }

    /**
     * Unlike most overloads of b, this one declares no checked exceptions, so an override may only
     * throw unchecked ones.
     */
    @Override
    public Integer b(String description, byte[] data) {
        throw new UnsupportedOperationException("voice_create");
    }

    @Override
    public void c(Integer handle, String label) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_removeAppEventHandler");
    }

    @Override
    public Integer d() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        // Several no-argument methods (d, e, f, g, h) return Integer. Only their names and
        // messages distinguish them.
        throw new UnsupportedOperationException("map_create");
    }

    @Override
    public void d(Integer handle, String name) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_remove");
    }

    @Override
    public void d(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadingHint");
    }

    @Override
    public void e(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadedSuccessHint");
    }

    @Override
    public Integer e() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rm_create");
    }

    @Override
    public void f(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_showLoadingFailHint");
    }

    @Override
    public Integer f() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vds_create");
    }

    @Override
    public void h(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_dispose");
    }

    @Override
    public Integer h() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vrs_create");
    }

    @Override
    public void g(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_dispose");
    }

    @Override
    public Integer g() throws BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_create");
    }

    @Override
    public void q(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("vds_dispose");
    }

    @Override
    public void p(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rm_dispose");
    }

    @Override
    public void r(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rcs_lock");
    }

    @Override
    public void s(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rcs_dispose");
    }

    @Override
    public String o(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("rm_getSummary");
    }

    @Override
    public void n(Integer handle) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_dispose");
    }

    @Override
    public void l(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_dispose");
    }

    /**
     * No checked exceptions are declared here, so an override cannot throw BMWRemoting exceptions
     * and may only fail with unchecked ones.
     */
    @Override
    public void k(Integer handle) {
        throw new UnsupportedOperationException("voice_stopSession");
    }

    @Override
    public void t(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("vrs_dispose");
    }

    @Override
    public void m(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_dispose");
    }

    /**
     * No checked exceptions are declared here, so an override cannot throw BMWRemoting exceptions
     * and may only fail with unchecked ones.
     */
    @Override
    public void j(Integer handle) {
        throw new UnsupportedOperationException("voice_dispose");
    }

    /**
     * No checked exceptions are declared here, so an override cannot throw BMWRemoting exceptions
     * and may only fail with unchecked ones.
     */
    @Override
    public void i(Integer handle) {
        throw new UnsupportedOperationException("av_dispose");
    }

    @Override
    public void a(Integer handle, String name, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_getPropertyAsync");
    }

    @Override
    public void a(Integer handle, String name, String value, Integer i) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_addPropertyChangedEventHandler");
    }

    /**
     * This overload has exactly the same parameter types as b(Integer, String, Short) further
     * down. The two are told apart only by method name, so the wrong one is easy to override by
     * mistake.
     */
    @Override
    public void a(Integer handle, String property, Short value) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_showOverlay");
    }

    /**
     * This has the same parameter types as a(Integer, String, Short) above. Only the method name
     * selects between them.
     */
    @Override
    public void b(Integer handle, String property, Short value) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_hideOverlay");
    }

    @Override
    public void a(Integer handle, String name, String value, String description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_setPropertyAsync");
    }

    @Override
    public void a(Integer handle, String name, String description, String value, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("cds_setPropertyBinaryAsync");
    }

    @Override
    public void a(Integer handle, String appName, Map<?, ?> meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_registerApp");
    }

    @Override
    public void a(Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("pia_request");
    }

    @Override
    public void a(Integer handle, String key, Short value, String description) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_highlight");
    }

    /**
     * Unlike the other overloads of a, this one declares no checked exceptions, so an override may
     * only throw unchecked ones.
     */
    @Override
    public void a(Object data) {
        throw new UnsupportedOperationException("diag_perf_twoway");
    }

    /**
     * This has the same parameter types as b(Integer, Integer, String), which reports a different
     * message. Check the name before overriding either one.
     */
    @Override
    public void a(Integer handle, Integer key, String value) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_addActionEventHandler");
    }

    @Override
    public void a(Integer handle, Integer key, Object data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setData");
    }

    @Override
    public void a(Integer handle, Integer lineHeightInPixels, String state, Boolean relevant, Boolean visible) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_entSourceControl");
    }

    @Override
    public void a(byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_crl");
    }

    @Override
    public Boolean a(Integer handle, BMWRemoting.RHMIResourceType type, String name, Integer intval, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_checkResource");
    }

    @Override
    public Integer a(String appName, BMWRemoting.RHMIMetaData meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_create");
    }

    @Override
    public Integer a(String appName, BMWRemoting.RHMIVersion version, BMWRemoting.RHMIMetaData meta) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_create_version");
    }

    @Override
    public Integer a(String appName, Integer intval2, String appName2) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_create");
    }

    @Override
    public Integer a(String appName, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("am_create");
    }

    @Override
    public Object a(Object data, Integer handle, Integer app) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_echo");
    }

    @Override
    public String a(String appName, String key) throws BMWRemoting.IllegalArgumentException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_permission");
    }

    /**
     * This is the only method here that declares BMWRemoting.IllegalStateException. Overrides may
     * throw it only from this method.
     */
    @Override
    public String a(byte[] request, BMWRemoting.VersionInfo info) throws BMWRemoting.IllegalArgumentException, BMWRemoting.IllegalStateException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("sas_login");
    }

    @Override
    public Map<?, ?> a(BMWRemoting.PersistentResourceType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("persist_checkPresistentResources");
    }

    @Override
    public Map<?, ?> a(Integer handle, String persistentResourceType) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_getCapabilities");
    }

    @Override
    public Map<?, ?> a(String appName) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("info_getSystemInfo");
    }

    @Override
    public void a(BMWRemoting.PersistentResourceType type, Integer handle, byte[] data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("persist_setResource");
    }

    @Override
    public void a(Integer handle) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_initialize");
    }

    @Override
    public void a(Integer connectionId, BMWRemoting.AVConnectionType type) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_requestConnection");
    }

    @Override
    public void a(Integer intval1, BMWRemoting.AVConnectionType type, BMWRemoting.AVPlayerState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("av_playerStateChanged");
    }

    @Override
    public void a(Integer buttn, BMWRemoting.ButtonState btnprev, BMWRemoting.ButtonState btnnext, BMWRemoting.ButtonState btninfo, BMWRemoting.ButtonState btnlist, BMWRemoting.ButtonState btninsert, BMWRemoting.ButtonState btndelete, BMWRemoting.ButtonState rsebtn) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_button");
    }

    @Override
    public void a(Integer level, BMWRemoting.LogLevel buttn, String msg) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("log_log");
    }

    @Override
    public void a(Integer handle, BMWRemoting.MapMode mode) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_setMode");
    }

    @Override
    public void a(Integer handle, BMWRemoting.PlaybackState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_playbackControl");
    }

    @Override
    public void a(Integer handle, BMWRemoting.SkipState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_skip");
    }

    @Override
    public void a(Integer handle, BMWRemoting.VDSDiagnosticsType type, byte[] data) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("vds_respond");
    }

    @Override
    public void a(Integer intval2, BMWRemoting.PlaylistCommand command, Integer playlist) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_playlistControl");
    }

    @Override
    public void a(Integer handle, BMWRemoting.RHMIResourceType mode, byte[] description) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setResource");
    }

    @Override
    public void a(Integer handle, BMWRemoting.VolumeState state) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_volume");
    }

    /**
     * No checked exceptions are declared here, so an override may only fail with unchecked ones.
     */
    @Override
    public void a(Integer handle, BMWRemoting.VoicePriorityType type, Map<?, ?> map) {
        throw new UnsupportedOperationException("voice_requestSession");
    }

    /**
     * This overload and a(Integer, Integer, Boolean) below declare no checked exceptions, so their
     * overrides may only throw unchecked ones.
     */
    @Override
    public void a(Integer index, Boolean flag) {
        throw new UnsupportedOperationException("pia_exportResult");
    }

    @Override
    public void a(Integer id, Integer index, Boolean flag) {
        throw new UnsupportedOperationException("vrs_exportResult");
    }

    @Override
    public void a(Integer handle, Integer source) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setState");
    }

    @Override
    public void a(Integer baseColor, Integer hilightColor, Integer hilightTextColor, Integer icon, Integer contentIcon, Integer contentIconText, Integer contentSelection, Integer contentSelectionText) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_coords");
    }

    @Override
    public void a(Integer location, Integer width, Boolean mode, Boolean relevant, BMWRemoting.RotaryTilt move, BMWRemoting.ButtonState button) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rcs_rotary");
    }

    @Override
    public void a(Integer handle, Integer version, Integer mode) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_abortImport");
    }

    @Override
    public void a(Integer position, Integer x, Integer y, Boolean flag) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_ackActionEvent");
    }

    @Override
    public void a(Integer value, Integer state, Integer x, String text) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_addHmiEventHandler");
    }

    /**
     * This overload and the byte[] form below differ only in their last parameter type. A call
     * that passes a null literal there cannot be resolved by the compiler without a cast.
     */
    @Override
    public void a(Integer handle, Integer version, Integer mode, Map<?, ?> map) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_setProperty");
    }

    /**
     * Only the type of the last argument separates this from the Map overload above.
     */
    @Override
    public void a(Integer handle, Integer version, Integer mode, byte[] data) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_importData");
    }

    @Override
    public void a(Integer handle, Object data) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("diag_perf_start");
    }

    @Override
    public Integer a(Integer handle, Integer category, String description, Integer color) throws BMWRemoting.ServiceException, BMWRemoting.IllegalArgumentException {
        throw new UnsupportedOperationException("map_initializeImport");
    }

    @Override
    public void a(Integer handle, Integer value, Map<?, ?> map) throws BMWRemoting.IllegalArgumentException, BMWRemoting.ServiceException, BMWRemoting.SecurityException {
        throw new UnsupportedOperationException("rhmi_triggerEvent");
    }
}
