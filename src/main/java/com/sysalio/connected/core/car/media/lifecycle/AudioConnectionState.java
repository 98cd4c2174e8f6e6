/*
 * Each event handler here only writes a debug line, so any event a subclass does not override is
 * logged and otherwise ignored. AudioConnectionStatemachine keeps one instance as its current
 * state and forwards each incoming event to it while holding its own lock. When a subclass asks
 * for a switch, the machine calls onExit on the old state and then onEntry on the new one.
 */
package com.sysalio.connected.core.car.media.lifecycle;

import com.sysalio.connected.internal.util.Logger;

public class AudioConnectionState {

  private static final Logger logger = Logger
      .getLogger("connected.library.audio");

  /**
   * Package-visible so that subclasses can call back into the owning machine to switch state,
   * change focus or request focus.
   */
  final AudioConnectionStatemachine statemachine;

  public AudioConnectionState(AudioConnectionStatemachine statemachine) {
    this.statemachine = statemachine;
  }

  /**
   * Runs from setState after the new state is installed; subclasses override it to publish their
   * focus value.
   */
  void onEntry() {
    logger.debug(getClass().getName() + ".onEntry()");
  }

  void onExit() {
    logger.debug(getClass().getName() + ".onExit()");
  }

  public void onRequestAudioFocus(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onRequestAudioFocus(%s, %d)", clientId, audioChannel);
  }

  public void onReleaseAudioFocus(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onReleaseAudioFocus(%s, %d)", clientId, audioChannel);
  }

  public void onConnectionGranted(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onConnectionGranted(%s, %d)", clientId, audioChannel);
  }

  public void onConnectionDeactivated(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onConnectionDeactivated(%s, %d)", clientId, audioChannel);
  }

  public void onPlayerStatusPlay(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onPlayerStatusPlay(%s, %d)", clientId, audioChannel);
  }

  public void onPlayerStatusPause(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onPlayerStatusPause(%s, %d)", clientId, audioChannel);
  }

  public void onPlayerStatusStop(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onPlayerStatusStop(%s, %d)", clientId, audioChannel);
  }

  public void onConnectionDenied(String clientId, int audioChannel) {
    logger.debug(getClass().getName() + ".onConnectionDenied(%s, %d)", clientId, audioChannel);
  }

}
