package com.sysalio.connected.calendar.hmi.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.calendar.R;
import com.sysalio.connected.calendar.business.ContactDao;
import com.sysalio.connected.calendar.hmi.adapter.DateCarListAdapter;
import com.sysalio.connected.calendar.model.Contact;
import com.sysalio.connected.calendar.model.Event;
import com.sysalio.connected.calendar.model.EventDate;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarToolbarButton;
import com.sysalio.connected.ui.widget.CarView;
import com.sysalio.connected.ui.widget.adapter.TextCarListAdapter;
import com.sysalio.connected.util.hmi.ToolbarButtonHelper;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * The activity to show the details of an event. The menu buttons change depending if navigation is
 * available or not.
 * </p>
 * <p>
 * The address list, date and title is shown
 * </p>
 */
public class DetailedCarActivity
    extends CarActivity {

    /**
     * The logger instance.
     */
    static final Logger sLogger = Logger.getLogger("connected.calendar");

    /**
     * This list shows the address of the event.
     */
    private CarList mLocationList;

    /**
     * This list shows the date of the event.
     */
    private CarList mDateList;

    /**
     * This list shows the title of the event.
     */
    private CarList mTitleList;

    /**
     * This list shows the note of the event.
     */
    private CarList mNotes;

    /**
     * Contacts found in the note of the event.
     */
    List<Contact> mListContact;

    /**
     * Contacts of the event attendees.
     */
    List<Contact> mListAttendee;

    /**
     * Capability Manager.
     */
    private CapabilityManager mCapabilityManager;

    /**
     * Shows the attendees of the event.
     */
    private CarToolbarButton mAttendeeButton;

    /**
     * Show the contact button for note of the event.
     */
    private CarToolbarButton mContactButton;

    /**
     * Show the readout button if TTS available
     */
    private CarToolbarButton mReadoutButton;

    /**
     * this button opens the navigation.
     */
    private CarToolbarButton mNavigationButton;

    /**
     * Adapter to show location on CarList.
     */
    private CarListAdapter<String> mLocationAdapter;

    /**
     * Adapter to show date on CarList.
     */
    private CarListAdapter<EventDate> mDateAdapter;

    /**
     * Adapter to show title on CarList.
     */
    private CarListAdapter<String> mTitleAdapter;

    /**
     * Adapter to show note on CarList.
     */
    private CarListAdapter<String> mNoteAdapter;

    /**
     * Flag to set known if navigation is available or not.
     */
    private boolean mIsNavigationAvailable;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStateId() {
        return R.id.cal_cid_event_detailed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        // Widgets are looked up here once per creation and reused by every later onStart, so the
        // fields stay valid across starts.
        super.onCreate();

        mLocationList = (CarList) findWidgetById(R.id.cal_cid_event_detailed_list_location);
        mDateList = (CarList) findWidgetById(R.id.cal_cid_event_detailed_list_date);
        mTitleList = (CarList) findWidgetById(R.id.cal_cid_event_detailed_list_title);
        mNotes = (CarList) findWidgetById(R.id.cal_cid_event_detailed_list_details);
        mAttendeeButton = (CarToolbarButton) findWidgetById(R.id.cal_cid_event_detailed_btn_attendee);
        mContactButton = (CarToolbarButton) findWidgetById(R.id.cal_cid_event_detailed_btn_contact);
        mReadoutButton = (CarToolbarButton) findWidgetById(R.id.cal_cid_event_detailed_btn_read_aloud);
        mNavigationButton = (CarToolbarButton) findWidgetById(R.id.cal_cid_event_detailed_btn_navigation);
        mCapabilityManager = (CapabilityManager) getCarApplication().getService(
            "CAR_CAPABILITIES_SERVICE");

        // When text-to-speech is missing the readout button is reset here once; onStart then
        // attaches no click listener to it.
        if (!mCapabilityManager.isTts()) {
            ToolbarButtonHelper.resetToolbarButton(mReadoutButton);
        }

    }

    @Override
    public void onInitialize() {
        super.onInitialize();
        CapabilityManager capabilities = (CapabilityManager) getCarApplication().getService(
            "CAR_CAPABILITIES_SERVICE");
        // Navigation availability is cached at initialization, while onStart also asks the
        // capability manager afresh; both must be true for the navigation button to be enabled.
        mIsNavigationAvailable = capabilities.isNavi();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(Bundle inBundle) {
        super.onStart(inBundle);

        // Put the event to the adapter.
        if (inBundle != null && inBundle.containsKey("com.sysalio.connected.calendar.EVENT")) {
            // Everything below runs only when the bundle carries an event; without it the lists
            // and buttons keep whatever a previous start left in them.
            final Event event = inBundle.getParcelable("com.sysalio.connected.calendar.EVENT");
            sLogger.debug("Event %s", event);
            CarView textViewTitle = (CarView) findWidgetById(getStateId());
            String title = event.getTitle();
            // An empty or null title shows the localized placeholder 39 in the state title instead
            // of text, and the title list then stays empty only when the title is null.
            if (TextUtils.isEmpty(title)) {
                textViewTitle.setNumericValue(39);
            } else {
                textViewTitle.setText(title);
            }

            // set data to adapter
            mLocationAdapter = new TextCarListAdapter();
            if (event.getLocation() != null) {
                mLocationAdapter.add(event.getLocation());
            }
            mLocationList.setAdapter(mLocationAdapter);

            mTitleAdapter = new TextCarListAdapter();
            if (title != null) {
                mTitleAdapter.add(title);
            }
            mTitleList.setAdapter(mTitleAdapter);

            // The date list always holds exactly two rows, start then end, labelled by the ids 41
            // and 40, even if either date is null.
            mDateAdapter = new DateCarListAdapter(getCarApplication().getAndroidContext(), true);
            mDateAdapter.add(new EventDate(41, event.getStartDate()));
            mDateAdapter.add(new EventDate(40, event.getEndDate()));
            mDateList.setAdapter(mDateAdapter);

            mNoteAdapter = new TextCarListAdapter();
            if (event.getDescription() != null) {
                mNoteAdapter.add(event.getDescription());
            }
            mNotes.setAdapter(mNoteAdapter);

            // set contact info
            final ContactDao dao = new ContactDao(getCarApplication().getAndroidContext());
            // Contacts are searched in the description even when it is null, so the result of
            // findContactsInText must never be null for the size check below.
            mListContact = dao.findContactsInText(event.getDescription());
            if (mListContact.size() > 0) {
                mContactButton.setVisible(true);
                mContactButton.setEnabled(true);
                mContactButton.setSelectable(true);
            } else {
                mContactButton.setEnabled(false);
                mContactButton.setSelectable(false);

            }
            // The listener reads mListContact when clicked, so it always sends the contacts of the
            // most recently started event.
            mContactButton.setOnClickListener(new CarButton.OnClickListener() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClick(CarButton button) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("com.sysalio.connected.calendar.CONTACT_LIST",
                        (ArrayList<? extends Parcelable>) mListContact);
                    startCarActivity(ContactSearchCarActivity.class, bundle);

                    sLogger.debug("use contacts from Event: %s", String.valueOf(mListContact.toArray()));

                }
            });

            // set Attendee info
            mListAttendee = dao.getContacts(event);

            // Same rule as for note contacts: the attendee button is only usable when at least one
            // attendee contact was found.
            if (mListAttendee.size() > 0) {
                mAttendeeButton.setVisible(true);
                mAttendeeButton.setEnabled(true);
                mAttendeeButton.setSelectable(true);
            } else {
                mAttendeeButton.setEnabled(false);
                mAttendeeButton.setSelectable(false);
            }
            mAttendeeButton.setOnClickListener(new CarButton.OnClickListener() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClick(CarButton button) {

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("com.sysalio.connected.calendar.CONTACT_LIST",
                        (ArrayList<? extends Parcelable>) mListAttendee);
                    startCarActivity(ContactSearchCarActivity.class, bundle);

                    sLogger.debug("use Attendees from Event: %s", String.valueOf(mListAttendee.toArray()));

                }
            });

            String iso2 = LocalizationManager.getCountryCode(getCarApplication().getAndroidContext());

            // check if highlight destination is allowed
            if (LocalizationManager.isOnlineCountry(iso2) && Connected.carBrand != CarBrand.MINI
                && mCapabilityManager.isNavi()) {

                // check if navigation is available and a location is set
                if (mIsNavigationAvailable && !Strings.isNullOrEmpty(event.getLocation())) {
                    mNavigationButton.setEnabled(true);
                    mNavigationButton.setSelectable(true);
                    mNavigationButton.setOnClickListener(new CarButton.OnClickListener() {

                        @Override
                        public void onClick(CarButton button) {
                            Bundle bundle = new Bundle();
                            // The captured event is forwarded so the next activity can search for
                            // its location.
                            bundle.putParcelable("com.sysalio.connected.calendar.EVENT", event);
                            startCarActivity(LocationSearchCarActivity.class, bundle);
                        }
                    });
                } else {
                    // no navigation or no location set
                    mNavigationButton.setEnabled(false);
                    mNavigationButton.setSelectable(false);
                }
            } else {
                hideNavigationButton();
            }

            // check if readout button is available
            if (mCapabilityManager.isTts()) {
                mReadoutButton.setOnClickListener(new CarButton.OnClickListener() {

                    @Override
                    public void onClick(CarButton button) {
                        // The readout screen gets the same bundle this activity received, so it
                        // sees the same event key.
                        startCarActivity(TextToSpeechCarActivity.class, inBundle);
                    }
                });
            }

        }
    }

    /**
     * Disables the navigation button.
     */
    private void hideNavigationButton() {
        // Clearing the image and model value with -1 removes the button's icon and label, so it
        // looks gone instead of greyed out.
        mNavigationButton.setImageId(-1);
        mNavigationButton.setText(-1);
        // not available
        mNavigationButton.setEnabled(false);
        mNavigationButton.setSelectable(false);
    }
}
