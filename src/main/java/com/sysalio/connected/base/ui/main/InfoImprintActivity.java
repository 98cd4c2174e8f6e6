/*
 * Shows the imprint in a layout that is also used by the privacy screen. The heading view gets the
 * same string as the action-bar title. The body view gets a string resource with clickable,
 * brand-coloured links whose underlines are removed, and both texts are selectable.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show imprint screen.
 */
public class InfoImprintActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this,
                new ImageHolder(InfoActivity.class, R.drawable.ae, null), R.string.aV);

        setContentView(R.layout.ag);

        TextView tb = (TextView) findViewById(R.id.aq);
        tb.setTextIsSelectable(true);
        // Same resource as the action-bar title, so the heading and the bar always match.
        tb.setText(R.string.aV);

        tb = (TextView) findViewById(R.id.ap);
        // The body comes straight from a string resource; links in it become clickable through
        // LinkMovementMethod below.
        tb.setText(R.string.l);
        tb.setTextIsSelectable(true);
        tb.setMovementMethod(LinkMovementMethod.getInstance());
        tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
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
