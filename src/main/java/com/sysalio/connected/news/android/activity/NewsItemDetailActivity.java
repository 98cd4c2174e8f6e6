/*
 * Shows the items of one news feed as swipeable pages, one per item, and records each page the
 * user lands on as read. The items come from the static currentFeed, which NewsItemListActivity
 * assigns before starting this activity. The intent supplies the feed description for the title
 * and the index of the page to open first. FeedItemDetailPagerAdapter builds each page from an
 * item and renders its HTML description through NewsTagHandler. Both the adapter and the page
 * listener mark the current page read through NewsFeedReadStatus.
 */
package com.sysalio.connected.news.android.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.news.R;
import com.sysalio.connected.news.model.NewsFeed;
import com.sysalio.connected.news.model.NewsFeedDescription;
import com.sysalio.connected.news.model.NewsFeedReadStatus;
import com.sysalio.connected.news.model.NewsItem;
import com.sysalio.connected.util.ui.AsyncImageUpdater;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarContentSwitchImgLRS1;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.SectionDividerS1;
import com.sysalio.widget.base.holder.ImageHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class NewsItemDetailActivity extends BaseActivity {

    static final Logger LOG = Logger.getLogger("connected.news");

    /**
     * Pattern EEEE gives the full weekday name, such as Monday, in the default locale found when
     * the class loads; formatDateTime puts it in front of the long date.
     */
    private static final DateFormat dayNameFormat = new SimpleDateFormat("EEEE",
            Locale.getDefault());
    /**
     * Set by NewsItemListActivity just before it starts this activity; getCount returns 0 while it
     * is null, and every page reads its item from it by position.
     */
    static NewsFeed currentFeed;

    ViewPager viewPager;

    /**
     * Only onPageScrolled acts; the other two callbacks are empty.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            LOG.debug("pager %d of %d offset %d", position, currentFeed.getNewsItems().size(),
                    (int) positionOffset);

            // onPageScrolled fires repeatedly during a swipe, so the item is marked read only
            // while the reported position equals the pager's current item; passing over a
            // neighbouring page does not count. The logged offset is cast to int and so reads 0
            // for any fraction below 1.
            if (viewPager.getCurrentItem() == position) {
                final NewsFeedReadStatus readStatus = NewsFeedReadStatus.getInstance(
                        NewsItemDetailActivity.this);
                readStatus.markAsRead(currentFeed.getNewsItems().get(position));
            }
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Joins three parts with commas: the weekday name, the device's long date format and its time
     * format, giving the shape "weekday, long date, time".
     */
    private String formatDateTime(final Date time) {
        final DateFormat dayFormat = android.text.format.DateFormat.getLongDateFormat
                (this.getApplicationContext
                        ());
        final DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(this
                .getApplicationContext());
        return dayNameFormat.format(time) + ", " + dayFormat.format(time) + ", " +
                timeFormat.format(time);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionbarImgLS1.setAsActionBar(this, new ImageHolder(NewsItemListActivity.class,
                R.drawable.d, new View.OnClickListener() {
            public void onClick(final View v) {
                finish();
            }
        }), null);

        setContentView(R.layout.D);
        final ActionbarContentSwitchImgLRS1 actionSwitchView = (ActionbarContentSwitchImgLRS1)
                findViewById(R.id.ad);
        viewPager = (ViewPager) findViewById(R.id.ab);
        // The adapter is attached before setCurrentItem so the requested page exists to select; a
        // missing index extra opens page 0.
        viewPager.setAdapter(new FeedItemDetailPagerAdapter());
        final Intent intent = getIntent();

        final NewsFeedDescription feedDesc = intent.getParcelableExtra
                ("com.sysalio.connected.news.SELECTED_NEWS_FEED_DESCRIPTION");
        assert feedDesc != null;
        final int selectedIndex = intent.getIntExtra
                ("com.sysalio.connected.news.SELECTED_NEWS_ITEM_INDEX", 0);

        viewPager.setCurrentItem(selectedIndex);
        ActionbarImgLS1.setTextSlot(NewsItemDetailActivity.this, feedDesc.getTitle());

        // The page listener is handed to the switch view together with the pager rather than
        // registered on the pager here.
        actionSwitchView.setViewPager(viewPager, pageChangeListener);
    }

    /**
     * Each page is a fresh view inflated for one item of currentFeed. The view itself is the key
     * object returned by instantiateItem, which is why isViewFromObject compares by identity and
     * destroyItem casts it back to a View.
     */
    private class FeedItemDetailPagerAdapter extends PagerAdapter {
        private final LayoutInflater inflater;

        FeedItemDetailPagerAdapter() {
            super();
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        public void destroyItem(final ViewGroup container, final int position, final Object
                object) {
            container.removeView((View) object);
        }

        public int getCount() {
            return currentFeed != null ? currentFeed.getNewsItems().size() : 0;
        }


        @SuppressLint("DefaultLocale")
        public CharSequence getPageTitle(final int position) {
            // Positions are 0-based but the title is 1-based: position 0 in a feed of 12 items
            // gives "1/12".
            return String.format("%d/%d", position + 1, currentFeed.getNewsItems()
                    .size());
        }

        public Object instantiateItem(final ViewGroup viewPager, final int position) {
            final NewsItem newsItem = currentFeed.getNewsItems().get(position);
            final View itemView = inflater.inflate(R.layout.C, viewPager, false);

            final TextView title = (TextView) itemView.findViewById(R.id.E);

            title.setText(newsItem.getTitle());
            title.setTextIsSelectable(true);

            final TextView htmlDesc = (TextView) itemView.findViewById(R.id.C);
            if (newsItem.getDescription() != null) {
                // Each img tag is cut up to its first '>' before parsing, e.g. "a<img src='x'>b"
                // becomes "ab"; a tag broken across lines is not matched because '.' excludes
                // newlines. No image getter is passed, and a new NewsTagHandler per page keeps
                // list state per description.
                final Spanned desc = Html.fromHtml(
                        newsItem.getDescription().replaceAll("<img.+?>", "").trim(), null,
                        new NewsTagHandler());
                LOG.debug("LINKS %s", desc);
                htmlDesc.setText(desc);
                htmlDesc.setTextIsSelectable(true);
                // LinkMovementMethod makes links in the parsed description clickable.
                htmlDesc.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                htmlDesc.setText("");
            }

            final ImageView tv = (ImageView) itemView.findViewById(R.id.D);

            final String imageUrl = newsItem.getImageUrl();
            // With a null or empty URL the image view is GONE and takes no space; otherwise it is
            // shown and AsyncImageUpdater loads the image into it.
            if (!TextUtils.isEmpty(imageUrl)) {
                tv.setVisibility(View.VISIBLE);
                new AsyncImageUpdater(tv).loadImage(imageUrl);
            } else {
                tv.setVisibility(View.GONE);
            }

            final SectionDividerS1 newsItemDateDivider = (SectionDividerS1) itemView
                    .findViewById(R.id.V);
            // The timestamp is read again from currentFeed at the same position, so it belongs to
            // newsItem; without one the date divider is hidden.
            final java.util.Date instant = currentFeed.getNewsItems().get(position).getTimestamp();
            if (instant != null) {
                newsItemDateDivider.setTitleSlot(formatDateTime(instant));
                newsItemDateDivider.setVisibility(View.VISIBLE);
            } else {
                newsItemDateDivider.setVisibility(View.GONE);
            }
            // The page must be added to the container before it is returned, as PagerAdapter
            // requires.
            viewPager.addView(itemView);

            final NewsFeedReadStatus readStatus = NewsFeedReadStatus.getInstance(viewPager
                            .getContext

                                    ());
            // The pager also builds neighbouring pages ahead of time, so only the current page is
            // marked read here; this covers the first page opened, which may never be scrolled.
            if (NewsItemDetailActivity.this.viewPager.getCurrentItem() == position) {
                readStatus.markAsRead(newsItem);
            }
            return itemView;
        }

        public boolean isViewFromObject(final View view, final Object object) {
            return view == (View) object;
        }
    }

    /**
     * Html.fromHtml passes the tags it does not render itself to this handler, which turns list
     * items into text markers: a dash under ul and a running number otherwise.
     */
    private static class NewsTagHandler implements Html.TagHandler {

        /**
         * Toggled on every li call; true means the next li call is an opening tag and should write
         * a marker.
         */
        private boolean bulletPending = true;
        /**
         * Last ul or ol tag seen, opening or closing; while it is null, li items take the numbered
         * branch.
         */
        private String listTag = null;
        /**
         * Next number for ordered items; it starts at 1 and is never reset within one handler.
         */
        private int listCounter = 1;


        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if ("ul".equals(tag) || "ol".equals(tag)) {
                listTag = tag;
            } else {
                if ("li".equals(tag)) {
                    // called for both the opening and the closing tag, so the marker is
                    // written on every other call only
                    if ("ul".equals(listTag)) {
                        if (bulletPending == true) {
                            // Unordered items start a new line with a dash, so
                            // "<ul><li>a</li></ul>" yields "\n-a".
                            output.append("\n-");
                        }
                    } else {
                        if (bulletPending == true) {
                            // Trace for "<ol><li>a</li><li>b</li></ol>": the first li call writes
                            // "\n1. " and moves the counter to 2, the closing call writes nothing,
                            // and the next opening writes "\n2. ", giving lines "1. a" and "2. b".
                            output.append("\n" + listCounter + ". ");
                            listCounter += 1;
                        }
                    }
                    bulletPending = !bulletPending;
                }
            }
        }
    }

}
