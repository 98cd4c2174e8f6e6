/*
 * Shows a confirm-or-cancel dialog and passes the choice to registered ICallbackListeners. Each
 * button first dismisses the dialog, then calls onConfirm or onCancel on every listener in
 * registration order; a listener added twice is called twice.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;

import java.util.ArrayList;

public class AccountLoginPopup extends Dialog {

    /**
     * A listener must not add or remove listeners during a callback, as the for-each loop would
     * then throw ConcurrentModificationException.
     */
    private final ArrayList<ICallbackListener> listeners = new ArrayList<ICallbackListener>();

    public AccountLoginPopup(Context context) {
        super(context, R.style.v);

        setContentView(R.layout.B);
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
        // Only the default back handling runs; unlike the buttons, it notifies no listener.
        super.onBackPressed();
    }
}
