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
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt1"),
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt2"),
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt3"),
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt4"),
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt5"),
                CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_bt6"), -1 };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        // Used as the key for class registration and as the prefix of every widget ident in this
        // scene.
        return "D";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).a("Detail"));
    }

    @Override
    public int getStateId() {
        return CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).a("Detail");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
        // Registers the toolbar buttons first, under "<ident>:<slot>"; the labels below use the
        // "$" form.
        super.registerWidgets();

        // Register the Header Label
        getCoreManager().putObject2(
                String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstHeader")),
                findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstHeader")));

        // Register the Date Time Label
        getCoreManager()
                .putObject2(String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstDateTime")),
                        findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstDateTime")));

        // Register the Body Headline
        getCoreManager()
                .putObject2(String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lblBodyHeadline")),
                        findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lblBodyHeadline")));

        // Register the Body Image
        getCoreManager().putObject2(
                String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_imgBody")),
                findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_imgBody")));

        // Register the Body Text List
        getCoreManager().putObject2(
                String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstBodyText")),
                findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_lstBodyText")));

        // Register the Body Text Separator
        getCoreManager().putObject2(
                String.format("%s$%d", getCoreManager().getCurrentIdent2(),
                        CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_sep")),
                findWidgetById(CarResourceProvider.a(getCoreManager().getAppVersionOrDefault()).b("detail_sep")));
    }

}
