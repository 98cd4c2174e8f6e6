/*
 * Keeps the one drag in progress between app grids as process-wide mutable state in a
 * single-element enum. The grids record the source item, index, adapters, start and end points and
 * any popup. isAnimating() reports whether a drag is live, and finish() clears the per-drag
 * fields. All callers share this state, so only one drag can be tracked at a time.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * The state of the one drag between the app grids: where it started and ended, the dragged item,
 * the source and target grids, the popup it opened and what runs when its animation ends.
 */
public enum DragAnimationHolder {

    /**
     * The single instance through which every grid reads and writes the same drag state.
     */
    INSTANCE;

    public enum DROP_STATUS {
        DROP_INITIAL, DROP_START, DROP_SUCCEEDED
    }

    /**
     * DROP_INITIAL means no drag; isAnimating() treats every other status, together with a dragged
     * item, as a drag in progress.
     */
    private DROP_STATUS dropStatus = DROP_STATUS.DROP_INITIAL;
    private View dragSource;
    /**
     * -1 marks that no source position is set; finish() restores it.
     */
    private int dragSourceIndex = -1;
    private DragGridAdapter dragSourceAdapter;
    private DragGridAdapter dragTargetAdapter;
    private LocationXY dragStart;
    private LocationXY dragEnd;
    private DragListApplicationItem dragListApplicationItem;
    /**
     * Starts empty, so dragStarted() does nothing until setDragListener supplies the list.
     */
    private ArrayList<IDragListener> dragListeners = new ArrayList<IDragListener>();
    private Dialog popupDialog;
    private IAppSetupResultListener backAnimationPostAction;

    public DROP_STATUS getDropStatus() {
        return dropStatus;
    }

    public void setDropStatus(DROP_STATUS dropStatus) {
        this.dropStatus = dropStatus;
    }

    public void setDragSource(View dragSource) {
        this.dragSource = dragSource;
    }

    /**
     * Tells the listeners of the dragging grid that a drag started.
     */
    public void dragStarted() {
        for (IDragListener listener : dragListeners) {
            listener.onDragStarted();
        }
    }

    public int getDragSourceIndex() {
        return dragSourceIndex;
    }

    public void setDragSourceIndex(int dragSourceIndex) {
        this.dragSourceIndex = dragSourceIndex;
    }

    public void setDragSourceAdapter(DragGridAdapter dragSourceAdapter) {
        this.dragSourceAdapter = dragSourceAdapter;
    }

    public void setDragTargetAdapter(DragGridAdapter dragTargetAdapter) {
        this.dragTargetAdapter = dragTargetAdapter;
    }

    public boolean isTargetEqualsSource() {
        // Compares references, so two separate adapters over the same holder still count as
        // different grids; two null adapters count as equal.
        return dragSourceAdapter == dragTargetAdapter;
    }

    public LocationXY getDragStart() {
        return dragStart;
    }

    public void setDragStart(LocationXY dragStart) {
        this.dragStart = dragStart;
    }

    public LocationXY getDragEnd() {
        return dragEnd;
    }

    public void setDragEnd(LocationXY dragEnd) {
        this.dragEnd = dragEnd;
    }

    public DragListApplicationItem getDragListApplicationItem() {
        return dragListApplicationItem;
    }

    public void setDragListApplicationItem(DragListApplicationItem dragListApplicationItem) {
        this.dragListApplicationItem = dragListApplicationItem;
    }

    /**
     * Stores the given list itself, so later changes to it by the caller reach dragStarted().
     */
    public void setDragListener(ArrayList<IDragListener> dragListeners) {
        this.dragListeners = dragListeners;
    }

    public Dialog getPopupDialog() {
        return popupDialog;
    }

    public void setPopupDialog(Dialog popupDialog) {
        this.popupDialog = popupDialog;
    }

    public IAppSetupResultListener getBackAnimationPostAction() {
        return backAnimationPostAction;
    }

    public void setBackAnimationPostAction(IAppSetupResultListener backAnimationPostAction) {
        this.backAnimationPostAction = backAnimationPostAction;
    }

    /**
     * A drag is under way from its start until finish(), through any popup it opened.
     */
    public boolean isAnimating() {
        // Both conditions are needed. With a dragged item but DROP_INITIAL status, or with a
        // status but no item, nothing counts as animating.
        return dragListApplicationItem != null && dropStatus != DROP_STATUS.DROP_INITIAL;
    }

    /**
     * Ends the drag. The post action stays: the animation's end reads it after this.
     */
    public void finish() {
        // dragStart, dragEnd, the listeners and the back animation action survive this reset. A
        // following drag overwrites them or reads them as left.
        dropStatus = DROP_STATUS.DROP_INITIAL;
        dragSource = null;
        dragSourceIndex = -1;
        dragSourceAdapter = null;
        dragTargetAdapter = null;
        dragListApplicationItem = null;
        popupDialog = null;
    }
}
