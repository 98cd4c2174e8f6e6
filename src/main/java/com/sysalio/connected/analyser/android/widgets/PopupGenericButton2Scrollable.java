/*
 * Builds a Dialog in code from resource ids: a title, a text with the icon on its left, and two
 * buttons in a row below it. The text sits in a ScrollView that takes all space the button row
 * leaves, so a long text scrolls while the buttons stay visible. Each button wraps its optional
 * listener so that a click closes the dialog after the listener runs. Nothing appears until show
 * is called.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A popup with a title and icon, a text that scrolls when it is long, and two buttons. A button runs its listener
 * (if any) and closes the popup.
 */
public class PopupGenericButton2Scrollable {

    private final Dialog dialog;

    public PopupGenericButton2Scrollable(final Activity activity, final int titleId, final int iconId, final int textId,
            final int leftButtonTextId, final int rightButtonTextId, final OnClickListener leftListener,
            final OnClickListener rightListener) {
        dialog = new Dialog(activity);
        dialog.setTitle(titleId);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(textId);
        text.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(text);
        // Height 0 with weight 1 gives the scroll view whatever height remains after the button
        // row is measured.
        content.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.addView(button(activity, leftButtonTextId, leftListener));
        buttons.addView(button(activity, rightButtonTextId, rightListener));
        content.addView(buttons);
        dialog.setContentView(content);
    }

    private Button button(final Activity activity, final int textId, final OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(textId);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener, and also when no listener was given.
                dialog.dismiss();
            }
        });
        return button;
    }

    public void show() {
        dialog.show();
    }
}
