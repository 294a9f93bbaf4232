/*
 * Supplies ViewPager pages for a list of MediaItem entries, one page per item, each inflated from
 * picture_browser_pager with the item's file loaded by Glide. instantiateItem adds the page to the
 * container and returns that same view as its key, so isViewFromObject compares by identity and
 * destroyItem just removes the view. Each page's root layout gets a PagerItemClickListener holding
 * this adapter and the page position.
 */
package app.album.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import statussaver.downloadstatus.savestatus.WAstatusdownloader.R;

public class ImagePagerAdapter extends PagerAdapter {
    public ArrayList<MediaItem> items;
    public Context context;

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.items.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getItemPosition(Object obj) {
        // POSITION_NONE tells the pager to drop and rebuild that page.
        int indexOf = this.items.indexOf(obj);
        if (indexOf == -1) {
            return POSITION_NONE;
        }
        return indexOf;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = ((LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picture_browser_pager, viewGroup, false);
        ImageView imageView = inflate.findViewById(R.id.img);
        RelativeLayout relativeLayout = inflate.findViewById(R.id.rrmain);
        ImageView playButton = inflate.findViewById(R.id.playbtn);
        viewGroup.addView(inflate);
        // Any path containing "mp4" shows the play icon.
        if (this.items.get(i).filePath.contains("mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        // fitCenter scales the whole picture to fit inside the view without cropping.
        Glide.with(this.context).load(this.items.get(i).filePath).apply(new RequestOptions().fitCenter()).into(imageView);
        // The listener keeps position i and looks the item up again at click time.
        relativeLayout.setOnClickListener(new PagerItemClickListener(this, i));
        return inflate;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public ImagePagerAdapter(ArrayList<MediaItem> arrayList, Context context) {
        this.items = arrayList;
        this.context = context;
    }
}
