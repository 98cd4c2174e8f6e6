package com.sysalio.connected.base.util;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Custom class to remove the underline from URLSpans.
 */
public class URLSpanNoUnderline extends URLSpan {
	
	/**
	 * Constructor.
	 * @param url The url to be safed in this {@link URLSpanNoUnderline}.
	 */
	public URLSpanNoUnderline(String url) {
		super(url);
	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Called after the parent so the link keeps its color but loses the underline.
		ds.setUnderlineText(false);
	}
}
