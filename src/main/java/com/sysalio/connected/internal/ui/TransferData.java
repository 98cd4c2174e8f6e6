package com.sysalio.connected.internal.ui;

import android.os.Bundle;

/**
 * Container for data to sync.
 */
public class TransferData implements DataSynchronizer.ISyncData {

    /**
     * Holds whatever bundle was passed in, including null; toString then prints "mData=null".
     */
    private Bundle mData;

    /**
     * Create a new TransferData object.
     * 
     * @param data
     *            The data to store
     */
    public TransferData(Bundle data) {
        // The constructor goes through the setter, so any override of setData3 also sees the
        // initial bundle.
        this.setData3(data);
    }

    @Override
    public Bundle getData() {
        return mData;
    }

    @Override
    public void setData3(Bundle data) {
        mData = data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TransferData [mData=");
        sb.append(mData);
        sb.append("]");
        return sb.toString();
    }

}
