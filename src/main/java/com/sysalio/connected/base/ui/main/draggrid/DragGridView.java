/*
 * A GridView that lets the user drag one app tile onto this grid or another one, and then changes
 * the app's status string based on where it was dropped. A long press, or a mostly vertical
 * scroll, calls beginDrag, which records the source index, item, adapter and start position in the
 * shared DragAnimationHolder.INSTANCE and starts a platform drag. SortListDragListener handles the
 * drag events: a drop on a DragGridView records the end point and target adapter and calls
 * handleDrop, while a drag that ends with no drop plays the result animation. handleDrop either
 * shows a popup or calls updateAppStatus directly, and updateAppStatus always finishes through
 * endDrag. Because every grid reads and writes the same holder, the drag state is shared across
 * grids rather than kept per view.
 */
package com.sysalio.connected.base.ui.main.draggrid;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.animations.ResultAnimation;
import com.sysalio.connected.base.ui.main.interfaces.ICallbackListener;
import com.sysalio.connected.base.ui.main.popups.DownloadPopup;
import com.sysalio.connected.base.ui.main.popups.LegalDisclaimerPopup;
import com.sysalio.connected.base.ui.main.popups.SetupReminderPopup;
import com.sysalio.connected.base.util.ActivityActionHelper;
import com.sysalio.widget.base.draglist.BaseShadowBuilder;

import java.util.ArrayList;

public class DragGridView extends GridView {

    /**
     * Each listener is told the app id and its new status in updateAppStatus, before the item's
     * own status is overwritten.
     */
    private final ArrayList<ICarApplicationStatusListener> appStatusListeners = new ArrayList<>();
    /**
     * These listeners are notified in endDrag, and the same list is handed to the holder when a
     * drag starts.
     */
    private final ArrayList<IDragListener> dragListeners = new ArrayList<>();
    private GestureDetector gestureDetector;
    /**
     * Selects the popup path in handleDrop and makes updateAppStatus write ACTIVATED for any item
     * dropped on this grid.
     */
    private boolean mCarAppActivated = false;
    /**
     * Must be an Activity, because the drop and drag-ended paths cast it to Activity to reach the
     * window's decor view.
     */
    final Context mContext;

