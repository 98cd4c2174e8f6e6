/*
 * Runs a five-page first-launch tutorial in a ViewPager and ends it by saving a "tutorial
 * absolved" flag. The adapter builds each page as it is needed and stores that page's video frame
 * and VideoView in activity fields. The page-change listener reads those fields to start or stop
 * videos chosen by locale and page. onCreate wires the pager, the indicator buttons, skip and
 * continue, and onResume then sizes those buttons, so onCreate must run first. The video fields
 * stay null until the adapter has built their page, so every use is null-checked.
 */
package com.sysalio.connected.base.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.ConnectedPreferences;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseActivity;

import java.util.Locale;

/**
 * The same view id bK is looked up twice in instantiateItem, once as the hidden overlay and again
 * as the video frame; that repeated lookup is what this lint suppression covers.
 */
@SuppressLint("CutPasteId")
public class InfoTutorialActivity extends BaseActivity {

    /**
     * Intent boolean extra; when true, finishing the tutorial does not start MainActivity, and a
     * missing extra counts as false.
     */
    public static final String EXTRA_ACCESSED_FROM_INFO_SECTION = "accessedFromInfoSection";
    protected static final Logger LOG = Logger
            .getLogger("connected.core.car");
    ViewPager viewPager;
    /**
     * Each frame/VideoView pair is assigned in instantiateItem for pages 1, 3 (MINI only) and 4,
     * and stays null until that page has been built.
     */
    View videoFrame1;
    VideoView videoView1;
    View videoFrame2;
    VideoView videoView2;
    View videoFrame3;
    VideoView videoView3;
    /**
     * The first four indicator buttons jump to pages 0–3; the fifth only gets its width set in
     * onResume.
     */
    private View pageButton1;
    private View pageButton2;
    private View pageButton3;
    private View pageButton4;
    private View pageButton5;
    private View continueButton;
    View skipButton;

    /**
     * Must match the cases 0–4 handled in updatePageIndicator and instantiateItem; an extra page
     * would get no content and no indicator change.
     */
    private final int pageCount = 5;

    /**
     * Writes a "current/total" label, for example position 2 with five pages gives "3/5", then
     * shows the indicator buttons up to the current page.
     */
    private void updatePageIndicator(int position) {
        ((TextView) findViewById(R.id.bH)).setText((position + 1) + "/"
                + viewPager.getAdapter().getCount());
        switch (position) {
            case 0:
                pageButton1.setVisibility(View.VISIBLE);
                pageButton2.setVisibility(View.INVISIBLE);
                pageButton3.setVisibility(View.INVISIBLE);
                pageButton4.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                break;
            case 1:
                pageButton1.setVisibility(View.VISIBLE);
                pageButton2.setVisibility(View.VISIBLE);
                pageButton3.setVisibility(View.INVISIBLE);
                pageButton4.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                break;
            case 2:
                pageButton1.setVisibility(View.VISIBLE);
                pageButton2.setVisibility(View.VISIBLE);
                pageButton3.setVisibility(View.VISIBLE);
                pageButton4.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                break;
            case 3:
                pageButton1.setVisibility(View.VISIBLE);
                pageButton2.setVisibility(View.VISIBLE);
                pageButton3.setVisibility(View.VISIBLE);
                pageButton4.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                break;
            // On the last page all indicator buttons are hidden and only continue is shown;
            // positions outside 0–4 change no visibility at all.
            case 4:
                pageButton1.setVisibility(View.INVISIBLE);
                pageButton2.setVisibility(View.INVISIBLE);
                pageButton3.setVisibility(View.INVISIBLE);
                pageButton4.setVisibility(View.INVISIBLE);
                continueButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shared by the skip and continue buttons.
     */
    private void finishTutorial(boolean fromInfoSection) {
        // The flag is saved before leaving, so exitTutorial and later launches see the tutorial as
        // done.
        ConnectedPreferences.setTutorialAbsolved(this, true);
        // When opened from the info section, no new screen is started and finish() returns to the
        // screen that opened it.
        if (!fromInfoSection) {
            startActivity(new Intent(InfoTutorialActivity.this,
                    MainActivity.class));
        }
        finish();
    }

    /**
     * Converts using the display density and truncates, for example 32 dp at density 2.0 gives 64
     * px and at 1.5 gives 48 px.
     */
    private int dpToPx(int dp) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    /**
     * Called after super.onBackPressed() has already finished the activity.
     */
    private void exitTutorial() {
        finish();
        // If the tutorial was never completed, the whole task goes to the background instead of
        // revealing whatever screen lies beneath.
        if (!ConnectedPreferences.isTutorialAbsolved(this)) {
            moveTaskToBack(true);
        }
    }

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
        }
    };

