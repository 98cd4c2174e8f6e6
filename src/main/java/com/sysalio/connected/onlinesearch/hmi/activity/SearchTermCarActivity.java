/*
 * Collects a search term on a car input widget, offers earlier terms as suggestions and hands the
 * chosen term back to the parent activity. onCreate fetches the shared cache and attaches three
 * listeners to the input widget, all sharing mSearchTerm. onStart fills mSuggestions and the
 * adapter from the cache, so onCreate must run first. Confirming typed input adds the term to the
 * suggestions and cache before returning it. Picking a suggestion returns it with the list
 * unchanged, and onStop clears the term.
 */
package com.sysalio.connected.onlinesearch.hmi.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.onlinesearch.OnlineSearchDataHolder;
import com.sysalio.connected.ui.widget.CarInput;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.util.cache.Cache;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchTermCarActivity extends AbstractCarActivity {
    static final Logger sLogger = Logger
            .getLogger("connected.onlinesearch");

    /**
     * Upper bound on the stored suggestion list; entries beyond it are dropped from the end, where
     * the oldest terms sit.
     */
    private static final int MAX_SUGGESTIONS = 30;

    private CarInput mInput = null;

    /**
     * Term being built; the key listener appends, shortens or clears it, and each result path
     * reads it.
     */
    String mSearchTerm = "";

    /**
     * Adapter the input widget shows; items are inserted at index 0 alongside mSuggestions so both
     * list the newest term first.
     */
    CarListAdapter<String> mInputSuggestionsAdapter;

    /**
     * Null until the first onStart loads it from the cache.
     */
    private ArrayList<String> mSuggestions;

    private Cache<String, Serializable> mCache;

    /**
     * 
     * Method that sets the result of this activity for the parent activity.
     *
     */
    final void setResult() {
        Bundle res = new Bundle();
        // The parent reads the term under the key "searchTerm".
        res.putString("searchTerm", mSearchTerm);
        setCarActivityResult(Activity.RESULT_OK, res);
    }

    /**
     * 
     * Method that adds the current search term to the suggestions list of the
     * CarInput and stores the list in the cache.
     *
     */
    final void updateSuggestions() {
        // A term already in the list is neither moved to the front nor written to the cache again.
        if (!mSuggestions.contains(mSearchTerm)) {
            mInputSuggestionsAdapter.insert(0, mSearchTerm);
            // The adapter is set on the widget again so the inserted entry is shown.
            mInput.setListAdapter(mInputSuggestionsAdapter);
            mSuggestions.add(0, mSearchTerm);
            // reduce cache/suggestions size to MAX_SUGGESTIONS
            while (mSuggestions.size() > MAX_SUGGESTIONS) {
                mSuggestions.remove(mSuggestions.size() - 1);
            }
            // Stored under "suggestions", the key onStart reads back.
            mCache.put("suggestions", mSuggestions);
        }

    }

    @Override
    public int getStateId() {
        return 97;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCache = OnlineSearchDataHolder.getInstance(
                getCarApplication().getAndroidContext())
                .getCache();

        // Widget found by its fixed layout id; the cast needs that widget to be a CarInput.
        mInput = (CarInput) findWidgetById(124);
        mInput
                .setKeyListener(new CarInput.OnInputKeyListener() {

                    @Override
                    public void onDeleteAll(final CarInput input) {
                        mSearchTerm = "";
                        input.setResultText(mSearchTerm);
                    }

                    @Override
                    public void onInput(final CarInput input, final String value) {
                        // The value is appended as given, so it may add more than one character.
                        mSearchTerm += value;
                        input.setResultText(mSearchTerm);
                    }

                    @Override
                    public void onDelete(final CarInput input) {
                        // Guard against an empty term, where substring(0, -1) would throw.
                        if (mSearchTerm.length() > 0) {
                            mSearchTerm = mSearchTerm.substring(0, mSearchTerm
                                    .length() - 1);
                            input.setResultText(mSearchTerm);
                        }
                    }
                });

        mInput
                .setSelectedListener(new CarInput.OnInputSelectedListener() {

                    @Override
                    public void onSelected(CarInput input) {
                        sLogger.debug("Input selected. Search term: %s",
                                mSearchTerm);
                        // Records the typed term as a suggestion before the result goes to the
                        // parent.
                        updateSuggestions();
                        setResult();
                    }
                });

        mInput
                .setSuggestionListener(new CarInput.OnInputSuggestionListener() {

                    @Override
                    public void onSuggestion(CarInput input, int index) {
                        // The index is an adapter position; the adapter holds the same
                        // newest-first order as mSuggestions.
                        mSearchTerm = mInputSuggestionsAdapter
                                .getItem(index);
                        sLogger.debug("Suggestion selected. Search term: %s", mSearchTerm);
                        setResult();

                    }
                });
        // Listeners read this field only when called, so it must exist before any input event and
        // before onStart.
        mInputSuggestionsAdapter = new TextCarListAdapter();
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);
        // Suggestions are loaded when a bundle is passed or when none have been loaded yet, so
        // mSuggestions is never null afterwards.
        if (bundle != null || mSuggestions == null) {
            // The cache holds Serializable values; this cast depends on updateSuggestions having
            // stored an ArrayList<String> under the key.
            @SuppressWarnings("unchecked")
            ArrayList<String> code = (ArrayList<String>) mCache
                    .get("suggestions");
            if (code != null) {
                mSuggestions = code;
                sLogger.debug("Suggestions list set to %s", code);
            } else {
                mSuggestions = Lists.newArrayList();
                sLogger.debug("Suggestions list set to empty list.");
            }
            // Cleared first so a reload with a bundle does not leave the old entries next to the
            // new ones.
            mInputSuggestionsAdapter.clear();
            mInputSuggestionsAdapter.addItems(mSuggestions);
            mInput.setListAdapter(mInputSuggestionsAdapter);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Each later start begins with an empty term.
        mSearchTerm = "";
    }

}
