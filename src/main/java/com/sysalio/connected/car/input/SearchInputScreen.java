package com.sysalio.connected.car.input;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.ScreenListener;

/**
 * A speller screen: the user types a word and picks one of the suggestions the application gives.
 */
public interface SearchInputScreen extends Screen {

    /** Shows the suggestions for the word typed so far. */
    void setSuggestions(String[] suggestions);

    /** Sets the listener of the screen that is shown when a suggestion is picked. */
    void setResultScreenListener(ScreenListener listener);
}
