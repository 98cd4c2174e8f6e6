package com.sysalio.widget.base;

import android.widget.TextView;

/**
 * Holder which caches the views from the {@link LineItemS1SS2} layout.
 */
class LineItemS1SS2ViewHolder {

  /** The title. */
  public TextView title;

  /** The sub label. */
  public EllipsizingTextView subLabel;
}
