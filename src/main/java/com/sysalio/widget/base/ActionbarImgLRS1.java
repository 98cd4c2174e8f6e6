/*
 * Builds a header bar with a left icon, an up caret, a title and a right icon, used either as a
 * view placed in a layout or as the custom view of an Activity's ActionBar. As a view, each
 * constructor runs init, which inflates the layout into this view, copies the styled attribute
 * values into fields, then calls every setter with null or 0 so each one falls back to the
 * attribute and then to a default. The static setAsActionBar path inflates the same layout into
 * the ActionBar, wires clicks from ImageHolder objects and keeps the right icon in a static field
 * for setIconRightVisible.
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

public class ActionbarImgLRS1 extends LayoutBase {
	/**
	 * Set only by setAsActionBar and shared by all instances; it holds the right icon of the most
	 * recently set up activity and stays null before the first call.
	 */
	private static ImageView rightIcon;

	private String attrTitle;
	private Drawable attrIcon;
	private Drawable attrIconRight;
	private Drawable attrCaret;
	private int attrBackground;

	public ActionbarImgLRS1(Context context) {
		super(context);
		init(context, null);
	}

	public ActionbarImgLRS1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ActionbarImgLRS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		LayoutInflater.from(context).inflate(R.layout.actionbarLayout, this, true);

		if (attrs != null) {
			// The styled attributes are read only during init and recycled at its end; the setters
			// fall back to the values kept below.
			attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
		} else {
			attributes = context.obtainStyledAttributes(R.styleable.attrs);
		}

		attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
		attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
		attrIconRight = attributes.getDrawable(R.styleable.attrs_rightIconAttr);
		attrCaret = attributes.getDrawable(R.styleable.attrs_caretAttr);
		attrBackground = attributes.getInt(R.styleable.attrs_backgroundAttr, 0);

		// Passing null or 0 makes each setter apply the attribute value, or its default when the
		// attribute is absent.
		setTitleSlot(null);
		setUpCaret(null);
		setIcon(null);
		setIconRight(null);
		setBackgound(0);

		attributes.recycle();
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, int stringResId, final ImageHolder rightHolder) {
		setAsActionBar(activity, tagHolder, activity.getApplicationContext().getResources().getString(stringResId), rightHolder);
	}

	/**
	 * Provides a one level up navigation setup in the ActionBar
	 */
	public static void setAsActionBar(final Activity activity, final ImageHolder tagHolder, String title, final ImageHolder rightHolder) {
		// Window features must be requested before the activity's content view is set, so this
		// call has to come before setContentView.
		activity.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

		final ActionBar actionBar = activity.getActionBar();
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(activity.getLayoutInflater().inflate(R.layout.actionbarLayout, null));

		// The activity lookup reaches the custom view because the ActionBar sits in the window's
		// decor; the null check covers a layout without this id.
		final TextView titleView = (TextView) activity.findViewById(R.id.titleView);

		if (titleView != null) {
			titleView.setText(title);
		}

		OnClickListener navigationListener = null;

		if (tagHolder != null) {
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
			// Only a positive id counts as set; 0 or a negative value falls back to the base
			// class's defaultIcon.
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
			// The caret shows only when a target class exists; otherwise it is made INVISIBLE,
			// keeping its space, and the icon is made unclickable. This runs after
			// setOnClickListener, which turns clickable on, so the icon's listener stays attached
			// but receives no clicks.
			if (tagHolder != null && tagHolder.getViewClass() != null) {
				caret.setImageResource(R.drawable.defaultCaret);
				caret.setOnClickListener(navigationListener);
			} else {
				caret.setVisibility(View.INVISIBLE);
				icon.setSelected(false);
				icon.setClickable(false);
			}
		}

		rightIcon = (ImageView) activity.findViewById(R.id.rightIconView);
		// rightHolder must be non-null, and its image id is applied as given, without the positive
		// check used for the left icon.
		rightIcon.setImageResource(rightHolder.getImageResId());
		rightIcon.setOnClickListener(rightHolder.getClickListener());
	}

	public static void setTextSlot(final Activity activity, String text) {
		TextView title = (TextView) activity.getActionBar().getCustomView().findViewById(R.id.titleView);
		title.setText(text);
	}

	/**
	 * Provides a possibility to change the visibility of the right ImageView.
	 * 
	 * @param visibility
	 */
	public static void setIconRightVisible(int visibility) {
		if (rightIcon != null) {
			rightIcon.setVisibility(visibility);
		}
	}

	public void setBackgound(int colorCode) {
		final RelativeLayout background = (RelativeLayout) findViewById(R.id.backgroundLayout);
		if (background != null) {
			// Example: setBackgound(0) with no backgroundAttr uses R.color.defaultBackgroundColor,
			// while any nonzero value such as 0xFF0000FF is applied directly. Because 0 means
			// unset, a fully transparent color cannot be set through this method.
			if (colorCode == 0) {
				colorCode = attrBackground;
			}
			background.setBackgroundColor(colorCode == 0 ? getResources().getColor(R.color.defaultBackgroundColor) : colorCode);
		}
	}

	public void setIcon(Drawable icn) {
		final ImageView icon = (ImageView) findViewById(R.id.iconView);

		if (icon != null) {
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

	public void setIconRight(Drawable iconRight) {
		final ImageView icon = (ImageView) findViewById(R.id.rightIconView);

		if (icon != null) {
			// Same fallback order as setIcon; with no rightIconAttr the right slot also shows
			// defaultIcon.
			if (iconRight == null) {
				iconRight = attrIconRight;
			}
			if (iconRight != null) {
				icon.setImageDrawable(iconRight);
			} else {
				icon.setImageResource(defaultIcon);
			}
		}
	}

	public void setTitleSlot(String text) {
		final TextView title = (TextView) findViewById(R.id.titleView);

		if (title != null) {
			text = text == null ? attrTitle : text;
			// getClass gives the runtime type, so a subclass with no title shows its own name, for
			// example ActionbarImgLRS2.
			title.setText(text == null ? getClass().getSimpleName() : text);
		}
	}

	public void setUpCaret(Drawable btn) {
		final ImageView caret = (ImageView) findViewById(R.id.caretView);

		// A null btn falls back to the caretAttr attribute, and then to the default caret.
		if (caret != null) {
			if (btn == null) {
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
