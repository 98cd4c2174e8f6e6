/*
 * Supplies the "List3" layout's five lists, five name labels and two waiting labels to
 * ListCarActivity. Every id comes from the resource set for the app's version. Unlike the sibling
 * classes, the layout, state and waiting getters reread the version into the static sVersion
 * before each use. The list and label id arrays are resolved only on first use per instance.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResource;
import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * ListCarActivity of type '3' controller for ListCarState.
 */
public class ListCarActivity3 extends ListCarActivity {

    /**
     * Static and shared. getLayoutView and the waiting getters here refresh it before reading it.
     */
    private static String sVersion;
    /**
     * Built on the first getListView call and then kept; its five entries cover indexes 0 to 4.
     */
    private int[] sListIds = null;
    private int[] sLabelIds = null;

    @Override
    protected CarView getLayoutView() {
        // This refreshes sVersion before using it.
        sVersion = getCoreManager().getAppVersionOrDefault();
        CarResource carRes = CarResourceProvider.forVersion(sVersion);
        int stateViewId = carRes.getLayoutId("List3");
        return (CarView) findWidgetById(stateViewId);
    }

    @Override
    public CarLabel getListLabel(int i) {
        // Resolved once per instance, so a version change after this is not reflected in the label
        // ids.
        if (sLabelIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sLabelIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list31"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list32"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list33"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list34"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_lbl_list35"), };
        }
        // Out-of-range indexes, such as -1 or 5, give null.
        return (i >= 0 && i < sLabelIds.length) ? (CarLabel) findWidgetById(sLabelIds[i]) : null;
    }

    @Override
    public CarList getListView(int i) {
        if (sListIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sListIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list31"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list32"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list33"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list34"),
                    CarResourceProvider.forVersion(sVersion).getResourceId("browser_list35"), };
        }
        return (i >= 0 && i < sListIds.length) ? (CarList) findWidgetById(sListIds[i]) : null;
    }

    @Override
    public int getStateId() {
        // This refreshes the shared sVersion as a side effect.
        sVersion = getCoreManager().getAppVersionOrDefault();
        // Asks for the same "List3" layout as getLayoutView, so both resolve the same layout id
        // for a given version.
        return CarResourceProvider.forVersion(sVersion).getLayoutId("List3");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        // Reread here so the id is looked up for the current version even when the arrays were
        // built under an earlier one.
        sVersion = getCoreManager().getAppVersionOrDefault();
        return CarResourceProvider.forVersion(sVersion).getResourceId(
                "browser_lbl_waiting_error_body3");
    }

    @Override
    public int getWaitingHeaderLabelId() {
        sVersion = getCoreManager().getAppVersionOrDefault();
        return CarResourceProvider.forVersion(sVersion)
                .getResourceId("browser_lbl_waiting_header3");
    }
}
