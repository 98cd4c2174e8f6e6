/*
 * Stands for an application's access to the head unit's voice service. The constructor keeps
 * nothing from the given context.
 */
package com.sysalio.connected.voice;

import com.sysalio.connected.CarContext;

/**
 * A car application's handle on the head unit's voice service, as handed out by {@link CarContext#getService(String)};
 * it holds nothing of its own yet, so {@link #destroy()} has nothing to release.
 */
public class VoiceManager {

    public VoiceManager(CarContext carContext) {
    }

    public void destroy() {
    }
}
