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
 * Renders a line item with an image on the left side and singled styleable label besides it.
 *
 */
public class LineItemImgLS1 extends LayoutBase {

    private String attrTitle;
    private Drawable attrIcon;

    /**
     * Contructor for creating a LineItem via Java code.
     *
     * @param context
     *            Context for the view (activity)
     */
    public LineItemImgLS1(Context context) {
        super(context);

        initView(context, null);
    }

    /**
     * Contructor for creating a LineItem via the layout XML file.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     */
    public LineItemImgLS1(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);

    }

    /**
     * Contructor for creating a LineItem via the layout XML file, including a custom style.
     *
     * @param context
     *            Context for the view.
     * @param attrs
     *            XML attributes specified in the layout XML file.
     * @param defStyle
     *            Custom style for this view.
     */
    public LineItemImgLS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * Binds the value to a new or already existent view
     *
     * @param context
     *            the current context of the application
     * @param convertView
     *            the view that needs to be bound
     * @param parent
     *            the parent ViewGroup usually provided by the onGetView-method
     * @param title
     *            String to be displayed in the slot
     * @param iconBytes
     *            Encoded image data for the icon
     * @return the same view in which all visual components are updated correctly
     */
    public static View bindView(Context context, View convertView, ViewGroup parent, String title, byte[] iconBytes) {

        LineItemImgLS1ViewHolder viewHolder;
        ListView lv = null;
        if (parent instanceof ListView) {
            lv = (ListView) parent;
        }

        // Check save performance by reusing views
        if (convertView == null) {

            // Inflate the XML to a view
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Always inflates line_item_img_ls1; no layout can be chosen here, unlike
            // LineItemImgLRS1SS1.
            convertView = layoutInflater.inflate(R.layout.line_item_img_ls1, lv, false);

            // Create a ViewHolder to cache the information found with certain ids
            viewHolder = new LineItemImgLS1ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iconView);

            convertView.setTag(viewHolder);
        } else {

            // Retrieve the ViewHolder
            viewHolder = (LineItemImgLS1ViewHolder) convertView.getTag();
        }

        // Apply the data to the view
        if (title == null) {
            viewHolder.titleView.setText(convertView.getContext().getString(R.string.defaultTitle));
        } else {
            viewHolder.titleView.setText(title);
        }

        if (iconBytes == null) {
            // Use the default image
            viewHolder.iconView.setImageResource(defaultIcon);
        } else {
            // decodeByteArray returns null for data it cannot decode, which leaves the icon empty
            // rather than showing the default.
            viewHolder.iconView.setImageBitmap(BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length));
        }

        return convertView;
    }

    /**
     * Binds all visual components in the given layout
     *
     * @param context
     *            the current context of the application
     * @param convertView
     *            the view that needs to be bound
     * @param title
     *            String to be displayed in the slot
     * @param iconBytes
     *            Encoded image data for the icon
     * @return the same view in which all visual components are updated correctly
     * @deprecated use {@link #bindView(Context, View, ViewGroup, String, byte[])} instead.
     */
    @Deprecated
    public static View bindViewWithoutGroup(Context context, View convertView, String title, byte[] iconBytes) {
        // A null parent means inflation happens without a root.
        return bindView(context, convertView, null, title, iconBytes);
    }

    /**
     * Initialises the view. Sets the title and icon from the attributes or the defaults.
     *
     * @param context
     *            Context for the view (activity)
     * @param attrs
     *            Attribute set from within layout XML with overrides Java.
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflate the layout and wrap it around the current view
        LayoutInflater.from(context).inflate(R.layout.line_item_img_ls1, this, true);

        // Get the attributes
        if (attrs != null) {
            attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
        } else {
            // Get application defaults
            attributes = context.obtainStyledAttributes(R.styleable.attrs);
        }

        attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
        attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);

        // Populate the defaults first
        setTitleSlot(null);
        // Both setters get null so they fall back to the values read from the attributes.
        setIcon(null);

        // Cleanup the TypedArray
        attributes.recycle();
    }

    /**
     * Change the content of the icon slot.
     *
     * @param icon
     *            Drawable for the icon.
     */
    public void setIcon(Drawable icon) {
        ImageView iv = (ImageView) findViewById(R.id.iconView);
        if (iv != null) {

            // Set the icon that is provided
            if (icon == null) {
                // Grab the icon from the attributes
                icon = attrIcon;
            }

            // Change out the icon img
            if (icon != null) {
                iv.setImageDrawable(icon);
            } else {
                iv.setImageResource(defaultIcon);
            }
        }
    }

    /**
     * Change the content of the header text slot.
     *
     * @param s
     *            Header text.
     */
    public void setTitleSlot(String s) {
        TextView title = (TextView) findViewById(R.id.titleView);

        if (title != null) {
            if (s == null) {
                s = attrTitle;
            }

            // Fallback order: argument, then titleAttr, then the class's simple name.
            s = s == null ? this.getClass().getSimpleName() : s;
            title.setText(s);
        }
    }
}
