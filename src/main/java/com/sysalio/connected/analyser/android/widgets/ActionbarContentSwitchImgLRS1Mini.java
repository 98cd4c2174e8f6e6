/*
 * Passes the context and XML attributes straight to ActionbarContentSwitchImgLRS1 so layouts can
 * inflate the widget; it adds no behavior.
 */
package com.sysalio.connected.analyser.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;

public class ActionbarContentSwitchImgLRS1Mini extends ActionbarContentSwitchImgLRS1 {

	public ActionbarContentSwitchImgLRS1Mini(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

}
