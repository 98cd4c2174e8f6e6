/*
 * Tests the connection check of the settings. Two tests build CheckConnectionActivity directly and
 * feed it broadcasts of the handshake, diagnosis states and an HMI version. The third test opens
 * it from the settings row and joins UsbService over a loopback socket that the
 * AccessoryUsbManager shadow treats as the USB accessory, bridged by HeadUnitBcl to the TestCar
 * head unit. runServices() drains the services the app has started and hands each intent to the
 * matching service built here, and the await loop repeats this while advancing the main looper
 * until the check ends in the setup reminder. Static values changed for the test (the UsbService
 * flag, its first port, the head-unit version) are set back in finally or @After.
 */
package com.sysalio.connected.base.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.TextView;

import com.sysalio.connected.app.CarApplicationLauncher;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.business.IDiagnosisStep;
import com.sysalio.connected.base.ui.main.popups.CheckConnectionPopup;
import com.sysalio.connected.base.ui.main.popups.SetupReminderPopup;
import com.sysalio.connected.core.selfdiagnose.DiagnoseConstants;
import com.sysalio.connected.core.services.accessory.UsbService;
import com.sysalio.connected.mini.DirectoryAssets;
import com.sysalio.connected.testing.AccessoryUsbManager;
import com.sysalio.connected.testing.TestApp;
import com.sysalio.connected.testing.TestCar;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.widget.base.LineItemS1SS1;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.headunit.HeadUnit;
import stubs.headunit.HeadUnitBcl;