    /**
     * Measures the heap in use as totalMemory minus freeMemory.
     */
    public long getUsedMemory() {
        // Stays -1 if the Runtime calls throw, so callers can tell a failed read from a real
        // value.
        long ans = -1;
        try {
            Runtime rt = Runtime.getRuntime();
            long free = rt.freeMemory();
            long total = rt.totalMemory();
            LOG.debug("#### free %d / total %d", free, total);
            long usedMemory = total - free;
            ans = usedMemory;
        } catch (Exception e) {
            LOG.error(e, "cannot retrieve used memory info");
        }
        return ans;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitTutorial();
    }

    /**
     * Reads whether the tutorial came from the info section, attaches the adapter and page
     * listener, then finds every button before the first indicator update. The button fields must
     * be set here because updatePageIndicator and onResume use them without null checks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs before setContentView; getActionBar() returns null if the theme has no action bar,
        // and this line would then throw.
        getActionBar().hide();
        setContentView(R.layout.t);

        Bundle extras = getIntent().getExtras();
        // Declared final because the skip and continue click listeners capture it.
        final boolean fromInfoSection = extras != null
                && extras.getBoolean(EXTRA_ACCESSED_FROM_INFO_SECTION, false);

        viewPager = (ViewPager) findViewById(R.id.bO);
        viewPager.setAdapter(new TutorialPagerAdapter());
        // Registered before skipButton is assigned below; this is only sound because no scroll can
        // happen until onCreate has returned.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                // Skip is hidden while a page is being dragged or settling and reappears only when
                // the pager is idle.
                boolean visible = state == ViewPager.SCROLL_STATE_IDLE;
                skipButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page first refreshes the indicator, then picks one branch: the MINI
                // page 3 video, the page 1 or page 4 video, or stopping all videos.
                updatePageIndicator(position);
                // Created on the UI thread, where this callback runs, so the posted runnables run
                // there after the current selection pass ends.
                Handler handler = new Handler();
                String lang = Locale.getDefault().getLanguage();

                // Page 3 has a video only for the MINI brand; for other brands it falls through to
                // the final branch, which stops all videos.
                if (Connected.carBrand == CarBrand.MINI && position == 3) {
                    final Uri videoUri;
                    // Locale.GERMAN.toString() is "de", so only a German default language gets the
                    // German video and any other language gets the second one.
                    if (Locale.GERMAN.toString().equals(lang)) { // German
                        videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                + R.raw.b);
                    } else { // Other
                        videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                + R.raw.c);
                    }
                    if (videoView2 != null) {
                        // Posting defers setVideoURI/start until the page view is attached, then
                        // makes the frame visible, since instantiateItem hid it.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                videoView2.setVideoURI(videoUri);
                                videoView2.start();
                                videoFrame2.setVisibility(View.VISIBLE);
                            }
                        });
                        // A new touch listener replaces the old one each time the page is
                        // selected; a touch restarts the video from its URI only when it is not
                        // playing.
                        videoView2.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (!videoView2.isPlaying()) {
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoView2.setVideoURI(videoUri);
                                            videoView2.start();
                                        }
                                    });
                                }
                                // Returning false leaves the touch unconsumed, so the pager can
                                // still handle swipes started on the video.
                                return false;
                            }
                        });
                    }
                } else if (position == 4 || position == 1) {
                    // Page 1 and page 4 use the same pattern as the MINI branch, each with its own
                    // pair of German/other raw videos and its own frame and view.
                    if (position == 1) {
                        final Uri videoUri;
                        if (Locale.GERMAN.toString().equals(lang)) { // German
                            videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.f);
                        } else { // Other
                            videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.g);
                        }
                        // The pager normally builds the pages next to the current one, so this is
                        // usually set by now; if the page has not been built, no video starts.
                        if (videoView1 != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    videoView1.setVideoURI(videoUri);
                                    videoView1.start();
                                    videoFrame1.setVisibility(View.VISIBLE);
                                }
                            });
                            videoView1.setOnTouchListener(new View.OnTouchListener() {

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (!videoView1.isPlaying()) {
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                videoView1.setVideoURI(videoUri);
                                                videoView1.start();
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                        }
                    } else {
                        final Uri videoUri;
                        if (Locale.GERMAN.toString().equals(lang)) { // German
                            videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.d);
                        } else { // Other
                            videoUri = Uri.parse("android.resource://" + getPackageName() + "/"
                                    + R.raw.e);
                        }
                        if (videoView3 != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    videoView3.setVideoURI(videoUri);
                                    videoView3.start();
                                    videoFrame3.setVisibility(View.VISIBLE);
                                }
                            });
                            videoView3.setOnTouchListener(new View.OnTouchListener() {

                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    if (!videoView3.isPlaying()) {
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                videoView3.setVideoURI(videoUri);
                                                videoView3.start();
                                            }
                                        });
                                    }
                                    return false;
                                }
                            });
                        }
                    }
                } else {
                    // Reached for pages 0 and 2, and for page 3 on non-MINI brands. Only this
                    // branch stops playback, so moving straight between two video pages leaves the
                    // previous video as it was.
                    if (videoView1 != null) {
                        videoView1.stopPlayback();
                        videoView1.invalidate();
                        videoFrame1.setVisibility(View.GONE);
                    }
                    if (videoView2 != null) {
                        videoView2.stopPlayback();
                        videoView2.invalidate();
                        videoFrame2.setVisibility(View.GONE);
                    }
                    if (videoView3 != null) {
                        videoView3.stopPlayback();
                        videoView3.invalidate();
                        videoFrame3.setVisibility(View.GONE);
                    }
                }

            }
        });
        // Assigned here, after the page listener that uses it has been registered.
        skipButton = findViewById(R.id.bB);
        skipButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finishTutorial(fromInfoSection);
            }
        });
        // Made visible explicitly because the page listener may already have set it to GONE.
        skipButton.setVisibility(View.VISIBLE);

        // Each indicator button jumps directly to its page, which triggers onPageSelected like a
        // swipe would.
        pageButton1 = findViewById(R.id.aC);
        pageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        pageButton2 = findViewById(R.id.aD);
        pageButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        pageButton3 = findViewById(R.id.aE);
        pageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(2);
            }
        });
        pageButton4 = findViewById(R.id.aF);
        pageButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(3);
            }
        });
        // Has no click listener; it is looked up only so onResume can size it.
        pageButton5 = findViewById(R.id.aG);
        continueButton = findViewById(R.id.aH);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTutorial(fromInfoSection);
            }
        });

        // The pager starts on page 0 and does not call onPageSelected for that first page, so the
        // indicator is set by hand here.
        updatePageIndicator(0);

    }

    /**
     * Stops and clears the page 1 and page 4 video views, then logs heap use before and after a
     * garbage collection request.
     */
    @Override
    protected void onDestroy() {
        LOG.debug("onDestroy() ... ", new Object[0]);
        super.onDestroy();
        if (videoView1 != null) {
            LOG.debug("mVideoView2() ... ", new Object[0]);
            videoView1.stopPlayback();
            videoView1 = null;
        }
        if (videoView3 != null) {
            LOG.debug("mVideoView5() ... ", new Object[0]);
            videoView3.stopPlayback();
            videoView3 = null;
        }
        LOG.debug("##### Memory = %d", getUsedMemory());
        // Only a request; the second log may show the same figure if no collection ran.
        Runtime.getRuntime().gc();
        LOG.debug("##### Memory = %d", getUsedMemory());
    }

