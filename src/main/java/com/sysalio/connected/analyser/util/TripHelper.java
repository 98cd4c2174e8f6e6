package com.sysalio.connected.analyser.util;

import android.content.Context;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.android.adapter.SortOrder;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;

import java.util.List;

/**
 * Helper methods for managing trips data.
 */
public class TripHelper {
    /**
     * Calculates a trip's average consumption per 100km, rounded to one
     * decimal.
     * 
     * @param trip
     *            the trip to calculate the consumption for.
     * @return the trip's average consumption
     */
    public static double calculateAverageConsumption(final Trip trip) {
        // Back-calculate the absolute consumption to liter per 100km
        double absoluteConsumption = trip.getDistanceDriven() * trip.getAvgConsumption() / 100;
        // Stays 0 for a zero or negative distance, so a trip that never moved cannot divide by
        // zero.
        double avgConsumption = 0;
        if (trip.getDistanceDriven() > 0) {
            // Rounds to one decimal, e.g. 7.34 becomes 73.4, rounds to 73 and returns 7.3.
            avgConsumption = Math.round((absoluteConsumption * 100 / trip.getDistanceDriven()) * 10) / 10d;
        }
        return avgConsumption;
    }

    /**
     * Gets the index of the given sort order.
     * 
     * @param currentSortOrder
     *            the current state of the sort order
     * @return The index of the sort order
     */
    public static int getSortOrderIndex(SortOrder currentSortOrder) {
        // Indices must stay the inverse of getSortOrderFromIndex; DATE_ASC is 2 and DATE_DESC is
        // 3.
        int sortOrderIndex;
        switch (currentSortOrder) {
        case CONSUMPTION_ASC:
            sortOrderIndex = 0;
            break;
        case CONSUMPTION_DESC:
            sortOrderIndex = 1;
            break;
        case DATE_DESC:
            sortOrderIndex = 3;
            break;
        case DATE_ASC:
        // Any unlisted order falls back to index 2, the same as DATE_ASC.
        default:
            sortOrderIndex = 2;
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
            // Trips match on start time alone; the first match wins.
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
     * @param nextOverviewSortOrderIndex
     *            the index of the sort order
     * @return the found sort order or the default one if the index doesn't
     *         match anything
     */
    public static SortOrder getSortOrderFromIndex(int nextOverviewSortOrderIndex) {
        SortOrder order;
        switch (nextOverviewSortOrderIndex) {
        case 0:
            order = SortOrder.CONSUMPTION_ASC;
            break;
        case 1:
            order = SortOrder.CONSUMPTION_DESC;
            break;
        case 2:
            order = SortOrder.DATE_ASC;
            break;
        case 3:
            order = SortOrder.DATE_DESC;
            break;
        // Any index outside 0 to 3 gives DATE_ASC.
        default:
            order = SortOrder.DATE_ASC;
        }
        return order;
    }

    /**
     * Gets trips from the database with the given sort order.
     * 
     * @param context
     *            the application context to access the database
     * @param order
     *            the order the trips have to be sorted
     * @return the list of trips
     */
    public static List<Trip> loadTrips(final Context context, SortOrder order) {
        TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager()
                .getTripDao();
        List<Trip> trips;
        switch (order) {
        case CONSUMPTION_ASC:
            trips = tripDao.getTripsByConsumption(true);
            break;
        case CONSUMPTION_DESC:
            trips = tripDao.getTripsByConsumption(false);
            break;
        case DATE_DESC:
            trips = tripDao.getTripsByStartDate(false);
            break;
        case DATE_ASC:
        // Any unlisted order loads trips by start date, oldest first.
        default:
            trips = tripDao.getTripsByStartDate(true);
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
