/*
 * Lazily builds one shared RhmiEventDispatcher; synchronized so concurrent first calls create only
 * one.
 */
package com.sysalio.connected.internal.ui;

public class RhmiEventDispatcherProvider implements IServiceProvider {

    private RhmiEventDispatcher dispatcher;

    @Override
    public synchronized Object getService(String appName) {

        if (dispatcher == null) {
            // The appName of later calls is ignored.
            dispatcher = new RhmiEventDispatcher(appName);
        }
        return dispatcher;
    }

}
