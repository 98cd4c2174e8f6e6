/*
 * Shows the formatted post templates in a car list and sends the chosen text as a tweet. A text is
 * sent either by tapping a list item or, when the car reports speech-to-text support, by
 * dictation. Sending starts a car activity with the text under the tweet key and startId 3.
 * onStart with a bundle registers a CdsManager listener, which reloads the templates on the car
 * thread, and then does the first full load. onStop removes that listener. loadPostTemplates
 * refills the adapter from scratch, while updatePostTemplates patches the existing items in place.
 */
package com.sysalio.connected.twitter.hmi.activity;

import android.os.Bundle;

import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.business.CdsManager;
import com.sysalio.connected.socialsettings.business.CdsManager.CDSManagerListener;
import com.sysalio.connected.socialsettings.util.PostTemplateHelper;
import com.sysalio.connected.twitter.R;
import com.sysalio.connected.twitter.hmi.adapter.TextCarListAdapter;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager;
import com.sysalio.connected.ui.speechtotext.SpeechToTextManager.OnSpeechFinishedListener;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarList.OnItemClickListener;
import com.sysalio.connected.ui.widget.CarSeparator;

import java.util.List;

/**
 * CarActivity that shows the post templates and sends the selected one as a
 * tweet.
 */
public class PostTemplateListCarActivity extends CarActivity {

    static final Logger sLogger = Logger.getLogger("connected.twitter");

    private CarList mCarList;
    private CarLabel mNoTemplatesLabel;
    TextCarListAdapter mPostTemplateTextAdapter;
    /**
     * Supplies the formatted template texts, built from the application and the post template DAO
     * of the ManagerHolder.
     */
    private PostTemplateHelper mHelper;

    private CapabilityManager mCapabilityManager;
    private CarSeparator mDictateCarSeparator;
    private CarButton mSpeechToText;

