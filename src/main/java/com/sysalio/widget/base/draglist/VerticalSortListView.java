/*
 * A list whose rows can be tapped, long-pressed or dragged into a new order. Touches to the right
 * of a row's icon start a platform drag carrying that row. Other touches go to a gesture detector,
 * which reports taps and long presses to the two click listeners. While a drag is in progress, the
 * drag listener scrolls when the pointer is in the top or bottom sixth of the list. On drop, it
 * passes the old and new positions to the adapter if the adapter implements IDropListener. The
 * touch listener sets dragPosition and draggedView, and the drop handler reads them, so a drop
 * only acts on a drag started here.
 */
package com.sysalio.widget.base.draglist;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sysalio.widget.base.R;

/**
 * List view for selecting and re-order items
 */

public class VerticalSortListView extends ListView {

    private final Context context;
    /**
     * Milliseconds during which touches after a drag start are swallowed.
     */
    private final long debounceMillis = 300;
    /**
     * Zero means no drag has started yet, which disables the debounce check.
     */
    private long lastTouchTime = 0;
    public int lastPosition;
    IListItemClickListener clickListener;
    IListItemClickListener longClickListener;
    private GestureDetector gestureDetector;
    private int dragPosition = -1;
    private View draggedView = null;
    /**
     * A single tap is reported only after the double-tap timeout passes, so click callbacks arrive
     * with a short delay.
     */
    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public void onLongPress(MotionEvent e) {
            if (longClickListener != null) {
                // Get the item that was clicked
                int x = (int) e.getX();
                int y = (int) e.getY();
                int position = pointToPosition(x, y);
                // pointToPosition returns -1 when the touch is not on a row, and such presses are
                // ignored.
                if (position > -1 && position <= getAdapter().getCount()) {
                    longClickListener.onItemClick(position);
                }
            }
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (clickListener != null) {
                // Get the item that was clicked
                int x = (int) e.getX();
                int y = (int) e.getY();
                int position = pointToPosition(x, y);
                if (position > -1 && position <= getAdapter().getCount()) {
                    clickListener.onItemClick(position);
                }
            }
            return true;
        }

    };

    public VerticalSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initListeners();
        requestLayout();
    }


    private void initListeners() {
        gestureDetector = new GestureDetector(context, gestureListener);
        setOnDragListener(new SortListDragListener());
        setOnTouchListener(new SortListTouchListener());

        setClipChildren(false);
    }


    /**
     * Returns true only if a drag start recorded a position. The adapter must reorder its own
     * data, and invalidateViews then rebinds every visible row so the new order shows.
     */
    private boolean handleDrop(int oldPosition, int newPosition) {
        if (oldPosition != -1) {

            if (getAdapter() instanceof IDropListener) {
                ((IDropListener) getAdapter()).onItemMoved(oldPosition, newPosition);
            }

            clearDragState();
            invalidate();
            invalidateViews();
            return true;
        }
        return false;
    }


    private void clearDragState() {
        draggedView = null;
        invalidate();
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * React to list clicks
     */
    public void setClickListener(IListItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(IListItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private class SortListDragListener implements OnDragListener {
        @Override
        public boolean onDrag(View view, DragEvent event) {
            boolean result = false;
            final int action = event.getAction();
            int eventX = Math.round(event.getX());
            int eventY = Math.round(event.getY());

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Accepting the started event is what lets this view keep receiving location
                    // and drop events for this drag.
                    result = true;
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    break;
                case DragEvent.ACTION_DROP:
                    // A drop acts only if this list started the drag and the pointer is over a
                    // row. A drop below the last row yields -1 and is ignored, returning false.
                    if (draggedView != null && pointToPosition(eventX, eventY) != -1) {
                        int newPosition = pointToPosition(eventX, eventY);
                        result = handleDrop(dragPosition, newPosition);
                    }
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    int relativeY = eventY;
                    // For example, with a height of 1200 the zones are y < 200 and y > 1000. Each
                    // location event inside a zone scrolls 30 px over 75 ms.
                    int topBoundaryY = getHeight()*1/6;
                    int bottomBoundaryY = getHeight()-topBoundaryY;
                    int scrollSteps = 30;
                    int scrollDuration = 75;
                    if (relativeY<topBoundaryY){
                        smoothScrollBy(-scrollSteps, scrollDuration);
                    }
                    if (relativeY>bottomBoundaryY){
                        smoothScrollBy(scrollSteps, scrollDuration);
                    }
                    break;
                default:
                    result = true;
                    break;
            }
            return result;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private class SortListTouchListener implements OnTouchListener {

        @SuppressLint("NewApi")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean handled = false;
            // With items checked in modal multi-choice mode, returning false leaves touches to the
            // list's own selection handling.
            if (getChoiceMode() == CHOICE_MODE_MULTIPLE_MODAL && getCheckedItemCount() > 0) {
                return handled;
            }
            int eventX = (int) event.getX();
            int eventY = (int) event.getY();
            // The listener is set on the list itself, so these lookups find the first matching row
            // views. Any touch whose x is past that icon's left edge, measured in its parent's
            // coordinates, counts as a drag grab.
            if (view.findViewById(R.id.titleView) != null && view.findViewById(R.id.iconView) != null && eventX > view.findViewById(R.id.iconView).getLeft()) {
                // Swallows the move and up events that follow a drag-starting touch. For example,
                // a drag started at t=1000 blocks touches until t=1300.
                if (lastTouchTime > 0 && lastTouchTime + debounceMillis > System.currentTimeMillis()) {
                    handled = true;
                } else {
                    lastTouchTime = System.currentTimeMillis();
                    if (pointToPosition(eventX, eventY) != -1) {
                        dragPosition = pointToPosition(eventX, eventY);
                        // getChildAt indexes only the visible children, so position 12 with first
                        // visible position 10 maps to child 2.
                        draggedView = getChildAt(dragPosition - getFirstVisiblePosition());
                        view.startDrag(
                                ClipData.newPlainText("", ""),
                                new BaseShadowBuilder(draggedView),
                                draggedView,
                                0);
                    }
                    // Consumed even when no row is under the finger, so grab-zone touches never
                    // reach clicks or scrolling.
                    handled = true;
                }
            } else {
                // Returning false here still lets the list scroll on this event.
                gestureDetector.onTouchEvent(event);
            }
            return handled;
        }
    }

}
