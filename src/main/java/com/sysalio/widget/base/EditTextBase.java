package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Extension of Android's {@link EditText} that adjusts the IME options it reports.
 */
public class EditTextBase extends EditText {

    /**
     * Default constructor.
     *
     * @param context
     *            context of the view.
     */
    public EditTextBase(Context context) {
        super(context);
    }

    /**
     * Constructor to create view from XML.
     *
     * @param context
     *            context of the view.
     * @param attrs
     *            view attributes.
     */
    public EditTextBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor to create view from XML with style.
     *
     * @param context
     *            context of the view.
     * @param attrs
     *            view attributes.
     * @param defStyle
     *            style used for this view.
     */
    public EditTextBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.EditText#onCreateInputConnection(android.view.inputmethod.EditorInfo)
     */
    @Override
    public InputConnection onCreateInputConnection(final EditorInfo pInEditorInfo) {
        // super fills in the EditorInfo first; the edits below change what is reported to the
        // input method.
        InputConnection lInputConnection = super.onCreateInputConnection(pInEditorInfo);

        // The action part of the imeOptions
        int lCurrentIMEActions = pInEditorInfo.imeOptions & 0xff;

        // in case the action shares bits with IME_ACTION_DONE
        if ((lCurrentIMEActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // first we clear the bits..
            pInEditorInfo.imeOptions ^= lCurrentIMEActions;
            // and replace the action with IME_ACTION_DONE
            pInEditorInfo.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }

        // remove the flag IME_FLAG_NO_ENTER_ACTION so the enter key performs the action

        if ((pInEditorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            // The low 8 bits (0xff) hold the action. Any action sharing a bit with DONE (6, binary
            // 110) becomes DONE, e.g. GO (2) or SEND (4); NONE (1) is left alone. XOR clears
            // exactly those bits because they equal the current action. Clearing NO_ENTER_ACTION
            // lets the enter key fire the action instead of inserting a newline.
            pInEditorInfo.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return lInputConnection;
    }
}
