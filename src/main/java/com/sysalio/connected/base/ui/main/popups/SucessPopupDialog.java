/*
 * Shows a popup with a fixed header icon and a title that the caller sets; clicking the view
 * R.id.aW dismisses it. getHeader gives callers the header so they can change it after
 * construction.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.widget.base.PopupHeaderImgLS1;

public class SucessPopupDialog extends Dialog {

	private final TextView titleView;
	private final PopupHeaderImgLS1 header;

	public SucessPopupDialog(Context context) {
		super(context, R.style.v);

		setContentView(R.layout.x);

		this.titleView = (TextView) findViewById(R.id.H);
		this.header = (PopupHeaderImgLS1) findViewById(R.id.bk);

		// The icon is set once here, so a caller who wants a different one replaces it through
		// getHeader.
		header.setIcon(context.getResources().getDrawable(R.drawable.f));

		findViewById(R.id.aW).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SucessPopupDialog.this.dismiss();
			}
		});

	}

	public PopupHeaderImgLS1 getHeader() {
		return header;
	}

	/**
	 * Writes into the layout's TextView rather than calling the Dialog's own setTitle, so the
	 * window title stays unchanged.
	 */
	public void setTitle(String title) {
		titleView.setText(title);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