    /**
     * Sizes the indicator buttons 2–5 from the screen width each time the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        // Width plus 32 dp, times 5/24, multiplied before dividing to keep integer precision.
        // Example: 1080 px at density 3 gives 1080 + 96 = 1176, and 5 × 1176 / 24 = 245 px per
        // button.
        int newWidth = width + dpToPx(32);
        int unitWidth = 5 * newWidth / 24;

        // pageButton1 is not resized and keeps its width from the layout.
        ViewGroup.LayoutParams params5 = pageButton5.getLayoutParams();
        params5.width = unitWidth;
        pageButton5.setLayoutParams(params5);

        ViewGroup.LayoutParams params4 = pageButton4.getLayoutParams();
        params4.width = unitWidth;
        pageButton4.setLayoutParams(params4);

        ViewGroup.LayoutParams params3 = pageButton3.getLayoutParams();
        params3.width = unitWidth;
        pageButton3.setLayoutParams(params3);

        ViewGroup.LayoutParams params2 = pageButton2.getLayoutParams();
        params2.width = unitWidth;
        pageButton2.setLayoutParams(params2);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Builds pages on demand for the pager; each page's key object is its root view.
     */
    private class TutorialPagerAdapter extends PagerAdapter {

        private final LayoutInflater inflater;

        TutorialPagerAdapter() {
            // Needs the activity context, so the adapter can only be built once the activity
            // exists, as it is in onCreate.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Removes the page view, but any video field pointing into it stays set and still refers
         * to the detached view.
         */
        @Override
        public void destroyItem(ViewGroup viewPager, int position, Object object) {
            LOG.debug("##### Memory = %d", getUsedMemory());
            // The key returned by instantiateItem is the view itself, so it can be cast and
            // removed directly.
            viewPager.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * Every page has an empty title.
         */
        @SuppressLint("DefaultLocale")
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        /**
         * Inflates the shared page layout, fills text, image and video frame according to
         * position, adds the view to the pager and returns it as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup viewPager, int position) {
            // Inflated with attachToRoot false so the pager receives the view through the explicit
            // addView below.
            View view = inflater.inflate(R.layout.s, viewPager, false);
            View overlay = view.findViewById(R.id.bK);
            // bK is both this overlay and the video frame on video pages, so every frame starts
            // hidden until onPageSelected posts its show.
            overlay.setVisibility(View.GONE);

            TextView title = (TextView) view.findViewById(R.id.bI);
            TextView message = (TextView) view.findViewById(R.id.bC);
            TextView action = (TextView) view.findViewById(R.id.bD);
            ImageView drawableView = (ImageView) view.findViewById(R.id.bE);
            switch (position) {
                case 0:
                    title.setText(R.string.bL);
                    message.setText(R.string.bM);
                    action.setText(R.string.bN);
                    action.setVisibility(View.VISIBLE);
                    drawableView.setVisibility(View.VISIBLE);
                    drawableView.setImageResource(R.drawable.C);
                    break;
                case 1:
                    // Also stored in videoFrame1, whose sizing later pages reuse.
                    videoFrame1 = view.findViewById(R.id.bK);
                    videoFrame1.setBackgroundResource(R.drawable.aW);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoFrame1.getLayoutParams();
                    // Keeps a 536:600 width-to-height ratio, then enlarges by 1.2. Example: height
                    // 600 gives 536, so 643 × 720 px. The math only gives a real size when the
                    // layout declares a positive pixel height.
                    int newWidth = layoutParams.height * 536 / 600;
                    float zoomFactor = 1.2f;
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (newWidth * zoomFactor),
                            (int) (layoutParams.height * zoomFactor));
                    LOG.debug("InfoTutorial p.height %d", layoutParams.height);
                    params.topMargin = layoutParams.topMargin;
                    params.bottomMargin = layoutParams.bottomMargin;
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    videoFrame1.setLayoutParams(params);
                    // Page 1 has neither action text nor image; it shows only the video frame.
                    videoView1 = (VideoView) view.findViewById(R.id.bJ);
                    title.setText(R.string.bO);
                    message.setText(R.string.bP);
                    action.setVisibility(View.GONE);
                    drawableView.setVisibility(View.GONE);
                    break;
                case 2:
                    title.setText(R.string.bQ);
                    message.setText(R.string.bR);
                    action.setText(R.string.bU);
                    action.setVisibility(View.VISIBLE);
                    drawableView.setVisibility(View.VISIBLE);
                    drawableView.setImageResource(R.drawable.B);
                    break;
                case 3:
                    title.setText(R.string.bS);
                    message.setText(R.string.bT);
                    action.setVisibility(View.GONE);
                    // Only the MINI brand gets a video on page 3; other brands get a locale-chosen
                    // image instead.
                    if (Connected.carBrand == CarBrand.MINI) {
                        videoFrame2 = view.findViewById(R.id.bK);
                        videoFrame2.setBackgroundResource(R.drawable.aX);
                        // Sizes from page 1's frame when it exists, else from this page's own
                        // frame. Example: height
                        // 480 gives 480 * 536 / 480 = 536, then times 0.9 gives 482 x 432.
                        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) (videoFrame1 != null
                                ? videoFrame1 : videoFrame2).getLayoutParams();
                        // When videoFrame1 exists, its params already carry page 1's 1.2 zoom.
                        // Example: a 720 px frame gives 720 × 536 / 480 = 804, then 723 × 648 px.
                        int newWidth3 = layoutParams3.height * 536 / 480;
                        float zoomFactor3 = 0.9f;
                        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams((int) (newWidth3 * zoomFactor3),
                                (int) (layoutParams3.height * zoomFactor3));
                        params3.topMargin = layoutParams3.topMargin;
                        params3.bottomMargin = layoutParams3.bottomMargin;
                        params3.gravity = Gravity.CENTER_HORIZONTAL;
                        videoFrame2.setLayoutParams(params3);
                        videoView2 = (VideoView) view.findViewById(R.id.bJ);
                        drawableView.setVisibility(View.GONE);
                    } else {
                        // Same language test as the video choice: "de" gets the German image, any
                        // other language gets the other one.
                        String lang = Locale.getDefault().getLanguage();
                        if (Locale.GERMAN.toString().equals(lang)) { // German
                            drawableView.setImageResource(R.drawable.A);
                        } else { // Other
                            drawableView.setImageResource(R.drawable.z);
                        }
                        drawableView.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    // Page 4 always gets a video frame, for every brand.
                    videoFrame3 = view.findViewById(R.id.bK);
                    videoFrame3.setBackgroundResource(R.drawable.aX);
                    // Same sizing as the MINI page 3 frame, and it likewise falls back to this
                    // page's own frame when videoFrame1 is not set yet.
                    LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) (videoFrame1 != null
                            ? videoFrame1 : videoFrame3).getLayoutParams();
                    int newWidth5 = layoutParams5.height * 536 / 480;
                    float zoomFactor5 = 0.9f;
                    LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams((int) (newWidth5 * zoomFactor5),
                            (int) (layoutParams5.height * zoomFactor5));
                    params5.topMargin = layoutParams5.topMargin;
                    params5.bottomMargin = layoutParams5.bottomMargin;
                    params5.gravity = Gravity.CENTER_HORIZONTAL;
                    videoFrame3.setLayoutParams(params5);
                    // Page 4 shows action text but no image.
                    videoView3 = (VideoView) view.findViewById(R.id.bJ);
                    title.setText(R.string.bW);
                    message.setText(R.string.bX);
                    action.setText(R.string.bY);
                    action.setVisibility(View.VISIBLE);
                    drawableView.setVisibility(View.GONE);
                    break;
            }

            // The pager keeps the page because the adapter adds it here, and isViewFromObject
            // matches it by identity.
            viewPager.addView(view);
            return view;
        }

        /**
         * Identity match, consistent with returning the view itself as the page key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
