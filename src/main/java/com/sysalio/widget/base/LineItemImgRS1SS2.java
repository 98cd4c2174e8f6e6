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
 * Line item with an icon, a title and a sub label below the title.
 */
public class LineItemImgRS1SS2 extends LayoutBase {

  /** Title text from the styled attributes. */
  private String attrTitle;

  /** Sub label text from the styled attributes. */
  private String attrSubLabel;

  /** Icon from the styled attributes. */
  private Drawable attrIcon;

  /**
   * Instantiates a new line item icon r s1 s s2.
   *
   * @param pContext
   *        the context
   */
  public LineItemImgRS1SS2(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new line item icon r s1 s s2.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  public LineItemImgRS1SS2(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new line item icon r s1 s s2.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public LineItemImgRS1SS2(Context pContext, AttributeSet pAttrs, int pStyle) {
    super(pContext, pAttrs, pStyle);
    initView(pContext, pAttrs);
  }

  /**
   * Binds an existing LineItem.
   *
   * @param convertView
   *    The view, e.g. as passed into the {@link BaseAdapter#getView(int, View, ViewGroup)} method
   *    of an adapter. If this is <code>null</code>, a new view must be created.
   * @param rootView
   *    The parent of the view that will be returned, e.g. the ListView.
   * @param context
   *    The context in which this instance is being used.
   * @param title
   *    The text to be displayed or <code>null</code> to use the default label.
   * @param subLabel
   *    The additional text to be displayed below the title, or <code>null</code> to use nothing.
   * @param icon
   *    The icon to be displayed or <code>null</code> to use the default icon.
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindView(Context context,
                              View convertView,
                              ViewGroup rootView,
                              String title,
                              String subLabel,
                              ImageHolder icon) {
    // Only a ListView is passed to the inflater as parent, so any other container inflates without
    // parent layout params.
    ListView rootAdapterView = (rootView instanceof ListView) ? (ListView) rootView : null;
    View view = convertView;
    LineItemImgRS1SS2ViewHolder holder = null;

    // A fresh view gets a holder stored as its tag; a recycled view must carry a holder of this
    // type, or the cast below fails.
    if (view == null) {
      // Passing false keeps the inflated row detached, so the adapter's list can add it itself;
      // the parent only supplies layout params.
      view = LayoutInflater.from(context).inflate(R.layout.line_item_img_rs1_ss2,
                                                  rootAdapterView,
                                                  false);
      holder = new LineItemImgRS1SS2ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      holder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
      holder.icon = (ImageView) view.findViewById(R.id.iconView);
      view.setTag(holder);
    } else {
      holder = (LineItemImgRS1SS2ViewHolder) view.getTag();
    }

    if (title == null) {
      holder.title.setText(view.getContext().getString(R.string.defaultTitle));
    } else {
      holder.title.setText(title);
    }

    // A null sub label clears the text, so a recycled row shows no leftover value from its
    // previous position.
    if (subLabel == null) {
      holder.subLabel.setText("");
    } else {
      holder.subLabel.setText(subLabel);
    }

    // Without an icon holder the default icon is shown.
    if (icon == null) {
      holder.icon.setImageResource(defaultIcon);
      holder.icon.setOnClickListener(null);
      holder.icon.setClickable(false);
    } else {
      holder.icon.setImageResource(icon.getImageResId());
      // A listener is cleared when the new holder has none, so a recycled row keeps no listener
      // from an earlier bind.
      OnClickListener bitmapClickListener = icon.getClickListener();
      if (bitmapClickListener != null) {
        holder.icon.setOnClickListener(bitmapClickListener);
      } else {
        holder.icon.setOnClickListener(null);
        holder.icon.setClickable(false);
      }
    }

    return view;
  }

  /**
   * Binds an existing LineItem.
   *
   * @deprecated
   *    Use {@link #bindView(Context, View, ViewGroup, String, String, ImageHolder)} instead,
   *    providing the root adapter view as additional parameter.
   *
   * @param context
   *    See <code>bindView</code>.
   * @param convertView
   *    See <code>bindView</code>.
   * @param title
   *    See <code>bindView</code>.
   * @param subLabel
   *    See <code>bindView</code>.
   * @param icon
   *    See <code>bindView</code>.
   *
   * @return
   *    See <code>bindView</code>.
   */
  @Deprecated
  public static View bindViewLegacy(Context context,
                                    View convertView,
                                    String title,
                                    String subLabel,
                                    ImageHolder icon) {
    // Passing a null root inflates the row without parent layout params.
    return bindView(context, convertView, null, title, subLabel, icon);
  }

  /**
   * Init view.
   *
   * @param context
   *        the context.
   * @param attrs
   *        the attributes set.
   */
  private void initView(Context context, AttributeSet attrs) {
    // The layout is attached to this view, so the lookups in the setters below find their
    // children.
    LayoutInflater.from(context).inflate(R.layout.line_item_img_rs1_ss2,
                                         this,
                                         true);

    // Without an attribute set only the theme supplies the styled values.
    if (attrs != null) {
      attributes = context.obtainStyledAttributes(attrs, R.styleable.attrs);
    } else {
      attributes = context.obtainStyledAttributes(R.styleable.attrs);
    }

    // The styled values are kept, so the setters can fall back to them after the recycle below.
    attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
    attrSubLabel = attributes.getString(R.styleable.attrs_subLabelAttr);
    attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
    setTitleSlot(null);
    setSubLabel(null);
    setIcon(null);
    attributes.recycle();
  }

  /**
   * Get the Titlelabel.
   *
   * @return the title label string
   */
  public String getTitle() {
    View v = findViewById(R.id.titleView);
    // This throws if the layout has no title view.
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Get the Subtitle.
   *
   * @return the sub label string
   */
  public String getSubLabel() {
    View v = findViewById(R.id.subLabelView);
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Sets the icon.
   *
   * @param icon
   *        the new icon
   */
  public void setIcon(Drawable icon) {
    ImageView iconView = (ImageView) findViewById(R.id.iconView);

    if (iconView != null) {
      // An explicit drawable wins over the icon attribute, and the default icon covers the case
      // where neither is present.
      Drawable d = icon != null ? icon : attrIcon;

      if (d != null) {
        iconView.setImageDrawable(d);
      } else {
        iconView.setImageResource(defaultIcon);
      }
    }
  }

  /**
   * Set the Subtitle.
   *
   * @param pSubLabel
   *        The desired sub label text. May be <code>null</code> which means
   *        to use the sub label's default text.
   */
  public void setSubLabel(String pSubLabel) {
    TextView subLabelView = (TextView) findViewById(R.id.subLabelView);

    if (subLabelView != null) {
      // A null argument falls back to the attribute, then to the simple class name, so the label
      // is never empty from null input.
      String text = pSubLabel != null ? pSubLabel : attrSubLabel;
      subLabelView.setText(text != null ? text : getClass().getSimpleName());
    }
  }

  /**
   * Sets the Title.
   *
   * @param pTitle
   *        the desired title text. May be <code>null</code> which means
   *        to use the title's default text.
   */
  public void setTitleSlot(String pTitle) {
    TextView titleView = (TextView) findViewById(R.id.titleView);

    if (titleView != null) {
      String text = pTitle != null ? pTitle : attrTitle;
      titleView.setText(text != null ? text : getClass().getSimpleName());
    }
  }
}
