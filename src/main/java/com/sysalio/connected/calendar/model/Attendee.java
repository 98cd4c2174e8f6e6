/*
 * Immutable data for one calendar attendee. Only the name and email are exposed; the relationship,
 * identity and namespace appear only in toString().
 */
package com.sysalio.connected.calendar.model;

/**
 * An attendee row of the calendar provider.
 */
public class Attendee {

    private final String name;

    private final String email;

    private final String relationship;

    private final String identity;

    private final String idNamespace;

    public Attendee(String name, String email, String relationship, String identity, String idNamespace) {
        this.name = name;
        this.email = email;
        this.relationship = relationship;
        this.identity = identity;
        this.idNamespace = idNamespace;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "Attendee " + name + " <" + email + "> relationship " + relationship + " identity " + identity + " ("
                + idNamespace + ")";
    }
}
