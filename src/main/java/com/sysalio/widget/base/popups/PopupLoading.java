/*
 * Loading dialog with its own style and layout. When built with an Activity, pressing back also
 * finishes that activity.
 */
package com.sysalio.widget.base.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sysalio.widget.base.R;

/**
 * Loading dialog; closing it with back also finishes the given activity
 */

public class PopupLoading extends Dialog {
    Activity activity;

    public PopupLoading(Context context) {
        super(context, R.style.PopupLoading);
        setContentView(R.layout.popup_loading);
    }

    public PopupLoading(Context context, Activity activity) {
        super(context, R.style.PopupLoading);
        setContentView(R.layout.popup_loading);
        this.activity=activity;
    }

    @Override
    public void onBackPressed() {
        // The dialog's normal back handling runs first. The activity is finished whether or not
        // the dialog was cancelable, and without an activity back only affects the dialog.
        super.onBackPressed();
        if (activity!=null){
            activity.finish();
        }
    }
}
