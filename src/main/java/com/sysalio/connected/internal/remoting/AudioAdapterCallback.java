/*
 * Receives audio notifications per reference: volume, state, source, error code and stop reason,
 * each as int values.
 */
package com.sysalio.connected.internal.remoting;

public interface AudioAdapterCallback   {

    public void onVolumeChanged(int reference, int value) ;

    public void onStateChanged(int reference, int arg1, int arg2) ;

    public void onSourceChanged(int reference, int state) ;

    public void onError(int reference, int code);

    public void onStopped(int preference, int reason);

}
