/*
 * Builds a two-button popup. The one-button popup sets up the title, the message and the right
 * button; this class then adds the header icon and fills the left button through the same
 * setButton, so both buttons dismiss the popup after their listener.
 */
package com.sysalio.widget.base.popups;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.sysalio.widget.base.R;

/**
 * Popup with a header (title and icon), a message and two buttons; each button closes the popup after running its
 * listener, if one is given.
 */
public class PopupGenericButton2 extends PopupGenericError {

    public PopupGenericButton2(Activity activity, int titleId, int iconId, int messageId, int leftButtonTextId,
            int rightButtonTextId, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The right button's text and listener go to the base popup, which fills rightButton.
        super(activity, titleId, messageId, rightButtonTextId, rightListener);
        getHeader().setIcon(activity.getResources().getDrawable(iconId));
        setButton((Button) findViewById(R.id.leftButton), leftButtonTextId, leftListener);
    }
}
