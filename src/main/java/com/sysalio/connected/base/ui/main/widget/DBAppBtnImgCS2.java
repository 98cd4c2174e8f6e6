package com.sysalio.connected.base.ui.main.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.widget.base.LayoutBase;

/**
 * App button with an icon, a label and a status ribbon; bindView fills the same layout for list
 * adapters.
 */
public class DBAppBtnImgCS2 extends LayoutBase {

	/**
	 * icon from the styled attributes, read before they are recycled.
	 */
	private Drawable styledIcon;

	/**
	 * text from the styled attributes, read before they are recycled.
	 */
	private String styledText;

	public DBAppBtnImgCS2(Context context) {
		super(context);
		init(context, null);
	}

	public DBAppBtnImgCS2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DBAppBtnImgCS2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * Get the app button icon size.
	 * 
	 * @param context
	 *            The Context to obtain the needed values from
	 * @return the icon size in pixels
	 */
	public static int getIconSize(Context context) {
		return (int) context.getResources().getDimension(R.dimen.k);
	}

	/**
	 * Return the correct ribbon drawable based on the AppStateEnum provided. If
	 * the ribbon is required to be set
	 * {@link DBAppBtnImgCS2#needsRibbon(String)} should be checked first.
	 * 
	 * @param context
	 *            The Context used to obtain the resources
	 * @param appStateEnum
	 *            The string value of the AppStateEnum
	 * @return the ribbon drawable resource, or -1 if there is none
	 */
	private static int getRibbonResource(Context context, String appStateEnum) {
		// The state names are compared exactly and case-sensitively; any unknown state gets no
		// ribbon (-1).
		if (appStateEnum.equals("ACTIVATED")) {
			return -1;
		} else if (appStateEnum.equals("LOGGED_OUT")
				|| appStateEnum.equals("DEACTIVATED_AND_LOGGED_OUT")
				|| appStateEnum.equals("ACTIVATED_AND_LOGGED_OUT")) {
			return R.drawable.y;
		} else if (appStateEnum.equals("NOT_CONFIGURED")) {
			return R.drawable.y;
		} else if (appStateEnum.equals("DEACTIVATED")) {
			return -1;
		} else if (appStateEnum.equals("READ_DISCLAIMER")) {
			return -1;
		} else if (appStateEnum.equals("NOT_INSTALLED")) {
			return R.drawable.x;
		}
		return -1;
	}

	/**
	 * Bind the resource to the given view and data.
	 * 
	 * @param view
	 *            The view that should be filled.
	 * @param context
	 *            The Context used to obtain the resources & layout.
	 * @param label
	 *            The text of the label
	 * @param appStateEnum
	 *            The appState encoded as string
	 * @param rawAppIcon
	 *            The icon as raw bytes
	 * @return the filled view
	 */
	public static View bindView(View view, final Context context,
			final String label, final String appStateEnum,
			final byte[] rawAppIcon) {
		// View holder pattern: a recycled view keeps its child references in its tag, so a view
		// passed in must have been created here, or the cast fails or the cache is null.
		ViewHolder cache = null;
		if (view == null) {
			view = LayoutInflater.from(context)
					.inflate(R.layout.F, null);
			cache = new ViewHolder();
			cache.label = (TextView) view.findViewById(R.id.br);
			cache.iconView = (ImageView) view.findViewById(R.id.ak);
			cache.ribbonView = (ImageView) view.findViewById(R.id.be);
			view.setTag(cache);
		} else {
			cache = (ViewHolder) view.getTag();
		}

		// A null label falls back to a string resource.
		if (label == null) {
			cache.label.setText(view.getContext().getString(
					R.string.cI));
		} else {
			cache.label.setText(label);
		}

		// The ribbon is reset first because a recycled view may still show the ribbon of a
		// previous item.
		cache.ribbonView.setVisibility(View.INVISIBLE);
		if (appStateEnum != null && needsRibbon(appStateEnum)) {
			int res = getRibbonResource(view.getContext(), appStateEnum);
			if (res != -1) {
				cache.ribbonView.setImageResource(res);
				cache.ribbonView.setVisibility(View.VISIBLE);
			}
		}

		// A null icon shows the default icon; if the bytes cannot be decoded, the decoder returns
		// null and the view shows no image.
		if (rawAppIcon == null) {
			cache.iconView.setImageResource(defaultIcon);
		} else {
			Bitmap icon = BitmapFactory.decodeByteArray(rawAppIcon, 0,
					rawAppIcon.length);
			cache.iconView.setImageBitmap(icon);
		}

		return view;
	}

