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

import com.sysalio.widget.base.holder.ImageHolder;

/**
 * A Line Item with an<br/>
 * - image, <br/>
 * - a single title slot<br/>
 * - a single sub label slot, which can be left empty.<br/>
 * Each of these
 * slots can be controlled via a corresponding setter ({@link #setIcon(Drawable)},
 * {@link #setTitleSlot(String)}, and {@link #setSubLabel(String)}. To show the
 * current state of the slots, you can use the corresponding getters:
 * {@link #getTitle()}, and {@link #getSubLabel()}.
 * <p>
 * Additionally, the class provides several static <code>bind</code> methods to
 * set the states of an image, a title, and sub label into a given view.
 * </p>
 */

public class LineItemImgLS1SS1 extends LayoutBase {

    private String xmlTitle;
    private String xmlSubLabel;
    private Drawable xmlIcon;

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     */
    public LineItemImgLS1SS1(Context context) {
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
    public LineItemImgLS1SS1(Context context, AttributeSet attrs) {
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
    public LineItemImgLS1SS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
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
     *            <code>null</code> an empty string is used instead.
     * @param imageHolder
     *            image and click listener to be set to the icon. If
     *            <code>null</code> the default icon will be set.
     * @return the adapted view as prepared by this method.
     */
    public static View bindTitleSubLabelImage(Context context, View convertView, ViewGroup parent,
                    String title, String subLabel, final ImageHolder imageHolder) {
        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type and a tag from another bind method fails that cast.
        View view = convertView;
        TitleSubLabelImageHolder viewHolder;
        // Only a ListView parent is passed to the inflater. Any other parent, or null, inflates
        // with no root.
        final ListView listView = (parent instanceof ListView ? (ListView) parent : null);

        if (view == null) {
            // The root only supplies layout parameters, and attachToRoot is false so the row stays
            // unattached, as a ListView requires of adapter rows. With a null root, the layout_*
            // attributes of the row's top element are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss1, listView, false);
            viewHolder = new TitleSubLabelImageHolder();
            viewHolder.title = (TextView) view.findViewById(R.id.titleView);
            viewHolder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
            viewHolder.detail = (TextView) view.findViewById(R.id.detailView);
            viewHolder.icon = (ImageView) view.findViewById(R.id.iconView);
            // The holder is kept in the tag so that reused rows skip the findViewById lookups
            // above.
            view.setTag(viewHolder);
        } else {
            viewHolder = (TitleSubLabelImageHolder) view.getTag();
        }

        // A null title shows the defaultTitle string resource, not the class name that
        // setTitleSlot falls back to.
        if (title == null) {
            viewHolder.title.setText(view.getContext().getString(R.string.defaultTitle));
        } else {
            viewHolder.title.setText(title);
        }
        // A null sub label is cleared so a reused row drops the previous text. Visibility is never
        // touched here, unlike in LineItemImgLS1SS2.
        if (subLabel == null) {
            viewHolder.subLabel.setText("");

        } else {
            viewHolder.subLabel.setText(subLabel);
        }

        // A null holder gives the default icon. The icon's click listener is replaced by the
        // holder's, or cleared when there is none.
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
     * Static method to bind an icon, title, detail and sub label to a given view.
     * 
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
     * @param detail
     *            the detail string to be set into the detail slot. If
     *            <code>null</code> an empty string is set.
     * @param subLabel
     *            the sub label string to be set into the sub label slot. If
     *            <code>null</code> an empty string is set.
     * @param imageHolder
     *            image will be set to icon. If
     *            <code>null</code> the default icon will be set.
     * @return the adapted view as prepared by this method.
     */
    public static View bindTitleDetailSubLabelImage(Context context, View convertView,
                                                    ViewGroup parent, String title, String detail, String subLabel, final ImageHolder imageHolder) {
        // Same flow as bindTitleSubLabelImage, but the detail slot is written as well.
        View view;
        ListView listView = null;
        TitleDetailSubLabelImageHolder holder;
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss1, listView, false);
            holder = new TitleDetailSubLabelImageHolder();
            holder.title = (TextView) view.findViewById(R.id.titleView);
            holder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
            holder.detail = (TextView) view.findViewById(R.id.detailView);
            holder.icon = (ImageView) view.findViewById(R.id.iconView);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TitleDetailSubLabelImageHolder) view.getTag();
        }

        if (title == null) {
            holder.title.setText(view.getContext().getString(R.string.defaultTitle));
        } else {
            holder.title.setText(title);
        }
        // A null detail clears the slot, so a reused row shows no leftover detail text.
        if (detail == null) {
            holder.detail.setText("");

        } else {
            holder.detail.setText(detail);
        }
        if (subLabel == null) {
            holder.subLabel.setText("");

        } else {
            holder.subLabel.setText(subLabel);
        }
        // A null holder gives the default icon. The icon's click listener is replaced by the
        // holder's, or cleared when there is none.
        if (imageHolder == null) {
            holder.icon.setImageResource(defaultIcon);
            holder.icon.setOnClickListener(null);
            holder.icon.setClickable(false);
        } else {
            holder.icon.setImageResource(imageHolder.getImageResId());
            holder.icon.setOnClickListener(imageHolder.getClickListener());
            holder.icon.setClickable(imageHolder.getClickListener() != null);
        }

        return view;
    }

