/*
 * Shows a rating from 0 to 5 as a single prebuilt star image, looked up by name among the app's
 * drawables as a prefix plus an index. setRating clamps the value and reloads the image, and
 * onDraw loads it lazily if none has been loaded yet. setStarSizeBig only swaps the prefix, so the
 * change shows on the next load.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class MinimalismRatingWidget extends View {

	private Bitmap starBitmap;

	private double rating = maxRating;

	private static final int maxRating = 5;

	private String starPrefix = bigStarPrefix;

	private static final String bigStarPrefix = "app_minimalismanalyser_android_stars_big_";
	private static final String smallStarPrefix = "app_minimalismanalyser_android_stars_small_";

	public MinimalismRatingWidget(Context context) {
		this(context, null);
	}

	public MinimalismRatingWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadStarBitmap() {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		int id = 0;
		// The identity comparison works because starPrefix only ever holds one of the two
		// constants. Big stars step by whole stars, so rating 3.7 gives round(3.2) * 2 = 6; small
		// stars step by halves, so 3.7 gives round(7.4) = 7.
		if (starPrefix == bigStarPrefix) {
			id = (int) Math.round(rating - 0.5) * 2;
		}
		else {
			id = (int) Math.round(rating * 2);
		}

		starBitmap = BitmapFactory.decodeResource(getResources(), getResources()
				.getIdentifier(starPrefix + id, "drawable", getContext().getPackageName()), options);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (starBitmap == null) {
			loadStarBitmap();
		}
		canvas.drawBitmap(starBitmap, 0, 0, null);
	}

	public void setRating(double rating) {
		if (rating < 0) {
			this.rating = 0;
		}
		else if (rating > maxRating) {
			this.rating = maxRating;
		}
		else {
			this.rating = rating;
		}
		loadStarBitmap();
		invalidate();
	}

	public void setStarSizeBig(boolean isBig) {
		if (isBig) {
			starPrefix = bigStarPrefix;
		}
		else {
			starPrefix = smallStarPrefix;
		}
	}

}
