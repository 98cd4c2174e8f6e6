package com.sysalio.connected.car.input;

import com.sysalio.connected.car.ScreenListener;

/**
 * Listener of a {@link SearchInputScreen}.
 */
public interface SearchInputScreenListener extends ScreenListener {

    /** The suggestion of the index was picked. */
    void onInputResult(int index);

    /** The typed word changed. */
    void onInput(String input);
}
