/*
 * Shows the privacy disclosure HTML in the layout also used by the imprint screen, hiding its
 * heading view so only the body appears. The asset named by a string resource is loaded as HTML,
 * and its template placeholder is filled by TextUtils.expandTemplate. The result is wrapped in a
 * SpannableString and set on the selectable, link-aware body view.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show privacy disclosure screen.
 */
public class InfoPrivacyDisclosureActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this,
                new ImageHolder(InfoActivity.class, R.drawable.ae, null), R.string.aW);
        setContentView(R.layout.ag);

        // GONE removes the heading from the layout, so the body moves up to take its place.
        findViewById(R.id.aq).setVisibility(View.GONE);

        final TextView tb = (TextView) findViewById(R.id.ap);
        tb.setTextIsSelectable(true);
        tb.setMovementMethod(LinkMovementMethod.getInstance());
        tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
        // The resource holds the asset name passed to AssetLoader, not the disclosure text.
        final String pdTerms = getResources().getString(R.string.k);
        final String dummy = "";

        final Spanned pdHtml = AssetLoader.loadHtml(this, pdTerms);
        // expandTemplate replaces each ^1 in the loaded text with the parsed HTML of dummy and
        // keeps the spans of the loaded HTML. With only one value supplied, a ^2 to ^9 in the
        // asset makes it throw IllegalArgumentException.
        final CharSequence expandedTerms = TextUtils.expandTemplate(pdHtml, Html.fromHtml(dummy));
        final SpannableString foo = new SpannableString(expandedTerms);
        tb.setText(foo);
        LinkHelper.stripLinkUnderlines(tb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
