/*
 * Immutable id, name and account of one calendar. The account name is only used by toString().
 */
package com.sysalio.connected.calendar.model;

/**
 * A calendar of the calendar provider that the user can show or hide.
 */
public class Calendar {

    private final String id;

    private final String name;

    private final String accountName;

    public Calendar(String id, String name, String accountName) {
        this.id = id;
        this.name = name;
        this.accountName = accountName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + " (" + accountName + ")";
    }
}
