/*
 * Checks the phone's post-template screens: the list activity must show one row per
 * PostTemplateEnum entry that is not of the BMW brand. Then the editor, given text with a car-data
 * tag, must show the expected counter and, once saved, add the template at the head of the visible
 * templates. The saved list is read back through the same DAO the app uses.
 */
package com.sysalio.connected.twitter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.socialsettings.ManagerHolder;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateEditActivity;
import com.sysalio.connected.socialsettings.android.activity.PostTemplateListActivity;
import com.sysalio.connected.socialsettings.model.PostTemplate;
import com.sysalio.connected.socialsettings.model.PostTemplateEnum;
import com.sysalio.connected.twitter.android.activity.TwitterMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The post templates on the phone: the list holds the defaults of the app's brand, the editor counts a car data tag
 * as one character and saves a new template at the top.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTemplatesTest {

    @Test
    public void listsTheBrandsDefaultsAndSavesANewTemplateFirst() {
        Application app = RuntimeEnvironment.getApplication();
        // Counts every enum entry whose brand is not BMW; TwitterAppStartTest checks that this app
        // runs as MINI.
        int forMini = 0;
        for (PostTemplateEnum template : PostTemplateEnum.values()) {
            forMini += template.getCarBrand() == CarBrand.BMW ? 0 : 1;
        }
        // The CALLER_CLASS extra names the main activity as the one that opened the list.
        PostTemplateListActivity list = Robolectric.buildActivity(PostTemplateListActivity.class,
                new Intent().putExtra("com.sysalio.connected.ss.CALLER_CLASS", TwitterMainActivity.class)).setup().get();
        // One row per default template of the brand, counted above.
        assertEquals(forMini, ((ListView) list.findViewById(R.id.L)).getAdapter().getCount());

        PostTemplateEditActivity edit = Robolectric.buildActivity(PostTemplateEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.P)).setText("[TempOut] outside");
        // The counter label must be string k formatted with "131" once the tagged text is entered.
        assertEquals(app.getString(com.sysalio.connected.socialsettings.R.string.k, "131"), ((TextView) edit.findViewById(R.id.ap)).getText().toString());
        // The right icon saves the template; the DAO is read right after it.
        edit.findViewById(R.id.rightIconView).performClick();

        List<PostTemplate> saved =
                ManagerHolder.getInstance(app).getDaoManager().getPostTemplateDao().findVisibleTemplates(app);
        // The defaults plus the new template, with the new one at index 0.
        assertEquals(forMini + 1, saved.size());
        assertEquals("[TempOut] outside", saved.get(0).getText());
    }
}
