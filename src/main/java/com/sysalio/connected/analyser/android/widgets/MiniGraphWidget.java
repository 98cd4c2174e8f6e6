/*
 * Restyles GraphWidget for trip scores. Each trip is plotted by its average score whatever type is
 * requested, and the paints take their colors from resources, with an 18 px second line. The
 * selection marker becomes a vertical bar with a marker image near the bottom. Both bitmaps are
 * decoded once, in the constructor.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.Trip;

public class MiniGraphWidget extends GraphWidget {

	protected final int innerMargin = 6;
	private Bitmap barBitmap;
	private final Bitmap markerBitmap;
	private Context context2;

	public MiniGraphWidget(Context context) {
		this(context, null);
		this.context2 = context;
	}

	public MiniGraphWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context2 = context;
		// GraphWidget's constructor has already run this override, so this call repeats the same
		// settings. getLeftTextPaint returns the same Paint as getTextPaint.
		configurePaints(context);

		if (isInEditMode()) {
			getLeftTextPaint().setTextSize(dpToPx(14));
		}
		else {
			getLeftTextPaint().setTextSize(context.getResources().getDimension(R.dimen.g));
		}

		getLeftTextPaint().setTextAlign(Paint.Align.LEFT);

		setStartDate(context2.getString(R.string.bq));
		setEndDate(context2.getString(R.string.bq));

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		// load bar bitmap
		barBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aJ);

		// load marker bitmap
		markerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.aK);
	}

	@Override
	protected double getTripValue(Trip trip, DisplayedType displayedType) {
		// Ignores displayedType, so any type yields the average score.
		return trip.getAvgScore();
	}

	@Override
	protected void configurePaints(Context context) {
		getLinePaint().setColor(getGraphContext().getResources()
				.getColor(R.color.e));
		getLinePaint().setStyle(Paint.Style.STROKE);
		getLinePaint().setStrokeWidth(6);

		getSecondLinePaint().setColor(getGraphContext().getResources()
				.getColor(R.color.o));
		getSecondLinePaint().setStyle(Paint.Style.STROKE);
		getSecondLinePaint().setStrokeWidth(18);

		getGridPaint().setColor(getGraphContext().getResources().getColor(R.color.m));

		getLabelPaint().setColor(getGraphContext().getResources()
				.getColor(R.color.e));

		if (isInEditMode()) {
			getLabelPaint().setTextSize(dpToPx(14));
		}
		else {
			getLabelPaint().setTextSize(context.getResources().getDimension(R.dimen.g));
		}

		getLabelPaint().setTextAlign(Paint.Align.RIGHT);

		getTextPaint().setColor(getGraphContext().getResources()
				.getColor(R.color.e));
	}

	@Override
	protected void drawIcon(Canvas canvas, float x, float y) {
		// The bar is rescaled on every draw to the view height minus 60 px, always from the
		// original bitmap.
		final int barHeight = getHeight() - 60;
		// A view 60 px tall or shorter gets no bar, but the marker is still drawn.
		if (barHeight > 0) {
			// createScaledBitmap keeps the original width and stretches only the height.
			final Bitmap scaledBar = Bitmap.createScaledBitmap(barBitmap, barBitmap.getWidth(), barHeight, true);
			canvas.drawBitmap(scaledBar, (getLeftMargin() + x)
					- (scaledBar.getWidth() / 2), 0, null);
		}

		// The passed y is ignored: the marker is centered on the bar's bottom edge, e.g. a 200 px
		// view puts its center at 140 px.
		y = (getHeight() - 60) - (markerBitmap.getHeight() / 2);

		canvas.drawBitmap(this.markerBitmap, (getLeftMargin() + x)
				- (markerBitmap.getWidth() / 2), y, null);
	}

}
