package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarInput;

/**
 * Base implementation for CarActivities with a speller input.
 * <p>
 * Keeps the typed word, shows it in the {@link CarInput} widget and sends it to the app on every change.
 */
public abstract class InputCarActivity extends BaseCarActivity {

    /**
     * Shared and protected so subclasses can log under the same tag.
     */
    protected static final Logger sLogger = Logger.a("connected.car.core");

    /**
     * The actual CarWidget which the CoreCarActivity uses.
     */
    protected CarInput mCarInput;

    private static final String EMPTY_STRING = "";
    
    /** The text input by the user. */
    protected String mInputWord = EMPTY_STRING;

    /**
     * Required implementation for InputCarActivities, in which the actual implementation has to notify the RemoteService
     * about inputs.
     * 
     * @param itemPosition
     *            , the selected item in the result list, if any.
     */
    protected abstract void notifyInputResult(final int itemPosition);

    /**
     * Must be overriden by concrete sub-classes, in order to get access to the definitive
     * android-id for the implemented {@link CarInput} widget.
     * 
     * @return the android-id of the widget implementation linked to the specific {@link InputCarActivity} sub-class
     *         implementation.
     */
    protected abstract int getSpellerId();

    /**
     * Handler for onInputDeleteAll receive when the use selects the delete all button. The implementation should delete
     * all input characters at once.
     * 
     * @param carInput
     *            Input of the CarInput.
     */
    protected void handleOnInputDeleteAll(CarInput carInput) {
        // When the word is already empty, nothing is redrawn and nothing is sent, so the app gets
        // no duplicate empty update.
        if (mInputWord.length() > 0) {
            // Reset input
            mInputWord = EMPTY_STRING;

            // Update input text
            updateInputText(carInput);

            // Send auto completion result
            mSender.b(getCoreManager().getCurrentIdent(), mInputWord);
        }
    }

    /**
     * Handler for onInputDelete receive when the use selects the delete button. The implementation should delete the
     * last character of the input.
     * 
     * @param carInput
     *            Input of the CarInput.
     */
    protected void handleOnInputDelete(CarInput carInput) {
        // Deleting from an empty word does nothing; otherwise only the last char is removed.
        if (mInputWord.length() > 0) {
            // Erase last character of word.
            mInputWord = mInputWord.substring(0, mInputWord.length() - 1);

            // Update input text
            updateInputText(carInput);

            // Send auto completion
            mSender.b(getCoreManager().getCurrentIdent(), mInputWord);
        }
    }

    /**
     * Handler for onInputKey receive when the use selects a character key. The implementation should should add the
     * character to the input field.
     * 
     * @param carInput
     *            Input of the CarInput.
     * @param key
     *            Character entered.
     */
    protected void handleOnInputKey(CarInput carInput, String key) {
        // Append character to input
        mInputWord = mInputWord + key;

        // Update input text
        updateInputText(carInput);

        // Send auto completion
        mSender.b(getCoreManager().getCurrentIdent(), mInputWord);
    }

    /**
     * Callback for when the car input widget was selected.
     */
    protected abstract void handleOnInputSelected();

    /**
     * Update the input text field.
     * 
     * @param carInput
     *            Input of the CarInput.
     */
    private void updateInputText(CarInput carInput) {
        // Shows the whole buffered word each time, not just the change, so the widget always
        // mirrors mInputWord.
        carInput.setText(mInputWord);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // The speller is looked up once; a wrong getSpellerId makes the listener call below throw.
        mCarInput = (CarInput) findWidgetById(getSpellerId());

        // register listener for the input selected for the speller
        mCarInput.setSelectedListener(new CarInput.OnInputSelectedListener() {

            @Override
            public void onSelected(CarInput carInput) {
                handleOnInputSelected();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);

        // register listener for field based input over the HuK
        mCarInput.setKeyListener(mInputKeyListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        // Runs super.onStop first, so the stop notice and stack pop happen while the old word is
        // still held.
        super.onStop();

        // reset the input and reset the KeyListener
        mCarInput.setKeyListener((CarInput.OnInputKeyListener) null);
        // The widget text and the word are cleared together so the next start begins empty.
        mCarInput.setText(EMPTY_STRING);
        mInputWord = EMPTY_STRING;
    }

    /**
     * The listener interface for the key input
     */
    private final CarInput.OnInputKeyListener mInputKeyListener = new CarInput.OnInputKeyListener() {

        // Delete-all callback; onInput below adds a key and onDelete removes one character.
        @Override
        public void onDeleteAll(CarInput carInput) {
            handleOnInputDeleteAll(carInput);
        }

        @Override
        public void onInput(CarInput carInput, String key) {
            handleOnInputKey(carInput, key);
        }

        @Override
        public void onDelete(CarInput carInput) {
            handleOnInputDelete(carInput);
        }
    };
}
