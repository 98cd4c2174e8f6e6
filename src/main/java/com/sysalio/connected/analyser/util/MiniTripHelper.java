package com.sysalio.connected.analyser.util;

import android.content.Context;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.android.mini.adapter.MiniSortOrder;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;

import java.util.List;

/**
 * Helper methods for managing trips data.
 */
public class MiniTripHelper {
    /**
     * Calculates a trip's average consumption per 100km, rounded to one
     * decimal.
     * 
     * @param trip
     *            the trip to calculate the consumption for.
     * @return the trip's average consumption
     */
    public static double calculateAverageConsumption(Trip trip) {
        // Back-calculate the absolute consumption to liter per 100km
        double absoluteConsumption = trip.getDistanceDriven()
                * trip.getAvgConsumption() / 100;
        // Stays 0 for a zero or negative distance, so a trip that never moved cannot divide by
        // zero.
        double avgConsumption = 0;
        if (trip.getDistanceDriven() > 0) {
            // Scaling by 10, rounding and dividing by 10d keeps one decimal, e.g. 6.47 becomes
            // 64.7, rounds to 65 and returns 6.5.
            avgConsumption = Math.round((absoluteConsumption * 100 / trip
                    .getDistanceDriven()) * 10) / 10d;
        }
        return avgConsumption;
    }

    /**
     * Gets the index of the given sort order.
     * 
     * @param sortOrder
     *            the current state of the sort order
     * @return The index of the sort order
     */
    public static int getSortOrderIndex(MiniSortOrder sortOrder) {
        // Indices 0 to 5 must stay the exact inverse of getSortOrderFromIndex, or a stored index
        // reopens a different order.
        int sortOrderIndex;
        switch (sortOrder) {
        case POINTS_ASC:
            sortOrderIndex = 0;
            break;
        case POINTS_DESC:
            sortOrderIndex = 1;
            break;
        case TIME_ASC:
            sortOrderIndex = 2;
            break;
        case TIME_DESC:
            sortOrderIndex = 3;
            break;
        case DATE_ASC:
            sortOrderIndex = 4;
            break;
        case DATE_DESC:
        // Any unlisted order falls back to index 5, the same as DATE_DESC.
        default:
            sortOrderIndex = 5;
            break;
        }
        return sortOrderIndex;
    }

    /**
     * Gets the index of the trip in the provided list, -1 if the trip is not
     * found
     * 
     * @param trip
     *            the trip to search
     * @param trips
     *            the trip list to scroll through
     * @return the index of the provided trip in the list, -1 if not found
     */
    public static int indexOfTrip(Trip trip, List<Trip> trips) {
        for (int i = 0; i < trips.size(); ++i) {
            // Trips match on start time alone, so two trips that start at the same instant both
            // resolve to the first one.
            if (trips.get(i).getDateStartTrip()
                    .isEqual(trip.getDateStartTrip())) {
                return i;
            }
        }
        // Also returned for an empty list.
        return -1;
    }

    /**
     * Gets the sort order that corresponds to the given index.
     * 
     * @param index
     *            the index of the sort order
     * @return the found sort order or the default one if the index doesn't
     *         match anything
     */
    public static MiniSortOrder getSortOrderFromIndex(int index) {
        // The inverse of getSortOrderIndex; any index outside 0 to 5 gives DATE_DESC.
        MiniSortOrder order;
        switch (index) {
        case 0:
            order = MiniSortOrder.POINTS_ASC;
            break;
        case 1:
            order = MiniSortOrder.POINTS_DESC;
            break;
        case 2:
            order = MiniSortOrder.TIME_ASC;
            break;
        case 3:
            order = MiniSortOrder.TIME_DESC;
            break;
        case 4:
            order = MiniSortOrder.DATE_ASC;
            break;
        case 5:
        default:
            order = MiniSortOrder.DATE_DESC;
            break;
        }
        return order;
    }

    /**
     * Gets trips from the database with the given sort order.
     * 
     * @param context
     *            the application context to access the database
     * @param sortOrder
     *            the order the trips have to be sorted
     * @return the list of trips
     */
    public static List<Trip> loadTrips(final Context context,
            MiniSortOrder sortOrder) {
        // The DAO is fetched afresh on each call rather than kept.
        TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager()
                .getTripDao();
        List<Trip> trips;
        switch (sortOrder) {
        case POINTS_ASC:
            trips = tripDao.getTripsByScore(true);
            break;
        case POINTS_DESC:
            trips = tripDao.getTripsByScore(false);
            break;
        case TIME_ASC:
            trips = tripDao.getTripsByAllstarTime(true);
            break;
        case TIME_DESC:
            trips = tripDao.getTripsByAllstarTime(false);
            break;
        case DATE_ASC:
            trips = tripDao.getTripsByStartDate(true);
            break;
        case DATE_DESC:
        // An unlisted order loads trips by start date, newest first.
        default:
            trips = tripDao.getTripsByStartDate(false);
            break;
        }

        return trips;
    }

    /**
     * Deletes all the trips in the database
     * 
     * @param context
     *            the application context to access the database
     */
    public static void deleteAllTrips(final Context context) {
        TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager()
                .getTripDao();
        tripDao.deleteAll();
    }
}
