/*
 * Receives player commands from the car's player application and forwards them to the
 * PlayerManager singleton. onInit wires up the car side: it creates the player screen listener,
 * records it and the application in ScreenListenerRegistry, attaches it to the application and
 * then loads the tracks. A playing flag keeps repeated onPlay calls from restarting playback, and
 * onPause clears it. Language changes are applied through a new LocalizationManager each time.
 */
package com.sysalio.connected.car.playerapp;

import android.content.Context;

import com.sysalio.connected.car.app.Application;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.playerapp.business.PlayerManager;
import com.sysalio.connected.car.playerapp.util.LocalizationManager;
import com.sysalio.connected.car.playerapp.view.CarPlayerScreenListener;
import com.sysalio.connected.car.util.Logger;

public class CarPlayerApplicationListener implements PlayerApplicationListener {
    private static final Logger LOG = Logger.getLogger("connected.playerapp");
    private final Context context;
    /**
     * Set only by onPlay and cleared only by onPause; track changes and seeking leave it as it is.
     */
    private boolean playing = false;
    private PlayerApplication playerApplication;

    public CarPlayerApplicationListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onPlay() {
        LOG.debug("onPlay()");
        // For example play, play, pause, play calls beginPlayback twice, because the second play
        // finds the flag already set.
        if (!playing) {
            PlayerManager.INSTANCE.beginPlayback();
            playing = true;
        }
    }

    @Override
    public void onPlaylistClick( int position ) {
        LOG.debug("onPlaylistClick()");
        PlayerManager.INSTANCE.changeTrack( position );
    }

    @Override
    public void onInit(Application application) {
        LOG.debug("onInit()");
        // The application must be a PlayerApplication; any other type makes this cast throw
        // ClassCastException.
        this.playerApplication = (PlayerApplication) application;
        
        final CarPlayerScreenListener screenListener = new CarPlayerScreenListener(
                context);
        
        // Recorded in the registry so other code can fetch the entry listener and application
        // later.
        ScreenListenerRegistry.INSTANCE.setEntryScreenListener(screenListener);
        ScreenListenerRegistry.INSTANCE.setPlayerCarApplication(playerApplication);
        
        this.playerApplication.setScreenListener(screenListener);
        
        // Tracks are loaded last, after the listener is attached to the application.
        PlayerManager.INSTANCE.getTrackManager().initTracks();
    }

    @Override
    public void onVehicleLanguageChanged(String language) {
        LOG.debug("onVehicleLanguageChanged( %s )", language);
        final LocalizationManager localizationManager = new LocalizationManager(
                context);
        localizationManager.setLanguage(language);
    }

    @Override
    public void onPause() {
        LOG.debug("onPause()");
        PlayerManager.INSTANCE.pause();
        playing = false;
    }

    @Override
    public void onNext() {
        LOG.debug("onNext()");
        PlayerManager.INSTANCE.skipToNextTrack();
    }

    @Override
    public void onPrev() {
        LOG.debug("onPrev()");
        PlayerManager.INSTANCE.skipToPreviousTrack();
    }

    @Override
    public void onFastForward() {
        LOG.debug("onFastForward()");
        PlayerManager.INSTANCE.startFastForward();
    }

    @Override
    public void onFastForwardStopped() {
        LOG.debug("onFastForwardStopped()");
        PlayerManager.INSTANCE.stopFastForward(false);
    }

    @Override
    public void onFastBackward() {
        LOG.debug("onFastBackward()");
        PlayerManager.INSTANCE.startFastBackward();
    }

    @Override
    public void onFastBackwardStopped() {
        LOG.debug("onFastBackwardStopped()");
        PlayerManager.INSTANCE.stopFastBackward(false);
    }
}
