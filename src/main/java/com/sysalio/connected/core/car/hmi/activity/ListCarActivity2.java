/*
 * Binds the "List2" layout to the shared list-state logic in ListCarActivity: five list widgets,
 * five name labels and two waiting labels. Every id comes from resolving a resource name in the
 * resource set for the app's current version.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * ListCarActivity of type '2' controller for ListCarState.
 */
public class ListCarActivity2 extends ListCarActivity {

    /**
     * One value for all instances of this class; assigned only while getListLabel or getListView
     * build their id arrays for the first time.
     */
    private static String sVersion;
    private int[] sListIds = null;

    private int[] sLabelIds = null;

    @Override
    protected CarView getLayoutView() {
        CarResource carRes = CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault());
        int stateViewId = carRes.getLayoutId("List2");
        return (CarView) findWidgetById(stateViewId);
    }

    @Override
    public CarLabel getListLabel(int i) {
        if (sLabelIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            // Resolved on first use and kept for the life of the instance; entry i holds the id of
            // the label named with suffix 2 and i+1.
            sLabelIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list21"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list22"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list23"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list24"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list25"), };
        }
        return (i >= 0 && i < sLabelIds.length) ? (CarLabel) findWidgetById(sLabelIds[i]) : null;
    }

    @Override
    public CarList getListView(int i) {
        if (sListIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sListIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list21"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list22"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list23"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list24"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list25"), };
        }

        // Any index below 0 or above 4 yields null.
        return (i >= 0 && i < sListIds.length) ? (CarList) findWidgetById(sListIds[i]) : null;
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId(
                "List2");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        // Reads the stored sVersion instead of asking the core manager. On the onCreate path it
        // has been set by the getListView calls made before the waiting labels are looked up.
        return CarResourceProvider.forVersion(sVersion).getResourceId(
                "browser_lbl_waiting_error_body2");
    }

    @Override
    public int getWaitingHeaderLabelId() {
        // Depends on sVersion exactly as the error-body getter does.
        return CarResourceProvider.forVersion(sVersion)
                .getResourceId("browser_lbl_waiting_header2");
    }
}
