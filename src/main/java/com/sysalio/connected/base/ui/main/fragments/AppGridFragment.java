/*
 * Builds one page of the app grid. The page index and the shared ListReferenceHolder travel in the
 * fragment's arguments and are read back in onCreate. onCreateView then registers a new
 * DragGridAdapter in the holder for this page, connects the grid to it and to the holder's status
 * and drag listeners, sizes the grid and updates the page indicator. Tapping an app launches its
 * action, or its effective action while it is not configured.
 */
package com.sysalio.connected.base.ui.main.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragGridAdapter;
import com.sysalio.connected.base.ui.main.draggrid.DragGridView;
import com.sysalio.connected.base.ui.main.draggrid.DragListApplicationItem;
import com.sysalio.connected.base.ui.main.draggrid.ListReferenceHolder;
import com.sysalio.connected.base.util.ActivityActionHelper;
import com.sysalio.connected.internal.util.Logger;

public class AppGridFragment extends Fragment {
    protected static final Logger logger = Logger.getLogger("connected.base.main");
    int pageIndex;
    ListReferenceHolder listRef;

    /**
     * Apply the size of the grid according to the screen resolution.
     */
    private void applyGridSize() {
        // The height passed is screen height minus the R.dimen.h dimension plus 100 pixels, cut to
        // int: with 1920 pixels and a 300.0 dimension it is 1720. The width is the full screen
        // width.
        this.listRef.getVehicleAppsAdapter(pageIndex)
                .setGridSizeByWidth(
                (int) (getResources().getDisplayMetrics().heightPixels - getResources().getDimension(R.dimen.h) + 100),
                getResources().getDisplayMetrics().widthPixels);

    }

    /**
     * Acts as a factory: it ignores this instance and returns a new fragment whose arguments
     * Bundle carries the page index and the holder, stored as Serializable, for onCreate to read
     * back.
     */
    public AppGridFragment newInstance(int num, ListReferenceHolder holder) {
        AppGridFragment f = new AppGridFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        args.putSerializable("listRef", holder);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment falls back to page 1 and the TOP list.
        pageIndex = getArguments() != null ? getArguments().getInt("num") : 1;
        listRef = getArguments() != null ? (ListReferenceHolder) getArguments()
                .getSerializable("listRef") : ListReferenceHolder.TOP;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.h, container, false);

        final DragGridView gridView = (DragGridView) view.findViewById(R.id.P);

        // The adapter is registered under pageIndex first, because the grid, sizing and page calls
        // below look it up by that same index.
        listRef.addVehicleAppsAdapter(getActivity().getApplicationContext(), pageIndex,
                new DragGridAdapter(container.getContext().getApplicationContext(), listRef));


        gridView.setAdapter(this.listRef.getVehicleAppsAdapter(pageIndex));

        gridView.addStatusListener(listRef.getAppStatusListener());


        gridView.addDragListener(listRef.getDragListener());

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DragListApplicationItem item;

                // Items of any other type are ignored on tap.
                if (gridView.getItemAtPosition(position) instanceof DragListApplicationItem) {

                    // normal list
                    item = (DragListApplicationItem) gridView.getItemAtPosition(position);

                    // start appropriate diagnosis if we want to activate
                    // an app that's not configurated yet
                    String action = null;
                    // Status is matched case-insensitively and must not be null. Only an
                    // unconfigured item with an effective action launches that action; every other
                    // item launches its main action.
                    if (item.getStatus().equalsIgnoreCase("NOT_CONFIGURED")) {
                        if (item.getEffectiveAction() != null) {
                            action = item.getEffectiveAction();
                        }
                    }

                    // if we have found an appropriate diagnosis-call to issue,
                    // do so now
                    if (action != null) {
                        ActivityActionHelper.launchActivity(container.getContext(), action);
                    } else {
                        ActivityActionHelper.launchActivity(container.getContext(),
                                item.getAndroidActionMain());
                    }
                }
            }
        });

        // The TOP list flags the grid and sizes it by screen height; other lists get setGridSize
        // with 1 and the screen width. The flag below is always true here.
        if (listRef.equals(ListReferenceHolder.TOP)) {
            gridView.setCarAppActivtedHolder(listRef.equals(ListReferenceHolder.TOP));
            applyGridSize();
        } else {
            this.listRef.getVehicleAppsAdapter(pageIndex).setGridSize(1,
                    getResources().getDisplayMetrics().widthPixels);
        }

        // Indicator
        this.listRef.getPageIndicator().setMaxPages(this.listRef.getMaxPages(null));
        // set current page index
        this.listRef.getVehicleAppsAdapter(pageIndex).setCurrentPage(pageIndex);
        // The indicator is reset to its first page whenever any page builds its view.
        this.listRef.getPageIndicator().setCurrentPage(0);
        return view;
    }
}
