/*
 * Keeps a process-wide registry of service providers, keyed by the application name and the
 * service name joined with a dot. Providers are registered with registerProvider, and getService
 * later looks one up and asks it for the service object of that application. The registry is a
 * ConcurrentHashMap, so registration and lookup can run on different threads without further
 * locking.
 */
package com.sysalio.connected.internal.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Services {

    public static final String widgetManagerService      = "WidgetManager";

    public static final String activityManagerService    = "ActivityManager";

    public static final String rhmiActionDispatcherService = "RhmiActionDispatcher";

    public static final String rhmiEventDispatcherService = "RhmiEventDispatcher";

    public static final String rhmiAdapterWrapperService = "RhmiAdapterWrapper";

    /**
     * The key is applicationName + "." + serviceName; for example, application "Nav" with
     * widgetManagerService gives "Nav.WidgetManager".
     */
    private static final Map<String, IServiceProvider> providers = new ConcurrentHashMap<String, IServiceProvider>();

    private Services() {}

    @SuppressWarnings("unchecked")
    public static <T> T getService(String applicationName, String serviceName) {

        IServiceProvider provider = providers.get(applicationName + "." + serviceName);
        if (provider == null) {
            // The message names only the service, not the application, although the lookup key
            // contains both.
            throw new IllegalArgumentException("No provider register with the name: " + serviceName);
        }

        return (T) provider.getService(applicationName);
    }

    public static void registerProvider(String applicationName, String serviceName,
            IServiceProvider provider) {
        // A second registration for the same application and service replaces the earlier
        // provider.
        providers.put(applicationName + "." + serviceName, provider);
    }

}
