/*
 * Exercises the accessory link services under Robolectric, using an App whose disclaimer check
 * always answers accepted. attachHeadUnit builds the fake USB link: a loopback socket pair whose
 * phone end goes to the AccessoryUsbManager shadow and whose other end runs a HeadUnitBcl stub
 * that serves an echo service. It also points UsbService.PORTS[0] at a free port and reports an
 * attached accessory. The tests start UsbService and check its attach broadcast and an echo
 * through its port, check that destroying it releases the link, restart a BufferedBclConnection
 * handshake after an interrupted first attempt, and check that the Bluetooth and Ethernet services
 * stop themselves. Tests that call attachHeadUnit finish by writing PORTS[1] into the static
 * PORTS[0].
 */
package com.sysalio.connected.core.services.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import com.sysalio.connected.core.DisclaimerCheck;
import com.sysalio.connected.core.services.accessory.bcl.BufferedBclConnection;
import com.sysalio.connected.core.services.accessory.bcl.packet.Command;
import com.sysalio.connected.core.services.accessory.bcl.packet.Packet;
import com.sysalio.connected.testing.AccessoryUsbManager;
import com.sysalio.connected.testing.TestApp;

import stubs.headunit.HeadUnitBcl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = UsbServiceTest.App.class, shadows = AccessoryUsbManager.class)
public class UsbServiceTest {

    public static class App extends Application implements DisclaimerCheck {
        @Override
        public boolean isDisclaimerAccepted() {
            return true;
        }
    }

