/*
 * Immutable value holder for one speech engine report: state, the current block index out of
 * blocksCount, the output type, and whether the language is available. toString lists all five
 * fields.
 */
package com.sysalio.connected.core.speech;

import com.sysalio.connected.internal.speech.SpeechManager;

/**
 * The state of the car's speech engine as the car data store reports it (CDS key 113).
 */
public class SpeechEngineInformation {

    public final SpeechManager.SpeechEngineState state;
    /**
     * Stored as given; the class does not check it against blocksCount.
     */
    public final int blockIndex;
    public final int blocksCount;
    /** the type (sequence id) of the speech output. */
    public final String type;
    public final boolean languageAvailable;

    public SpeechEngineInformation(SpeechManager.SpeechEngineState state, int blockIndex, int blocksCount,
            String type, boolean languageAvailable) {
        this.state = state;
        this.blockIndex = blockIndex;
        this.blocksCount = blocksCount;
        this.type = type;
        this.languageAvailable = languageAvailable;
    }

    @Override
    public String toString() {
        return "SpeechEngineInformation [state=" + state + ", blockIndex=" + blockIndex + ", blocksCount="
                + blocksCount + ", type=" + type + ", languageAvailable=" + languageAvailable + "]";
    }
}
