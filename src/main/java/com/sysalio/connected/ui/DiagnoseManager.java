package com.sysalio.connected.ui;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.internal.remoting.DiagnoseAdapter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Allows sending diagnose requests to the vehicle.
 */
public class DiagnoseManager {

    private final DiagnoseAdapter adapter;

    /**
     * Creates the manager for the given car context.
     * 
     * @param context the car context.
     */
    public DiagnoseManager(CarContext context) {
        // The adapter is fetched once when the manager is built and cast without a check, so a
        // connection that returns another adapter type fails here with ClassCastException.
        adapter = (DiagnoseAdapter) context.getCarConnection().getAdapter(
                "DIAGNOSE_ADAPTER");
    }

    /**
     * Gets the status of the diagnose feature.
     * 
     * @return the diagnose state
     */
    public int getDiagnoseStatus() {
        // The returned int is passed through unchanged, so its meaning is whatever the adapter's
        // session value means.
        return adapter.getSession();
    }

    /**
     * Sends a diagnose request object to the vehicle.
     * 
     * @param diagObj object to send
     * @param ecuId ECU id
     * @param reqId the request id
     * @param responseTimeout the response timeout
     * @param subscriptionId AtomicLong receiving the subscription id (output value)
     * @param dataSize AtomicInteger receiving the data size (output value)
     * @return the result of the request
     */
    public boolean sendDiagnoseRequest(Object diagObj, int ecuId, int reqId, int responseTimeout,
            AtomicLong subscriptionId, AtomicInteger dataSize) {
        // subscriptionId and dataSize are output parameters the adapter fills in; the caller reads
        // them after the call and should not share them between concurrent requests.
        return adapter.requestData(diagObj, ecuId, reqId, responseTimeout, subscriptionId,
                dataSize);
    }
}
