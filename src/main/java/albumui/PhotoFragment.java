/*
 * Fragment that shows images in a four-column grid and asks for storage read access. onCreateView
 * inflates the layout, builds the MediaQuery and configures the recycler. It then blocks on
 * PhotoFragmentInitTask and afterwards requests the permission. A grant launches
 * PermissionGrantTask on the IO dispatcher, and a denial asks again. Picture clicks are forwarded
 * to the host activity captured in onAttach.
 */
package albumui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public class PhotoFragment extends Fragment implements PictureClickListener {

    /**
     * Emptied in onDestroyView; no code in this class adds entries.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    public MediaQuery photoAdapter;
    public PictureClickListener listener;
    public ArrayList<MediaItem> pictures;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement PictureClickListener leaves listener null
            // because the cast failure is swallowed, and onPictureClicked then throws.
            listener = (PictureClickListener)activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the parent only supplies layout params and the fragment
        // manager attaches the view itself.
        View view = inflater.inflate(R.layout.fragment_photo, parent,false);
        // Assigned before the blocking init task below is given this fragment.
        this.photoAdapter = new MediaQuery(requireContext());
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler)).setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ((AutoFitRecyclerView)view.findViewById(R.id.recycler)).addItemDecoration(new ItemSpacingDecoration(getContext()));
        AutoFitRecyclerView recyclerView = (AutoFitRecyclerView)view.findViewById(R.id.recycler);
        // Throws with a descriptive message if the inflated layout has no view with the recycler
        // id.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recycler");
        try {
            // runBlocking holds the calling thread until PhotoFragmentInitTask completes, so the
            // view is returned only after that task's body has finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PhotoFragmentInitTask(this,view,null));
        } catch (InterruptedException e) {
            // Kotlin's runBlocking declares this for Java callers; the original call let it propagate.
            throw new IllegalStateException(e);
        }
        // Called after the init task, so that task runs whether or not access is already held.
        requestStoragePermission();
        return view;
    }

    public PhotoFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The image collection is resolved here but not used further.
        Uri collection = Build.VERSION.SDK_INT >= 29
                ? MediaStore.Images.Media.getContentUri("external")
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    public final void requestStoragePermission() {
        // Any result other than granted means the permission is not yet held.
        if (ContextCompat.checkSelfPermission(this.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the value checked in onRequestPermissionsResult, where the answer
            // arrives asynchronously.
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Log.e("Req Code", "" + requestCode);
        if (requestCode == 1) {
            // Only exactly one granted result counts; an empty results array or a denial both take
            // the else branch.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Launched in GlobalScope, so the coroutine is not tied to this fragment's
                // lifecycle and is not cancelled when the fragment is destroyed.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new PermissionGrantTask(this ,null));
            }
            else {
                // Asks again at once; each further denial comes back into this branch.
                this.requestStoragePermission();
            }
        }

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
        // Forwards the same four arguments to the activity captured in onAttach.
        PictureClickListener callback = this.listener;
        Unit result;
        if (callback != null) {
            callback.onPictureClicked(holder, position, imagesList, picFacer);
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        // Fails when no listener is attached.
        Intrinsics.checkNotNull(result);
    }

    @Override
    public void onFolderClick(String name, String imagePath) {
    }
}
