/*
 * Keeps the wrapper's pdcEnabled flag in step with car data, which triggerFocusEvent reads to drop
 * focus requests.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.car.CarDataEvent;
import com.sysalio.connected.car.CarDataEventListener;
import com.sysalio.connected.car.data.SensorPdc;

class PdcDataListener implements CarDataEventListener {
    final RhmiAdapterWrapper wrapper;

    PdcDataListener( final RhmiAdapterWrapper wrapper ) {
        this.wrapper = wrapper;
    }

    /** {@inheritDoc} */
    @Override
    public void onCarDataChanged( final CarDataEvent event ) {
        // 74 is the same id under which RhmiAdapterWrapper adds and removes this listener; a null
        // enabled value leaves the previous flag in place.
        if ( event != null && event.id == 74 ) {
            final SensorPdc pdc = ( SensorPdc )event.value;
            if ( pdc.enabled != null ) {
                this.wrapper.pdcEnabled = pdc.enabled;
                this.wrapper.logger.debug( "mIsPdcEnabled = " + this.wrapper.pdcEnabled ); //$NON-NLS-1$
            } else {
                this.wrapper.logger.debug( "pdc.isEnabled == null" );
            }
        }
    }
}
