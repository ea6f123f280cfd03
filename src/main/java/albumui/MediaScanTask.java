/*
 * Background job with two modes, picked by the mode given at construction. Mode 0 reads every
 * image row from the external MediaStore, groups the rows into AlbumFolder entries by folder path,
 * stores them in PhotoAlbumFragment.folders and posts a UiRunnable with code 5. Any other mode
 * asks the VideoDetailFragment's MediaQuery for the videos under its folderPath, stores them in
 * videos and posts a UiRunnable with code 6. Either fragment needs videosImagesQuery set before
 * run, and the UI post happens only while it has an activity.
 */
package albumui;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import app.media.AlbumFolder;
import app.media.MediaQuery;
import ui.UiRunnable;

public final class MediaScanTask implements Runnable {
    public final int mode;
    /**
     * The fragment passed in must match the mode, or the cast in run throws ClassCastException.
     */
    public final Object target;     // PhotoAlbumFragment or VideoDetailFragment
    public final View view;
    
    public MediaScanTask(final Fragment fragment, final View view, final int mode) {
        this.mode = mode;
        this.target = fragment;
        this.view = view;
    }
    
    @Override
    public final void run() {
        final Object target = this.target;
        // mode 0 groups the device images by folder, any other mode loads the videos of one folder
        switch (this.mode) {
            default: {
                final VideoDetailFragment videoDetailFragment = (VideoDetailFragment)target;
                final View view = this.view;
                final MediaQuery videosImagesQuery = videoDetailFragment.videosImagesQuery;
                if (videosImagesQuery == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosImagesQuery");
                    throw null;
                }
                final String mainDir = videoDetailFragment.folderPath;
                // folderPath must be set before this task runs.
                Intrinsics.checkNotNull(mainDir);
                videoDetailFragment.videos = videosImagesQuery.queryVideosByPath(mainDir);
                final Activity activity = videoDetailFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiRunnable(view, videoDetailFragment, 6));
                }
                return;
            }
            case 0: {
                final PhotoAlbumFragment photoFolderFragment = (PhotoAlbumFragment)target;
                final View view2 = this.view;
                final MediaQuery loader = photoFolderFragment.videosImagesQuery;
                if (loader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videosImagesQuery");
                    throw null;
                }
                // list keeps folders in first-seen order; list2 keeps their paths for the
                // duplicate check.
                final ArrayList<AlbumFolder> list = new ArrayList<AlbumFolder>();
                final ArrayList<String> list2 = new ArrayList<String>();
                final Cursor query2 = loader.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { "_data", "_display_name", "bucket_display_name", "bucket_id" }, null, null, null);
                try {
                    // A null cursor makes the checkNotNull below throw, and an empty one throws at
                    // the first getString; either is caught, leaving folders empty.
                    if (query2 != null) {
                        query2.moveToFirst();
                    }
                    do {
                        final AlbumFolder folder = new AlbumFolder();
                        Intrinsics.checkNotNull(query2);
                        query2.getString(query2.getColumnIndexOrThrow("_display_name"));
                        final String foldername = query2.getString(query2.getColumnIndexOrThrow("bucket_display_name"));
                        final String datapath = query2.getString(query2.getColumnIndexOrThrow("_data"));
                        Intrinsics.checkNotNullExpressionValue(datapath, "datapath");
                        // The folder path is the data path cut just before the last occurrence of
                        // the bucket name plus slash, with that name and slash put back. Example:
                        // /storage/emulated/0/DCIM/Camera/IMG_1.jpg with bucket Camera gives
                        // /storage/emulated/0/DCIM/Camera/. If the name plus slash is absent,
                        // lastIndexOf gives -1, substring throws and the catch keeps only the
                        // folders found so far.
                        final String sourceString = foldername + "/";
                        final String s2 = datapath.substring(0, datapath.lastIndexOf(sourceString));
                        Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        final String string2 = s2 + foldername + "/";
                        // A new path starts a folder; a known path sets the matching folder's
                        // latestPath to this row and calls addFile on it.
                        if (!list2.contains(string2)) {
                            list2.add(string2);
                            folder.path = string2;
                            folder.name = foldername;
                            folder.latestPath = datapath;
                            folder.addFile();
                            list.add(folder);
                        }
                        else {
                            final int size2 = list.size();
                            for (int n = 0; n < size2; ++n) {
                                if (list.get(n).path.equals(string2)) {
                                    list.get(n).latestPath = datapath;
                                    list.get(n).addFile();
                                }
                            }
                        }
                    } while (query2.moveToNext());
                    query2.close();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                for (int size3 = list.size(), i = 0; i < size3; ++i) {
                    Logger2.shared.log(list.get(i).name + " and path = " + list.get(i).path + " " + list.get(i).count);
                }
                photoFolderFragment.folders = list;
                final Activity activity = photoFolderFragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new UiRunnable(photoFolderFragment, view2, 5));
                }
                return;
            }
        }
    }
}
