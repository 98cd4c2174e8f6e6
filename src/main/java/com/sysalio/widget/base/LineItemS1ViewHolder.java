package com.sysalio.widget.base;

import android.widget.TextView;

/**
 * Holder which caches the views from the {@link LineItemS1} layout.
 */
class LineItemS1ViewHolder {

  /** The title. */
  TextView title;
}
