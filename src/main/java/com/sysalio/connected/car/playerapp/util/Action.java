package com.sysalio.connected.car.playerapp.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant carries the action string used to identify it; lookup maps the string back to the
 * constant.
 */
public enum Action {
    RESUME("Audioplayer.Resume"), START(
            "Audioplayer.startMediaplayerService"), START_FBWD(
            "Audioplayer.startFBWD"), SEEK_TO("Audioplayer.seekto"), PAUSE(
            "Audioplayer.pause"), SWEEP("Audioplayer.sweepCommand"), SET_VOLUME(
            "Audioplayer.setVolume"), STOP("Audioplayer.stopPlayerService"), STOP_FFWD(
            "Audioplayer.stopFFWD"), STOP_FBWD("Audioplayer.stopFBWD"), MEDIA_DB_INITIALIZED(
            "Audioplayer.mediaDB.Actualized");

    /** Mapping from action name to {@link Action}. */
    private static Map<String, Action> LOOKUP = new HashMap<String, Action>();

    static {
        for (Action action : Action.values()) {
            LOOKUP.put(action.getName(), action);
        }
    }

    /** The fully qualified name of this {@link Action}. */
    private final String name;

    /**
     * Constructor of {@link Action}.
     * 
     * @param name
     *            The fully qualified name of this {@link Action}.
     */
    private Action(final String name) {
        this.name = name;
    }

    public static Action lookup(String name) {
        // Returns null for an unknown name.
        return LOOKUP.get(name);
    }

    public String getName() {
        return name;
    }
}
