/*
 * Shows a fixed information screen: it installs an action bar whose image slot refers to
 * NewsFeedListActivity, inflates its layout and fills two text views from string resources.
 */
package com.sysalio.connected.news.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.news.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class NewsInfoAboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(NewsFeedListActivity.class,
                R.drawable.d, null), R.string.p);

        setContentView(R.layout.R);

        ((TextView) findViewById(R.id.f)).setText(R.string.o);
        ((TextView) findViewById(R.id.h))
                .setText(R.string.n);
    }

    /**
     * onDestroy and onStart only forward to BaseActivity and add no behaviour of their own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
