/*
 * Sets up an activity's action bar with a title, a tag image and two right-hand images, each with
 * its click listener. It first runs the one-image setup, then fills in the second right image.
 */
package com.sysalio.widget.base;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * The action bar of {@link ActionbarImgLRS1} with a second image on the right, left of the first one.
 */
public class ActionbarImgLRRS1 {

    /**
     * Provides a one level up navigation setup in the ActionBar with two images on the right.
     */
    public static void setAsActionBar(Activity activity, ImageHolder tagHolder, int stringResId,
            ImageHolder rightHolder, ImageHolder secondRightHolder) {
        // The resource id is resolved to text here and handed to the String overload, so both
        // overloads take the same path.
        setAsActionBar(activity, tagHolder, activity.getResources().getString(stringResId), rightHolder,
                secondRightHolder);
    }

    /**
     * Provides a one level up navigation setup in the ActionBar with two images on the right.
     */
    public static void setAsActionBar(Activity activity, ImageHolder tagHolder, String title,
            ImageHolder rightHolder, ImageHolder secondRightHolder) {
        ActionbarImgLRS1.setAsActionBar(activity, tagHolder, title, rightHolder);
        // The second image is looked up in the action bar's custom view after the one-image setup
        // has run. A null secondRightHolder throws NullPointerException on the next line.
        ImageView secondRight = (ImageView) activity.getActionBar().getCustomView().findViewById(R.id.rightIcon2View);
        secondRight.setImageResource(secondRightHolder.getImageResId());
        secondRight.setOnClickListener(secondRightHolder.getClickListener());
        secondRight.setVisibility(View.VISIBLE);
    }
}
