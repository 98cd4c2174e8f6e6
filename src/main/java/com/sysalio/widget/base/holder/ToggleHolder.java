/*
 * Two-state toggle record holding an id, the current checked flag and a resource id for each
 * state. getCurrentResId picks the id that matches the current state, and toggle flips it. The
 * listener is only stored, and invoking it is left to whoever reads getListener.
 */
package com.sysalio.widget.base.holder;

/**
 * Holds information which state is representing the toggle button image
 */

public class ToggleHolder {

    private final int holderId;
    private final int checkedResId;
    private final int uncheckedResId;
    private final IToggleListener listener;

    private boolean checked=false;

    public ToggleHolder(int holderId, boolean checked, int checkedResId, int uncheckedResId, IToggleListener listener) {
        this.holderId = holderId;
        this.checked=checked;
        this.checkedResId = checkedResId;
        this.uncheckedResId = uncheckedResId;
        this.listener = listener;
    }

    public int getCurrentResId(){
        return (checked)? checkedResId:uncheckedResId;
    }

    public IToggleListener getListener() {
        return listener;
    }

    public int getHolderId() {
        return holderId;
    }

    public boolean toggle(){
        // For example, if checked is false, toggle returns true and getCurrentResId then gives
        // checkedResId.
        checked=!checked;
        return checked;
    }

    public boolean isChecked() {
        return checked;
    }

}
