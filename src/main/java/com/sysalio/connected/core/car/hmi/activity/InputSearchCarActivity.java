/*
 * Drives the search-speller state. Its layout, speller and state ids are resolved from the
 * resource set for the app's current version, and suggestions are shown in a list attached to the
 * inherited input widget. onCreate builds the suggestion adapter and hooks the input's suggestion
 * callback. setSuggestionList refills that adapter and attaches it on the car thread. Picking a
 * suggestion stores its text as the input word and reports its position; notifyInputResult then
 * sends the result and starts the activity registered as this state's target.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.Arrays;

/**
 * Specialization of INput car activity style.
 * 
 */
public class InputSearchCarActivity extends InputCarActivity {

    /**
     * State handler string identifier.
     * 
     */
    public static final String IDENT = "Is";

    /**
     * Holds a reference to a list adapter that is associated with the list
     * widget in the search speller state UI.
     * 
     */
    TextCarListAdapter mSuggestionListAdapter;

    @Override
    public String getIdent() {
        return IDENT;
    }

    @Override
    protected CarView getLayoutView() {
        CarResource carRes = CarResourceProvider.forVersion(getCoreManager()
                .getAppVersionOrDefault());
        int stateViewId = carRes.getLayoutId("InputSpellerSearch");
        return (CarView) findWidgetById(stateViewId);
    }

    @Override
    protected int getSpellerId() {
        int spellerId = CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getResourceId(
                "inputSpeller_search");
        return spellerId;
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId(
                "InputSpellerSearch");
    }

    /**
     * Empty, so selecting the typed input starts nothing from this class; results here come from
     * picked suggestions.
     */
    @Override
    protected void handleOnInputSelected() {
    }

    /**
     * Handle Highlighted suggestion from list.
     * 
     * @param position
     *            Suggestion postition.
     */
    protected void handleOnInputSuggestion(int position) {
        // position must be a valid index into the adapter filled by setSuggestionList; the
        // position, not the text, is what gets sent as the result.
        mInputWord = mSuggestionListAdapter.getItem(position);
        notifyInputResult(position);
    }
    
    @Override
    protected void notifyInputResult(int inputValue) {
        mSender.sendResult(getCoreManager().getCurrentIdent(), inputValue);
        // The target is looked up under the current ident with a fixed suffix, so every picked
        // suggestion leads to the same target; for example, ident "5" gives key "5:0".
        String layoutName = getCoreManager().getTargetIdent(getCoreManager().getCurrentIdent() + ":0");
        // With no target nothing more happens and nothing is logged, but the result has already
        // been sent above.
        if (layoutName != null) {
            Class rightActivity = getCoreManager().getActivityClass(layoutName);
            if (rightActivity != null) {
                startCarActivity(rightActivity, null);
            } else {
                sLogger.debug("notifyInputResult - No target CarActivity found!");
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /* Create list adapter. */
        mSuggestionListAdapter = new TextCarListAdapter();

        mCarInput.setSuggestionListener(new CarInput.OnInputSuggestionListener() {

            @Override
            public void onSuggestion(CarInput view, int position) {
                handleOnInputSuggestion(position);
            }
        });
    }

    /**
     * Set possible suggestions.
     * 
     * @param values
     *            The suggestions to show.
     */
    public void setSuggestionList(String[] values) {
        // values must not be null, since it is dereferenced here before anything else.
        sLogger.debug("setSuggestionList(%s)", values.toString());
        // Clearing first makes each call replace the previous suggestions instead of appending to
        // them.
        mSuggestionListAdapter.clear();
        mSuggestionListAdapter.addItems(Arrays.asList(values));

        // Only the attach runs on the car thread; the adapter itself is filled on the calling
        // thread.
        getCarApplication().runOnCarThread(new Runnable() {
            @Override
            public void run() {
                sLogger.debug("setSuggestionList - adapter size = %s",
                        mSuggestionListAdapter.getCount());
                mCarInput.setListAdapter(mSuggestionListAdapter);
            }
        });
    }
}
