/*
 * Runnable that delivers a diagnostics type and its byte payload for one handle to the
 * VehicleDiagnosticsAdapterCallback captured at construction.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.VehicleDiagnosticsAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

class EtchCarConnection$ServerCallback$21 implements Runnable
{
    final EtchCarConnection.ServerCallback            server;
    final VehicleDiagnosticsAdapterCallback callback;
    final Integer                     handle;
    final BMWRemoting.VDSDiagnosticsType diagnosticsType;
    final byte[]             data;

    EtchCarConnection$ServerCallback$21(final EtchCarConnection.ServerCallback aServer_,
        final VehicleDiagnosticsAdapterCallback aCallback_, final Integer aHandle_,
        final BMWRemoting.VDSDiagnosticsType aDiagnosticsType_, final byte[] aData_)
    {
        server = aServer_;
        callback = aCallback_;
        handle = aHandle_;
        diagnosticsType = aDiagnosticsType_;
        data = aData_;
    }

    @Override
    public void run()
    {
        try
        {
            // data is handed over as the same array the constructor received, with no copy made
            // here; an Exception from the listener is logged and swallowed, so it never escapes
            // run().
            callback.onDiagnostics(handle, diagnosticsType, data);
        }
        catch (Exception e)
        {
            EtchCarConnection.log.error(e, "broken VDS diagnosticHandler listener");
        }
    }
}
