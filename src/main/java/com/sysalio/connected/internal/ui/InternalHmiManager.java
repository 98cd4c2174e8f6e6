/*
 * Implements HmiManager as a thin layer over InternalApplication, mapping each call to a popup,
 * status bar, notification icon, action, focus or multimedia operation. Where the internal call
 * reports a missing event in the UI description with IllegalStateException, it is rethrown as
 * CarUiException. playMedia also broadcasts the track metadata as JSON through the Android context
 * given at construction. The popup, status bar, icon, action and multimedia calls return without
 * effect while the adapter wrapper is null.
 */
package com.sysalio.connected.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysalio.connected.Version;
import com.sysalio.connected.internal.ui.action.ActionType;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarUiException;
import com.sysalio.connected.ui.HmiManager;
import com.sysalio.connected.ui.model.MultimediaInfo;
import com.sysalio.connected.ui.util.IOHelper;
import com.sysalio.connected.ui.widget.CarInstrumentCluster;

import java.util.Locale;

public class InternalHmiManager implements HmiManager {

    private static final Logger logger = Logger.getLogger("connected.library.rhmi");
    
    private final InternalApplication application;
    
    private final Context context;

    public InternalHmiManager(InternalApplication carApplication, Context context) {
        this.application = carApplication;
        this.context = context;
    }

    @Override
    public final void shutdown() throws CarUiException {
        try {
            // Shutdown here only writes icon id 0 into the notification icon event's image model
            // and fires that event with false.
            application.setNotificationIcon(0, false);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void setViewMode(int state) throws CarUiException {
        try {
            // The state is used directly as the popup event id and is checked against PopupEvent
            // before the event fires with false and no data.
            application.showPopup(state, false, null);
        } catch (IllegalStateException e) {
            // The original exception message is replaced, so every failure here is reported as a
            // missing popup event.
            throw new CarUiException(
                    String.format(Locale.US, "There is no popupEvent defined for the id = %d", state));
        }
    }

    @Override
    public final void setViewModeWithData(int state, Bundle data) throws CarUiException {
        try {
            // A non-null bundle is pushed as transfer data on the activity manager before the
            // popup event fires with true.
            application.showPopup(state, true, data);
        } catch (IllegalStateException e) {
            throw new CarUiException(
                    String.format(Locale.US, "There is no popupEvent defined for the id = %d", state));
        }
    }

    @Override
    public final void playMedia(MultimediaInfo multimediaInfo) throws CarUiException,
            IllegalArgumentException {
        // Empty defaults keep the JSON fields present when multimediaInfo is null.
        String title = "";
        String artist = "";
        String album = "";
        
        if(multimediaInfo != null) {
            title = IOHelper.escapeString(multimediaInfo.title);
            artist = IOHelper.escapeString(multimediaInfo.artist);
            album = IOHelper.escapeString(multimediaInfo.album);
        }

        Intent intent = new Intent("ACTION_QUERY_CDS_MULTIMEDIA_VALUE_UPDATE");
        // With title A, artist B and an empty album, this yields
        // {"multimedia":{"title":"A","artist":"B","album":"","source":61}}.
        String multimediaJson = String.format(
                "{\"multimedia\":{\"title\":\"%s\",\"artist\":\"%s\",\"album\":\"%s\",\"source\":61}}",
                title, artist, album);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_TYPE", 54);
        intent.putExtra("EXTRA_QUERY_CDS_VALUE_RESULT", multimediaJson);
        logger.debug("setMultimediaInfo sendBroadcast(%s)", multimediaJson);
        context.sendBroadcast(intent);
        
        // The widget update uses the unescaped title and artist, with null fields replaced by
        // empty strings; the album only reaches the broadcast.
        try {
            String titleName = "";
            String artistName = "";
            if(multimediaInfo != null) {
                if(multimediaInfo.title != null) {
                    titleName = multimediaInfo.title;
                }
                if(multimediaInfo.artist != null) {
                    artistName = multimediaInfo.artist;
                }
            }
            application.setMultimediaInfo(titleName, artistName);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void showText(String text) throws CarUiException {
        try {
            // A String selects the statusbar event backed by DataModel; once the cached car-ready
            // value is true, every String is shown as Replaying instead.
            application.showStatusbarText(text);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public Version getVersion() {
        return application.getVersion();
    }

    @Override
    public final void setVolume(int volumeId) throws CarUiException {
        try {
            // The autoboxed Integer selects the statusbar event backed by TextIdModel, so the
            // volume id is written as a text id.
            application.showStatusbarText(volumeId);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void sendMessage(String message) {
        // Not wrapped: a missing OPEN action event surfaces as the CarUiException thrown by
        // triggerAction.
        application.triggerAction(ActionType.OPEN, message);
    }

    @Override
    public CarInstrumentCluster getInstrumentCluster() {
        // Throws CarUiException when the UI description defines no instrument cluster.
        return application.getInstrumentCluster();
    }

    @Override
    public final void setScreenState(int iconId) throws CarUiException {
        try {
            application.setNotificationIcon(iconId, true);
        } catch (IllegalStateException e) {
            throw new CarUiException(e.getMessage());
        }
    }

    @Override
    public final void setFocus(int state) {
        // The state id is looked up as both widget and activity id; CarUiException follows if
        // nothing matches, otherwise a focus event is sent.
        application.showState(state);
    }

}
