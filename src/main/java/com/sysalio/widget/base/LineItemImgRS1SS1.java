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
import com.sysalio.widget.base.holder.ToggleHolder;

/**
 * A Line Item with an<br/>
 * - image,<br/>
 * - a single title slot,<br/>
 * - a single sub label slot, which can be left empty.<br/>
 * Each of these
 * slots can be controlled via a corresponding setter ({@link #setIcon(Drawable)},
 * {@link #setTitleSlot(String)}, and {@link #setSubLabel(String)}). To show the
 * current state of the slots, you can use the corresponding getters:
 * {@link #getTitle()}, and {@link #getSubLabel()}.
 * <p>
 * Additionally, the class provides several static <code>bind</code> methods to
 * set the states of an image, a title, and sub label into a given view.
 * </p>
 */

public class LineItemImgRS1SS1 extends LayoutBase {

    private String xmlTitle;
    private String xmlSubLabel;
    private Drawable xmlIcon;

    /**
     * Constructor.
     * 
     * @param context
     *            the context this instance is to be used with.
     */
    public LineItemImgRS1SS1(Context context) {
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
    public LineItemImgRS1SS1(Context context, AttributeSet attrs) {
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
    public LineItemImgRS1SS1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Static method to bind an icon, title and sub label to a given
     * view. This is a convenience call that will inflate the Line item
     * specified by this class.
     * <p>
     * <code>ListView</code> variant, i.e. the view will have a
     * <code>parent</code> reference.
     * </p>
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
     * @param imageHolder
     *            image and click listener to be set to the icon. If
     *            <code>null</code> the default icon is used.
     * 
     * @return the adapted view in as prepared by this method.
     */
    public static View bindTitleSubLabelImage(Context context, View convertView, ViewGroup parent,
                    String title, String subLabel, final ImageHolder imageHolder) {
        // Uses the fixed rs1_ss1 layout. Rows made here carry a different holder type than
        // bindTitleSubLabelToggle rows, so the two are not interchangeable.
        View resultView = bindTitleSubLabelImageLayout(context, convertView, parent, R.layout.layout_body_rs1_ss1, title,
                        subLabel, imageHolder);

        return resultView;
    }

    /**
     * Static method to bind a title, sub label and a toggle icon to a given
     * view. Clicking the icon toggles the state, updates the image and
     * notifies the toggle holder's listener.
     */
    public static View bindTitleSubLabelToggle(Context context, View convertView, ViewGroup parent,
                    String title, String subLabel, final ToggleHolder toggleHolder) {
        View convertView1;
        ListView listView = null;
        final TitleSubLabelToggleHolder viewHolder;
        if (parent instanceof ListView) {
            listView = (ListView) parent;
        }
        // A reused row must come from this same method, because its tag is cast to this method's
        // holder type.
        if (convertView == null) {
            convertView1 = LayoutInflater.from(context).inflate(R.layout.layout_body_rs1_ss1, listView, false);
            viewHolder = new TitleSubLabelToggleHolder();
            viewHolder.title = (TextView) convertView1.findViewById(R.id.titleView);
            viewHolder.subLabel = (TextView) convertView1
                    .findViewById(R.id.subLabelView);
            viewHolder.icon = (ImageView) convertView1.findViewById(R.id.iconView);
            convertView1.setTag(viewHolder);

        } else {
            convertView1 = convertView;
            viewHolder = (TitleSubLabelToggleHolder) convertView1.getTag();

        }

        // Stored in the holder because the click handler reads viewHolder.toggle at click time, so
        // it acts on the toggle last bound to this row.
        viewHolder.toggle = toggleHolder;

        if (title == null) {
            viewHolder.title.setText(convertView1.getContext().getString(R.string.defaultTitle));

        } else {
            viewHolder.title.setText(title);
        }

        // A null sub label is cleared so a reused row drops the previous text.
        if (subLabel == null) {
            viewHolder.subLabel.setText("");

        } else {
            viewHolder.subLabel.setText(subLabel);
        }

        // With no toggle, the icon image is left as the reused row had it and its click handling
        // is removed.
        if (viewHolder.toggle == null) {
            viewHolder.icon.setOnClickListener(null);
            viewHolder.icon.setClickable(false);
        } else {

            viewHolder.icon.setImageResource(viewHolder.toggle.getCurrentResId());
            // A new handler replaces the old one on every bind that has a toggle.
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The state is flipped first so that the new image and the listener both see
                    // the new state.
                    viewHolder.toggle.toggle();
                    // Decoded from the resource id as a bitmap here, whereas binding uses
                    // setImageResource.
                    viewHolder.icon.setImageBitmap(BitmapFactory.decodeResource(v
                            .getContext().getResources(), viewHolder.toggle.getCurrentResId()));
                    // Called with no null check, so a bound toggle must always supply a listener.
                    viewHolder.toggle.getListener().onToggle(viewHolder.toggle);
                }
            });
        }

        return convertView1;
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
        LayoutInflater.from(context).inflate(R.layout.layout_body_rs1_ss1, this, true);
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
        // Returns the text as shown, which may be the XML sub label or the class-name fallback.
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
     * <code>null</code> was specified when inflating via XML, the class name is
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
        // example "LineItemImgRS1SS1".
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
        // example "LineItemImgRS1SS1".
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
     * Static method to bind an icon, title and sub label to a view inflated
     * from the given layout resource.
     */
    public static View bindTitleSubLabelImageLayout(final Context context, View convertView, ViewGroup parent,
                    final int layoutResId, String title, String subLabel, final ImageHolder imageHolder) {

        // layoutResId must contain titleView, subLabelView and iconView, since the lookups below
        // are used without null checks.
        View View;
        final ListView listView = (parent instanceof ListView ? (ListView) parent : null);
        TitleSubLabelImageHolder holder;

        // A reused row must come from this method, or from bindTitleSubLabelImage, because its tag
        // is cast to this holder type.
        if (convertView == null) {
            View = LayoutInflater.from(context).inflate(layoutResId, listView, false);
            holder = new TitleSubLabelImageHolder();
            holder.title = (TextView) View.findViewById(R.id.titleView);
            holder.subLabel = (TextView) View
                            .findViewById(R.id.subLabelView);
            holder.icon = (ImageView) View.findViewById(R.id.iconView);
            View.setTag(holder);

        } else {
            View = convertView;
            holder = (TitleSubLabelImageHolder) View.getTag();

        }

        if (title == null) {
            holder.title.setText(View.getContext().getString(R.string.defaultTitle));

        } else {
            holder.title.setText(title);
        }

        // A null sub label is cleared so a reused row drops the previous text.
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
        return View;
    }

    /**
     * Row views for bindTitleSubLabelImageLayout, kept in the row's tag.
     */
    private static class TitleSubLabelImageHolder {
        TextView title;
        TextView subLabel;
        ImageView icon;
    }

    /**
     * Row views for the toggle binding, plus the toggle that the click handler reads.
     */
    private static class TitleSubLabelToggleHolder {
        TextView title;
        TextView subLabel;
        ImageView icon;
        ToggleHolder toggle;
    }
}
