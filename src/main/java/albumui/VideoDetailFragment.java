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

import app.media.GridSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import app.util2.AppHelpers;
import coroutines.internal.AppScope;
import coroutines.internal.Dispatchers;
import runtime.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Shows the videos of one folder in a 4-column grid; the folder path and name come from the bundle
 * keys set by VideoAlbumFragment.
 */
public final class VideoDetailFragment extends Fragment implements PictureClickListener {
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    public MediaQuery videoAdapter;
    public PictureClickListener listener;
    public String folderPath;
    public ArrayList<MediaItem> videos;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (PictureClickListener)activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup parent,  Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_video_detail, parent,false);

        Intrinsics.checkNotNullExpressionValue(view, "view");
        // args may be null, in which case both the folder name text and folderPath end up null.
        Bundle args = this.q;
        TextView folderName = (TextView)view.findViewById(R.id.foldername_video);
        // Skips the title when the layout has no foldername_video view.
        if (folderName != null) {
            folderName.setText(args != null ? args.getString("folderNameVideo") : null);
        }
        this.videoAdapter = new MediaQuery(X());
        // folderPath and videos are set before the scan task is launched, because that task
        // receives this fragment.
        this.folderPath = args != null ? args.getString("videofolderpath") : null;
        this.videos = new ArrayList();
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail)).setLayoutManager(new GridLayoutManager(j(), 4));
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail)).g(new GridSpacingDecoration(l()));
        AutoFitRecyclerView recyclerView = (AutoFitRecyclerView)view.findViewById(R.id.recycler_video_detail);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recycler_video_detail");
        // Launched on the IO dispatcher in the global scope and not awaited; onCreateView returns
        // immediately.
        AppHelpers.createChannelFlow(AppScope.GLOBAL, Dispatchers.IO, 0, new VideoDetailInitTask(this ,view, null), 2, null);
        videoAdapter = new MediaQuery(X());

        return view;
    }

    public VideoDetailFragment() {
        super();
    }

    @Override
    public void G(Bundle state) {
        super.G(state);
    }

    @Override
    public void J() {
        super.J();
        this.cachedViews.clear();
    }

    @Override
    public void onPictureClick(MediaViewHolder holder, int position, ArrayList<MediaItem> imagesList, MediaItem picFacer) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(picFacer, "pictureFacer");
        // Without a listener the click is silently dropped, unlike PhotoFragment, which fails in
        // that case.
        PictureClickListener callback = listener;
        if (callback != null) {
            callback.onPictureClick(holder, position, imagesList, picFacer);

        }
    }

    @Override
    public void onFolderClick(String name, String imagePath) {
    }
}
