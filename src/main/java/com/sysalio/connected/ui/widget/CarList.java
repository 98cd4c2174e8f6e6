package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.OnActionListener;
import com.sysalio.connected.internal.ui.RhmiActionDispatcher;
import com.sysalio.connected.internal.ui.RhmiActionSource;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.util.HmiHelper;
import com.sysalio.connected.internal.ui.widget.AbstractBuilder;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.CarUiException;
import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.Map;

/**
 * A widget which is able to display multiple items supplied by a {@link CarListAdapter}: either
 * text, position, or image information.<br>
 * The CarList is the natural container for the {@link CarListAdapter} and is needed to handle
 * user-events {@link OnItemClickListener} or to display more than one element in the list.
 *
 * @see #setOnItemSelectedListener(OnItemSelectedListener)
 */
public class CarList extends CarWidget {

    static final Logger logger = com.sysalio.connected.internal.util.Logger
            .getLogger("connected.library.ui");
    /** ModelId used to create the underlying UI element. */
    protected final int modelId;
    /** Row positions of this list. */
    private int[] positions;
    /** Action for the item click events. */
    final int itemClickActionId;
    /** Action for the item selection changed events to be notified about list state changes. */
    final int itemSelectedActionId;
    /** Flag indicates whether this list contains an ID column or not. */
    private boolean hasIdColumn;
    /** Adapter used to add data to the car list. */
    private CarListAdapter<?> adapter;
    /** The currently selected item in the list. */
    int selectedIndex = -1;
    /** Pending item index that should be selected in the list. */
    private int pendingIndex = -1;
    /** Flag set to true while adding content to the list. */
    private boolean dirty;
    /** Flag set to true if selection change happened while adding content to the list. */
    private boolean selectionPending;
    /** Click listener used for the CarList. */
    OnItemClickListener itemClickListener;
    /** Bookmark listener used for the CarList. */
    OnBookmarkEventListener bookmarkEventListener;
    /** Speech listener used for the CarList. */
    OnSpeechEventListener speechEventListener;
    /** Selection change listener used for the CarList. */
    OnItemSelectedListener itemSelectedListener;
    /** UpdateFinishedListener used for the CarList. */
    private OnUpdateFinishedListener updateFinishedListener;
    /** Number of lines available for rich text display. */
    private int richTextMaxRowCount;
    /** Number of the column where text exceeding the available space is going to be replaced by the "..."-symbol. */
    private int richTextLastLineWithThreeDots;

    /**
     * Interface definition for a callback to be invoked when data update in the CarList is
     * finished.
     */
    interface OnUpdateFinishedListener {
        /**
         * Notifies that list update procedure is finished.
         *
         * @param startIdx
         *            The start index of the data range to update.
         * @param size
         *            The size of the range to update.
         * @param carList
         *            The {@link CarList} associated with the event.
         */
        void onUpdateFinished(CarList carList, int startIdx, int size);
    }

    /**
     * Interface definition for a callback to be invoked when an item in this CarList has been
     * clicked.
     */
    public interface OnItemClickListener {
        /**
         * Notifies that an item has been clicked.
         *
         * @param carList
         *            The {@link CarList} associated with the event.
         * @param position
         *            The position of the view in the adapter.
         */
        void onItemClick3(CarList carList, int position);
    }

    /**
     * Interface definition for a callback to be invoked when an item has been selected.
     */
    public interface OnItemSelectedListener {
        /**
         * Notifies that an item has been selected.
         *
         * @param carList
         *            The {@link CarList} associated with the event.
         * @param position
         *            The position of the view in the adapter.
         */
        void onItemSelected(CarList carList, int position);
    }

    /**
     * Interface definition for a callback to be invoked when an item has been selected by speech
     * input.
     */
    public interface OnSpeechEventListener {
        /**
         * Notifies that an item has been selected by speech input.
         *
         * @param carList
         *            The {@link CarList} associated with the event.
         * @param position
         *            The position of the view in the adapter.
         */
        void onSpeechEvent(CarList carList, int position);
    }

    /**
     * Interface definition for a callback to be invoked when an item has been selected by bookmark
     * input.
     */
    public interface OnBookmarkEventListener {
        /**
         * Notifies that an item has been selected by bookmark input.
         *
         * @param carList
         *            The {@link CarList} associated with the event.
         * @param position
         *            The position of the view in the adapter.
         */
        void onBookmarkEvent(CarList carList, int position);
    }

