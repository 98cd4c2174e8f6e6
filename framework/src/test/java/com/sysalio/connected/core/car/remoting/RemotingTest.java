/*
 * Exercises the Remoting bridge in both directions inside one process. A receiver registered under
 * a package name handles the calls that a sender addressed to that name posts. Delivery runs on
 * the main looper, so each test idles it before checking. The first test routes a CarCore call
 * into the CoreManager kept for core.app and shows that a stopped receiver no longer applies
 * calls. The second records CarSdk calls through a proxy to check overloads, argument arrays, and
 * that registering twice does not double delivery.
 */
package com.sysalio.connected.core.car.remoting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarCoreSender;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkReceiver;
import com.sysalio.connected.car.internal.remoting.gen.CarSdkSender;
import com.sysalio.kju.remoting.Remoting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemotingTest {

    /**
     * The Robolectric application serves as the context for both Remoting ends.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The screen-SDK app links an item of its screen to a target screen in basecore. */
    @Test
    public void sdkCallsReachTheCarCore() {
        // The core side registers CarCoreRemoteInterfaceImpl as its receiver under core.app.
        Remoting core = Remoting.create(context, "core.app", null);
        core.registerReceiver(CarCore.class, CarCoreReceiver.class, CarCore.class,
                new CarCoreRemoteInterfaceImpl("core.app"), "core.app");
        // Only after start do calls sent to core.app reach the receiver.
        core.start();
        Remoting sdk = Remoting.create(context, "sdk.app", null);
        // The sdk side only sends and is never started, yet its call arrives.
        sdk.registerSender(CarCore.class, CarCoreSender.class, "core.app");

        ((CarCore) sdk.getSender(CarCore.class)).setTarget("List:0:2", "Detail");
        // Delivery is posted to the main looper; idling it runs the call.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver stores the target in the manager that the provider keeps for core.app.
        assertEquals("Detail", CoreManagerProvider.INSTANCE.getManager("core.app").getTargetIdent("List:0:2"));

        // After stop, a later call must not land: the target stays Detail and does not become
        // Other.
        core.stop();
        ((CarCore) sdk.getSender(CarCore.class)).setTarget("List:0:2", "Other");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Detail", CoreManagerProvider.INSTANCE.getManager("core.app").getTargetIdent("List:0:2"));
    }

    /** Overloads and arguments of the core's calls arrive unchanged in the app, once each. */
    @Test
    public void coreCallsReachTheSdkApp() {
        final List<String> calls = new ArrayList<String>();
        final List<Object[]> args = new ArrayList<Object[]>();
        // A dynamic proxy implements CarSdk and records each call's method name with its parameter
        // count, which tells overloads apart, together with the raw argument array.
        Object app = Proxy.newProxyInstance(CarSdk.class.getClassLoader(), new Class<?>[] { CarSdk.class },
                (proxy, method, a) -> {
                    calls.add(method.getName() + method.getParameterCount());
                    args.add(a);
                    return null;
                });
        Remoting remoting = Remoting.create(context, "app2", null);
        // The package sends to itself, so one Remoting carries both the receiving and the sending
        // end.
        remoting.registerReceiver(CarSdk.class, CarSdkReceiver.class, CarSdk.class, app, "app2");
        remoting.registerSender(CarSdk.class, CarSdkSender.class, "app2");
        remoting.start();
        // registered again, as on the next connection: still one call per call
        remoting.registerReceiver(CarSdk.class, CarSdkReceiver.class, CarSdk.class, app, "app2");
        CarSdkSender sender = (CarSdkSender) remoting.getSender(CarSdk.class);

        // b is called with two arguments and then with one; the recorded names b2 and b1 show that
        // each call reached its own overload.
        sender.b("List:0", "ab");
        sender.b("List:0");
        sender.onRecordingData(7, new byte[] { 1, 2 });
        sender.onInit(new String[] { "rawcds" }, null);
        // Runs all four posted deliveries, which the next check expects in the order they were
        // sent.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("b2", "b1", "onRecordingData2", "onInit2"), calls);
        // assertArrayEquals compares nested arrays by content, so the byte and String arrays and
        // the null must arrive unchanged; indexes 2 and 3 hold onRecordingData and onInit.
        assertArrayEquals(new Object[] { 7, new byte[] { 1, 2 } }, args.get(2));
        assertArrayEquals(new Object[] { new String[] { "rawcds" }, null }, args.get(3));
    }
}
