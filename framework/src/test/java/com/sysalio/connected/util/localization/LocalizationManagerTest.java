/*
 * Sets US units on the localization manager and checks that its formatters turn metric inputs into
 * those units. The inputs are a temperature in degrees Celsius, a distance in metres and a fuel
 * amount in litres; the test also checks the consumption unit label.
 */
package com.sysalio.connected.util.localization;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.car.data.VehicleUnits;
import com.sysalio.connected.internal.car.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalizationManagerTest {

    @Test
    public void valuesAreShownInTheUnitsOfTheCar() {
        Context context = RuntimeEnvironment.getApplication();
        LocalizationManager.setVehicleType(context, VehicleType.UNSPECIFIED);
        LocalizationManager.setVehicleUnits(context, new VehicleUnits(Unit.AirPressure.PSI, Unit.Consumption.MPG_US,
                Unit.Distance.MILES, Unit.Fuel.GALONS_US, Unit.Temperature.FAHRENHEIT,
                VehicleUnits.DateUnit.FORMAT_SLASHED_MM_DD_YYYY_US, VehicleUnits.TimeUnit.FORMAT_12h,
                Unit.ElectricConsumption.MI_KWH));

        // 20 °C is 20 × 9/5 + 32 = 68 °F; the expected text also carries a leading plus sign and a
        // space before the unit.
        assertEquals("+68 °F", LocalizationManager.formatTemperature(20, context));
        // 16093 m at about 1609.34 m per mile is 9.9997 mi, so the output is rounded to a whole
        // number.
        assertEquals("10 mi", LocalizationManager.formatDistance(16093, context));
        // 37.85 litres at about 3.785 litres per US gallon is 10 gal.
        assertEquals("10 gal", LocalizationManager.formatFuelConsumption(context, 37.85));
        assertEquals("mpg", LocalizationManager.getConsumptionUnit(context));
    }
}
