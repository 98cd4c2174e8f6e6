/*
 * Shows a popup screen built from fixed numeric ids, with 15 as the state and root view and 87 as
 * the action list. onCreate attaches a click handler that sets the HMI view mode to 2, logs the
 * click, and sends the action ident "<current ident>:1:<position>". registerWidgets stores widgets
 * 86 and 87 under "<base>:0" and "<base>:1". The ":1" in the click ident therefore matches the
 * list's registered key.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

public class PopupCarActivity extends BaseCarActivity {

    private CarList mActionsList;
    /**
     * Each instance has its own logger, tagged with the runtime class's simple name.
     */
    final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    @Override
    public String getIdent() {
        return "POP";
    }

    @Override
    protected CarView getLayoutView() {
        // The state id 15 also serves as the widget id of the root view.
        return (CarView) findWidgetById(15);
    }

    @Override
    public int getStateId() {
        return 15;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate assumes widget 87 is a CarList; a different type throws ClassCastException
        // before the listener is set.
        mActionsList = (CarList) findWidgetById(87);
        mActionsList.setOnItemClickListener(new CarList.OnItemClickListener() {

            @Override
            public void onItemClick3(CarList carList, int position) {
                // The view mode is switched before the action is sent.
                getCarApplication().getHmiManager().setViewMode(2);
                sLogger.debug("onItemClick(%d, %d)", carList.getId(), position);
                // With ident "POP" and position 3 this yields "POP:1:3". Unlike registerWidgets,
                // this path does not fall back to "POP" when the ident is empty.
                String ident = String.format("%s:%d:%d", mCoreManager.getCurrentIdent(),
                        1, position);
                mSender.sendAction(ident);
            }

        });
    }

    @Override
    protected void registerWidgets() {
        String baseIdent = mCoreManager.getCurrentIdent();
        // An empty ident falls back to "POP"; a null ident would throw a NullPointerException
        // here.
        if (baseIdent.isEmpty()) {
            baseIdent = "POP";
        }
        String
                ident = String.format("%s:%d", baseIdent, 0);
        // For example, widget 86 is stored under "POP:0" when the fallback applies.
        mCoreManager.putObject(ident, findWidgetById(86));

        ident = String.format("%s:%d", baseIdent, 1);
        mCoreManager.putObject(ident, findWidgetById(87));

    }

}
