/*
 * Holds the display state of the player screen: current track, previous and next track names,
 * formatted position and duration, progress percent and cover art. Setters work out derived values
 * and notify every registered PlayerScreenViewModelChangedListener only when a value actually
 * changes, except the track names, which notify on every call. Cover changes are sent after a two
 * second delay on a Timer thread, and a newer change cancels one still pending. setTrack2 drives
 * most updates: it resets the position, reformats the duration and looks up the cover through
 * PlayerManager.
 */
package com.sysalio.connected.car.playerapp.view;

import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.listener.PlayerScreenViewModelChangedListener;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.util.Logger;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * ViewModel for the {@link PlayerScreen}.
 * 
 */
public class PlayerScreenViewModel {

    private static final Logger LOGGER = Logger
            .getLogger("connected.playerapp");

    /**
     * Wait before a cover notification; a newer cover within this window replaces the pending one,
     * so only the latest is sent.
     */
    private static final long DELAY_MS = 2000;

    /**
     * Durations at or above this switch formatTime from mm:ss to hh:mm:ss.
     */
    private static final long ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1);

    private String previousTrackName = "";

    private String nextTrackName = "";

    private String positionText = "00:00";

    private String durationText = "00:00";

    /**
     * A HashSet, so adding the same listener twice notifies it only once.
     */
    private Set<PlayerScreenViewModelChangedListener> listeners = new HashSet<PlayerScreenViewModelChangedListener>();

    private long position = 0;

    private int progress = 0;

    private Track track;

    private long duration = 0;

    private byte[] coverArt;

    /**
     * Replaced on every cover change; a cancelled Timer cannot schedule again, so a new one is
     * needed each time.
     */
    private Timer timer = new Timer();

    /**
     * Instantiates a new PlayerScreenViewModel.
     * 
     */
    public PlayerScreenViewModel() {
        // track starts as null, so the empty track always counts as new and sets up duration,
        // texts and cover from the first call.
        setTrack2(createEmptyTrack());
    }

    private void setCoverArt(byte[] theCoverArt) {
        // Only send event if the cover art has changed
        if (theCoverArt != null) {
            // Both branches cancel the old Timer before scheduling, so a cover change and a
            // removal in quick succession send only the last event; listeners are called on the
            // Timer's background thread, not the caller's.
            if ((coverArt == null) || (!theCoverArt.equals(coverArt))) {
                coverArt = theCoverArt;
                // Notify the listeners after a delay, replacing any pending notification
                timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        notifyCoverChanged();
                    }
                }, DELAY_MS);
            }
        } else {
            // When we move to a track that has no art, set to null and re-render the page.
            coverArt = theCoverArt;
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    notifyCoverRemoved();
                }
            }, DELAY_MS);
        }
    }

    private void setPositionTime(long position) {
        setPositionText(formatTime(position));
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; e.g. 3,725,000 ms gives 1, 2, 5.
     */
    private String formatTime(long theTime) {
        String retValue;

        long hours = TimeUnit.MILLISECONDS.toHours(theTime);
        long minutes = TimeUnit.MILLISECONDS
                .toMinutes(theTime - TimeUnit.HOURS.toMillis(hours));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(theTime
                - TimeUnit.HOURS.toMillis(hours)
                - TimeUnit.MINUTES.toMillis(minutes));
        // The layout follows the track's duration, not theTime, so position and duration share one
        // format: 65,000 ms shows as 01:05 for a short track but 00:01:05 when the track lasts an
        // hour or more.
        if (duration >= ONE_HOUR_MS) {
            retValue = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            retValue = String.format("%02d:%02d", minutes, seconds);
        }
        return retValue;
    }

    private void setPositionText(String timeText) {
        // Comparing the text means position updates inside the same second send no event.
        if (!timeText.equals(positionText)) {
            positionText = timeText;
            notifyPositionChanged();
        }
        return;
    }

    private void setDurationText(String durationTimeText) {
        if (!durationTimeText.equals(durationText)) {
            durationText = durationTimeText;
            notifyDurationChanged();
        }
        return;
    }

    private Track createEmptyTrack() {
        // Create an empty track instead of null so we can display something other than all
        // blanks.
        return new Track(0, "", 0, 0, 0, "", 0, "", "", 0, "", "", false, false);
    }

    private void notifyPositionChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onPositionChanged(positionText);
        }
        return;
    }

    /**
     * Sends the general view-model event, which listeners use to redraw the page without cover
     * art.
     */
    void notifyCoverRemoved() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onViewModelChanged();
        }
        return;
    }

    /**
     * Change cover in the listeners views.
     */
    void notifyCoverChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onCoverChanged(coverArt);
        }
        return;
    }

    private void notifyTrackChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onTrackChanged(track);
        }
    }

    private void notifyPreviousTrackChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onPreviousTrackChanged(previousTrackName);
        }
    }

    private void notifyNextTrackChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onNextTrackChanged(nextTrackName);
        }
    }

    private void notifyProgressChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onProgressChanged(progress);
        }
    }

    private void notifyDurationChanged() {
        for (PlayerScreenViewModelChangedListener theView : listeners) {
            theView.onDurationChanged(durationText);
        }
    }

    /**
     * Gets the position text.
     * 
     * @return the positionTime
     */
    public String getPositionText() {
        return positionText;
    }

    /**
     * Set the postion value of the ViewModel.
     * 
     * @param position
     *            the position value in ms.
     */
    public void setPosition(long position) {

        // Repeated calls with the same position do nothing, including the progress event.
        if (this.position != position) {
            this.position = position;
            setPositionTime(position);
            if (duration == 0) {
                progress = 0;
            } else {
                // Integer percent of the track played, e.g. 90,000 ms of 180,000 ms gives 50; the
                // zero check avoids dividing by zero and the clamps keep the value within 0 to
                // 100.
                progress = (int) (100.0 * position / duration);
            }
            if (progress > 100) {
                progress = 100;
            }
            if (progress < 0) {
                progress = 0;
            }
            notifyProgressChanged();
        }
    }

    /**
     * Adds the provided {@link PlayerScreenViewModelChangedListener} as listener to this
     * viewModelChanges.
     * 
     * @param listener
     *            the {@link PlayerScreenViewModelChangedListener} to add.
     */
    public void addListener(PlayerScreenViewModelChangedListener listener) {
        // listeners is set when the object is created; this check only matters if it is ever null.
        if (listeners == null) {
            listeners = new HashSet<PlayerScreenViewModelChangedListener>();
        }
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Sets the track to display.
     * 
     * @param theTrack
     *            the track to set.
     */
    public void setTrack2(Track theTrack) {
        if (theTrack != null) {
            // Uses Track.equals, so setting a track equal to the current one sends nothing.
            if (!theTrack.equals(track)) {
                track = theTrack;
                // duration must be updated before the position and duration texts are formatted,
                // because formatTime chooses its layout from it.
                duration = track.getDuration();
                LOGGER.debug("setTrack(%s) - track.getDuration = %d", theTrack, duration);
                // Does nothing when position is already 0, so the position text keeps its previous
                // value in that case.
                setPosition(0);
                setDurationText(formatTime(duration));
                notifyTrackChanged();
                // The cover is looked up by track id and album id; a null result makes setCoverArt
                // schedule a cover-removed event.
                setCoverArt(PlayerManager.INSTANCE.getCoverManager().getCover(
                        track.getId().intValue(),
                        track.getAlbumId()));
            }
        }
    }

    /**
     * Sets the previous track's name to display.
     * 
     * @param name
     *            the previous track's name.
     */
    public void setPreviousTrackName(String name) {
        // No change check here, so listeners are notified on every call even with the same name.
        previousTrackName = name;
        notifyPreviousTrackChanged();
    }

    /**
     * Gets the duration text.
     * 
     * @return the durationText
     */
    public String getDurationText() {
        return durationText;
    }

    /**
     * Remove listener.
     * 
     * @param listener
     *            the listener to remove {@link PlayerScreenViewModelChangedListener}.
     */
    public void removeListener(PlayerScreenViewModelChangedListener listener) {
        // Removing a listener that was never added does nothing.
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Sets the next track's name to display.
     * 
     * @param name
     *            the next track's name.
     */
    public void setNextTrackName(String name) {
        nextTrackName = name;
        notifyNextTrackChanged();
    }

    /**
     * Gets the progress.
     * 
     * @return the progress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * Gets the CoverArt bytes.
     * 
     * @return the array or null
     */
    public byte[] getCoverArt() {
        return coverArt;
    }

    /**
     * Gets the track object.
     * 
     * @return the track
     */
    public Track getTrack() {
        return track;
    }

    /**
     * Return the previous track's name that is to be displayed.
     * 
     * @return the previous track's name
     */
    public String getPreviousTrackName() {
        return previousTrackName;
    }

    /**
     * Return the next track's name that is to be displayed.
     * 
     * @return the next track's name
     */
    public String getNextTrackName() {
        return nextTrackName;
    }

}
