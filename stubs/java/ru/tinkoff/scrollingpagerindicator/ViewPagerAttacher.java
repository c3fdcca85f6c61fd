// Stand-in for ru.tinkoff.scrollingpagerindicator:scrollingpagerindicator (ViewPagerAttacher),
// a library no registry here serves. Keeps a ScrollingPagerIndicator in step with a ViewPager:
// the dot count follows the adapter and the selected dot follows the current page.
package ru.tinkoff.scrollingpagerindicator;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerAttacher {

    private ScrollingPagerIndicator indicator;

    private ViewPager pager;

    private PagerAdapter attachedAdapter;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateIndicator();
        }
    };

    /**
     * Updates only when a page is selected, unlike the library's attacher, which also follows a
     * page while it scrolls.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateIndicator();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
            watchAdapter(newAdapter);
            updateIndicator();
        }
    };

    void attachToPager(ScrollingPagerIndicator indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
        watchAdapter(pager.getAdapter());
        pager.addOnPageChangeListener(pageChangeListener);
        pager.addOnAdapterChangeListener(adapterChangeListener);
        updateIndicator();
    }

    void detachFromPager() {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
            pager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        watchAdapter(null);
        pager = null;
        indicator = null;
    }

    private void watchAdapter(PagerAdapter adapter) {
        if (attachedAdapter != null) {
            attachedAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        attachedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    private void updateIndicator() {
        if (indicator == null || pager == null) {
            return;
        }
        indicator.setDotCount(attachedAdapter == null ? 0 : attachedAdapter.getCount());
        indicator.setCurrentPosition(pager.getCurrentItem());
    }
}
