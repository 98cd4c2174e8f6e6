/*
 * Maps Trip objects to rows of the trip table and back, on top of a generic BaseDao configured
 * with the table name, column list, key column and row mapper. COLUMNS fixes the index order used
 * both for reading a cursor and for writing values. This array, CREATE_TABLE, mapRow and
 * toContentValues must therefore change together. Every query method sorts the whole table by one
 * column through SelectQuery.
 */
package com.sysalio.connected.analyser.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.car.data.EngineInfo.GearboxType;
import com.sysalio.connected.util.db.BaseDao;
import com.sysalio.connected.util.db.RowMapper;
import com.sysalio.connected.util.db.SelectQuery;
import com.sysalio.connected.util.db.TableConfig;

import java.util.List;

/**
 * The stored trips, one row per {@link Trip}; dates are kept as milliseconds.
 */
public class TripDao extends BaseDao<Trip, Long> {

    static final String TABLE = "trip";

    /**
     * mapRow reads cursor values by these indexes, so the cursor must list the columns in exactly
     * this order.
     */
    private static final String[] COLUMNS = { "id", "avg_score", "avg_consumption", "distance_driven",
            "absolute_consumption", "bf_a", "bf_c", "bf_d", "bf_e", "bf_g", "bf_k", "bf_v", "date_start_trip",
            "date_end_trip", "disp_bonus_fuel", "gear_type", "eco_pro_ratio", "eco_tips", "gsi_present",
            "max_allstar_time", "msa_duration", "relative_eco_range_won", "last_gear_stars", "last_acc_stars",
            "last_break_stars", "character_stars" };

    /**
     * The gear type is stored as its enum name in TEXT and gsi_present as 0 or 1, and
     * AUTOINCREMENT assigns the key.
     */
    static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "avg_score INTEGER, avg_consumption REAL, distance_driven REAL, absolute_consumption REAL, bf_a REAL, "
            + "bf_c REAL, bf_d REAL, bf_e REAL, bf_g REAL, bf_k REAL, bf_v REAL, date_start_trip INTEGER, "
            + "date_end_trip INTEGER, disp_bonus_fuel INTEGER, gear_type TEXT, eco_pro_ratio REAL, eco_tips INTEGER, "
            + "gsi_present INTEGER, max_allstar_time INTEGER, msa_duration INTEGER, relative_eco_range_won REAL, "
            + "last_gear_stars REAL, last_acc_stars REAL, last_break_stars REAL, character_stars REAL)";

    /**
     * Tells BaseDao which table, column list and key column its generic queries use.
     */
    private static final TableConfig TABLE_CONFIG = new TableConfig() {
        @Override
        public String getTableName() {
            return TABLE;
        }

        @Override
        public String[] getColumnNames() {
            return COLUMNS;
        }

        @Override
        public String getKeyColumn() {
            return "id";
        }
    };

    private static final RowMapper<Trip> ROW_MAPPER = new RowMapper<Trip>() {
        @Override
        public Trip mapRow(Cursor c) {
            // gear_type is read first so that a NULL column maps to a null gear type instead of
            // reaching GearboxType.valueOf. A stored name that is no GearboxType constant throws
            // IllegalArgumentException.
            String gear = c.getString(15);
            // Cursor indexes follow COLUMNS: 0 is id, 12 and 13 the dates, 15 the gear type and 18
            // gsi_present.
            return new Trip.Builder().setEntityId(c.getLong(0)).setAvgScore(c.getInt(1))
                    .setAvgConsumption(c.getDouble(2)).setDistanceDriven(c.getDouble(3))
                    .setAbsoluteConsumption(c.getDouble(4)).setBfA(c.getDouble(5)).setBfC(c.getDouble(6))
                    .setBfD(c.getDouble(7)).setBfE(c.getDouble(8)).setBfG(c.getDouble(9)).setBfK(c.getDouble(10))
                    .setBfV(c.getDouble(11)).setDateStartTrip(new DateTime(c.getLong(12)))
                    .setDateEndTrip(new DateTime(c.getLong(13))).setDispBonusFuel(c.getInt(14))
                    .setGearType(gear == null ? null : GearboxType.valueOf(gear)).setEcoProRatio(c.getDouble(16))
                    .setEcoTips(c.getInt(17)).setGsiPresent(c.getInt(18) != 0).setMaxAllstarTime(c.getInt(19))
                    .setMsaDuration(c.getInt(20)).setRelativeEcoRangeWon(c.getDouble(21))
                    .setLastGearStars(c.getDouble(22)).setLastAccStars(c.getDouble(23))
                    .setLastBreakStars(c.getDouble(24)).setCharacterStars(c.getDouble(25)).build();
        }
    };

