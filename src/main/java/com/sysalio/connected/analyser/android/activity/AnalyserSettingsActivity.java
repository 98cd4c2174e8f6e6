package com.sysalio.connected.analyser.android.activity;

import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.analyser.Constants;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.TripHelper;
import com.sysalio.connected.analyser.util.TripSimulationHelper;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.LineItemS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;

/**
 * Settings screen which shows a Terms pop-up if the EULA has not been accepted.
 * 
 */
public abstract class AnalyserSettingsActivity extends BaseActivity {

    private static final String FACEBOOK_APP_ID = "facebook";

    private static final String TWITTER_APP_ID = "twitter";

    private boolean hasFacebook;

    private boolean hasTwitter;

    private boolean facebookActivated;

    private boolean twitterActivated;

    private Switch facebookSwitch;

    private Switch twitterSwitch;

    /**
     * Debug-mode checks, test-menu setup and logging all rely on the shared package tag.
     */
    static final Logger LOGGER = Logger.getLogger(Constants.PACKAGE_NAME);

    // Flag used to control calls to EULA popup based on the Eco Analyser
    // switch's onCheckedChanged() events
    boolean ignoreCheckChanges = true;

    Context context;

    String twitterSettingsClassName;

    String facebookSettingsClassName;

    /**
     * OnClick listener callback to be called when the user accepts the EULA.
     */
    protected final OnClickListener onFacebookClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            setAnalyserEnabled(true);
        }

    };

    final void setFacebookEnabled(boolean enabled) {
        AnalyserPreferences.setFacebookSharingAllowed(getSelf(), enabled);
    }

    final void setTwitterEnabled(boolean enabled) {
        AnalyserPreferences.setTwitterSharingAllowed(getSelf(), enabled);
    }

    final void setAnalyserEnabled(boolean enabled) {
        // Update preferences
        AnalyserPreferences.setTermsAccepted(getSelf(), enabled);
        // Notify the app as well
        notifyApplicationStatus(enabled);
    }

    /**
     * Started as a service call so the host app updates its status: accepted maps to ACTIVATED,
     * declined to NOT_CONFIGURED.
     */
    private void notifyApplicationStatus(boolean enabled) {
        // Notify the application of its current status.
        Intent intent = new Intent(ConnectedAppHelper.getApplicationUpdateAction(this));
        intent.putExtra("EXTRA_APPLICATION_ID", "analyser");
        intent.putExtra("EXTRA_APPLICATION_STATUS",
                enabled ? "ACTIVATED" : "NOT_CONFIGURED");
        // the update service is this package's own: a service intent must name its package
        intent.setPackage(ConnectedAppHelper.getPackageName(this));
        startService(intent);
    }

    /**
     * OnClick listener callback to be called when the user declines the EULA.
     */
    protected final OnClickListener onTwitterClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            setAnalyserEnabled(false);
            Switch aySwitch = (Switch) findViewById(R.id.aY);

            // Cleared so unchecking the switch stores the refusal directly instead of raising the
            // popup again.
            ignoreCheckChanges = false;
            aySwitch.setChecked(false);
            ignoreCheckChanges = true;
        }

    };

    /**
     * Returns the resource corresponding to the icon.
     * 
     * @return The icon's resource.
     */
    protected int getIconResource() {
        return R.drawable.c;
    }

    /**
     * Shows the EULA popup.
     */
    protected void showConfirmPopup() {
        PopupGenericButton2 popup = new PopupGenericButton2(this,
                R.string.h,
                R.drawable.c,
                R.string.g,
                R.string.e,
                R.string.f,
                onFacebookClickListener,
                onTwitterClickListener);
        popup.show();
    }

    /**
     * Returns the {@link EcoAnalyserActivity} class.
     * 
     * 
     */
    protected Class getTargetActivityClass() {
        return EcoAnalyserActivity.class;
    }

    /**
     * Returns the current activity.
     * 
     * @return The current activity
     */
    protected Activity getSelf() {
        return this;
    }

    /**
     * OnClick listener callback to be called when the user confirms the
     * deletion of all trips.
     */
    final OnClickListener onPopupClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // Now we need to delete all of the trips
            TripHelper.deleteAllTrips(getSelf());
            Intent i = new Intent(getSelf(), getTargetActivityClass());
            // Get back to main screen so user can see that trips have indeed
            // been deleted.
            startActivity(i);
        }
    };

    /**
     * Flags are only ever set to true here, never reset, so an app removed while this screen lives
     * keeps its earlier state until the activity is recreated.
     */
    private void loadApplicationStates() {
        // Check if Facebook exists and its status
        List<String> appIds = CarApplicationStore.getInstance(getApplicationContext()).getAppIds2();
        for (String appId : appIds) {
            String status = CarApplicationStore.getInstance(getApplicationContext()).getAppStatus2(
                    appId);
            if (appId.equals(FACEBOOK_APP_ID)) {
                this.hasFacebook = true;
                // A null status for a listed app would throw here.
                if (status.equals("ACTIVATED")) {
                    this.facebookActivated = true;
                }
                this.facebookSettingsClassName = CarApplicationStore.getInstance(
                        getApplicationContext()).getAppMainAction2(
                        FACEBOOK_APP_ID);
            }
            if (appId.equals(TWITTER_APP_ID)) {
                this.hasTwitter = true;
                if (status.equals("ACTIVATED")) {
                    this.twitterActivated = true;
                }
                this.twitterSettingsClassName = CarApplicationStore.getInstance(
                        getApplicationContext()).getAppMainAction2(
                        TWITTER_APP_ID);
            }
        }
        updateSwitches();
    }

    /**
     * A switch is checked only when its app is installed, activated and sharing was allowed in
     * preferences; any other case unchecks it.
     */
    private void updateSwitches() {
        if (this.hasFacebook && this.facebookActivated) {
            if (AnalyserPreferences.isFacebookSharingAllowed(getApplicationContext())) {
                facebookSwitch.setChecked(true);
            } else {
                facebookSwitch.setChecked(false);
            }
        } else {
            facebookSwitch.setChecked(false);
        }

        if (this.hasTwitter && this.twitterActivated) {
            if (AnalyserPreferences.isTwitterSharingAllowed(getApplicationContext())) {
                twitterSwitch.setChecked(true);
            } else {
                twitterSwitch.setChecked(false);
            }
        } else {
            twitterSwitch.setChecked(false);
        }
    }

    /**
     * Builds a debug-only section whose entry loads simulated trips and then opens the trip
     * screen.
     */
    private void addTestMenu() {
        LinearLayout outer = (LinearLayout) findViewById(R.id.aK);
        LinearLayout layoutTitle = new LinearLayout(this);
        LinearLayout layoutMain = new LinearLayout(this);
        layoutTitle.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutMain.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Initialize title
        SectionDividerS1 title = new SectionDividerS1(this);
        title.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        title.setTitleSlot("Test Menu");
        // Views created in code have no id; the hash code gives each one for lookups.
        title.setId(title.hashCode());

        // Initialize main menu
        LineItemS1 importData = new LineItemS1(this);
        importData.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        importData.setTitleSlot("Import Data");
        importData.setId(importData.hashCode());
        // Add click listeners
        // Import Data
        importData.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TripSimulationHelper.getTrips(getApplicationContext());
                // Now move to the Trips Activity
                Intent intent = new Intent(getSelf(), getTargetActivityClass());
                startActivity(intent);
            }
        });

        // Now add the two main test views to our layouts
        layoutTitle.addView(title);
        layoutMain.addView(importData);

        // Finally add everything to the main layout
        outer.addView(layoutTitle);
        outer.addView(layoutMain);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = this;
        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(getTargetActivityClass(), getIconResource(),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSelf().finish();
                    }

                }), R.string.Q);
        setContentView(R.layout.q);

        facebookSwitch = (Switch) findViewById(R.id.w);
        twitterSwitch = (Switch) findViewById(R.id.bj);

        // Hide this menu for brands other than MINI
        if (Connected.carBrand != CarBrand.MINI) {
            findViewById(R.id.aL).setVisibility(View.GONE);
        }

        // Listener for Delete Trips button
        findViewById(R.id.at).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show popup to ask for confirmation/
                PopupGenericButton2 popup = new PopupGenericButton2(getSelf(),
                        R.string.E,
                        R.drawable.c,
                        R.string.F,
                        R.string.D,
                        R.string.C,
                        onPopupClickListener, null);
                popup.show();
            }
        });

        // Let's associate the on-checked click listener to the Switch
        // so we can set the analyser preferences accordingly.
        // Get the Eco Analyser Switch which allows user to
        // enable/disable the Eco Analyser.
        Switch ay = (Switch) findViewById(R.id.aY);
        ay.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user check with the flag set asks for terms; unchecking, or a check made
                // by code with the flag cleared, saves the state straight away.
                if (isChecked && ignoreCheckChanges) {
                    // Popup EULA
                    showConfirmPopup();
                } else {
                    // Update preferences
                    setAnalyserEnabled(isChecked);
                }
            }
        });

        // Must run after the sharing switches are found, since it sets their checked state.
        loadApplicationStates();

        // Hide the sharing section if we don't have either
        if (!this.hasFacebook && !this.hasTwitter) {
            ((SectionDividerS1) findViewById(R.id.aR)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.B)).setVisibility(View.GONE);
        }

        // We will receive the Car App Status, so we set the two switches
        // on checked changed listeners only if we have any application.
        if (!this.hasFacebook) {
            facebookSwitch.setVisibility(View.GONE);
        } else {
            // The listener is attached after loadApplicationStates, so setting the initial check
            // state above does not fire it.
            facebookSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Update prefs
                    setFacebookEnabled(isChecked);
                    // Launch the facebook settings if not yet
                    // activated
                    if (isChecked && !isFacebookActivated()) {
                        // Opens the app's own settings when sharing is turned on before that app
                        // is activated.
                        if (facebookSettingsClassName != null) {
                            Intent intent = null;
                            try {
                                intent = new Intent(context,
                                        Class.forName(facebookSettingsClassName));
                            } catch (ClassNotFoundException e) {
                                LOGGER.e("Error finding the Facebook Settings Activity", e);
                            }
                            // If the class lookup failed, the intent is still null at this point.
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        if (!this.hasTwitter) {
            twitterSwitch.setVisibility(View.GONE);
        } else {
            twitterSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Update prefs
                    setTwitterEnabled(isChecked);
                    if (isChecked && !isTwitterActivated()) {
                        if (twitterSettingsClassName != null) {
                            Intent intent = null;
                            try {
                                intent = new Intent(context,
                                        Class.forName(twitterSettingsClassName));
                            } catch (ClassNotFoundException e) {
                                LOGGER.e("Error finding the Twitter Settings Activity", e);
                            }
                            if (intent != null) {
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
            // Reapplies switch states once both listeners exist, so this update now runs them.
            updateSwitches();
        }

        // Finally add test menu if we are running debug mode only
        if (Connected.isDebugMode()) {
            addTestMenu();
        }

        // Notify view that layout changed
        LinearLayout outer = (LinearLayout) findViewById(R.id.aK);
        outer.invalidate();
    }

    /**
     * @return true if facebook is activated.
     */
    protected boolean isFacebookActivated() {
        return facebookActivated;
    }

    /**
     * @return true if twitter is activated.
     */
    protected boolean isTwitterActivated() {
        return twitterActivated;
    }

    /**
     * Resyncs the analyser switch with stored terms each time the screen returns, without raising
     * the popup.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Update the state of the switch itself
        // Get the analyser prefs to check wether the user has
        // accepted the terms already
        Switch ay = (Switch) findViewById(R.id.aY);
        // Cleared so setting the switch from preferences is not treated as a user request for
        // terms.
        ignoreCheckChanges = false;
        boolean termsAccepted = AnalyserPreferences.isTermsAccepted(getSelf());
        ay.setChecked(termsAccepted);
        // The status goes to the app on every resume, even when unchanged.
        notifyApplicationStatus(termsAccepted);
        // Reset flag
        ignoreCheckChanges = true;

        loadApplicationStates();
    }
}
