/*
 * Shows one of two read-only text screens, chosen by the "content" extra of the starting intent.
 * With CONTENT_ABOUT it loads one HTML asset into a single text view. With any other value it
 * fills three text views, one of them with a version label and another with a second HTML asset.
 * Each configured text view is made selectable and link-clickable, gets the brand colour for links
 * and has its link underlines stripped.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.AssetLoader;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.base.util.VersionHelper;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity to show content information.
 */
public class InfoAboutActivity extends BaseActivity {
	protected static final Logger LOGGER = Logger.getLogger("connected.core.car");

	/**
	 * Intent extra key read in onCreate; InfoActivity sets it to one of the two constants below.
	 */
	public static final String CONTENT_KEY = "content";

	public static final int CONTENT_ABOUT = 0;
	public static final int CONTENT_VERSION = 1;

	/*
	 * (non-Javadoc)
	 * @see com.sysalio.connected.util.ui.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getExtras() must be non-null, so the launching intent has to carry extras. A bundle
		// without CONTENT_KEY reads as 0, which equals CONTENT_ABOUT. Every value other than 0,
		// not only CONTENT_VERSION, takes the else branch.
		if (getIntent().getExtras().getInt(CONTENT_KEY) == CONTENT_ABOUT) {
			ActionbarImgLS1.setAsActionBar(this,
					new ImageHolder(InfoActivity.class, R.drawable.ae, null),
					R.string.X);

			setContentView(R.layout.n);
			TextView tb = (TextView) findViewById(R.id.H);
			tb.setTextIsSelectable(true);
			tb.setMovementMethod(LinkMovementMethod.getInstance());
			tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
			// The string resource holds the asset name passed to AssetLoader, not the text itself.
			final String sgTerms = getResources().getString(R.string.g);
			tb.setText(AssetLoader.loadHtml(this, sgTerms));
			LinkHelper.stripLinkUnderlines(tb);

		} else {
			ActionbarImgLS1.setAsActionBar(this,
					new ImageHolder(InfoActivity.class, R.drawable.ae, null),
					R.string.V);

			setContentView(R.layout.m);

			TextView tb = (TextView) findViewById(R.id.bq);
			tb.setTextIsSelectable(true);
			tb.setMovementMethod(LinkMovementMethod.getInstance());
			tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
			LinkHelper.stripLinkUnderlines(tb);

			tb = (TextView) findViewById(R.id.bN);
			// The version text comes from VersionHelper rather than a resource or asset, and it is
			// set before the link setup for this view.
			tb.setText(VersionHelper.getVersionLabel(this));
			tb.setTextIsSelectable(true);
			tb.setMovementMethod(LinkMovementMethod.getInstance());
			tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
			LinkHelper.stripLinkUnderlines(tb);

			tb = (TextView) findViewById(R.id.bs);
			// The content asset is named by a different string resource from the one used on the
			// about branch.
			final String sgContent = getResources().getString(R.string.f);
			tb.setText(AssetLoader.loadHtml(this, sgContent));
			tb.setTextIsSelectable(true);
			tb.setMovementMethod(LinkMovementMethod.getInstance());
			tb.setLinkTextColor(BrandColorHelper.getBrandColor(this));
			LinkHelper.stripLinkUnderlines(tb);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
