/*
 * Shows a section divider whose title is chosen at construction: the standard android:text
 * attribute if set, otherwise the custom title attribute, otherwise the class's simple name. Each
 * constructor inflates the divider layout into this view before reading attributes, so the title
 * view exists when setTitleSlot looks it up.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

public class SectionDividerS1 extends LayoutBase {

	private String attrTitle;

	public SectionDividerS1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	public SectionDividerS1(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public SectionDividerS1(Context context) {
		super(context);
		initViews(context, null);
	}

	private void initViews(Context context, AttributeSet attrs) {

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.dividerLayout, this, true);

		if (attrs != null) {
			attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
		} else {
			attributes = context.obtainStyledAttributes(R.styleable.attrs);
		}

		// Stored before setTitleSlot runs, because setTitleSlot falls back to it when given null.
		attrTitle = attributes.getString(R.styleable.attrs_titleAttr);

		String title = null;
		// android:text is read on its own here and takes priority over the custom title attribute.
		TypedArray textAttributes = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
		if (textAttributes.getText(0) != null) {
			title = textAttributes.getText(0).toString();
			textAttributes.recycle();
			setTitleSlot(title);
		} else {
			textAttributes.recycle();
			setTitleSlot(null);
		}

		attributes.recycle();
	}

	public void setTitleSlot(String title1) {
		TextView titleView;
		titleView = (TextView) findViewById(R.id.titleView);
		if (titleView != null) {
			String title = title1;
			// With no title given, the custom attribute is used, then the class name, so the view
			// never shows a null title.
			if (title == null) {
				title = attrTitle;
				if (title == null) {
					title = this.getClass().getSimpleName();
				}
			}
			titleView.setText(title);
		}
	}
}
