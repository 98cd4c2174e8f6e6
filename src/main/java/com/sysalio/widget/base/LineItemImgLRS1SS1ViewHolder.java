package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

/** Used as a wrapper for the ListView to no call findViewById over and over. */
class LineItemImgLRS1SS1ViewHolder {
    /** First text line within the widget */
    TextView titleView;

    /** Second text line within the widget */
    TextView subLabelView;

    /** Image/Icon within left side of the widget */
    ImageView iconLeftView;

    /** Image/Icon within the right side of the widget */
    ImageView iconRightView;
}
