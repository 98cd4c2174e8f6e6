/*
 * Shows a dialog with a header icon, an HTML message with tappable links, a close button and three
 * option text views. Callers fill the message through showMessage and reach the header and options
 * through the getters to set them up, or hide all three at once; the close button only dismisses
 * and reports nothing.
 */
package com.sysalio.connected.base.ui.main.popups;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.base.R;
import com.sysalio.connected.base.util.BrandColorHelper;
import com.sysalio.connected.base.util.LinkHelper;
import com.sysalio.widget.base.PopupHeaderImgLS1;

public class CheckConnectionPopup extends Dialog {

    private final TextView messageView;

    private final PopupHeaderImgLS1 header;

    private final TextView optionOneView;
    private final TextView optionTwoView;
    private final TextView optionThreeView;

    public CheckConnectionPopup(Context context) {
        super(context, R.style.v);

        setContentView(R.layout.w);

        messageView = (TextView) findViewById(R.id.H);
        header = (PopupHeaderImgLS1) findViewById(R.id.bk);

        header.setIcon(context.getResources().getDrawable(R.drawable.f));

        findViewById(R.id.aW).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        optionOneView = (TextView) findViewById(R.id.V);
        optionTwoView = (TextView) findViewById(R.id.U);
        optionThreeView = (TextView) findViewById(R.id.Z);
    }

    public PopupHeaderImgLS1 getHeader() {
        return header;
    }

    /**
     * @param html
     *            the HTML message to show
     */
    public void showMessage(String html) {
        // The HTML becomes spans; LinkMovementMethod is what lets taps on the link spans open
        // them, and underlines are stripped last, once the text is in place.
        messageView.setText(new SpannableString(Html.fromHtml(html)));
        messageView.setTextIsSelectable(true);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setLinkTextColor(BrandColorHelper.getBrandColor(getContext()));
        LinkHelper.stripLinkUnderlines(messageView);
    }

    public void hideOptions() {
        // GONE rather than INVISIBLE, so hidden options take no layout space; nothing here shows
        // them again, callers must use the getters.
        optionOneView.setVisibility(View.GONE);
        optionTwoView.setVisibility(View.GONE);
        optionThreeView.setVisibility(View.GONE);
    }

    /**
     * @return the optionOneView
     */
    public TextView getOptionOneView() {
        return optionOneView;
    }

    /**
     * @return the optionTwoView
     */
    public TextView getOptionTwoView() {
        return optionTwoView;
    }

    /**
     * @return the optionThreeView
     */
    public TextView getOptionThreeView() {
        return optionThreeView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
