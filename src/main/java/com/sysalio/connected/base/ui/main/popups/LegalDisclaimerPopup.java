/*
 * Shows a confirm-or-cancel dialog from its layout and reports the answer to registered
 * ICallbackListeners. Confirming dismisses and calls onConfirm on each listener in registration
 * order; cancelling or pressing back calls onCancel instead.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;

import java.util.ArrayList;

public class LegalDisclaimerPopup extends Dialog {

    /**
     * Kept in registration order with duplicates; a listener must not change this list inside a
     * callback, or the loop throws ConcurrentModificationException.
     */
    private final ArrayList<ICallbackListener> listeners = new ArrayList<ICallbackListener>();

    public LegalDisclaimerPopup(Context context) {
        super(context, R.style.v);
        setContentView(R.layout.A);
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
        super.onBackPressed();
        // After the default back handling, listeners hear onCancel, the same as the cancel button.
        notifyCancel();
    }
}