    /**
     * Listener for receiving list action events from the dispatcher. It also takes care of notifying
     * the user listeners.
     */
    private final OnActionListener actionListener = new OnActionListener() {

        @Override
        public void onAction(int id, Map<Byte, Object> properties) {
            // Only events that carry a list index are handled. Without one the event is dropped
            // and selectedIndex keeps its previous value.
            Byte key = RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte();
            if (properties == null || !properties.containsKey(key)) {
                return;
            }

            try {
                // selectedIndex is updated for both click and selection actions before any
                // listener runs, so listeners that read it see the new index.
                CarList.this.selectedIndex = HmiHelper.toInt(properties.get(key));

                if (id == itemClickActionId) {
                    key = RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte();
                    // When the event carries no source parameter, 0 is compared against the
                    // RhmiActionSource ordinals, so which branch runs depends on that enum's
                    // order.
                    Byte invokedBy = 0;
                    if (properties.containsKey(key)) {
                        // A source value that is not a Byte throws ClassCastException, which is
                        // caught below. By then selectedIndex has already been changed.
                        invokedBy = (Byte) properties.get(key);
                    }
                    // At most one listener is called per click, chosen by the event source. If the
                    // listener for that source is null, the click is silently ignored.
                    if (invokedBy == RhmiActionSource.COMPONENT_EVENT.ordinal()
                            && itemClickListener != null) {
                        itemClickListener.onItemClick3(CarList.this, selectedIndex);
                    } else if (invokedBy == RhmiActionSource.BOOKMARK_EVENT.ordinal()
                            && bookmarkEventListener != null) {
                        bookmarkEventListener.onBookmarkEvent(CarList.this, selectedIndex);
                    } else if (invokedBy == RhmiActionSource.SPEECH_EVENT.ordinal()
                            && speechEventListener != null) {
                        speechEventListener.onSpeechEvent(CarList.this, selectedIndex);
                    }
                } else if (id == itemSelectedActionId && itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(CarList.this, selectedIndex);
                }
            } catch (ClassCastException e) {
                // Cast failures are only logged and are not passed on to the dispatcher.
                logger.error(e, "An exception occurred; args: " + properties.toString());
            }
        }

    };

    /**
     * Only the ids are taken from the builder. The list has no adapter until setAdapter is called,
     * so getItemCount and setSelection2 throw IllegalStateException before then.
     */
    protected CarList(Builder builder) {
        super(builder.getId(), builder.getText(), builder.getPropertyBag());
        modelId = builder.modelId;
        itemClickActionId = builder.itemClickActionId;
        itemSelectedActionId = builder.itemSelectedActionId;
    }

    /**
     * Registers a listener informed when data is needed from the list.
     */
    private void registerDataListener() {
        // Called from setActivity, so every activity assignment registers a request-data listener
        // for this widget id again.
        RhmiEventDispatcher eventDispatcher = (RhmiEventDispatcher) Services
                .getService(getApplicationName2(), "RhmiEventDispatcher");
        eventDispatcher.setRequestDataListener(getId(),
                new RhmiEventDispatcher.OnRequestDataListener() {

                    @Override
                    public void onRequestData(CarWidget widget, int fromLine, int count) {
                        // For example, fromLine 5 and count 3 logs lines 5 to 7.
                        logger.debug("id = %d need to be updated from line %d to line %d",
                                getId(), fromLine, fromLine + count - 1);
                        updateContent2(fromLine, count);
                    }
                });
    }

    /**
     * Notifies about finished data update procedure.
     *
     * @param size
     *            The size of the range to update.
     * @param fromIdx
     *            The start index of the data range to update.
     */
    private void notifyUpdateFinished(int size, int fromIdx) {
        // dirty is cleared first so that setSelection2 below sends the selection at once instead
        // of deferring it again.
        dirty = false;
        logger.debug("Update finished");
        if (updateFinishedListener != null) {
            // The update listener runs before a pending selection is applied.
            updateFinishedListener.onUpdateFinished(CarList.this, fromIdx, size);
        }
        // A deferred selection is applied only if it differs from the current one and is still
        // inside the list. Otherwise selectionPending and pendingIndex stay as they are.
        if (selectionPending && selectedIndex != pendingIndex && pendingIndex < getItemCount()) {
            selectedIndex = pendingIndex;
            setSelection2(selectedIndex);
            selectionPending = false;
            pendingIndex = -1;
        }
    }

