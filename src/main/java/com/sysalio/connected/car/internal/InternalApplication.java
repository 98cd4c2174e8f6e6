/*
 * Joins the app and the car core. The app's player and cluster calls go to the car core through a
 * remoting sender looked up by appName. The car core's CarSdk calls come back to initialize the
 * app, report player and playlist commands, and drive the life of each screen. Two pieces of state
 * are shared: the screens map, keyed by car activity ident, and lastClickIdent, which f and
 * sendResult set and the next a uses once to choose the new screen's listener and parent.
 * setListener must come before the car core's first call, because those calls dereference listener
 * without a null check.
 */
package com.sysalio.connected.car.internal;

import com.sysalio.connected.car.ScreenListener;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeature;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterFeatureListener;
import com.sysalio.connected.car.app.feature.instrumentcluster.InstrumentClusterPlaylistItem;
import com.sysalio.connected.car.app.player.PlayerApplication;
import com.sysalio.connected.car.app.player.PlayerApplicationListener;
import com.sysalio.connected.car.internal.bigimage.InternalBigImageScreen;
import com.sysalio.connected.car.internal.input.InternalSearchInputScreen;
import com.sysalio.connected.car.internal.list.InternalListScreen;
import com.sysalio.connected.car.internal.player.InternalPlayerScreen;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.connected.car.internal.remoting.CarSdk;
import com.sysalio.connected.car.util.Logger;
import com.sysalio.kju.remoting.Remoting;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The screen-SDK application on the app's side: it receives the calls of the car core application (basecore)
 * and makes the screens that the car shows, each for the screen listener that is the target of the widget
 * clicked to open it, or for the entry screen listener.
 */
public class InternalApplication implements PlayerApplication, InstrumentClusterFeature, CarSdk {

    /**
     * Shared by all instances, since the field is static.
     */
    private static final Logger logger = Logger.getLogger("connected.car.sdk", "InternalApplication");

    private final String appName;

    /**
     * Set by setListener; onInit, onLanguageChanged and the player callbacks dereference it
     * without a null check.
     */
    private PlayerApplicationListener listener;

    /**
     * Set by getInstrumentClusterFeature and cleared by terminate; while it is set, playlist
     * clicks go to it instead of to listener.
     */
    private InstrumentClusterFeatureListener clusterListener;

    /** The open screens by the ident of the car activity showing them. */
    private final Map<String, InternalScreen> screens = new HashMap<String, InternalScreen>();

    /** The ident clicked last, whose target the car shows next. */
    private String lastClickIdent;

    /**
     * appName names the remoting instance that core() looks up, and it is also the ident under
     * which the entry screen listener is registered.
     */
    public InternalApplication(String appName) {
        this.appName = appName;
    }

    /**
     * True from onInit until terminate.
     */
    private boolean initialized;

    public void setListener(PlayerApplicationListener listener) {
        this.listener = listener;
    }

    /** @return whether the car core called {@link #onInit}, after which the application can show screens */
    public boolean isInitialized() {
        return initialized;
    }

    /** Forgets the car's screens; the application stays joined for the car core's next onInit. */
    public void terminate() {
        // The targets held by SdkManager are left in place, so the entry listener stays registered
        // for the screens opened after the next onInit.
        initialized = false;
        clusterListener = null;
        screens.clear();
        lastClickIdent = null;
    }

    private CarCore core() {
        // Looks the sender up again on every call, by appName, and nothing is cached here.
        return (CarCore) Remoting.getInstance(appName).getSender(CarCore.class);
    }

    /** @return the open screen whose widget the ident is, or null */
    private InternalScreen findScreen(String ident) {
        // Returns the open screen whose screenId prefixes ident and is followed by ':' or '$', and
        // the longest such prefix wins. For example, with open screens "P" and "P:1/L", ident
        // "P:1/L:0:3" matches both, and "P:1/L" wins because it is longer. A null ident throws.
        InternalScreen found = null;
        for (InternalScreen screen : screens.values()) {
            String id = screen.screenId;
            // The length test keeps charAt in range, and it also excludes a screen matching its
            // own ident: "P:1/L" is not found for itself, but "P" is.
            if (ident.length() > id.length() && ident.startsWith(id)
                    && (ident.charAt(id.length()) == ':' || ident.charAt(id.length()) == '$')
                    && (found == null || id.length() > found.screenId.length())) {
                found = screen;
            }
        }
        return found;
    }

