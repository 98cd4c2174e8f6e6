/*
 * Runnable that forwards main and sub list positions and a sub-menu string array for one handle to
 * the RemoteControlAdapterCallback captured at construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$18 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Integer                 mainListPosition;
    final Integer                 subListPosition;
    final String[]                currentSubMenu;

    EtchCarConnection$ServerCallback$18(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_,
        final Integer aMainListPosition_, final Integer aSubListPosition_,
        final String[] aCurrentSubMenu_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        mainListPosition = aMainListPosition_;
        subListPosition = aSubListPosition_;
        currentSubMenu = aCurrentSubMenu_;
    }

    @Override
    public void run()
    {
        try
        {
            // currentSubMenu is the very array given to the constructor, with no copy made here,
            // so changes to it before run() executes reach the listener; listener Exceptions are
            // logged.
            callback.onListChanged(handle, mainListPosition, subListPosition, currentSubMenu);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onEntPlaylistEvent listener");
        }
    }
}
