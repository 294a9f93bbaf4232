/*
 * Updates the fragment's name label whenever the pager settles on a new page. Scroll progress and
 * scroll state are ignored.
 */
package app.album.list;

import androidx.viewpager.widget.ViewPager;

import com.dorraro.downloader.video.image.saver.wclearcatch.MyPhotoAlbumFragment;

import java.io.File;

public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MyPhotoAlbumFragment fragment;

    public PhotoPageChangeListener(MyPhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the static MyPhotoAlbumFragment.items, so that list must match the
        // pager's pages. Only the file name is shown.
        File file = new File(MyPhotoAlbumFragment.items.get(position).filePath);
        fragment.nameView.setText(file.getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