    /**
     * Static method to bind an icon, title and sub label to a given view. This
     * is a convenience call that will inflate the Line item specified by this
     * class.
     * <p>
     * As the default title the default title string is used.
     * As for the sub label, an empty string is used.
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
     * @param subLabel
     *            the string to be set into the sub label slot. If
     *            <code>null</code> an empty string is used instead.
     * @param imgBitmap
     *            the image bitmap to be set into the icon. if <code>null</code>
     *            the default icon is used.
     * @return the inflated view with the content set accordingly.
     */
    @Deprecated
    public static View bindTitleSubLabelBitmapInView(Context context, View convertView, String title,
                    String subLabel, byte[] imgBitmap) {

        // A null parent means the row is inflated with no root, so no layout parameters come from
        // a list.
        return bindTitleSubLabelBitmap(context, convertView, null, title, subLabel, imgBitmap);

    }

    /**
     * Static method to bind an icon, title and sub label to a given view. This
     * is a convenience call that will inflate the Line item specified by this
     * class.
     * <p>
     * As the default title the default title string is used.
     * As for the sub label, an empty string is used.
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
     * @param subLabel
     *            the string to be set into the sub label slot. If
     *            <code>null</code> an empty string is used instead.
     * @param imgBitmap
     *            the image bitmap to be set into the icon. if <code>null</code>
     *            the default icon is used.
     * @return the inflated view with the content set accordingly.
     */

    @Deprecated
    public static View bindTitleSubLabelBitmap(Context context, View convertView, ViewGroup parent,
                    String title, String subLabel, byte[] imgBitmap) {
        View view = convertView;
        final ListView listView = (parent instanceof ListView ? (ListView) parent : null);
        TitleSubLabelBitmapHolder holder;

        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss1, listView, false);
            holder = new TitleSubLabelBitmapHolder();
            holder.title = (TextView) view.findViewById(R.id.titleView);
            holder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
            // This holder has no detail view, so the detail slot keeps whatever the layout gives
            // it.
            holder.icon = (ImageView) view.findViewById(R.id.iconView);
            view.setTag(holder);

        } else {
            holder = (TitleSubLabelBitmapHolder) view.getTag();

        }

        if (title == null) {
            holder.title.setText(view.getContext().getString(R.string.defaultTitle));

        } else {
            holder.title.setText(title);
        }
        if (subLabel == null) {
            holder.subLabel.setText("");
        } else {
            holder.subLabel.setText(subLabel);
        }

        // decodeByteArray returns null for bytes it cannot decode, which leaves the icon with no
        // image instead of the default icon.
        if (imgBitmap == null) {
            holder.icon.setImageResource(defaultIcon);
        } else {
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
        // through this view's findViewById.
        LayoutInflater.from(context).inflate(R.layout.layout_body_ls1_ss1, this, true);
        // Without attrs, only theme defaults are read for the styleable.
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

    /**
     * Provides the current content of the title slot.
     * 
     * @return the current content of the title slot.
     */
    public String getTitle() {
        // Returns the text as shown, which may be the XML title or the class-name fallback.
        TextView textView = (TextView) findViewById(R.id.titleView);
        return textView.getText().toString();
    }

    /**
     * Provides the current content of the sub label slot.
     * 
     * @return the current content of the sub label slot.
     */
    public String getSubLabel() {
        TextView textView = (TextView) findViewById(R.id.subLabelView);
        return textView.getText().toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.sysalio.widget.base.LayoutBase#setIcon(android.
     * graphics.drawable.Drawable)
     */
    @Override
    public void setIcon(Drawable icon) {
        // If the layout has no iconView, the call does nothing.
        ImageView imageView = (ImageView) findViewById(R.id.iconView);
        if (imageView != null) {
            // Fallback order is the argument, then the XML iconAttr, then defaultIcon.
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
     * <code>null</code> was specified when inflating via XML, class name is
     * used as sub label string
     * </p>
     * <p>
     * If a string (<em>not</em> a resource id) was provided in the XML layout,
     * this one will be used as the sub label.
     * </p>
     * 
     * @param subLabel
     *            the content to which the sub label slot is to be set.
     */
    public void setSubLabel(String subLabel) {
        // A null argument falls back to the XML subLabelAttr, then to the simple class name, for
        // example "LineItemImgLS1SS1". A null argument therefore never leaves the slot empty.
        TextView textView = (TextView) findViewById(R.id.subLabelView);
        if (textView != null) {
            if (subLabel == null) {
                subLabel = xmlSubLabel;
            }

            if (subLabel == null) {
                subLabel = getClass().getSimpleName();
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
        // example "LineItemImgLS1SS1".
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
     * Row views for bindTitleSubLabelBitmap, kept in the row's tag, with no detail view.
     */
    private static class TitleSubLabelBitmapHolder {
        TextView title;
        TextView subLabel;
        ImageView icon;
    }

    /**
     * Row views for bindTitleSubLabelImage, kept in the row's tag to skip lookups.
     */
    private static class TitleSubLabelImageHolder {
        TextView title;
        TextView detail;
        TextView subLabel;
        ImageView icon;
    }

    /**
     * Row views for bindTitleDetailSubLabelImage. It is a distinct type, so its rows fail the cast in
     * other bind methods.
     */
    private static class TitleDetailSubLabelImageHolder {
        TextView title;
        TextView detail;
        TextView subLabel;
        ImageView icon;
    }
}
