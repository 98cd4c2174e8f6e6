package com.sysalio.connected.internal.speech;

/**
 * the SpeechManager allows to enable (and setup) the text to speech engine.
 * 
 */
public interface SpeechManager {

    /**
     * The action that is used to query for the tts engine status.
     */
    static final String ACTION_TTS_ENGINE_QUERY = "ACTION_TTS_ENGINE_QUERY";

    /**
     * The action by which the engine status will be broadcasted.
     */
    static final String ACTION_TTS_ENGINE_NOTIFICATION = "ACTION_TTS_ENGINE_NOTIFICATION";

    /**
     * The extra key in the notification extra bundle. The value is an integer
     * that maps to a {@link SpeechEngineState} and indicates the actual state
     * of the speech engine.
     */
    static final String EXTRA_TTS_NOTIFICATION_STATE = "EXTRA_TTS_NOTIFICATION_STATE";

    /**
     * The extra key in the notification extra bundle. The value is an integer
     * which indicates the number of blocks into which the text is parsed.
     */
    static final String EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT = "EXTRA_TTS_NOTIFICATION_BLOCKS_COUNT";

    /**
     * The extra key in the notification extra bundle. The value is an integer
     * which indicates the current block index.
     */
    static final String EXTRA_TTS_NOTIFICATION_BLOCK_INDEX = "EXTRA_TTS_NOTIFICATION_BLOCK_INDEX";

    /**
     * the possible ttsEngineState enum.
     */
    public enum SpeechEngineState {
        /**
         * Undefined.
         */
        UNDEFINED,
        /**
         * Engine is idle.
         */
        IDLE,
        /**
         * Engine is paused.
         */
        PAUSED,
        /**
         * Engine is speaking
         */
        ACTIVE,
        /**
         * Engine is busy.
         */
        BUSY;

        /**
         * Get the speech engine state value from integer value.
         * 
         * @param value
         *            the integer value.
         * @return the enum, or null for an unknown value.
         */
        public static SpeechEngineState fromInteger(int value) {
            // Any value outside 0..4 returns null, which callers that switch on the result must
            // handle.
            SpeechEngineState result = null;
            switch (value) {
            // These numbers are the values the engine sends in EXTRA_TTS_NOTIFICATION_STATE, so
            // the mapping must not be reordered.
            case 0:
                result = UNDEFINED;
                break;
            case 1:
                result = IDLE;
                break;
            case 2:
                result = PAUSED;
                break;
            case 3:
                result = ACTIVE;
                break;
            case 4:
                result = BUSY;
                break;
            default:
                break;
            }
            return result;
        }
    }

    /**
     * the listener to get called if a certain event is triggered by TTS.
     */
    public interface TtsEventListener {

        /**
         * Called when speech started, e.g. after {@link SpeechManager#play()}.
         */
        void onSpeechStarted();

        /**
         * Called when the current speech block changes.
         * 
         * @param currentBlock
         *            the index of the current block.
         * @param maxBlock
         *            the number of blocks which will be spoken.
         */
        void onBlockChanged(int currentBlock, int maxBlock);

        /**
         * Called if speech has paused, e.g. after {@link SpeechManager#pause()}
         * .
         */
        void onSpeechPaused();

        /**
         * Called if speech has resumed, e.g. after {@link SpeechManager#play()}
         * when the speech engine state before was {@link SpeechEngineState#PAUSED}
         * .
         */
        void onSpeechResumed();

        /**
         * Called if speech has stopped, e.g. after
         * {@link SpeechManager#stopPlayback()}.
         */
        void onSpeechStopped();

        /**
         * Called if speech has finished.
         */
        void onSpeechFinished();
    }

    /**
     * Get the state of the connected speech engine.
     * 
     * @return the actual state of the car side speech engine.
     */
    SpeechEngineState getSpeechEngineState();

    /**
     * Set the listener for the TTS event's triggered by the car side middleware
     * that for example indicates that text of block number has been read.
     * 
     * @param ttsEventListener
     *            the enabled TtsEventListener.
     */
    void setTtsEventListener(TtsEventListener ttsEventListener);

    /**
     * Sets the string for the currently readout item. This text is shown to the
     * user as secondary.
     * 
     * @param itemText
     *            the text
     */
    void setSecondaryText(String itemText);

    /**
     * Set the readout text.
     * 
     * @param readoutText
     *            the text that should be readout by the speech middleware. This
     *            method splits the readout text into chunks of characters.
     * @throws IllegalArgumentException
     *             if text is null or empty
     */
    void setReadoutText(String readoutText) throws IllegalArgumentException;

    /**
     * Release the SpeechManager and all its resources.
     */
    void release();

    /**
     * Starts or resumes the readout.
     */
    void play();

    /**
     * Pauses the readout.
     */
    void pause();

    /**
     * Stops the readout.
     */
    void stopPlayback();

    /**
     * Jumps to the previous block, if the car is currently in the first block
     * of speech, it calls {@code skipReadoutBwd()} to decrement the readout
     * part.
     */
    void previousBlock();

    /**
     * Jumps to the next block, if the car is currently in the last block of
     * speech, it calls {@code skipReadoutFwd()} to increment the readout part.
     */
    void nextBlock();

    /**
     * Jumps to the begin of the readout chain.
     */
    void jumpToBegin();

    /**
     * @return true, if actually the first part of the text is readout
     */
    boolean isReadingFirstBlock();

    /**
     * @return true, if actually the last part of the text is readout
     */
    boolean isReadingLastBlock();
}
