/*
 * Draws a right-aligned row of page dots, with one dot marked as the current page. Both dot
 * bitmaps are decoded, scaled and held through soft references at construction. onDraw reloads a
 * bitmap if its reference has been cleared. setCurrentPage, setMaxPages and setPage store the new
 * values and call invalidate to request a redraw.
 */
package com.sysalio.connected.base.ui.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.sysalio.connected.base.R;

import java.lang.ref.SoftReference;

public class PageIndicator extends View implements IPageListener {

	protected TypedArray attributes;

	private static final int DOT_SIZE_DP = 13;
	private static final int ACTIVE_DOT_SIZE_DP = 13;
	private static final int SPACING_DP = 2;
	private static final int MARGIN_DP = 8;

	private int pageCount = 1;
	/**
	 * onDraw compares this with a zero-based loop index, so the starting value 1 marks the second
	 * dot.
	 */
	private int currentPage = 1;

	/**
	 * Field initializers run after the View constructor, so getResources is already available
	 * here. At density 2.0, 13 dp becomes 26 px.
	 */
	private final int dotSize = dpToPx(DOT_SIZE_DP);
	private final int activeDotSize = dpToPx(ACTIVE_DOT_SIZE_DP);
	private final int spacing = dpToPx(SPACING_DP);

	private SoftReference<Bitmap> inactiveBitmap;
	private SoftReference<Bitmap> activeBitmap;

	public PageIndicator(Context context) {
		this(context, null);
	}

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The constructor body runs after the field initializers, so loadBitmap already sees the
		// pixel sizes.
		this.inactiveBitmap = loadBitmap(R.drawable.aw);
		this.activeBitmap = loadBitmap(R.drawable.av);

		recycleAttributes(context, attrs);
	}

	/**
	 * scales background image to demanded bounds.
	 * 
	 * @param originalBitmap
	 *            original bitmap
	 * @param height
	 *            demanded height
	 * @param width
	 *            demanded width
	 * @return scaled bitmap to new size
	 */
	public static Bitmap scaleBitmap(Bitmap originalBitmap, int height,
	        int width) {
		try {
			Matrix matrix = new Matrix();

			// Scales by the smaller of the two factors, which keeps the aspect ratio and fits the
			// result inside the box. For a 40x20 bitmap and a 26x26 box, Y is 1.3 and X is 0.65,
			// so 0.65 gives 26x13.
			float matrixScaleY = ((float) height) / originalBitmap.getHeight();
			float matrixScaleX = ((float) width) / originalBitmap.getWidth();

			if (Math.abs(matrixScaleY - matrixScaleX) < 0.0000001) {
				matrixScaleX = ((float) height) / originalBitmap.getHeight();
			}

			float matrixScale = matrixScaleX;
			if (matrixScaleY < matrixScaleX) {
				matrixScale = matrixScaleY;
			}

			matrix.postScale(matrixScale, matrixScale);
			return Bitmap.createBitmap(originalBitmap, 0, 0,
			        originalBitmap.getWidth(), originalBitmap.getHeight(),
			        matrix, false);
		} catch (RuntimeException e) {
			// On any runtime failure the input is returned unscaled, including a null bitmap from
			// a failed decode.
			return originalBitmap;
		}
	}

	private void recycleAttributes(Context context, AttributeSet attrs) {

		if (attributes != null) {
			/* Release the TypedArray so that it can be reused. */
			attributes.recycle();
		}
	}

	private SoftReference<Bitmap> loadBitmap(int resId) {
		return new SoftReference<Bitmap>(scaleBitmap(BitmapFactory
		        .decodeResource(getResources(), resId), this.activeDotSize,
		        this.dotSize));
	}

	private int dpToPx(int dp) {
		float scale = getResources().getDisplayMetrics().density;

		return (int) (dp * scale);
	}

	/**
	 * setups new value to current page property.
	 * 
	 * @param currentPage
	 *            current page
	 */
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Aligns the dots to the right edge. At density 2, with width 400 and 3 pages, this gives
		// 400 - 3*30 - 16 = 294, so the dots start at 294, 324 and 354.
		int xScroll = getWidth() - (pageCount * (dotSize + spacing))
		        - dpToPx(MARGIN_DP);

		// With a single page, or none, no dots are drawn.
		if (pageCount > 1) {
			for (int page = 0; page < pageCount; page++) {
				if (page == currentPage) {
					// The garbage collector may clear a soft reference under memory pressure, so
					// the bitmap is decoded again before drawing.
					if (activeBitmap.get() == null) {
						activeBitmap = loadBitmap(R.drawable.av);
					}
					canvas.drawBitmap(activeBitmap.get(), xScroll
					        + ((dotSize + spacing) * page), 0, null);
				} else {
					if (inactiveBitmap.get() == null) {
						inactiveBitmap = loadBitmap(R.drawable.aw);
					}
					canvas.drawBitmap(inactiveBitmap.get(), xScroll
					        + ((dotSize + spacing) * page), 0, null);
				}
			}
		}
	}

	@Override
	public void setMaxPages(int maxPages) {
		this.pageCount = maxPages;
		invalidate();
	}

	/**
	 * Setups current page and amount of pages.
	 * 
	 * @param currentPage
	 *            current page number
	 * @param maxPages
	 *            amount of pages
	 */
	public void setPage(int currentPage, int maxPages) {
		this.currentPage = currentPage;
		this.pageCount = maxPages;
		invalidate();
	}
}