	/**
	 * Checks if a ribbon is currently needed.
	 * 
	 * @param appStateEnumName
	 *            The appState name in string representation
	 * @return True if a ribbon is needed
	 */
	private static boolean needsRibbon(String appStateEnumName) {
		// Only ACTIVATED goes without a ribbon, yet getRibbonResource can still return -1 for
		// other states, which callers have to check.
		if (appStateEnumName.equals("ACTIVATED")) {
			return false;
		}
		return true;
	}

	/**
	 * holds references to views and is saved as view tag.
	 * 
	 */
	static class ViewHolder {

		/**
		 * image view for app icon.
		 */
		ImageView iconView;
		/**
		 * text view for app title.
		 */
		TextView label;
		/**
		 * image view for ribbon.
		 */
		ImageView ribbonView;
	}

	public static int getTextSize(Context context) {
		return (int) context.getResources().getDimension(R.dimen.j);
	}

	/**
	 * initializes attributes and element references.
	 * 
	 * @param context
	 *            application context
	 * @param attrs
	 *            defined attributes of the element
	 */
	private void init(Context context, AttributeSet attrs) {
		// Any RuntimeException during inflation or attribute reading is swallowed, so the widget
		// may come up without its content.
		try {
			LayoutInflater.from(context).inflate(
					R.layout.F, this,
					true);

			if (attrs != null) {
				this.attributes = context.obtainStyledAttributes(attrs,
						R.styleable.a);
			} else {
				this.attributes = context
						.obtainStyledAttributes(R.styleable.a);
			}

			// Both calls pass null so that the styled attributes supply the text and icon, which
			// are read before the attributes are recycled.
			styledText = attributes.getString(R.styleable.g);
			setTextSlot(null);
			styledIcon = attributes.getDrawable(R.styleable.e);
			setIcon(null);

			attributes.recycle();
		} catch (RuntimeException e) {
			// ignored
		}
	}

	/**
	 * @return the text of the text slot, or an empty string
	 */
	public String getText() {
		TextView linkText = (TextView) findViewById(R.id.br);
		if (linkText != null) {
			return linkText.getText().toString();
		}
		return "";
	}

	public void setIcon(Drawable drawable) {
		ImageView icon = (ImageView) findViewById(R.id.ak);

		if (icon != null) {
			Drawable newDrawable = drawable;
			if (newDrawable == null) {
				newDrawable = styledIcon;
			}

			if (newDrawable != null) {
				icon.setImageDrawable(newDrawable);
			} else {
				icon.setImageResource(defaultIcon);
			}
		}
	}

	/**
	 * raw must not be null, since raw.length is read unconditionally.
	 */
	public void setIconRaw(byte[] raw) {
		ImageView icon = (ImageView) findViewById(R.id.ak);

		if (icon != null) {
			Bitmap result = BitmapFactory.decodeByteArray(raw, 0, raw.length);
			icon.setImageBitmap(result);
		}
	}

	/**
	 * appState must not be null; a non-ACTIVATED state whose resource is -1 makes the ribbon
	 * visible with an invalid resource id.
	 */
	public void setRibbon(String appState) {
		ImageView ribbon = (ImageView) findViewById(R.id.be);
		if (needsRibbon(appState)) {
			ribbon.setVisibility(View.VISIBLE);
			ribbon.setImageResource(getRibbonResource(getContext(), appState));
		} else {
			ribbon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Sets the Text for the text slot. If param is NULL it tries to use
	 * previous attributeSet values to give values. If both informations not
	 * available it uses class name as string
	 * 
	 * @param text
	 *            Valid String value or null
	 */
	public void setTextSlot(String text) {
		// Fallback order for the label: the given text, then the styled attribute, then the simple
		// class name.
		TextView linkText = (TextView) findViewById(R.id.br);

		if (linkText != null) {
			String temp = text;
			if (text == null) {
				temp = styledText;
			}
			if (temp == null) {
				temp = this.getClass().getSimpleName();
			}
			linkText.setText(temp);
		}
	}
}
