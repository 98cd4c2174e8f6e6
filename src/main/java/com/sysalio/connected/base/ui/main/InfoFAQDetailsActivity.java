/*
 * Looks up one entry in the FAQRepository collection by the topic and entry indexes in the
 * launching intent and shows its question and answer. The answer text is made selectable, with
 * clickable links in the brand colour. Their underlines are stripped.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.adapter.FAQEntryListAdapter;
import com.sysalio.connected.base.ui.main.business.FAQRepository;
import com.sysalio.connected.base.ui.main.model.FAQEntry;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Shows one FAQ entry, question and answer, chosen by its topic and entry index.
 */
public class InfoFAQDetailsActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this,
                new ImageHolder(InfoFAQActivity.class, R.drawable.ae, null), R.string.aT);
        setContentView(R.layout.ag);

        // Both extras default to 0, so an intent without them opens the first entry of the first
        // topic.
        final FAQEntry entry = FAQRepository.getInstance(this).getCollection().getTopics()
                .get(getIntent().getIntExtra(FAQEntryListAdapter.TOPIC_EXTRA, 0))
                .getEntry(getIntent().getIntExtra(FAQEntryListAdapter.ENTRY_EXTRA, 0));

        ((TextView) findViewById(R.id.aq)).setText(entry.getQuestion());
        final TextView tb = (TextView) findViewById(R.id.ap);
        tb.setText(entry.getAnswer());
        tb.setTextIsSelectable(true);
        // Set after setTextIsSelectable, which installs its own movement method, so that links in
        // the answer respond to taps.
        tb.setMovementMethod(LinkMovementMethod.getInstance());
        tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
        LinkHelper.stripLinkUnderlines(tb);
    }
}
