/*
 * Entry screen. On every start it either shows a disclaimer or, when the application reports it
 * accepted, launches the app. Accepting writes a flag to shared preferences and then calls
 * launchApp. launchApp shows the loading layout, schedules a timestamp store, and registers a
 * local receiver before broadcasting a query that lists known app ids with their hash values. When
 * a result arrives, the receiver opens the main activity and finishes this one, unless the update
 * failed and a retry is allowed. onStop unregisters the receiver, and the registered flag keeps
 * registration and unregistration paired.
 */
package com.sysalio.connected.base.ui.main;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.MainApplication;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;

import java.util.List;

/**
 * Startup activity of the application.
 * 
 */
public class StartupActivity extends Activity {

    static final Logger logger = Logger
            .getLogger("connected.library.appmanager");

    /**
     * 5 * 60 * 1000 = 300,000 ms between allowed retries.
     */
    private final long retryIntervalMs = 5 * 60 * 1000; // 5 minutes

    /**
     * -1 means no retry has happened yet, so the first failure always triggers a retry.
     */
    long lastRetryTime = -1;

    /**
     * Receiver for car application update results
     */
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {

            // Missing extras, or a missing success flag (which defaults to true), count as success
            // and go straight to the main activity.
            if (intent.getExtras() != null) {
                if (!intent.getExtras().getBoolean(
                        "EXTRA_UPDATE_SUCCEEDED", true)) {
                    // Example: a failure at t=1,000,000 retries. A second failure at t=1,200,000
                    // falls within 300,000 ms, so it only logs and then opens the main activity.
                    // Retries are allowed again only after t=1,300,000, because the comparison is
                    // strict.
                    if (lastRetryTime == -1 || lastRetryTime + retryIntervalMs < System.currentTimeMillis()) {
                        sendAppQuery();
                        lastRetryTime = System.currentTimeMillis();
                        // Returning keeps this activity open to wait for the result of the re-sent
                        // query.
                        return;
                    } else {
                        logger.warn("StartupActivity - resending broadcast after response fail to frequently");
                    }
                }
            }

            // The throttled-failure path also reaches this point, so the app proceeds even without
            // a successful update.
            Intent queryIntent = new Intent(StartupActivity.this,
                    ConnectedAppHelper.getMainActivityClass());
            queryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(queryIntent);
            StartupActivity.this.finish();
        }
    };

    private boolean registered = false;

    /**
     * Shows the disclaimer view.
     */
    private void showDisclaimer() {
        setContentView(R.layout.E);
        String disclaimerURL = getResources().getString(R.string.g);

        TextView tv = (TextView) findViewById(R.id.p);
        // If loading returns null, the view keeps its layout text but still gets selection and
        // link handling.
        Spanned txt = AssetLoader.loadHtml(getApplicationContext(), disclaimerURL);
        if (txt != null) {
            tv.setText(txt);
        }
        tv.setTextIsSelectable(true);
        MovementMethod mm = LinkMovementMethod.getInstance();
        tv.setMovementMethod(mm);
        tv.setLinkTextColor(BrandColorHelper.getBrandColor(getApplicationContext()));
        LinkHelper.stripLinkUnderlines(tv);

        tv = (TextView) findViewById(R.id.aY);
        // The second view loads asset HTML as a template. The terms string has its newlines turned
        // into <br/> so that Html.fromHtml keeps the line breaks, and expandTemplate puts it in
        // place of the template's ^1 placeholder.
        txt = AssetLoader.loadHtml(this, getResources().getString(R.string.k));
        String terms = getResources().getString(R.string.m);
        terms = terms.replace("\n", "<br/>");
        CharSequence disclaimer =
                TextUtils.expandTemplate(txt, Html.fromHtml(terms));

        txt = new SpannableString(disclaimer);
        tv.setText(txt);

        tv.setTextIsSelectable(true);
        tv.setMovementMethod(mm);
        tv.setLinkTextColor(BrandColorHelper.getBrandColor(this));
        LinkHelper.stripLinkUnderlines(tv);

        View acceptButton = findViewById(R.id.aW);
        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                String suffix = "";
                // A package name containing "mini" selects a separate file,
                // "CONNECTED_BASE_PREFS_mini".
                if (ConnectedAppHelper.getPackageName(getApplicationContext()).contains("mini")) {
                    suffix = "_mini";
                }

                SharedPreferences sp =
                        getSharedPreferences("CONNECTED_BASE_PREFS" + suffix,
                                MODE_MULTI_PROCESS);
                SharedPreferences.Editor editor =
                        sp.edit();
                editor.putBoolean("disclaimer", true);
                // commit writes synchronously, so the flag is stored before launchApp runs.
                editor.commit();

                launchApp();
            }
        });

    }

    /*
     * Launches the APP if the disclaimer is confirmed.
     */
    final void launchApp() {
        setContentView(R.layout.ab);
        MainApplication app = (MainApplication) getApplication();
        app.scheduleStoreTimestamp();

        // Register for car application updates.
        registerUpdateReceiver();
    }

    private void registerUpdateReceiver() {
        // onStart can call launchApp again after onStop has cleared this flag, so every visible
        // start registers again and sends a fresh query. A second call while registered does
        // nothing.
        if (!registered) {
            registered = true;
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getApplicationContext());
            lbm.registerReceiver(updateReceiver, new IntentFilter(
                    "com.sysalio.connected.app.ACTION_CAR_APPLICATIONS_UPDATED"));
            // The query is sent only after the receiver is listening, so a fast reply is not lost.
            sendAppQuery();
        }
    }

    private void unregisterUpdateReceiver() {
        if (registered) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getApplicationContext());
            lbm.unregisterReceiver(updateReceiver);
            registered = false;
        }
    }

    /**
     * Broadcasts a query that carries each known app as "id:hash" (for example, id "a.b" with hash
     * 42 becomes "a.b:42"). It also sends the action to reply with, the brand, the app type and
     * this package name. When the store returns a null list, the known-apps extra is left out.
     */
    protected void sendAppQuery() {
        Intent queryIntent = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY");

        List<String> apps = CarApplicationStore.getInstance(getApplicationContext()).getAppIds2();
        if (apps != null) {
            String[] packagesAndHashcodes = new String[apps.size()];
            int c = 0;
            for (String appId : apps) {
                packagesAndHashcodes[c] = appId + ":"
                        + CarApplicationStore.getInstance(getApplicationContext()).getAppHashValue2(appId);
                c++;
            }

            queryIntent.putExtra("EXTRA_KNOWN_APPS",
                    packagesAndHashcodes);
        }

        queryIntent.putExtra(
                "EXTRA_QUERY_REQUESTOR_ACTION",
                ConnectedAppHelper.getApplicationUpdateAction(getApplicationContext()));
        queryIntent.putExtra("EXTRA_REQUESTED_BRAND",
                Connected.carBrand.getBrand());
        queryIntent.putExtra("EXTRA_REQUESTED_APP_TYPE",
                Connected.appType.getType());
        queryIntent.putExtra("EXTRA_QUERY_REQUESTOR_PKG_NAME", getApplication()
                .getPackageName());
        // Lets the broadcast reach packages that are in the stopped state, such as ones never
        // launched or force-stopped.
        queryIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(queryIntent);
    }

    /**
     * Called by system at the start of the activity.
     * 
     * @param savedInstanceState the activity's previous state
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStart() {
        super.onStart();
        final MainApplication app = (MainApplication) getApplication();

        // Decided again on each start, so accepting the disclaimer and returning later goes
        // straight to launchApp.
        if (app.isDisclaimerAccepted()) {
            launchApp();
        } else {
            showDisclaimer();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration made through launchApp, so no receiver outlives the visible
        // activity.
        unregisterUpdateReceiver();
    }
}
