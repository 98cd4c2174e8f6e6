/*
 * Shows the about screen: it installs an image action bar with the about icon and title, inflates
 * the about layout, and fills its version and about text views from string resources.
 */
package com.sysalio.connected.calendar.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.calendar.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class CalendarAboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(
                CalendarAboutActivity.class, R.drawable.about_icon, null),
                R.string.about_title);
        // The layout must be set before the findViewById calls below, which only find views in the
        // inflated content.
        setContentView(R.layout.about_activity);
        TextView versionText = (TextView) findViewById(R.id.version_text);
        versionText.setText(R.string.version);

        TextView textAbout = (TextView) findViewById(R.id.about_text);
        textAbout.setText(R.string.about);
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
