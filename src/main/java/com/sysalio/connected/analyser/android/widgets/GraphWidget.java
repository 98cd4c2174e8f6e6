/*
 * Draws a line chart with one number per trip, plus three horizontal grid lines, value labels,
 * start and end date texts, and a marker icon at the selected trip. setTrips turns each Trip into
 * a value through the overridable getTripValue and requests a redraw, and setTripSelector moves
 * the marker. onDraw recomputes the grid positions and right margin from the current view size on
 * every pass before mapping values through valueToY. Subclasses restyle the chart by overriding
 * configurePaints, getTripValue and drawIcon.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.Trip;
import com.sysalio.connected.analyser.util.DateTime;
import com.sysalio.connected.analyser.util.FormatHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.localization.LocalizationManager;
import com.google.common.collect.Lists;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

public class GraphWidget extends View {

	public enum DisplayedType {
		AVGCONSUMPTION, WONRANGE
	}

	/** This is the standard logger. */
	private static final Logger logger = Logger.getLogger("connected.analyser");
	protected TypedArray attributes;
	private float topLineY;
	private float midLineY;
	private float bottomLineY;
	protected final int margin = 6;
	private float rightMargin;

	private final Paint linePaint = new Paint();
	private final Paint secondLinePaint = new Paint();
	private final Paint gridPaint = new Paint();
	private final Paint labelPaint = new Paint();
	private final Paint textPaint = new Paint();
	/**
	 * The soft reference lets the marker bitmap be reclaimed under memory pressure; loadBitmap
	 * decodes it again once it has been cleared.
	 */
	private SoftReference<Bitmap> cachedBitmap;

	private final int bitmapResId = R.drawable.e;

	private int selectedIndex = 0;

	private final Path path = new Path();

	private List<Double> values;

	private String startDateText;
	private String endDateText;
	private Context context;

	public GraphWidget(Context context) {
		this(context, null);
		this.context = context;
	}

	public GraphWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		// Set some dummy values to render the widget correctly in Preview.
		if (isInEditMode()) {
			values = Lists.newArrayList(6.3, 6.4, 5.4, 6.2, 5.0, 4.0, 2.2, 4.4, 2.7,
					5.5, 5.7, 4.2, 4.4, 3.7, 3.2);
		}

		// The context field must be set before this call, because subclass overrides of
		// configurePaints read it through getGraphContext while this constructor is still running.
		configurePaints(context);

		if (isInEditMode()) {
			textPaint.setTextSize(dpToPx(14));
		} else {
			textPaint.setTextSize(context.getResources().getDimension(R.dimen.g));
		}

		textPaint.setTextAlign(Paint.Align.LEFT);

		startDateText = this.context.getString(R.string.bq);
		endDateText = this.context.getString(R.string.bq);
	}

	private float heightPercent(float proc) {
		return (getHeight() * proc / 100);
	}

	private float widthPercent(float proc) {
		return (getWidth() * proc / 100);
	}

	/**
	 * The horizontal span for the line is the view width minus rightMargin and the 12 dp left
	 * margin. rightMargin is assigned in onDraw, so the result is only current during drawing.
	 */
	private float getPlotWidth() {
		float h = getWidth() - rightMargin;
		h = h - getLeftMargin();
		return h;
	}

	private void loadBitmap() {
		if (cachedBitmap == null || cachedBitmap.get() == null) {
			cachedBitmap = new SoftReference<Bitmap>(BitmapFactory.decodeResource(
					getResources(), bitmapResId));
		}
	}

	/**
	 * AVGCONSUMPTION values are converted with the context's localization settings; an unhandled
	 * type is logged and yields 0.
	 */
	protected double getTripValue(Trip trip, DisplayedType displayedType) {
		double value = 0;
		switch (displayedType) {
		case AVGCONSUMPTION:
			value = LocalizationManager.convertConsumption(context,
					trip.getAvgConsumption());
			break;
		case WONRANGE:
			value = trip.getRelativeEcoRangeWon();
			break;
		default:
			logger.e("wrong DysplayedType: %s", displayedType);
		}
		return value;
	}

	protected float valueToY(double val, double topLimit) {
		// Maps topLimit to topLineY and 0 to bottomLineY. For example, with the top at 10, the
		// bottom at 70 and a max of 6, the value 3 lands at 10 + (60/6)*3 = 40. A max of 0 puts
		// every value on the bottom line. Values above the max or below zero are mirrored by abs.
		if (topLimit == 0) {
			return bottomLineY;
		}
		return (float) (topLineY + ((bottomLineY - topLineY) / topLimit)
				* Math.abs(topLimit - val));
	}

	/**
	 * Scales by densityDpi over the 160 dpi baseline, e.g. 12 dp on a 480 dpi screen gives 12 *
	 * 3.0 = 36 px.
	 */
	public float dpToPx(int dp) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		float scalingFactor = displayMetrics.densityDpi / 160.0F;
		return dp * scalingFactor;
	}

	protected Paint getLinePaint() {
		return linePaint;
	}

	protected void configurePaints(Context context) {

		linePaint.setColor(Color.parseColor("#dbe2e6"));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(6);

		secondLinePaint.setColor(Color.parseColor("#dbe2e6"));
		secondLinePaint.setStyle(Paint.Style.STROKE);
		secondLinePaint.setStrokeWidth(6);

		gridPaint.setColor(Color.parseColor("#6c6c6c"));

		labelPaint.setColor((getResources().getColor(android.R.color.white)));

		if (isInEditMode()) {
			labelPaint.setTextSize(dpToPx(14));
		} else {
			labelPaint.setTextSize(context.getResources().getDimension(R.dimen.g));
		}

		labelPaint.setTextAlign(Paint.Align.RIGHT);

		textPaint.setColor((getResources().getColor(android.R.color.white)));
	}

	protected void drawIcon(Canvas canvas, float x, float y) {
		loadBitmap();
		canvas.drawBitmap(cachedBitmap.get(),
				(getLeftMargin() + x) - (cachedBitmap.get().getWidth() / 2),
				y - (cachedBitmap.get().getHeight() / 2), null);
	}

	protected void setStartDate(String date) {
		startDateText = date;
	}

	protected Paint getSecondLinePaint() {
		return secondLinePaint;
	}

	protected void setEndDate(String date) {
		endDateText = date;
	}

	protected Paint getGridPaint() {
		return gridPaint;
	}

	protected Paint getLabelPaint() {
		return labelPaint;
	}

	protected Paint getTextPaint() {
		return textPaint;
	}

	protected Context getGraphContext() {
		return context;
	}

	protected Paint getLeftTextPaint() {
		return textPaint;
	}

	protected float getLeftMargin() {
		return dpToPx(12);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// With no values, nothing at all is drawn, not even the grid or the dates.
		if (values == null || values.size() <= 0) {
			return;
		}

		topLineY = heightPercent(10);
		midLineY = heightPercent(40);
		bottomLineY = heightPercent(70);
		rightMargin = widthPercent(10);

		path.reset();
		float width;
		// This is the horizontal step between points: n points span the plot width in n - 1 steps,
		// e.g. 15 values over 280 px give 20 px each. A single value gets the whole width so it
		// can be drawn as a flat segment.
		if (values.size() > 1) {
			width = (getPlotWidth()) / (values.size() - 1);
		} else {
			width = (getPlotWidth());
		}

		// The largest value sets the top grid line; valueToY maps it to topLineY and maps 0 to
		// bottomLineY.
		double maxValue = Collections.max(values);
		boolean first = true;
		for (int i = 0; i < values.size(); i++) {

			if (first) {
				first = false;
				path.moveTo(getLeftMargin(), valueToY(values.get(i), maxValue));
			} else {
				path.lineTo((i * width) + getLeftMargin(), valueToY(values.get(i),
						maxValue));
			}
			// With one value, the loop adds a second point at the right end of the plot, turning
			// the lone point into a horizontal line.
			if (values.size() == 1) {
				path.lineTo(((i + 1) * width) + getLeftMargin(),
						valueToY(values.get(i), maxValue));
			}
		}

		canvas.drawLine(getLeftMargin(), topLineY, getWidth() - rightMargin,
				topLineY, gridPaint);
		canvas.drawLine(getLeftMargin(), midLineY, getWidth() - rightMargin,
				midLineY, gridPaint);
		canvas.drawLine(getLeftMargin(), bottomLineY, getWidth() - rightMargin,
				bottomLineY, gridPaint);

		// Labels are rounded to one decimal and right-aligned at the view edge by labelPaint, e.g.
		// a max of 6.43 gives 6.4 on the top line and round(32.15) / 10 = 3.2 on the middle line.
		canvas.drawText(String.valueOf(Math.round(maxValue * 10) / 10f), getWidth(),
				topLineY + dpToPx(8), labelPaint);
		canvas.drawText(String.valueOf(Math.round((maxValue * 10) / 2.0f) / 10f),
				getWidth(), midLineY + dpToPx(8), labelPaint);
		canvas.drawText(String.valueOf(0), getWidth(), bottomLineY, labelPaint);
		canvas.drawText(startDateText, 0, getHeight(), textPaint);
		canvas.drawText(endDateText, getWidth(), getHeight(), labelPaint);

		canvas.drawPath(path, linePaint);

		// The moveTo only opens a new empty contour, so the second draw strokes the same polyline
		// again with secondLinePaint, on top of the first.
		path.moveTo(0, dpToPx(20));
		canvas.drawPath(path, secondLinePaint);

		// The marker x leaves out the left margin because drawIcon adds it. A single value puts
		// the marker at the right end, x = width, and edit-mode previews skip the icon.
		float cursNumberX = selectedIndex * width;
		float cursNumberY = valueToY(values.get(selectedIndex), maxValue);
		if (!isInEditMode()) {
			drawIcon(canvas, values.size() != 1 ? cursNumberX : width, cursNumberY);
		}

	}

	/**
	 * Negative indices, indices past the end and calls made before any values exist are ignored,
	 * so the marker stays where it was.
	 */
	public void setTripSelector(int number) {
		if (number < 0) {
			return;
		}

		if (values == null || number >= values.size()) {
			return;
		}
		selectedIndex = number;
		invalidate();
	}

	/**
	 * A null trips list keeps the current values but still updates both dates, so startDate and
	 * endDate are dereferenced on every call.
	 */
	public void setTrips(List<Trip> trips, DateTime startDate, DateTime endDate,
			DisplayedType displayedType) {
		if (trips != null) {
			values = Lists.newArrayList();
			for (Trip trip : trips) {
				values.add(getTripValue(trip, displayedType));
			}
			// Keeps the marker index valid for a shorter list by falling back to the first trip.
			if (selectedIndex >= values.size()) {
				selectedIndex = 0;
			}
		}
		startDateText = FormatHelper.getDateFormat(context).format(startDate.toDate());
		endDateText = FormatHelper.getDateFormat(context).format(endDate.toDate());

		invalidate();
	}
}
