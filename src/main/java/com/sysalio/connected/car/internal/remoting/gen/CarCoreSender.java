/*
 * Turns each CarCore call into a remoting message whose first argument is the method name,
 * followed by the call's arguments in declaration order. Nothing is checked or converted here, so
 * any change to a name or an argument order must be matched on the receiving side.
 */
package com.sysalio.connected.car.internal.remoting.gen;

import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.kju.remoting.Remoting;

/**
 * Sends the calls of {@link CarCore} from the screen-SDK app to the car core.
 */
public class CarCoreSender extends Remoting.Sender implements CarCore {

    @Override
    public void hideWaitingAnimation() {
        send("hideWaitingAnimation");
    }

    @Override
    public void startNavigation(double lat, double lon) {
        send("startNavigation", lat, lon);
    }

    @Override
    public void setHmiState(int state) {
        send("setHmiState", state);
    }

    @Override
    public void setHmiTitle(String title) {
        send("setHmiTitle", title);
    }

    @Override
    public void setPosition(String ident, int value) {
        // InternalProgress uses this to move the player gauge, and only when its value changed.
        send("setPosition", ident, value);
    }

    @Override
    public void setTitle(String ident, String title) {
        send("setTitle", ident, title);
    }

    @Override
    public void setMultimediaInfo(String artist, String album, String song) {
        send("setMultimediaInfo", artist, album, song);
    }

    @Override
    public void updateItem(String ident, String line1, String line2, String line3, byte[] iconData) {
        // Sends a single row "<list ident>:<index>", whereas setItems resends all rows.
        send("updateItem", ident, line1, line2, line3, iconData);
    }

    @Override
    public void setVisible(String ident, boolean visible) {
        // This is also how InternalListScreen.setListCount hides the unused lists.
        send("setVisible", ident, visible);
    }

    @Override
    public void setImage(String ident, byte[] image) {
        send("setImage", ident, image);
    }

    @Override
    public void setSuggestionList(String ident, String[] suggestions) {
        send("setSuggestionList", ident, suggestions);
    }

    @Override
    public void setItems(String ident, String[] lines, String[] lines2, String[] lines3, int[] iconDataSizes, byte[] iconDatas) {
        // The second and third line arrays, iconDataSizes and iconDatas arrive here as null when
        // InternalList finds every row text-only.
        send("setItems", ident, lines, lines2, lines3, iconDataSizes, iconDatas);
    }

    @Override
    public void setOptionsList(String ident, String[] labels, boolean[] toggleStates, byte[] offIcons, byte[] onIcons) {
        send("setOptionsList", ident, labels, toggleStates, offIcons, onIcons);
    }

    @Override
    public void setInstrumentClusterPlaylist(String[] line1s, String[] line2s, String[] line3s, int selectedItem) {
        send("setInstrumentClusterPlaylist", line1s, line2s, line3s, selectedItem);
    }

    @Override
    public void openPopup() {
        send("openPopup");
    }

    @Override
    public void selectInstrumentClusterItem(int index) {
        send("selectInstrumentClusterItem", index);
    }

    @Override
    public void setImage(String ident, int imageId) {
        // Sends the same message name as the byte-array overload; only the type of the second
        // argument differs.
        send("setImage", ident, imageId);
    }

    @Override
    public void showError(String message) {
        // InternalListScreen.showEmptyText sends its text through here.
        send("showError", message);
    }

    @Override
    public void setCheckmark(String ident, boolean checked) {
        send("setCheckmark", ident, checked);
    }

    @Override
    public void showWaitingAnimation(String ident, String waitingText) {
        send("showWaitingAnimation", ident, waitingText);
    }

    @Override
    public void startVoiceRecorder(int recorderControl) {
        send("startVoiceRecorder", recorderControl);
    }

    @Override
    public void setCars(String cars) {
        send("setCars", cars);
    }

    @Override
    public void setText(String ident, String text) {
        send("setText", ident, text);
    }

    @Override
    public void setEnabled(String ident, boolean enabled) {
        send("setEnabled", ident, enabled);
    }

    @Override
    public void setFocus(String ident) {
        // InternalListScreen.selectItem passes "<screenId>:0:<row>" here to focus a row of the
        // first list.
        send("setFocus", ident);
    }

    @Override
    public void setTooltip(String ident, String tooltip) {
        send("setTooltip", ident, tooltip);
    }

    @Override
    public void setSelectable(String ident, boolean selectable) {
        send("setSelectable", ident, selectable);
    }

    @Override
    public void showContact(String contact) {
        send("showContact", contact);
    }

    @Override
    public void setTarget(String ident, String target) {
        // From InternalList, target is the string that SdkManager.INSTANCE.putTarget returned for
        // that row's ident.
        send("setTarget", ident, target);
    }

    @Override
    public void click(String ident) {
        // Asks the car to click the widget itself, as opposed to a click the car reports through
        // CarSdk.f.
        send("click", ident);
    }
}
