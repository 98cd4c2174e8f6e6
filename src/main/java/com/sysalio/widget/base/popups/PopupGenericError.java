/*
 * Shows a dialog built from the popup_generic layout. The header gets the title, the message view
 * gets the text, and the right button gets a label and a click handler that runs the optional
 * listener and then dismisses the dialog. Subclasses in this package reuse setButton for further
 * buttons.
 */
package com.sysalio.widget.base.popups;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.widget.base.PopupHeaderImgLS1;
import com.sysalio.widget.base.R;

/**
 * Popup with a header (title and icon), a message and one button; the button closes the popup after running its
 * listener, if one is given.
 */
public class PopupGenericError extends Dialog {

    public PopupGenericError(Activity activity, int titleId, int messageId, int buttonTextId) {
        this(activity, titleId, messageId, buttonTextId, null);
    }

    public PopupGenericError(Activity activity, int titleId, int messageId, int buttonTextId,
            View.OnClickListener listener) {
        super(activity);
        // The no-title feature must be requested before setContentView, because Android rejects it
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_generic);
        getHeader().setTitleSlot(activity.getString(titleId));
        getMessageView().setText(messageId);
        // The button is made visible here, so a button never passed to setButton keeps the
        // visibility the layout gives it.
        setButton((Button) findViewById(R.id.rightButton), buttonTextId, listener);
    }

    public PopupHeaderImgLS1 getHeader() {
        // Views are looked up on each call rather than kept in fields.
        return (PopupHeaderImgLS1) findViewById(R.id.popupHeaderView);
    }

    public TextView getMessageView() {
        return (TextView) findViewById(R.id.messageView);
    }

    void setButton(Button button, int textId, final View.OnClickListener listener) {
        button.setText(textId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, so a listener that throws leaves the popup open.
                dismiss();
            }
        });
    }
}
