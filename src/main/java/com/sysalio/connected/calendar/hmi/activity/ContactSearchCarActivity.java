/*
 * Displays a list of contacts delivered in the start extras, split into real contacts and bare
 * phone numbers. onStart keeps the last non-null extras, and onResume rebuilds both adapters from
 * the CONTACT_LIST entry each time the activity resumes. Selecting a contact opens
 * ContactDetailsCarActivity with that contact under the CONTACT key it reads, while selecting a
 * number passes it to the ContactsManager. onStop hides both lists.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.hmi.adapter.ContactAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;

import java.util.List;

public class ContactSearchCarActivity extends CarActivity {

    static final Logger logger = Logger.getLogger("connected.calendar");

    private CarList mContactList;

    private CarList mNumberList;

    private CarLabel mWaitingLabel;

    /**
     * Package-private so the click listeners can read items by position; replaced on every
     * onResume.
     */
    CarListAdapter<Contact> mContactAdapter;

    CarListAdapter<String> mNumberAdapter;

    /**
     * Extras from the most recent start that had any, kept so onResume can rebuild the lists after
     * a start with null extras.
     */
    private Bundle mLastBundle;

    private List<Contact> mContacts;

    @Override
    public int getStateId() {
        return 250;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mWaitingLabel = (CarLabel) findWidgetById(352);

        // Display contact
        mContactList = (CarList) findWidgetById(251);
        mContactList.setOnItemClickListener(
            new CarList.OnItemClickListener() {
                @Override
                public void onItemClick3(CarList list, int position) {
                    Bundle extras = new Bundle();
                    // The key matches the one ContactDetailsCarActivity.onStart looks for, so that
                    // activity can load this contact's details.
                    extras.putParcelable("com.sysalio.connected.calendar.CONTACT", mContactAdapter.getItem(position));
                    startCarActivity(ContactDetailsCarActivity.class, extras);
                    logger.debug("open contact information: %s", mContactAdapter.getItem(position)
                        .toString());
                }
            });

        // Display number
        mNumberList = (CarList) findWidgetById(275);
        mNumberList.setOnItemClickListener(
            new CarList.OnItemClickListener() {
                @Override
                public void onItemClick3(CarList list, int position) {
                    final ContactsManager rhs = getCarApplication().getContactsManager();
                    // Nothing happens if the application has no ContactsManager.
                    if (rhs != null) {
                        // For these entries, the stored string is the name field that onResume
                        // copied from entries whose id is "-1".
                        rhs.addContact(mNumberAdapter.getItem(position));
                    }
                }
            });
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);

        if (extras != null) {
            mLastBundle = extras;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mLastBundle != null
            && mLastBundle.containsKey("com.sysalio.connected.calendar.CONTACT_LIST")) {

            // Bring the list of contacts to the service
            mContacts = mLastBundle.getParcelableArrayList("com.sysalio.connected.calendar.CONTACT_LIST");

            // Display waiting animation
            mWaitingLabel.setVisible(true);
            mWaitingLabel.showWaitingAnimation();

            mContactAdapter = new ContactAdapter();
            mNumberAdapter = new TextCarListAdapter();

            // Display contacts and phones
            for (Contact contact : mContacts) {
                // An id of "-1" marks an entry that is only a number, so its name text goes into
                // the number list instead of becoming a contact row. For example, entries with ids
                // 12 and -1 give one contact row and one number row.
                if (contact.getId().equals("-1")) {
                    mNumberAdapter.add(contact.getName());
                } else {
                    mContactAdapter.add(contact);
                }
            }
            mContactList.setAdapter(mContactAdapter);
            mNumberList.setAdapter(mNumberAdapter);

            // Hide waiting animation
            mWaitingLabel.hideWaitingAnimation();
            mWaitingLabel.setVisible(false);

            // Each list is shown only when it has entries; onStop hides both again.
            mContactList.setVisible(mContactList.getItemCount() > 0);
            mNumberList.setVisible(mNumberList.getItemCount() > 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mNumberList.setVisible(false);
        mContactList.setVisible(false);
    }
}
