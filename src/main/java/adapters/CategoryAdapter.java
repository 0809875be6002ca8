/*
 * Shows each category name as a row and opens CatListActivity for the tapped one. Rows come from
 * the item_category layout, whose root must be a TextView because binding casts itemView to one. A
 * tap adds one to AdHelper.clickCount before showInterstitial reads it, so an interstitial may
 * play first and the list opens only after it closes.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.catrescue.CatListActivity;
import com.torsano.catrescue.R;

import helpers.AdHelper;

/**
 * The category names; a tap opens that folder's list.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final String[] folders;

    public CategoryAdapter(Activity activity, String[] folders) {
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String folder = folders[position];
        ((TextView) holder.itemView).setText(folder);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, CatListActivity.class);
            // The category name travels under the extra key folder.
            intent.putExtra("folder", folder);
            AdHelper.clickCount++;
            AdHelper.showInterstitial(activity, intent);
        });
    }

    @Override
    public int getItemCount() {
        return folders.length;
    }
}
