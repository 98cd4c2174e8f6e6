package com.sysalio.connected.analyser.business.analysis;

import com.sysalio.connected.analyser.event.EcoTipEvent;
import com.sysalio.connected.analyser.util.ContinuousSeconds;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.car.data.DrivingEcoTip;
import com.sysalio.connected.internal.util.Logger;
import com.squareup.otto.Subscribe;

/**
 * Eco Tip analysis class.
 *
 */
public class EcoTipAnalysis {

  private static final Logger logger = Logger.getLogger("connected.analyser");

  private static final int MAX_TIP_LEVEL = 5;
  private static final ContinuousSeconds TIP_WINDOW = ContinuousSeconds.seconds(60.0);
  private static final double TIP_INCREMENT = .5;

  DateTime lastAccelTip, lastBrakeTip, lastGearTip;
  double accelMalus, brakeMalus, gearMalus;
  private int tipCount;
  private DateTime lastAccelCheck, lastBrakeCheck, lastGearCheck;
  private final DrivingAnalysisCdsInterface drivingAnalysisCds;

  EcoTipAnalysis(DrivingAnalysisCdsInterface drivingAnalysisCds) {
    this.drivingAnalysisCds = drivingAnalysisCds;
  }

  interface LastTipUpdater {
    void update(DateTime d);
  }

  interface MalusUpdater {
    void update(double d);
  }

  /**
   * Decays one malus by at most 0.5 per call, and only once 60 seconds or more have passed since
   * lastTip. For example, 150 s gives steps = 150 / 60 * 0.5 = 1.25, truncated to 1.0. Because
   * steps > 0, lastTip moves to now and the reduction stays 0.5. Nothing changes with a null
   * lastTip.
   */
  private void decayMalus(DateTime lastTip, double malus, LastTipUpdater lt, MalusUpdater mu) {
    double reduction = TIP_INCREMENT;
    if (lastTip != null) {
      final ContinuousSeconds duration = ContinuousSeconds.secondsBetween(lastTip, DateTime.now());
      if (duration.isGreaterOrEqual(TIP_WINDOW)) {
        double steps = duration.getSeconds() / TIP_WINDOW.getSeconds() * TIP_INCREMENT;
        // Truncates down to a multiple of 0.5, e.g. 1.25 - (1.25 % 0.5) = 1.0.
        steps = steps - steps % TIP_INCREMENT;
        if (steps > 0) {
          // Restarting the window here means the next 0.5 decay needs another full 60 seconds.
          lt.update(DateTime.now());
        } else {
          reduction = steps;
        }
        // Clamps at zero. Clearing lastTip makes the next tip start again from exactly 0.5.
        if (malus < reduction) {
          mu.update(0d);
          lt.update(null);
        } else {
          mu.update(malus - reduction);
        }
      }
    }
  }

  /**
   * While stationary, shifts lastTip forward by the time since the last check, so standing time
   * does not count toward the 60-second decay window. Nothing happens if either time is null.
   */
  private void refreshLastTip(DateTime lastCheck, DateTime lastTip, LastTipUpdater updater) {
    if (lastTip != null && lastCheck != null) {
      updater.update(lastTip.plusSeconds(ContinuousSeconds.secondsBetween(lastCheck, DateTime
          .now())));
    }
  }

  /**
   * The int cast truncates, so 5.9 passes but 6.0 fails. Zero and negative values always fail.
   */
  private boolean isWithinTipRange(double value) {
    final int intValue = (int) value;
    return intValue <= MAX_TIP_LEVEL && value > 0d;
  }

