package com.sysalio.connected.analyser.android.mini.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.RankingItem;

import java.util.List;

/**
 * Rows of a ranking list: position and name, and the score.
 */
public class MinimalismRankingListAdapter extends BaseAdapter {

    private final Context context;
    private final List<RankingItem> items;

    public MinimalismRankingListAdapter(final Context context, final List<RankingItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RankingItem getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.trip_row, parent, false);
        RankingItem item = items.get(position);
        ((TextView) row.findViewById(R.id.trip_title)).setText(item.getPosition() + ". " + item.getName());
        ((TextView) row.findViewById(R.id.trip_value)).setText(String.valueOf(item.getScore()));
        return row;
    }
}
