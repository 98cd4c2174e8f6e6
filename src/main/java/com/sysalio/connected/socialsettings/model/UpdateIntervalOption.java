package com.sysalio.connected.socialsettings.model;

/**
 * This is a plain holder with no validation. The interval is unchecked, and a new option starts
 * with a null label, interval 0 and disabled.
 */
public class UpdateIntervalOption {
    /*
     * some extra class to represent a compound interval option including
     * enabledness and display label
     */

    private String label;

    private int interval;

    private boolean enabled;

    /**
     * @param interval the interval to set
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Setter.
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Getter.
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Getter.
     * @return the interval
     */
    public int getInterval() {
        return interval;
    }

    /**
     * Getter.
     * @return the label
     */
    public String getLabel() {
        return label;
    }
}
