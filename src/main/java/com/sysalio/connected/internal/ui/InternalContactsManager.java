/*
 * Implements ContactsManager by passing each contact id to InternalApplication.triggerAction,
 * which writes the id into the model linked to the matching action event and fires that event.
 * addContact uses the CALL action and the other three methods use LOOKUP.
 */
package com.sysalio.connected.internal.ui;

import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.ui.ContactsManager;

public class InternalContactsManager implements ContactsManager {

    private final InternalApplication application;

    public InternalContactsManager(InternalApplication internalApplication) {
        this.application = internalApplication;
    }

    @Override
    public final void addContact(String contactId) {
        application.triggerAction(ActionType.CALL, contactId);
    }

    @Override
    public final void removeContact(String contactId) {
        application.triggerAction(ActionType.LOOKUP, contactId);
    }

    @Override
    public final void callContact(String contactId) {
        application.triggerAction(ActionType.LOOKUP, contactId);
    }

    @Override
    public final void showContact(String contactId) {
        application.triggerAction(ActionType.LOOKUP, contactId);
    }
}
