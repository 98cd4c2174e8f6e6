package com.sysalio.connected.analyser.util;

import android.content.Context;

import com.sysalio.connected.analyser.ManagerHolder;
import com.sysalio.connected.analyser.db.TripDao;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.car.data.EngineInfo;
import com.sysalio.connected.util.util.AssetLoader;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Helper class to simulate a trip history.
 */
public class TripSimulationHelper {
    /**
     * Flag indicating if the simulated trips has been generated or not.
     */
    private static boolean simulationSeeded = false;
    
    /**
     * Generates some random trips.
     * @param numberTrips the number of trips to generate
     * @return the array of simulated trips
     */
    private static ArrayList<Trip> generateRandomTrips(
            final int numberTrips) {
        ArrayList<Trip> tripList = Lists.newArrayList();
        Random rand = new Random();
        // One builder is reused for every trip, so fields set for earlier trips carry over unless
        // overwritten.
        Trip.Builder builder = new Trip.Builder();
        
        double avgConsumption;
        double distanceDriven;
        double absoluteConsumption;
        double bfA;
        double bfD;
        double bfG;
        double bfV;
        
        for (int i = 0; i < numberTrips; i++) {            
            // The average consumption lies between 5 and 17.
            avgConsumption = 5 + rand.nextDouble() * 4 + rand.nextDouble() * 4 + rand.nextDouble() * 4;
            // The distance lies between 10 and 210.
            distanceDriven = 10 + rand.nextDouble() * 200;
            builder.setAvgConsumption(avgConsumption);
            absoluteConsumption = avgConsumption * distanceDriven / 100;
            builder.setAbsoluteConsumption(absoluteConsumption);
            builder.setDistanceDriven(distanceDriven);

            // Each bf value drops as consumption rises and can turn negative, e.g. a consumption
            // of 17 gives 0.035 - 0.0425 < 0 for bfA.
            bfA = (0.035 + (-avgConsumption / 400) - rand.nextDouble() / 150) * absoluteConsumption;
            bfV = (0.035 + (-avgConsumption / 200) - rand.nextDouble() / 150) * absoluteConsumption;
            bfD = (0.07 + (-avgConsumption / 100) - rand.nextDouble() / 75) * absoluteConsumption;
            bfG = (-avgConsumption / 100 + 0.07 - rand.nextDouble() / 75) * absoluteConsumption;     
            
            builder.setBfA(bfA);
            builder.setBfD(bfD);
            builder.setBfG(bfG);
            builder.setBfV(bfV);

            // Every third trip, starting with the first, uses an automatic gearbox.
            if (i % 3 == 0) {
                builder.setGearType(EngineInfo.GearboxType.AUTOMATIC);
            } else {
                builder.setGearType(EngineInfo.GearboxType.MANUAL);
            }
            // Adding at index i appends, since the list grows by one per pass.
            tripList.add(i, builder.build());
        }

        return tripList;
    }


    /**
     * Gets a list of Trip objects from the database. If no objects are in the
     * database, simulates a set of trips using a loading logic.
     * 
     * @param context
     *            A valid android context.
     * @return The list of trips.
     */
    public static List<Trip> getTrips(final Context context) {
        List<Trip> list = ManagerHolder.getInstance(context).getDaoManager()
                .getTripDao().findAll();
        // An emptied database resets the flag, so the simulated trips can be seeded again.
        if (list.size() < 1 && simulationSeeded) {
            // No more trips in the database although simulation trips were
            // seeded, so allow seeding them again.
            simulationSeeded = false;
            return seedTripsIfEmpty(context, list);
        }
        return seedTripsIfEmpty(context, list);
    }

    /**
     * Simulates a set of trips if the database is empty. The trips are memorized
     * in the database and take effect only once per program run.
     * 
     * @param context
     *            A valid android context which is to be used to insert trips
     *            into the database.
     * @param trips
     *            The list of trips to check and possibly add to.
     * @return The trips that have been read from the DB or generated
     *         simulation, if present.
     */
    public static List<Trip> seedTripsIfEmpty(final Context context,
            final List<Trip> trips) {
        // A non-empty list also sets the flag, so real trips block seeding for the rest of the
        // run.
        if (simulationSeeded || !trips.isEmpty()) {
            simulationSeeded = true;
            return trips;
        }
        TripDao tripDao = ManagerHolder.getInstance(context).getDaoManager()
                .getTripDao();
        for (Trip tripSim : loadTripsFromAsset(context)) {
            // Each trip is inserted one at a time; a failure partway leaves only some trips
            // stored.
            tripDao.insert2(tripSim);
        }
        simulationSeeded = true;
        // Returns the trips reread from the database, ordered oldest first, not the parsed list.
        return tripDao.getTripsByStartDate(true);
    }

