package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;

import java.util.Map;

/**
 * Represents an INPUT component.
 * 
 */
public class CarInput extends CarWidget {
    static final Logger LOG = Logger.getLogger("connected.library.ui");

    /**
     * Interface definition for a callback to be invoked.
     * 
     */
    public interface OnInputSelectedListener {
        /**
         * Called when the result view has been selected.
         * 
         * @param input
         */
        void onSelected(CarInput input);
    }

    /**
     * Interface definition for a callback to be invoked.
     * 
     */
    public interface OnInputSuggestionListener {
        /**
         * Called when a suggestion has been selected.
         * 
         * @param input
         * @param index The index of the selected suggestion
         */
        void onSuggestion(CarInput input, int index);
    }

    /**
     * Interface definition for a callback to be invoked.
     * 
     */
    public interface OnInputKeyListener {
        /**
         * Called when a new character or text has been entered.
         * 
         * @param input
         * @param value the character
         */
        void onInput(CarInput input, String value);

        /**
         * Called when the delete button is pressed.
         * 
         * @param input
         */
        void onDelete(CarInput input);

        /**
         * Called when the deleteAll button is pressed.
         * 
         * @param input
         */
        void onDeleteAll(CarInput input);
    }

    private OnInputSuggestionListener suggestionListener;

    private OnInputSelectedListener selectedListener;

    private OnInputKeyListener keyListener;

    final int action;
    final int resultAction;
    final int suggestAction;
    private final int model;
    private final int resultModel;
    private final int suggestModel;
    private final int textModel;

    private final String deleteKey = "del";
    private final String deleteAllKey = "delall";

    private boolean waiting;

    CarInput(final Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        action = builder.action;
        resultAction = builder.resultAction;
        suggestAction = builder.suggestAction;
        model = builder.model;
        resultModel = builder.resultModel;
        suggestModel = builder.suggestModel;
        textModel = builder.textModel;
        LOG.debug("CarInput()");
    }

    /**
     * One listener instance serves all three action ids; it tells them apart by comparing actionId
     * against the ids fixed at construction, so two equal ids would route every event to the first
     * matching branch.
     */
    private final OnActionListener actionListener = new OnActionListener() {

        @Override
        public void onAction(int actionId, Map<Byte, Object> arg1) {
            // Events without a parameter map are logged and dropped, so no listener is called for
            // them.
            if (arg1 != null) {
                if (actionId == action) {
                    // The speller parameter is cast straight to String; a missing entry yields
                    // null and dispatchKeyInput then fails on key.equals.
                    String input =
                            (String) arg1.get(RhmiParameterType.ACTION_PARAM_SPELLER_INPUT.toByte());
                    dispatchKeyInput(input);

                } else if (actionId == suggestAction) {
                    int index =
                            HmiHelper.toInt(arg1.get(RhmiParameterType.ACTION_PARAM_LISTINDEX
                                    .toByte()));
                    notifySuggestion(index);

                } else if (actionId == resultAction) {
                    notifySelected();

                }
            } else {
                LOG.debug("onAction() called with null argument");
            }
        }
    };

    /**
     * Sets a key listener to handle speller input.
     * 
     * @param onKeyListener
     */
    public void setKeyListener(OnInputKeyListener onKeyListener) throws IllegalStateException {
        // Each setter registers the shared actionListener with the dispatcher before storing the
        // callback, so an event that arrives in between reaches a null listener field.
        RhmiActionDispatcher dispatcher = Services.getService(getApplicationName2(), "RhmiActionDispatcher");
        dispatcher.addActionListener(action, actionListener);
        this.keyListener = onKeyListener;
    }

    /**
     * Sets a selection listener to handle events from the selection table.
     * 
     * @param onSelectedListener
     */
    public void setSelectedListener(OnInputSelectedListener onSelectedListener)
            throws IllegalStateException {
        RhmiActionDispatcher dispatcher = Services.getService(getApplicationName2(), "RhmiActionDispatcher");
        dispatcher.addActionListener(resultAction, actionListener);
        this.selectedListener = onSelectedListener;
    }

    /**
     * Sets a suggestion listener to handle result events from the suggestion table.
     * 
     * @param onSuggestionListener
     */
    public void setSuggestionListener(OnInputSuggestionListener onSuggestionListener)
            throws IllegalStateException {
        RhmiActionDispatcher dispatcher = Services.getService(getApplicationName2(), "RhmiActionDispatcher");
        dispatcher.addActionListener(suggestAction, actionListener);
        this.suggestionListener = onSuggestionListener;
    }

