package com.sysalio.connected.base.util;

import android.text.Spannable;
import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * LinkHelper removes the underlines from links in textviews.
 */

public class LinkHelper {
    
    /**
     * Searches for all {@link URLSpan} in the text of the given {@link TextView} and
     * replaces them with a {@link URLSpanNoUnderline} (a style without underlines).
     * @param textView The {@link TextView} to replace the links in.
     */
    public static void stripLinkUnderlines(TextView textView) {
    	
        // The text must already be Spannable, for example set with BufferType.SPANNABLE, or this
        // cast fails.
        Spannable s   = (Spannable)textView.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
        
        for (URLSpan span: spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            // The new span keeps the old range, so click targets do not change.
            s.setSpan(span, start, end, 0);
        }
        
        // Set again so the view shows the replaced spans.
        textView.setText(s);
    }
}
