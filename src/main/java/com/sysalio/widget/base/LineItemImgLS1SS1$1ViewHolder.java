package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleSubLabelBitmap, kept in the row's tag, with no detail view.
 */
class LineItemImgLS1SS1$1ViewHolder {
    TextView title;
    TextView subLabel;
    ImageView icon;
}