    /**
     * Fed with every touch event by GridViewTouchListener, so long presses and scrolls over the
     * grid can start a drag.
     */
    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            beginDrag(event);
        }

        // A movement that is more vertical than horizontal starts a drag at the down event e1; for
        // example, distanceX 2 and distanceY 10 begins a drag, while 10 and 2 does not.
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (Math.abs(distanceX) < Math.abs(distanceY)) {
                beginDrag(e1);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    };

    /**
     * Installed as the holder's back-animation post action; a successful result updates the
     * dragged app's status, and endDrag runs in both cases.
     */
    private final IAppSetupResultListener appSetupResultListener = new IAppSetupResultListener() {

        @Override
        public void onSetupResult(boolean success) {

            if (success) {
                updateAppStatus();
            }
            endDrag();

        }
    };

    private class GridViewTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Returning false leaves the event unconsumed, so the GridView still handles it for
            // its own scrolling and clicks.
            return false;
        }
    }

    private class SortListDragListener implements OnDragListener {

        @Override
        public boolean onDrag(View view, DragEvent event) {

            int action = event.getAction();
            // This is set before the switch so that the ACTION_DRAG_ENDED event that follows sees
            // DROP_SUCCEEDED and skips the return animation.
            if (action == DragEvent.ACTION_DROP) {
                DragAnimationHolder.INSTANCE.setDropStatus(DragAnimationHolder.DROP_STATUS.DROP_SUCCEEDED);
            }
            switch (action) {

            case DragEvent.ACTION_DRAG_STARTED:

                // The local state is the child view that beginDrag passed to startDrag.
                View droppePosition = (View) event.getLocalState();

                DragAnimationHolder.INSTANCE.setDragSource(droppePosition);
                DragAnimationHolder.INSTANCE.dragStarted();

                break;

            case DragEvent.ACTION_DROP:

                // A drop is acted on only when the holder has a dragged item and a source index
                // other than -1.
                if (getDragItem() != null
                        && DragAnimationHolder.INSTANCE.getDragSourceIndex() != -1) {

                    if (view instanceof DragGridView) {
                        int[] location = new int[2];
                        view.getLocationInWindow(location);

                        DragGridView mSortListView = (DragGridView) view;

                        // The end point is offset by 75 on each axis, and y is moved into window
                        // coordinates; a grid at window y 200 with a drop at (300, 150) gives
                        // (225, 275).
                        DragAnimationHolder.INSTANCE.setDragEnd(new LocationXY((int) event.getX()
                                - 75, (int) (location[1] + (event.getY() - 75.0F))));

                        DragGridAdapter adapter = (DragGridAdapter) mSortListView.getAdapter();

                        DragAnimationHolder.INSTANCE.setDragTargetAdapter(adapter);

                        handleDrop();

                    }

                }

                break;

            case DragEvent.ACTION_DRAG_ENDED:

                // DROP_START still being set means no ACTION_DROP happened. The end point is reset
                // to the start so the animation goes back to its origin, and the status returns to
                // DROP_INITIAL so that any other grid receiving the same ended event skips this
                // block.
                if (DragAnimationHolder.INSTANCE.getDropStatus().equals(DragAnimationHolder.DROP_STATUS.DROP_START)) {
                    DragAnimationHolder.INSTANCE.setDropStatus(DragAnimationHolder.DROP_STATUS.DROP_INITIAL);

                    DragAnimationHolder.INSTANCE.setDragEnd(DragAnimationHolder.INSTANCE
                            .getDragStart());

                    final Activity activity = (Activity) mContext;
                    DragAnimationHolder.INSTANCE.setBackAnimationPostAction(appSetupResultListener);
                    ResultAnimation.startResultAnimation(activity.getWindow().getDecorView(),
                            0, false);
                }

                break;

            default:
                break;

            }
            return true;
        }

    }

    /**
     * The holder is filled with the index, adapter and item before the range check, and
     * pointToPosition gives -1 when the point is not on an item; an index out of range returns
     * without starting a drag.
     */
    private void beginDrag(MotionEvent e) {
        int index = pointToPosition((int) e.getX(), (int) e.getY());

        DragGridAdapter adapter = (DragGridAdapter) getAdapter();

        DragAnimationHolder.INSTANCE.setDragSourceIndex(index);
        DragAnimationHolder.INSTANCE.setDragSourceAdapter(adapter);
        DragAnimationHolder.INSTANCE.setDragListApplicationItem(adapter.getItemAt(index));

        if ((index < 0) || (index >= getAdapter().getCount())) {
            return;
        }

        // getChildAt counts visible children, so the adapter position is offset by the first
        // visible position.
        View target = getChildAt(index - getFirstVisiblePosition());

        target.invalidate();

        int[] location = new int[2];
        target.getLocationInWindow(location);
        // The start position is in window coordinates, matching how the drop handler computes the
        // end point.
        DragAnimationHolder.INSTANCE.setDragStart(new LocationXY(location));

        // Gives a 100 ms vibration as feedback, but only on devices that report a vibrator.
        final Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(100);
        }

        if (target != null) {

            ClipData data = ClipData.newPlainText("", "");
            // The empty ClipData carries no payload; the target view is passed as local state so
            // that ACTION_DRAG_STARTED can store it as the drag source.
            startDrag(data, new BaseShadowBuilder(target), target, 0);
            DragAnimationHolder.INSTANCE.setDropStatus(DragAnimationHolder.DROP_STATUS.DROP_START);
            DragAnimationHolder.INSTANCE.setDragListener(dragListeners);
        }

    }

    /**
     * Reports whether the popup stored in the holder by handleDrop is on screen, and returns false
     * when none has been stored.
     */
    public static boolean isPopupShowing() {
        Dialog dialog = DragAnimationHolder.INSTANCE.getPopupDialog();
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * The context is kept for the gesture detector, the vibrator service and the Activity casts
     * during drop handling.
     */
    public DragGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initListeners();

        requestLayout();
    }

    private void initListeners() {
        gestureDetector = new GestureDetector(mContext, mGestureListener);
        this.setOnDragListener(new SortListDragListener());
        this.setOnTouchListener(new GridViewTouchListener());
        // Lets children draw outside the grid's bounds.
        setClipChildren(false);

    }

    /**
     * Method for handling drop
     */
    private void handleDrop() {

        // The back-animation post action is set before choosing a branch. When the item has no
        // status popup, or this grid is not the activated one, the status is written at once.
        DragListApplicationItem mListApplicationItem = getDragItem();

        if (mListApplicationItem == null) {
            endDrag();
            return;
        } else {

            // ###########################################
            // ##### CHANGE STATUS AND WRITE BACK ########
            // ###########################################

            DragAnimationHolder.INSTANCE.setBackAnimationPostAction(appSetupResultListener);
            if (mCarAppActivated) {

                final Activity activity = (Activity) mContext;
                // For an activated grid, the item's status picks a popup; each popup is stored in
                // the holder so that isPopupShowing can report it.
                if (mListApplicationItem.getStatus().equals("READ_DISCLAIMER")) {
                    LegalDisclaimerPopup legalDisclaimerPopup = new LegalDisclaimerPopup(mContext);
                    legalDisclaimerPopup.addListener(new ICallbackListener() {

                        @Override
                        public void onConfirm() {

                            updateAppStatus();

                        }

                        @Override
                        public void onCancel() {
                            ResultAnimation.startResultAnimation(activity.getWindow()
                                    .getDecorView(), false);

                        }
                    });
                    DragAnimationHolder.INSTANCE.setPopupDialog(legalDisclaimerPopup);
                    legalDisclaimerPopup.show();
                } else if (mListApplicationItem.getStatus().equals("NOT_CONFIGURED")
                        || mListApplicationItem.getStatus().equals("LOGGED_OUT")
                        || mListApplicationItem.getStatus().equals("ACTIVATED_AND_LOGGED_OUT")) {
                    // Every status in this group shows R.string.bl except LOGGED_OUT, which shows
                    // R.string.bk.
                    int popuptext = R.string.bl;
                    if (mListApplicationItem.getStatus().equals("LOGGED_OUT")) {
                        popuptext = R.string.bk;
                    }
                    SetupReminderPopup setupReminderPopup = new SetupReminderPopup(mContext,
                            mListApplicationItem.getTitle(), popuptext,
                            mListApplicationItem.getIcon());
                    setupReminderPopup.addListener(new ICallbackListener() {

                        @Override
                        public void onConfirm() {

                            // Confirming launches the item's effective action, which is its
                            // override action or else its main action.
                            ActivityActionHelper.launchActivity(mContext,
                                    mListApplicationItem.getEffectiveAction());
                        }

                        @Override
                        public void onCancel() {
                            ResultAnimation.startResultAnimation(activity.getWindow()
                                    .getDecorView(), false);

                        }
                    });
                    DragAnimationHolder.INSTANCE.setPopupDialog(setupReminderPopup);
                    setupReminderPopup.show();

                } else if (mListApplicationItem.getStatus().equals("NOT_INSTALLED")) {
                    DownloadPopup downloadPopup = new DownloadPopup(mContext, mListApplicationItem
                            .getTitle());
                    downloadPopup.addListener(new ICallbackListener() {

                        @Override
                        public void onConfirm() {
                            // Both buttons of the download popup play the same result animation,
                            // and neither changes the status.
                            ResultAnimation.startResultAnimation(activity.getWindow()
                                    .getDecorView(), false);
                        }

                        @Override
                        public void onCancel() {
                            ResultAnimation.startResultAnimation(activity.getWindow()
                                    .getDecorView(), false);

                        }
                    });
                    DragAnimationHolder.INSTANCE.setPopupDialog(downloadPopup);
                    downloadPopup.show();
                } else {
                    // Any other status on an activated grid is written without a popup.
                    updateAppStatus();

                }

            } else {

                updateAppStatus();

            }
        }
    }

    /**
     * Writes the new status of the dragged item only when the target adapter differs from the
     * source, and then always ends the drag. A null item just ends the drag.
     */
    final void updateAppStatus() {

        DragListApplicationItem mListApplicationItem = getDragItem();

        if (mListApplicationItem == null) {
            endDrag();
            return;
        }

        if (!DragAnimationHolder.INSTANCE.isTargetEqualsSource()) {

            String actualValue = mListApplicationItem.getStatus();
            String newValue = actualValue;
            if (mCarAppActivated) {
                newValue = "ACTIVATED";
            } else {

                // The comparison ignores case. ACTIVATED becomes DEACTIVATED,
                // ACTIVATED_AND_LOGGED_OUT becomes DEACTIVATED_AND_LOGGED_OUT, and any other
                // status, such as NOT_INSTALLED, stays as it is.
                if (actualValue.equalsIgnoreCase("ACTIVATED")
                        || actualValue.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT")) {
                    newValue = "DEACTIVATED";
                    if (actualValue.equalsIgnoreCase("ACTIVATED_AND_LOGGED_OUT")) {
                        newValue = "DEACTIVATED_AND_LOGGED_OUT";
                    }
                }

            }

            // Both branches pass the same value as newValue, because newValue is ACTIVATED
            // whenever mCarAppActivated is set.
            for (ICarApplicationStatusListener listener : appStatusListeners) {

                if (mCarAppActivated) {
                    listener.onStatusChanged(mListApplicationItem.getAppId(), "ACTIVATED");

                } else {
                    listener.onStatusChanged(mListApplicationItem.getAppId(), newValue);

                }

            }
            mListApplicationItem.setStatus(newValue);

            invalidate();

        }

        endDrag();

    }

    /**
     * Calls finish on the shared holder, notifies only this grid's drag listeners, and then
     * redraws and relays out the grid.
     */
    final void endDrag() {

        DragAnimationHolder.INSTANCE.finish();

        for (IDragListener listener : dragListeners) {
            listener.onDragEnded();
        }

        invalidate();

        requestLayout();

    }

    /**
     * Reads from the shared holder, so the item may have come from a different grid than this one.
     */
    DragListApplicationItem getDragItem() {
        return DragAnimationHolder.INSTANCE.getDragListApplicationItem();
    }

    public void addStatusListener(ICarApplicationStatusListener listener) {

        appStatusListeners.add(listener);
    }

    public void addDragListener(IDragListener listener) {

        dragListeners.add(listener);
    }

    public void removeStatusListener(ICarApplicationStatusListener listener) {

        appStatusListeners.remove(listener);
    }

    public void removeDragListener(IDragListener listener) {

        dragListeners.remove(listener);
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Decides whether drops on this grid activate apps or deactivate them.
     */
    public void setCarAppActivtedHolder(boolean carAppActivated) {
        this.mCarAppActivated = carAppActivated;
    }

    public void setPage(int pageNumber) {

        // Only a DragGridAdapter has pages, so any other adapter is left untouched.
        if (getAdapter() instanceof DragGridAdapter) {
            DragGridAdapter mAapter = (DragGridAdapter) getAdapter();

            mAapter.setCurrentPage(pageNumber);
            mAapter.notifyDataSetChanged();
            this.invalidate();
        }

    };

}
