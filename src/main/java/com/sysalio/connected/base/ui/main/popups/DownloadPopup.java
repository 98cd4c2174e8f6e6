/*
 * Asks the user to confirm a download of the named item. Both buttons dismiss the dialog first,
 * then call onConfirm or onCancel on every registered listener in order. A back press also counts
 * as cancel.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.ArrayList;

public class DownloadPopup extends Dialog {

    /**
     * Duplicates are kept and each gets a call; removeListener drops only the first match.
     */
    private final ArrayList<ICallbackListener> listeners = new ArrayList<ICallbackListener>();
    private final String appName;

    public DownloadPopup(Context context, String model_or_app) {
        super(context, R.style.v);
        this.appName = model_or_app;

        setContentView(R.layout.y);
        View checked = findViewById(R.id.aW);
        View unchecked = findViewById(R.id.aS);

        unchecked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                notifyCancel();
            }
        });
        checked.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                notifyConfirm();
            }
        });

        PopupHeaderImgLS1 header = (PopupHeaderImgLS1) findViewById(R.id.bu);
        // The name is put into resource format strings with String.format: for a template
        // "Download %s?" and the name "Radio", the title reads "Download Radio?". The message is
        // built the same way.
        header.setTitleSlot(String.format(context.getResources().getString(R.string.bh), appName));

        TextView msg = (TextView) findViewById(R.id.H);
        msg.setText(String.format(context.getResources().getString(R.string.bg), appName));

    }

    public void notifyConfirm() {
        for (ICallbackListener l : listeners) {
            l.onConfirm();
        }
    }

    public void addListener(ICallbackListener l) {
        listeners.add(l);
    }

    public void notifyCancel() {
        for (ICallbackListener l : listeners) {
            l.onCancel();
        }
    }

    public void removeListener(ICallbackListener l) {
        listeners.remove(l);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Listeners get onCancel after the default back handling, so a back press ends the same
        // way as the cancel button.
        notifyCancel();
    }
}
