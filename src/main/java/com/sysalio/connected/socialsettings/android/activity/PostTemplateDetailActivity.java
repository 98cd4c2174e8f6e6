/*
 * Shows one post template passed in through the launching intent and sends the user on from there.
 * The text comes from a string resource when the template carries a non-null, non-zero resource
 * id, and from its stored text otherwise. Tapping the text opens the editor with the same
 * template, back opens the template list, and the action bar icon opens the app's main activity.
 * The activity finishes itself whenever it stops.
 */
package com.sysalio.connected.socialsettings.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.R;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.util.app.ConnectedAppHelper;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

/**
 * Activity dialog to show the selected {@link PostTemplate}
 */
public class PostTemplateDetailActivity extends BaseActivity {

    private TextView textView;
    PostTemplate template;

    @Override
    public void onBackPressed() {
        // Back starts the list activity explicitly instead of returning to whatever came before,
        // and onStop then finishes this one.
        startActivity(new Intent(this, PostTemplateListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(
                PostTemplateListActivity.class, ManagerHolder.getInstance(this).getCallerIcon(), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The main activity class is resolved at run time by the helper, not named here.
                Intent intent = new Intent(PostTemplateDetailActivity.this,
                        ConnectedAppHelper.getMainActivityClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }), R.string.n);
        setContentView(R.layout.M);

        textView = (TextView) findViewById(R.id.Y);

        Intent intent = getIntent();
        // The editor and the list use the same extra key. Without the extra, template stays null
        // and the text view stays empty.
        template = intent.getParcelableExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE");

        if (template != null) {
            // A null or zero resource id means there is no bundled text, so the stored text is
            // shown. For example, id 0 with text "Hi" shows "Hi".
            if (template.getTextRid() != null && !(0==template.getTextRid())){
                textView.setText(getResources().getString(template.getTextRid()));
            } else {
                textView.setText(template.getText());
            }
        }

        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent launchNewIntent = new Intent(PostTemplateDetailActivity.this, PostTemplateEditActivity.class);
                // The template is passed on as is. If it is null, the editor receives no template
                // and starts a new one.
                launchNewIntent.putExtra("com.sysalio.connected.ss.SELECTED_POST_TEMPLATE", (Parcelable) template);
                startActivity(launchNewIntent);

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop means every visit rebuilds this view from a fresh intent.
        finish();
    }

}
