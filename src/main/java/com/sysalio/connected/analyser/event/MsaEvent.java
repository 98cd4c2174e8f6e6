/*
 * Immutable event holding one boolean, set in the constructor and reported by both hasMsa and
 * toString.
 */
package com.sysalio.connected.analyser.event;

public class MsaEvent {

    private final boolean mMsa;

    public MsaEvent(boolean msa) {
        super();
        this.mMsa = msa;
    }

    public boolean hasMsa() {
        return mMsa;
    }

    @Override
    public String toString() {
        return "MsaEvent [mMsa=" + mMsa + "]";
    }

}