    /**
     * Sets an adapter with the suggestions for the text search.
     * 
     * @param adapter the {@link CarListAdapter} to associate with this input.
     */
    public <T> void setListAdapter(CarListAdapter<T> adapter) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // Pushes the whole adapter, rows 0 to getCount(), into the suggestion model in one call.
        adapterWrapper.updateListModel(suggestModel, adapter, 0, adapter.getCount(), true);
    }

    /**
     * Set the input text of the text filed.
     * 
     * @param text to set
     */
    public void setText(String text) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // The typed text goes to textModel, while setModelText writes the separate input model;
        // the two ids come from different builder setters.
        adapterWrapper.updateDataModel(textModel, text);
    }

    /**
     * Set the input text id of the text filed.
     * 
     * @param textId text id to set
     */
    public void setTextId(int textId) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateTextId(textModel, textId);
    }

    /**
     * Place the specified text into the result label.
     * 
     * @param text to place into the result label
     */
    public void setResultText(String text) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(resultModel, text);
    }

    /**
     * Notifies the suggestionListener for the given index.
     * 
     * @param index The index of the selected suggestion
     */
    protected void notifySuggestion(int index) {
        // No null check: a suggestion event only reaches here after setSuggestionListener
        // registered suggestAction, but passing null to that setter leads to a
        // NullPointerException here.
        suggestionListener.onSuggestion(this, index);
    }

    /**
     * Set the input text of the input field.
     * 
     * @param text to update in model
     */
    void setModelText(String text) {
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.updateDataModel(model, text);
    }

    /**
     * Shows waiting animation.
     */
    public void showWaitingAnimation() {
        waiting = true;
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        // The waiting flag is stored before the property is sent, so it reflects the last
        // requested state even if the call throws.
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION, waiting);
    }

    /**
     * Notifies the keyListener for the given key.
     * 
     * @param key the key input received from the speller
     */
    protected void dispatchKeyInput(String key) {
        // The speller reports the delete keys as the literal strings "del" and "delall"; any other
        // value, including an empty string, is passed on as typed text.
        if (key.equals(deleteKey)) {
            keyListener.onDelete(this);
        } else if (key.equals(deleteAllKey)) {
            keyListener.onDeleteAll(this);
        } else {
            keyListener.onInput(this, key);
        }
    }

    /**
     * Hides waiting animation.
     */
    public void hideWaitingAnimation() {
        waiting = false;
        RhmiAdapterWrapper adapterWrapper = Services.getService(getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LABEL_WAITINGANIMATION, waiting);
    }

    @Override
    public String describe() {
        String desc = super.describe();
        desc += " model = " + model + "\n";
        desc += " resultModel = " + resultModel + "\n";
        desc += " suggestModel = " + suggestModel + "\n";
        desc += " action = " + action + "\n";
        desc += " resultAction = " + resultAction + "\n";
        desc += " suggestAction = " + suggestAction + "\n";
        desc += " textModel = " + textModel + "\n";
        return desc;
    }

    /**
     * Notifies the selectedListener.
     */
    protected void notifySelected() {
        // Like notifySuggestion, this assumes setSelectedListener was called with a non-null
        // listener.
        selectedListener.onSelected(this);
    }

    /**
     * Builder for CarInput.
     */
    public static class Builder extends AbstractBuilder {

        private int action;
        private int resultAction;
        private int suggestAction;
        private int model;
        private int resultModel;
        private int suggestModel;
        private int textModel;

        protected Builder self() {
            return this;
        }

        @Override
        protected AbstractBuilder getThis() {
            return self();
        }

        public CarInput build() {
            return new CarInput(this);
        }

        /**
         * Sets the action id for the keyboard.
         * 
         * @param action
         */
        public Builder setAction(int action) {
            this.action = action;
            return self();
        }

        /**
         * Sets the action id for the result view.
         * 
         * @param resultAction
         */
        public Builder setResultAction(int resultAction) {
            this.resultAction = resultAction;
            return self();
        }

        /**
         * Sets the action id for the suggestion list.
         * 
         * @param suggestAction
         */
        public Builder setSuggestAction(int suggestAction) {
            this.suggestAction = suggestAction;
            return self();
        }

        /**
         * Sets the data model id for the input view.
         * 
         * @param model
         */
        public Builder setModel(int model) {
            this.model = model;
            return self();
        }

        /**
         * Sets the data model id for the result view.
         * 
         * @param resultModel
         */
        public Builder setResultModel(int resultModel) {
            // Returns this directly instead of self(); both are the same object here, but a
            // subclass overriding self() would not see these two setters go through it.
            this.resultModel = resultModel;
            return this;
        }

        /**
         * Sets the data model id for the suggestion list.
         * 
         * @param suggestModel
         */
        public Builder setSuggestModel(int suggestModel) {
            this.suggestModel = suggestModel;
            return this;
        }

        @Override
        public Object buildObject() {
            return build();
        }

        /**
         * Sets the data model id for the input text view.
         * 
         * @param textModel
         */
        public Builder setTextModel(int textModel) {
            this.textModel = textModel;
            return this;
        }
    }

}
