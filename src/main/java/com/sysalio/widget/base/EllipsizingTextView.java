package com.sysalio.widget.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * EllipsizingTextView is a TextView that line wraps its text like a normal TextView but only shows two lines. If the
 * text does not fit on two lines the last line is truncated with an ellipsis.
 */
public class EllipsizingTextView extends TextView {

    /**
     * Callback that is called when the shown text is ellipsized or not.
     */
    public interface EllipsizeListener {
        /**
         * Called when the EllipsizingTextView truncate the text or ellipsized state has changed.
         *
         * @param ellipsized
         *            true if the text was truncated, false if the text fits into the view.
         */
        void onEllipsizeStateChanged(final boolean ellipsized);
    }

    /**
     * A single character, so ellipsis.length() is 1 in the trimming loop below.
     */
    private static final String ellipsis = "\u2026";

    /**
     * Static, so setLineSpacing on any instance changes the layouts built by every instance.
     */
    private static float lineSpacingMultiplier = 1.0f;

    private static float lineSpacingAdd = 0.0f;

    private int maxLines;

    /**
     * The text as last set from outside; each cut is made from it, so a wider view shows more of it again.
     */
    private String fullText;

    /**
     * True while ellipsizeText sets the shown text, which is then not taken as a new full text.
     */
    private boolean programmaticChange;

    public EllipsizingTextView(final Context context) {
        this(context, null);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Calls the superclass directly to bypass the override below, which would cut the text
        // during construction.
        super.setEllipsize(null);

        // Get android:maxLines from xml
        int[] attrsArray = new int[] { android.R.attr.maxLines };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        // A missing android:maxLines yields Integer.MAX_VALUE, which hasUnlimitedLines checks for.
        int maxLines = ta.getInt(0, Integer.MAX_VALUE);
        ta.recycle();

        setMaxLines(maxLines);

    }

    private Layout buildLayout(final String cs) {
        // Width is the content area; before the view has been laid out it is 0 or negative, and 0
        // is used then.
        return new StaticLayout(cs, getPaint(), Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight()),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingAdd, false);
    }

    /**
     * Cuts the text after the second line and appends an ellipsis when it would take more than two lines.
     */
    private void ellipsizeText() {
        final String orgText = fullText;
        Layout layout = buildLayout(orgText);
        final int lineCount = layout.getLineCount();

        // The first line is always kept unchanged.
        String cutText = orgText.substring(0, layout.getLineEnd(0));
        float textWidth = 0.0f;

        // Only text that needs more than two lines is cut; maxLines is not consulted here.
        if (lineCount > 2) {
            int offset = 0;
            String testSecondLine = "";
            // Grow the second line until it no longer fits with the ellipsis and a margin of 25
            while (textWidth + 10 + 15 <= getMeasuredWidth()
                    && layout.getLineEnd(1) - ellipsis.length() + offset <= orgText.length()) {
                testSecondLine = orgText.substring(layout.getLineStart(1), layout.getLineEnd(1) - ellipsis.length()
                        + offset);
                textWidth = getPaint().measureText(testSecondLine + ellipsis);
                offset++;
            }

            // Check if there was a \n in the test and append rest of line
            if (testSecondLine.contains("\n")) {
                // The second line is cut at a newline so the ellipsis stays on that line.
                String paddingEllipsis = testSecondLine.substring(0, testSecondLine.indexOf("\n"));
                cutText += paddingEllipsis + ellipsis;
            } else {
                cutText += testSecondLine + ellipsis;
            }
        } else {
            // Text that fits, e.g. once the view is wider, is shown whole again.
            cutText = orgText;
        }

        // Only the shown text is replaced, and only when it changes; the full text stays for later passes.
        if (!cutText.equals(getText().toString())) {
            programmaticChange = true;
            setText(cutText);
            programmaticChange = false;
        }
    }

    public boolean hasUnlimitedLines() {
        return maxLines == Integer.MAX_VALUE;
    }

    @Override
    @SuppressLint("Override")
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // reset the ellipsize mode and apply the custom ellipsizing before drawing
        setEllipsize(null);
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (hasUnlimitedLines()) {
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        if (!programmaticChange) {
            fullText = text.toString();
        }
    }

    @Override
    public void setEllipsize(final TextUtils.TruncateAt where) {
        // The argument is ignored; the native ellipsize is always off and the custom cut is
        // applied.
        super.setEllipsize(null);
        ellipsizeText();
    }

    @Override
    public void setLineSpacing(final float add, final float mult) {
        lineSpacingAdd = add;
        lineSpacingMultiplier = mult;

        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(final int maxlines) {
        super.setMaxLines(maxlines);
        // Kept in a field so getMaxLines and hasUnlimitedLines can read it back.
        maxLines = maxlines;
    }

}
