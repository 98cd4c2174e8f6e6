package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Line item with one title element.
 */
public class LineItemS3 extends LayoutBase {

  /** The title attribute value, read once before the attributes are recycled. */
  private String defaultTitle;

  /**
   * Instantiates a new line item s3.
   *
   * @param pContext
   *        the context
   */
  public LineItemS3(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new line item s3.
   *
   * @param pContext
   *        the context.
   * @param pAttrs
   *        Attribute set.
   */
  public LineItemS3(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new line item s3.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public LineItemS3(Context pContext, AttributeSet pAttrs, int pStyle) {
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
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindView(Context context,
                              View convertView,
                              ViewGroup rootView,
                              String title) {
    View view = convertView;
    LineItemS3ViewHolder holder = null;

    if (view == null) {
      // Any container is passed as parent; false keeps the row detached for the adapter to add.
      view = LayoutInflater.from(context).inflate(R.layout.line_item_s3, rootView, false);
      holder = new LineItemS3ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      // The holder stored as tag lets a recycled view skip the lookup; another tag type fails the
      // cast below.
      view.setTag(holder);
    } else {
      holder = (LineItemS3ViewHolder) view.getTag();
    }

    // A null title shows the default text resource.
    if (title == null) {
      holder.title.setText(view.getContext().getString(R.string.defaultText));
    } else {
      holder.title.setText(title);
    }

    return view;
  }

  /**
   * Binds an existing LineItem.
   *
   * @deprecated
   *    Use {@link #bindView(Context, View, ViewGroup, String)} instead, providing the root adapter
   *    view as additional parameter.
   *
   * @param context
   *    See <code>bindView</code>.
   * @param convertView
   *    See <code>bindView</code>.
   * @param title
   *    See <code>bindView</code>.
   *
   * @return
   *    See <code>bindView</code>.
   */
  @Deprecated
  public static View bindViewLegacy(Context context, View convertView, String title) {
    // A null root inflates the row without parent layout params.
    return bindView(context, convertView, null, title);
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
    // The layout is attached to this view so the title setter finds its child.
    LayoutInflater.from(pContext).inflate(R.layout.line_item_s3, this, true);

    if (pAttrs != null) {
      attributes = pContext.obtainStyledAttributes(pAttrs, R.styleable.attrs);
    } else {
      attributes = pContext.obtainStyledAttributes(R.styleable.attrs);
    }

    // The default title is read before the attributes are recycled.
    defaultTitle = attributes.getString(R.styleable.attrs_titleAttr);
    setTitleSlot(null);
    attributes.recycle();
  }

  /**
   * Get the Titlelabel.
   *
   * @return the title label string
   */
  public String getTitle() {
    View v = findViewById(R.id.titleView);
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Get the Subtitlelabel.
   *
   * @return the sub label string
   */
  public String getSubLabel() {
    View v = findViewById(R.id.subLabelView);
    // This throws if the layout has no sub label view, since the result is cast and used without a
    // check.
    String s = ((TextView) v).getText().toString();

    return s;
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
      String text = pTitle != null ? pTitle : defaultTitle;
      titleView.setText(text != null ? text : getClass().getSimpleName());
    }
  }
}
