/*
 * Serves one ImageView per page to a ViewPager, loading prefix + entry through Glide with centre
 * crop. The object returned for a page is the view itself, which is why isViewFromObject compares
 * by identity and destroyItem can remove it directly. getCount reads the list on every call, so
 * entries removed by the owning activity change the page count as soon as the pager is told.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen image a page; shares the activity's list, so a delete shows after
 * notifyDataSetChanged.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final ArrayList<String> wallpapers;
    public final String prefix;

    public ImagePagerAdapter(Activity activity, ArrayList<String> wallpapers, String prefix) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.prefix = prefix;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String entry = wallpapers.get(position);
        Glide.with(activity).load(prefix + entry).into(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return wallpapers.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // Pages are rebuilt after a delete, so none keeps a removed image.
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