/**
 * The settings open the connection check, which starts the self-diagnosis (UsbService) and shows its steps over the
 * USB link to the head unit's BCL side and the head-unit stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { DirectoryAssets.class, AccessoryUsbManager.class })
public class SettingsTest {

    @Rule
    public TestCar car = new TestCar();

    private final Application app = RuntimeEnvironment.getApplication();
    // Built once per test; runServices() hands it each UsbService start intent, so the service
    // runs in this process.
    private final UsbService usb = Robolectric.buildService(UsbService.class).create().get();
    private final CarApplicationLauncher launcher = Robolectric.buildService(CarApplicationLauncher.class).create().get();

    /** UsbService runs in a process of its own (":usb"): its flag is not this process's. */
    @Before
    @After
    public void notCreatedHere() {
        // Runs both before and after each test, so the flag never carries over between tests.
        UsbService.created = false;
    }

    /** Terms accepted, the settings' row (its title shown) opens the connection check. */
    private CheckConnectionActivity openCheck() throws Exception {
        // The terms are accepted first, so the settings and the check open without the startup
        // screen.
        Robolectric.buildActivity(StartupActivity.class).setup().get().findViewById(R.id.aW).performClick();
        Activity settings = Robolectric.buildActivity(ConnectedAppHelper.getSettingsActivityClass(app)
                .asSubclass(Activity.class)).setup().get();
        // the rows show their titles
        assertEquals(settings.getString(R.string.S), ((LineItemS1SS1) settings.findViewById(R.id.av)).getTitle());
        assertEquals(settings.getString(com.sysalio.connected.mini.base.R.string.bA),
                ((LineItemS1SS1) settings.findViewById(com.sysalio.connected.mini.base.R.id.aw)).getTitle());
        // The row's click only records the start; TestApp.start builds the activity from that
        // intent.
        settings.findViewById(R.id.av).performClick();
        return (CheckConnectionActivity) TestApp.start(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** Runs the services the app has started: the USB link's (the self-diagnosis mode last) and the car apps'. */
    private String runServices() {
        String mode = null;
        // Drains the queue of started services; each call removes one intent, so a service is
        // handed each intent once.
        for (Intent i; (i = Shadows.shadowOf(app).getNextStartedService()) != null;) {
            // Intents with no component are matched by action alone.
            String name = i.getComponent() == null ? "" : i.getComponent().getClassName();
            if (name.equals(UsbService.class.getName())) {
                // Keeps the mode of the last UsbService start, which is the self-diagnosis one
                // when the check has started it.
                mode = i.getStringExtra("EXTRA_SERVICE_MODE");
                usb.onStartCommand(i, 0, 1);
            } else if (name.equals(CarApplicationLauncher.class.getName())
                    || "com.sysalio.connected.mini.ACTION_CAR_APPLICATION_LAUNCHER".equals(i.getAction())) {
                // The launcher is matched by class or by its action, since the app may start it
                // either way.
                launcher.onStartCommand(i, 0, 1);
            }
        }
        return mode;
    }

    private String title(Activity check) {
        return ((TextView) check.findViewById(R.id.bp)).getText().toString();
    }

    /** An HMI version the app doesn't support leaves the failure popup and the failed title. */
    @Test
    public void unsupportedVersionLeavesTheFailure() {
        // Built without the settings, so broadcasts alone drive the check's steps.
        Activity check = Robolectric.buildActivity(CheckConnectionActivity.class).setup().get();
        app.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO")
                .putExtra("EXTRA_STATE", "GOT_HANDSHAKE"));
        // Passes the first five steps in order before the version arrives.
        for (String state : new String[] { DiagnoseConstants.cableConnection, DiagnoseConstants.communicationProtocol,
                DiagnoseConstants.communicationPath, DiagnoseConstants.accessoryMode, DiagnoseConstants.authentication }) {
            app.sendBroadcast(new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE")
                    .putExtra("EXTRA_SELF_DIAGNOSE_STATE", state));
        }
        // 3.0.0 is a version the check does not accept.
        app.sendBroadcast(new Intent("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO")
                .putExtra("EXTRA_HMI_VERSION_INFO", "3.0.0"));
        // Delivers the queued broadcasts to the check's receivers before its title is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The title shows the failure string and the failure popup stays up.
        assertEquals(check.getString(R.string.K), title(check));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CheckConnectionPopup);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An HMI version the app doesn't support, reported before its step is reached, doesn't pass that step. */
    @Test
    public void earlyUnsupportedVersionPassesNoStep() {
        CheckConnectionActivity check = Robolectric.buildActivity(CheckConnectionActivity.class).setup().get();
        app.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_INFO")
                .putExtra("EXTRA_STATE", "GOT_HANDSHAKE"));
        // The version arrives before the steps that come ahead of it.
        app.sendBroadcast(new Intent("com.sysalio.connected.app.ACTION_HMI_VERSION_INFO")
                .putExtra("EXTRA_HMI_VERSION_INFO", "3.0.0"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (String state : new String[] { DiagnoseConstants.cableConnection, DiagnoseConstants.communicationProtocol,
                DiagnoseConstants.communicationPath, DiagnoseConstants.accessoryMode, DiagnoseConstants.authentication }) {
            app.sendBroadcast(new Intent("com.sysalio.connected.app.ACTION_DIAGNOSE_STATE")
                    .putExtra("EXTRA_SELF_DIAGNOSE_STATE", state));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        try {
            // the check waits at the software step
            assertEquals(6, check.shownSteps.size());
            assertEquals(DiagnoseConstants.softwareCompatibility, check.shownSteps.get(5).getLabel());
            assertFalse(check.shownSteps.get(5).isPassed());
        } finally {
            // The check's waiting thread is interrupted so it does not outlive the test.
            if (check.waiterThread != null) {
                check.waiterThread.interrupt();
            }
        }
    }

    /**
     * The connection check from its row, its UsbService joined over the USB link to the head unit (BCL side
     * and head-unit stand-in): the states of the link and of the self-diagnosis car app pass its seven steps.
     */
    @Test
    public void connectionCheckPassesItsStepsOverUsb() throws Exception {
        // Port 0 picks a free loopback port; a backlog of 1 is enough for the single client below.
        ServerSocket link = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // The shadowed USB manager's accessory streams run over this channel, so the app's USB
        // side talks to the socket.
        AccessoryUsbManager.link(SocketChannel.open(link.getLocalSocketAddress()));
        Socket headUnitEnd = link.accept();
        // HeadUnitBcl reads and writes the accepted end and forwards to the TestCar head unit on
        // its port.
        new HeadUnitBcl(headUnitEnd.getInputStream(), headUnitEnd.getOutputStream(), (short) 2, (short) 12,
                new InetSocketAddress("127.0.0.1", car.port)).start();
        // Attaching the accessory lets UsbService find it through UsbManager.
        Shadows.shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE))
                .setAttachedUsbAccessory(new UsbAccessory("maker", "Mini", "head unit", "1", null, "1"));
        int[] ports = ReflectionHelpers.getStaticField(UsbService.class, "PORTS");
        try (ServerSocket free = new ServerSocket(0)) {
            // A port that was just free replaces PORTS[0], so UsbService does not collide with a
            // port in use; the socket closes before UsbService binds it.
            ports[0] = free.getLocalPort();
        }
        // The head unit reports version 4.0 for this test only; finally sets it back.
        HeadUnit.VERSION.major = 4; // the version the app supports
        HeadUnit.VERSION.minor = 0;
        try {
            CheckConnectionActivity check = openCheck();
            Dialog reminder = TestApp.await(() -> {
                runServices();
                // the check's own cable state, 100 ms after the handshake
                boolean handshake = check.running && !check.succeededSteps.contains(DiagnoseConstants.cableConnection);
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(handshake ? 100 : 0));
                // The loop ends only when the setup reminder is the latest dialog, which the check
                // shows after the last step.
                return ShadowDialog.getLatestDialog() instanceof SetupReminderPopup ? ShadowDialog.getLatestDialog() : null;
            });
            // Closing the reminder confirms the last step and leaves the success title.
            reminder.findViewById(R.id.aQ).performClick();
            assertEquals(check.getString(R.string.N), title(check));
            // each state that came passed its own step, in the steps' order; the user confirmed the last (audio)
            List<String> steps = new ArrayList<String>();
            for (IDiagnosisStep step : check.shownSteps) {
                assertTrue(step.getLabel(), step.isPassed());
                steps.add(step.getLabel());
            }
            // All seven steps are shown and passed; only the first six were recorded as succeeded,
            // in the same order.
            assertEquals(7, steps.size());
            assertEquals(steps.subList(0, 6), new ArrayList<String>(check.succeededSteps));
        } finally {
            HeadUnit.VERSION.major = 2;
            HeadUnit.VERSION.minor = 1;
            // The detach broadcast makes UsbService end its link, and closing the socket ends the
            // head-unit side.
            app.sendBroadcast(new Intent("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_DETACHED"));
            headUnitEnd.close();
            // Waits until UsbService's worker thread has gone, so the next test starts without a
            // running link.
            TestApp.await(() -> ReflectionHelpers.getField(usb, "workerThread") == null ? usb : null);
            // PORTS[0] is set from PORTS[1] after the worker has stopped.
            ports[0] = ports[1];
        }
    }
}