    /**
     * Updates list content. This method may be called when data update has been requested with
     * fromIdx and size. However is should be taken into account that single list item might be
     * requested.
     *
     * @param fromIdx
     *            The start index of the interval to refresh.
     * @param size
     *            The size of the interval to refresh.
     */
    void updateContent2(int fromIdx, int size) {
        // update only items that exist with given size
        if (adapter == null || (adapter.getCount() > 0
                && fromIdx >= adapter.getCount())) {
            // Returns when no adapter is set, or when fromIdx lies beyond a non-empty adapter. An
            // empty adapter is not rejected here: it falls through with count 0.
            return;
        }

        logger.debug("updateContent(): fromIdx = %d, size = %d", fromIdx, size);
        logger.debug("updateContent(): mAdapter.size = %d", adapter.getCount());
        int count = size;
        // The range is cut to the adapter's end. For example, 10 items with fromIdx 8 and size 5
        // gives count 2.
        if (fromIdx + size > adapter.getCount()) {
            logger.debug("updateContent(): from + size > mAdapter.size");
            if (adapter.getCount() > fromIdx) {
                count = adapter.getCount() - fromIdx;
            } else {
                count = 0;
            }
        }
        logger.debug("updateContent(): from = %d, count = %d", fromIdx, count);
        // True only for a positive size, unless fromIdx + size overflows. The test uses size, not
        // count, so a range cut to count 0 still reaches convertList2 and still clears dirty.
        if (fromIdx + size > fromIdx) {
            logger.debug("Updates list items in range [%d, %d]...", fromIdx, fromIdx + count - 1);
            RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                    getApplicationName2(), "RhmiAdapterWrapper");
            adapterWrapper.updateListModel(modelId, adapter, fromIdx, count, false);
            // Ends the dirty phase started by notifyItemsChanged2 and applies any selection
            // deferred meanwhile.
            notifyUpdateFinished(count, fromIdx);
        }
    }

    @Override
    public void setActivity(CarActivity activity) {
        super.setActivity(activity);
        // Registered after super.setActivity, so the request-data listener is set up under the
        // newly assigned activity.
        registerDataListener();
    }

    /**
     * Registers a listener informed when an item has been selected by bookmark input.
     *
     * @param listener
     *            The listener to register.
     *
     */
    public void setOnBookmarkEventListener(OnBookmarkEventListener listener) throws IllegalStateException {
        bookmarkEventListener = listener;
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getService(getApplicationName2(), "RhmiActionDispatcher");
        // Bookmark events arrive on the click action. The shared actionListener tells them apart
        // by the invokedBy parameter.
        actionDispatcher.addActionListener(itemClickActionId, actionListener);
    }

    /**
     * Registers a listener informed when an item has been clicked.
     *
     * @param listener
     *            The listener to register.
     */
    public void setOnItemClickListener(OnItemClickListener listener) throws IllegalStateException {
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getService(getApplicationName2(), "RhmiActionDispatcher");
        // Each call adds the shared actionListener to the click action again.
        actionDispatcher.addActionListener(itemClickActionId, actionListener);
        itemClickListener = listener;
    }

    /**
     * Registers a listener informed when an item has been selected.
     *
     * @param listener
     *            The listener to register.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) throws IllegalStateException {
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getService(getApplicationName2(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(itemSelectedActionId, actionListener);
        itemSelectedListener = listener;
    }

    /**
     * Registers a listener informed when an item has been selected by speech input.
     *
     * @param listener
     *            The listener to register.
     *
     */
    public void setOnSpeechEventListener(OnSpeechEventListener listener) throws IllegalStateException {
        speechEventListener = listener;
        RhmiActionDispatcher actionDispatcher = (RhmiActionDispatcher) Services
                .getService(getApplicationName2(), "RhmiActionDispatcher");
        actionDispatcher.addActionListener(itemClickActionId, actionListener);
    }

    void setOnUpdateFinishedListener(OnUpdateFinishedListener listener) {
        updateFinishedListener = listener;
    }

    /**
     * Sets the adapter that provides the data and the views to represent the data in this widget.
     *
     * @param adapter
     *            The adapter to use to create this view's content.
     *
     */
    @SuppressWarnings("hiding")
    public final void setAdapter(CarListAdapter<?> adapter) throws NullPointerException {
        logger.debug("setAdapter for CarList id = %d", getId());

        // A null adapter throws before any state is changed, so the previous adapter stays in
        // place.
        Preconditions.checkNotNull(adapter);
        boolean isInvalid = false;
        // The HMI list is invalidated only if the old or the new adapter has items. Replacing an
        // empty adapter with another empty one sends nothing.
        if ((this.adapter != null && this.adapter.getCount() > 0)
                || (adapter != null && adapter.getCount() > 0)) {
            isInvalid = true;
        }
        logger.debug("setAdapter: isInvalid=" + isInvalid);
        this.adapter = adapter;
        // This back-link lets the adapter's set and notifyDataSetChanged reach this list.
        this.adapter.setCarList(this);
        // The selection is reset only locally. No list-select is sent to the HMI here.
        this.selectedIndex = -1;
        if (isInvalid) {
            notifyItemsChanged2();
        }
    }

    /**
     * Sets the column widths of this list.
     *
     * @param positions
     *            The column widths.
     */
    public void setColumnWidth(String positions) {
        Preconditions.checkNotNull(positions);
        RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LIST_COLUMNWIDTH, positions);
    }

    /**
     * Set a flag which defines if this list contains an ID column.
     * @param hasIdColumn true if this list contains an ID column.
     */
    void setHasIdColumn(boolean hasIdColumn) {
        this.hasIdColumn = hasIdColumn;
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LIST_HASIDCOLUMN,
                Boolean.valueOf(this.hasIdColumn));
    }

    /**
     * Sets the item selected for this widget.
     *
     * @param pos
     *            Item index to be selected.
     *
     * @throws IllegalStateException
     *            if adapter is not set.
     */
    public void setSelection2(int pos) throws IllegalStateException, CarUiException {
        Preconditions.checkState(adapter != null, "The CarList with id = %s has no CarListAdapter",
                "" + getId());
        // Clamped to the item range. With 10 items, pos 15 gives 9 and pos -3 gives 0. With an
        // empty adapter the result is -1.
        pendingIndex = Math.min(Math.max(pos, 0), getItemCount() - 1);
        // While content is being reloaded, the selection is only recorded. notifyUpdateFinished
        // applies it once the update is done.
        if (!dirty) {
            selectedIndex = pendingIndex;
            pendingIndex = -1;
            selectionPending = false;
            RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services
                    .getService(getApplicationName2(), "RhmiAdapterWrapper");
            adapterWrapper.triggerListSelect(getId(), selectedIndex);
            logger.debug("setSelection( %d )", this.selectedIndex);
        } else {
            logger.debug("setSelection - list is dirty( %d )", this.selectedIndex);
            selectionPending = true;
        }
    }

    /**
     * Return the adapter currently associated with this widget.
     *
     * @return The adapter used to create this widget's content.
     *
     */
    public final CarListAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Set the maximum row count for all list items.
     *
     * @param value
     *            The maximum row count.
     */
    public void setRichTextMaxRowCount(int value) {
        richTextMaxRowCount = value;
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LIST_RICHTEXT_MAX_ROWCOUNT,
                Integer.valueOf(richTextMaxRowCount));
    }

    /**
     * Get number of items in the CarList.
     *
     * @return a non-negative value representing the number of items in the CarList.
     */
    public int getItemCount() {
        Preconditions.checkState(adapter != null, "The CarList with id = %s has no CarListAdapter",
                "" + getId());
        return adapter.getCount();
    }

    /**
     * Set the number of the column where text exceeding the available space is going
     * to be replaced by the "..."-symbol.
     *
     * @param value the column number.
     */
    public void setRichTextLastLineWithThreeDots(int value) {
        richTextLastLineWithThreeDots = value;
        final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                getApplicationName2(), "RhmiAdapterWrapper");
        adapterWrapper.setProperty2(getId(), RhmiPropertyType.LIST_RICHTEXT_LAST_LINE_WITH_THREE_DOTS,
                Integer.valueOf(richTextLastLineWithThreeDots));
    }

    /**
     * Invalidates the position and forces to update the list. Method is called when
     * {@link CarListAdapter#set(int, Object)} is called.
     *
     * @param pos
     *            The position to be invalidated.
     */
    void invalidatePosition(int pos) {
        logger.debug("Invalidate position = %d, list id = %d", pos, getId());
        // A single refresh is skipped while the list is dirty, because the full reload requested
        // by notifyItemsChanged2 covers this position too.
        if (activity != null && !dirty) {
            updateContent2(pos, 1);
        }
    }

    /**
     * Gets the position list.
     * @return The positions array
     */
    public int[] getPositions() {
        return positions;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String describe() {
        super.describe();
        String rc = " " + getClass().getSimpleName();
        rc += " id = " + getId() + "\n";
        rc += " text = " + getText();
        Iterator<?> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            rc += iterator.next().toString();
        }

        return rc;
    }

    /**
     * Return a flag which indicates whether this list contains an ID column.
     *
     * @return true if this list contains an ID column, false otherwise.
     */
    boolean isHasIdColumn() {
        return hasIdColumn;
    }

    /**
     * Get the maximum row count for all list items.
     *
     * @return Number of lines available for the display of dynamic contents.
     */
    public int getRichTextMaxRowCount() {
        return richTextMaxRowCount;
    }

    /**
     * Get the number of the column where text exceeding the available space is going to be replaced
     * by the "..."-symbol.
     *
     * @return the column number.
     */
    public int getRichTextLastLineWithThreeDots() {
        return richTextLastLineWithThreeDots;
    }

    /**
     * Used to notify that the list's content has been changed. Marks the list as invalid so its
     * content is requested again.
     */
    /**
     * Marks the list on the car's screen as being refilled (false) or as valid again (true).
     */
    public void setUpdating(boolean updating) {
        ((RhmiAdapterWrapper) Services.getService(getApplicationName2(), "RhmiAdapterWrapper"))
                .setProperty2(getId(), RhmiPropertyType.VALID, Boolean.valueOf(updating));
    }

    void notifyItemsChanged2() {
        logger.debug("notifyItemsChanged()");
        // Only the first change notification in a dirty phase sends VALID=false. Later calls are
        // ignored until notifyUpdateFinished clears dirty.
        if (activity != null && !dirty) {
            dirty = true;
            // reset the entire list
            final RhmiAdapterWrapper adapterWrapper = (RhmiAdapterWrapper) Services.getService(
                    getApplicationName2(), "RhmiAdapterWrapper");
            // Marks the HMI list invalid, so its content is requested again through the
            // request-data listener and updateContent2.
            adapterWrapper.setProperty2(getId(), RhmiPropertyType.VALID, Boolean.valueOf(false));
            logger.debug("Invalidate CarList id = %d", getId());
        }
    }

    public static class Builder extends AbstractBuilder {

        /**
         * Ids that are never set stay 0.
         */
        private int modelId;

        private int itemClickActionId;

        private int itemSelectedActionId;

        @Override
        @SuppressWarnings("rawtypes")
        protected AbstractBuilder getThis() {
            return self();
        }


        /**
         * Sets the model id of the RHMI description.
         *
         * @param modelId
         *            the model id to set.
         * @return the current builder.
         */
        public Builder setModelId(int modelId) {
            this.modelId = modelId;
            return self();
        }

        @Override
        public Object buildObject() {
            return build();
        }

        /**
         * Sets the click action id of the RHMI description.
         *
         * @param itemClickActionId
         *            the clickAction id to set.
         * @return the current builder.
         */
        public Builder setItemClickActionId(int itemClickActionId) {
            this.itemClickActionId = itemClickActionId;
            return self();
        }

        /**
         * Sets the selected action id of the RHMI description.
         *
         * @param itemSelectedActionId
         *            the selectedAction id to set.
         * @return the current builder.
         */
        public Builder setItemSelectedActionId(int itemSelectedActionId) {
            this.itemSelectedActionId = itemSelectedActionId;
            return self();
        }

        /**
         * Build the {@code CarList}.
         *
         * @return the new {@code CarList}.
         */
        public CarList build() {
            return new CarList(this);
        }

        protected Builder self() {
            return this;
        }

    }

}
