package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleSubLabelImageLayout, kept in the row's tag.
 */
class LineItemImgRS1SS1$1ViewHolder {
    TextView title;
    TextView subLabel;
    ImageView icon;
}
