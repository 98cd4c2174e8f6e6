/*
 * Lists the calls this app makes to the car core. Widget calls name their target by ident, such as
 * "<screenId>:<index>" for list rows or "<screenId>$<widget id>" for player widgets.
 */
package com.sysalio.connected.car.internal.remoting;

/**
 * Calls of the screen-SDK app to the car core (basecore), which shows them on the car screens.
 */
public interface CarCore {

    void hideWaitingAnimation();

    void startNavigation(double lat, double lon);

    void setHmiState(int state);

    void setHmiTitle(String title);

    void setPosition(String ident, int value);

    void setTitle(String ident, String title);

    void setMultimediaInfo(String artist, String album, String song);

    /**
     * Changes one row in place, whereas setItems replaces the whole list.
     */
    void updateItem(String ident, String line1, String line2, String line3, byte[] iconData);

    void setVisible(String ident, boolean visible);

    void setImage(String ident, byte[] image);

    void setSuggestionList(String ident, String[] suggestions);

    /**
     * lines, lines2, lines3 and iconDataSizes run in parallel by row, and iconDatas holds all
     * icons back to back in that order; InternalList passes null for everything but lines when
     * every row is plain text.
     */
    void setItems(String ident, String[] lines, String[] lines2, String[] lines3, int[] iconDataSizes,
            byte[] iconDatas);

    void setOptionsList(String ident, String[] labels, boolean[] toggleStates, byte[] offIcons, byte[] onIcons);

    void setInstrumentClusterPlaylist(String[] line1s, String[] line2s, String[] line3s, int selectedItem);

    void openPopup();

    void selectInstrumentClusterItem(int index);

    /**
     * Shares its name with the byte-array setImage but gives the image as a number instead of as
     * data.
     */
    void setImage(String ident, int imageId);

    void showError(String message);

    void setCheckmark(String ident, boolean checked);

    void showWaitingAnimation(String ident, String waitingText);

    void startVoiceRecorder(int recorderControl);

    void setCars(String cars);

    void setText(String ident, String text);

    void setEnabled(String ident, boolean enabled);

    void setFocus(String ident);

    void setTooltip(String ident, String tooltip);

    void setSelectable(String ident, boolean selectable);

    void showContact(String contact);

    void setTarget(String ident, String target);

    /** Clicks the widget of the ident, as the user would. */
    void click(String ident);
}
