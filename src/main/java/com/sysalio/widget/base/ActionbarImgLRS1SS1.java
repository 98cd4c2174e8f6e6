/*
 * Extends the header bar with a subtitle line. Its setAsActionBar overloads take a main and a sub
 * title, inflate the sub layout into the ActionBar and otherwise repeat the parent's navigation,
 * caret and right icon wiring. setSubSlot changes the subtitle of an installed bar, while
 * setSubLabel sets it on an instance created from a layout, whose views come from the parent's
 * init.
 */
package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

public class ActionbarImgLRS1SS1 extends ActionbarImgLRS1 {
	public ActionbarImgLRS1SS1(Context context) {
		super(context);
	}

	public ActionbarImgLRS1SS1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionbarImgLRS1SS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, int stringResIdMain,  int stringResIdSub,final ImageHolder rightHolder) {
		// Both strings are resolved from application resources before delegating to the String
		// overload.
		setAsActionBar(activity, tagHolder, activity.getApplicationContext().getResources().getString(stringResIdMain), activity.getApplicationContext().getResources().getString(stringResIdSub), rightHolder);
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, String titleMain, String titleSub,final ImageHolder rightHolder) {
		// As in the parent, this must come before the activity's content view is set.
		activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		final ActionBar actionBar = activity.getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.actionbarLayoutSub, null));

		
		
		final TextView titleView = (TextView) activity.findViewById(R.id.titleView);

		if (titleView != null) {
			titleView.setText(titleMain);
		}
		
		// Looked up in the activity window, which includes the ActionBar's custom view just set;
		// the null check lets a layout without subTitleView pass.
		final TextView subTitleView = (TextView) activity.findViewById(R.id.subTitleView);

		if (subTitleView != null) {
			subTitleView.setText(titleSub);
			
		}
		
		
		OnClickListener navigationListener = null;

		if (tagHolder != null) {
			// Same click rule as the parent: the holder's listener first, then a start of the
			// named class and a finish of this activity.
			navigationListener = new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (tagHolder.getClickListener() != null) {
						tagHolder.getClickListener().onClick(arg0);
					}

					Class<?> activityToStart = tagHolder.getViewClass();
					Intent startIntent = null;
					if (activityToStart != null) {
						startIntent = new Intent(activity.getApplicationContext(), activityToStart);
					}
					if (startIntent != null) {
						startIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						activity.getApplicationContext().startActivity(startIntent);
						activity.finish();
					}
				}
			};
		}

		final ImageView icon = (ImageView) activity.findViewById(R.id.iconView);

		if (icon != null) {
			if (tagHolder != null && tagHolder.getImageResId() > 0) {
				icon.setImageResource(tagHolder.getImageResId());
			} else {
				icon.setImageResource(defaultIcon);
			}
			if (tagHolder != null) {
				icon.setOnClickListener(navigationListener);
			}
		}

		final ImageView caret = (ImageView) activity.findViewById(R.id.caretView);

		if (caret != null) {
			// As in the parent, a holder without a class hides the caret and disables icon clicks
			// after the listener was set.
			if (tagHolder != null && tagHolder.getViewClass() != null) {
				caret.setImageResource(R.drawable.defaultCaret);
				caret.setOnClickListener(navigationListener);
			} else {
				caret.setVisibility(View.INVISIBLE);
				icon.setSelected(false);
				icon.setClickable(false);
			}
		}

		// Kept local, not in the parent's private static rightIcon, so setIconRightVisible does
		// not reach this bar's right icon.
		final ImageView rightIcon = (ImageView) activity.findViewById(R.id.rightIconView);
		rightIcon.setImageResource(rightHolder.getImageResId());
		rightIcon.setOnClickListener(rightHolder.getClickListener());
	}

	/**
	 * Requires a bar installed by setAsActionBar, since the subtitle is found through the
	 * ActionBar's custom view.
	 */
	public static void setSubSlot(final Activity activity, String text) {
		ActionBar actionBar = activity.getActionBar();
		TextView subTitle = (TextView) actionBar.getCustomView().findViewById(R.id.subTitleView);
		subTitle.setText(text);
	}

	

	public void setSubLabel(String text) {
		final TextView sub = (TextView) findViewById(R.id.subTitleView);
		if(sub != null){
			text = text == null ? attributes.getString(R.styleable.attrs_subTitleAttr) : text;
			// Null falls back to subTitleAttr, then to the class name twice on two lines, e.g.
			// "ActionbarImgLRS1SS1\nActionbarImgLRS1SS1"; nothing happens when this view has no
			// subTitleView.
			sub.setText(text == null ? getClass().getSimpleName()+"\n"+getClass().getSimpleName() : text);
		}
	}

}
