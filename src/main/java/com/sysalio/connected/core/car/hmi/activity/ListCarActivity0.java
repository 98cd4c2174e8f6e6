/*
 * Fills in the five list widgets, five name labels and two waiting labels of the "List0" layout
 * for the shared list-state logic in ListCarActivity. Each lookup turns a resource name into an id
 * through the resource set for the app's current version, then finds the widget by that id.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * ListCarActivity of type '0' controller for ListCarState.
 */
public class ListCarActivity0 extends ListCarActivity {

    /**
     * Static, so it is shared by every instance of this class; getListLabel and getListView set it
     * when they first build their id arrays.
     */
    private static String sVersion;
    /**
     * Per instance and filled on the first getListView call. Its five entries match indexes 0 to
     * 4, the range ListCarActivity loops over with MAX_LIST_NUMBER.
     */
    private int[] sListIds = null;

    private int[] sLabelIds = null;

    @Override
    protected CarView getLayoutView() {
        CarResource carRes = CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault());
        int stateViewId = carRes.getLayoutId("List0");
        return (CarView) findWidgetById(stateViewId);
    }

    @Override
    public CarLabel getListLabel(int i) {
        // The ids are resolved once per instance; a later change of app version does not rebuild
        // this array.
        if (sLabelIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sLabelIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list01"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list02"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list03"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list04"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list05"), };
        }

        // An index outside 0 to 4, for example 5, gives null rather than an exception.
        return (i >= 0 && i < sLabelIds.length) ? (CarLabel) findWidgetById(sLabelIds[i]) : null;
    }

    @Override
    public CarList getListView(int i) {
        if (sListIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sListIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list01"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list02"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list03"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list04"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list05"), };
        }

        return (i >= 0 && i < sListIds.length) ? (CarList) findWidgetById(sListIds[i]) : null;
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId(
                "List0");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        // Unlike the list getters, this reads the current version on every call instead of using
        // the cached sVersion.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getResourceId(
                "browser_lbl_waiting_error_body0");
    }

    @Override
    public int getWaitingHeaderLabelId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getResourceId(
                "browser_lbl_waiting_header0");
    }
}
