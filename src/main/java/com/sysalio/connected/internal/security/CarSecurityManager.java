/*
 * Binds to an external Android security service, blocks until it connects, and then runs a
 * certificate and challenge login against the car through the SAS adapter. The constructor binds
 * and then waits on connectedSync for at most CONNECT_TIMEOUT_MS. The anonymous ServiceConnection
 * sets securityService and isConnected and wakes that wait. login2() then drives the bound service
 * and the adapter in a fixed sequence. unbind() releases and stops the service, and logout()
 * reopens the adapter.
 */
package com.sysalio.connected.internal.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.util.Logger;

public class CarSecurityManager {
    private final CarContext carContext;
    private final SasAdapter sasAdapter;

    static final Logger log = Logger.getLogger("connected.library.sas");

    private static final long CONNECT_TIMEOUT_MS = 10 * 1000; // 10 seconds

    /**
     * Monitor shared by the constructor's timed wait and onServiceConnected; isConnected is set
     * under it so the waiting constructor sees the change when it wakes.
     */
    final Object connectedSync = new Object();

    /**
     * True after connect and false after disconnect; the constructor's finally block decides
     * between returning and throwing RemoteSecurityException on this flag alone.
     */
    boolean isConnected = false;

    /**
     * Null before the first connect and again after a disconnect; login2() checks it and refuses
     * to run while it is null.
     */
    ICarSecurityService securityService;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName component, final IBinder binder) {
            // asInterface returns the service object directly when it lives in this process and a
            // binder Proxy otherwise; a null binder yields null.
            securityService = ICarSecurityService.Stub.asInterface(binder);
            log.debug("onServiceConnected() attempting to gain mutex mIsConnectedSync");

            // The constructor holds this monitor from bindService until it enters wait(), so this
            // block can only run once the constructor is waiting or has finished, and the
            // notification cannot be lost between bind and wait.
            synchronized (connectedSync) {
                log.debug("onServiceConnected() going to mIsConnectedSync.notifyAll()");
                isConnected = true;
                connectedSync.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName component) {
            securityService = null;
            isConnected = false;
        }
    };

    /**
     * Result of bindService, kept so that unbinding and stopping happen only when the bind request
     * was accepted.
     */
    final private Boolean isBound;

    /**
     * Throws RemoteSecurityException when the service has not connected by the time wait returns:
     * after the 10 second timeout, after an interrupt, or when bindService returned false and no
     * callback ever arrives.
     */
    public CarSecurityManager(final CarContext context) throws RemoteSecurityException {
        carContext = context;

        // The connection must return a SasAdapter for this key, otherwise construction fails with
        // ClassCastException.
        sasAdapter = (SasAdapter) context.getCarConnection().getAdapter("SAS_ADAPTER");

        synchronized (connectedSync) {
            isBound = bindCarSecurityService(context.getSecurityServiceAction(),
                    context.getSecurityServicePkgName());

            try {
                log.debug("going to mIsConnectedSync.wait(%d)", CONNECT_TIMEOUT_MS);
                // There is no loop around wait, so any early wake-up also ends the wait, and the
                // finally block then decides by isConnected.
                connectedSync.wait(CONNECT_TIMEOUT_MS);
                log.debug("returned from mIsConnectedSync.wait(%d)", CONNECT_TIMEOUT_MS);
            } catch (InterruptedException e) {
                // ignore
            } finally {
                // Runs after a normal return and after an interrupt alike, so an interrupted wait
                // still succeeds if the service connected in the meantime.
                if (!isConnected) {
                    throw new RemoteSecurityException(
                            "Cannot connect to security service. Is Connected App for "
                                    + Connected.carBrand + " installed?");
                }
            }
        }
    }

    /**
     * With a non-null package the Intent is pinned to the security service class in that package;
     * with null, only the action selects the service. Binding goes through the application context
     * with BIND_AUTO_CREATE, which creates the service if it is not running.
     */
    private boolean bindCarSecurityService(String serviceAction, String servicePkg) {
        log.debug("bindCarSecurityService %s %s", serviceAction, servicePkg);
        Intent i = new Intent(serviceAction);
        if (servicePkg != null) {
            i.setComponent(new ComponentName(servicePkg,
                    "com.sysalio.connected.core.services.security.CarSecurityService"));
        }

        return carContext.getAndroidContext().getApplicationContext()
                .bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does nothing unless the earlier bind was accepted; otherwise it unbinds and then calls
     * stopService with an Intent built the same way as the bind Intent, so both address the same
     * service.
     */
    private void unbindCarSecurityService(String serviceAction, String servicePkg) {
        if (isBound) {
            log.debug("unbindCarSecurityService");
            carContext.getAndroidContext().getApplicationContext().unbindService(serviceConnection);

            // explicitly stop the service as well
            Intent i = new Intent(serviceAction);
            if (servicePkg != null) {
                i.setComponent(new ComponentName(servicePkg,
                        "com.sysalio.connected.core.services.security.CarSecurityService"));
            }
            carContext.getAndroidContext().getApplicationContext().stopService(i);
        }
    }

    /**
     * Reads action and package from the car context again, so they must still equal the values
     * used at construction for the stop Intent to match the bound service.
     */
    public void unbind() {
        unbindCarSecurityService(carContext.getSecurityServiceAction(),
                carContext.getSecurityServicePkgName());
    }

    /**
     * Performs the login. Four steps are performed:
     * <ol>
     * <li>The security service is requested to create a security context.</li>
     * <li>Certificates are requested from the security service.</li>
     * <li>The certificates are sent to the car via the SAS adapter, which returns a challenge.</li>
     * <li>The challenge is signed by the security service and the response is returned to the car.</li>
     * </ol>
     * The security context is destroyed afterwards.
     * 
     * @throws RemoteSecurityException Fires in case of an exception in the security service.
     * */
    public synchronized void login2() throws RemoteSecurityException, ConnectionException,
            PermissionDeniedException {
        // -1 stands for "no context yet"; if createContext fails, the finally block still calls
        // destroyContext with -1.
        long handle = -1L;
        // Local copy, since onServiceDisconnected may reset the field at any time.
        final ICarSecurityService service = securityService;
        if (service == null) {
            throw new RemoteSecurityException("Security service is not connected.");
        }
        // Holds the library-wide Connected.lock on top of this object's monitor, so the whole
        // exchange is serialized with any other code that locks it.
        synchronized (Connected.lock) {
            try {
                String appName = carContext.getApplicationName();
                log.debug("login(): attempt for application " + appName);

                log.verbose("creating security context");
                // Every dot in the application name becomes an underscore before it reaches the
                // service, e.g. a.b.c is sent as a_b_c.
                handle = service.createContext(carContext.getAndroidContext()
                        .getPackageName(), appName.replaceAll("\\.", "_"));

                log.verbose("got handle %d for application " + appName.replaceAll("\\.", "_"), handle);

                log.verbose("get certificates for handle " + handle);
                byte[] certs = service.getCertificates(handle);

                log.verbose("get challenge for handle " + handle);
                // Only SecurityException and RemoteException are converted below; any other
                // exception, such as the declared ConnectionException or
                // PermissionDeniedException, leaves login2 as is once the finally block has run.
                byte[] challenge = sasAdapter.transceive(certs);

                log.verbose("sign challenge for handle " + handle);
                byte[] response = service.signChallenge(handle, challenge);

                log.verbose("login for handle " + handle);
                // The signed response must come from the same handle that supplied the
                // certificates, and is written only after the challenge has been signed.
                sasAdapter.write(response);
                log.debug("login(): succeeded for handle " + handle);

            } catch (SecurityException e) {
                // Both kinds of failure are wrapped with their message and original cause into the
                // single checked RemoteSecurityException.
                throw new RemoteSecurityException(e.getMessage(), e);
            } catch (RemoteException e) {
                throw new RemoteSecurityException(e.getMessage(), e);
            } finally {
                try {
                    // Runs on success and on every failure, including when handle is still -1; a
                    // RemoteException here is only logged, so it cannot replace an exception
                    // already on its way out.
                    service.destroyContext(handle);
                } catch (RemoteException e) {
                    log.error("Unable to clean up security context.");
                    // ignore
                }
            }
        }
    }

    /**
     * Logging out only calls open() on the SAS adapter; the security service and its binding are
     * left as they are.
     */
    public void logout() {
        sasAdapter.open();
    }
}
