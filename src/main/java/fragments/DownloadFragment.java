/*
 * Lists the files in the app's external Pictures folder, where SaveImageTask writes, as a
 * three-column grid. onCreateView only makes the RecyclerView; every onResume starts a LoadTask
 * that reads the folder off the main thread and then, back on it, sets a new WallAdapter with an
 * empty prefix so each absolute path loads as is.
 */
package fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import adapters.WallAdapter;

/**
 * The images saved by the preview, by absolute path.
 */
public final class DownloadFragment extends Fragment {
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        return list;
    }

    // Also on return from the preview, which may have saved or deleted images.
    @Override
    public void onResume() {
        super.onResume();
        new LoadTask().execute();
    }

    /**
     * An inner class, so onPostExecute can reach the fragment's list field, which onCreateView has
     * set before any onResume.
     */
    public final class LoadTask extends AsyncTask<Void, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> paths = new ArrayList<>();
            for (File file : requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
                paths.add(file.getAbsolutePath());
            }
            return paths;
        }

        @Override
        protected void onPostExecute(ArrayList<String> paths) {
            // A fresh adapter replaces the old one each time, so files saved or deleted since the
            // last resume show up.
            list.setAdapter(new WallAdapter(getActivity(), paths, ""));
        }
    }
}
