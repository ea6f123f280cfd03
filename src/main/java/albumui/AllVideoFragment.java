package albumui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.media.GridSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import app.util2.c_2;
import coroutines.internal.b0_2;
import coroutines.internal.i0_2;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class AllVideoFragment extends Fragment implements PictureClickListener {


  public ArrayList<MediaItem> videoList;
  public MediaQuery videoLoader;
  public PictureClickListener listener;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // When the cast fails, listener stays null and onItemClicked drops the click.
      listener = (PictureClickListener) activity;
    } catch (ClassCastException e) {
      // the host activity does not listen for item clicks
    }
  }


  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_all_video, container, false);

    // Recycler view
    videoList = new ArrayList<>();
    AutoFitRecyclerView recyclerView = v.findViewById(R.id.recycler_video);

    // Four columns.
    recyclerView.setLayoutManager(new GridLayoutManager(j(), 4));
    recyclerView.g(new GridSpacingDecoration(l()));
    Objects.requireNonNull(recyclerView);
    // Launched before videoLoader is assigned below, so the scan task starts while this method is
    // still running.
    c_2.d(i0_2.l, b0_2.b, 0,
            new AllVideoInitCoroutine(this, null), 2, null);

    videoList = new ArrayList<>();

    // Uses whatever videoLoader already holds. A null loader leaves videoList null, and the loader
    // is replaced only afterwards.
    videoList = videoLoader != null ? videoLoader.queryVideosByPath("") : null;
    videoLoader = new MediaQuery(X());

    return v;
  }

    @Override
    public void J () {
        super.J();
        // The cache is cleared after the superclass call.
        viewCache.clear();
    }

  @Override
  public void G(Bundle savedInstanceState) {
    super.G(savedInstanceState);

    videoList = new ArrayList<>();

    // Same order as in onCreateView: query with the current loader, which may be null, then
    // replace the loader.
    videoList = videoLoader != null ? videoLoader.queryVideosByPath("") : null;
    videoLoader = new MediaQuery(X());

  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    /*
     * if request is cancelled, result arrays are empty.
     */
    if (requestCode == 1
            && !(grantResults.length == 0)) {
      // Reached for request code 1 with any non-empty result; the individual grant values are not
      // checked.
      c_2.d(i0_2.l, b0_2.b, 0,
              new AllVideoPermissionCoroutine(this, null), 2, null);
    }
  }


  @Override
  public void onVideoSelected(String folderPath, String folderName) {
  }

  @Override
  public void onItemClicked(MediaViewHolder mItem, int pos, ArrayList<MediaItem> mMediaDataList, MediaItem mCurItem) {
    // listener is null when the host activity does not implement PictureClickListener.
    if (null != listener) {
      listener.onItemClicked(mItem, pos, mMediaDataList, mCurItem);
    }
  }
}
