package com.sysalio.connected.core.car.hmi.activity;

import com.sysalio.connected.car.internal.remoting.res.CarResourceProvider;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarView;

/**
 * CarActivity implementation for the Keyboard scene.
 */
public class InputFreetextCarActivity extends InputCarActivity {

    /*
     * (non-Javadoc)
     *
     * @see com.sysalio.connected.core.car.hmi.activity.InputCarActivity#getSpellerId()
     */
    @Override
    protected int getSpellerId() {
        // This widget id also serves as the speller for the base class's key handling.
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getWidgetId("inputSpeller_freetext");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getIdent() {
        return "If";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected CarView getLayoutView() {
        return (CarView) findWidgetById(CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("InputSpellerFreetext"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStateId() {
        return CarResourceProvider.forVersion(getCoreManager().getAppVersionOrDefault()).getLayoutId("InputSpellerFreetext");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void handleOnInputSelected() {
        // done with the input providing -1 so send input result from parent class to the app
        notifyInputResult(-1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void notifyInputResult(final int itemPosition) {
        // first send the input result to the app
        mSender.a(getCoreManager().getCurrentIdent(), mInputWord);

        // retrieve the ident to the next activity, always from the first position
        final String sourceIdent = getCoreManager().getCurrentIdent() + ":0";
        // The "<ident>:0" key matches the format of a toolbar slot-0 ident, so the next scene is
        // whatever slot 0 maps to.
        final String targetIdent = getCoreManager().getTargetIdent(sourceIdent);

        // only go on if a target ident exists
        if (targetIdent != null) {
            // get the activity server side
            Class<? extends CarActivity> nextClass = getCoreManager().getTargetActivity(targetIdent);

            // The word has already been sent, even when no next activity is found.
            if (nextClass != null) {
                startCarActivity(nextClass, null);

            } else {
                // A missing target ident stays silent, while a missing class is logged.
                sLogger.b("notifyInputResult - No target CarActivity found!");
            }
        }
    }
}
