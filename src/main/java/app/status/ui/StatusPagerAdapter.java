package app.status.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager whose pages are whatever fragments are in the list. The page count follows the list
 * size.
 */
public class StatusPagerAdapter extends FragmentPagerAdapter {

    /**
     * Pages must be added here before the pager shows the adapter, because getCount reads the size
     * directly.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public StatusPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * FragmentPagerAdapter keeps the fragment it got for a position, so later changes to that slot
     * may not appear on screen.
     */
    @Override
    public Fragment getItem(int i) {
        // i must lie in 0..size-1, or get throws.
        return fragments.get(i);
    }
}
