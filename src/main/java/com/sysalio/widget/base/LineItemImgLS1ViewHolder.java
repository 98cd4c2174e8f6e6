package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/** Used as a wrapper for the ListView to no call findViewById over and over. */
class LineItemImgLS1ViewHolder {
    /** First text line within the widget */
    TextView titleView;

    /** Image/Icon within the widget */
    ImageView iconView;
}
