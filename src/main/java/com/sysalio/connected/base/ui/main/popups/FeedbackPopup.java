/*
 * Shows a feedback dialog whose message has its links detected and styled, and whose send button
 * opens a mail chooser. The mail is prefilled from resources with subject, recipient and body. The
 * body is extended with the app version label, device model, API level and locale before the
 * chooser starts and the dialog closes.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.connected.base.util.VersionHelper;
import com.sysalio.widget.base.PopupHeaderImgLS1;

import java.util.Locale;

public class FeedbackPopup extends Dialog {
    public FeedbackPopup(final Activity activity) {
        super(activity, R.style.v);
        setContentView(R.layout.X);

        // get GUI elements
        //
        PopupHeaderImgLS1 header = (PopupHeaderImgLS1) findViewById(R.id.aV);
        Button send = (Button) findViewById(R.id.aQ);
        Button cancel = (Button) findViewById(R.id.aP);
        TextView message = (TextView) findViewById(R.id.aT);

        // setup GUI elements.
        //
        header.setTitleSlot(activity.getResources().getString(R.string.be));
        header.setIcon(activity.getResources().getDrawable(R.drawable.ae));

        String msg = getContext().getString(R.string.bd);

        // A trailing period is cut before Linkify scans the text: "Write to us." becomes "Write to
        // us". Text without a final period is left as is.
        if (msg.endsWith(".")) {
            msg = msg.substring(0, msg.length() - 1);
        }

        message.setText(msg);
        message.setTextIsSelectable(true);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setLinkTextColor(BrandColorHelper.getBrandColor(activity.getApplicationContext()));
        // Detects links of every supported kind in the plain text; the movement method set above
        // makes them tappable, and underlines are stripped afterwards.
        Linkify.addLinks(message, Linkify.ALL);
        LinkHelper.stripLinkUnderlines(message);

        cancel.setText(R.string.bb);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        send.setText(R.string.bc);
        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String subject = activity.getResources().getString(R.string.e);
                String mail = activity.getResources().getString(R.string.d);
                String body = activity.getResources().getString(R.string.c);

                // append android specific information at the end of the body
                body += VersionHelper.getVersionLabel(activity);
                // The body ends with a line such as "<version label> / <model> / API28 / Locale
                // en_US" followed by a newline.
                body += " / " + Build.MODEL;
                body += " / API" + Build.VERSION.SDK_INT;
                body += " / Locale " + Locale.getDefault();
                body += "\n";

                String chooser = activity.getResources().getString(R.string.b);

                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {mail});
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);

                // createChooser below shows the picker each time, titled with the chooser string.
                emailIntent.setType("text/plain");

                activity.startActivity(Intent.createChooser(emailIntent, chooser));
                // The dialog closes only after the chooser has been started.
                dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
