/*
 * Adapts the data manager callback to CdsMonitor: value changes are forwarded as property changes,
 * and data changes are ignored.
 */
package com.sysalio.connected.core.car;

import com.sysalio.connected.internal.remoting.CdsAdapterCallback;

class CdsMonitorAdapterCallback implements CdsAdapterCallback {
    final CdsMonitor monitor;

    CdsMonitorAdapterCallback(CdsMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onValueChanged(int appId, String propertyName, String did, String value) {
        // appId and did are dropped; the replayer passes its numeric type as the property name
        // string.
        monitor.onPropertyChanged2(propertyName, value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDataChanged(int brand, String id, String did, String entry, byte[] data) {
    }

}
