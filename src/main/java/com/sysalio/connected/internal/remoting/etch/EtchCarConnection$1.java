/*
 * Installs a client factory for the remoting helper. Each createClient call builds a fresh
 * ServerCallback on the owning connection and hands that object back as the client.
 */
package com.sysalio.connected.internal.remoting.etch;

import de.torvatec.idrive.BMWRemotingClient;
import de.torvatec.idrive.BMWRemotingHelper;
import de.torvatec.idrive.RemoteBMWRemotingServer;

class EtchCarConnection$1 implements BMWRemotingHelper.BMWRemotingClientFactory
{
   @Override
   public BMWRemotingClient createClient( RemoteBMWRemotingServer arg0 ) throws Exception
   {
      // The callback is stored on the connection before being returned, so the connection and the
      // helper share one instance; a later call replaces the stored one.
      connection.serverCallback = connection.new ServerCallback();

      return connection.serverCallback;
   }

   EtchCarConnection$1(EtchCarConnection connection)
   {
      this.connection = connection;
   }

   final EtchCarConnection connection;
}
