/*
 * Callbacks from the car to a player application: start, play and seek keys, playlist picks and
 * language changes. ApplicationManager.getApplication stores the listener on every call, so the
 * latest listener given receives them.
 */
package com.sysalio.connected.car.app.player;

import com.sysalio.connected.car.app.Application;

/**
 * Told of the car's calls to a {@link PlayerApplication}: its start and the player keys.
 */
public interface PlayerApplicationListener {

    /** The car connected; the application can now set its entry screen. */
    void onInit(Application application);

    void onPlay();

    void onPause();

    void onNext();

    void onPrev();

    void onFastForward();

    void onFastForwardStopped();

    void onFastBackward();

    void onFastBackwardStopped();

    /** An item of the car's playlist was picked. */
    void onPlaylistClick(int position);

    /** @param language the car's language as an Android language tag */
    void onVehicleLanguageChanged(String language);
}
