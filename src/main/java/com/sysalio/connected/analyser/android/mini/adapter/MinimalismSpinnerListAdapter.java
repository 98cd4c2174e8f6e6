/*
 * A SimpleAdapter that also keeps its data list and the first "from" key, so callers can read back
 * an option's text by position without going through the views.
 */
package com.sysalio.connected.analyser.android.mini.adapter;

import android.app.Activity;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * The options of a popup list, each a map with its text under the first "from" key.
 */
public class MinimalismSpinnerListAdapter extends SimpleAdapter {

    private final List<Map<String, String>> data;
    private final String key;

    /**
     * @param count the number of options
     */
    public MinimalismSpinnerListAdapter(final Activity activity, final List<Map<String, String>> data,
            final int layout, final String[] from, final int[] to, final int count) {
        super(activity, data, layout, from, to);
        this.data = data;
        // Only this first key is read back by getContent; SimpleAdapter still binds every from key
        // to its matching view id.
        this.key = from[0];
    }

    public String getContent(final int position) {
        return data.get(position).get(key);
    }
}
