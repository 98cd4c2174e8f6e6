/*
 * Keeps the shared AllstarController in step with each analysis update once fuelCutTime is set: it
 * is paused at zero speed, resumed when moving, then given three values for checkSwitch. reset
 * clears the inherited state and the controller together.
 */
package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.CarContext;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.car.data.DrivingStyle;

class MiniDrivingAnalysis extends DrivingAnalysis {

  private final AllstarController allstarController;

  MiniDrivingAnalysis(CarContext carContext, CarBrand carBrand,
      DrivingAnalysisVariables vars, DrivingAnalysisCdsInterface daci,
      AllstarController allstarController) {
    super(carContext, carBrand, vars, daci);
    this.allstarController = allstarController;
    this.log.info("DrivingAnalysis activated.");
  }

  /**
   * Calls only on a state change; a negative speed matches neither branch and leaves the
   * controller as it is.
   */
  private void updateAllstarState() {
    if (speed > 0) {
      if (this.allstarController.isPaused()) {
        this.allstarController.resume();
      }
    }
    if (speed == 0) {
      if (!this.allstarController.isPaused()) {
        this.allstarController.pause();
      }
    }
  }

  @Override
  protected void onUpdate() {
    if (this.variables.fuelCutTime != null) {
      updateAllstarState();
      final DrivingStyle drivingStyle = ((AnalyserCarApplication) context).getLastDrivingStyle();
      // Without a driving style, the steering and brake variables stand in, truncated to int.
      if (drivingStyle != null) {
        this.allstarController.checkSwitch(drivingStyle.braking, drivingStyle.shifting,
            drivingStyle.accelerating);
      } else {
        this.allstarController.checkSwitch((int) this.variables.steeringMax,
            (int) this.variables.steeringSum, (int) this.variables.brakeSum);
      }
    }
  }

  @Override
  protected void reset() {
    super.reset();
    this.allstarController.reset();
  }

}
