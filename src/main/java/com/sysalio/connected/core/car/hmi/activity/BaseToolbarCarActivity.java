package com.sysalio.connected.core.car.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.car.util.Logger;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarWidget;

/**
 * Base class for CarActivity implementations that need use the Toolbar.
 */
public abstract class BaseToolbarCarActivity extends BaseCarActivity {

    /**
     * Logs under the concrete subclass name, separate from the logger in BaseCarActivity.
     */
    private final Logger sLogger = Logger.getLogger("connected.car.core", getClass().getSimpleName());

    /**
     * Exactly 8 entries are read by index; an unused slot holds -1. Filled in onInitialize by
     * defineToolbarButtons.
     */
    protected int[] mToolbarButtons;

    // Returns the toolbar index of the given widget id, or 0 if it is not a toolbar button.
    private int getIndexForId(int id) {
        // Index 0 doubles as the "not found" result, so a button in slot 0 and an unknown id
        // produce the same ident.
        int index = 0;

        // Assumes mToolbarButtons has at least 8 entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (index = 0; index < 8; ++index) {
            if (mToolbarButtons[index] == id) {
                return index;
            }
        }
        return 0;
    }

    protected CarToolbarButton getToolbarButton(int index) {
        CarWidget widget = findWidgetById(mToolbarButtons[index]);
        // A widget of another type under that id would throw ClassCastException here.
        return widget != null ? (CarToolbarButton) widget : null;
    }

    final void handleOnClick(CarToolbarButton button) {
        sLogger.b("handleOnClick(%s)", button);

        // top part is ident of the current activity
        String ident = String.format("%s:%d", getCoreManager().getCurrentIdent(), getIndexForId(button.getId()));

        if (getCoreManager().getTargetIdent(ident) == null) {
            // No target (e.g. the player's next and previous): the shown scene handles the click, so it is sent
            // without restarting the scene, which would stop it and destroy its screen before the click arrives.
            mSender.f(ident);
        } else {
            startTargetActivity(this.getClass(), ident);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInitialize() {
        super.onInitialize();

        // Define which Toolbar Buttons are used by this {@link BaseToolbarCarActivity} implementation.
        defineToolbarButtons();
    }

    /**
     * Required callback, in which the sub-classes may define their individual set of toolbar buttons by initializing
     * {@link #mToolbarButtons} with the desired button ids. Must always define a full set of button ids, in order to
     * achieve a consistent access to specific button functionality for all concrete sub-classes of
     * BaseToolbarCarActivity, no matter which actual toolbar buttons they use. For buttons themselves that are not used
     * by a sub-class, the specific element in {@link #mToolbarButtons} should be set to <code>-1</code>.
     */
    protected abstract void defineToolbarButtons();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerWidgets() {
        // Register all toolbar buttons
        for (int index = 0; index < 8; ++index) {
            CarToolbarButton tbb = getToolbarButton(index);
            if (tbb != null) {
                // Keys follow "<current ident>:<slot>", the format handleOnClick rebuilds on a
                // click.
                String ident = String.format("%s:%d", getCoreManager().getCurrentIdent(), index);
                getCoreManager().putObject(ident, tbb);
                tbb.setOnClickListener(new CarButton.OnClickListener() {
                    @Override
                    public void onClick(CarButton button) {
                        handleOnClick((CarToolbarButton) button);
                    }
                });
            }
        }
    }
}
