package com.sysalio.connected.news.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sysalio.connected.news.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * The Activity shown on the phone to add a new feed.
 * 
 */
public class NewsAddFeedActivity extends BaseActivity
{
	/**
	 * A focus listener that sets the text of an {@link EditText} view to a
	 * prefix when focus is gained and clears the text when focus is lost.
	 * 
	 */
	private static class PrependProtocolListener implements View.OnFocusChangeListener
	{
		/**
		 * The prefix added to the {@link #editText}.
		 */
		private static final String PREFIX = "http://";

		/**
		 * The edit text, for whose focus changes the listener is listening.
		 */
		private final EditText editText;

		/**
		 * Create a new PrependProtocolListener for the given editText.
		 * 
		 * @param editText
		 *            the text that the listener attaches to.
		 */
		public PrependProtocolListener(final EditText editText)
		{
			assert editText != null;
			this.editText = editText;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus)
		{
			if (hasFocus)
			{
				// Pre-filling the scheme saves the user typing it; whatever the user types after
				// it is what gets searched, so an untouched field yields just the prefix.
				editText.setText(PREFIX);
				// Puts the cursor after the prefix so typing appends to it instead of inserting
				// before it.
				editText.setSelection(PREFIX.length());
			}
			else
			{
				// Losing focus throws away the typed URL, so the prefix is added back fresh on the
				// next focus gain.
				editText.setText(null);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ActionbarImgLS1.setAsActionBar(this, new ImageHolder(NewsFeedListActivity.class, R.drawable.ic_back,
				new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						finish();
					}
				}), R.string.add_feed_title);
		
		setContentView(R.layout.news_add_feed);

		final EditText text = (EditText) findViewById(R.id.feed_url_input);
		// The listener must be attached before requestFocus, or the first focus gain would not
		// insert the prefix.
		text.setOnFocusChangeListener(new PrependProtocolListener(text));
		text.requestFocus();

		text.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Any editor action submits, whatever actionId or key event arrives; the text is
				// sent as typed, even if it is only the prefix.
				final String url = text.getText().toString();

				final Intent intent = new Intent(NewsAddFeedActivity.this, NewsFeedSearchResultActivity.class);
				// The search result activity's onStart accepts only this ACTION value and throws
				// an AssertionError for any other.
				intent.putExtra("ACTION", "com.sysalio.connected.news.WEBSITE_URL");
				intent.putExtra("com.sysalio.connected.news.URL", url);
				startActivity(intent);
				// Finishing here means going back from the search results skips this input screen.
				finish();

				return true;
			}
		});
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		final EditText text = (EditText) findViewById(R.id.feed_url_input);
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard forced open in onResume stays up across activities unless it is hidden
		// here.
		imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Request to open the keyboard when activity is shown.
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open even if the user had not tapped the field, which is
		// why onPause hides it again.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
