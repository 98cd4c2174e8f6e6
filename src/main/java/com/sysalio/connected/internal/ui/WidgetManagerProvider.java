/*
 * Lazily creates one WidgetManager on the first call, named after the application passed then.
 * Every later call returns that same instance whatever name it passes. The method is synchronized,
 * so concurrent first calls create only one.
 */
package com.sysalio.connected.internal.ui;

/**
 * <p>
 * Provides a WidgetManager for each application.
 * </p>
 * 
 */
public class WidgetManagerProvider implements IServiceProvider {

    private WidgetManager widgetManager;

    @Override
    public synchronized Object getService(String applicationName) {
        if (widgetManager == null) {
            widgetManager = new WidgetManager(applicationName);
        }
        return widgetManager;
    }

}
