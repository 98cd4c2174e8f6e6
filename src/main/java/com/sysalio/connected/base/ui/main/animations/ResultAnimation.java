/*
 * Finishes a drag-and-drop setup by reporting its outcome through DragAnimationHolder's one-shot
 * post action. On success the action runs at once. On failure, a temporary button copying the
 * dragged item's icon, title and status slides from the drop point back to the drag start. Only
 * when that animation ends is the drag state finished, the action run and the button removed. All
 * shared state lives in the DragAnimationHolder singleton, which must hold the drag item and the
 * start and end points before a failure is shown.
 */
package com.sysalio.connected.base.ui.main.animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.ui.main.draggrid.DragAnimationHolder;
import com.sysalio.connected.base.ui.main.draggrid.DragListApplicationItem;
import com.sysalio.connected.base.ui.main.widget.DBAppBtnImgCS2;

public class ResultAnimation {

    /** Time to translate back to list. */
    public static final int DEFAULT_DURATION = 1000;

    /**
     * duration is in milliseconds; success chooses between the immediate report and the animated
     * return.
     */
    public static void startResultAnimation(final View mainLayout, int duration, final boolean success) {
        if (success) {
            if (DragAnimationHolder.INSTANCE.getBackAnimationPostAction() != null) {
                DragAnimationHolder.INSTANCE.getBackAnimationPostAction().onSetupResult(success);
                // Cleared after running so the action fires once and a later call cannot repeat
                // it.
                DragAnimationHolder.INSTANCE.setBackAnimationPostAction(null);
            }
        } else {
            final DBAppBtnImgCS2 button = new DBAppBtnImgCS2(mainLayout.getContext());
            final DragListApplicationItem applicationItem = DragAnimationHolder.INSTANCE
                    .getDragListApplicationItem();
            // With no stored drag item, the failure path draws nothing and leaves the post action
            // pending.
            if (applicationItem != null && button != null) {
                button.setIconRaw(applicationItem.getIcon());
                button.setTextSlot(applicationItem.getTitle());
                button.setRibbon(applicationItem.getStatus());

                final FrameLayout layout = (FrameLayout) mainLayout.findViewById(R.id.K);
                // Added to the frame with the icon size as width and the text size as height.
                layout.addView(button, DBAppBtnImgCS2.getIconSize(mainLayout.getContext()),
                        DBAppBtnImgCS2.getTextSize(mainLayout.getContext()));
                float scale = mainLayout.getResources().getDisplayMetrics().density;
                // Shifts both Y ends up by 81 dp, applied to drop and start alike; at density 2.0
                // this is -162 px.
                final int additionalY = (int) (-81 * scale);
                // Moves from the drop point to the drag start, as offsets from where the button
                // was laid out in the frame.
                TranslateAnimation translateAnimation = new TranslateAnimation(DragAnimationHolder.INSTANCE
                        .getDragEnd().getX(), DragAnimationHolder.INSTANCE.getDragStart().getX(),
                        DragAnimationHolder.INSTANCE.getDragEnd().getY() + additionalY, additionalY
                                + DragAnimationHolder.INSTANCE.getDragStart().getY());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // finish runs before the post action, so the action sees the drag state
                        // already ended.
                        DragAnimationHolder.INSTANCE.finish();
                        if (DragAnimationHolder.INSTANCE.getBackAnimationPostAction() != null) {
                            DragAnimationHolder.INSTANCE.getBackAnimationPostAction().onSetupResult(success);
                            DragAnimationHolder.INSTANCE.setBackAnimationPostAction(null);
                        }
                        layout.removeView(button);
                    }
                });

                translateAnimation.setDuration(duration);
                // Keeps the button at the drag start until it is removed in onAnimationEnd,
                // instead of letting it jump back to its laid-out spot.
                translateAnimation.setFillAfter(true);
                button.startAnimation(translateAnimation);
                // Hides these two views as the failure animation begins; nothing here shows them
                // again.
                mainLayout.findViewById(R.id.S).setVisibility(View.INVISIBLE);
                mainLayout.findViewById(R.id.T).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses DEFAULT_DURATION, one second.
     */
    public static void startResultAnimation(final View mainLayout, final boolean success) {
        startResultAnimation(mainLayout, DEFAULT_DURATION, success);
    }

}
