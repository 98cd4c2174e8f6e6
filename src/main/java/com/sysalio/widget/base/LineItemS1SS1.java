package com.sysalio.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Line item with two elements, a title and a sub label below it.
 */
public class LineItemS1SS1 extends LayoutBase {

  /** The title text read from the styled attributes. */
  private String mDefaultTitle;

  /** The sub label text read from the styled attributes. */
  private String mDefaultSubLabel;

  /**
   * Instantiates a new line item s1 s s1.
   *
   * @param pContext
   *        the context
   */
  public LineItemS1SS1(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new line item s1 s s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  public LineItemS1SS1(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new line item s1 s s1.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public LineItemS1SS1(Context pContext, AttributeSet pAttrs, int pStyle) {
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
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindView(Context context,
                              View convertView,
                              ViewGroup rootView,
                              String title,
                              String subLabel) {
    View view = convertView;
    LineItemS1SS1ViewHolder holder = null;

    if (view == null) {
      // Unlike the other rows, any container is passed as parent here, not only a ListView; false
      // keeps the row detached.
      view = LayoutInflater.from(context).inflate(R.layout.line_item_s1_ss1, rootView, false);
      holder = new LineItemS1SS1ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      holder.subLabel = (TextView) view.findViewById(R.id.subLabelView);
      // The holder stored as tag lets a recycled view skip the lookups; a recycled view with
      // another tag type fails the cast below.
      view.setTag(holder);
    } else {
      holder = (LineItemS1SS1ViewHolder) view.getTag();
    }

    if (title == null) {
      holder.title.setText(view.getContext().getString(R.string.defaultText));
    } else {
      holder.title.setText(title);
    }

    // A null sub label clears the text so a recycled row shows nothing stale.
    if (subLabel == null) {
      holder.subLabel.setText("");
    } else {
      holder.subLabel.setText(subLabel);
    }

    return view;
  }

  /**
   * Binds an existing LineItem.
   *
   * @deprecated
   *    Use {@link #bindView(Context, View, ViewGroup, String, String)} instead, providing the root
   *    adapter view as additional parameter.
   *
   * @param context
   *    See <code>bindView</code>.
   * @param convertView
   *    See <code>bindView</code>.
   * @param title
   *    See <code>bindView</code>.
   * @param subLabel
   *    See <code>bindView</code>.
   *
   * @return
   *    See <code>bindView</code>.
   */
  @Deprecated
  public static View bindViewLegacy(Context context,
                                    View convertView,
                                    String title,
                                    String subLabel) {
    // A null root inflates the row without parent layout params.
    return bindView(context, convertView, null, title, subLabel);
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
    LayoutInflater.from(pContext).inflate(R.layout.line_item_s1_ss1, this, true);

    if (pAttrs != null) {
      attributes = pContext.obtainStyledAttributes(pAttrs, R.styleable.attrs);
    } else {
      attributes = pContext.obtainStyledAttributes(R.styleable.attrs);
    }

    // The default texts are kept so the setters can use them after the recycle.
    mDefaultTitle = attributes.getString(R.styleable.attrs_titleAttr);
    mDefaultSubLabel = attributes.getString(R.styleable.attrs_subLabelAttr);
    setTitleSlot(null);
    setSubLabel(null);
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
   * Get the Subtitlelabel.
   *
   * @return the sub label string
   */
  public String getSubLabel() {
    View v = findViewById(R.id.subLabelView);
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Sets the Subtitle.
   *
   * @param pSubLabel
   *        the desired sub label text. May be <code>null</code> which means
   *        to use the sub label's default text.
   */
  public void setSubLabel(String pSubLabel) {
    TextView subLabelView = (TextView) findViewById(R.id.subLabelView);

    if (subLabelView != null) {
      // A null argument falls back to the attribute, then to the simple class name.
      String text = pSubLabel != null ? pSubLabel : mDefaultSubLabel;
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
      // A null argument falls back to the attribute, then to the simple class name.
      String text = pTitle != null ? pTitle : mDefaultTitle;
      titleView.setText(text != null ? text : getClass().getSimpleName());
    }
  }
}
