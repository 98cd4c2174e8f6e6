package com.sysalio.widget.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.widget.base.holder.ToggleHolder;

/**
 * Row views for the toggle binding, plus the toggle that the click handler reads.
 */
class LineItemImgRS1SS1$2ViewHolder {
    TextView title;
    TextView subLabel;
    ImageView icon;
    ToggleHolder toggle;
}
