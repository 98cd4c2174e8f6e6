/*
 * Robolectric tests that build the library's widgets inside bare activities and check what a user
 * would see or trigger. The covered behaviours are the action bar title and caret, items that read
 * XML attributes, and list rows rebound through the static bind methods. They also cover
 * sub-labels cut only once drawn, a two-button popup, and a content switch that drives a
 * ViewPager. Each test makes its own activity and views, so the tests share no state and can run
 * in any order.
 */
package com.sysalio.widget.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.sysalio.widget.base.holder.ImageHolder;
import com.sysalio.widget.base.popups.PopupGenericButton2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {

    /** A screen with the library's action bar: back to the parent screen through the caret. */
    public static class Screen extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the window is built with Holo Light, which
            // has an action bar; getActionBar in the test relies on that bar existing.
            setTheme(android.R.style.Theme_Holo_Light);
            super.onCreate(savedInstanceState);
            // The caret's holder names Screen.class, and the caret test expects a click to start
            // exactly that class.
            ActionbarImgLRS1.setAsActionBar(this, new ImageHolder(Screen.class, 0, null), "Trips",
                    new ImageHolder(LayoutBase.defaultIcon));
            setContentView(new LinearLayout(this));
        }
    }

    @Test
    public void actionBarShowsTitleAndCaretLeadsToParentScreen() {
        // setup() drives the activity through create, start and resume, so onCreate above has
        // already installed the custom bar.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        View bar = screen.getActionBar().getCustomView();
        assertEquals("Trips", ((TextView) bar.findViewById(R.id.titleView)).getText().toString());

        bar.findViewById(R.id.caretView).performClick();

        // The shadow application records started intents instead of launching them. The caret is
        // expected both to start the parent screen and to finish the current one.
        Intent started = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(Screen.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void viewsFromLayoutXmlTakeTheirAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the attributes a layout XML would pass, so the item's attribute-reading
        // constructor runs without inflating a file.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleAttr, "Fuel").addAttribute(R.attr.subLabelAttr, "42 l").build();

        LineItemImgRS1SS1 item = new LineItemImgRS1SS1(activity, attrs);

        assertEquals("Fuel", item.getTitle());
        assertEquals("42 l", item.getSubLabel());
        // Setting "Range" and then null is expected to restore the XML title "Fuel", so a null
        // slot value falls back to the attribute.
        item.setTitleSlot("Range");
        item.setTitleSlot(null);
        assertEquals("Fuel", item.getTitle());
        // A divider built without attributes is expected to show its own class name as the title
        // text.
        assertEquals("SectionDividerS1", ((TextView) new SectionDividerS1(activity)
                .findViewById(R.id.titleView)).getText().toString());
    }

    @Test
    public void listRowsAreReusedWithNewTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);

        // With no convertView a new row is inflated. The null title falls back to
        // R.string.defaultText, and false leaves the separator INVISIBLE rather than GONE.
        View row = LineItemS1SS2.bindViewVisible(activity, null, list, null, "first", false);
        TextView title = (TextView) row.findViewById(R.id.titleView);
        assertEquals(activity.getString(R.string.defaultText), title.getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.separatorView).getVisibility());

        // Passing the earlier row as convertView must return that same row with both texts
        // replaced and the separator made visible.
        View reused = LineItemS1SS2.bindViewVisible(activity, row, list, "Title", "second", true);

        assertSame(row, reused);
        assertEquals("Title", ((TextView) row.findViewById(R.id.titleView)).getText().toString());
        assertEquals("second", ((TextView) row.findViewById(R.id.subLabelView)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.separatorView).getVisibility());
    }

    @Test
    public void subLabelOfShortLinesIsCutAfterTheSecondWhenDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View row = LineItemS1SS2.bindViewVisible(activity, null, new ListView(activity), "Weather",
                "Rain\nSun\nSnow\nWind", true);
        // An exact width of 480 with an unspecified height lets the row choose its own height,
        // which the layout and the bitmap below reuse.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, 480, row.getMeasuredHeight());

        // The cut is only expected after drawing, so the row has to be measured, laid out and
        // drawn before its text is read.
        row.draw(new Canvas(Bitmap.createBitmap(480, row.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));

        // Four short lines are kept to two, and the second ends in U+2026, giving "Rain\nSun…".
        assertEquals("Rain\nSun\u2026", ((TextView) row.findViewById(R.id.subLabelView)).getText().toString());
    }

    /**
     * Native graphics measure text with real font widths, so whether the long sentence fits
     * depends on the pixel width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void subLabelCutWhenNarrowIsShownWholeWhenWider() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String text = "Rain in the north, sun in the south, snow on the hills, wind on the coast and fog by the lakes";
        View row = LineItemS1SS2.bindViewVisible(activity, null, new ListView(activity), "Weather", text, true);
        TextView subLabel = (TextView) row.findViewById(R.id.subLabelView);
        // At 240 pixels the sentence is expected to end in an ellipsis, and at 2000 pixels to show
        // whole. Drawing narrow first checks that the cut can be undone.
        for (int width : new int[] { 240, 2000 }) {
            row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, width, row.getMeasuredHeight());
            row.draw(new Canvas(Bitmap.createBitmap(width, row.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
            assertEquals(width == 240, subLabel.getText().toString().endsWith("\u2026"));
        }

        // After the wide pass the full original string is back, so the narrow cut did not lose it.
        assertEquals(text, subLabel.getText().toString());
    }

    @Test
    public void reusedRowIconRunsOnlyItsOwnItemsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        final StringBuilder clicked = new StringBuilder();
        View row = LineItemImgRS1.bindTitleImage(activity, null, list, "Template 1",
                new ImageHolder(LayoutBase.defaultIcon, new View.OnClickListener() {
                    public void onClick(View v) {
                        clicked.append("Template 1");
                    }
                }));

        // The row is rebound for a second item whose holder has no click listener.
        View reused = LineItemImgRS1.bindTitleImage(activity, row, list, "Template 2",
                new ImageHolder(LayoutBase.defaultIcon));
        View icon = reused.findViewById(R.id.iconView);
        icon.performClick();

        // The icon click must not reach the first item's listener, and the icon must stop being
        // clickable, so rebinding clears the old action.
        assertEquals("", clicked.toString());
        assertFalse(icon.isClickable());
    }

    @Test
    public void popupButtonRunsItsListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder clicked = new StringBuilder();
        // The message is android.R.string.untitled, as the check after show() confirms. The
        // listener given here is wired to R.id.leftButton, and the last null is passed for the
        // other button's listener.
        PopupGenericButton2 popup = new PopupGenericButton2(activity, android.R.string.dialog_alert_title,
                LayoutBase.defaultIcon, android.R.string.untitled, android.R.string.ok, android.R.string.cancel,
                new View.OnClickListener() {
                    public void onClick(View v) {
                        clicked.append("ok");
                    }
                }, null);
        popup.show();
        assertEquals(activity.getString(android.R.string.untitled), popup.getMessageView().getText().toString());

        ((Button) popup.findViewById(R.id.leftButton)).performClick();

        assertEquals("ok", clicked.toString());
        // One click both runs the listener and dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void contentSwitchTurnsThePages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // Three pages are enough here, because the bar only reads the adapter's count and the
        // pager's current item.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        ActionbarContentSwitchImgLRS1 bar = new ActionbarContentSwitchImgLRS1(activity, null);
        bar.setViewPager(pager, null);
        // On the first page there is no earlier page, so the left icon is hidden.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.iconLeftView).getVisibility());

        bar.findViewById(R.id.rightIconView).performClick();

        assertEquals(1, pager.getCurrentItem());
        // After one step right the pager is on item 1, and the title shows it one-based over the
        // count: 1+1 over 3 gives "2 / 3".
        assertEquals("2 / 3", ((TextView) bar.findViewById(R.id.titleView)).getText().toString());
    }
}
