/*
 * Shows a fixed layout in a dialog with the shared popup style; no listeners, buttons or callbacks
 * are wired here.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;

import com.sysalio.connected.base.R;

public class PopupLoadingStartup extends Dialog {

    public PopupLoadingStartup(Context context) {
        super(context, R.style.v);

        setContentView(R.layout.ab);

    }
}
