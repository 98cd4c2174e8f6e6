package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder which caches the views from the {@link MapOverlayImgLS1} layout.
 */
class MapOverlayImgLS1ViewHolder {

  /** The title. */
  TextView title;

  /** The icon. */
  ImageView icon;
}
