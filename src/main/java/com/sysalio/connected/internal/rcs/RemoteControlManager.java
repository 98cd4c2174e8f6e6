/*
 * Wraps a remote control adapter taken from the car connection: outgoing methods forward
 * configuration, labels, rotary and button input, playback, skip, volume, playlist commands and
 * the active and enabled flags under one registration id, while incoming adapter callbacks fan out
 * to typed listener lists. The registration id also stands for connection state, with -1 meaning
 * no open registration. Each outgoing method opens a registration lazily on first use and attaches
 * the internal callback at the same time. Adapter ConnectionException and
 * PermissionDeniedException are rethrown as IllegalStateException with the cause kept. releaseAll
 * closes the registration and drops every listener, after which the next outgoing call opens a
 * fresh registration.
 */
package com.sysalio.connected.internal.rcs;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.ArrayList;
import java.util.List;

/**
 * Manager for remote control service
 * 
 */
public class RemoteControlManager {

    /** The registration id for RCA.*/
    private int registrationId = -1;

    /** List of listeners interested in lock state changes. */
    final List<LockEventListener> lockListeners = new ArrayList<LockEventListener>();
    /** List of listeners interested in control state changes. */
    final List<ControlListener> controlListeners = new ArrayList<ControlListener>();
    /** List of listeners interested in mute state changes. */
    final List<MuteEventListener> muteListeners = new ArrayList<MuteEventListener>();
    /** List of listeners interested in ent list state changes. */
    final List<EntListEventListener> entListListeners = new ArrayList<EntListEventListener>();
    /** List of listeners interested in ent source state changes. */
    final List<EntSourceEventListener> entSourceListeners = new ArrayList<EntSourceEventListener>();
    /** List of listeners interested in ent playlist state changes. */
    final List<EntPlaylistEventListener> entPlaylistListeners = new ArrayList<EntPlaylistEventListener>();
    /** List of listeners interested in playback state changes. */
    final List<PlaybackEventListener> playbackListeners = new ArrayList<PlaybackEventListener>();
    /**
     * List of listeners interested in headphone state changes.
     */
    final List<HeadphoneEventListener> headphoneListeners = new ArrayList<HeadphoneEventListener>();

    /**
     * Looked up once in the constructor; opening, closing and every outgoing call go through this
     * single instance.
     */
    private final RemoteControlAdapter adapter;

    /**
     * Internal adapter callback.
     */
    private final RemoteControlAdapterCallback adapterCallback = new RemoteControlAdapterCallback() {
        // The id argument is not checked here or in any other callback, so each event reaches all
        // listeners of its kind; the state value is handed on as the movie player state.
        @Override
        public void onStateChanged(int id, int state) {
            // Listeners must not add or remove themselves on the same list while being notified,
            // because the enhanced for loop over an ArrayList then throws
            // ConcurrentModificationException.
            for (EntSourceEventListener l : entSourceListeners) {
                l.onEntSourceEvent(state);
            }
        }

        // The record array is passed by reference to every listener in turn, so a change one
        // listener makes to it is seen by the listeners after it.
        @Override
        public void onListChanged(int id, int totalNumber, int currentCount, String[] recordList) {
            for (EntPlaylistEventListener l : entPlaylistListeners) {
                l.onEntPlaylistEvent(totalNumber, currentCount, recordList);
            }
        }

        // The id is dropped; the label id, label text and both flags reach the list listeners in
        // the same order they arrive.
        @Override
        public void onLabelChanged(int id, int jumpLabelId, String jumpLabel, boolean isPlaylist,
                boolean isSourceOrigin) {
            for (EntListEventListener l : entListListeners) {
                l.onEntListEvent(jumpLabelId, jumpLabel, isPlaylist, isSourceOrigin);
            }
        }

        // The adapter's lock event object is handed on unchanged to each lock listener.
        @Override
        public void onLockChanged(int id, BMWRemoting.LockEvent lockState) {
            for (LockEventListener l : lockListeners) {
                l.onLockEvent(lockState);
            }
        }

        @Override
        public void onPlaybackChanged(int id, BMWRemoting.PlaybackState playbackState) {
            for (PlaybackEventListener l : playbackListeners) {
                l.onPlaybackEvent(playbackState);
            }
        }

        // Active-state changes are delivered to mute listeners, with isEnabled passed on as their
        // muted flag.
        @Override
        public void onActiveChanged(int id, boolean isEnabled) {
            for (MuteEventListener l : muteListeners) {
                l.onMuteEvent(isEnabled);
            }
        }

        // Enabled-state changes are delivered to headphone listeners, with isEnabled passed on as
        // their enabled flag.
        @Override
        public void onEnabledChanged(int id, boolean isEnabled) {
            for (HeadphoneEventListener e : headphoneListeners) {
                e.onHeadphoneEvent(isEnabled);
            }
        }

        // isActive becomes the listener's first parameter, state, and isEnabled the second,
        // active; swapping the order here would swap what listeners see.
        @Override
        public void onStatusChanged(int id, boolean isActive, boolean isEnabled) {
            for (ControlListener controlListener : controlListeners) {
                controlListener.onControlChanged(isActive, isEnabled);
            }

        }
    };

