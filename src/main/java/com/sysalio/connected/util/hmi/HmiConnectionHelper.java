/*
 * Shows a connect or disconnect dialog for an HMI host and turns the user's choice into a start or
 * stop intent for a service in the app's own package. showConnectionDialog must run first, because
 * it stores the activity and application ID in static fields. The dialogs, the preference helpers
 * and the intent builders all read those fields later. Hosts the user connects to are kept in
 * private shared preferences, along with the last one used, and are offered again in a spinner. A
 * static CONNECTED/DISCONNECTED flag, changed whenever an intent is sent, decides which dialog the
 * next call opens.
 */
package com.sysalio.connected.util.hmi;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.util.Logger;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Exposes simple user interface for connection to the HMI. In particular,
 * provides dialogs for selecting and saving hosts, starting and stopping
 * connection to the HMI.
 */
public class HmiConnectionHelper {

    private static final Logger logger = Logger.getLogger("connected.util.hmi");

    private static final String preferencesFileName =
            "connected_util.preferences";

    private static final String hostsKey = "hmi_hosts";

    private static final String lastHostKey = "last_hmi_host";

    /**
     * getKnownHosts always offers these in the host picker, in addition to the hosts saved in
     * preferences.
     */
    private static final String[] defaultHosts = new String[] { "10.0.2.2",
            "127.0.0.1" };

    /**
     * Sent as the port extra in every start intent; the dialog asks only for a host, so the user
     * cannot choose the port.
     */
    private static final int defaultPort = 4004;

    private static final String connectTitle = "Connect to HMI";

    private static final String connectPrompt =
            "Please select the HMI host or enter a new one:";

    private static final String connectLabel = "Connect";

    private static final String cancelLabel = "Cancel";

    private static final String disconnectTitle = "Disconnect from HMI";

    private static final String disconnectMessage =
            "Do you really want to disconnect from the HMI?";

    private static final String yesLabel = "Yes";

    private static final String noLabel = "No";

    private static final String hostPrompt = "Choose an HMI host:";

    /**
     * Passed straight to setPadding, which takes pixels, so the spacing is not scaled by screen
     * density.
     */
    private static final int padding = 5;

    /**
     * Set by showConnectionDialog to the calling activity. Every view, preference and service call
     * in this class uses it, so none of them may run before the first showConnectionDialog call.
     */
    private static Context context;

    /**
     * Held only in this static field, so it starts as DISCONNECTED in each new process. It changes
     * when an intent is sent, not on any reply from the service.
     */
    private static State state = State.DISCONNECTED;

    /**
     * Copied into both start and stop intents; the value from the most recent showConnectionDialog
     * call is the one used.
     */
    private static String applicationId;

    private enum State {
        CONNECTED, DISCONNECTED
    }

    private HmiConnectionHelper() {
    }

    /**
     * Show the connect/disconnect dialog, depending on current application
     * connection state. If the application is currently disconnected, this will
     * display a connect dialog, where the user can select a HMI instance and
     * connect. If the application is connected, this will display a disconnect
     * dialog, where the user can disconnect from the HMI.
     * 
     * @param activity
     *            activity that initiates the dialog.
     * @param applicationId
     *            the ID of the application.
     */
    public static void showConnectionDialog(Activity activity,
            String applicationId) {
        Preconditions.checkNotNull(activity,
                "activity may not be null.");
        Preconditions.checkNotNull(applicationId,
                "applicationId may not be null.");
        // Connected.applicationName is the intent action in connectToHost and disconnectFromHmi,
        // so it is checked here before any dialog can trigger those calls.
        Preconditions.checkNotNull(Connected.applicationName,
                "launcherAction may not be null.");

        // Stored before the dialog is shown because the dialog fragments build their views later
        // and read the context and ID from these static fields, not from fragment arguments.
        HmiConnectionHelper.context = activity;
        HmiConnectionHelper.applicationId = applicationId;

        FragmentManager fragmentManager = activity.getFragmentManager();

        // DISCONNECTED opens ConnectDialog and CONNECTED opens DisconnectDialog; the tag strings
        // name each dialog in the FragmentManager.
        switch (state) {
        case DISCONNECTED:
            ConnectDialog connectDialog = new ConnectDialog();
            connectDialog.show(fragmentManager, "connect_dialog");
            break;
        case CONNECTED:
            DisconnectDialog disconnectDialog = new DisconnectDialog();
            disconnectDialog.show(fragmentManager, "disconnect_dialog");
            break;
        default:
            throw new AssertionError();
        }
    }

