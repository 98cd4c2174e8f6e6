/*
 * Shows the entries of one FAQ topic, picked by the integer "topic" extra as an index into the
 * repository's topic list. onCreate puts the topic title into the action bar and sets the layout.
 * onResume rebuilds the entry adapter and the section divider title each time the screen comes to
 * the front. onCreate indexes the list without a guard, while onResume falls back to an empty list
 * and blank divider title if any step of its lookup throws.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.widget.ListView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQEntryListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Activity to show FAQ headlines.
 */
public class InfoFAQHeadlineActivity extends BaseActivity {
    protected static final Logger LOGGER = Logger.getLogger("connected.core.car");
    private FAQEntryListAdapter entryAdapter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FAQRepository repository = FAQRepository.getInstance(InfoFAQHeadlineActivity.this);
        // A bundle without "topic" yields 0, the first topic; getExtras() itself must be non-null.
        final int topic = getIntent().getExtras().getInt("topic");

        final ImageHolder fadeIcon = new ImageHolder(InfoFAQActivity.class, R.drawable.ae, null);
        // Not guarded: a null collection or an out-of-range index throws here and stops the
        // activity from being created.
        final String headline = repository.getCollection().getTopics().get(topic).getTitle()
                .toString();
        ActionbarImgLS1.setAsActionBar(this, fadeIcon,
                String.format(getResources().getString(R.string.aM), headline));

        setContentView(R.layout.q);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        final FAQRepository repository = FAQRepository.getInstance(InfoFAQHeadlineActivity.this);
        final int topic = getIntent().getExtras().getInt("topic");
        List<FAQEntry> entries;
        // Stays empty if the lookup below fails, so the divider then shows no title.
        String sectionDividerTitle = "";
        try {
            final String topicTitle = repository.getCollection().getTopics().get(topic).getTitle()
                    .toString();
            entries = repository.getCollection().getTopics().get(topic).getEntries();
            sectionDividerTitle = String.format(getResources().getString(R.string.aL), topicTitle);
        } catch (final Exception e) {
            entries = Lists.newArrayList();
        }

        // A new adapter is made on each resume, so entries changed in the repository since the
        // last visit are picked up.
        entryAdapter = new FAQEntryListAdapter(getApplicationContext(), topic, entries);
        ((ListView) findViewById(R.id.at)).setAdapter(entryAdapter);
        final SectionDividerS1 sd = (SectionDividerS1) findViewById(R.id.bi);
        sd.setTitleSlot(sectionDividerTitle);
    }
}
