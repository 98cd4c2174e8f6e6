/*
 * Looks up phone contacts for calendar events. getContacts resolves an event's attendees through
 * AttendeeDao and drops duplicates. getContactDetails loads one contact's non-fax numbers, reduced
 * to digits and plus signs, then formatted with PhoneNumberUtils. findContactsInText scans free
 * text for phone-number-like runs and resolves each through the contacts phone lookup, keeping
 * unmatched numbers as contacts with id "-1".
 */
package com.sysalio.connected.calendar.business;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.PhoneNumber;
import com.sysalio.connected.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactDao {
    /**
     * Both patterns require a digit at each end and allow a leading plus, and the middle allows
     * digits, hyphens, slashes, spaces and parentheses. The Japanese pattern needs at least 10
     * characters after the plus and the default at least 5, so "030 1234" matches only the
     * default.
     */
    private static final String PHONE_PATTERN_JAPANESE =  "\\+?[0-9][0-9\\-/ \\(\\)]{8,}[0-9]";
    private static final String PHONE_PATTERN_DEFAULT = "\\+?[0-9][0-9\\-/ \\(\\)]{3,}[0-9]";
    /**
     * Applied to unmatched numbers, this removes everything except plus signs, digits and spaces.
     */
    private static final String NON_PHONE_CHARS_PATTERN = "[^\\+0-9 ]";

    private static final Logger LOG = Logger.getLogger("connected.calendar");

    private final Context context;

    public ContactDao(Context context) {
        this.context = context;
    }

    public ContactDetails getContactDetails(Contact contact) {
        ArrayList<PhoneNumber> phones = new ArrayList<PhoneNumber>();

        final Cursor phoneCursor =
            context.getApplicationContext().getContentResolver()
            .query(Phone.CONTENT_URI, new String[] {Phone.NUMBER, Phone.TYPE},
                     Phone.CONTACT_ID + " = ?", new String[] {contact.getId()}, null);
        try {
            if (null != phoneCursor) {
                while (phoneCursor.moveToNext()) {
                    // Column 1 holds the phone type and column 0 the raw number, as in the
                    // projection above.
                    switch (phoneCursor.getInt(1)) {
                    // fax numbers are skipped
                    case Phone.TYPE_FAX_WORK:
                    case Phone.TYPE_FAX_HOME:
                        LOG.debug("filtered number: %s : %s", phoneCursor.getString(1),
                                phoneCursor.getString(0));
                        break;

                    default:
                        // Keeps only digits and plus signs before formatting, so "(030) 123-45"
                        // becomes "03012345".
                        String number = phoneCursor.getString(0).replaceAll("[^0-9\\+]", "");
                        number = PhoneNumberUtils.formatNumber(number);
                        LOG.debug("relevant number: %s : %s", phoneCursor.getString(1), number);
                        phones.add(new PhoneNumber(number, phoneCursor.getString(1)));

                    }
                }
            }
        }
        finally {
            if (null != phoneCursor) {
                phoneCursor.close();
            }
        }
        return new ContactDetails(contact.getId(), contact.getName(), phones);
    }

    /**
     * Returns only attendee-derived contacts. Duplicates are dropped through contains, which
     * relies on Contact.equals, so the first occurrence keeps its position.
     */
    public List<Contact> getContacts(Event event) {
        LOG.debug("getContacts %s ", event.getId());
        List<Contact> participants = new ArrayList<Contact>();

        AttendeeDao attendeeDao = new AttendeeDao(context);

        List<Contact> phoneContacts = new ArrayList<Contact>();
        List<Contact> attendeeContacts = attendeeDao.findContacts(event.getId());
        for (Contact c : attendeeContacts) {
            if (!participants.contains(c)) {
                participants.add(c);
            }
            else {
                LOG.debug("contact %s already in description included", c);
            }
        }

        return participants;
    }



    public List<Contact> findContactsInText(String ctxText) {
        List<Contact> contacts = new ArrayList<Contact>();

        if (ctxText != null) {
            Map<String, Contact> contactMap = new HashMap<String, Contact>();
            Matcher phoneMatcher;

            // Locale.JAPANESE.toString() is "ja", so this compares the bare language code of the
            // default locale.
            if (Locale.getDefault().getLanguage().equals(Locale.JAPANESE.toString())) {
                Pattern phonePatternDetector = Pattern.compile(PHONE_PATTERN_JAPANESE);
                phoneMatcher = phonePatternDetector.matcher(ctxText);
            }
            else {
                Pattern phonePatternDetector = Pattern.compile(PHONE_PATTERN_DEFAULT);
                phoneMatcher = phonePatternDetector.matcher(ctxText);
            }

            while (phoneMatcher.find()) {
                String phoneNumber = phoneMatcher.group(0).trim();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    // The number is URI-encoded into the PhoneLookup filter URI, and the provider
                    // matches it against stored numbers.
                    Uri uri =
                        Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                                     Uri.encode(phoneNumber));
                    final Cursor phoneLookupCursor =
                        context.getApplicationContext().getContentResolver()
                        .query(uri, new String[] {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID},
                                 null, null, null);
                    try {
                        if (null != phoneLookupCursor && phoneLookupCursor.getCount() > 0) {

                            while (phoneLookupCursor.moveToNext()) {
                                String displayName = phoneLookupCursor.getString(0);
                                String contactId = phoneLookupCursor.getString(1);
                                // A contact reached through several numbers is kept once, keyed by
                                // its id. It enters the result only after the loop.
                                if (!contactMap.containsKey(contactId)) {
                                    contactMap.put(contactId, new Contact(contactId, displayName));
                                }
                            }

                        }
                        else {
                            // unknown number: keep it as a contact without id
                            phoneNumber = phoneNumber.replaceAll(NON_PHONE_CHARS_PATTERN, "");
                            // After stripping, numbers shorter than 5 characters are dropped. For
                            // example, "12-3-4" matches the default pattern but becomes "1234" and
                            // is discarded.
                            if (phoneNumber.length() >= 5) {
                                LOG.debug("found Number '%s' %d", phoneNumber, phoneNumber.toString().length());
                                contacts.add(new Contact("-1", phoneNumber));
                            }
                        }
                    }
                    finally {
                        if (phoneLookupCursor != null) {
                            phoneLookupCursor.close();
                        }
                    }
                }
            }
            // Looked-up contacts are appended after all unmatched numbers, in HashMap order, which
            // is not fixed.
            contacts.addAll(contactMap.values());
        }

        return contacts;
    }

}
