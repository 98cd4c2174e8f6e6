package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Confirm and cancel callbacks for the two-button popups.
 */
public interface ICallbackListener {

    /**
     * confirmation action triggered
     */
    void onConfirm();

    /**
     * cancel action triggered
     */
    void onCancel();

}
