/*
 * Text-only header bar with a left icon, an up caret and a title, and no right icon or background
 * handling. As a view, init inflates the text layout into itself, keeps the title, icon and caret
 * attribute values and passes null to each setter so it falls back to the attribute and then to a
 * default. The static setAsActionBar installs the same layout as the ActionBar's custom view,
 * stretched to full width, and wires navigation from an ImageHolder; setTextSlot with an Activity
 * changes that title later.
 */
package com.sysalio.widget.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

public class ActionbarImgLS1 extends LayoutBase {

	private String attrTitle;
	private Drawable attrIcon;
	private Drawable attrCaret;

	public ActionbarImgLS1(Context context) {
		super(context);
		init(context, null);
	}

	public ActionbarImgLS1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ActionbarImgLS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Attached to this view so the setters' findViewById calls find iconView, caretView and
		// titleView.
		LayoutInflater.from(context).inflate(R.layout.actionbarLayoutText, this, true);

		if (attrs != null) {
			attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
		} else {
			// With no AttributeSet, only theme values for the styleable are read.
			attributes = context.obtainStyledAttributes(R.styleable.attrs);
		}

		attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
		attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
		attrCaret = attributes.getDrawable(R.styleable.attrs_caretAttr);

		// With one argument this call selects the instance setTextSlot(String), not the static
		// overload that takes an Activity.
		setTextSlot(null);
		setUpCaret(null);
		setIcon(null);

		// The setters keep the values read above, so they still fall back to them after the recycle.
		attributes.recycle();
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, int stringResId) {
		setAsActionBar(activity, tagHolder, activity.getApplicationContext().getResources().getString(stringResId));
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, String title) {
		// Must be requested before the activity's content view is set.
		activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		final ActionBar actionBar = activity.getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// MATCH_PARENT width lets the custom view span the bar, and its height wraps its content.
		actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.actionbarLayoutText, null), new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		final TextView titleView = (TextView) activity.findViewById(R.id.titleView);

		if (titleView != null) {
			titleView.setText(title);
		}

		OnClickListener navigationListener = null;

		if (tagHolder != null) {
			// The holder's listener runs first; then, if a class is named, it is started with
			// NEW_TASK (needed from an application context) plus CLEAR_TOP, SINGLE_TOP and
			// NO_HISTORY, and this activity finishes.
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
			// Only a positive image id is used; otherwise the base class's defaultIcon is shown.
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
			// Without a target class the caret is hidden with INVISIBLE, keeping its space, and
			// icon clicks are turned off after setOnClickListener turned them on.
			if (tagHolder != null && tagHolder.getViewClass() != null) {
				caret.setImageResource(R.drawable.defaultCaret);
				caret.setOnClickListener(navigationListener);
			} else {
				caret.setVisibility(View.INVISIBLE);
				icon.setSelected(false);
				icon.setClickable(false);
			}
		}
	}

	public static void setTextSlot(final Activity activity, String text) {
		ActionBar actionBar = activity.getActionBar();
		// Only valid after setAsActionBar, since the title is found through the ActionBar's custom
		// view.
		TextView title = (TextView) actionBar.getCustomView().findViewById(R.id.titleView);
		title.setText(text);
	}

	public void setIcon(Drawable icn) {
		final ImageView icon = (ImageView) findViewById(R.id.iconView);

		if (icon != null) {
			// Null falls back to iconAttr, then to defaultIcon.
			if (icn == null) {
				icn = attrIcon;
			}
			if (icn != null) {
				icon.setImageDrawable(icn);
			} else {
				icon.setImageResource(defaultIcon);
			}
		}
	}

	public void setTextSlot(String text) {
		final TextView title = (TextView) findViewById(R.id.titleView);

		if (title != null) {
			text = text == null ? attrTitle : text;
			// Example: with no titleAttr, setTextSlot(null) shows "ActionbarImgLS1", or a
			// subclass's own simple name.
			title.setText(text == null ? getClass().getSimpleName() : text);
		}
	}

	public void setUpCaret(Drawable btn) {
		final ImageView caret = (ImageView) findViewById(R.id.caretView);

		if (caret != null) {
			if (btn == null) {
				// Null falls back to caretAttr, then to R.drawable.defaultCaret.
				btn = attrCaret;
			}
			if (btn != null) {
				caret.setImageDrawable(btn);
			} else {
				caret.setImageResource(R.drawable.defaultCaret);
			}
		}
	}

}
