package com.sysalio.widget.base;

import android.widget.TextView;

/**
 * Holder which caches the views from the {@link LineItemS3} layout.
 */
class LineItemS3ViewHolder {

  /** The title. */
  TextView title;
}
