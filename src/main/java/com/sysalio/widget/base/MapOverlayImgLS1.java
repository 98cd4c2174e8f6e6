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
 * Map overlay item with an icon and one title element.
 */
public class MapOverlayImgLS1 extends LayoutBase {

  /** The title read from the styled attributes, or <code>null</code>. */
  private String attrTitle;

  /** The icon read from the styled attributes, or <code>null</code>. */
  private Drawable attrIcon;

  /**
   * Instantiates a new map overlay label l s1.
   *
   * @param pContext
   *        the context
   */
  public MapOverlayImgLS1(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new map overlay label l s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  public MapOverlayImgLS1(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new map overlay label l s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public MapOverlayImgLS1(Context pContext, AttributeSet pAttrs, int pStyle) {
    super(pContext, pAttrs, pStyle);
    initView(pContext, pAttrs);
  }

  /**
   * Binds an existing MapOverlay.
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
   * @param imgData
   *    The encoded image data as byte array, or <code>null</code> to use the default icon.
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindView(Context context,
                              View convertView,
                              ViewGroup rootView,
                              String title,
                              byte[] imgData) {
    // Only a ListView is passed to the inflater as parent; any other container inflates without
    // parent layout params.
    ListView rootAdapterView = (rootView instanceof ListView) ? (ListView) rootView : null;
    View view = convertView;
    MapOverlayImgLS1ViewHolder holder = null;

    // A recycled view must carry a holder of this type as its tag, or the cast below fails.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.map_overlay_img_ls1,
                                                  rootAdapterView,
                                                  false);
      holder = new MapOverlayImgLS1ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      holder.icon = (ImageView) view.findViewById(R.id.iconView);
      view.setTag(holder);
    } else {
      holder = (MapOverlayImgLS1ViewHolder) view.getTag();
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
   * Inits the view.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  private void initView(Context pContext, AttributeSet pAttrs) {
    // The layout is attached to this view so the setters find their children.
    LayoutInflater.from(pContext).inflate(R.layout.map_overlay_img_ls1, this, true);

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
   * @param pIcon
   *        the new icon, or <code>null</code> to use the icon attribute or the default icon
   */
  public void setIcon(Drawable pIcon) {
    ImageView iconView = (ImageView) findViewById(R.id.iconView);

    if (iconView != null) {
      // An explicit drawable wins over the icon attribute, and the default icon covers the case
      // where neither is present.
      Drawable d = pIcon != null ? pIcon : attrIcon;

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
