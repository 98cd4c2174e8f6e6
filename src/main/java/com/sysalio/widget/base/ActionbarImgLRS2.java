/*
 * Header bar variant whose static setAsActionBar overloads keep the parent's signatures, so calls
 * made through this class hide the parent's versions and install the sub layout instead. Only the
 * main title is set there; the subtitle is filled later through setSubSlot, and
 * setRightSlotVisibility toggles the right icon through the ActionBar rather than a stored field.
 * setSubLabel sets the subtitle for instances built from a layout.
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

public class ActionbarImgLRS2 extends ActionbarImgLRS1 {

	public ActionbarImgLRS2(Context context) {
		super(context);
	}

	public ActionbarImgLRS2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionbarImgLRS2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, int stringResIdMain, final ImageHolder rightHolder) {
		// Resolves to this class's String overload, not the parent's, because a static method with
		// the same signature is hidden, not overridden.
		setAsActionBar(activity, tagHolder, activity.getApplicationContext().getResources().getString(stringResIdMain), rightHolder);
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, String title, final ImageHolder rightHolder) {
		// As in the parent, this must come before the activity's content view is set.
		activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		final ActionBar actionBar = activity.getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// Unlike the parent, the sub layout is used here, and its subTitleView keeps the text it
		// was inflated with.
		actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.actionbarLayoutSub, null));

		
		
		final TextView titleView = (TextView) activity.findViewById(R.id.titleView);

		if (titleView != null) {
			titleView.setText(title);
		}

		OnClickListener navigationListener = null;

		if (tagHolder != null) {
			// The holder's listener runs first, then the named class is started through the
			// application context and this activity finishes.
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
			// Caret and icon follow the parent's rule: without a target class the caret is
			// INVISIBLE and the icon unclickable.
			if (tagHolder != null && tagHolder.getViewClass() != null) {
				caret.setImageResource(R.drawable.defaultCaret);
				caret.setOnClickListener(navigationListener);
			} else {
				caret.setVisibility(View.INVISIBLE);
				icon.setSelected(false);
				icon.setClickable(false);
			}
		}
		
		// Not stored anywhere; setRightSlotVisibility finds it again through the ActionBar's
		// custom view.
		final ImageView rightIcon = (ImageView) activity.findViewById(R.id.rightIconView);
		rightIcon.setImageResource(rightHolder.getImageResId());
		rightIcon.setOnClickListener(rightHolder.getClickListener());
	}

	public static void setRightSlotVisibility(final Activity activity, int visibility) {
		// Works only after setAsActionBar; the right view is looked up anew on each call.
		activity.getActionBar().getCustomView().findViewById(R.id.rightIconView).setVisibility(visibility);
	}

	public static void setSubSlot(final Activity activity, String text) {
		ActionBar actionBar = activity.getActionBar();
		// Needs a bar installed by setAsActionBar, since the subtitle comes from the custom view.
		TextView subTitle = (TextView) actionBar.getCustomView().findViewById(R.id.subTitleView);
		subTitle.setText(text);
	}

	

	public void setSubLabel(String text) {
		final TextView sub = (TextView) findViewById(R.id.subTitleView);
		if(sub != null){
			// Null falls back to subTitleAttr and then to the class name on two lines, e.g.
			// "ActionbarImgLRS2\nActionbarImgLRS2".
			text = text == null ? attributes.getString(R.styleable.attrs_subTitleAttr) : text;
			sub.setText(text == null ? getClass().getSimpleName()+"\n"+getClass().getSimpleName() : text);
		}
	}

}
