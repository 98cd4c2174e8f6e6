/*
 * Runs an in-car screen that shares the current driving summary (stars, points, duration and a
 * rendered JPEG) to Facebook or Twitter through broadcast intents. onInitialize registers one
 * receiver for result and username broadcasts, finds the widgets, and decides which networks are
 * usable from the car application store and the user preferences. onResume then shows either the
 * no-account state or the network selection state. Button clicks move ShareState through sending
 * to success or temporary error. Each post carries an incremented uuid and starts a 30-second
 * timer, and replies from the receiver or timer thread are applied only if they match the latest
 * uuid while a response is still awaited.
 */
package com.sysalio.connected.analyser.hmi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sysalio.connected.analyser.DynTexts;
import com.sysalio.connected.analyser.R;
import com.sysalio.connected.analyser.android.mini.utils.AllstarTimeFormatUtils;
import com.sysalio.connected.analyser.hmi.AnalyserCarApplication;
import com.sysalio.connected.analyser.hmi.MiniAnalyserCarApplication;
import com.sysalio.connected.analyser.util.AnalyserPreferences;
import com.sysalio.connected.analyser.util.CurrentStateInfo;
import com.sysalio.connected.analyser.util.ShareBroadcastReceiver;
import com.sysalio.connected.analyser.util.ShareScreenRenderer;
import com.sysalio.connected.core.services.application.CarApplicationStore;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarButton;
import com.sysalio.connected.ui.widget.CarImage;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.util.localization.LocalizationManager;

import java.util.Timer;
import java.util.TimerTask;

public class ShareCarActivity extends CarActivity {
	private static final Logger sLogger = Logger.getLogger("connected.analyser");

	/**
	 * Declared as Object but holding strings, so appId.equals compares string content as usual.
	 */
	private static final Object CONNECTED_CONSTANT_FACEBOOK_NAME = "facebook";
	private static final Object CONNECTED_STATUS_ACTIVATED = "ACTIVATED";
	private static final Object CONNECTED_CONSTANT_TWITTER_NAME = "twitter";

	/**
	 * Blank prefix for both button labels, which are shown together with the network icon images.
	 */
	private static final String SPACE_FOR_LOGO = "       ";

	/**
	 * Refreshed on every resume and passed to every dyntext lookup.
	 */
	private String locale;

	private Context mContext;
	/**
	 * Assigned only in onResume when at least one network is usable; the post methods dereference
	 * it and are reachable only from buttons shown in that case.
	 */
	private CurrentStateInfo mCurrentStateInfo;

	private boolean haveFacebook;
	private boolean haveTwitter;

	// Car widgets
	ShareState mCurrentState;
	CarButton mButton1;
	CarButton mButton2;
	CarButton mButtonExit;
	CarLabel mTopText;
	CarLabel mWaitingThrobber;
	private CarImage mFacebookImage;
	private CarImage mTwitterImage;

	// Uuid needed to match result with request
	static int uuid;
	boolean mWaitingForResponse;
	/**
	 * A new timer is created for every post; gotResponse cancels only the most recent one.
	 */
	private Timer timer;
	/**
	 * Remembers the chosen network so that a retry from TemporaryError resends to the same one.
	 */
	boolean selectedFacebook;

	// Social network usernames
	private String mFacebookName = null;
	private String mTwitterName = null;

	/**
	 * Picks one of four templates by isAccelerating and by whether the duration is zero. For
	 * example, while accelerating with zero duration, template 302 gets %0 stars and %1 to %3 the
	 * three point values. With time spent, template 300 gets %0 stars, %1 time and %2 to %4
	 * points. The trailing empty string fills the last placeholder.
	 */
	private String createTwitterText() {
		int minutes = AllstarTimeFormatUtils.getMinutes(mCurrentStateInfo
				.getDuration());
		int seconds = AllstarTimeFormatUtils.getSeconds(mCurrentStateInfo
				.getDuration());

		boolean noTimeSpent = (minutes == 0 && seconds == 0);
		String time = getTimeString(mCurrentStateInfo.getDuration());
		String stars = String.valueOf(mCurrentStateInfo.getStarCount());
		String points1 = String.valueOf(mCurrentStateInfo
				.getAccelerationPoints());
		String points2 = String.valueOf(mCurrentStateInfo.getBreakingPoints());
		String points3 = String.valueOf(mCurrentStateInfo.getShiftingPoints());

		String shareText;
		if (mCurrentStateInfo.isAccelerating()) {
			if (noTimeSpent) {
				shareText = getStringWithContent(
						getDyntext(302),
						stars, points1, points2, points3,
						"");
			} else {
				shareText = getStringWithContent(
						getDyntext(300), stars,
						time, points1, points2, points3,
						"");
			}
		} else { // normal driving
			if (noTimeSpent) {
				shareText = getStringWithContent(
						getDyntext(303),
						stars, points1, points2,
						"");
			} else {
				shareText = getStringWithContent(
						getDyntext(301), stars,
						time, points1, points2,
						"");
			}
		}

		return shareText;
	}

