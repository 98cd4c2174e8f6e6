package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleSubLabelImage, kept in the row's tag to skip lookups.
 */
class LineItemImgLS1SS1$2ViewHolder {
    TextView title;
    TextView detail;
    TextView subLabel;
    ImageView icon;
}
