/*
 * Renders RankingItem rows through TripRowAdapter, with the rank and name in the title field and
 * the score in the value field.
 */
package com.sysalio.connected.analyser.android.mini.adapter;

import android.content.Context;

import com.sysalio.connected.analyser.android.adapter.TripRowAdapter;
import com.sysalio.connected.analyser.model.RankingItem;

import java.util.List;

/**
 * Rows of a ranking list: position and name, and the score.
 */
public class MinimalismRankingListAdapter extends TripRowAdapter<RankingItem> {

    public MinimalismRankingListAdapter(final Context context, final List<RankingItem> items) {
        super(context, items);
    }

    @Override
    protected String getTitle(final RankingItem item) {
        // Position 3 and name "Driver" give the title "3. Driver"; the score goes to the value
        // field as a bare number.
        return item.getPosition() + ". " + item.getName();
    }

    @Override
    protected String getValue(final RankingItem item) {
        return String.valueOf(item.getScore());
    }
}
