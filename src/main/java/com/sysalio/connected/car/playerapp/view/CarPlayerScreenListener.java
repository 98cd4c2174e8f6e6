/*
 * Drives the player screen: fills title, artist, album, cover art, times, progress and the
 * previous/next labels from the PlayerManager's view model, and wires the toolbar buttons to
 * browse, search and playback actions. onCreate keeps the screen and, while the media database is
 * not ready, disables the menu buttons until a broadcast reports it ready. onEnter either builds
 * the buttons, registers fresh shuffle and view-model listeners and draws the whole view model
 * once, or shows the no-tracks state when the track list is null or empty. onExit removes those
 * listeners, and onDestroy drops the screen and the database receiver.
 */
package com.sysalio.connected.car.playerapp.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.player.PlayerScreen;
import com.sysalio.connected.car.player.PlayerScreenListener;
import com.sysalio.connected.car.playerapp.R;
import com.sysalio.connected.car.playerapp.ScreenListenerRegistry;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.business.database.DaoManager;
import com.sysalio.connected.car.playerapp.listener.PlayerScreenViewModelChangedListener;
import com.sysalio.connected.car.playerapp.listener.ShuffleStateChangedListener;
import com.sysalio.connected.car.playerapp.model.Track;
import com.sysalio.connected.car.playerapp.util.Action;
import com.sysalio.connected.car.util.Logger;

/**
 * Player Usecase Screen Listener
 *
 */
public class CarPlayerScreenListener extends BaseScreenListener implements PlayerScreenListener {
    /**
     * Positions of the buttons on the player screen's toolbar.
     */
    public static final int TRACK_LIST_BUTTON = 0;
    /**
     * Indices double as the positions passed to screen.getToolbarButton(int) and as the index values received in
     * onToolbarButtonClick(int).
     */
    public static final int SEARCH_BUTTON = 1;
    public static final int PLAYLISTS_BUTTON = 2;
    public static final int FOLDER_BUTTON = 3;
    public static final int FILE_BUTTON = 4;
    public static final int SHUFFLE_BUTTON = 5;
    public static final int PREVIOUS_BUTTON = 6;
    public static final int NEXT_BUTTON = 7;
    protected static final Logger LOGGER2 = Logger.getLogger("connected.playerapp");
    /**
     * Set while the cover is hidden pending new art; onCoverChanged uses it to decide whether an
     * arriving image should be made visible.
     */
    boolean waitingForCover = false;

    protected boolean active;

    PlayerScreen screen;
    private ShuffleStateChangedListener shuffleListener;
    private PlayerScreenViewModelChangedListener viewModelListener;
    /**
     * Non-null only between a registration made while the database was not ready and onDestroy,
     * which checks it to know whether to unregister.
     */
    private BroadcastReceiver dbReceiver;

    /**
     * default constructor.
     *
     * @param context
     *            the context
     */
    public CarPlayerScreenListener(Context context) {
        super(context);
    }

    /**
     * Redraws everything from the view model, while the listeners below apply single-field
     * changes. A missing cover hides the image view and marks the screen as waiting; a present one
     * is shown at once. A null view model leaves the screen untouched.
     */
    private synchronized void updateUi(PlayerScreenViewModel viewModel) {
        LOGGER2.debug("updateUi");
        if (viewModel != null) {
            screen.getAlbum().setText(viewModel.getTrack().getAlbum());
            screen.getArtist().setText(viewModel.getTrack().getArtist());
            screen.getTitle().setText(viewModel.getTrack().getName());
            if (viewModel.getCoverArt() == null) {
                waitingForCover = true;
                screen.getCoverArt().setVisible(false);
            } else {
                waitingForCover = false;
                screen.getCoverArt().setImage(viewModel.getCoverArt());
                screen.getCoverArt().setVisible(true);
            }

            // The previous and next buttons show the neighbouring track names rather than fixed
            // labels.
            screen.getToolbarButton(PREVIOUS_BUTTON).setLabel(viewModel.getPreviousTrackName());
            screen.getToolbarButton(NEXT_BUTTON).setLabel(viewModel.getNextTrackName());

            screen.getDurationLabel().setText(viewModel.getDurationText());
            screen.getTimeLabel().setText(viewModel.getPositionText());
            screen.getProgress().setProgress(viewModel.getProgress());
        }
    }

    /**
     * Only the four browse buttons (search, playlists, folder and file) are toggled; track list,
     * shuffle, previous and next keep their state. With a null screen, as after onDestroy, this
     * does nothing.
     */
    private void setMenuButtonsEnabled(boolean enabled) {
        if (screen != null) {
            // Each menu button is set enabled and selectable with the same flag.
            screen.getToolbarButton(CarPlayerScreenListener.SEARCH_BUTTON).setEnabled(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.SEARCH_BUTTON).setSelectable(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.PLAYLISTS_BUTTON).setEnabled(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.PLAYLISTS_BUTTON).setSelectable(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.FOLDER_BUTTON).setEnabled(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.FOLDER_BUTTON).setSelectable(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.FILE_BUTTON).setEnabled(enabled);
            screen.getToolbarButton(CarPlayerScreenListener.FILE_BUTTON).setSelectable(enabled);
        }
    }

