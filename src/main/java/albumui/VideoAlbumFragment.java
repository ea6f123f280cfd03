/*
 * Fragment that lists video folders in a two-column grid. onCreateView configures the recycler and
 * creates the MediaQuery. It then launches VideoAlbumInitTask on the IO dispatcher and returns the
 * view immediately. That task hands a MediaLoadTask, built from this fragment and the view, to a
 * new single-thread executor. A folder click replaces the album_container contents with a
 * VideoDetailFragment that carries the folder's path and name, and adds the change to the back
 * stack.
 */
package albumui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.cast.controls.MediaLoadTask;
import app.media.AlbumFolder;
import app.cast.control.ItemSpacingDecoration;
import app.media.MediaItem;
import app.media.MediaQuery;
import app.media.MediaViewHolder;
import app.media.PictureClickListener;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class VideoAlbumFragment extends Fragment implements  PictureClickListener {
   public ArrayList<AlbumFolder> videos;
   /**
    * Created in onCreateView before the load task, which receives this fragment, is launched.
    */
   public MediaQuery videoAdapter;
   /**
    * Emptied in onDestroyView; no code in this class adds entries.
    */
   public Map<Integer, View> cachedViews = new LinkedHashMap();

   @Override
   public View onCreateView( LayoutInflater inflater,  ViewGroup parent,  Bundle state) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(R.layout.fragment_video_album, parent,false);
      ((AutoFitRecyclerView)view.findViewById(R.id.video_folder_album)).addItemDecoration(new ItemSpacingDecoration(getContext()));
      ((AutoFitRecyclerView)view.findViewById(R.id.video_folder_album)).setLayoutManager(new GridLayoutManager(getActivity(), 2));
      this.videoAdapter = new MediaQuery(requireContext());
      // Not awaited: the view is returned while loading goes on in the background, and GlobalScope
      // keeps the coroutine running independently of this fragment's view.
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new VideoAlbumInitTask(view, null));

      return view;
   }


   @Override
   public void onCreate( Bundle state) {
      super.onCreate(state);
   }

   public VideoAlbumFragment() {
      super();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.cachedViews.clear();
   }

   @Override
   public void onPictureClicked(MediaViewHolder holder, int position, ArrayList<MediaItem> imagesList, MediaItem picFacer) {
   }

   @Override
   public void onFolderClick(String folderPath, String folderName) {
      Bundle bundle = new Bundle();
      // The first argument is stored under the path key and the second under the name key;
      // VideoDetailFragment reads them back with these same strings.
      bundle.putString("videofolderpath", folderPath);
      bundle.putString("folderNameVideo", folderName);
      VideoDetailFragment videoDetailFragment = new VideoDetailFragment();
      videoDetailFragment.setArguments(bundle);

      FragmentManager fragmentManager = getParentFragmentManager();
      // getParentFragmentManager throws IllegalStateException when the fragment is not associated
      // with a manager.
      if (fragmentManager != null) {
         String tag = getTag();
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         // The detail fragment gets this fragment's own tag, which is also the back-stack entry
         // name; a null tag gives an unnamed entry.
         transaction.replace(R.id.album_container, videoDetailFragment, tag);
         // Pressing back pops this transaction and restores the album list.
         transaction.addToBackStack(tag);
         // commit is asynchronous; the replace takes effect on a later pass of the main thread.
         transaction.commit();
      }

   }

   /**
    * Non-static inner class, so each instance holds the enclosing VideoAlbumFragment and passes
    * it, together with the view, to MediaLoadTask.
    */
   @DebugMetadata(
           c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.fragment.VideoAlbumFr$onCreateView$1",
           f = "VideoAlbumFr.kt",
           l = {},
           m = "invokeSuspend"
   )
   private final class VideoAlbumInitTask extends SuspendLambda implements Function2<Object, Object, Object> {

      @Override
      public Object invoke(Object scope, Object barrier) {
         // Each call builds a fresh copy bound to the given continuation, then runs that copy's
         // body with Unit as the resumed value.
         return ((VideoAlbumInitTask) this.create(scope, (Continuation) barrier)).invokeSuspend(Unit.INSTANCE);
      }


      VideoAlbumInitTask(View view, Continuation completion) {
         super(2, completion);
         this.view = view;
      }

      @Override
      public final Continuation create(Object value, Continuation completion) {
         // The copy keeps the same view, and its enclosing fragment is the same as this one's.
         VideoAlbumInitTask task = new VideoAlbumInitTask(this.view, completion);
         return (Continuation)task;
      }

      @Override
      public final Object invokeSuspend(Object result) {

         ResultKt.throwOnFailure(result);

          ExecutorService executor = Executors.newSingleThreadExecutor();
          // The coroutine returns Unit right after queuing the task, without waiting for the load.
          executor.execute(new MediaLoadTask( VideoAlbumFragment.this,view, 2));
          return Unit.INSTANCE;

      }
      private final View view;
   }
}
