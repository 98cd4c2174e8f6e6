package com.sysalio.widget.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Title line with an icon and one title element.
 */
public class LineTitleImgLS1 extends LayoutBase {

  /** The title read from the styled attributes, or <code>null</code>. */
  private String attrTitle;

  /** The icon read from the styled attributes, or <code>null</code>. */
  private Drawable attrIcon;

  /**
   * Instantiates a new line item label l s1.
   *
   * @param pContext
   *        the context
   */
  public LineTitleImgLS1(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new line item label l s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  public LineTitleImgLS1(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new line item label l s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public LineTitleImgLS1(Context pContext, AttributeSet pAttrs, int pStyle) {
    super(pContext, pAttrs, pStyle);
    initView(pContext, pAttrs);
  }

  /**
   * Binds an existing LineItem.
   *
   * @param convertView
   *    The view, e.g. as passed into the {@link BaseAdapter#getView(int, View, ViewGroup)}
   *    method of an adapter. If this is <code>null</code>, a new view must be created.
   * @param context
   *    The context in which this instance is being used.
   * @param title
   *    The text to be displayed or <code>null</code> to use the default label.
   * @param imgData
   *    The encoded image data as byte array, or <code>null</code> to use the default icon.
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindView(Context context, View convertView, String title, byte[] imgData) {
    View view = convertView;
    LineTitleImgLS1ViewHolder holder = null;

    if (view == null) {
      // Inflating with no parent gives the row no parent layout params.
      view = LayoutInflater.from(context).inflate(R.layout.line_title_img_ls1, null);
      holder = new LineTitleImgLS1ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      holder.icon = (ImageView) view.findViewById(R.id.iconView);
      // The holder stored as tag lets a recycled view skip the lookups; another tag type fails the
      // cast below.
      view.setTag(holder);
    } else {
      holder = (LineTitleImgLS1ViewHolder) view.getTag();
    }

    if (title == null) {
      holder.title.setText(view.getContext().getString(R.string.defaultTitle));
    } else {
      holder.title.setText(title);
    }

    // Without image data the default icon is shown.
    if (imgData == null) {
      holder.icon.setImageResource(defaultIcon);
    } else {
      // The whole array is decoded; data that does not decode yields a null bitmap, which leaves
      // the icon empty.
      holder.icon.setImageBitmap(BitmapFactory.decodeByteArray(imgData, 0, imgData.length));
    }

    return view;
  }

  /**
   * Init view.
   *
   * @param pContext
   *        the context.
   * @param pAttrs
   *        the attributes set.
   */
  private void initView(Context pContext, AttributeSet pAttrs) {
    // The layout is attached to this view so the setters find their children.
    LayoutInflater.from(pContext).inflate(R.layout.line_title_img_ls1, this, true);

    if (pAttrs != null) {
      attributes = pContext.obtainStyledAttributes(pAttrs, R.styleable.attrs);
    } else {
      attributes = pContext.obtainStyledAttributes(R.styleable.attrs);
    }

    // The styled values are kept so the setters can still fall back to them after the recycle.
    attrTitle = attributes.getString(R.styleable.attrs_titleAttr);
    attrIcon = attributes.getDrawable(R.styleable.attrs_iconAttr);
    setTitleSlot(null);
    setIcon(null);
    attributes.recycle();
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
   * Sets the Title.
   *
   * @param pTitle
   *        the title text. May be <code>null</code> which means to use the
   *        title's default text.
   */
  public void setTitleSlot(String pTitle) {
    TextView titleView = (TextView) findViewById(R.id.titleView);

    if (titleView != null) {
      // A null argument falls back to the attribute, then to the simple class name.
      String text = pTitle != null ? pTitle : attrTitle;
      titleView.setText(text != null ? text : getClass().getSimpleName());
    }
  }
}
