/*
 * Names event kinds and maps integer codes onto them. Codes 1 to 19 map to the constants in
 * declaration order, so code n gives the constant whose ordinal is n - 1.
 */
package com.sysalio.connected.internal.ui;

public enum RhmiEvent {

    FOCUS, REQUESTDATA, APPLICATION_INIT, INTEGRATION_ERROR, AUDIOCHANNEL, VIDEOCHANNEL, SPLITSCREEN, APPLICATION_RELEASE, KEYCODE, INTERNETCONNECTION, VISIBLE, RESTORE_HMI, RESTORE_AUDIO, MOVIES_PERMISION, VIDEO_CONTRAST, VIDEO_BRIGHTNESS, VIDEO_COLOR, VIDEO_TINT, TUIMODE;

    /**
     * Any other code, for example 0 or 20, returns null rather than throwing, so callers must
     * handle null. The mapping is written out case by case, so reordering the constants does not
     * change it, but a new constant needs its own case to be reachable.
     */
    public static RhmiEvent readFromInt( final int value ) {
        RhmiEvent eventType = null;

        switch ( value ) {
        case 1:
            eventType = FOCUS;
            break;
        case 2:
            eventType = REQUESTDATA;
            break;
        case 3:
            eventType = APPLICATION_INIT;
            break;
        case 4:
            eventType = INTEGRATION_ERROR;
            break;
        case 5:
            eventType = AUDIOCHANNEL;
            break;
        case 6:
            eventType = VIDEOCHANNEL;
            break;
        case 7:
            eventType = SPLITSCREEN;
            break;
        case 8:
            eventType = APPLICATION_RELEASE;
            break;
        case 9:
            eventType = KEYCODE;
            break;
        case 10:
            eventType = INTERNETCONNECTION;
            break;
        case 11:
            eventType = VISIBLE;
            break;
        case 12:
            eventType = RESTORE_HMI;
            break;
        case 13:
            eventType = RESTORE_AUDIO;
            break;
        case 14:
            eventType = MOVIES_PERMISION;
            break;
        case 15:
            eventType = VIDEO_CONTRAST;
            break;
        case 16:
            eventType = VIDEO_BRIGHTNESS;
            break;
        case 17:
            eventType = VIDEO_COLOR;
            break;
        case 18:
            eventType = VIDEO_TINT;
            break;
        case 19:
            eventType = TUIMODE;
            break;
        }

        return eventType;
    }
}
