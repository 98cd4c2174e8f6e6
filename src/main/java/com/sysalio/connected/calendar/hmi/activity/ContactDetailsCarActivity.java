/*
 * Shows the details of one contact passed in the start extras: a header list holding the contact
 * itself and a list of its phone numbers. onStart reads the Contact under the CONTACT key, loads
 * its ContactDetails through ContactDao on the calling thread, fills both adapters and makes the
 * lists visible. Choosing a phone number passes that number to the application's ContactsManager.
 */
package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.calendar.business.ContactDao;
import com.sysalio.connected.calendar.hmi.adapter.ContactDetailsHeaderAdapter;
import com.sysalio.connected.calendar.hmi.adapter.ContactPhonesAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.ContactDetails;
import com.sysalio.connected.calendar.model.PhoneNumber;
import com.sysalio.connected.ui.ContactsManager;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;

public class ContactDetailsCarActivity extends CarActivity {

    private CarList mContactNameList;

    private CarList mContactPhonesList;

    private CarLabel mWaitingLabel;

    private CarLabel mContactSourceLabel;

    private CarListAdapter<ContactDetails> mHeaderAdapter;

    /**
     * Package-private and read by the item click listener, which looks up the clicked number by
     * position; it is assigned only in onStart.
     */
    CarListAdapter<PhoneNumber> mPhonesAdapter;

    @Override
    public int getStateId() {
        return 274;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mWaitingLabel = (CarLabel) findWidgetById(353);
        mContactSourceLabel = (CarLabel) findWidgetById(280);
        mContactNameList = (CarList) findWidgetById(146);

        // Selected a contact phone -> add it to contact list
        mContactPhonesList = (CarList) findWidgetById(281);
        mContactPhonesList.setOnItemClickListener(new CarList.OnItemClickListener() {
            @Override
            public void onItemClick3(CarList list, int position) {
                final ContactsManager rhs = getCarApplication().getContactsManager();
                // The manager can be absent, in which case a click does nothing.
                if (rhs != null) {
                    rhs.addContact(mPhonesAdapter.getItem(position).getNumber());
                }
            }
        });
    }

    @Override
    public void onStart(Bundle extras) {
        super.onStart(extras);

        // Without the contact extra, onStart leaves all widgets untouched.
        if (extras != null && extras.containsKey("com.sysalio.connected.calendar.CONTACT")) {
            // Start waiting animation
            mWaitingLabel.showWaitingAnimation();
            // The waiting label is shown and hidden within this same call, since getContactDetails
            // returns the details directly.
            mWaitingLabel.setVisible(true);

            final Contact c = extras.getParcelable("com.sysalio.connected.calendar.CONTACT");
            final ContactDao dao = new ContactDao(getCarApplication().getAndroidContext());
            final ContactDetails cd = dao.getContactDetails(c);

            // Display name
            mHeaderAdapter = new ContactDetailsHeaderAdapter();
            mHeaderAdapter.add(cd);
            mContactNameList.setAdapter(mHeaderAdapter);

            // Display phone numbers
            mPhonesAdapter = new ContactPhonesAdapter();
            mPhonesAdapter.addItems(cd.getPhoneNumbers());
            mContactPhonesList.setAdapter(mPhonesAdapter);

            // Stop waiting animation
            mContactSourceLabel.setVisible(true);
            mContactPhonesList.setVisible(true);
            mContactNameList.setVisible(true);

            mWaitingLabel.hideWaitingAnimation();
            mWaitingLabel.setVisible(false);
        }
    }
}
