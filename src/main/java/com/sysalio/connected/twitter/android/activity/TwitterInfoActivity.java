/*
 * Shows a static information screen whose action bar image leads back to TwitterMainActivity and
 * whose two text views are filled from string resources after the layout is inflated.
 */
package com.sysalio.connected.twitter.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.twitter.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class TwitterInfoActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionbarImgLS1.setAsActionBar(this, new ImageHolder(TwitterMainActivity.class,
				R.drawable.n, null), R.string.B);
		setContentView(R.layout.S);

		// findViewById only finds these views after setContentView has run.
		TextView veb = (TextView) findViewById(R.id.f);
		veb.setText(R.string.A);

		TextView veb2 = (TextView) findViewById(R.id.h);
		veb2.setText(R.string.z);

	}
}