    @Override
    public int getStateId() {
        return R.id.state_post_template_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mDictateCarSeparator = (CarSeparator) findWidgetById(R.id.widget_separator_padding);
        // Hidden first and then set again below from the speech-to-text capability.
        mDictateCarSeparator.setVisible(false);

        mHelper = new PostTemplateHelper(getCarApplication(), ManagerHolder
                .getInstance(getCarApplication().getAndroidContext()).getDaoManager().getPostTemplateDao());
        mPostTemplateTextAdapter = new TextCarListAdapter();
        mCarList = (CarList) findWidgetById(R.id.widget_post_message_list);
        mCarList.setAdapter(mPostTemplateTextAdapter);
        mCarList.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick3(CarList pSource, int pPosition) {
                // The clicked position indexes the adapter's own item list, so the text sent is
                // the one displayed at that row.
                String tweet = mPostTemplateTextAdapter.getItems().get(pPosition);
                sendTweet(tweet);
            }
        });
        mNoTemplatesLabel = (CarLabel) findWidgetById(R.id.widget_post_nopost_left_label);

        mSpeechToText = (CarButton) findWidgetById(R.id.widget_dictate_button);
        mCapabilityManager = (CapabilityManager) getCarApplication().getService(
                "CAR_CAPABILITIES_SERVICE");
        // The capability flag drives the button's visible, enabled and selectable states and the
        // separator together, so all of them appear or vanish as one.
        boolean isAvailable = mCapabilityManager.isSpeech2Text();
        mSpeechToText.setVisible(isAvailable);
        mSpeechToText.setEnabled(isAvailable);
        mSpeechToText.setSelectable(isAvailable);

        mDictateCarSeparator.setVisible(isAvailable);
        mDictateCarSeparator.setEnabled(isAvailable);
        // Speech listening is started only when the capability is present.
        if (isAvailable) {
            setupDictateTweet();
        }
    }

    @Override
    public void onStart(Bundle savedInstanceState) {
        super.onStart(savedInstanceState);
        // Without a bundle neither the CDS listener is set nor the list loaded.
        if (savedInstanceState != null) {
            CdsManager.INSTANCE.setListener(new CDSManagerListener() {
                @Override
                public void onCdsUpdated() {
                    // The CDS callback hops to the car thread before updatePostTemplates touches
                    // the adapter and widgets.
                    getCarApplication().runOnCarThread(new Runnable() {
                        @Override
                        public void run() {
                            updatePostTemplates();
                        }
                    });
                }
            });
            loadPostTemplates();
        }
    }

    @Override
    public void onStop() {
        // Paired with the setListener call in onStart, so CDS updates stop once the screen is
        // stopped.
        CdsManager.INSTANCE.removeListener();
        super.onStop();
    }

    private void loadPostTemplates() {
        List<String> templateList = mHelper.getFormattedTemplates();
        // On a null or empty result the adapter keeps its old items; only the list is hidden and
        // the no-templates label shown.
        if (templateList == null || templateList.isEmpty()) {
            mNoTemplatesLabel.setVisible(true);
            mCarList.setVisible(false);
        } else {
            // Clearing before addItems replaces the whole content, and notifyDataSetChanged
            // redraws the list.
            mPostTemplateTextAdapter.clear();
            mPostTemplateTextAdapter.addItems(templateList);
            mPostTemplateTextAdapter.notifyDataSetChanged();
            mNoTemplatesLabel.setVisible(false);
            mCarList.setVisible(true);
        }
    }

    /**
     * Builds the start bundle for the next car activity from the given text; the click handler and
     * the dictation callback both go through here.
     */
    final void sendTweet(String pTweet) {
        Bundle bundle = new Bundle();
        bundle.putString("com.sysalio.connected.twitter.TWEET_TEXT", pTweet);
        // startId 3 makes the confirming screen ask the tweet question; the tweet text travels under
        // the key read by that screen.
        bundle.putInt("startId", 3);
        startCarActivity(null, bundle);
    }


    private void setupDictateTweet() {
        /*
         * Obtain SpeechToTextManager instance via CarApplication instance.
         */
        SpeechToTextManager speechToTextMgr = (SpeechToTextManager) getCarApplication()
                .getService("CAR_SPEECH_TO_TEXT_SERVICE");

        // When no speech-to-text service is returned, no dictation listener is started.
        if (speechToTextMgr != null) {
            sLogger.d("onCreate: setOnSpeechFinishedListener");
            speechToTextMgr.startListening(new OnSpeechFinishedListener() {
                @Override
                public void onSpeechFinished(String text) {
                    sLogger.d("onCreate: onSpeechFinished: text = %s", text);

                    // dictated text is cut to 140 characters
                    String tweet = text.length() > 140 ? text.substring(0, 140) : text;
                    sendTweet(tweet);
                }
            });
        }
    }

    final void updatePostTemplates() {
        // Unlike loadPostTemplates, this keeps the existing adapter items and changes only the
        // positions that differ.
        List<String> templateList = mHelper.getFormattedTemplates();

        if (templateList == null || templateList.isEmpty()) {
            mNoTemplatesLabel.setVisible(true);
            mCarList.setVisible(false);
        } else {
            List<String> curentModelList = mPostTemplateTextAdapter.getItems();

            boolean isTemplatesUpdated = false;
            int i = 0;

            // Replace changed items and remove items that are no longer in the template list
            for (; i < curentModelList.size(); ++i) {
                int cdsListSize = templateList.size();

                if (cdsListSize > i) {
                    String cdsTemplateItem = templateList.get(i);
                    String currentModelItem = mPostTemplateTextAdapter.getItem(i);

                    // The comparison ignores case, so "Hello" and "hello" count as equal and are
                    // not replaced; null entries are skipped. A replacement alone leaves
                    // isTemplatesUpdated false.
                    if (cdsTemplateItem != null && currentModelItem != null
                            && !cdsTemplateItem.equalsIgnoreCase(currentModelItem)) {
                        mPostTemplateTextAdapter.set(i, cdsTemplateItem);
                    }
                } else {
                    // Decrementing i after the removal keeps the next pass on the same slot. For
                    // example, with 5 shown items and 3 templates, the items at index 3 and beyond
                    // are removed one by one from slot 3.
                    mPostTemplateTextAdapter.removeItem(i--);
                    isTemplatesUpdated = true;
                }
            }

            // Append templates beyond the current list items
            for (int j = i++; j < templateList.size(); j++) {
                String cdsTemplateItem = templateList.get(j);
                mPostTemplateTextAdapter.add(cdsTemplateItem);
                isTemplatesUpdated = true;
            }

            // Update Car list "notifyDataSetChanged" only in case of any template change
            if (isTemplatesUpdated) {
                mPostTemplateTextAdapter.notifyDataSetChanged();
            }

            mNoTemplatesLabel.setVisible(false);
            mCarList.setVisible(true);
        }
    }
}
