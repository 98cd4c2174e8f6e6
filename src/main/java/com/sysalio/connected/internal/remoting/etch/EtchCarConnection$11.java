/*
 * Maps the remote-control interface onto connection.server, one server call per method. Most
 * command methods log a begin line, call checkCarThread and log again before the remote call. They
 * log an after line only when the call returns normally, so a begin line with no after line marks
 * a failed or hanging call. Remote IllegalArgument and Service errors become ConnectionException
 * and SecurityException becomes PermissionDeniedException, where those types are caught; a
 * TimeoutException first sets connection.timedOut. open supplies the handle the other methods
 * take. Callbacks live in a per-handle map local to this adapter. Log messages use other names
 * than the methods, for example entSourceControl for setLabel.
 */
package com.sysalio.connected.internal.remoting.etch;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.RemoteControlAdapter;
import com.sysalio.connected.internal.remoting.RemoteControlAdapterCallback;

import de.torvatec.idrive.BMWRemoting;

import java.util.HashMap;
import java.util.Map;

import org.apache.etch.util.TimeoutException;

class EtchCarConnection$11 implements RemoteControlAdapter
{

   /**
    * setLabel forwards handle, id, name and the select and focus flags to server.setListState in
    * the same order.
    */
   @Override
   public void setLabel( final int handle, final int id, final String name, final boolean select, final boolean focus )
   {
      EtchCarConnection.log.debug( "RCS entSourceControl() - begin" );
      connection.checkCarThread();

      EtchCarConnection.log.debug( "RCS entSourceControl() - before etch call" );
      try
      {
         connection.server.setListState( handle, id, name, select, focus );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         // Only a refused permission is reported as PermissionDeniedException; argument, service
         // and timeout failures all share ConnectionException.
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         // The flag is set on the shared connection before throwing, and it is the only state this
         // method changes on a failure path.
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      // Reached only when setListState returned without throwing.
      EtchCarConnection.log.debug( "RCS entSourceControl() - after etch call" );
   }

   /**
    * Clicks, direction, press, tilt and button state go straight to setRotaryState. No range check
    * on clicks is made here, and a value the server rejects with IllegalArgumentException reaches
    * the caller as ConnectionException.
    */
   @Override
   public void setRotary( final int handle, final int clicks, final boolean rightRotation, final boolean press,
         final BMWRemoting.RotaryTilt tilt, final BMWRemoting.ButtonState state )
   {
      EtchCarConnection.log.debug( "RCS rotary() - begin" );
      connection.checkCarThread();

      EtchCarConnection.log.debug( "RCS rotary() - before etch call" );
      try
      {
         connection.server.setRotaryState( handle, clicks, rightRotation, press, tilt, state );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS rotary() - after etch call" );
   }

   /**
    * The log line fills %d with the handle and %s with the callback. The callback is stored with
    * no remote call and no thread check, replacing any earlier one for that handle.
    */
   @Override
   public void setCallback( int handle, RemoteControlAdapterCallback callback )
   {
      EtchCarConnection.log.debug( "RCS setRemoteControlAdapter(%d, %s)", handle, callback );
      callbacks.put( handle, callback );
   }

   /**
    * setButtonStates passes the seven states in order one to seven. Integer.valueOf boxes the
    * handle to the same value autoboxing would give.
    */
   @Override
   public void setButtonStates( final int handle, final BMWRemoting.ButtonState buttonOne,
         final BMWRemoting.ButtonState buttonTwo, final BMWRemoting.ButtonState buttonThree,
         final BMWRemoting.ButtonState buttonFour, final BMWRemoting.ButtonState buttonFive,
         final BMWRemoting.ButtonState buttonSix, final BMWRemoting.ButtonState buttonSeven )
   {
      EtchCarConnection.log.debug( "RCS button() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS button() - before etch call" );
      try
      {
         connection.server.setButtonStates( Integer.valueOf( handle ), buttonOne, buttonTwo, buttonThree, buttonFour,
               buttonFive, buttonSix, buttonSeven );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS button() - after etch call" );
   }

   /**
    * Forwards the playback state to server.setPlaybackState; its log lines read playbackControl.
    */
   @Override
   public void setPlaybackState( final int handle, final BMWRemoting.PlaybackState changed )
   {
      EtchCarConnection.log.debug( "RCS playbackControl() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS playbackControl() - before etch call" );
      try
      {
         connection.server.setPlaybackState( handle, changed );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS playbackcontrol() - after etch call" );
   }

   /**
    * The handle and the entry id are boxed and passed with the command; the log lines read
    * playlistControl.
    */
   @Override
   public void sendPlaylistCommand( final int handle, final BMWRemoting.PlaylistCommand command, final int id )
   {
      EtchCarConnection.log.debug( "RCS playlistControl() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS playlistControl() - before etch call" );
      try
      {
         connection.server.sendPlaylistCommand( Integer.valueOf( handle ), command, Integer.valueOf( id ) );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS playlistControl() - after etch call" );
   }

   /**
    * Forwards the skip state for the handle; the log lines read skip.
    */
   @Override
   public void setSkipState( final int handle, final BMWRemoting.SkipState changed )
   {
      EtchCarConnection.log.debug( "RCS skip() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS skip() - before etch call" );
      try
      {
         connection.server.setSkipState( Integer.valueOf( handle ), changed );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS skip() - after etch call" );
   }

   /**
    * Unlike the other command methods, setVolumeState does not call checkCarThread, so the remote
    * call runs on whatever thread invokes it; the log lines read volume.
    */
   @Override
   public void setVolumeState( final int handle, final BMWRemoting.VolumeState state )
   {
      EtchCarConnection.log.debug( "RCS volume() - begin" );
      EtchCarConnection.log.debug( "RCS volume() - before etch call" );
      try
      {
         connection.server.setVolumeState( Integer.valueOf( handle ), state );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }

      EtchCarConnection.log.debug( "RCS volume() - after etch call" );
   }

   /**
    * The active flag is boxed to Boolean and passed to server.setActive; the log lines read mute.
    */
   @Override
   public void setActive( final int handle, final boolean active )
   {
      EtchCarConnection.log.debug( "RCS mute() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS mute() - before etch call" );
      try
      {
         connection.server.setActive( Integer.valueOf( handle ), Boolean.valueOf( active ) );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS mute() - after etch call" );
   }

   /**
    * Returns null when no callback was registered for the handle.
    */
   @Override
   public RemoteControlAdapterCallback getCallback( int handle )
   {
      EtchCarConnection.log.debug( "RCS getRemoteControlAdapter(%d)", handle );
      return callbacks.get( handle );
   }

   /**
    * Forwards the enabled flag to server.setEnabledFlag; the log lines read headphoneControl.
    */
   @Override
   public void setEnabled( final int handle, final boolean enabled )
   {
      EtchCarConnection.log.debug( "RCS headphoneControl() - begin" );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS headphoneControl() - before etch call" );
      try
      {
         connection.server.setEnabledFlag( Integer.valueOf( handle ), Boolean.valueOf( enabled ) );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS headphoneControl() - after etch call" );
   }

   /**
    * open returns the value of server.getMode() as the handle and logs it after the call.
    * IllegalArgumentException is not among the caught types here.
    */
   @Override
   public int open()
   {
      EtchCarConnection.log.debug( "RCS create() - begin" );
      // result is declared outside the try so it can be logged and returned after the call
      // succeeds.
      int result;
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS create() - before etch call" );
      try
      {
         result = connection.server.getMode();
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS create() - after etch call handle=%d", Integer.valueOf( result ) );
      return result;
   }

   /**
    * The eight audio integers are boxed and forwarded in their declared order to server.setColors.
    * This method writes no log lines.
    */
   @Override
   public void setConfiguration( int handle, int audioVolume, int audioFrequency, int audioChannels, int audioBuffer,
         int audioRedundancy, int audioEncoding, int audioCodec )
   {
      connection.checkCarThread();

      try
      {
         connection.server.setColors( Integer.valueOf( handle ), Integer.valueOf( audioVolume ), Integer.valueOf( audioFrequency ), Integer
            .valueOf( audioChannels ), Integer.valueOf( audioBuffer ), Integer.valueOf( audioRedundancy ), Integer
            .valueOf( audioEncoding ), Integer.valueOf( audioCodec ) );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.SecurityException e )
      {
         throw new PermissionDeniedException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
   }

   /**
    * close passes the handle to server.stopAudio and logs as dispose. A SecurityException is not
    * caught here, so it does not become PermissionDeniedException.
    */
   @Override
   public void close( final int handle )
   {
      EtchCarConnection.log.debug( "RCS dispose(%d) - begin", handle );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS dispose() - before etch call" );
      try
      {
         connection.server.stopAudio( handle );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS dispose() - after etch call" );
   }

   /**
    * release passes the handle to server.startAudio and logs as lock. Like close, it catches no
    * SecurityException.
    */
   @Override
   public void release( int handle )
   {
      EtchCarConnection.log.debug( "RCS lock(%d) - begin", handle );
      connection.checkCarThread();
      EtchCarConnection.log.debug( "RCS lock() - before etch call" );
      try
      {
         connection.server.startAudio( handle );
      }
      catch ( BMWRemoting.IllegalArgumentException e )
      {
         throw new ConnectionException( e );
      }
      catch ( BMWRemoting.ServiceException e )
      {
         throw new ConnectionException( e );
      }
      catch ( TimeoutException e )
      {
         connection.timedOut = true;
         throw new ConnectionException( e );
      }
      EtchCarConnection.log.debug( "RCS lock() - after etch call" );
   }

   /**
    * The map is created per adapter instance, so these callbacks are separate from those of the
    * diagnostics adapter.
    */
   EtchCarConnection$11( EtchCarConnection arg0 )
   {
      connection = arg0;
      callbacks = new HashMap<>();
   }

   /**
    * Keyed by the handle returned from open; written by setCallback and read by getCallback.
    */
   private final Map<Integer, RemoteControlAdapterCallback> callbacks;
   final EtchCarConnection connection;
}
