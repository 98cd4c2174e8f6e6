package com.sysalio.connected.socialsettings.android.ui;

import android.widget.TextView;

/**
 * Simple ViewHolder for a Header view.
 */
class PopupHeaderViewHolder {
	/**
	 * Set once when the header view is inflated and read on every reuse.
	 */
	public TextView titleView;
}
