/*
 * Connects the speller screen to the car. Suggestions go to the car keyed by screenId, and the
 * listener of the result screen is registered under screenId + ":0". InternalApplication calls
 * onInput and onInputResult when the car reports a typed word or a picked suggestion, and it
 * records the same ":0" ident as the click, so the next screen opened uses the listener registered
 * here.
 */
package com.sysalio.connected.car.internal.input;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.input.SearchInputScreen;
import com.sysalio.connected.car.input.SearchInputScreenListener;
import com.sysalio.connected.car.internal.InternalScreen;
import com.sysalio.connected.car.internal.SdkManager;

/**
 * The speller screen: the car reports each typed word and the picked suggestion; the screen of the result is
 * the target of "&lt;screenId&gt;:0".
 */
public class InternalSearchInputScreen extends InternalScreen implements SearchInputScreen {

    public InternalSearchInputScreen(String screenId, Screen parent, ScreenListener listener) {
        super(screenId, parent, listener);
    }

    /** @return the ident whose target the car shows when a suggestion is picked */
    public String getResultIdent() {
        // InternalApplication.sendResult builds the same string, and that shared string is what
        // links a picked suggestion to its result screen.
        return screenId + ":0";
    }

    @Override
    public void setSuggestions(String[] suggestions) {
        remoting.setSuggestionList(screenId, suggestions);
    }

    @Override
    public void setResultScreenListener(ScreenListener listener) {
        // A later call replaces the earlier target, and the car core is told the result screen's
        // activity code.
        remoting.setTarget(getResultIdent(), SdkManager.INSTANCE.putTarget(getResultIdent(), listener, false));
    }

    public void onInput(String input) {
        // Passed on only if the screen's listener is a SearchInputScreenListener; otherwise the
        // word is dropped.
        if (getScreenListener() instanceof SearchInputScreenListener) {
            ((SearchInputScreenListener) getScreenListener()).onInput(input);
        }
    }

    public void onInputResult(int index) {
        // Passed on under the same condition as onInput; the index is not checked against the
        // suggestions.
        if (getScreenListener() instanceof SearchInputScreenListener) {
            ((SearchInputScreenListener) getScreenListener()).onInputResult(index);
        }
    }
}