    private void handleDatabaseInitialization() {
        LOGGER2.debug("handleMediaDatabaseInitialization. dbInitialized: %s", DaoManager.INSTANCE.isDatabaseInitialized());

        // When the database is already ready, nothing is registered and the buttons keep their
        // state.
        if (!DaoManager.INSTANCE.isDatabaseInitialized()) {
            // Setup a receiver so we know when the DB is ready
            dbReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    LOGGER2.debug("mDbCreatedReceiver.onReceive");
                    // The receiver only re-enables the buttons; it is unregistered in onDestroy,
                    // not here.
                    setMenuButtonsEnabled(true);
                }
            };
            context.registerReceiver(dbReceiver, new IntentFilter(Action.MEDIA_DB_INITIALIZED.getName()));
            // The buttons stay disabled until the initialization broadcast arrives and the
            // receiver above turns them back on.
            setMenuButtonsEnabled(false);
        }
    }

    /**
     * Every text field and the status label get the same string resource, and all toolbar buttons
     * are disabled.
     */
    private void setNoTracksUi() {
        LOGGER2.debug("setNoTracksUi");
        screen.getArtist().setText(context.getString(R.string.E));
        screen.getAlbum().setText(context.getString(R.string.E));
        screen.getTitle().setText(context.getString(R.string.E));
        screen.getStatusLabel().setText(context.getString(R.string.E));

        disableAllButtons();
    }

    private void disableAllButtons() {
        // The bound 8 covers every index from TRACK_LIST_BUTTON (0) to NEXT_BUTTON (7).
        for (int i = 0; i < 8; i++) {
            screen.getToolbarButton(i).setEnabled(false);
        }
    }

    /**
     * Buttons 0 to 4 each get a screen listener, while shuffle only gets its icon and label, and
     * its click goes through onToolbarButtonClick. The folder and file buttons use the same
     * browser class at depth 0, each with only one of its two root flags set.
     */
    private void setupButtons() {
        // configure track list button.
        screen.getToolbarButton(TRACK_LIST_BUTTON).setScreenListener(new TrackListScreenListener(context));
        screen.getToolbarButton(TRACK_LIST_BUTTON).setLabel(context.getString(R.string.b));

        // configure search button.
        screen.getToolbarButton(SEARCH_BUTTON).setScreenListener(ScreenListenerRegistry.INSTANCE.getSearchScreenListener(context));
        screen.getToolbarButton(SEARCH_BUTTON).setLabel(context.getString(R.string.e));

        // configure playlists button.
        screen.getToolbarButton(PLAYLISTS_BUTTON).setLabel(context.getString(R.string.c));
        screen.getToolbarButton(PLAYLISTS_BUTTON).setScreenListener(new PlaylistsListScreenListener(context));

        // configure folder button.
        screen.getToolbarButton(FOLDER_BUTTON).setLabel(context.getString(R.string.a));
        screen.getToolbarButton(FOLDER_BUTTON).setScreenListener(new FileBrowseScreenListener(true, false, 0, context));

        // configure file button.
        screen.getToolbarButton(FILE_BUTTON).setLabel(context.getString(R.string.d));
        screen.getToolbarButton(FILE_BUTTON).setScreenListener(new FileBrowseScreenListener(false, true, 0, context));

        // configure shuffle button.
        screen.getToolbarButton(SHUFFLE_BUTTON)
                .setIconId(PlayerManager.INSTANCE.getTrackManager().isShuffling() ? CarResourceProvider.forVersion("v2").getDrawable2(
                        "PLAYERSCREEN_ICON_SHUFFLE_ON_65X51") : CarResourceProvider.forVersion("v2").getDrawable2(
                        "PLAYERSCREEN_ICON_TOOLBAR_5"));

        // The icon set just above follows the track manager's current shuffle state, the same
        // choice the shuffle listener makes on each change.
        screen.getToolbarButton(SHUFFLE_BUTTON).setLabel(context.getString(R.string.m));
    }

    /**
     * New anonymous instances are made on each entry with tracks, so the pair registered in that
     * onEnter is the pair removed again in onExit.
     */
    private void createListeners() {
        shuffleListener = new ShuffleStateChangedListener() {

            @Override
            public void onShuffleStateChanged(boolean enabled) {
                LOGGER2.info("onShuffleStateChanged(%s)", enabled ? "OFF" : "ON");
                // The icon is taken from the track manager's state at callback time, not from the
                // enabled argument.
                screen.getToolbarButton(SHUFFLE_BUTTON)
                        .setIconId(PlayerManager.INSTANCE.getTrackManager().isShuffling() ? CarResourceProvider.forVersion("v2").getDrawable2(
                                "PLAYERSCREEN_ICON_SHUFFLE_ON_65X51") : CarResourceProvider.forVersion("v2").getDrawable2(
                                "PLAYERSCREEN_ICON_TOOLBAR_5"));
            }
        };

        viewModelListener = new PlayerScreenViewModelChangedListener() {

            @Override
            public void onViewModelChanged() {
                // A new view model hides the old cover until onCoverChanged delivers the new one.
                waitingForCover = true;
                screen.getCoverArt().setVisible(false);

            }

            @Override
            public void onProgressChanged(int progress) {
                screen.getProgress().setProgress(progress);
            }

            @Override
            public void onTrackChanged(Track track) {
                // The track name will change if the track changes.
                // Update UI accordingly.
                screen.getAlbum().setText(track.getAlbum());
                screen.getArtist().setText(track.getArtist());
                screen.getTitle().setText(track.getName());
            }

            @Override
            public void onPositionChanged(String position) {
                screen.getTimeLabel().setText(position);

            }

            @Override
            public void onCoverChanged(byte[] cover) {
                // Example: after onViewModelChanged, waitingForCover is true, so the arriving
                // cover is set and made visible; if no wait was pending, only the image is
                // replaced and its visibility stays as it was.
                boolean wasWaiting = waitingForCover;
                waitingForCover = false;
                screen.getCoverArt().setImage(cover);
                if (wasWaiting) {
                    // the cover arrived while waiting for it: show it right away.
                    screen.getCoverArt().setVisible(true);
                }
            }

            @Override
            public void onDurationChanged(String duration) {
                screen.getDurationLabel().setText(duration);
            }

            // Both neighbour-label callbacks ignore their argument and read the name from the view
            // model instead.
            @Override
            public void onPreviousTrackChanged(String previousTrackName) {
                // Update Previous track button in case of shuffling
                screen.getToolbarButton(PREVIOUS_BUTTON).setLabel(
                        PlayerManager.INSTANCE.getPlayerScreenViewModel().getPreviousTrackName());
            }

            @Override
            public void onNextTrackChanged(String nextTrackName) {
                // Update Next track button in case of shuffling
                screen.getToolbarButton(NEXT_BUTTON).setLabel(
                        PlayerManager.INSTANCE.getPlayerScreenViewModel().getNextTrackName());
            }
        };
    }

    private void registerListeners() {
        PlayerManager.INSTANCE.getTrackManager().addShuffleStateListener(shuffleListener);
        PlayerManager.INSTANCE.getPlayerScreenViewModel().addListener(viewModelListener);
    }

    private void unregisterListeners() {
        PlayerManager.INSTANCE.getTrackManager().removeShuffleStateListener(shuffleListener);
        PlayerManager.INSTANCE.getPlayerScreenViewModel().removeListener(viewModelListener);
    }

    /**
     * Updates the screen if it is entered.
     *
     */
    @Override
    public void onEnter() {
        super.onEnter();

        // Set the title
        screen.setTitle(context.getString(R.string.p));

        // Buttons and listeners are set up only when at least one track is loaded; otherwise the
        // screen shows the empty state with every button disabled.
        if (PlayerManager.INSTANCE.getTrackList() != null && !PlayerManager.INSTANCE.getTrackList().isEmpty()) {

            setupButtons();
            createListeners();
            registerListeners();

            // The view model is drawn after the listeners are registered, so the screen starts
            // from the full view model and then receives each change.
            updateUi(PlayerManager.INSTANCE.getPlayerScreenViewModel());
        } else {
            setNoTracksUi();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.sysalio.connected.car.player.PlayerScreenListener#onToolbarButtonClick(int)
     */
    @Override
    public void onToolbarButtonClick(int index) {
        // Only shuffle, previous and next are handled here; indices 0 to 4 have the screen
        // listeners set in setupButtons and take no action in this switch.
        switch (index) {
            case SHUFFLE_BUTTON:
                PlayerManager.INSTANCE.changeShuffleState();
                break;

            case PREVIOUS_BUTTON:
                PlayerManager.INSTANCE.skipToPreviousTrack();
                break;

            case NEXT_BUTTON:
                PlayerManager.INSTANCE.skipToNextTrack();
                break;
        }
    }

    @Override
    public void onCreate(Screen screen) {
        super.onCreate(screen);
        this.screen = (PlayerScreen) screen;

        // The database check runs once per screen creation, not on each entry.
        handleDatabaseInitialization();
    }

    @Override
    public void onExit() {
        super.onExit();

        unregisterListeners();
    }

    @Override
    public void onDestroy(Screen screen) {
        super.onDestroy(screen);
        this.screen = null;

        if (dbReceiver != null) {
            // Unregistering happens only when a receiver was registered, and clearing the field
            // means a later destroy does not unregister it twice.
            context.unregisterReceiver(dbReceiver);
            dbReceiver = null;
        }
    }
}
