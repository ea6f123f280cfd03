/*
 * Shows the images of one folder in a four-column grid, titled with the folder name. onCreateView
 * reads folderName and picturefolderpath from the arguments and sets up the grid. It then launches
 * ImageViewInitCoroutine in GlobalScope on the IO dispatcher with this fragment and its root view,
 * which hands both to a MediaLoadTask on a new executor. Item clicks go to the host activity when
 * it implements PictureClickListener.
 */
package albumui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public class ImageViewFragment extends Fragment implements PictureClickListener {

  /**
   * Reset to an empty list on each view creation.
   */
  public ArrayList<MediaItem> imageList;
  public MediaQuery adapter;
  public String folderPath;
  public PictureClickListener listener;
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // When the cast fails, listener stays null and onPictureClicked drops the click.
      listener = (PictureClickListener) activity;
    } catch (ClassCastException e) {
      // the host activity does not listen for item clicks
    }
  }


  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_image_view, container, false);

    // Recycler view
    Bundle bundle = this.getArguments();
    TextView folderName = v.findViewById(R.id.foldername);
    // Without arguments, both the title text and folderPath become null.
    folderName.setText(bundle != null ? bundle.getString("folderName") : null);
    folderPath = bundle != null ? bundle.getString("picturefolderpath") : null;
    imageList = new ArrayList<>();
    AutoFitRecyclerView recyclerView = v.findViewById(R.id.recycler);
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    recyclerView.addItemDecoration(new ItemSpacingDecoration(getContext()));
    Objects.requireNonNull(recyclerView);

    // Gets the root view as well as the fragment. GlobalScope is not cancelled when this view is
    // destroyed.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new ImageViewInitCoroutine(this, v, null));

    // A new MediaQuery is made on every view creation, replacing any earlier one.
    adapter = new MediaQuery(requireContext());

    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.viewCache.clear();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Folder clicks have no effect in this fragment.
   */
  @Override
  public void onFolderClick(String folderPath, String folderName) {

  }

  @Override
  public void onPictureClicked(MediaViewHolder mItem, int pos, ArrayList<MediaItem> mMediaDataList, MediaItem mCurItem) {
    if (listener != null) {
      listener.onPictureClicked(mItem, pos, mMediaDataList, mCurItem);
    }
  }
}
