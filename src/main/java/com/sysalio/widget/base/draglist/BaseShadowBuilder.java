/*
 * Builds a drag shadow that draws the dragged row at its full size. The touch point sits at 95% of
 * the row's width and halfway down its height.
 */
package com.sysalio.widget.base.draglist;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * Drag shadow that draws the dragged view, touched near its right edge
 */

public class BaseShadowBuilder extends View.DragShadowBuilder {

    private final View dragView;
    public final int offsetXPercent = 95;
    public final int offsetYPercent = 50;

    public BaseShadowBuilder(View view) {
        super(view);
        dragView = view;
        // Puts the view in its activated state before the shadow is drawn. Nothing in this class
        // clears that state afterwards.
        dragView.setActivated(true);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        dragView.draw(canvas);
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        int width = getView().getWidth();
        int height = getView().getHeight();
        shadowSize.set(width, height);
        // Integer math per axis, for example a 200x80 view offsets the touch point by (190, 40).
        shadowTouchPoint.offset((width * offsetXPercent / 100), (height * offsetYPercent / 100));
    }

}
