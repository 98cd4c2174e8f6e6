/*
 * Shows a list of diagnosis steps, one row per step with its label and one of two images picked by
 * whether the step passed. Row binding is handed to LineItemImgRS1. Change notification runs
 * through a DataSetObservable owned by this adapter: the four notify and register overrides all
 * route to it, so only observers that register here hear notifyDataSetChanged.
 */
package com.sysalio.connected.base.ui.main.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;
import com.sysalio.widget.base.LineItemImgRS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.util.ArrayList;
import java.util.List;

public class DiagnoseListAdapter extends BaseAdapter {

    /** The context. */
    private final Context context;

    /**
     * Held by reference, not copied, so changes made to the caller's list show up after the next
     * notifyDataSetChanged.
     */
    private List<IDiagnosisStep> steps;

    /** The inflater. */
    private final LayoutInflater inflater;

    /** The observable. */
    private final DataSetObservable observable = new DataSetObservable();

    public DiagnoseListAdapter(Context context, List<IDiagnosisStep> steps) {
        this.context = context;
        if (steps == null) {
            // A null list becomes an empty one, so getCount returns 0 instead of failing.
            this.steps = new ArrayList<IDiagnosisStep>();
        } else {
            this.steps = steps;
        }
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * @return the steps as ArrayList
     */
    public ArrayList<IDiagnosisStep> getSteps() {
        // Returns the adapter's own list instance. The cast succeeds only when that list is an
        // ArrayList, which holds for the default made from null.
        return (ArrayList<IDiagnosisStep>) steps;
    }

    /**
     * getDataSetObservable.
     *
     * @return {@link DataSetObservable}
     */
    protected DataSetObservable getDataSetObservable() {
        // Exposed to subclasses so they reach the same observable that the overrides below use.
        return observable;
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public Object getItem(int item) {
        return steps.get(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final IDiagnosisStep step = steps.get(position);

        ImageHolder holder;
        // Passed steps get the ad drawable and all others the ab drawable; the holder is rebuilt
        // on every bind.
        if (step.isPassed()) {
            holder = new ImageHolder(R.drawable.ad);
        } else {
            holder = new ImageHolder(R.drawable.ab);
        }
        // convertView is passed through, so any reuse of recycled rows is decided inside
        // bindTitleImage.
        return LineItemImgRS1.bindTitleImage(context, convertView, parent, step.getLabel(), holder);
    }

    @Override
    public void notifyDataSetChanged() {
        getDataSetObservable().notifyChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        getDataSetObservable().notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        getDataSetObservable().registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        getDataSetObservable().unregisterObserver(observer);
    }

}