	final String getDyntext(int dynTextId) {
		String text = DynTexts.getText(dynTextId, locale);
		// Checked only when assertions are enabled; otherwise a null text reaches the caller.
		assert text != null;
		return text;
	}

	private byte[] getScreen() {
		ShareScreenRenderer renderer = new ShareScreenRenderer(mContext,
				mCurrentStateInfo);
		return renderer.renderJpeg();
	}

	/**
	 * Get string with replaced %x content
	 * 
	 * @param format
	 *            Format string
	 * @param content
	 *            Content to be inserted. %0 is first argument. %1 is second...
	 * @return new string with fillein values
	 */
	private String getStringWithContent(final String format,
			final String... content) {
		// Each %i is replaced everywhere it occurs, in increasing index order. For example, format
		// "%0 of %1" with content "3", "5" gives "3 of 5".
		String returnString = format;
		for (int i = 0; i < content.length; i++) {
			returnString = returnString.replace("%" + i, content[i]);
		}

		return returnString;
	}

	@Override
	public AnalyserCarApplication getCarApplication() {
		return (AnalyserCarApplication) super.getCarApplication();
	}

	/**
	 * Format a duration as minutes and seconds
	 * 
	 * @param timeInSeconds
	 *            duration to format
	 * @return String with time - "X min X sec "
	 */
	private String getTimeString(long timeInSeconds) {
		// The result ends with a trailing space, as in "2 min 5 sec ".
		return AllstarTimeFormatUtils.getMinutes(timeInSeconds) + " min "
				+ AllstarTimeFormatUtils.getSeconds(timeInSeconds) + " sec ";
	}

	private void gotResponse() {
		// Cancelling stops the pending timeout from later reporting a failure for a post that
		// already got its answer.
		timer.cancel();
		mWaitingForResponse = false;
	}

	/**
	 * No Facebook or Twitter account is configured
	 */
	private void initNoAccountSetState() {
		// The exit button's visibility is left as it was.
		mWaitingThrobber.setVisible(false);
		mCurrentState = ShareState.NothingConfigured;
		String text = getDyntext(306);
		mTopText.setText(text);
		mButton1.setVisible(false);
		mButton2.setVisible(false);
	}

	private void initSelectNetworkState(boolean useFacebook,
			boolean useTwitter) {
		// Bumping the uuid here makes any reply to an earlier post fail the id check in the result
		// callbacks.
		uuid++;
		mButtonExit.setVisible(false);
		mWaitingThrobber.setVisible(false);
		// %0 in the header template is filled with the fixed text "MINIMALISM".
		String text = getStringWithContent(
				getDyntext(304),
				"MINIMALISM");
		mTopText.setText(text);
		mCurrentState = ShareState.SelectNetwork;

		if (useFacebook) {
			if (mFacebookName == null) {
				mButton1.setText(SPACE_FOR_LOGO + "Facebook");
			} else {
				mButton1.setText(SPACE_FOR_LOGO + mFacebookName);
			}
			mButton1.setVisible(true);
			mFacebookImage.setVisible(true);

		}
		if (useTwitter) {
			if (mTwitterName == null) {
				mButton2.setText(SPACE_FOR_LOGO + "Twitter");
			} else {
				mButton2.setText(SPACE_FOR_LOGO + mTwitterName);
			}
			mButton2.setVisible(true);
			mTwitterImage.setVisible(true);
		}
	}

	/**
	 * Hides both network buttons and the exit button, so further clicks cannot start a second post
	 * while this one is pending.
	 */
	final void initSendingState() {
		mFacebookImage.setVisible(false);
		mTwitterImage.setVisible(false);
		mCurrentState = ShareState.SendingIndicator;
		String text = getDyntext(305);
		mTopText.setText(text);
		mWaitingThrobber.setVisible(true);
		mButton1.setVisible(false);
		mButton2.setVisible(false);
		mButtonExit.setVisible(false);
	}

	/**
	 * Successful post to either Twitter or Facebook
	 * 
	 * @param message
	 *            Message to show on screen
	 */
	private void initSuccessfulState(final String message) {
		// The state is set at once on the calling thread, which may be the receiver or the timer
		// thread. The widget changes are posted to the car thread.
		mCurrentState = ShareState.SuccessfulPost;
		getCarApplication().runOnCarThread(new Runnable() {
			@Override
			public void run() {
				mWaitingThrobber.setVisible(false);
				mTopText.setText(message);
				mButton1.setVisible(false);
				String text = getDyntext(309);
				mButtonExit.setText(text);
				mButtonExit.setVisible(true);
			}
		});
	}

