/*
 * Shows update-interval options as single text rows labelled by each option, and reports which
 * option is enabled. getView delegates to the static bindView, which inflates a row only when no
 * recycled view is available and caches its TextView in a ViewHolder stored as the view's tag.
 */
package com.sysalio.connected.socialsettings.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.android.listeners.UpdateIntervalListener;
import com.sysalio.connected.socialsettings.model.UpdateIntervalOption;

import java.util.List;

public class UpdateIntervalArrayAdapter extends
	ArrayAdapter<UpdateIntervalOption> {

    private final Context context;
    private final List<UpdateIntervalOption> options;

    public UpdateIntervalArrayAdapter(
	    Context context,
	    List<UpdateIntervalOption> options,
	    UpdateIntervalListener intervalListener) {
	
	super(context, R.layout.s, options);
	this.context = context;
	this.options = options;
    }

    public List<UpdateIntervalOption> getOptions() {
	return options;
    }

    /**
     * Usable without an adapter instance. A recycled convertView must come from this method,
     * because its tag is cast to ViewHolder.
     */
    public static View bindView(
	    final Context context,
	    View convertView,
	    final ViewGroup parent,
	    String title) {

	// The parent is used as the inflation root only when it is a ListView; otherwise null is
	// passed. Since attachToRoot is false, the row is never added to the parent here.
	final ListView listView = parent instanceof ListView ? (ListView) parent
		: null;

	ViewHolder holder = null;
	if (convertView == null) {
	    final LayoutInflater inflater = LayoutInflater.from(context);
	    convertView = inflater.inflate(R.layout.s, listView, false);

	    holder = new ViewHolder();
	    holder.textView = (TextView) convertView.findViewById(R.id.ag);

	    convertView.setTag(holder);
	} else {
	    holder = (ViewHolder) convertView.getTag();
	}

	holder.textView.setText(title);
	return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	UpdateIntervalOption option = this.options.get(position);
	return bindView(context, convertView, parent, option.getLabel());
    }

    static class ViewHolder {
	public TextView textView;
    }

    /**
     * Returns the index of the first enabled option, or -1 when none is enabled or the list is
     * empty. For example, with options [disabled, enabled, enabled] the result is 1.
     */
    public int getSelectedIndex() {
	int index = -1;
	for (int i = 0; i < this.options.size(); i++) {
	    UpdateIntervalOption option = this.options.get(i);
	    if (option.isEnabled()) {
		index = i;
		break;
	    }
	}
	return index;
    }
}
