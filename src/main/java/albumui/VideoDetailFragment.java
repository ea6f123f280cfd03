/*
 * Fragment that lists the videos of one folder in a four-column grid. It reads the folder name and
 * path from the arguments set by VideoAlbumFragment.onFolderClick, shows the name, stores the path
 * and starts an empty videos list. It then launches VideoDetailInitTask on the IO dispatcher with
 * this fragment and its view. Picture clicks go to the host activity when it implements
 * PictureClickListener.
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

import app.cast.control.ItemSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class VideoDetailFragment extends Fragment implements PictureClickListener {
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    public MediaQuery videosImagesQuery;
    public PictureClickListener listener;
    public String folderPath;
    public ArrayList<MediaItem> videos;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Unlike PhotoFragment, a null listener here makes picture clicks a no-op rather than
            // an error.
            listener = (PictureClickListener)activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup parent,  Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_video_detail, parent,false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Without arguments, both the label text and folderPath become null.
        Bundle args = getArguments();
        TextView folderName = (TextView)view.findViewById(R.id.foldername_video);
        if (folderName != null) {
            folderName.setText(args != null ? args.getString("folderNameVideo") : null);
        }
        this.videosImagesQuery = new MediaQuery(requireContext());
        // Assigned before VideoDetailInitTask is launched with this fragment.
        this.folderPath = args != null ? args.getString("videofolderpath") : null;
        // A fresh empty list each time the view is created.
        this.videos = new ArrayList();
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail)).setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail)).addItemDecoration(new ItemSpacingDecoration(getContext()));
        AutoFitRecyclerView recyclerView = (AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recycler_video_detail");
        // Not awaited; the view is returned while the task runs on the IO dispatcher in
        // GlobalScope.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoDetailInitTask(this ,view, null));
        videosImagesQuery = new MediaQuery(requireContext());

        return view;
    }

    public VideoDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cachedViews.clear();
    }

    @Override
    public void onPictureClicked(MediaViewHolder holder, int position, ArrayList<MediaItem> imagesList, MediaItem picFacer) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(picFacer, "pictureFacer");
        PictureClickListener callback = listener;
        // Clicks are dropped when the host activity does not implement PictureClickListener.
        if (callback != null) {
            callback.onPictureClicked(holder, position, imagesList, picFacer);

        }
    }

    @Override
    public void onFolderClick(String name, String imagePath) {
    }
}
