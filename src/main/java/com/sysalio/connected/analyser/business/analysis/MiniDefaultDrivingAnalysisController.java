/*
 * Wires one AllstarController into the Mini driving analysis: createAnalysis builds it and hands
 * the same instance to MiniDrivingAnalysis, and the trip hooks then read or reset it.
 * createAnalysis must have run before customizeTrip, stopTrip, resetTripState or startAnalysis,
 * since each of them dereferences the field it sets.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.analyser.model.Trip;

public class MiniDefaultDrivingAnalysisController extends DefaultDrivingAnalysisController {

  private AllstarController allstarController;

  public MiniDefaultDrivingAnalysisController(final CarContext carContext,
      final CarBrand carBrand) {
    super(carContext, carBrand);
  }

  @Override
  protected DrivingAnalysis createAnalysis(CarContext carContext, CarBrand carBrand) {
    this.allstarController = new AllstarController(carContext);
    return new MiniDrivingAnalysis(carContext, carBrand, getVariables(), getCdsInterface(),
        this.allstarController);
  }

  @Override
  protected void customizeTrip(final Trip.Builder tripBuilder) {
    // The cast drops any fraction, so a maximum of 90.7 seconds is stored as 90.
    tripBuilder.setMaxAllstarTime((int) this.allstarController.getMaxSeconds().getSeconds());
  }

  @Override
  public void stopTrip() {
    super.stopTrip();
    // Reset after super.stopTrip() so the allstar state starts clean for the new run.
    allstarController.reset();
  }

  @Override
  protected void resetTripState() {
    super.resetTripState();
    this.allstarController.reset();
  }

  public AllstarController startAnalysis() {
    return this.allstarController;
  }

}
