package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A Line Item with an<br/>
 * - image, <br/>
 * - a single title slot<br/>
 * - a single sub label slot, which is hidden when left empty.<br/>
 * Each of these
 * slots can be controlled via a corresponding setter ({@link #setIcon(Drawable)},
 * {@link #setTitleSlot(String)}, and {@link #setSubLabel(String)}.
 * <p>
 * Additionally, the class provides several static <code>bind</code> methods to
 * set the states of an image, a title, and sub label into a given view.
 * </p>
 */

public class LineItemImgLS1SS2 extends LayoutBase {

    // XML values read once in init, so the setters still work after the attributes are recycled.
    private String xmlTitle;
    private String xmlSubLabel;
    private Drawable xmlIcon;

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     */
    public LineItemImgLS1SS2(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     * @param attrs
     *            the attribute set to be used for this instance.
     */
    public LineItemImgLS1SS2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     * @param attrs
     *            the attribute set to be used for this instance.
     * @param defStyle
     *            the default style definition for this instance.
     */
    public LineItemImgLS1SS2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Static method to bind an icon, title and sub label to a given view
     * without a parent, see
     * {@link #bindTitleSubLabelBitmap(Context, View, ViewGroup, String, String, byte[])}.
     *
     * @param context
     *            the context to be used when applying layout to the view.
     * @param convertView
     *            an already set up view previously created by this method, or
     *            <code>null</code>.
     * @param title
     *            the title string to be set into the title slot. If
     *            <code>null</code> the default title is used instead.
     * @param subLabel
     *            the string to be set into the sub label slot. If
     *            <code>null</code> the sub label is hidden.
     * @param imgBitmap
     *            the image bitmap to be set into the icon. if <code>null</code>
     *            the default icon is used.
     * @return the adapted view as prepared by this method.
     */
    @Deprecated
    public static View bindTitleSubLabelBitmapNoGroup(Context context, View convertView, String title,
                    String subLabel, byte[] imgBitmap) {

        // A null parent means the row is inflated with no root.
        return bindTitleSubLabelBitmap(context, convertView, null, title, subLabel, imgBitmap);

    }

    /**
     * Static method to bind an icon, title and sub label to a given view.
     * As the default icon the default icon of the line items is shown.
     *
     * @param context
     *            the context to be used when applying layout to the view.
     * @param convertView
     *            an already set up view previously created by this method, or
     *            <code>null</code>.
     * @param parent
     *            the parent view the view will be embedded in when employing
     *            this method in an context adapter. It is only used when
     *            inflating if it is a <code>ListView</code>. This parameter may be
     *            <code>null</code>.
     * @param title
     *            the title string to be set into the title slot. If
     *            <code>null</code> the default title is used instead.
     * @param subLabel
     *            the string to be set into the sub label slot. If
     *            <code>null</code> the sub label is hidden.
     * @param imgBitmap
     *            the image bitmap to be set into the icon. if <code>null</code>
     *            the default icon is used.
     * @return the adapted view as prepared by this method.
     */
    public static View bindTitleSubLabelBitmap(Context context, View convertView, ViewGroup parent, String title,
                    String subLabel, byte[] imgBitmap) {
        View view;
        final ListView listView = (parent instanceof ListView ? (ListView) parent : null);
        TitleSubLabelBitmapHolder holder;

        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type.
        if (convertView == null) {
            // This uses the ss2 layout, so its rows are not interchangeable with the
            // LineItemImgLS1SS1 bind methods.
            view = LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss2, listView, false);
            holder = new TitleSubLabelBitmapHolder();
            holder.title = (TextView) view.findViewById(R.id.titleView);
            holder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
            holder.icon = (ImageView) view.findViewById(R.id.iconView);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (TitleSubLabelBitmapHolder) view.getTag();

        }

        if (title == null) {
            holder.title.setText(view.getContext().getString(R.string.defaultTitle));
        } else {
            holder.title.setText(title);
        }
        // Visibility is set in both branches because a reused row may still be GONE from an
        // earlier null sub label.
        if (subLabel == null) {
            holder.subLabel.setVisibility(View.GONE);
            holder.subLabel.setText("");
        } else {
            holder.subLabel.setVisibility(View.VISIBLE);
            holder.subLabel.setText(subLabel);
        }

        if (imgBitmap == null) {
            holder.icon.setImageResource(defaultIcon);
        } else {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the icon with
            // no image instead of the default icon.
            holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(imgBitmap, 0, imgBitmap.length));
        }

        return view;
    }

    /**
     * Internal method to initialize stuff. Called from constructor(s).
     * 
     * @param context
     *            the context the constructor was called with.
     * @param attrs
     *            the attribute set the constructor was called with.
     */
    private void init(Context context, AttributeSet attrs) {
        // The layout is inflated into this view and attached, so the setters below find the slots
        // through this view.
        LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss2, this, true);
        if (attrs != null) {
            attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
        } else {
            attributes = context.obtainStyledAttributes(R.styleable.attrs);
        }
        xmlTitle = attributes.getString(R.styleable.attrs_titleAttr);
        xmlSubLabel = attributes.getString(R.styleable.attrs_subLabelAttr);
        xmlIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);

        // The XML values must be read before these calls, because each null argument makes the
        // setter use them.
        setTitleSlot(null);
        setSubLabel(null);
        setIcon(null);

        // Recycled last, once the XML values have been read from it.
        attributes.recycle();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sysalio.widget.base.LayoutBase#setIcon(android.
     * graphics.drawable.Drawable)
     */
    @Override
    public void setIcon(Drawable icon) {
        // If the layout has no iconView, the call does nothing. Fallback order is the argument,
        // then the XML iconAttr, then defaultIcon.
        ImageView imageView = (ImageView) findViewById(R.id.iconView);
        if (imageView != null) {
            if (icon == null) {
                icon = xmlIcon;
            }

            if (icon != null) {
                imageView.setImageDrawable(icon);
            } else {
                imageView.setImageResource(defaultIcon);
            }
        }
    }

    /**
     * Sets the <em>optional</em> sub label slot to the given content.
     * <p>
     * If <code>null</code> is provided as parameter, the set of the sub label
     * string will be according to the settings in an XML layout. If
     * <code>null</code> was specified when inflating via XML, an empty string is
     * set and the sub label is hidden.
     * </p>
     * <p>
     * If a string (<em>not</em> a resource id) was provided in the XML layout,
     * this one will be used as the sub label.
     * </p>
     * <p>
     * If there is a sub-label then it is displayed otherwise the view is GONE.
     * </p>
     * 
     * @param subLabel
     *            the content to which the sub label slot is to be set.
     */
    public void setSubLabel(String subLabel) {
        TextView textView = (TextView) findViewById(R.id.subLabelView);
        if (textView != null) {
            // A null argument falls back to the XML subLabelAttr only. There is no class-name
            // fallback here.
            if (subLabel == null) {
                subLabel = xmlSubLabel;
            }

            // A missing sub label is hidden instead of replaced. The text is cleared too, so a
            // hidden slot holds no old content.
            if (subLabel == null) {
                subLabel = "";
                textView.setVisibility(View.GONE);
            } else {
                // Made visible again in case an earlier call left it GONE.
                textView.setVisibility(View.VISIBLE);
            }

            textView.setText(subLabel);

        }
    }

    /**
     * Sets the title slot to the given content.
     * <p>
     * If <code>null</code> is provided as parameter, the set of the title
     * string will be according to the settings in an XML layout. If
     * <code>null</code> was specified when inflating via XML, the class name is
     * used as title string.
     * </p>
     * <p>
     * If a string (<em>not</em> a resource id) was provided in the XML layout,
     * this one will be used as the title.
     * </p>
     * 
     * @param title
     *            the content to which the title slot is to be set.
     */
    public void setTitleSlot(String title) {
        // A null argument falls back to the XML titleAttr, then to the simple class name, for
        // example "LineItemImgLS1SS2".
        TextView textView = (TextView) findViewById(R.id.titleView);
        if (textView != null) {
            if (title == null) {
                title = xmlTitle;
            }

            if (title == null) {
                title = getClass().getSimpleName();
            }
            textView.setText(title);
        }
    }

    /**
     * Row views for bindTitleSubLabelBitmap, kept in the row's tag.
     */
    private static class TitleSubLabelBitmapHolder {
        TextView title;
        TextView subLabel;
        ImageView icon;
    }
}
