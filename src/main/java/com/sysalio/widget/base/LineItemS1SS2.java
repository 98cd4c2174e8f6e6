package com.sysalio.widget.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;

/**
 * Line item with two elements, a title and a sub label below it which is
 * ellipsized after two lines.
 */
public class LineItemS1SS2 extends LayoutBase {

  /** The logger for this class. */
  protected static final Logger logger = Logger.getLogger("WidgetBase");

  /** The title text from the styled attributes, used when the title is set to null. */
  private String defaultTitle;

  /** The sub label text from the styled attributes, used when the sub label is set to null. */
  private String defaultSubLabel;

  /**
   * Instantiates a new line item s1 s s2.
   *
   * @param pContext
   *        the context
   */
  public LineItemS1SS2(Context pContext) {
    super(pContext);
    initView(pContext, null);
  }

  /**
   * Instantiates a new line item s1 s s2.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   */
  public LineItemS1SS2(Context pContext, AttributeSet pAttrs) {
    super(pContext, pAttrs);
    initView(pContext, pAttrs);
  }

  /**
   * Instantiates a new line item s1 s s2.
   *
   * @param pContext
   *        the context
   * @param pAttrs
   *        the attr set
   * @param pStyle
   *        the style
   */
  public LineItemS1SS2(Context pContext, AttributeSet pAttrs, int pStyle) {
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
    LineItemS1SS2ViewHolder holder = null;

    if (view == null) {
      // Any container is passed as parent; false keeps the row detached for the adapter to add.
      view = LayoutInflater.from(context).inflate(R.layout.line_item_s1_ss2, rootView, false);
      holder = new LineItemS1SS2ViewHolder();
      holder.title = (TextView) view.findViewById(R.id.titleView);
      // The layout's sub label view must be an EllipsizingTextView, or this cast fails.
      holder.subLabel = (EllipsizingTextView) view.findViewById(R.id.subLabelView);
      view.setTag(holder);
    } else {
      holder = (LineItemS1SS2ViewHolder) view.getTag();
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
   * @param isVisible
   *    <code>true</code> to show the separator view, <code>false</code> to make it invisible
   * @return
   *    The view containing the new information, which will be <code>convertView</code> if it
   *    is not <code>null</code>.
   */
  public static View bindViewVisible(Context context,
                                     View convertView,
                                     ViewGroup rootView,
                                     String title,
                                     String subLabel,
                                     boolean isVisible) {
    // The row is bound first, so the separator lookup works on both new and recycled views.
    View view = bindView(context, convertView, rootView, title, subLabel);

    // Layouts without a separator view are skipped.
    View separatorView = view.findViewById(R.id.separatorView);
    if (separatorView != null) {
      if (isVisible) {
        separatorView.setVisibility(VISIBLE);
      } else {
        // INVISIBLE rather than GONE keeps the separator's space, so row height does not change
        // with visibility.
        separatorView.setVisibility(INVISIBLE);
      }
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
    LayoutInflater.from(pContext).inflate(R.layout.line_item_s1_ss2, this, true);

    if (pAttrs != null) {
      attributes = pContext.obtainStyledAttributes(pAttrs, R.styleable.attrs);
    } else {
      attributes = pContext.obtainStyledAttributes(R.styleable.attrs);
    }

    // The defaults are read from the styled attributes before the recycle.
    defaultTitle = attributes.getString(R.styleable.attrs_titleAttr);
    defaultSubLabel = attributes.getString(R.styleable.attrs_subLabelAttr);
    setTitleSlot(null);
    setSubLabel(null);
    attributes.recycle();
  }

  /**
   * Get the Titlelabel.
   *
   * @return the title label as String
   */
  public String getTitle() {
    View v = findViewById(R.id.titleView);
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Get the Subtitlelabel.
   *
   * @return the sub label as String
   */
  public String getSubLabel() {
    View v = findViewById(R.id.subLabelView);
    String s = ((TextView) v).getText().toString();

    return s;
  }

  /**
   * Set the Subtitle.
   *
   * @param pSubLabel
   *        the desired sub label text. May be <code>null</code> which means
   *        to use the sub label's default text.
   */
  public void setSubLabel(String pSubLabel) {
    final EllipsizingTextView subLabelView = (EllipsizingTextView) findViewById(R.id.subLabelView);
    // The view is used before the null check below, so a layout without the sub label view throws
    // here.
    subLabelView.setMaxLines(2);
    // Combined with two max lines, longer text ends in an ellipsis after the second line.
    subLabelView.setEllipsize(TextUtils.TruncateAt.END);

    if (subLabelView != null) {
      // A null argument falls back to the attribute, then to the simple class name.
      String text = pSubLabel != null ? pSubLabel : defaultSubLabel;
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
      String text = pTitle != null ? pTitle : defaultTitle;
      titleView.setText(text != null ? text : getClass().getSimpleName());
    }
  }

}
