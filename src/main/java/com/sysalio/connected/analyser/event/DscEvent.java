/*
 * Immutable event holding one boolean flag, read back through isDscActive; toString prints it
 * under the field name mDscAvtive.
 */
package com.sysalio.connected.analyser.event;

public class DscEvent {

    private final boolean mDscAvtive;

    public DscEvent(boolean avtive) {
        super();
        this.mDscAvtive = avtive;
    }

    public boolean isDscActive() {
        return mDscAvtive;
    }

    @Override
    public String toString() {
        return "DscEvent [mDscAvtive=" + mDscAvtive + "]";
    }
    
    
}