    /**
     * Called from ConnectDialog with a non-empty host. The host is saved before the intent is
     * sent, so it is listed and preselected next time even if the service does not connect.
     */
    private static void connectToHost(String host) {
        logger.debug("Attempting connection to HMI host %s", host);
        saveHost(host);

        // The action is the application name. The extras carry the "start" command, the
        // application ID, the host, the fixed port and a fixed instance_id of 12.
        Intent start = new Intent(Connected.applicationName);
        start.putExtra("EXTRA_COMMAND", "start");
        start.putExtra("EXTRA_APPLICATION_ID", applicationId);
        start.putExtra("address", host);
        start.putExtra("port", defaultPort);
        start.putExtra("instance_id", 12);

        // Setting the package limits the intent to services of this application.
        start.setPackage(context.getPackageName());
        context.startService(start);
        // The flag changes as soon as the intent is handed to startService, so the next
        // showConnectionDialog call opens the disconnect dialog.
        state = State.CONNECTED;
    }

    private static void saveHost(String host) {
        assert host != null;
        SharedPreferences preferences = getPreferences();
        Set<String> hosts = preferences.getStringSet(hostsKey,
                new HashSet<String>());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(lastHostKey, host);
        if (!hosts.contains(host)) {
            hosts.add(host);
            editor.putStringSet(hostsKey, hosts);
        }
        // commit writes synchronously, so the preferences are updated before connectToHost sends
        // the start intent.
        editor.commit();
    }

    /**
     * Package-private and reached from DisconnectDialog's Yes button. Sends a "stop" intent with
     * the same action, application ID and package as the start intent but no host or port, then
     * marks the state DISCONNECTED.
     */
    static void disconnectFromHmi() {
        logger.debug("Attempting disconnection from HMI.");

        Intent start = new Intent(Connected.applicationName);
        start.putExtra("EXTRA_COMMAND", "stop");
        start.putExtra("EXTRA_APPLICATION_ID", applicationId);

        start.setPackage(context.getPackageName());
        context.startService(start);
        state = State.DISCONNECTED;
    }

    /**
     * Opens the same private preferences file for every read and write; context must already be
     * set.
     */
    private static SharedPreferences getPreferences() {
        return context.getSharedPreferences(preferencesFileName,
                Context.MODE_PRIVATE);
    }

    /**
     * Merges saved hosts and defaultHosts into one set, so a default the user also saved appears
     * once. Set gives no defined order, so the spinner follows iteration order, not insertion or
     * last use.
     */
    private static Set<String> getKnownHosts() {
        Set<String> hosts = getPreferences().getStringSet(hostsKey,
                new HashSet<String>());
        hosts.addAll(Arrays.asList(defaultHosts));
        return hosts;
    }

    /**
     * Returns null when no host has ever been saved; ConnectDialog checks for this before
     * preselecting.
     */
    private static String getLastHost() {
        return getPreferences().getString(lastHostKey, null);
    }

    /**
     * Confirmation dialog shown while CONNECTED: No only closes it, while Yes sends the stop
     * intent and then closes it.
     */
    public static class DisconnectDialog extends DialogFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            // The views are built in code from the static context rather than from the inflater,
            // so the dialog depends on showConnectionDialog having run in this process.
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(padding, padding, padding, padding);

            TextView message = new TextView(context);
            message.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            message.setPadding(padding, padding, padding, padding);
            message.setText(disconnectMessage);

            LinearLayout linearLayoutButtons = new LinearLayout(context);
            linearLayoutButtons.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutButtons.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayoutButtons.setPadding(padding, padding, padding, padding);

