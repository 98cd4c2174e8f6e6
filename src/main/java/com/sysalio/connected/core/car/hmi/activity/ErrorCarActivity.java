/*
 * Error scene that registers no widgets, so the base lifecycle only pushes its ident, reports
 * start, pause, resume and stop through mSender, and pops it again; showError keeps the empty base
 * behaviour.
 */
package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.widget.CarView;

/**
 * CarActivity implementation for the Error scene.
 */
public class ErrorCarActivity extends BaseCarActivity {

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        return "E";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("Error"));
    }

    @Override
    public int getStateId() {
        // Same layout id as getLayoutView.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("Error");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {

    }

}
