/*
 * Manages an optional second action-bar line, subTitleView, through static state shared by all
 * callers. setAsActionBar must run first, since updateTextView reads the Activity it stores.
 * setSubText always records the text and color but shows them only in double-line mode.
 * setDoubleLineMode replays the stored pair when turned on and blanks the line when turned off,
 * keeping the stored text for later.
 */
package com.sysalio.connected.analyser.android.mini.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.sysalio.connected.analyser.R;
import com.sysalio.widget.base.ActionbarImgLRS2;
import com.sysalio.widget.base.holder.ImageHolder;

public class ActionbarImgLRS2Hide extends ActionbarImgLRS2 {

	private static String subText;
	private static int subTextColor = R.color.k;
	static Activity activity;
	private static boolean doubleLineMode;

	public ActionbarImgLRS2Hide(Context context) {
		super(context);
	}

	private static void updateTextView(String text, int resourceId) {
		TextView textView = (TextView) activity.getActionBar().getCustomView()
				.findViewById(com.sysalio.widget.base.R.id.subTitleView);
		textView.setText(text);
		textView.setTextColor(activity.getResources().getColor(resourceId));
	}

	public static void setAsActionBar(Activity activity, ImageHolder leftIcon,
			int textResId, ImageHolder rightIcon) {

		ActionbarImgLRS2Hide.activity = activity;

		// Resolves textResId through the application context and passes the resulting string to
		// the String overload of setAsActionBar.
		ActionbarImgLRS2Hide.setAsActionBar(
				activity,
				leftIcon,
				activity.getApplicationContext().getResources()
						.getString(textResId), rightIcon);
	}

	public static void setDoubleLineMode(boolean doubleLineMode) {
		ActionbarImgLRS2Hide.doubleLineMode = doubleLineMode;
		if (doubleLineMode) {
			setSubText(subText, subTextColor);
		} else {
			updateTextView("", R.color.k);
		}
	}

	public static void setSubText(String text, int color) {
		subText = text;
		subTextColor = color;
		if (doubleLineMode)
			updateTextView(text, color);
	}

}
