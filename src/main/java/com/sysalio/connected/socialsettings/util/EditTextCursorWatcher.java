/*
 * Extends the platform text field so a screen can follow the cursor: each selection change is
 * forwarded to at most one registered listener. It also keeps text suggestions on and adjusts the
 * keyboard action options whenever an input connection is created.
 */
package com.sysalio.connected.socialsettings.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Custom EditText to watch the cursor position and receive notifications of the cursor change.
 */
public class EditTextCursorWatcher extends EditText {

    public interface OnSelectionChangedListener {
        public void onSelectionChanged(int selStart, int selEnd);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCursorWatcher(Context context) {
        super(context);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        selectionListener = listener;
    }

    private OnSelectionChangedListener selectionListener;

    @Override
    public boolean isSuggestionsEnabled() {
        // controls text suggestions for virtual keyboards
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // The test is a bitwise AND with DONE (6), so an action sharing a bit with it, such as GO
        // (2) or NEXT (5), is also cleared by the XOR and replaced by exactly DONE.
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        // Clearing this flag lets the keyboard show the chosen action on its enter key instead of
        // a plain newline.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return conn;
    }

    /** {@inheritDoc} */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // Selection changes that happen before a listener is set are dropped.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(selStart, selEnd);
        }
    }

}