  /**
   * Decays while moving and freezes the window while stopped. Either way lastAccelCheck is set to
   * now, which refreshLastTip relies on for the next interval.
   */
  private void updateAccelMalus() {
    if (this.drivingAnalysisCds.isVehicleMoving()) {
      this.decayMalus(lastAccelTip, accelMalus, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastAccelTip = d;
        }

      }, new MalusUpdater() {

        @Override
        public void update(final double d) {
          accelMalus = d;
        }

      });
    } else {
      this.refreshLastTip(lastAccelCheck, lastAccelTip, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastAccelTip = d;
        }
      });
    }
    // Must run after the branch above, which reads the previous check time.
    lastAccelCheck = DateTime.now();
  }

  /**
   * Same rules as updateAccelMalus, applied to the brake malus and its times.
   */
  private void updateBrakeMalus() {
    if (this.drivingAnalysisCds.isVehicleMoving()) {
      this.decayMalus(lastBrakeTip, brakeMalus, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastBrakeTip = d;
        }

      }, new MalusUpdater() {

        @Override
        public void update(final double d) {
          brakeMalus = d;
        }

      });
    } else {
      this.refreshLastTip(lastBrakeCheck, lastBrakeTip, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastBrakeTip = d;
        }
      });
    }
    lastBrakeCheck = DateTime.now();
  }

  /**
   * Same rules as updateAccelMalus, applied to the gear malus and its times.
   */
  private void updateGearMalus() {
    if (this.drivingAnalysisCds.isVehicleMoving()) {
      this.decayMalus(lastGearTip, gearMalus, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastGearTip = d;
        }

      }, new MalusUpdater() {

        @Override
        public void update(final double d) {
          gearMalus = d;
        }

      });
    } else {
      this.refreshLastTip(lastGearCheck, lastGearTip, new LastTipUpdater() {

        @Override
        public void update(final DateTime d) {
          lastGearTip = d;
        }
      });
    }
    lastGearCheck = DateTime.now();
  }

  /**
   * Calculate how much the reported acceleration level exceeds the permissible
   * level. It will return 0 if the acceleration level does not exceed the
   * permissible level or if the reported level is not in range.
   *
   * @param reportedAccelLevel
   *          the reported acceleration level
   * @return the acceleration level exceeding the permissible level.
   */
  public double getAccelerationExcess(double reportedAccelLevel) {
    // The malus is decayed before it is subtracted, so the excess uses the current malus.
    updateAccelMalus();
    final double value = reportedAccelLevel - accelMalus;
    return isWithinTipRange(value) ? value : 0d;
  }

  /**
   * Resets the eco tip state.
   */
  void reset() {
    // Clearing the check times as well keeps refreshLastTip from shifting tips by time from before
    // the reset.
    tipCount = 0;
    lastAccelTip = null;
    lastBrakeTip = null;
    lastGearTip = null;
    lastAccelCheck = null;
    lastBrakeCheck = null;
    lastGearCheck = null;
    accelMalus = 0;
    brakeMalus = 0;
    gearMalus = 0;
  }

  /**
   * Calculate how much the reported brake level exceeds the permissible
   * level. It will return 0 if the brake level does not exceed the permissible
   * level or if the reported level is not in range.
   *
   * @param reportedBrakeLevel
   *          the reported brake level
   * @return the brake level exceeding the permissible level.
   */
  public double getBrakeExcess(double reportedBrakeLevel) {
    // Decay first, then subtract, as in getAccelerationExcess.
    updateBrakeMalus();
    final double value = reportedBrakeLevel - brakeMalus;
    return isWithinTipRange(value) ? value : 0d;
  }

  /**
   * Checks if any Eco Tip is currently active
   *
   * @return True if an Eco Tip is currently active
   */
  public boolean hasActiveTip() {
    return (drivingAnalysisCds.ecoTip != DrivingEcoTip.NO_TIP)
        && (drivingAnalysisCds.ecoTip != DrivingEcoTip.INVALID);
  }

  /**
   * Calculate how much the reported gear level exceeds the permissible
   * level. It will return 0 if the gear level does not exceed the permissible
   * level or if reported level is not in range.
   *
   * @param reportedGearLevel
   *          the reported gear level
   * @return the gear exceeding the permissible level.
   */
  public double getGearExcess(double reportedGearLevel) {
    // Decay first, then subtract, as in getAccelerationExcess.
    updateGearMalus();
    final double value = reportedGearLevel - gearMalus;
    return isWithinTipRange(value) ? value : 0d;
  }

  /**
   * Return the current Eco Tip state, which is {@link DrivingEcoTip#NO_TIP}
   * or {@link DrivingEcoTip#INVALID} when no Eco Tip is active.
   *
   * @return the current Eco Tip state
   */
  public DrivingEcoTip getCurrentTip() {
    return drivingAnalysisCds.ecoTip;
  }

  /**
   * Return the tip count.
   *
   * @return the count
   */
  int getTipCount() {
    return tipCount;
  }

  /**
   * Gets the acceleration malus, which is subtracted from the reported
   * acceleration level.
   * <p>
   * Each acceleration Eco Tip increases the malus by .5. While the vehicle is
   * moving, the malus is decreased by .5 once 60 seconds have passed since the
   * last eco tip.
   *
   * @return the accel malus
   */
  public double getAccelerationMalus() {
    return accelMalus;
  }

  /**
   * @return the brake malus
   * @see #getAccelerationMalus()
   */
  public double getBrakeMalus() {
    return brakeMalus;
  }

  /**
   * @return the gear malus
   * @see #getAccelerationMalus()
   */
  public double getGearMalus() {
    return gearMalus;
  }

  /**
   * On eco tip received.
   *
   * @param ecoTipEvent
   *          the eco tip event
   */
  @Subscribe
  public void onEcoTip(EcoTipEvent ecoTipEvent) {
    logger.debug("Received EcoTipEvent: %s", ecoTipEvent);
    switch (ecoTipEvent.getEcoTip()) {
      // These three tips all raise the acceleration malus.
      case REDUCE_ACCELERATION:
      case REDUCE_SPEED:
      case SELECT_GEAR_DRIVE:
        // The first tip, or the first after the malus decayed to zero, sets exactly 0.5 without
        // decaying.
        if (lastAccelTip == null) {
          accelMalus = TIP_INCREMENT;
        } else {
          // Decaying before adding keeps the new 0.5 from being removed by time elapsed before
          // this tip.
          this.updateAccelMalus(); // First update then increment
          accelMalus += TIP_INCREMENT;
        }
        // Each tip restarts the 60-second decay window for its malus.
        lastAccelTip = DateTime.now();
        tipCount++;
        break;
      case ANTICIPATE_BRAKE:
        if (lastBrakeTip == null) {
          brakeMalus = TIP_INCREMENT;
        } else {
          this.updateBrakeMalus(); // First update then increment
          brakeMalus += TIP_INCREMENT;
        }
        lastBrakeTip = DateTime.now();
        tipCount++;
        break;
      case CHANGE_TO_RECOMMENDED_GEAR:
        if (lastGearTip == null) {
          gearMalus = TIP_INCREMENT;
        } else {
          this.updateGearMalus(); // First update then increment
          gearMalus += TIP_INCREMENT;
        }
        lastGearTip = DateTime.now();
        tipCount++;
        break;
      // Other tips change no malus and do not count toward tipCount.
      default: // Do nothing
    }
  }
}
