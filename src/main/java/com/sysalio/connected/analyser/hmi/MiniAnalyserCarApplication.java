/*
 * Specialises the analyser car application with a MiniDefaultDrivingAnalysisController, and keeps
 * one CurrentStateInfo for the life of the object. The superclass first sets up or terminates an
 * analysis, and only then is the state info reset, so each analysis starts and ends with it
 * cleared.
 */
package com.sysalio.connected.analyser.hmi;

import android.content.Context;

import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.business.analysis.DrivingAnalysisController;
import com.sysalio.connected.analyser.business.analysis.MiniDefaultDrivingAnalysisController;
import com.sysalio.connected.analyser.business.ranking.BackendController;
import com.sysalio.connected.analyser.util.CurrentStateInfo;

public class MiniAnalyserCarApplication extends AnalyserCarApplication {

    /**
     * Never replaced, only reset, so a reference taken from getCurrentStateInfo stays current.
     */
    private final CurrentStateInfo mCurrentStateInfo = new CurrentStateInfo();
    private BackendController backendController;

    /**
     * Constructor has to be called with the application's name.
     *
     * @param mAppName the app name
     * @param carBrand the car's brand
     */
    public MiniAnalyserCarApplication(String mAppName, String carBrand, Context context) {
        super(mAppName, carBrand, context);
    }

    @Override
    protected DrivingAnalysisController createDrivingAnalysisController() {
        MiniDefaultDrivingAnalysisController result = new MiniDefaultDrivingAnalysisController(this, Connected.carBrand);
        // Created here as a side effect, and set to null again by terminateAnalysis.
        backendController = new BackendController(getAndroidContext());
        return result;
    }

    public CurrentStateInfo getCurrentStateInfo() {
        return mCurrentStateInfo;
    }

    @Override
    public void setupAnalysis() {
        super.setupAnalysis();
        mCurrentStateInfo.reset();
    }

    @Override
    protected void terminateAnalysis() {
        super.terminateAnalysis();
        backendController = null;
        mCurrentStateInfo.reset();
    }
}
