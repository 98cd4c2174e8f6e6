/*
 * Resolves the widgets of the "List4" screen through the resource provider for the current app
 * version: five list views, five list labels, the root layout view, and two waiting-state label
 * ids. getListLabel and getListView each build their id array on first call and reuse it
 * afterwards. They then map an index from 0 to 4 onto a widget, returning null outside that range.
 * The state id, layout view and waiting label ids are resolved again on every call.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class ListCarActivity4 extends ListCarActivity {

    /**
     * Static, so it is shared by every instance; getListLabel, getListView and getStateId all
     * overwrite it, and it is read only while building the id arrays.
     */
    private static String sVersion;
    /**
     * Per instance and null until getListView first runs, after which index i holds the id of
     * browser_list4(i+1).
     */
    private int[] sListIds = null;
    private int[] sLabelIds = null;

    @Override
    protected CarView getLayoutView() {
        // The state id resolved for "List4" also serves as the widget id of the screen's root
        // view.
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getStateId(
                "List4"));
    }

    @Override
    public CarLabel getListLabel(int index) {
        // The ids are resolved once, against the version current at the first call, and are not
        // refreshed if the version later changes.
        if (sLabelIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sLabelIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_lbl_list41"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_lbl_list42"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_lbl_list43"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_lbl_list44"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_lbl_list45")
            };
        }
        // Index 0 maps to browser_lbl_list41 and index 4 to browser_lbl_list45; an index such as 5
        // or -1 returns null without any widget lookup.
        return (index >= 0 && index < sLabelIds.length) ? (CarLabel) findWidgetById(sLabelIds[index])
                : null;
    }

    @Override
    public CarList getListView(int index) {
        if (sListIds == null) {
            sVersion = getCoreManager().getAppVersionOrDefault();
            sListIds = new int[] {
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_list41"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_list42"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_list43"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_list44"),
                    CarResourceProvider.forVersion(sVersion).getWidgetId("browser_list45")
            };
        }
        // Same bounds as getListLabel: indices 0 to 4 give browser_list41 to browser_list45, and
        // any other index gives null.
        return (index >= 0 && index < sListIds.length) ? (CarList) findWidgetById(sListIds[index])
                : null;
    }

    @Override
    public int getStateId() {
        // The version is stored in the shared field, but the return line reads the version from
        // the core manager again.
        sVersion = getCoreManager().getAppVersionOrDefault();
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getStateId("List4");
    }

    @Override
    public int getWaitingErrorBodyLabelId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId(
                "browser_lbl_waiting_error_body4");
    }

    @Override
    public int getWaitingHeaderLabelId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("browser_lbl_waiting_header4");
    }
}
