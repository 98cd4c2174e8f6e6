/*
 * Builds the top-level info menu, giving each row of the layout a click listener that opens
 * another screen. The about and version rows both open InfoAboutActivity with a different content
 * extra, while the feedback row shows a FeedbackPopup instead of starting an activity. Every
 * activity started from here is launched through the application context with
 * FLAG_ACTIVITY_NEW_TASK. The FAQ row is hidden for the CHINA app type and the feedback row when a
 * boolean resource is false; hiding happens alongside listener setup, so hidden rows keep their
 * listeners.
 */
package com.sysalio.connected.base.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.AppType;
import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.popups.FeedbackPopup;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show info top level screen.
 */
public class InfoActivity extends BaseActivity {
    protected static final Logger LOGGER = Logger.getLogger("connected.core.car");

    /*
     * (non-Javadoc)
     * @see com.sysalio.connected.util.ui.BaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The icon holder uses the class from ConnectedAppHelper.getMainActivityClass(), whereas
        // the screens opened from here pass InfoActivity.class in the same position.
        ActionbarImgLS1.setAsActionBar(
                this,
                new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                        R.drawable.ae, null), R.string.aZ);

        setContentView(R.layout.l);

        findViewById(R.id.G).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Intent i = new Intent(InfoActivity.this,
                        InfoTutorialActivity.class);
                // Android requires this flag when an activity is started from a non-activity
                // context, as the application context used below is.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tells InfoTutorialActivity that it was opened from the info screen.
                i.putExtra("accessedFromInfoSection", true);
                getApplicationContext().startActivity(i);
            }
        });

        final View tvFAQ = findViewById(R.id.C);
        tvFAQ.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // start activity
                final Intent i = new Intent(InfoActivity.this, InfoFAQActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i);
            }
        });

        // The app type string is compared case-insensitively with the enum constant's toString(),
        // so "china" and "CHINA" both hide the FAQ row.
        if (Connected.appType.getType().equalsIgnoreCase(AppType.CHINA.toString())) {
            tvFAQ.setVisibility(View.GONE);
        }

        final View tvFeedback = findViewById(R.id.D);
        // Visibility depends on a boolean resource, so it can differ per resource configuration.
        // The click listener is still attached after the row is hidden.
        if (!getResources().getBoolean(R.bool.a)) {
            tvFeedback.setVisibility(View.GONE);
        }
        tvFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // A new FeedbackPopup is built on each click, with this activity as its context.
                final FeedbackPopup pp = new FeedbackPopup(InfoActivity.this);
                pp.show();
            }
        });

        findViewById(R.id.B).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // start activity
                final Intent i = new Intent(InfoActivity.this, InfoAboutActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The about and version rows share InfoAboutActivity; CONTENT_ABOUT (0) selects
                // its single-text about branch.
                i.putExtra(InfoAboutActivity.CONTENT_KEY, InfoAboutActivity.CONTENT_ABOUT);
                getApplicationContext().startActivity(i);

            }
        });

        findViewById(R.id.A).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // start activity
                final Intent i = new Intent(InfoActivity.this, InfoAboutActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CONTENT_VERSION (1) sends InfoAboutActivity down its three-view version branch.
                i.putExtra(InfoAboutActivity.CONTENT_KEY, InfoAboutActivity.CONTENT_VERSION);
                getApplicationContext().startActivity(i);
            }
        });

        findViewById(R.id.F).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // start activity
                final Intent i = new Intent(InfoActivity.this, InfoPrivacyDisclosureActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i);
            }
        });

        findViewById(R.id.E).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // start activity
                final Intent i = new Intent(InfoActivity.this, InfoImprintActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getApplicationContext().startActivity(i);
            }
        });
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
