/*
 * Shows device videos in a four-column grid and passes item clicks on to the host activity.
 * onAttach takes the activity as the click listener when it implements PictureClickListener.
 * onCreateView inflates the layout, sets up the grid and launches AllVideoInitCoroutine in
 * GlobalScope on the IO dispatcher, which hands this fragment to an ActionRunnable on a new
 * executor. onCreate and onCreateView each query videos with the current videoLoader and only then
 * replace it with a new MediaQuery.
 */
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

import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import app.cast.control.ItemSpacingDecoration;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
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

    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext()));
    Objects.requireNonNull(recyclerView);
    // GlobalScope is not cancelled with the fragment, so this background work can outlive the view
    // it was launched from.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new AllVideoInitCoroutine(this, null));

    videoList = new ArrayList<>();

    // onCreate runs before this, so videoLoader is normally already set; the query here uses that
    // loader, and the next line swaps in a fresh one for the next call.
    videoList = videoLoader != null ? videoLoader.queryVideosByPath("") : null;
    videoLoader = new MediaQuery(requireContext());

    return v;
  }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        viewCache.clear();
    }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    videoList = new ArrayList<>();

    // On the first onCreate videoLoader is still null, so videoList ends up null and only the new
    // loader from the next line is kept.
    videoList = videoLoader != null ? videoLoader.queryVideosByPath("") : null;
    videoLoader = new MediaQuery(requireContext());

  }

  /**
   * Only request code 1 with a non-empty result array starts the work; whether the first result is
   * a grant is not checked.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    /*
     * if request is cancelled, result arrays are empty.
     */
    if (requestCode == 1
            && !(grantResults.length == 0)) {
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
              new AllVideoPermissionCoroutine(this, null));
    }
  }


  @Override
  public void onFolderClick(String folderPath, String folderName) {
  }

  @Override
  public void onPictureClicked(MediaViewHolder mItem, int pos, ArrayList<MediaItem> mMediaDataList, MediaItem mCurItem) {
    if (null != listener) {
      listener.onPictureClicked(mItem, pos, mMediaDataList, mCurItem);
    }
  }
}
