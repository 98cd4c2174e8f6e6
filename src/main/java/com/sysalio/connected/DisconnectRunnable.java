/*
 * Tears down a CarContext in a fixed order: the application's onTerminate(), the internal app,
 * each manager that was created, the security session, the car connection, and finally the handler
 * and thread id. CarContext.disconnect() either runs it directly on the car thread or posts it
 * there through runOnCarThread(). Each step has its own try block, so a failure is logged and the
 * remaining steps still run. It reads and clears the context's package-private fields, so it must
 * stay in the same package.
 */
package com.sysalio.connected;

import com.sysalio.connected.internal.remoting.ConnectionException;

/**
 * Terminates the application, releases all managers of the
 * {@link CarContext}, logs out and closes the car connection.
 */
@SuppressWarnings("synthetic-access")
class DisconnectRunnable implements Runnable {
    final CarContext context;
    /**
     * Used only for CarConnection.disconnect(); connect() passes CAR_DISCONNECTION_TIMEOUT (500)
     * when onCreate() fails.
     */
    final int timeout;

    DisconnectRunnable(final CarContext carContext, final int disconnectionTimeout) {
        context = carContext;
        timeout = disconnectionTimeout;
    }

    @Override
    public void run() {
        // notify the application to be terminated
        try {
            // Runs first, while every manager and the connection are still in place.
            context.onTerminate();
        } catch (Exception e) {
            CarContext.sLogger.error(e, "failed to execute onTerminate()");
        }

        // notify the internal application
        try {
            ((CarApplication) context).terminateInternalApp();
        } catch (Exception e) {
            // For a context that is not a CarApplication, the cast throws ClassCastException,
            // which is caught and logged here like any other failure.
            CarContext.sLogger.error(e, "failed to terminate internal app");
        }

        // A manager is non-null only if getService() created it. Each finally nulls the field even
        // when the release call throws, so a later getService() builds a fresh instance.
        if (context.mCarDataManager != null) {
            try {
                context.mCarDataManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy car data manager");
            } finally {
                context.mCarDataManager = null;
            }
        }

        if (context.mCarTouchCommandManager != null) {
            try {
                context.mCarTouchCommandManager.dispose();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy car touch command manager");
            } finally {
                context.mCarTouchCommandManager = null;
            }
        }

        if (context.mAudioManager != null) {
            try {
                context.mAudioManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy audio manager");
            } finally {
                context.mAudioManager = null;
            }
        }

        if (context.mVoiceManager != null) {
            try {
                context.mVoiceManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy voice manager");
            } finally {
                context.mVoiceManager = null;
            }
        }

        if (context.mPiaManager != null) {
            try {
                context.mPiaManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy pia manager");
            } finally {
                context.mPiaManager = null;
            }
        }

        if (context.mMapManager != null) {
            try {
                context.mMapManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy map manager");
            } finally {
                context.mMapManager = null;
            }
        }

        if (context.mApplicationManager != null) {
            try {
                context.mApplicationManager.close();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy application manager");
            } finally {
                context.mApplicationManager = null;
            }
        }

        if (context.mCarLimitationManager != null) {
            try {
                context.mCarLimitationManager.destroy();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy limitation manager");
            } finally {
                context.mCarLimitationManager = null;
            }
        }

        if (context.mRemoteControlManager != null) {
            try {
                context.mRemoteControlManager.releaseAll();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy the remote control manager");
            } finally {
                context.mRemoteControlManager = null;
            }
        }

        if (context.mVehicleDiagnosticsManager != null) {
            try {
                context.mVehicleDiagnosticsManager.release();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy the vehicle diagnostics manager");
            } finally {
                context.mVehicleDiagnosticsManager = null;
            }
        }

        CarContext.sLogger.debug("disconnect(): going to logout for app %s", context.mApplicationName);

        // Logout runs after the managers are released and before the connection is closed.
        try {
            context.mSecurityManager.logout();
        } catch (Exception e) {
            CarContext.sLogger.error(e, "Failed to log out from SAS");
        } finally {
            // The security manager is unbound and dropped even when logout throws.
            try {
                context.mSecurityManager.unbind();
            } catch (Exception e) {
                CarContext.sLogger.error(e, "failed to destroy security manager");
            }
            context.mSecurityManager = null;
        }

        // After a failed login, connect() has already closed and nulled the connection, so this
        // block is skipped.
        if (context.mCarConnection != null) {
            try {
                context.mCarConnection.disconnect(timeout);
            } catch (ConnectionException e) {
                CarContext.sLogger.error(e, "Failed to disconnect (timeout: %d)", timeout);
            } finally {
                // Cleared even if disconnect throws, so getService() and runOnCarThread() reject
                // later calls.
                context.mIsConnected = false;
                context.mCarConnection = null;
            }
        }

        // With a null handler, the next connect() creates a new Handler and records its calling
        // thread. Java thread ids are positive, so -1 matches no caller's thread.
        context.mHandler = null;
        context.mThreadId = -1;
    }
}
