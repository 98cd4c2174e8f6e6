package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleSubLabelBitmap, kept in the row's tag.
 */
class LineItemImgLS1SS2$1ViewHolder {
    TextView title;
    TextView subLabel;
    ImageView icon;
}