    private InternalScreen createScreen(String ident, InternalScreen parent, ScreenListener l) {
        // The type code comes from the listener's type, while ident stays the car activity ident.
        // A listener that is not a player, big image or search input listener gets a list screen.
        String type = SdkManager.getScreenIdent(l);
        if (type.equals("P")) {
            return new InternalPlayerScreen(ident, parent, l);
        } else if (type.equals("Ba")) {
            return new InternalBigImageScreen(ident, parent, l);
        } else if (type.equals("Is")) {
            return new InternalSearchInputScreen(ident, parent, l);
        }
        return new InternalListScreen(ident, parent, l);
    }

    // Application

    @Override
    public void setScreenListener(ScreenListener l) {
        // Registers l under appName as the entry screen's target and tells the car core the
        // activity code ("P", "Ba", "Is" or "L") its screen uses. A null l maps appName to null
        // and sends null as the code.
        core().setTarget(appName, SdkManager.INSTANCE.putTarget(appName, l, true));
    }

    @Override
    public InstrumentClusterFeature getInstrumentClusterFeature(InstrumentClusterFeatureListener l) {
        // Only one cluster listener is kept, and a later call replaces it; this object itself
        // serves as the feature.
        clusterListener = l;
        return this;
    }

    @Override
    public void updateNowPlaying(String artist, String album, String title) {
        core().setMultimediaInfo(artist, album, title);
    }

    @Override
    public void updateNowPlaying(String title) {
        core().setHmiTitle(title);
    }

    @Override
    public void setPlaylist(List<InstrumentClusterPlaylistItem> items, int currentlyPlaying) {
        // The remote call takes parallel arrays, so item i's title, artist and album all land at
        // index i. currentlyPlaying is passed on unchecked, and a null list throws.
        int n = items.size();
        String[] titles = new String[n];
        String[] artists = new String[n];
        String[] albums = new String[n];
        for (int i = 0; i < n; i++) {
            titles[i] = items.get(i).getTitle();
            artists[i] = items.get(i).getArtist();
            albums[i] = items.get(i).getAlbum();
        }
        core().setInstrumentClusterPlaylist(titles, artists, albums, currentlyPlaying);
    }

    @Override
    public void selectPlaylistItem(int index) {
        core().selectInstrumentClusterItem(index);
    }

    // CarSdk: the calls of the car core

    @Override
    public void onInit(String[] featureKeys, String[] featureValues) {
        // The feature keys and values are not read here. initialized is set before the listener
        // runs, so isInitialized() is already true inside listener.onInit.
        logger.debug("onInit() %s", appName);
        initialized = true;
        listener.onInit(this);
    }

    @Override
    public void onLanguageChanged(String language) {
        listener.onVehicleLanguageChanged(language);
    }

    @Override
    public void onCarDataChanged(int id, String[] value) {
        // no feature of the application listens to car data
    }

    @Override
    public void onTouchCommand(String ident, String value) {
        // no feature of the application listens to touch commands
    }

    @Override
    public void onPlaylistItemClicked(int index) {
        // The cluster listener takes precedence over the player listener.
        if (clusterListener != null) {
            clusterListener.onPlaylistItemSelected(index);
        } else {
            listener.onPlaylistClick(index);
        }
    }

    @Override
    public void onPlay() {
        listener.onPlay();
    }

    @Override
    public void onPause() {
        listener.onPause();
    }

    @Override
    public void onPlayerNext() {
        listener.onNext();
    }

    @Override
    public void onPlayerPrev() {
        listener.onPrev();
    }

    @Override
    public void onFastForward() {
        listener.onFastForward();
    }

    @Override
    public void onFastForwardStopped() {
        listener.onFastForwardStopped();
    }

    @Override
    public void onFastBackward() {
        listener.onFastBackward();
    }

    @Override
    public void onFastBackwardStopped() {
        listener.onFastBackwardStopped();
    }

