/*
 * Shows a detail scene with a header, a date and time label, a body headline, an image, a text
 * list and a separator, plus a toolbar of six buttons. defineToolbarButtons fills the eight
 * toolbar slots and leaves the first and last at -1. The base toolbar class uses that array both
 * to register the buttons and to turn a clicked button into its slot index. registerWidgets then
 * adds the content widgets to the CoreManager under keys built from the current ident and each
 * widget id.
 */
package com.sysalio.connected.core.car.hmi.activity;

import android.annotation.SuppressLint;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

/**
 * CoreCarActivity implementation of the DetailCarActivity scene.
 */
@SuppressLint("DefaultLocale")
public class DetailCarActivity extends BaseToolbarCarActivity {

    /**
     * Defines the toolbar buttons for this concrete implementation.
     */
    @Override
    protected void defineToolbarButtons() {
        // Define the actual identifiers for the toolbar buttons that this activities actively
        // uses.
        // Note that the position of each button is its index in the toolbar idents.

        mToolbarButtons = new int[] {
                -1,
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt1"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt2"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt3"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt4"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt5"),
                CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_bt6"), -1 };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        // Registered with the CoreManager in onInitialize and pushed as the scene ident in
        // onStart.
        return "D";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        // Looked up by layout id from the resource provider for the app version the CoreManager
        // reports or defaults to.
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("Detail"));
    }

    @Override
    public int getStateId() {
        // Returns the same layout id that getLayoutView looks up.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("Detail");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
        // Registers the toolbar buttons first, each under the current ident, a colon and its slot.
        // Pressing detail_bt3, in slot 3, later yields the ident current:3. That click goes
        // through startTargetActivity only if the CoreManager knows a target for that ident;
        // otherwise the ident is just sent. The content widgets below use a dollar sign and the
        // widget id instead of a colon and a slot. All keys read getCurrentIdent, which is this
        // scene's ident because onStart pushes the activity before registerWidgets runs.
        super.registerWidgets();

        // Register the Header Label
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstHeader")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstHeader")));

        // Register the Date Time Label
        getCoreManager()
                .putObject(String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstDateTime")),
                        findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstDateTime")));

        // Register the Body Headline
        getCoreManager()
                .putObject(String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lblBodyHeadline")),
                        findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lblBodyHeadline")));

        // Register the Body Image
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_imgBody")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_imgBody")));

        // Register the Body Text List
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstBodyText")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_lstBodyText")));

        // Register the Body Text Separator
        getCoreManager().putObject(
                String.format("%s$%d", getCoreManager().getCurrentIdent(),
                        CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_sep")),
                findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("detail_sep")));
    }

}
