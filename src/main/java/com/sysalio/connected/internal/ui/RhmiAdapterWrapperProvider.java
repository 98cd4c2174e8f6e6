/*
 * Lazily builds a single RhmiAdapterWrapper with handle -1. Synchronized calls share it, and appId
 * arguments after the first are ignored.
 */
package com.sysalio.connected.internal.ui;

public class RhmiAdapterWrapperProvider implements IServiceProvider {

    private RhmiAdapterWrapper instance;

    @Override
    public synchronized Object getService( final String appId ) {
        if ( this.instance == null ) {
            this.instance = new RhmiAdapterWrapper( appId, -1 );
        }
        return this.instance;
    }

}
