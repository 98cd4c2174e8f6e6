package com.sysalio.connected.ui;

/**
 * Manages contacts on the car display contacts list.
 */
public interface ContactsManager {

    /**
     * Adds a contact to the contacts list.
     * 
     * @param contact the name of the contact
     */
    void addContact(String contact);

    /**
     * Removes a contact from the contacts list.
     * 
     * @param contact the contact name
     */
    void removeContact(String contact);

    /**
     * Triggers a phone call to a previously added contact.
     * 
     * @param contact the contact name
     */
    void callContact(String contact);

    /** Shows the contact in the car (a lookup). */
    void showContact(String contact);
}
