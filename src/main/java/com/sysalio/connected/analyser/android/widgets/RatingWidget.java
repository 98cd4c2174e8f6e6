/*
 * Shows an integer rating as five star ImageViews from an inflated layout. setRating clamps the
 * value to 0..5. updateStars then uses two fall-through switches: the first fills the stars from
 * the rating down to 1, and the second empties the stars above the rating up to 5. Until setRating
 * is called, the stars show whatever the layout defines.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sysalio.connected.analyser.R;

public class RatingWidget extends LinearLayout {

	private final boolean initialized;

	private int rating = maxRating;

	private static final int maxRating = 5;

	public RatingWidget(Context context) {
		this(context, null);
	}

	public RatingWidget(Context context, AttributeSet attrs) {
		super(context, attrs);

		initialized = true;

		LayoutInflater.from(context).inflate(R.layout.M, this, true);
	}

	private void updateStars() {

		final int emptyStarId = R.drawable.f;
		final int fillStarId = R.drawable.g;

		ImageView star1 = (ImageView) findViewById(R.id.aB);
		ImageView star2 = (ImageView) findViewById(R.id.aC);
		ImageView star3 = (ImageView) findViewById(R.id.aD);
		ImageView star4 = (ImageView) findViewById(R.id.aE);
		ImageView star5 = (ImageView) findViewById(R.id.aF);

		// Cases fall through: rating 3 enters at case 3 and fills stars 3, 2 and 1, while a rating
		// of 0 matches nothing here.
		switch (rating) {
		case 5:
			star5.setImageResource(fillStarId);
		case 4:
			star4.setImageResource(fillStarId);
		case 3:
			star3.setImageResource(fillStarId);
		case 2:
			star2.setImageResource(fillStarId);
		case 1:
			star1.setImageResource(fillStarId);
		}

		// Rating 3 enters at case 3 and empties stars 4 and 5; a rating of 5 matches nothing, and
		// 0 empties all five.
		switch (rating) {
		case 0:
			star1.setImageResource(emptyStarId);
		case 1:
			star2.setImageResource(emptyStarId);
		case 2:
			star3.setImageResource(emptyStarId);
		case 3:
			star4.setImageResource(emptyStarId);
		case 4:
			star5.setImageResource(emptyStarId);
		}
	}

	public void setRating(int rating) {
		if (rating < 0) {
			this.rating = 0;
		}
		else if (rating > maxRating) {
			this.rating = maxRating;
		}
		else {
			this.rating = rating;
		}
		updateStars();
	}
}
