package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder which caches the views from the {@link LineItemImgRS1SS2} layout.
 */
class LineItemImgRS1SS2ViewHolder {

  /** The title. */
  TextView title;

  /** The sub label. */
  TextView subLabel;

  /** The icon. */
  ImageView icon;
}
