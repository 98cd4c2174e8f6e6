package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for bindTitleDetailSubLabelImage. It is a distinct type, so its rows fail the cast in
 * other bind methods.
 */
class LineItemImgLS1SS1$3ViewHolder {
    TextView title;
    TextView detail;
    TextView subLabel;
    ImageView icon;
}
