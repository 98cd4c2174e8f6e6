package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * This is the base class for all display element components.
 */
public abstract class CarWidget {
    /**
     * the alignment of the component.
     *
     */
    public enum Alignment {

        /**
         * placed top left
         */
        LEFT_TOP,
        /**
         * placed top center
         */
        CENTER_TOP,
        /**
         * places top right
         */
        RIGHT_TOP,
        /**
         * place left center
         */
        LEFT_CENTER,
        /**
         * place center center
         */
        CENTER_CENTER,
        /**
         * place right center
         */
        RIGHT_CENTER,
        /**
         * place left bottom
         */
        LEFT_BOTTOM,
        /**
         * place center bottom
         */
        CENTER_BOTTOM,
        /**
         * place right bottom
         */
        RIGHT_BOTTOM

    }

    /**
     * the cutting style of the text
     */
    public enum CuttingStyle {

        DOTS,
        /**
         * No truncation.
         */
        NO_CUTTING,
        WORDS_DOTS,
        BACKWARDS_DOTS,
        WORDS_AUTO_STATIC_TEXT,
        WORDS_AUTO_DYNAMIC_TEXT,
    }

    /**
     * the speakability of an interactive component.
     */
    public enum Speakable {

        NOT_SPEAKABLE,
        LOCALLY_SPEAKABLE,
        GLOBALLY_SPEAKABLE;

        /**
         * reads the enum from int.
         *
         * @param n an {@link Integer}
         * @return Speakable, or null for an unknown value
         */
        static Speakable readFromInt(final int n) {
            // Any value other than 0, 1 or 2 gives null, which then ends up in the speakable
            // field.
            Speakable result = null;
            switch (n) {
                case 0:
                    result = NOT_SPEAKABLE;
                    break;
                case 1:
                    result = LOCALLY_SPEAKABLE;
                    break;
                case 2:
                    result = GLOBALLY_SPEAKABLE;
                    break;
            }
            return result;
        }
    }

    private int width;
    private int height;
    private int cursorWidth;
    private Alignment alignment;
    private int positionX;
    private int positionY;
    private CuttingStyle cuttingStyle;
    private int tabStopOffset;
    private boolean background;
    boolean enabled;
    boolean visible;
    boolean bookmarkable;
    boolean speedLock;
    boolean selectable;
    Speakable speakable;

    protected int id;
    protected String text;
    protected CarActivity activity;

    /**
     * Child widgets are kept by id, as getChildren returns them in a map keyed by Integer.
     */
    private final RhmiObjects<CarWidget> children;

    PropertyBag propertyBag;

    /**
     * Constructor for widget
     *
     * @param id
     *            id
     * @param text
     *            text
     * @param bag
     *            bag
     */
    protected CarWidget(final int id, final String text, final PropertyBag bag) {
        this.id = id;
        this.text = text;
        this.children = new RhmiObjects<CarWidget>();
        // A null bag is allowed; the flags then keep their defaults and are only changed by the
        // setters.
        setPropertyBag(bag);
    }

    private void setPropertyBag(final PropertyBag bag) {
        if (bag != null) {
            this.propertyBag = bag;
            // Each change to the bag reloads all six flags, overwriting values set earlier through
            // the setters.
            propertyBag.setListener(new PropertyBag.OnPropertyBagListener() {

                @Override
                public void onPropertyChanged() {
                    CarWidget.this.visible = propertyBag
                            .getBoolean(RhmiPropertyType.VISIBLE);
                    CarWidget.this.enabled = propertyBag
                            .getBoolean(RhmiPropertyType.ENABLED);
                    CarWidget.this.selectable = propertyBag
                            .getBoolean(RhmiPropertyType.SELECTABLE);
                    CarWidget.this.bookmarkable = propertyBag
                            .getBoolean(RhmiPropertyType.BOOKMARKABLE);
                    CarWidget.this.speedLock = propertyBag
                            .getBoolean(RhmiPropertyType.SPEEDLOCK);
                    CarWidget.this.speakable = Speakable
                            .readFromInt(propertyBag
                                    .getInt(RhmiPropertyType.SPEAKABLE));
                }
            });
        }
    }

    /**
     * get the ID
     *
     * @return ID
     */
    public int getId() {
        return id;
    }

    /**
     * return the text
     *
     * @return text
     */
    public String getText() {
        return text;
    }

    /**
     * @return return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * return the selectable
     *
     * @return selectable
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * @return return the visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @return Returns the children.
     */
    public Map<Integer, CarWidget> getChildren() {
        return children.getItems();
    }

    /**
     * has this uielement childelements
     *
     * @return has children
     */
    public boolean hasChildren() {
        return children.size() > 0;
    }

    /**
     * @return the alignment
     */
    Alignment getAlignment() {
        return alignment;
    }

