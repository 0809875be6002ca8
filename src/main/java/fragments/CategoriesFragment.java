/*
 * Builds a bare vertical RecyclerView as the whole fragment view and fills it with the top-level
 * names under assets/categories, which listFolder returns for an empty folder; CategoryAdapter
 * turns each into a tappable row.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CategoryAdapter;
import utils.WallpaperUtils;

/**
 * The shipped categories; a tap opens CatListActivity.
 */
public final class CategoriesFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new CategoryAdapter(getActivity(), WallpaperUtils.listFolder(getActivity(), "")));
        return list;
    }
}
