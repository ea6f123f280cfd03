/*
 * Runs one of three media loads on a worker thread, selected by taskId, and then queues a
 * UI-thread update for the target. Task 0 reads songs into MusicExpanded.musicList through a
 * MediaQuery passed as arg. Task 1 loads the images of ImageViewFragment's folder. Any other id
 * scans the device's video store and groups the videos into AlbumFolder entries for
 * VideoAlbumFragment. Each branch stores its result on the target before posting the UI runnable,
 * so the UI code reads the new data. target and arg must match the casts of the chosen branch, or
 * run throws ClassCastException.
 */
package app.cast.controls;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.util.ArrayList;

import albumui.ImageViewFragment;
import albumui.VideoAlbumFragment;
import app.media.AlbumFolder;
import app.media.MediaItem;
import app.media.MediaQuery;
import logging.Logger2;
import ui.UiUpdateRunnable;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class MediaLoadTask implements Runnable {
    public final Object arg;
    public final Object target;
    /**
     * Selects the branch in run: 0 is songs, 1 is images, and anything else is the video album
     * scan.
     */
    public final int taskId;
    public MediaLoadTask(Object target, Object arg, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        ArrayList<MediaItem> images = null;
        if (taskId != 0) {
            if (taskId != 1) {
                VideoAlbumFragment videoAlbumFragment = (VideoAlbumFragment) this.target;
                View view = (View) this.arg;
                MediaQuery query = videoAlbumFragment.videoAdapter;
                // An unset videoAdapter throws UninitializedPropertyAccessException before any
                // query is made.
                if (query == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("videosImagesQuery");
                    throw null;
                }
                ArrayList folders = new ArrayList<>();
                ArrayList folderPaths = new ArrayList<>();
                Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                // The columns requested are file path, display name, bucket (folder) name and
                // bucket id; only the path and bucket name decide the grouping.
                String[] projection = {"_data", "_display_name", "bucket_display_name", "bucket_id"};
                Cursor cursor = query.context.getContentResolver().query(uri, projection, null, null, null);
                try {
                    // A null cursor reaches the checkNotNull in the loop, and an empty cursor
                    // fails on its first read. The catch below absorbs both, leaving the folder
                    // list empty.
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    // Group the videos by the folder that holds them
                    do {
                        AlbumFolder folder = new AlbumFolder();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cursor);
                        // The display name is read but discarded.
                        cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        String bucketName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                        String dataPath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dataPath, "datapath");
                        // The path is cut at the last "bucket/" and the bucket is appended again.
                        // For example, "/sdcard/Movies/a.mp4" with bucket "Movies" gives
                        // "/sdcard/Movies/". If the bucket text is absent, lastIndexOf returns -1,
                        // substring throws, and the scan stops.
                        String parentPath = dataPath.substring(0, dataPath.lastIndexOf(bucketName + "/"));
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentPath, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        String folderPath = parentPath + bucketName + "/";
                        // folderPaths records each folder already seen, so every folder gets
                        // exactly one AlbumFolder; the first video of a folder sets its name and
                        // path and counts one file.
                        if (!folderPaths.contains(folderPath)) {
                            folderPaths.add(folderPath);
                            folder.path = folderPath;
                            folder.name = bucketName;
                            folder.latestPath = dataPath;
                            folder.addFile();
                            folders.add(folder);
                        } else {
                            // A later video in a known folder becomes that folder's latestPath and
                            // adds one to its count. Because folder paths are unique in the list,
                            // only one entry matches.
                            int size = folders.size();
                            for (int i = 0; i < size; i++) {
                                if (((AlbumFolder) folders.get(i)).path.equals(folderPath)) {
                                    ((AlbumFolder) folders.get(i)).latestPath = dataPath;
                                    ((AlbumFolder) folders.get(i)).addFile();
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    // Any exception ends the scan, but the folders collected up to that row are
                    // still stored below.
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Each folder's name, path and file count is logged at debug level.
                int size = folders.size();
                for (int i = 0; i < size; i++) {
                    Logger2 logger = Logger2.instance;
                    StringBuilder builder = new StringBuilder();
                    builder.append(((AlbumFolder) folders.get(i)).name);
                    builder.append(" and path = ");
                    builder.append(((AlbumFolder) folders.get(i)).path);
                    builder.append(' ');
                    builder.append(((AlbumFolder) folders.get(i)).count);
                    logger.debug(builder.toString());
                }
                videoAlbumFragment.videos = folders;
                Activity activity = videoAlbumFragment.getActivity();
                // When getActivity() returns null, the list is still stored but no UI refresh is posted.
                if (activity != null) {
                    // DeferredUiRunnable kind 2 takes the fragment first and then the view.
                    activity.runOnUiThread(new DeferredUiRunnable(videoAlbumFragment, view, 2));
                }
                return;

            } else {
                ImageViewFragment imageViewFragment = (ImageViewFragment) this.target;
                View view = (View) this.arg;
                MediaQuery query = imageViewFragment.adapter;
                // Without an adapter, no query runs and imageList is set to null.
                if (query != null) {
                    String folderPath = imageViewFragment.folderPath;
                    // folderPath must be set whenever the adapter is, or checkNotNull throws.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(folderPath);
                    images = query.queryImagesByPath(folderPath);
                }
                imageViewFragment.imageList = images;
                Activity activity = imageViewFragment.getActivity();
                if (activity != null) {
                    // Kind 1 takes the view first and the fragment second, the reverse of kind 2.
                    activity.runOnUiThread(new DeferredUiRunnable(view, imageViewFragment, 1));
                }
                return;
            }
        } else {

            // For taskId 0, arg must be a MediaQuery. Songs are queried on this thread, and
            // UiUpdateRunnable kind 1 is then queued to the UI thread.
            MusicExpanded musicExpanded = (MusicExpanded) this.target;
            musicExpanded.musicList = ((MediaQuery) this.arg).querySongs();
            musicExpanded.runOnUiThread(new UiUpdateRunnable(musicExpanded, 1));
        }

    }

}
