package com.sysalio.widget.base;

import android.widget.TextView;

/**
 * Holder which caches the views from the {@link LineItemS1SS1} layout.
 */
class LineItemS1SS1ViewHolder {

  /** The title. */
  TextView title;

  /** The sub label. */
  TextView subLabel;
}
