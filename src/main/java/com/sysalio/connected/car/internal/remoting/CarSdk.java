/*
 * Lists the calls the car core makes to this app: screen lifecycle, clicks, text input, player
 * keys, voice recording and car data. Several calls carry a widget or screen ident, the same kind
 * of string this app sends in CarCore calls. The one-letter calls a and b are overloaded and told
 * apart only by their argument count.
 */
package com.sysalio.connected.car.internal.remoting;

/**
 * Calls of the car core (basecore) to the screen-SDK app: lifecycle of the car screens, user
 * input and car data.
 */
public interface CarSdk {

    void onInit(String[] featureKeys, String[] featureValues);

    void onLanguageChanged(String language);

    void onCarDataChanged(int id, String[] value);

    void onTouchCommand(String ident, String value);

    void onPlaylistItemClicked(int index);

    void onPlay();

    void onPause();

    void onPlayerNext();

    void onPlayerPrev();

    void onFastForward();

    void onFastForwardStopped();

    void onFastBackward();

    void onFastBackwardStopped();

    void onRecordingReady();

    void onRecordingData(int id, byte[] data);

    void onRecordingDone();

    void onRecordingFailed();

    void sendAction(String ident);

    void sendResult(String ident, int value);

    /** The screen of the ident was started. */
    void a(String ident);

    /** The input of the ident was confirmed with the word. */
    void a(String ident, String word);

    /** The screen of the ident was resumed. */
    void b(String ident);

    /** The input word of the ident changed (for suggestions). */
    void b(String ident, String word);

    /** The screen of the ident was paused. */
    void c(String ident);

    /** The screen of the ident was stopped. */
    void d(String ident);

    /** The item or button of the ident was clicked. */
    void f(String ident);
}