            // Both buttons take weight 0.5, splitting the row evenly.
            Button no = new Button(context);
            no.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            no.setPadding(padding, padding, padding, padding);
            no.setText(noLabel);
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            Button yes = new Button(context);
            yes.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            yes.setPadding(padding, padding, padding, padding);
            yes.setText(yesLabel);
            yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    disconnectFromHmi();
                    dismiss();
                }
            });

            linearLayout.addView(message);
            linearLayoutButtons.addView(no);
            linearLayoutButtons.addView(yes);
            linearLayout.addView(linearLayoutButtons);

            // The title is set on the Dialog that wraps this fragment.
            getDialog().setTitle(disconnectTitle);

            return linearLayout;
        }

    }

    /**
     * Shown while DISCONNECTED: the user picks a known host from a spinner or types one. The
     * Connect button or the keyboard's Done action then sends the start intent for the text in
     * hostField.
     */
    public static class ConnectDialog extends DialogFragment {

        /**
         * Holds the text that is actually used to connect. The spinner only copies its choice into
         * this field, so typed text stands until the spinner selection fires again.
         */
        EditText hostField;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setPadding(padding, padding, padding, padding);

            TextView message = new TextView(context);
            message.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            message.setPadding(padding, padding, padding, padding);
            message.setText(connectPrompt);

            hostField = new EditText(context);
            hostField.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            hostField.setPadding(padding, padding, padding, padding);
            // Together with the single-line setting, this shows a Done key on the keyboard,
            // handled below as an alternative to the Connect button.
            hostField.setImeOptions(EditorInfo.IME_ACTION_DONE);
            hostField.setInputType(
                    InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            hostField.setSingleLine(true);
            hostField.setOnEditorActionListener(
                    new TextView.OnEditorActionListener() {
                        public boolean onEditorAction(TextView v, int actionId,
                                KeyEvent event) {
                            // Done connects and closes the dialog like the Connect button; any
                            // other action returns false so default handling still runs.
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                connectFromInput();
                                dismiss();
                                return true;
                            }
                            return false;
                        }
                    });

            Spinner hostPicker = new Spinner(context);
            hostPicker.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            hostPicker.setPadding(padding, padding, padding, padding);
            hostPicker.setPrompt(hostPrompt);

            // Copied into a list so that the adapter and the indexOf lookup below use the same
            // order.
            List<String> hosts = new ArrayList<>(getKnownHosts());

            final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    context, android.R.layout.simple_spinner_item, hosts);

            adapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            hostPicker.setAdapter(adapter);
            hostPicker
                    .setOnItemSelectedListener(
                            new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(
                                        AdapterView<?> parent,
                                        View view,
                                        int position,
                                        long id) {
                                    // Each selection, including one made by setSelection below,
                                    // overwrites whatever is typed in hostField with the chosen
                                    // host.
                                    String host = adapter.getItem(position);
                                    hostField.setText(host);
                                }

                                @Override
                                public void onNothingSelected(
                                        AdapterView<?> parent) {
                                }
                            });

            String lastHost = getLastHost();
            if (lastHost != null) {
                int index = hosts.indexOf(lastHost);
                if (index > -1) {
                    hostPicker.setSelection(index);
                }
                hostField.setText(lastHost);
            }

            LinearLayout linearLayoutButtons = new LinearLayout(context);
            linearLayoutButtons.setOrientation(LinearLayout.HORIZONTAL);
            linearLayoutButtons.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayoutButtons.setPadding(padding, padding, padding, padding);

            Button cancel = new Button(context);
            cancel.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            cancel.setPadding(padding, padding, padding, padding);
            cancel.setText(cancelLabel);
            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dismiss();
                }
            });

            // Connect reads hostField, connects when it holds text, and dismisses the dialog in
            // every case.
            Button connect = new Button(context);
            connect.setLayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f));
            connect.setPadding(padding, padding, padding, padding);
            connect.setText(connectLabel);
            connect.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    connectFromInput();
                    dismiss();
                }
            });

            linearLayout.addView(message);
            linearLayout.addView(hostPicker);
            linearLayout.addView(hostField);
            linearLayoutButtons.addView(cancel);
            linearLayoutButtons.addView(connect);
            linearLayout.addView(linearLayoutButtons);

            getDialog().setTitle(connectTitle);

            return linearLayout;
        }

        /**
         * Only an empty field is skipped, which leaves the state DISCONNECTED. Text made of spaces
         * is not trimmed and goes to connectToHost as typed.
         */
        final void connectFromInput() {
            String host = hostField.getText().toString();
            if (!TextUtils.isEmpty(host)) {
                connectToHost(host);
            }
        }

    }

}
