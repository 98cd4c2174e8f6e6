package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleImage, kept in the row's tag.
 */
class LineItemImgRS1$1ViewHolder {
    TextView title;
    ImageView icon;
}
