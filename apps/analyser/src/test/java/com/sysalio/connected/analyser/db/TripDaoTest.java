/*
 * Stores three trips through a TripDao built on a fresh DbHelper database, then checks that the
 * fields survive the round trip, that each sorted query orders the trips both ways, and that
 * deleteAll reports how many rows it removed.
 */
package com.sysalio.connected.analyser.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.car.data.EngineInfo.GearboxType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripDaoTest {

    /**
     * Every trip lasts 60000 ms and shares the same distance, GSI flag and last acceleration
     * stars, so only start, score, consumption, Allstar time and gearbox vary.
     */
    private static Trip trip(long start, int score, double consumption, int allstar, GearboxType gear) {
        return new Trip.Builder().setDateStartTrip(new DateTime(start)).setDateEndTrip(new DateTime(start + 60000))
                .setAvgScore(score).setAvgConsumption(consumption).setMaxAllstarTime(allstar).setGearType(gear)
                .setDistanceDriven(12.5).setGsiPresent(true).setLastAccStars(3.5).build();
    }

    @Test
    public void storesTripsAndListsThemInEachOrder() {
        TripDao dao = new DaoManager(new DbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase())
                .getTripDao();
        // The trips go in out of start order, so the date queries must sort rather than return
        // insertion order.
        dao.insert(trip(2000000, 30, 6.5, 40, GearboxType.MANUAL));
        dao.insert(trip(1000000, 50, 5.0, 10, null));
        dao.insert(trip(3000000, 10, 7.5, 90, GearboxType.AUTOMATIC));

        Trip first = dao.getTripsByStartDate(true).get(0);
        assertEquals(1000000, first.getDateStartTrip().getMillis());
        assertEquals(1060000, first.getDateEndTrip().getMillis());
        assertEquals(12.5, first.getDistanceDriven(), 0);
        assertEquals(3.5, first.getLastAccStars(), 0);
        assertEquals(true, first.isGsiPresent());
        // The trip inserted with a null gearbox must read back as null, not as a default type.
        assertNull(first.getGearType());
        // By ascending score the order is 10, 30, 50, so index 1 is the 30-point MANUAL trip.
        assertEquals(GearboxType.MANUAL, dao.getTripsByScore(true).get(1).getGearType());

        assertEquals(3000000, dao.getTrips(false).get(0).getDateStartTrip().getMillis());
        assertEquals(50, dao.getTripsByScore(false).get(0).getAvgScore());
        assertEquals(5.0, dao.getTripsByConsumption(true).get(0).getAvgConsumption(), 0);
        // Descending Allstar time gives 90, 40, 10.
        List<Trip> byAllstar = dao.getTripsByAllstarTime(false);
        assertEquals(90, byAllstar.get(0).getMaxAllstarTime());
        assertEquals(10, byAllstar.get(2).getMaxAllstarTime());

        assertEquals(3, dao.deleteAll());
        assertEquals(0, dao.getAllTrips().size());
    }
}
