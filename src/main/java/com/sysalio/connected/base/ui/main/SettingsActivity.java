/*
 * Settings screen. It installs an action bar built from an image holder tied to the main activity
 * class, inflates its layout, and wires one row to open CheckConnectionActivity. Outside debug
 * mode it hides a fragment declared in the layout. On every resume it starts UsbService with a
 * mode extra that is present but null.
 */
package com.sysalio.connected.base.ui.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.LineItemS1SS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class SettingsActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(ConnectedAppHelper.getMainActivityClass(),
                R.drawable.ae, null), R.string.bH);
        setContentView(R.layout.C);

        LineItemS1SS1 checkConnectivity = (LineItemS1SS1) findViewById(R.id.av);
        checkConnectivity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(SettingsActivity.this, CheckConnectionActivity.class);
                // The application context is not an activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                getApplicationContext().startActivity(
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });

        if (!Connected.isDebugMode()) {
            // This lookup needs the layout from setContentView to be inflated already. The
            // fragment is hidden rather than removed, so it stays attached.
            Fragment fragment = getFragmentManager().findFragmentById(
                    R.id.W);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(fragment);
            ft.commit();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent i = new Intent(getApplicationContext(), UsbService.class);
        i.putExtra("EXTRA_SERVICE_MODE",
                (String) null);
        // Runs on each resume; if the service is already running, Android passes this intent to it
        // again instead of creating a second instance.
        startService(i);

    }

}