    /** The head unit's service: echoes every connection. */
    private static InetSocketAddress echoService() throws Exception {
        // Port 0 lets the system pick a free port; binding to loopback keeps the service local to
        // the test.
        final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    // Accepts one connection and copies its input back to its output until that
                    // connection closes; any exception ends the thread quietly.
                    Socket socket = server.accept();
                    socket.getInputStream().transferTo(socket.getOutputStream());
                } catch (Exception e) {
                    // test over
                }
            }
        });
        // A daemon thread does not keep the JVM alive when a test ends with the echo still
        // blocked.
        thread.setDaemon(true);
        thread.start();
        return (InetSocketAddress) server.getLocalSocketAddress();
    }

    /**
     * The phone's end of the link; the destroy test checks that it has been closed.
     */
    private SocketChannel phoneEnd;
    private Socket headUnitEnd;

    /** A head unit attached over the USB link, serving echoService; the service's port is a free one. */
    private void attachHeadUnit() throws Exception {
        // The two ends of one loopback connection play the USB link between phone and head unit.
        ServerSocket link = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        phoneEnd = SocketChannel.open(link.getLocalSocketAddress());
        headUnitEnd = link.accept();
        AccessoryUsbManager.link(phoneEnd);
        // The 7 given here comes back to the phone as EXTRA_INSTANCE_ID in the attach broadcast.
        new HeadUnitBcl(headUnitEnd.getInputStream(), headUnitEnd.getOutputStream(), (short) 2, (short) 7,
                echoService()).start();
        // Opening and then closing a socket on port 0 finds a port that is free, which the service
        // can bind afterwards.
        try (ServerSocket free = new ServerSocket(0)) {
            UsbService.PORTS[0] = free.getLocalPort();
        }
        shadowOf((UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE))
                .setAttachedUsbAccessory(new UsbAccessory("maker", "Car", "head unit", "1", null, "1"));
    }

    @Test
    public void attachedServiceServesItsPortOverBcl() throws Exception {
        attachHeadUnit();
        Context context = RuntimeEnvironment.getApplication();
        final AtomicReference<Intent> attached = new AtomicReference<Intent>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                attached.set(intent);
            }
        }, new IntentFilter("com.sysalio.connected.accessory.ACTION_CAR_ACCESSORY_ATTACHED"));

        UsbService service = Robolectric.setupService(UsbService.class);
        service.onStartCommand(new Intent(), 0, 1);
        // Polls up to 300 rounds of 50 ms, about 15 s, idling the main looper each round so that
        // queued broadcasts reach the receiver.
        for (int i = 0; i < 300 && attached.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertNotNull(attached.get());
        assertEquals("127.0.0.1", attached.get().getStringExtra("EXTRA_HOST"));
        assertEquals(UsbService.PORTS[0], attached.get().getIntExtra("EXTRA_PORT", 0));
        assertEquals(7, attached.get().getIntExtra("EXTRA_INSTANCE_ID", 0));
        assertEquals("car", attached.get().getStringExtra("EXTRA_ACCESSORY_BRAND"));
        // Four bytes written to the service's port come back unchanged only if they travelled over
        // BCL to the echo service and back.
        try (Socket client = new Socket("127.0.0.1", UsbService.PORTS[0])) {
            OutputStream out = client.getOutputStream();
            out.write("ping".getBytes());
            byte[] answer = new byte[4];
            InputStream in = client.getInputStream();
            // A read can return fewer than the bytes asked for, so it loops until all four have
            // arrived.
            for (int n = 0; n < 4; ) {
                n += in.read(answer, n, 4 - n);
            }
            assertEquals("ping", new String(answer));
        }
        // Closing the head unit's end ends the link; the loop then waits up to 200 rounds of 50 ms
        // for the worker thread to clear before destroying the service.
        headUnitEnd.close();
        for (int i = 0; i < 200 && service.workerThread != null; i++) {
            Thread.sleep(50);
        }
        service.onDestroy();
        // Overwrites the free port set by attachHeadUnit with the value of PORTS[1].
        UsbService.PORTS[0] = UsbService.PORTS[1];
    }

    /** The service destroyed while the head unit is attached lets the accessory go, and its worker ends. */
    @Test
    public void destroyedServiceReleasesTheAccessory() throws Exception {
        attachHeadUnit();
        UsbService service = Robolectric.setupService(UsbService.class);
        service.onStartCommand(new Intent(), 0, 1);
        // Returns the service only as a non-null marker once its connection state reads WORKING,
        // so destroy happens during a live link.
        assertNotNull(TestApp.await(() -> "WORKING".equals(service.getConnectionState()) ? service : null));

        service.onDestroy();
        // Both conditions must hold together: the worker reference cleared and the phone's channel
        // closed.
        assertNotNull(TestApp.await(() -> service.workerThread == null && !phoneEnd.isOpen() ? service : null,
                10000));
        UsbService.PORTS[0] = UsbService.PORTS[1];
    }

    /**
     * A handshake cut off while the head unit is silent (the service's worker interrupted), the link reset and the
     * handshake begun again: the head unit's answer and every packet after it reach the connection's reader.
     */
    @Test
    public void handshakeBegunAgainAfterResetLeavesThePacketsToTheReader() throws Exception {
        // No HeadUnitBcl answers yet, so the first init below blocks on a silent head unit.
        ServerSocket link = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Socket phone = new Socket(link.getInetAddress(), link.getLocalPort());
        headUnitEnd = link.accept();
        final BufferedBclConnection connection = new BufferedBclConnection(RuntimeEnvironment.getApplication(),
                phone.getInputStream(), phone.getOutputStream(), null, null, 4096);
        // The first handshake runs in its own thread so it can be interrupted after 500 ms and
        // joined before the reset.
        Thread first = new Thread(() -> {
            try {
                connection.init();
            } catch (Exception e) {
                // the link failed: the test's checks below tell
            }
        });
        first.start();
        Thread.sleep(500);
        first.interrupt();
        first.join();
        connection.reset(false, null);
        new HeadUnitBcl(headUnitEnd.getInputStream(), headUnitEnd.getOutputStream(), (short) 2, (short) 7,
                echoService()).start();
        // The handshake begun again must succeed once the stub head unit answers.
        assertTrue(connection.init());
        ExecutorService reader = Executors.newSingleThreadExecutor();
        try {
            // Five rounds; each sends one byte on port 5001 and expects a DATAACK packet, then a
            // DATA packet, in that order.
            for (byte i = 0; i < 5; i++) {
                connection.sendData((short) 5001, (short) 5001, new byte[] { i }, 1);
                for (Command expected : new Command[] { Command.DATAACK, Command.DATA }) {
                    // Each read runs on an executor with a 5-second limit, so a lost packet fails
                    // with a TimeoutException instead of hanging the test.
                    Packet packet = reader.submit(() -> {
                        Packet p = new Packet();
                        connection.readPacket(p);
                        return p;
                    }).get(5, TimeUnit.SECONDS);
                    assertEquals(expected, packet.command);
                }
            }
        } finally {
            // shutdownNow interrupts a read that may still be blocked before the sockets are
            // closed.
            reader.shutdownNow();
            phone.close();
            headUnitEnd.close();
        }
    }

    /** With no bonded head unit and no head unit address, the Bluetooth and Ethernet services stop. */
    @Test
    public void linkServicesWithoutAHeadUnitStopThemselves() throws Exception {
        // No bonded head unit or head unit address is configured, so both services are expected to
        // call stopSelf, which their shadows record.
        final BtService bt = Robolectric.setupService(BtService.class);
        final EthService eth = Robolectric.setupService(EthService.class);
        bt.onStartCommand(new Intent(), 0, 1);
        eth.onStartCommand(new Intent(), 0, 1);
        assertNotNull(TestApp.await(() -> shadowOf(bt).isStoppedBySelf() && shadowOf(eth).isStoppedBySelf() ? bt : null));
    }
}
