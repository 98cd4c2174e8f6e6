/*
 * Maps the attendees of a calendar event to phone contacts through the Android calendar and
 * contacts providers. getAttendees reads the attendee rows for an event id. findContacts walks
 * those rows and first matches each attendee's email, case-insensitively, against contact email
 * rows, using getDisplayName to keep only contacts with a phone number. Only when no email match
 * was kept does it look up contacts whose display name equals the attendee name. Every cursor is
 * closed in a finally block, and the returned list is not deduplicated, so one contact can appear
 * several times.
 */
package com.sysalio.connected.calendar.business;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract.Attendees;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;

import com.sysalio.connected.calendar.model.Attendee;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class AttendeeDao {
    private static final Logger LOG = Logger.getLogger("connected.calendar");


    /**
     * The order of these columns is fixed, because getAttendees reads them by position and passes
     * them to the Attendee constructor in the same order.
     */
    private static final String[] ATTENDEE_PROJECTION = new String[] {
        Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_EMAIL,
        Attendees.ATTENDEE_RELATIONSHIP, Attendees.ATTENDEE_IDENTITY,
        Attendees.ATTENDEE_ID_NAMESPACE
    };

    /**
     * Used both by getDisplayName and by the name fallback in findContacts. HAS_PHONE_NUMBER is
     * read as a string and parsed as an integer.
     */
    private static final String[] CONTACT_PROJECTION = new String[] {Contacts._ID,
        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME
    };

    private static final String[] EMAIL_CONTACT_PROJECTION = new String[] {Contacts._ID,
        Contacts.DISPLAY_NAME, CommonDataKinds.Email.DATA
    };

    private final ContentResolver contentResolver;

    private final Context context;


    public AttendeeDao(Context context) {
        this.context = context;
        // The resolver of the application context is obtained once here and reused by every query
        // of this class.
        this.contentResolver = this.context.getApplicationContext().getContentResolver();
    }

    /** Returns the display name of the contact, or an empty string if it has no phone numbers. */
    private String getDisplayName(String contactId) {
        // Looks the contact up by _ID, with the id passed as a selection argument rather than
        // concatenated into the selection.
        final Cursor contactCursor =
            contentResolver.query(
                                  ContactsContract.Contacts.CONTENT_URI,
                                  CONTACT_PROJECTION,
                                  ContactsContract.Contacts._ID + "=?",
                                  new String[] {
                                    contactId
                                  }, null);
        try {
            String displayName = "";
            // A null cursor or an empty result leaves the empty string, which findContacts treats
            // as no usable contact.
            if (null != contactCursor && contactCursor.getCount() > 0) {
                while (contactCursor.moveToNext()) {

                    // Only a row whose HAS_PHONE_NUMBER parses above 0 sets the name. For example,
                    // "1" yields the display name, while "0" leaves displayName unchanged and only
                    // logs.
                    if (Integer.parseInt(contactCursor.getString(contactCursor.getColumnIndex(Contacts.HAS_PHONE_NUMBER))) > 0) {
                        displayName = contactCursor.getString(contactCursor.getColumnIndex(Contacts.DISPLAY_NAME));
                    }
                    else {
                        LOG.debug("getDisplayName no phonenumbers %s", contactId);
                        continue;
                    }

                }
            }
            return displayName;
        }
        finally {
            if (null != contactCursor) {
                contactCursor.close();
            }
        }

    }


    /**
     * Resolves an event's attendees to contacts. Every matching contact with a phone number counts
     * for an email match, and the name lookup runs only if the attendee has a name and no email
     * match was kept. For example, an attendee whose email belongs to a contact without phone
     * numbers leaves foundEmail false, so the name lookup runs next.
     */
    public List<Contact> findContacts(String eventid) {
        List<Contact> result = new ArrayList<Contact>();
        List<String> usedDisplayNames = new ArrayList<String>();
        List<Attendee> attendees = getAttendees(eventid);
        for (Attendee attendee : attendees) {

            LOG.debug("attendee: processing %s", attendee.getName());
            boolean foundEmail = false;
            // Without an email, no query runs and emailCursor stays null. The else branch then
            // logs, and the name fallback decides.
            final Cursor emailCursor = null == attendee.getEmail() ? null :
                contentResolver
                .query(CommonDataKinds.Email.CONTENT_URI,
                        null,
                        "LOWER(" + CommonDataKinds.Email.DATA + ") = LOWER(?)",
                        new String[] {attendee.getEmail()}, null);
            try {
                if (null != emailCursor && emailCursor.getCount() > 0) {
                    while (emailCursor.moveToNext()) {
                        // Each email row carries the id of its owning contact. The name is fetched
                        // separately so that the phone-number check in getDisplayName applies.
                        String contactId =
                            emailCursor.getString(emailCursor
                                                      .getColumnIndex(CommonDataKinds.Email.CONTACT_ID));
                        String contactName = getDisplayName(contactId);
                        LOG.debug("attendee: found contact via email %s name:%s", contactId, contactName);
                        // An empty name means the contact has no phone number or was not found.
                        // Such a contact is neither added nor counted as an email match.
                        if (!"".equals(contactName)) {
                            foundEmail = true;
                            result.add(new Contact(contactId, contactName));
                        }
                    }
                }
                else {
                    LOG.debug("attendee: found no contact via email %s", attendee.getName()
                        + " " + attendee.getEmail());
                }
            }
            finally {
                if (null != emailCursor) {
                    emailCursor.close();
                }
            }
            // fall back to a lookup by display name
            if (null != attendee.getName() && !foundEmail) {

                LOG.debug("attendee: trying to find attendee via name %s", attendee.getName());


                // Matches display names exactly as stored, and every contact with that name is
                // considered.
                final Cursor contactCursor = contentResolver.query(
                                                                     ContactsContract.Contacts.CONTENT_URI,
                                                                     CONTACT_PROJECTION,
                                                                     ContactsContract.Contacts.DISPLAY_NAME + "=?",
                                                                     new String[] {
                                                                       attendee.getName()
                                                                     }, null);
                try {
                    if (null != contactCursor && contactCursor.getCount() > 0) {

                        while (contactCursor.moveToNext()) {

                            String id = contactCursor.getString(contactCursor.getColumnIndex(Contacts._ID));

                            String name = contactCursor.getString(contactCursor.getColumnIndex(Contacts.DISPLAY_NAME));

                            int numbers =
                                Integer.parseInt(contactCursor
                                                     .getString(contactCursor
                                                                    .getColumnIndex(Contacts.HAS_PHONE_NUMBER)));
                            LOG.debug("attendee: found contact name %s, num phone numbers %d", name, numbers);
                            // Follows the same rule as the email path: contacts without a phone
                            // number are logged and dropped.
                            if (numbers > 0) {

                                Contact c = new Contact(id, name);
                                LOG.debug("attendee: adding contact via name %s", name);
                                result.add(c);

                            }
                            else {
                                LOG.debug("attendee:" + contactCursor.getString(contactCursor.getColumnIndex(Contacts.DISPLAY_NAME))
                                    + " has no numbers");
                            }
                        }

                    }

                }
                finally {
                    if (null != contactCursor) {
                        contactCursor.close();
                    }
                }
            }

        }
        return result;
    }


    /**
     * Returns one Attendee per attendee row of the event, in provider order. The list is empty if
     * the query returns null or no rows.
     */
    public List<Attendee> getAttendees(String eventid) {
        final List<Attendee> attendees = new ArrayList<Attendee>();

        final Cursor cursor =
            contentResolver.query(Attendees.CONTENT_URI, ATTENDEE_PROJECTION, Attendees.EVENT_ID
                                      + "=?", new String[] {
                                    eventid
                                  }, null);

        // The provider may return a null cursor; in that case the empty list is returned without
        // logging a count.
        if (null != cursor) {


            LOG.debug("found: %s attendees for %s", cursor.getCount(), eventid);
            try {
                while (cursor.moveToNext()) {
                    // Positional reads follow ATTENDEE_PROJECTION: name, email, relationship,
                    // identity and id namespace.
                    attendees.add(new Attendee(cursor.getString(0), cursor.getString(1), cursor
                                                   .getString(2), cursor.getString(3), cursor
                                                   .getString(4)));
                    LOG.debug(attendees.get(attendees.size() - 1).toString());
                }
            }
            finally {
                cursor.close();
            }
        }
        return attendees;

    }


}
