/*
 * Runnable that hands a list position, a menu title and the hasNext and hasPrevious flags for one
 * handle to the RemoteControlAdapterCallback captured when it was built.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

class EtchCarConnection$ServerCallback$16 implements Runnable
{
    final EtchCarConnection.ServerCallback        server;
    final RemoteControlAdapterCallback callback;
    final Integer                 handle;
    final Integer                 mainListPosition;
    final String                  currentMenuTitle;
    final Boolean                 hasNext;
    final Boolean                 hasPrevious;

    EtchCarConnection$ServerCallback$16(final EtchCarConnection.ServerCallback aServer_,
        final RemoteControlAdapterCallback aCallback_, final Integer aHandle_,
        final Integer aMainListPosition_, final String aCurrentMenuTitle_, final Boolean aHasNext_,
        final Boolean aHasPrevious_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        mainListPosition = aMainListPosition_;
        currentMenuTitle = aCurrentMenuTitle_;
        hasNext = aHasNext_;
        hasPrevious = aHasPrevious_;
    }

    @Override
    public void run()
    {
        try
        {
            // Arguments keep constructor order: position, title, then hasNext before hasPrevious.
            // Swapping the two Boolean parameters would still compile but would invert the
            // navigation flags.
            callback.onLabelChanged(handle, mainListPosition, currentMenuTitle, hasNext, hasPrevious);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken RCS onEntListEvent listener");
        }
    }
}
