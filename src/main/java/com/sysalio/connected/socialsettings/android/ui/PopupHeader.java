package com.sysalio.connected.socialsettings.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.R;
import com.sysalio.widget.base.LayoutBase;

/**
 * Header view for popups.
 */
public class PopupHeader extends LayoutBase {

    /** The styled titleText attribute, read once before the attributes are recycled. */
    private String styledTitle;

    /**
     * Instantiates a new styled header.
     * 
     * @param context an Android context.
     */
    public PopupHeader(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Instantiates a new styled header.
     * 
     * @param context an Android context.
     * @param attrs Attribute set.
     */
    public PopupHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Instantiates a new styled header.
     * 
     * @param context an Android context.
     * @param attrs Attribute set.
     * @param defStyle Additional style informations.
     */
    public PopupHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Utility method to make inflating a header view a breeze.
     * 
     * @param context An Android context.
     * @param currentView A view to reuse, or null to inflate a new one.
     * @param titleText The title text.
     * @param icon The icon data (not used).
     * @return an inflated header view.
     */
    public static View bindHeaderView(Context context, View currentView, String titleText,
            byte[] icon) {
        View headerView;
        PopupHeaderViewHolder holder;

        if (currentView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the returned view carries no layout params until the
            // caller attaches it.
            headerView = inflater.inflate(R.layout.popup_header, null);
            holder = new PopupHeaderViewHolder();
            holder.titleView = (TextView)headerView.findViewById(R.id.popup_header_title);
            // The holder is stored as the tag so a reused view skips the findViewById lookup; a
            // reused view must have come from this method or the cast below fails.
            headerView.setTag(holder);
        } else {
            headerView = currentView;
            holder = (PopupHeaderViewHolder)headerView.getTag();
        }

        // The icon argument is never read; only the title is bound.
        holder.titleView.setText(titleText);
        return headerView;
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaches the layout to this view, so the title TextView is found as a child in
        // setTitleSlot.
        LayoutInflater.from(context).inflate(R.layout.popup_header, this, true);

        if (attrs != null) {
            // The attributes field must be set before the styled title is read from it.
            attributes = context.obtainStyledAttributes(attrs, R.styleable.PopupHeader);
        } else {
            attributes = context.obtainStyledAttributes(R.styleable.PopupHeader);
        }
        styledTitle = attributes.getString(R.styleable.PopupHeader_titleText);

        // Passing null makes the title fall back to the styled titleText attribute, then to the
        // class name.
        setTitleSlot(null);
        // Recycled here; the styled title was read beforehand, so a later setTitleSlot(null)
        // call still uses it.
        attributes.recycle();
    }

    /**
     * Set the title text.
     * 
     * @param hintText the title text. If null, will use the text from
     *            attributes.
     */
    public void setTitleSlot(String hintText) {
        TextView title = (TextView)findViewById(R.id.popup_header_title);
        if (title != null) {
            String text = hintText;
            if (text == null) {
                text = styledTitle;
            }

            if (text == null) {
                // Last fallback; an empty title never shows, since some text is always set.
                text = getClass().getSimpleName();
            }

            title.setText(text);
        }
    }

}
