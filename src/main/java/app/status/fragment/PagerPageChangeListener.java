/*
 * Recolours Instagram_Main_Activity's two tab buttons when the ViewPager settles on a page. The
 * selected tab's text becomes #11AE43 and the other's #000000. Scroll callbacks are ignored.
 */
package app.status.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.downloader.video.image.saver.fragments.Instagram_Main_Activity;

public class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Instagram_Main_Activity activity;

    public PagerPageChangeListener(Instagram_Main_Activity instagram_Main_Activity) {
        this.activity = instagram_Main_Activity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    @SuppressLint({"ResourceAsColor"})
    public void onPageSelected(int i) {
        // Only index 0 highlights instaButton. Every other index, e.g. 1, highlights
        // downloadButton, so any added page would also highlight downloadButton.
        if (i == 0) {
            this.activity.instaButton.setTextColor(Color.parseColor("#11AE43"));
            this.activity.downloadButton.setTextColor(Color.parseColor("#000000"));
            return;
        }
        this.activity.instaButton.setTextColor(Color.parseColor("#000000"));
        this.activity.downloadButton.setTextColor(Color.parseColor("#11AE43"));
    }
}
