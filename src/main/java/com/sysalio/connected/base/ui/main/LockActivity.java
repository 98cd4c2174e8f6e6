/*
 * Shows a full-screen lock view whose progress bar follows the connection states that reach
 * handleServiceState. Each new state maps to a fixed percentage, and updateProgress switches the
 * message text and the footer's visibility depending on whether the bar is at its maximum.
 * onCreate must bind the views first; until then, progress updates are ignored. In debug mode, a
 * button logs numbered markers, using a counter shared by all instances.
 */
package com.sysalio.connected.base.ui.main;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sysalio.connected.Connected;
import com.sysalio.connected.base.R;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.ui.BaseLockActivity;

/**
 * An Activity which acts as a lock screen.
 * 
 */
public class LockActivity extends BaseLockActivity {

    protected static final Logger logger = Logger
            .getLogger("connected.base.main");

    private ProgressBar progressBar;

    private TextView messageView;

    private TextView footerView;

    /**
     * Holds the last state that moved the bar, so a repeated report of the same state does not
     * redraw the progress.
     */
    private String lastState;

    Button debugButton;

    /**
     * Static, so the marker numbers keep rising across instances of this activity within the same
     * process.
     */
    static int markerCount = 0;
    
    /**
     * Sets the bar, then picks the message by comparing the value with the bar's maximum. With a
     * maximum of 100, a value of 100 shows the completion text and the footer, while 90 shows the
     * other text. INVISIBLE keeps the footer's space in the layout.
     */
    public void updateProgress(final int progress) {
        // The views are assigned only in onCreate, so earlier calls return without effect.
        if (progressBar == null || messageView == null || footerView == null) {
            return;
        }
        progressBar.setProgress(progress);

        // This is an exact match, so a value above the maximum gets the in-progress message.
        if (progressBar.getMax() == progress) {
            // When the progress reaches the maximum
            messageView.setText(R.string.bI);
            footerView.setVisibility(View.VISIBLE);
        } else {
            messageView.setText(R.string.bK);
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void handleServiceState(final String state, final String description) {
        // A null state, or the same state again ignoring case (for example "working" after
        // "WORKING"), skips the progress update but is still passed to the base class.
        if (state == null || state.equalsIgnoreCase(lastState)) {
            super.handleServiceState(state, description);
            return;
        }
        // Stored before the bar changes, so the next duplicate report is filtered out.
        lastState = state;
        if ("INITIAL".equalsIgnoreCase(state)) {
            updateProgress(10);
        } else if ("SESSION_INIT_BYTES_SEND".equalsIgnoreCase(state)) {
            updateProgress(30);
        } else if ("GOT_HANDSHAKE".equalsIgnoreCase(state)) {
            updateProgress(50);
        } else if ("SELECT_PROTOCOL".equalsIgnoreCase(state)) {
            updateProgress(70);
        } else if ("ATTACHED".equalsIgnoreCase(state)) {
            updateProgress(90);
        } else if ("WORKING".equalsIgnoreCase(state)) {
            updateProgress(100);
        } else {
            // Any state not listed above resets the bar to 0.
            updateProgress(0);
        }
        super.handleServiceState(state, description);
    }

    /**
     * (non-Javadoc).
     * 
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.u);
        progressBar = (ProgressBar) findViewById(R.id.z);
        messageView = (TextView) findViewById(R.id.y);
        footerView = (TextView) findViewById(R.id.x);
        
        if (Connected.isDebugMode()) {
            debugButton = (Button) findViewById(R.id.M);
            debugButton.setVisibility(View.VISIBLE);
        debugButton.setText("DEBUG MARKER: PRESS THIS BUTTON ON ERROR AND WRITE DOWN THE THE NUMBER WHICH IS THEN SHOWN");
        debugButton.setOnClickListener(new OnClickListener() {
            
                @Override
            public void onClick(final View v) {
                // Pre-increment, so the first press logs marker #1 and the button shows that same
                // number.
                logger.e("========== MARKER #" + (++markerCount) + "==========");
                debugButton.setText("DEBUG MARKER #" + markerCount);
            }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Connected.isDebugMode()) {
        }
    }

}
