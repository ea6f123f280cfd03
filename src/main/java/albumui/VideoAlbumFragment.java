package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.cast.controls.MediaLoadTask;
import app.core.Unit;
import app.media.AlbumFolder;
import app.media.GridSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import app.util2.AppHelpers;
import app.util2.ArrayUtils;
import continuations.Continuation;
import coroutines.internal.AppScope;
import coroutines.internal.Dispatchers;
import functions.Function2;
import runtime.Intrinsics;
import ea.DebugInfo;
import ea.SuspendLambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Lists video folders in a 2-column grid; tapping a folder opens a VideoDetailFragment for it.
 */
public final class VideoAlbumFragment extends Fragment implements  PictureClickListener {
   public ArrayList<AlbumFolder> videos;
   public MediaQuery videoAdapter;
   public Map<Integer, View> cachedViews = new LinkedHashMap();

   @Override
   public View onCreateView( LayoutInflater inflater,  ViewGroup parent,  Bundle state) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_video_album, parent,false);
      ((AutoFitRecyclerView)view.findViewById(R.id.video_folder_album)).g(new GridSpacingDecoration(l()));
      ((AutoFitRecyclerView)view.findViewById(R.id.video_folder_album)).setLayoutManager(new GridLayoutManager(j(), 2));
      this.videoAdapter = new MediaQuery(X());
      // Loading is launched in the global scope on the IO dispatcher and not awaited, so the view
      // returns before any results arrive.
      AppHelpers.createChannelFlow(AppScope.GLOBAL, Dispatchers.IO, 0, new VideoAlbumInitTask(view, null), 2, null);

      return view;
   }


   @Override
   public void G( Bundle state) {
      super.G(state);
   }

   public VideoAlbumFragment() {
      super();
   }

   @Override
   public void J() {
      super.J();
      this.cachedViews.clear();
   }

   @Override
   public void onPictureClick(MediaViewHolder holder, int position, ArrayList<MediaItem> imagesList, MediaItem picFacer) {
   }

   @Override
   public void onFolderClick(String folderPath, String folderName) {
      Bundle bundle = new Bundle();
      // These keys must match the ones VideoDetailFragment reads; a mismatch yields null path and
      // name there.
      bundle.putString("videofolderpath", folderPath);
      bundle.putString("folderNameVideo", folderName);
      VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
      videoDetailFragment.a0(bundle);

      // With no fragment manager the click is dropped and no detail screen opens.
      FragmentManager fragmentManager = this.C;
      if (fragmentManager != null) {
         String tag = I;
         // The same tag is passed to both transaction calls below.
         FragmentTransaction transaction = new BackStackRecord(fragmentManager);
         transaction.g(R.id.album_container, videoDetailFragment, tag);
         transaction.c(tag);
         transaction.d();
      }

   }

   /**
    * Non-static inner class, so each instance holds this fragment and passes it to MediaLoadTask.
    */
   @DebugInfo(
           c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.VideoAlbumFr$onCreateView$1",
           f = "VideoAlbumFr.kt",
           l = {},
           m = "invokeSuspend"
   )
   private final class VideoAlbumInitTask extends SuspendLambda implements Function2 {

      @Override
      public Object invoke(Object scope, Object barrier) {
         return ((VideoAlbumInitTask) this.create(scope, (Continuation) barrier)).invokeSuspend(Unit.INSTANCE);
      }


      VideoAlbumInitTask(View view, Continuation completion) {
         super(2, completion);
         this.view = view;
      }

      @Override
      public final Continuation create(Object value, Continuation completion) {
         VideoAlbumInitTask task = new VideoAlbumInitTask(this.view, completion);
         return (Continuation)task;
      }

      @Override
      public final Object invokeSuspend(Object result) {

         ArrayUtils.throwOnFailure(result);

          // Each run gets its own single-thread executor for the folder load.
          ExecutorService executor = Executors.newSingleThreadExecutor();
          executor.execute(new MediaLoadTask( VideoAlbumFragment.this,view, 2));
          return Unit.INSTANCE;

      }
      private final View view;
   }
}
