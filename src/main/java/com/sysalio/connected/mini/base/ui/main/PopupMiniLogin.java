/*
 * Two-button popup whose left button first runs any left listener from the caller, then opens the
 * login page in the browser; the right listener is handed to the base popup unchanged.
 */
package com.sysalio.connected.mini.base.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.sysalio.connected.mini.base.R;
import com.sysalio.widget.base.popups.PopupGenericButton2;

/**
 * Asks to log in to the online search. Its left button opens the login page (the setting
 * "login_url", by default the string resource login_url) in the browser; the page hands the
 * login back to the settings screen as a link with the parameters m (e-mail) and p.
 */
public class PopupMiniLogin extends PopupGenericButton2 {

    public PopupMiniLogin(final Activity activity, int titleId, int iconId, int messageId,
            int leftButtonTextId, int rightButtonTextId, final View.OnClickListener leftListener,
            View.OnClickListener rightListener) {
        super(activity, titleId, iconId, messageId, leftButtonTextId, rightButtonTextId,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's left listener is optional and runs first; the browser is
                        // opened whether or not one was given.
                        if (leftListener != null) {
                            leftListener.onClick(v);
                        }
                        // The URL is read at click time, so a changed "login_url" setting takes
                        // effect without recreating the popup.
                        final String url = PreferenceManager.getDefaultSharedPreferences(activity)
                                .getString("login_url", activity.getString(R.string.login_url));
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }, rightListener);
    }
}
