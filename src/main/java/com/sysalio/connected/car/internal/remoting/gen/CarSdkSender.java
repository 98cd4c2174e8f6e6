/*
 * Turns each CarSdk call into a remoting message named after the method, with the call's arguments
 * in declaration order. The car core uses this class to reach the screen-SDK app.
 */
package com.sysalio.connected.car.internal.remoting.gen;

import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.kju.remoting.Remoting;

/**
 * Sends the calls of {@link CarSdk} from the car core to the screen-SDK app.
 */
public class CarSdkSender extends Remoting.Sender implements CarSdk {

    @Override
    public void onInit(String[] featureKeys, String[] featureValues) {
        // The key and value arrays are sent side by side as two separate arguments.
        send("onInit", featureKeys, featureValues);
    }

    @Override
    public void onLanguageChanged(String language) {
        send("onLanguageChanged", language);
    }

    @Override
    public void onCarDataChanged(int id, String[] value) {
        // value is an array, so a single change can carry several strings for one id.
        send("onCarDataChanged", id, value);
    }

    @Override
    public void onTouchCommand(String ident, String value) {
        send("onTouchCommand", ident, value);
    }

    @Override
    public void onPlaylistItemClicked(int index) {
        send("onPlaylistItemClicked", index);
    }

    @Override
    public void onPlay() {
        send("onPlay");
    }

    @Override
    public void onPause() {
        send("onPause");
    }

    @Override
    public void onPlayerNext() {
        send("onPlayerNext");
    }

    @Override
    public void onPlayerPrev() {
        send("onPlayerPrev");
    }

    @Override
    public void onFastForward() {
        send("onFastForward");
    }

    @Override
    public void onFastForwardStopped() {
        send("onFastForwardStopped");
    }

    @Override
    public void onFastBackward() {
        send("onFastBackward");
    }

    @Override
    public void onFastBackwardStopped() {
        send("onFastBackwardStopped");
    }

    @Override
    public void onRecordingReady() {
        send("onRecordingReady");
    }

    @Override
    public void onRecordingData(int id, byte[] data) {
        send("onRecordingData", id, data);
    }

    @Override
    public void onRecordingDone() {
        send("onRecordingDone");
    }

    @Override
    public void onRecordingFailed() {
        send("onRecordingFailed");
    }

    @Override
    public void sendAction(String ident) {
        send("sendAction", ident);
    }

    @Override
    public void sendResult(String ident, int value) {
        send("sendResult", ident, value);
    }

    @Override
    public void a(String ident) {
        send("a", ident);
    }

    /**
     * Sends the same name "a" as the one-argument a, so only the argument count separates a
     * confirmed input from a started screen.
     */
    @Override
    public void a(String ident, String word) {
        send("a", ident, word);
    }

    @Override
    public void b(String ident) {
        send("b", ident);
    }

    /**
     * Likewise, "b" covers both a resumed screen and a changed input word, and the argument count
     * decides which.
     */
    @Override
    public void b(String ident, String word) {
        send("b", ident, word);
    }

    @Override
    public void c(String ident) {
        send("c", ident);
    }

    @Override
    public void d(String ident) {
        send("d", ident);
    }

    @Override
    public void f(String ident) {
        send("f", ident);
    }
}
