/*
 * Lazily creates one RhmiActionDispatcher, named by the first caller, and returns it on every
 * later synchronized call.
 */
package com.sysalio.connected.internal.ui;

public class RhmiActionDispatcherProvider implements IServiceProvider {
    private RhmiActionDispatcher dispatcher;

    @Override
    public synchronized Object getService(final String applicationName) {
        if (dispatcher == null) {
            dispatcher = new RhmiActionDispatcher(applicationName);
        }
        return dispatcher;
    }
}
