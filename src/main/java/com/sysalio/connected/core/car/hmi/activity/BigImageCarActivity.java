/*
 * Shows a scene with one big image, three text labels and a clickable list. The base lifecycle
 * pushes the scene onto the CoreManager and then calls registerWidgets, which publishes each
 * widget under a key made of the current ident, a dollar sign and the widget's version-specific
 * id. A list click does not start another activity here: the listener stores a pending ident and
 * sends it through mSender.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarView;

/**
 * CoreCarActivity implementation of the ImageCarActivity mockup.
 */
@SuppressLint("DefaultLocale")
public class BigImageCarActivity extends BaseCarActivity {

    /**
     * Static, so one logger is shared by every instance, unlike the per-instance logger in the
     * base class.
     */
    private static final Logger sLogger = Logger.a("connected.car.core");

    /**
     * Inner (non-static) class, so it reads getCoreManager and mSender from the enclosing
     * activity.
     */
    private class ListItemClickListener implements CarList.OnItemClickListener {

        @Override
        public void onItemClick3(CarList parent, int position) {
            sLogger.b("Ident " + String.format("%s$%d:%d", getCoreManager().getCurrentIdent(),
                    CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_list11"), position));
            // The ident joins the current ident, the list widget id and the row. With current
            // ident C, widget id 12 and position 3, it is C$12:3. The line above logs the same
            // string.
            String ident = String.format("%s$%d:%d", getCoreManager().getCurrentIdent(),
                    CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_list11"), position);
            // Stored as the pending ident before the send, the same order startTargetActivity uses
            // when it starts a target.
            getCoreManager().setPendingIdent(ident);

            sLogger.b("onItemClick(%s)", ident);
            mSender.f(ident);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        // Used by registerActivityClasses in onInitialize and by pushActivity in onStart.
        return "Ba";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        // setTitle in the base class uses this view and skips the update when it is null.
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("BigImage"));
    }

    @Override
    public int getStateId() {
        // Same layout id that getLayoutView looks up, so the state and the layout view refer to
        // one layout.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("BigImage");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Set OnItemClickListener on CarList In order to handle click events
        final CarList list = (CarList) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_list11"));
        // Without the list, no listener is set and row clicks produce no ident.
        if (list != null) {
            sLogger.b("Setting Listener ");
            list.setOnItemClickListener(new ListItemClickListener());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
        // Register the CarImage component
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_imgBig")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_imgBig")));

        // Register the 3 line labels
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl0")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl0")));

        // Each key uses getCurrentIdent, which is this scene's ident only because the base onStart
        // pushes the activity before it calls registerWidgets.
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl1")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl1")));

        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl2")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_lbl2")));

        // Register the CarList widget
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_list11")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("bigimage_list11")));
    }

}
