/*
 * Couples a bar with a ViewPager. The arrow images step the pager one page back or forward. The
 * bar registers itself as the pager's page change listener, so each selection updates the page
 * text and arrow visibility, and every event is then passed on to an optional listener.
 * setViewPager must run before an arrow is clicked, because the click handlers use the pager
 * field.
 */
package com.sysalio.widget.base;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A bar that switches the pages of a {@link ViewPager}: the left and right images go to the previous and next
 * page, the text shows the page number and the page count.
 */
public class ActionbarContentSwitchImgLRS1 extends LayoutBase implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;

    private ViewPager.OnPageChangeListener listener;

    public ActionbarContentSwitchImgLRS1(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.actionbar_content_switch, this, true);
        findViewById(R.id.iconLeftView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        findViewById(R.id.rightIconView).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
    }

    /**
     * Couples the bar with the pager; the given listener (may be null) still gets the pager's page changes.
     */
    public void setViewPager(ViewPager pager, ViewPager.OnPageChangeListener pageChangeListener) {
        viewPager = pager;
        listener = pageChangeListener;
        // This replaces any listener already set on the pager, which is why the given listener is
        // kept and called from here instead.
        pager.setOnPageChangeListener(this);
        // Registering a listener does not fire onPageSelected for the current page, so the bar is
        // filled once here.
        showPage(pager.getCurrentItem());
    }

    private void showPage(int position) {
        // Example: position 0 of 3 pages shows "1 / 3", hides the left arrow and shows the right
        // one. With no adapter the count is 0, so both arrows hide and the text reads "1 / 0".
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        ((TextView) findViewById(R.id.titleView)).setText((position + 1) + " / " + count);
        // INVISIBLE rather than GONE keeps the arrow's space, so the page text does not shift when
        // an arrow hides.
        findViewById(R.id.iconLeftView).setVisibility(position > 0 ? VISIBLE : INVISIBLE);
        findViewById(R.id.rightIconView).setVisibility(position < count - 1 ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onPageSelected(int position) {
        showPage(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