	/**
	 * Turns button1 into the retry button and hides button2; button2's listener acts only in
	 * SelectNetwork anyway.
	 */
	private void initTempErrorState(final String error) {
		mCurrentState = ShareState.TemporaryError;
		getCarApplication().runOnCarThread(new Runnable() {
			@Override
			public void run() {
				mButton2.setVisible(false);
				mWaitingThrobber.setVisible(false);
				mTopText.setText(error);
				String text = getDyntext(311);
				mButton1.setText(text);
				text = getDyntext(312);
				mButtonExit.setText(text);
				mButtonExit.setVisible(true);
				mButton1.setVisible(true);
			}
		});
	}

	final void shareOnFacebook() {
		Intent shareAction = new Intent();
		shareAction.setAction("com.sysalio.connected.facebook.post");
		// The JPEG is rendered from mCurrentStateInfo at send time.
		shareAction.putExtra("image", getScreen());

		uuid++;
		shareAction.putExtra("uuid", String.valueOf(uuid));
		// The flag is set before the broadcast, so even an immediate reply passes the
		// mWaitingForResponse check.
		mWaitingForResponse = true;
		mContext.sendBroadcast(shareAction);

		// create timer to listen to timeout
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				// This passes uuid as it is when the timer fires, so the id check always matches,
				// and only mWaitingForResponse decides whether the error state is shown.
				faceBookPostFailed(uuid);
				mWaitingForResponse = false;
			}
		}, 30000);
	}

	final void shareOnTwitter() {
		Intent shareAction = new Intent();
		shareAction.setAction("com.sysalio.connected.twitter.post");

		// Twitter also receives the templated text from createTwitterText, under different extra
		// keys than Facebook.
		shareAction.putExtra("twitterText", createTwitterText());
		shareAction.putExtra("imageData", getScreen());
		uuid++;
		shareAction.putExtra("uuid", String.valueOf(uuid));
		mWaitingForResponse = true;
		mContext.sendBroadcast(shareAction);

		// create timer for listen to timeout
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				twitterPostFailed(uuid);
				mWaitingForResponse = false;
			}
		}, 30000);
	}

	public void SuccessfulTwitterPost(int id) {
		// Stale replies from older uuids and duplicate replies are dropped, because gotResponse
		// clears the waiting flag after the first match.
		if (mWaitingForResponse && id == uuid) {
			gotResponse();
			String text = getDyntext(308);
			initSuccessfulState(text);
		}
	}

	public void faceBookPostFailed(int id) {
		// Reached from a Facebook failure reply or from the 30-second timeout.
		if (mWaitingForResponse && id == uuid) {
			gotResponse();
			String errorMessage = getDyntext(313);
			initTempErrorState(errorMessage);
		}
	}

	@Override
	public int getStateId() {
		return R.id.state_share;
	}

	@Override
	public void onInitialize() {
		super.onInitialize();
		// The context must be set first, because receiver registration and the store lookup below
		// use it.
		mContext = getCarApplication().getAndroidContext();

		// Register for broadcast-messages
		ShareBroadcastReceiver receiver = new ShareBroadcastReceiver(this);
		// Four actions are registered: post results and username results for each network, all
		// delivered to the same ShareBroadcastReceiver.
		IntentFilter filter1 = new IntentFilter(
				"com.sysalio.connected.facebook.post.result");
		IntentFilter filter2 = new IntentFilter(
				"com.sysalio.connected.twitter.post.result");
		IntentFilter filter3 = new IntentFilter(
				"com.sysalio.connected.twitter.user.result");
		IntentFilter filter4 = new IntentFilter(
				"com.sysalio.connected.facebook.user.result");
		mContext.registerReceiver(receiver, filter1);
		mContext.registerReceiver(receiver, filter2);
		mContext.registerReceiver(receiver, filter3);
		mContext.registerReceiver(receiver, filter4);

		mButton1 = (CarButton) findWidgetById(R.id.button_facebook);
		mButton2 = (CarButton) findWidgetById(R.id.button_twitter);
		mButtonExit = (CarButton) findWidgetById(R.id.button_exit);
		mTopText = (CarLabel) findWidgetById(R.id.label_header);
		mWaitingThrobber = (CarLabel) findWidgetById(R.id.img_facebook_waiting);
		mFacebookImage = (CarImage) findWidgetById(R.id.img_facebook_icon);
		mTwitterImage = (CarImage) findWidgetById(R.id.img_twitter_icon);

		// Get activated sharing apps from the car application store
		for (String appId : CarApplicationStore.getInstance(mContext).getAppIds2()) {
			String status = CarApplicationStore.getInstance(mContext).getAppStatus2(appId);
			sLogger.debug("found carapp " + appId + " with status " + status);
			if (appId.equals(CONNECTED_CONSTANT_FACEBOOK_NAME)
					&& status.equals(CONNECTED_STATUS_ACTIVATED)) {
				haveFacebook = true;
			}
			if (appId.equals(CONNECTED_CONSTANT_TWITTER_NAME)
					&& status.equals(CONNECTED_STATUS_ACTIVATED)) {
				haveTwitter = true;
			}
		}

		// user can deactivate sharing even with a connected setting
		haveFacebook &= AnalyserPreferences.isFacebookSharingAllowed(mContext);
		haveTwitter &= AnalyserPreferences.isTwitterSharingAllowed(mContext);

		mButton1.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton arg0) {
				// Button1 serves both as the Facebook choice in SelectNetwork and as the retry
				// button in TemporaryError; it does nothing in any other state.
				if (mCurrentState == ShareState.SelectNetwork) {
					initSendingState();
					selectedFacebook = true;
					shareOnFacebook();
				} else if (mCurrentState == ShareState.TemporaryError) {
					initSendingState();
					// A retry resends to whichever network was chosen first, and it re-renders the
					// image and takes a new uuid.
					if (selectedFacebook) {
						shareOnFacebook();
					} else {
						shareOnTwitter();
					}
				}
			}
		});
		mButton2.setOnClickListener(new CarButton.OnClickListener() {
			@Override
			public void onClick(CarButton arg0) {
				if (mCurrentState == ShareState.SelectNetwork) {
					initSendingState();
					selectedFacebook = false;
					shareOnTwitter();
				}
			}
		});

		// The username is requested only if it is unknown and the network is usable. The reply
		// arrives through the receiver and setFacebookUsername.
		if (mFacebookName == null && haveFacebook) {
			Intent userIntent = new Intent();
			userIntent.setAction("com.sysalio.connected.facebook.user");
			mContext.sendBroadcast(userIntent);
		}
		if (mTwitterName == null && haveTwitter) {
			Intent userIntent = new Intent();
			userIntent.setAction("com.sysalio.connected.twitter.user");
			mContext.sendBroadcast(userIntent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Read on every resume so the texts follow the current locale.
		locale = LocalizationManager.getLocale(mContext);

		if (!haveFacebook && !haveTwitter) {
			initNoAccountSetState();
		} else {
			// Assumes the car application is a MiniAnalyserCarApplication; otherwise the cast
			// throws.
			mCurrentStateInfo = ((MiniAnalyserCarApplication) getCarApplication())
					.getCurrentStateInfo();
			initSelectNetworkState(haveFacebook, haveTwitter);
		}
	}

	/**
	 * Facebook username received from Facebook component
	 * 
	 * @param username
	 *            Username as received from Facebook
	 */
	public void setFacebookUsername(final String username) {
		// Stored so that later selection screens show the name; the label update is posted to the
		// car thread because the caller may be the broadcast receiver.
		mFacebookName = username;
		getCarApplication().runOnCarThread(new Runnable() {
			@Override
			public void run() {
				mButton1.setText(SPACE_FOR_LOGO + username);
			}
		});
	}

	/**
	 * Twitter username received from Twitter connected component
	 * 
	 * @param username
	 *            Username as received from Twitter
	 */
	public void setTwitterUsername(final String username) {
		// Same as for Facebook: it is kept for initSelectNetworkState, and the button2 label is
		// updated on the car thread.
		mTwitterName = username;
		getCarApplication().runOnCarThread(new Runnable() {
			@Override
			public void run() {
				mButton2.setText(SPACE_FOR_LOGO + username);
			}
		});
	}

	public void successfulFacebookPost(int id) {
		// Applies the Facebook success text only for the latest outstanding post, using the same
		// uuid and waiting checks as the other callbacks.
		if (mWaitingForResponse && id == uuid) {
			gotResponse();
			String text = getDyntext(307);
			initSuccessfulState(text);
		}
	}

	public void twitterPostFailed(int id) {
		// Reached from a Twitter failure reply or from the 30-second timeout started in
		// shareOnTwitter.
		if (mWaitingForResponse && id == uuid) {
			gotResponse();
			String errorMessage = getDyntext(314);
			initTempErrorState(errorMessage);
		}
	}

	/**
	 * Different states of share mode
	 * 
	 */
	enum ShareState {
		SelectNetwork, NothingConfigured, SendingIndicator, SuccessfulPost, TemporaryError, PermanentError
	}
}
