/*
 * Binds each entry into the item_wall layout, whose root must be an ImageView, by Glide-loading
 * prefix + entry. A tap adds one to AdHelper.clickCount and hands the whole list, the tapped index
 * and the prefix to PagerPreviewActivity, possibly only after an interstitial closes. The preview
 * can then page through the same entries the grid shows.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torsano.catrescue.PagerPreviewActivity;
import com.torsano.catrescue.R;

import java.util.ArrayList;

import helpers.AdHelper;

/**
 * Grid of wallpapers: prefix + entry for shipped ones, absolute paths (empty prefix) for saved
 * ones. A tap opens the preview at that position.
 */
public final class WallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<String> entries;
    public final String prefix;

    public WallAdapter(Activity activity, ArrayList<String> entries, String prefix) {
        this.activity = activity;
        this.entries = entries;
        this.prefix = prefix;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_wall, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String entry = entries.get(position);
        // Example: the categories asset prefix plus Tabby/tabby1.png, or an empty prefix plus an
        // absolute path, which loads unchanged.
        Glide.with(activity).load(prefix + entry).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PagerPreviewActivity.class);
            intent.putStringArrayListExtra("wallpapers", entries);
            // Read at tap time rather than using the bound position, so the index stays right if
            // items have moved since binding.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putExtra("prefix", prefix);
            AdHelper.clickCount++;
            AdHelper.showInterstitial(activity, intent);
        });
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
