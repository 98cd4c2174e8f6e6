package com.sysalio.connected.analyser.android.activity;

import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.model.TutorialType;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Displays the buttons for the tutorial sections
 *
 */
public class EcoAnalyserTutorialActivity extends BaseActivity {

	/** Creates a tutorial click listener
	 * @param tutorialType: the type of tutorial.
	 * @return instance of the created click listener
	 */
	private View.OnClickListener createTutorialClickListener(final TutorialType tutorialType) {
		// Each button gets its own listener that holds its tutorial type.
		return new TutorialClickListener(this, tutorialType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionbarImgLS1.setAsActionBar(
									this,
									new ImageHolder(EcoAnalyserActivity.class, R.drawable.c, new TutorialBackClickListener(this)),
									R.string.at);
		// The content view is set before the button lookups below, which would otherwise return
		// null.
		setContentView(R.layout.u);

		// set the tutorial click listener.
		findViewById(R.id.v).setOnClickListener(
				createTutorialClickListener(TutorialType.ECO_PRO_MODE));
		findViewById(R.id.s).setOnClickListener(
				createTutorialClickListener(TutorialType.ANALYSER));
		findViewById(R.id.r).setOnClickListener(
				createTutorialClickListener(TutorialType.ACCELERATION));
		findViewById(R.id.t).setOnClickListener(
				createTutorialClickListener(TutorialType.ANTICIPATION));
		findViewById(R.id.u).setOnClickListener(
				createTutorialClickListener(TutorialType.GEARING));
	}
}
