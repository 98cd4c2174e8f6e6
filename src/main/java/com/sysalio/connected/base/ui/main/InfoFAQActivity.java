/*
 * Lists FAQ topics from the shared FAQRepository, showing a cancellable loading popup until topics
 * are available. onCreate registers contentListener before fetching the repository, so a later
 * content change either creates the adapter or updates it, and then dismisses the popup. If the
 * repository already holds a collection, the adapter is created at once. The popup is dismissed at
 * that point only when the collection has at least one topic.
 */
package com.sysalio.connected.base.ui.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQTopicListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.interfaces.IContentListener;
import com.sysalio.connected.base.ui.main.model.FAQTopic;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupLoading;

import java.util.List;

/**
 * Activity to show FAQ categories.
 */
public class InfoFAQActivity extends BaseActivity {
    FAQRepository repository;
    FAQTopicListAdapter adapter;
    PopupLoading loadingPopup;

    /**
     * Creates the adapter if onCreate found no collection, otherwise hands it the new topic list.
     * Each call reads repository.getCollection(), so it relies on a collection being present when
     * notified.
     */
    IContentListener contentListener = new IContentListener() {

        @Override
        public void onContentChanged() {
            if (adapter == null) {
                adapter = new FAQTopicListAdapter(getApplicationContext(), repository
                        .getCollection().getTopics());
                ((ListView) findViewById(R.id.at)).setAdapter(adapter);
            } else {
                adapter.updateTopics(repository.getCollection().getTopics());
            }
            adapter.notifyDataSetChanged();
            ((ListView) findViewById(R.id.at)).invalidate();

            // Dismisses on every notification, including those that arrive after the first load.
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionbarImgLS1.setAsActionBar(this,
                new ImageHolder(InfoActivity.class, R.drawable.ae, null), R.string.aT);

        setContentView(R.layout.r);

        loadingPopup = new PopupLoading(this);
        // Cancelling the loading popup closes the screen instead of leaving an empty list behind.
        loadingPopup.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(final DialogInterface dialog) {
                finish();
            }
        });
        loadingPopup.show();

        // Registered before getInstance, so notifications raised during or after that call also
        // reach this screen.
        FAQRepository.addListener(contentListener);
        repository = FAQRepository.getInstance(InfoFAQActivity.this);

        if (repository.getCollection() != null) {
            final List<FAQTopic> topics = repository.getCollection().getTopics();

            adapter = new FAQTopicListAdapter(getApplicationContext(), topics);
            ((ListView) findViewById(R.id.at)).setAdapter(adapter);

            // An empty topic list keeps the popup showing until contentListener reports new
            // content.
            if (repository.getCollection().getTopics().size() > 0) {
                loadingPopup.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
