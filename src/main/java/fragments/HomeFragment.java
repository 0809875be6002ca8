/*
 * Walks assets/categories two levels deep: each category name from listFolder, then each file name
 * inside it, joined as folder/name. The entries go into a three-column grid whose WallAdapter puts
 * the asset Uri prefix of the categories folder in front, so an entry such as Tabby/tabby1.png
 * loads from that category's folder.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.WallAdapter;
import utils.WallpaperUtils;

/**
 * Every shipped wallpaper, as "category/file" under the categories asset folder.
 */
public final class HomeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> walls = new ArrayList<>();
        for (String folder : WallpaperUtils.listFolder(getActivity(), "")) {
            for (String name : WallpaperUtils.listFolder(getActivity(), folder)) {
                walls.add(folder + "/" + name);
            }
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.setAdapter(new WallAdapter(getActivity(), walls, "file:///android_asset/categories/"));
        return list;
    }
}