    /**
     * @param alignment
     *            the alignment to set
     */
    public void setAlignment(final Alignment alignment) {
        // Every setter here updates the local field first, then pushes it to the adapter under
        // this widget's id; an activity must be set before, or getApplicationName2 fails.
        this.alignment = alignment;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.ALIGNMENT, alignment.ordinal());
    }

    /**
     * @return the background
     */
    boolean isBackground() {
        return background;
    }

    /**
     * @return the bookmarkable
     */
    boolean isBookmarkable() {
        return bookmarkable;
    }

    /**
     * @return the cursorWidth
     */
    int getCursorWidth() {
        return cursorWidth;
    }

    /**
     * @return the cuttingStyle
     */
    CuttingStyle getCuttingStyle() {
        return cuttingStyle;
    }

    /**
     * @return the height
     */
    int getHeight() {
        return height;
    }

    /**
     * @return the positionX
     */
    int getPositionX() {
        return positionX;
    }

    /**
     * @return the positionY
     */
    int getPositionY() {
        return positionY;
    }

    /**
     * @return the speakable
     */
    Speakable getSpeakable() {
        return speakable;
    }

    /**
     * @return the width
     */
    int getWidth() {
        return width;
    }

    /**
     * @return the speedLock
     */
    boolean isSpeedLock() {
        return speedLock;
    }

    /**
     * @return the tabStopOffset
     */
    int getTabStopOffset() {
        return tabStopOffset;
    }

    /**
     * set the height of the component.
     *
     * @param height
     *            the height
     */
    public void setHeight(final int height) {
        this.height = height;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.HEIGHT, this.height);
    }

    /**
     * set the CarActivity.
     *
     * @param activity
     *            the {@link CarActivity} to be set.
     */
    public void setActivity(final CarActivity activity) {
        this.activity = activity;
    }

    /**
     * @param speakable
     *            the speakable to set
     */
    void setSpeakable(final Speakable speakable) {
        this.speakable = speakable;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.SPEAKABLE, this.speakable.ordinal());
    }

    /**
     * adds a children to this.
     *
     * @param element
     *            the {@link CarWidget} to be added.
     */
    public void addChild(final CarWidget element) {
        children.add(element);
    }

    /**
     * set the cutting style of the text.
     *
     * @param cuttingStyle
     *            a {@link CuttingStyle}
     */
    public void setCuttingStyle(final CuttingStyle cuttingStyle) {
        this.cuttingStyle = cuttingStyle;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.CUTTYPE,
                this.cuttingStyle.ordinal());
    }

    /**
     * Requires setActivity to have been called; the adapter service is looked up per application
     * name on every setter call.
     */
    protected String getApplicationName2() {
        return this.activity.getCarApplication().getApplicationName();
    }

    /**
     * set whether the component is enabled.
     *
     * @param enabled
     *            <code>true</code> means the field is enabled and can be interacted with.
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.ENABLED, this.enabled);
    }

    /**
     * set whether the component is selectable.
     *
     * @param selectable
     *            <code>true</code> - the field can be selected (has a focus). <code>false</code> -
     *            the field can't be selected.
     */
    public void setSelectable(final boolean selectable) {
        this.selectable = selectable;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.SELECTABLE, this.selectable);
    }

    /**
     * set whether the component is visible.
     *
     * @param visible
     *            <code>true</code> - the component is visible in the UI, <code>false</code> - the
     *            component is not visible.
     */
    public void setVisible(final boolean visible) {
        this.visible = visible;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.VISIBLE, this.visible);
    }

    /**
     * describes the widget by class name, id and text
     *
     * @return the description of the carwidget
     */
    public String describe() {
        // The leading space makes the description start with a blank, e.g. " CarView id = 3".
        String className = " ";

        className += getClass().getSimpleName();
        String desciption = className;
        desciption += " id = " + getId() + "\n";
        desciption += " text = " + getText() + "\n";
        return desciption;
    }

    /**
     * @param cursorWidth
     *            the cursorWidth to set
     */
    void setCursorWidth(final int cursorWidth) {
        this.cursorWidth = cursorWidth;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.CURSOR_WIDTH, this.cursorWidth);
    }

    /**
     * @param bookmarkable
     *            the bookmarkable to set
     */
    void setBookmarkable(final boolean bookmarkable) {
        this.bookmarkable = bookmarkable;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.BOOKMARKABLE, this.bookmarkable);
    }

    /**
     * set the X position of the component.
     *
     * @param positionX
     *            the position
     */
    public void setPositionX(final int positionX) {
        this.positionX = positionX;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.POSITION_X, this.positionX);
    }

    /**
     * @param background
     *            the background to set
     */
    void setBackground(final boolean background) {
        this.background = background;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.BACKGROUND, this.background);
    }

    /**
     * set the y position of the component.
     *
     * @param positionY
     *            the position
     */
    public void setPositionY(final int positionY) {
        this.positionY = positionY;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.POSITION_Y, this.positionY);
    }

    /**
     * @param speedLock
     *            the speedLock to set
     */
    void setSpeedLock(final boolean speedLock) {
        this.speedLock = speedLock;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.SPEEDLOCK, this.speedLock);
    }

    /**
     * set the width of the component.
     *
     * @param width
     *            the width
     */
    public void setWidth(final int width) {
        this.width = width;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.WIDTH, width);
    }

    /**
     * @param tabStopOffset
     *            the tabStopOffset to set
     */
    void setTabStopOffset(final int tabStopOffset) {
        this.tabStopOffset = tabStopOffset;
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper")).setProperty2(getId(),
                RhmiPropertyType.TABSTOPOFFSET, this.tabStopOffset);
    }

}