    @Override
    public void onRecordingReady() {
        // no feature of the application records
    }

    @Override
    public void onRecordingData(int id, byte[] data) {
        // no feature of the application records
    }

    @Override
    public void onRecordingDone() {
        // no feature of the application records
    }

    @Override
    public void onRecordingFailed() {
        // no feature of the application records
    }

    @Override
    public void sendAction(String ident) {
        logger.debug("sendAction(%s): the application has no popup", ident);
    }

    @Override
    public void sendResult(String ident, int value) {
        // Records ident + ":0" as the click, the same string
        // InternalSearchInputScreen.getResultIdent builds for a screen with this ident, so the
        // next a() opens the target given to setResultScreenListener. The value is passed on as
        // the picked suggestion's index, and only to search input screens.
        lastClickIdent = ident + ":0";
        InternalScreen screen = screens.get(ident);
        if (screen instanceof InternalSearchInputScreen) {
            ((InternalSearchInputScreen) screen).onInputResult(value);
        }
    }

    /** The car shows a screen: it is made for the target of the ident clicked to open it, or for the entry. */
    @Override
    public void a(String ident) {
        // The listener comes from the ident before the last '/'. For example, "P:1/L" gives
        // clickIdent "P:1", whose target is used, and its parent is findScreen("P:1"), which is
        // screen "P". An ident with no '/' falls back to lastClickIdent.
        int slash = ident.lastIndexOf('/');
        String clickIdent = slash < 0 ? lastClickIdent : ident.substring(0, slash);
        // Cleared here so that one click opens at most one screen.
        lastClickIdent = null;
        ScreenListener l = clickIdent == null ? null : (ScreenListener) SdkManager.INSTANCE.getTargetForIdent(clickIdent);
        // Only a screen reached through a click has a parent; the entry fallback below leaves
        // parent null.
        InternalScreen parent = l == null ? null : findScreen(clickIdent);
        if (l == null) {
            l = (ScreenListener) SdkManager.INSTANCE.getTargetForIdent(appName);
        }
        logger.debug("a(%s) -> %s", ident, l);
        // With no listener at all, no screen is made, and later b, c and d calls for this ident do
        // nothing.
        if (l != null) {
            InternalScreen screen = createScreen(ident, parent, l);
            // put replaces any screen already held under this ident without calling its onDestroy.
            screens.put(ident, screen);
            l.onCreate(screen);
        }
    }

    @Override
    public void a(String ident, String word) {
        // Handled exactly as b(ident, word): the word is treated as typed input.
        b(ident, word);
    }

    @Override
    public void b(String ident) {
        // Only screens held in the map get onEnter; unknown idents are ignored.
        InternalScreen screen = screens.get(ident);
        if (screen != null) {
            screen.getScreenListener().onEnter();
        }
    }

    @Override
    public void b(String ident, String word) {
        InternalScreen screen = screens.get(ident);
        // Only search input screens take typed words, and the word is ignored for any other
        // screen.
        if (screen instanceof InternalSearchInputScreen) {
            ((InternalSearchInputScreen) screen).onInput(word);
        }
    }

    @Override
    public void c(String ident) {
        // Only screens held in the map get onExit; unknown idents are ignored.
        InternalScreen screen = screens.get(ident);
        if (screen != null) {
            screen.getScreenListener().onExit();
        }
    }

    @Override
    public void d(String ident) {
        // The screen is removed before onDestroy runs, so findScreen no longer sees it, and a
        // second d for the same ident does nothing.
        InternalScreen screen = screens.remove(ident);
        if (screen != null) {
            screen.getScreenListener().onDestroy(screen);
        }
    }

    @Override
    public void f(String ident) {
        // Recorded even when no screen owns the ident, so the next a() without a '/' still uses
        // it.
        lastClickIdent = ident;
        InternalScreen screen = findScreen(ident);
        logger.debug("f(%s) -> %s", ident, screen);
        if (screen != null) {
            // The path is what follows the screen's ident and its one separator character. For
            // example, "P:1/L:0:3" on screen "P:1/L" gives "0:3".
            screen.onClick(ident.substring(screen.screenId.length() + 1));
        }
    }
}
