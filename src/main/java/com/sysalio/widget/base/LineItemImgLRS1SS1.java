package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * This widget shows a line item with the image on the right side and on the left with single styleable subtext below it
 * and a single line of styleable text.
 *
 */
public class LineItemImgLRS1SS1 extends LayoutBase {

    private String cachedTitle;
    private String cachedSubLabel;
    private Drawable cachedIconLeft;
    private Drawable cachedIconRight;

    /**
     * Construct a {@link LineItemImgLRS1SS1} form the Java code
     *
     * @param context
     *            the current context of the application
     */
    public LineItemImgLRS1SS1(Context context) {
        super(context);

        initView(context, null);
    }

    /**
     * Construct a {@link LineItemImgLRS1SS1} from an XML definition
     *
     * @param context
     *            the current context of the application
     * @param attrs
     *            the attributes of the XML tag that is inflating the view.
     */
    public LineItemImgLRS1SS1(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);

    }

    /**
     * Construct a {@link LineItemImgLRS1SS1} from an XML definition
     *
     * @param context
     *            the current context of the application
     * @param attrs
     *            the attributes of the XML tag that is inflating the view.
     * @param defStyle
     *            defStyle the default style to apply to this view. If 0, no style will be applied
     */
    public LineItemImgLRS1SS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    /**
     * Binds all visual components in the default layout
     *
     * @param context
     *            the current context of the application
     * @param convertView
     *            the view that needs to be bound
     * @param parent
     *            the parent ViewGroup usually provided by the onGetView-method
     * @param title
     *            String to be displayed in the title slot
     * @param subLabel
     *            String to be displayed in the text slot
     * @param iconLeftHolder
     *            Widget specific data-type for the left icon
     * @param iconRightHolder
     *            Widget specific data-type for the right icon
     * @return the same view in which all visual components are updated correctly
     */
    public static View bindDefaultView(Context context, View convertView, ViewGroup parent, String title,
            String subLabel, ImageHolder iconLeftHolder, ImageHolder iconRightHolder) {
        return bindView(context, convertView, parent, R.layout.line_item_img_lrs1ss1, title, subLabel,
                iconLeftHolder, iconRightHolder);
    }

    /**
     * Binds all visual components in the given layout
     *
     * @param context
     *            the current context of the application
     * @param convertView
     *            the view that needs to be bound
     * @param parent
     *            the parent ViewGroup usually provided by the onGetView-method
     * @param layoutId
     *            the layoutID of the widget. This provides the ability to provide identical UI-elements with different
     *            layouts
     * @param title
     *            String to be displayed in the title slot
     * @param subLabel
     *            String to be displayed in the text slot
     * @param iconLeftHolder
     *            Widget specific data-type for the left icon
     * @param iconRightHolder
     *            Widget specific data-type for the right icon
     * @return the same view in which all visual components are updated correctly
     */
    public static View bindView(Context context, View convertView, ViewGroup parent, int layoutId, String title,
            String subLabel, ImageHolder iconLeftHolder, ImageHolder iconRightHolder) {

        LineItemImgLRS1SS1ViewHolder viewHolder;
        ListView lv = null;
        // Only a ListView parent is passed to inflate; any other parent gives a null root.
        if (parent instanceof ListView) {
            lv = (ListView) parent;
        }

        // Check save performance by reusing views
        if (convertView == null) {

            // Inflate the XML to a view
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Not attached here; the root is used only to resolve layout params, and the list adds
            // the row itself.
            convertView = layoutInflater.inflate(layoutId, lv, false);

            // Create a ViewHolder to cache the information found with certain ids
            viewHolder = new LineItemImgLRS1SS1ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            viewHolder.subLabelView = (TextView) convertView.findViewById(R.id.subLabelView);
            viewHolder.iconLeftView = (ImageView) convertView.findViewById(R.id.iconLeftView);
            // The right icon uses the iconView id, not a separate right-icon id.
            viewHolder.iconRightView = (ImageView) convertView.findViewById(R.id.iconView);

            // A reused convertView must have come from this method, or the tag cast below fails.
            convertView.setTag(viewHolder);
        } else {

            // Retrieve the ViewHolder
            viewHolder = (LineItemImgLRS1SS1ViewHolder) convertView.getTag();
        }

        // Apply the data to the view
        if (title == null) {
            viewHolder.titleView.setText(convertView.getContext().getString(R.string.defaultTitle));
        } else {
            viewHolder.titleView.setText(title);
        }

        if (subLabel == null) {
            // Set to an empty string so a recycled row does not keep the previous row's text.
            viewHolder.subLabelView.setText("");
        } else {
            viewHolder.subLabelView.setText(subLabel);
        }

        if (iconLeftHolder == null) {
            // Use the default image
            viewHolder.iconLeftView.setImageResource(defaultIcon);
            viewHolder.iconLeftView.setOnClickListener(null);
            viewHolder.iconLeftView.setClickable(false);
        } else {
            // The resource id is used as given, with no check for a positive value.
            viewHolder.iconLeftView.setImageResource(iconLeftHolder.getImageResId());

            // And if there is a clickListener let's check if we should hand this through
            if (iconLeftHolder.getClickListener() != null) {
                // The listener is cleared when the new holder has none, so a recycled row does not
                // keep an earlier row's listener.
                viewHolder.iconLeftView.setOnClickListener(iconLeftHolder.getClickListener());
            } else {
                viewHolder.iconLeftView.setOnClickListener(null);
                viewHolder.iconLeftView.setClickable(false);
            }
        }

        if (iconRightHolder == null) {
            viewHolder.iconRightView.setImageResource(defaultIcon);
            viewHolder.iconRightView.setOnClickListener(null);
            viewHolder.iconRightView.setClickable(false);
        } else {
            viewHolder.iconRightView.setImageResource(iconRightHolder.getImageResId());

            // And if there is a clickListener let's check if we should hand this through
            if (iconRightHolder.getClickListener() != null) {
                viewHolder.iconRightView.setOnClickListener(iconRightHolder.getClickListener());
            } else {
                viewHolder.iconRightView.setOnClickListener(null);
                viewHolder.iconRightView.setClickable(false);
            }
        }

        return convertView;
    }

    /**
     * Initialises the view. Sets the title, sub-label and icons from the attributes or the defaults.
     *
     * @param context
     *            Context for the view (activity)
     * @param attrs
     *            Attribute set from within layout XML with overrides Java.
     */
    private void initView(Context context, AttributeSet attrs) {
        // Inflate the layout and wrap it around the current view
        LayoutInflater.from(context).inflate(R.layout.line_item_img_lrs1ss1_widget, this, true);

        // Get the attributes
        if (attrs != null) {
            // The attribute values are cached below, before the recycle.
            attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
        } else {
            // Get application defaults
            attributes = context.obtainStyledAttributes(R.styleable.attrs);
        }

        cachedTitle = attributes.getString(R.styleable.attrs_titleAttr);
        cachedSubLabel = attributes.getString(R.styleable.attrs_subLabelAttr);
        cachedIconLeft = attributes.getDrawable(R.styleable.attrs_iconLeftAttr);
        cachedIconRight = attributes.getDrawable(R.styleable.attrs_iconAttr);

        // Populate the values
        setTitleSlot(null);
        setSubLabel(null);
        setIconLeft(null);
        setIconRight(null);

        // Cleanup the TypedArray
        attributes.recycle();
    }

    /**
     * @return the text of the title slot
     */
    public String getTitle() {
        // Reads the live view text, so it reflects the attribute or class-name fallbacks.
        return ((TextView) findViewById(R.id.titleView)).getText().toString();

    }

    /**
     * @return the text of the sub-label slot
     */
    public String getSubLabel() {
        return ((TextView) findViewById(R.id.subLabelView)).getText().toString();
    }

    /**
     * Change the content of the left icon slot.
     *
     * @param icon
     *            Drawable for the left icon.
     */
    public void setIconLeft(Drawable icon) {
        ImageView iv = (ImageView) findViewById(R.id.iconLeftView);
        if (iv != null) {

            // Set the icon that is provided
            if (icon == null) {
                // Grab the icon from the attributes
                icon = cachedIconLeft;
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
     * Change the content of the right icon slot.
     *
     * @param icon
     *            Drawable for the right icon.
     */
    public void setIconRight(Drawable icon) {
        ImageView iv = (ImageView) findViewById(R.id.iconView);

        if (iv != null) {
            // Set the icon that is provided
            if (icon == null) {
                // Grab the icon from the attributes
                icon = cachedIconRight;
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
     * Change the content of the sub-label slot.
     *
     * @param s
     *            Sub-label text.
     */
    public void setSubLabel(String s) {
        TextView label = (TextView) findViewById(R.id.subLabelView);

        if (label != null) {
            // Set the label that is provided
            if (s == null) {
                // Grab the label from the attributes
                s = cachedSubLabel;
            }

            // Change out the label text
            s = s == null ? this.getClass().getSimpleName() : s;
            // Fallback order: argument, then subLabelAttr, then the class's simple name.
            label.setText(s);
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
                s = cachedTitle;
            }

            // Fallback order: argument, then titleAttr, then the class's simple name.
            s = s == null ? this.getClass().getSimpleName() : s;
            title.setText(s);
        }
    }
}
