/*
 * Sizes an image view so its height follows the drawable's aspect ratio at the width the parent
 * offers, and falls back to normal ImageView measuring when there is no usable drawable.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ScaleableImageView extends ImageView {

	public ScaleableImageView (Context context) {
		super(context);
	}

	public ScaleableImageView (Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleableImageView (Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();

		if (drawable != null) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int drawableWidth = drawable.getIntrinsicWidth();
			// Drawables with no intrinsic width report zero or less, so they take the default
			// measure below, like a null drawable; this also keeps the division from dividing by
			// zero.
			if (drawableWidth > 0) {
				// Keep the drawable's aspect ratio at the given width
				int drawableHeight = drawable.getIntrinsicHeight();
				// For example, a 300-pixel width and a 100x50 drawable give 50 * 300 / 100 = 150.
				int height = drawableHeight * width / drawableWidth;
				setMeasuredDimension(width, height);
				return;
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