    public TripDao(SQLiteDatabase database) {
        super(database, TABLE_CONFIG, ROW_MAPPER);
    }

    @Override
    public ContentValues toContentValues(Trip trip) {
        ContentValues v = new ContentValues();
        // The id column is left out, so SQLite assigns the key when a row is inserted.
        v.put(COLUMNS[1], trip.getAvgScore());
        v.put(COLUMNS[2], trip.getAvgConsumption());
        v.put(COLUMNS[3], trip.getDistanceDriven());
        v.put(COLUMNS[4], trip.getAbsoluteConsumption());
        v.put(COLUMNS[5], trip.getBfA());
        v.put(COLUMNS[6], trip.getBfC());
        v.put(COLUMNS[7], trip.getBfD());
        v.put(COLUMNS[8], trip.getBfE());
        v.put(COLUMNS[9], trip.getBfG());
        v.put(COLUMNS[10], trip.getBfK());
        v.put(COLUMNS[11], trip.getBfV());
        // A missing date is stored as 0 and reads back as new DateTime(0), not as null, so the
        // null does not survive a round trip.
        v.put(COLUMNS[12], trip.getDateStartTrip() == null ? 0 : trip.getDateStartTrip().getMillis());
        v.put(COLUMNS[13], trip.getDateEndTrip() == null ? 0 : trip.getDateEndTrip().getMillis());
        v.put(COLUMNS[14], trip.getDispBonusFuel());
        // Stored as the constant name, so renaming a GearboxType constant makes older rows fail in
        // mapRow.
        v.put(COLUMNS[15], trip.getGearType() == null ? null : trip.getGearType().name());
        v.put(COLUMNS[16], trip.getEcoProRatio());
        v.put(COLUMNS[17], trip.getEcoTips());
        // The boolean becomes 1 or 0 and reads back as true for any nonzero value.
        v.put(COLUMNS[18], trip.isGsiPresent() ? 1 : 0);
        v.put(COLUMNS[19], trip.getMaxAllstarTime());
        v.put(COLUMNS[20], trip.getMsaDuration());
        v.put(COLUMNS[21], trip.getRelativeEcoRangeWon());
        v.put(COLUMNS[22], trip.getLastGearStars());
        v.put(COLUMNS[23], trip.getLastAccStars());
        v.put(COLUMNS[24], trip.getLastBreakStars());
        v.put(COLUMNS[25], trip.getCharacterStars());
        return v;
    }

    @Override
    public Long extractKey(Trip trip) {
        return trip.getId();
    }

    public long insert(Trip trip) {
        return insert2(trip);
    }

    public List<Trip> getAllTrips() {
        return findAll();
    }

    /**
     * The trips ordered by start date.
     */
    public List<Trip> getTrips(boolean ascending) {
        return getTripsByStartDate(ascending);
    }

    public List<Trip> getTripsByStartDate(boolean ascending) {
        return getTripsOrderedBy("date_start_trip", ascending);
    }

    public List<Trip> getTripsByConsumption(boolean ascending) {
        return getTripsOrderedBy("avg_consumption", ascending);
    }

    /**
     * getTripsByScore(false) puts the highest avg_score first, which RankingController relies on
     * for the score it sends.
     */
    public List<Trip> getTripsByScore(boolean ascending) {
        return getTripsOrderedBy("avg_score", ascending);
    }

    public List<Trip> getTripsByAllstarTime(boolean ascending) {
        return getTripsOrderedBy("max_allstar_time", ascending);
    }

    /**
     * No filter or limit is added, so each call loads every stored trip; trips with equal values
     * in the column get no order here.
     */
    private List<Trip> getTripsOrderedBy(String column, boolean ascending) {
        SelectQuery query = new SelectQuery(TABLE);
        query.addOrderBy(column, ascending);
        return queryList(query);
    }
}
