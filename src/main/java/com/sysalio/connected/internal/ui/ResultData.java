package com.sysalio.connected.internal.ui;

import android.os.Bundle;

/**
 * Single stack data element for {@link ResultDataSynchronizer}.
 */
public class ResultData extends TransferData {

    /**
     * The state id for this result data.
     */
    private int stateId;

    /**
     * The request code associated with this result data.
     */
    private int requestCode;

    /**
     * The result code associated with this result data.
     */
    private int resultCode;

    /**
     * Whether a result has been received for this result data.
     */
    private boolean ready;

    /**
     * Creates a new instance of this class.
     *
     * @param stateId
     *            the associated hmi state.
     * @param data
     *            the data.
     * @param requestCode
     *            the request code.
     * @param resultCode
     *            the result code.
     * @param isReady
     *            the boolean indicating if the result is ready or not.
     */
    public ResultData(final int stateId, final Bundle data, final int requestCode,
            final int resultCode, final boolean isReady) {
        // The bundle is stored by TransferData; the other fields are set through the setters.
        super(data);

        setStateId(stateId);
        setRequestCode(requestCode);
        setResultCode(resultCode);
        setReady(isReady);
    }

    /**
     * Sets the request code for this result data element.
     *
     * @param requestCode
     *            the request code.
     */
    public void setRequestCode(final int requestCode) {
        // The request code is stored as given, with no range check.
        this.requestCode = requestCode;
    }

    /**
     * Set the ready boolean. True when data is ready and false otherwise.
     *
     * @param ready
     *            the ready state to set.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Gets the request code for this result data element.
     *
     * @return the request code.
     */
    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Sets the result code for this result data element.
     *
     * @param resultCode
     *            the result code.
     */
    public void setResultCode(final int resultCode) {
        this.resultCode = resultCode;

    }

    /**
     * Gets the result code for this result data element.
     *
     * @return the result code.
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * Sets the hmi state id for this result data element.
     *
     * @param stateId
     *            the hmi state id.
     */
    public void setStateId(final int stateId) {
        this.stateId = stateId;
    }

    /**
     * @return whether the result is ready or not.
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * @return the state id.
     */
    public int getStateId() {
        return stateId;
    }

    @Override
    public String toString() {
        // The field names shown in this text are fixed labels and do not match the fields' own
        // names.
        return "ResultData [mStateId=" + stateId + ", mRequestCode=" + requestCode
                + ", mResultCode=" + resultCode + ", isReady=" + ready + "]";
    }

}
