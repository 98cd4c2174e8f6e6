package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.SoftReference;

/**
 * Header view with a title and an icon; each falls back to styled attributes or defaults when
 * given null.
 */
public class PopupHeaderImgLS1 extends LayoutBase {

	private String attrTitle;
	private Drawable attrIcon;

	public PopupHeaderImgLS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	public PopupHeaderImgLS1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public PopupHeaderImgLS1(Context context) {
		super(context);
		initViews(context, null);
	}

	/**
	 * Binds the header data to a view, inflating a new one when none is given.
	 * This method uses an object of type {@link ViewHolder} to avoid repeating
	 * the search for views inside the layout of the View each time the header
	 * view is reused.
	 * 
	 * @param context
	 *            Context used to inflate the layout
	 * @param viewHeader
	 *            A header view (may be previously inflated and cached) or null.
	 * @param title
	 *            Header title, or null for the default title
	 * @param icon
	 *            Encoded header icon image, or null for the default icon
	 * @return A view with the header data
	 */
	public static View bindHeaderView(Context context, View viewHeader, String title, byte[] icon) {
		// Code to create the header view and bind it

		ViewHolder viewHolder;

		// With no view to reuse, inflate one and attach a ViewHolder so later calls skip the view
		// lookups.
		if (viewHeader == null) {

			LayoutInflater vi = LayoutInflater.from(context);
			viewHeader = vi.inflate(R.layout.headerLayout, null);

			viewHolder = new ViewHolder();
			viewHolder.titleView = (TextView) viewHeader.findViewById(R.id.titleView);
			viewHolder.iconView = (ImageView) viewHeader.findViewById(R.id.iconView);

			// Keep the holder on the view for later reuse
			viewHeader.setTag(viewHolder);

		} else {
			// A reused view must come from an earlier call to this method; otherwise the tag is
			// not a ViewHolder and the cast or later access fails.
			viewHolder = (ViewHolder) viewHeader.getTag();
		}

		if (title == null) {
			viewHolder.titleView.setText(viewHeader.getContext().getString(R.string.defaultTitle));
		} else {
			viewHolder.titleView.setText(title);
		}

		if (icon == null) {
			viewHolder.iconView.setImageResource(defaultIcon);
		} else {
			// Decodes the raw image data into a bitmap
			Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
			viewHolder.iconView.setImageBitmap(bitmap);
		}

		return viewHeader;

	}

	/**
	 * The layout is inflated first so the setters below can find their child views, and the
	 * attribute values they fall back to are read before the recycle.
	 */
	private void initViews(Context context, AttributeSet attrs) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.headerLayout, this, true);

		if (attrs != null) {
			attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
		} else {
			attributes = context.obtainStyledAttributes(R.styleable.attrs);
		}

		attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
		attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);

		// Passing null makes the setter fall back to the styled attribute or the default.
		setTitleSlot(null);

		setIcon(null);

		attributes.recycle();

	}

	public void setIcon(Drawable icon) {
		ImageView iconView;
		iconView = (ImageView) findViewById(R.id.iconView);
		if (iconView != null) {
			// Fallback order: given drawable, then iconAttr from the styled attributes, then the
			// default resource.
			if (icon == null) {
				icon = attrIcon;
			}
			if (icon != null) {
				iconView.setImageDrawable(icon);
			} else {
				iconView.setImageResource(defaultIcon);
			}
		}
	}

	/**
	 * icon must not be null, because icon.length throws NullPointerException on null.
	 */
	public void setIconRaw(byte[] icon) {
		// Decodes the raw image data into a bitmap
		SoftReference<Bitmap> softBitmap = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(icon, 0, icon.length));

		ImageView iconView;
		iconView = (ImageView) findViewById(R.id.iconView);
		if (iconView != null) {

			if (softBitmap != null) {
				iconView.setImageBitmap(softBitmap.get());
			} else {
				iconView.setImageResource(defaultIcon);
			}
		}
	}

	/**
	 * Fallback order: the argument, then titleAttr, then the simple class name, e.g.
	 * "PopupHeaderImgLS1".
	 */
	public void setTitleSlot(String title1) {
		TextView titleView;
		titleView = (TextView) findViewById(R.id.titleView);
		if (titleView != null) {
			String title = title1;
			if (title == null) {
				title = attrTitle;
				if (title == null) {
					title = this.getClass().getSimpleName();
				}
			}
			titleView.setText(title);
		}
	}

	static class ViewHolder {
		TextView titleView;
		ImageView iconView;
	}
}
