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
* A Line Item with an<br/>
* - image,<br/>
* - a single title slot.<br/>
* Each of these
* slots can be controlled via a corresponding setter ({@link #setIcon(Drawable)},
* and {@link #setTitleSlot(String)}).
* <p>
* Additionally, the class provides several static <code>bind</code> methods to
* set the states of an image and a title into a given view.
* </p>
*/
public class LineItemImgRS1 extends LayoutBase {

    private String xmlTitle;

    private Drawable xmlIcon;

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     */
    public LineItemImgRS1(Context context) {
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
    public LineItemImgRS1(Context context, AttributeSet attrs) {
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
    public LineItemImgRS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Static method to bind an icon and title to a given view. This
     * is a convenience call that will inflate the Line item specified by this
     * class.
     * <p>
     * <code>ListView</code> variant, i.e. the view will have a
     * <code>parent</code> reference.
     * </p>
     * <p>
     * As the default title the default title string is used.
     * As the default icon the default icon of the line items is shown.
     * </p>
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
     * @param imageHolder
     *            the image holder with icon and click listener; image is shown
     *            in the icon and click listener is applied to it. If
     *            <code>null</code> the default icon is used.
     * 
     * @return the adapted view as prepared by this method.
     */
    public static View bindTitleImage(Context context, View convertView, ViewGroup parent, String title,
                    final ImageHolder imageHolder) {
        // Binds the rs1 layout, which has only a title and an icon slot.
        View view;
        ListView listView = null;
        TitleImageHolder viewHolder;
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type.
        if (convertView == null) {
            // A ListView root only supplies layout parameters. attachToRoot is false so the row
            // stays unattached.
            view = LayoutInflater.from(context).inflate(R.layout.layout_body_rs1, listView, false);
            viewHolder = new TitleImageHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.titleView);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iconView);
            view.setTag(viewHolder);

        } else {
            view = convertView;
            viewHolder = (TitleImageHolder) view.getTag();

        }

        // A null title shows the defaultTitle string resource, not the class name that
        // setTitleSlot falls back to.
        if (title == null) {
            viewHolder.title.setText(view.getContext().getString(R.string.defaultTitle));
        } else {
            viewHolder.title.setText(title);
        }

        // A null holder gives the default icon and no click listener. Otherwise the holder's
        // click listener, possibly null, replaces the icon's current one.
        if (imageHolder == null) {
            viewHolder.icon.setImageResource(defaultIcon);
            viewHolder.icon.setOnClickListener(null);
            viewHolder.icon.setClickable(false);
        } else {
            viewHolder.icon.setImageResource(imageHolder.getImageResId());

        viewHolder.icon.setOnClickListener(imageHolder.getClickListener());
        viewHolder.icon.setClickable(imageHolder.getClickListener() != null);
    }

        return view;
    }

    /**
     * Static method to bind an icon and title to a given view. This
     * is a convenience call that will inflate the Line item specified by this
     * class.
     * <p>
     * No <code>ListView</code> variant, i.e. the view will have no
     * <code>parent</code> reference.
     * </p>
     * <p>
     * As the default title the default title string is used.
     * As the default icon the default icon of the line items is shown.
     * </p>
     * 
     * @param context
     *            the context to be used when applying layout to the view.
     * @param convertView
     *            an already set up view previously created by this method, or
     *            <code>null</code>.
     * @param title
     *            the title string to be set into the title slot. If
     *            <code>null</code> the default title is used instead.
     * @param imageHolder
     *            the image holder with icon and click listener; image is shown
     *            in the icon and click listener is applied to it. If
     *            <code>null</code> the default icon is used.
     * 
     * @return the adapted view as prepared by this method.
     */
    @Deprecated
    public static View bindTitleImageNoGroup(Context context, View convertView, String title,
                    final ImageHolder imageHolder) {
        // A null parent means the row is inflated with no root.
        return bindTitleImage(context, convertView, null, title, imageHolder);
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
        LayoutInflater.from(context).inflate(R.layout.layout_body_rs1, this, true);

        if (attrs != null) {
            attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
        } else {
            attributes = context.obtainStyledAttributes(R.styleable.attrs);
        }

        // The XML values are kept before these calls, because each null argument makes the
        // setter use them.
        xmlTitle = attributes.getString(R.styleable.attrs_titleAttr);
        xmlIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
        setTitleSlot(null);
        setIcon(null);
        // Recycled last, once every XML value has been read from it.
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
        // example "LineItemImgRS1".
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
     * Row views for bindTitleImage, kept in the row's tag.
     */
    private static class TitleImageHolder {
        TextView title;
        ImageView icon;
    }
}
