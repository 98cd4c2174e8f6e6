package com.sysalio.connected.base.ui.main.interfaces;

/**
 * Start and completion callbacks for a diagnosis, each with a message to show.
 */
public interface IDiagnosisListener {

    /**
     * Called when a diagnosis is started.
     * 
     * @param message
     *            the message to show
     */
    void onDiagnosisStart(String message);

    /**
     * Called when the diagnosis has returned a result.
     * 
     * @param successMessage
     *            the message to show
     */
    void onDiagnosisComplete(String successMessage);

}