    /**
     * Loads the trips from an asset file into POJOs.
     * 
     * @param context context must be valid android context
     * @return a list of POJOs
     */
    private static ArrayList<Trip> loadTripsFromAsset(final Context context) {
        ArrayList<Trip> tripList = Lists.newArrayList();

        // Load trips from a text file inside the APK
        String tripsText = AssetLoader.loadText(context, "android/trips.txt");

        // Slice the text into an array of separate trips
        String[] trips = tripsText.split(";");

        for (int i = 0; i < trips.length; i++) {
            // Slice each trip into an array of key-value pair strings
            String[] properties = trips[i].split(",");

            // Entries with five or fewer properties, such as the empty piece after a trailing
            // separator, are skipped.
            if (properties.length <= 5) {
                continue;
            }

            Trip.Builder builder = new Trip.Builder();

            for (int j = 0; j < properties.length; j++) {
                // Slice each key and pair into key-value Strings
                String[] keyVal = properties[j].trim().split("=");
                String key = keyVal[0];
                // A property with no '=' throws ArrayIndexOutOfBoundsException here.
                String value = keyVal[1];

                if ("mAvgScore".equals(key)) {
                    // Values are parsed as double before being cut to int, so a value like "3.0"
                    // is accepted.
                    builder.setAvgScore(Double.valueOf(value).intValue());
                } else if ("mAvgConsumption".equals(key)) {
                    builder.setAvgConsumption(Double.valueOf(value));
                } else if ("mDistanceDriven".equals(key)) {
                    builder.setDistanceDriven(Double.valueOf(value));
                } else if ("mAbsoluteConsumption".equals(key)) {
                    builder.setAbsoluteConsumption(Double.valueOf(value));
                } else if ("mBfA".equals(key)) {
                    builder.setBfA(Double.valueOf(value));
                } else if ("mBfC".equals(key)) {
                    builder.setBfC(Double.valueOf(value));
                } else if ("mBfE".equals(key)) {
                    builder.setBfE(Double.valueOf(value));
                } else if ("mBfG".equals(key)) {
                    builder.setBfG(Double.valueOf(value));
                } else if ("mBfV".equals(key)) {
                    builder.setBfV(Double.valueOf(value));
                } else if ("mDateStartTrip".equals(key)) {
                    // The date string is formatted in ISO 8601,
                    // so we split by 'T' and date-time separators
                    String datePart = value.split("T")[0];
                    String[] dateTokens = datePart.split("-");
                    String timePart = value.split("T")[1];
                    String[] timeTokens = timePart.split(":");
                    // Fractional seconds are dropped, e.g. "12:30:45.678" keeps 45.
                    String secondsTokens = timeTokens[2].split("\\.")[0];
                    builder.setDateStartTrip(new DateTime(Integer
                            .valueOf(dateTokens[0]), Integer
                            .valueOf(dateTokens[1]), Integer
                            .valueOf(dateTokens[2]), Integer
                            .valueOf(timeTokens[0]), Integer
                            .valueOf(timeTokens[1]), Integer
                            .valueOf(secondsTokens)));
                } else if ("mDateEndTrip".equals(key)) {
                    // The date string is formatted in ISO 8601,
                    // so we split by 'T' and date-time separators
                    String datePart = value.split("T")[0];
                    String[] dateTokens = datePart.split("-");
                    String timePart = value.split("T")[1];
                    String[] timeTokens = timePart.split(":");
                    String secondsTokens = timeTokens[2].split("\\.")[0];
                    builder.setDateEndTrip(new DateTime(Integer
                            .valueOf(dateTokens[0]), Integer
                            .valueOf(dateTokens[1]), Integer
                            .valueOf(dateTokens[2]), Integer
                            .valueOf(timeTokens[0]), Integer
                            .valueOf(timeTokens[1]), Integer
                            .valueOf(secondsTokens)));
                } else if ("mDispBonusFuel".equals(key)) {
                    builder.setDispBonusFuel(Double.valueOf(value).intValue());
                } else if ("mGearType".equals(key)) {
                    // The value must exactly match a GearboxType constant name, or valueOf throws.
                    builder.setGearType(EngineInfo.GearboxType.valueOf(value));
                } else if ("mEcoProRatio".equals(key)) {
                    builder.setEcoProRatio(Double.valueOf(value));
                } else if ("mEcoTips".equals(key)) {
                    builder.setEcoTips(Double.valueOf(value).intValue());
                } else if ("mGsiPresent".equals(key)) {
                    builder.setGsiPresent(Boolean.valueOf(value));
                } else if ("mMaxAllstarTime".equals(key)) {
                    builder.setMaxAllstarTime(Double.valueOf(value).intValue());
                } else if ("mMsaDuration".equals(key)) {
                    // Unlike the other integer fields, this one must be a plain integer; "3.0"
                    // would throw.
                    builder.setMsaDuration(Integer.valueOf(value));
                } else if ("mRelativeEcoRangeWon".equals(key)) {
                    builder.setRelativeEcoRangeWon(Double.valueOf(value));
                } else if ("mLastGearStars".equals(key)) {
                    builder.setLastGearStars(Double.valueOf(value));
                } else if ("mLastAccStars".equals(key)) {
                    builder.setLastAccStars(Double.valueOf(value));
                } else if ("mLastBreakStars".equals(key)) {
                    builder.setLastBreakStars(Double.valueOf(value));
                } else if ("mCharacterStars".equals(key)) {
                    // Unknown keys are ignored.
                    builder.setCharacterStars(Double.valueOf(value));
                }
            }

            tripList.add(builder.build());
        }
        return tripList;
    }
}