    /**
     * Only looks up the adapter; no registration is opened until start or the first outgoing call.
     * The lookup result is cast, so an object of another type stored under this key fails here
     * with ClassCastException.
     */
    public RemoteControlManager(CarContext carContext) {
        adapter = (RemoteControlAdapter) carContext.getCarConnection().getAdapter("REMOTE_CONTROL_ADAPTER");
    }

    /**
     * Opens a registration and attaches the internal callback; adapter events reach the listener
     * lists only after this. If open succeeds but setCallback throws, registrationId already holds
     * the new id, so later calls skip connect.
     */
    private void connect() {
        try {
            registrationId = adapter.open();
            adapter.setCallback(registrationId, adapterCallback);
        } catch (ConnectionException e) {
            // Checked adapter failures become unchecked, so none of the public methods needs a
            // throws clause and callers see a single exception type for both causes.
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Closes only when a registration exists; a second call makes no adapter call because the id
     * is already -1.
     */
    private void disconnect() {

        if (registrationId != -1) {
            try {
                adapter.close(this.registrationId);
            } catch (Exception e) {
                // Ignore exceptions on release
            }
        }

        // Reset even when close threw, so the next outgoing call opens a new registration.
        registrationId = -1;
    }

    /**
     * Makes sure a registration exists, then calls release on it through the adapter; unlike the
     * other outgoing methods it sends no data of its own.
     */
    public void start() {
        // The same -1 check guards every outgoing method, so calling any of them first opens the
        // registration.
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.release(registrationId);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * The seven integers are forwarded in the same order to setConfiguration with no range checks
     * here, so argument order must match the adapter's.
     */
    public void sendParameters(int audioFocusId, int audioFocusState, int audioFocusResumeState, int appStatus,
            int speedLevel, int settingsState, int multiMediaAvailability) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setConfiguration(registrationId, audioFocusId, audioFocusState, audioFocusResumeState, appStatus,
                    speedLevel, settingsState, multiMediaAvailability);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Sets the jump label on the adapter; it does not notify local list listeners, which fire only
     * from onLabelChanged.
     */
    public void sendEntListEvent(int jumpLabelId, String jumpLabel, boolean isPlaylist, boolean isSourceOrigin) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setLabel(registrationId, jumpLabelId, jumpLabel, isPlaylist, isSourceOrigin);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Counter, color and night-mode flags, tilt and button state go to setRotary unchanged, under
     * the current registration.
     */
    public void sendRotaryEvent(int rotaryCounter, boolean isColored, boolean isNightMode,
            BMWRemoting.RotaryTilt rotaryTilt, BMWRemoting.ButtonState buttonState) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setRotary(registrationId, rotaryCounter, isColored, isNightMode, rotaryTilt, buttonState);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Duplicates are detected with equals and skipped, so a listener added twice is still notified
     * once per event and one remove detaches it; the other add methods follow the same rule.
     */
    public void addControlListener(ControlListener listener) {
        if (!controlListeners.contains(listener)) {
            controlListeners.add(listener);
        }
    }

    public void addEntListListener(EntListEventListener listener) {
        if (!entListListeners.contains(listener)) {
            entListListeners.add(listener);
        }
    }

    public void addEntPlaylistListener(EntPlaylistEventListener listener) {
        if (!entPlaylistListeners.contains(listener)) {
            entPlaylistListeners.add(listener);
        }
    }

    public void addEntSourceListener(EntSourceEventListener listener) {
        if (!entSourceListeners.contains(listener)) {
            entSourceListeners.add(listener);
        }
    }

    public void addHeadphoneListener(HeadphoneEventListener listener) {
        if (!headphoneListeners.contains(listener)) {
            headphoneListeners.add(listener);
        }
    }

    public void addLockListener(LockEventListener listener) {
        if (!lockListeners.contains(listener)) {
            lockListeners.add(listener);
        }
    }

    public void addMuteListener(MuteEventListener listener) {
        if (!muteListeners.contains(listener)) {
            muteListeners.add(listener);
        }
    }

    public void addPlaybackListener(PlaybackEventListener listener) {
        if (!playbackListeners.contains(listener)) {
            playbackListeners.add(listener);
        }
    }

    /**
     * The seven button states are forwarded positionally, so wheel1 through wheel7 must match the
     * adapter's parameter order.
     */
    public void sendButtonStates(BMWRemoting.ButtonState wheel1, BMWRemoting.ButtonState wheel2,
            BMWRemoting.ButtonState wheel3, BMWRemoting.ButtonState wheel4, BMWRemoting.ButtonState wheel5,
            BMWRemoting.ButtonState wheel6, BMWRemoting.ButtonState wheel7) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setButtonStates(registrationId, wheel1, wheel2, wheel3, wheel4, wheel5, wheel6, wheel7);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Sends the state to the adapter only; local playback listeners fire only when the adapter
     * reports a change through onPlaybackChanged.
     */
    public void setPlaybackState(BMWRemoting.PlaybackState playbackState) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setPlaybackState(registrationId, playbackState);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * The command and its index are passed through unchanged; what the index means depends on the
     * command and is not checked here.
     */
    public void sendPlaylistCommand(BMWRemoting.PlaylistCommand playlistCommand, int index) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.sendPlaylistCommand(registrationId, playlistCommand, index);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Skip state goes straight to setSkipState under the current registration.
     */
    public void setSkipState(BMWRemoting.SkipState skipState) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setSkipState(registrationId, skipState);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Volume state goes straight to setVolumeState under the current registration.
     */
    public void setVolumeState(BMWRemoting.VolumeState volumeState) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setVolumeState(registrationId, volumeState);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Maps to adapter.setActive; active changes the adapter reports come back through
     * onActiveChanged, which notifies mute listeners.
     */
    public void setControlEnabled(boolean enabled) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setActive(registrationId, enabled);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

    /**
     * Closes the registration first, then empties all eight lists. The manager stays usable
     * afterwards: the next outgoing call reconnects, but listeners must be added again.
     */
    public void releaseAll() {
        disconnect();
        lockListeners.clear();
        controlListeners.clear();
        muteListeners.clear();
        entListListeners.clear();
        entSourceListeners.clear();
        entPlaylistListeners.clear();
        playbackListeners.clear();
        headphoneListeners.clear();
    }

    /**
     * Since add never stores duplicates, removing the single entry fully detaches the listener; an
     * absent listener leaves the list unchanged. The other remove methods behave the same way.
     */
    public void removeControlListener(ControlListener listener) {
        if (controlListeners.contains(listener)) {
            controlListeners.remove(listener);
        }
    }

    public void removeEntListListener(EntListEventListener listener) {
        if (entListListeners.contains(listener)) {
            entListListeners.remove(listener);
        }
    }

    public void removeEntPlaylistListener(EntPlaylistEventListener listener) {
        if (entPlaylistListeners.contains(listener)) {
            entPlaylistListeners.remove(listener);
        }
    }

    public void removeEntSourceListener(EntSourceEventListener listener) {
        if (entSourceListeners.contains(listener)) {
            entSourceListeners.remove(listener);
        }
    }

    public void removeHeadphoneListener(HeadphoneEventListener listener) {
        if (headphoneListeners.contains(listener)) {
            headphoneListeners.remove(listener);
        }
    }

    public void removeLockListener(LockEventListener listener) {
        if (lockListeners.contains(listener)) {
            lockListeners.remove(listener);
        }
    }

    public void removeMuteListener(MuteEventListener listener) {
        if (muteListeners.contains(listener)) {
            muteListeners.remove(listener);
        }
    }

    public void removePlaybackListener(PlaybackEventListener listener) {
        if (playbackListeners.contains(listener)) {
            playbackListeners.remove(listener);
        }
    }

    /**
     * Maps to adapter.setEnabled; enabled changes the adapter reports come back through
     * onEnabledChanged, which notifies headphone listeners, not mute listeners.
     */
    public void setMuteEnabled(boolean enabled) {
        if (registrationId == -1) {
            connect();
        }
        try {
            adapter.setEnabled(registrationId, enabled);
        } catch (ConnectionException e) {
            throw new IllegalStateException("Failed to connect to RCS service", e);
        } catch (PermissionDeniedException e) {
            throw new IllegalStateException("Permission denied", e);
        }
    }

}
