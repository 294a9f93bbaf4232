/*
 * Keeps the pager in step with the tab bar: selecting a tab moves the pager to the page at the
 * tab's position, so tab order must match page order.
 */
package statussaver.downloadstatus.savestatus.WAstatusdownloader.activities;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** Shows the page of the tapped tab. */
public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final LiveStatusActivity activity;
    public final ViewPager viewPager;

    public TabPageChangeListener(LiveStatusActivity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Leaving or re-tapping a tab changes nothing.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
