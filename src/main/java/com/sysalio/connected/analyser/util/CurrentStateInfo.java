/*
 * Mutable holder for the analyser's live state: points and labels for acceleration, braking and
 * shifting, motion flags, distance, gear, a display string, a star count, timing, and a free label
 * and note. Each setter returns this so updates can be chained, e.g.
 * info.setGear(3).setDistance(1.2). No setter checks its argument, so any value, including null,
 * is stored as given. reset returns every field to its initial value except label and note.
 */
package com.sysalio.connected.analyser.util;

/**
 * Holds the current state values and labels of the analyser.
 */
public class CurrentStateInfo {

    /**
     * Point counts start at 0 and are replaced, not added to, by their setters.
     */
    private int accelerationPoints;
    private int breakingPoints;
    private int shiftingPoints;

    /**
     * Label defaults are prefixes ending in an underscore; reset restores exactly these strings,
     * so changing a default here means changing it in reset too.
     */
    private String accelerationLabel = "Acceleration_";
    private String breakingLabel = "Breaking_";
    private String shiftingLabel = "Shifting_";

    private boolean accelerating;
    private boolean breaking;

    private double distance;
    private int gear;

    private boolean active;
    /**
     * "--" is what getDisplayValue returns before any value is set and after reset.
     */
    private String displayValue = "--";
    private String allstarsLabel = "Allstars_";

    private int starCount;
    /**
     * startTime and duration are plain longs with no unit fixed by this class; both return to 0 on
     * reset.
     */
    private long startTime;
    private long duration;

    /**
     * label and note start as null and are untouched by reset, so they carry over across resets
     * until set again.
     */
    private String label;
    private String note;

    /**
     * Each field is listed here by hand; a new field needs a line here too, or it keeps its value
     * across resets.
     */
    public void reset() {
        accelerationPoints = 0;
        breakingPoints = 0;
        shiftingPoints = 0;

        accelerationLabel = "Acceleration_";
        breakingLabel = "Breaking_";
        shiftingLabel = "Shifting_";

        accelerating = false;
        breaking = false;
        active = false;

        displayValue = "--";

        distance = 0;
        gear = 0;

        allstarsLabel = "Allstars_";

        startTime = 0;
        starCount = 0;

        duration = 0;
    }

    public CurrentStateInfo setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public CurrentStateInfo setGear(int gear) {
        this.gear = gear;
        return this;
    }

    public CurrentStateInfo setShiftingLabel(String shiftingLabel) {
        this.shiftingLabel = shiftingLabel;
        return this;
    }

    public CurrentStateInfo setBreakingLabel(String breakingLabel) {
        this.breakingLabel = breakingLabel;
        return this;
    }

    public CurrentStateInfo setAccelerationLabel(String accelerationLabel) {
        this.accelerationLabel = accelerationLabel;
        return this;
    }

    public CurrentStateInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public CurrentStateInfo setActive(boolean active) {

        this.active = active;
        return this;
    }

    public CurrentStateInfo setDisplayValue(String displayValue) {

        this.displayValue = displayValue;
        return this;
    }

    public CurrentStateInfo setAccelerating(boolean accelerating) {

        this.accelerating = accelerating;
        return this;
    }

    public CurrentStateInfo setBreaking(boolean breaking) {

        this.breaking = breaking;
        return this;
    }

    public CurrentStateInfo setAccelerationPoints(int accelerationPoints) {
        this.accelerationPoints = accelerationPoints;
        return this;
    }

    public CurrentStateInfo setBreakingPoints(int breakingPoints) {
        this.breakingPoints = breakingPoints;
        return this;
    }

    public CurrentStateInfo setShiftingPoints(int shiftingPoints) {
        this.shiftingPoints = shiftingPoints;
        return this;
    }

    public CurrentStateInfo setAllstarsLabel(String allstarsLabel) {
        this.allstarsLabel = allstarsLabel;
        return this;
    }

    public CurrentStateInfo setStarCount(int starCount) {
        this.starCount = starCount;
        return this;
    }

    public CurrentStateInfo setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CurrentStateInfo setLabel(String label) {

        this.label = label;
        return this;
    }

    public CurrentStateInfo setNote(String note) {
        this.note = note;
        return this;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public boolean isAccelerating() {
        return accelerating;
    }

    public boolean isBreaking() {
        return breaking;
    }

    public boolean isActive() {
        return active;
    }

    public double getDistance() {
        return distance;
    }

    public int getGear() {
        return gear;
    }

    public int getAccelerationPoints() {
        return accelerationPoints;
    }

    public int getBreakingPoints() {
        return breakingPoints;
    }

    public int getShiftingPoints() {
        return shiftingPoints;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getAccelerationLabel() {
        return accelerationLabel;
    }

    public String getBreakingLabel() {
        return breakingLabel;
    }

    public String getShiftingLabel() {
        return shiftingLabel;
    }

    public String getAllstarsLabel() {
        return allstarsLabel;
    }

    public int getStarCount() {

        return starCount;
    }

    /**
     * Returns null if setLabel was never called.
     */
    public String getLabel() {

        return label;
    }

    public String getNote() {

        return note;
    }
}
