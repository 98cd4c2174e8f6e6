/*
 * Shows a filter button above a filtered list of options. onCreate fetches the list once and
 * routes row clicks to handleOnOptionSelected. onStart reads the option strings back from the
 * saved bundle. registerWidgets publishes both widgets to the CoreManager under keys of the
 * current ident, a dollar sign and the widget id.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

import java.util.ArrayList;

/**
 * CarActivity implementation for the FilterOptions scene.
 */
public class FilterOptionsListCarActivity extends BaseCarActivity {

    private static final Logger sLogger = Logger.a("connected.car.core");

    /**
     * Bundle key for the option strings; package-private, so other classes in this package can use
     * the same key.
     */
    static final String OPTIONS_LIST = "OPTIONS_LIST";

    private CarList mOptionsCarList;
    /**
     * Stays null until onStart gets a non-null bundle; Bundle.getStringArrayList also returns null
     * when the key is absent.
     */
    private ArrayList<String> mOptions;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        return "Fo";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("FilterOptions"));
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("FilterOptions");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fetched once and kept for the life of the activity; registerWidgets registers the same
        // widget id.
        mOptionsCarList = (CarList) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("list_filtered"));

        mOptionsCarList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList parent, int position) {
                handleOnOptionSelected(position);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Runs after super.onStart, so the options are read only once the scene has been pushed,
        // its widgets registered and its start sent to the car app.
        if (savedInstanceState != null) {
            mOptions = savedInstanceState.getStringArrayList(OPTIONS_LIST);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
        // Register the filter button and the filtered list
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_filter")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bt_filter")));

        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("list_filtered")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("list_filtered")));

    }

    /**
     * Sets the options list of this scene. Does nothing at present.
     * 
     * @param title
     * @param options
     * @param selected
     * @param pois
     * @param iconIds
     */
    public void setOptionsList(String title, String[] options, boolean[] selected, byte[] pois, byte[] iconIds) {
    }

    /**
     * Final, so subclasses cannot replace it; receives the clicked row position and logs it.
     */
    final void handleOnOptionSelected(int position) {
        sLogger.b("handleOnOptionSelected(%d)", position);
    }
}
