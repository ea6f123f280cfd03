/*
 * Two task variants share one class, chosen by the constructor used and stored in variant. invoke
 * casts its argument to an ArrayList, passes it to collectFolders and returns
 * EmptyResult.INSTANCE. Variant 0 walks a list of imageFolder entries and merges them into the
 * folders list, keeping one entry per parent directory name with a running picture count. Variant
 * 1 keeps the pictureFacer entries whose parent directory name matches a folder name, then posts
 * the matches to the fragment's UI thread together with an adapter. The caller owns the folders
 * list and it is filled in place, so results are read through the caller's own reference.
 */
package app.cast.control;

import android.app.Activity;

import androidx.emoji2.text.m_2;
import androidx.fragment.app.Fragment;

import h8.KotlinIntrinsics;

import app.casting.VideoDetailFragment;

import app.collections.BaseTask;
import app.collections.StateRequest;

import app.functions.PermissionCallback;

import od.StringUtils;
import ad.ArrayUtils;

import zc.EmptyResult;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.imageFolder;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.pictureFacer;

public final class ImageFolderCollector extends BaseTask implements PermissionCallback {
    public final int variant;
    /**
     * Holds the index StateRequest in variant 0 and the VideoDetailFragment in variant 1; these
     * fields are typed Object so both shapes fit.
     */
    public final Object state;
    public final Serializable mimeFilter;
    public final ArrayList folders;
    public final Object callback;

    /**
     * Variant 0: currentIndex.value is the position scanning starts from, and matchCount.value
     * rises once for every entry that lands in a folder already known.
     */
    public ImageFolderCollector(StateRequest currentIndex, MediaStoreReader callback, ArrayList folders, StateRequest matchCount) {
        super(1);
        this.variant = 0;
        this.state = currentIndex;
        this.callback = callback;
        this.folders = folders;
        this.mimeFilter = matchCount;
    }

    public ImageFolderCollector(VideoDetailFragment mimeFilter, String callback, ArrayList folders, FolderPictureAdapter state) {
        super(1);
        this.variant = 1;
        this.state = mimeFilter;
        this.mimeFilter = callback;
        this.folders = folders;
        this.callback = state;
    }

    public final void collectFolders(ArrayList arrayList) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                KotlinIntrinsics.checkNotNullParameter(arrayList, "it");
                // Groups the entries by parent folder, counting pictures per folder
                while (true) {
                    StateRequest state = (StateRequest) this.state;
                    // The loop reads and advances state.value itself, so scanning starts at
                    // whatever value it already holds rather than at zero, and the reached
                    // position stays visible through the shared StateRequest.
                    if (state.value >= arrayList.size()) {
                        return;
                    }
                    MediaStoreReader reader = (MediaStoreReader) this.callback;
                    File file = new File(((imageFolder) arrayList.get(state.value)).getPath());
                    reader.getClass();
                    File parentFile = file.getParentFile();
                    String mName = parentFile != null ? parentFile.getName() : null;
                    ArrayList foldersList = this.folders;
                    // Folder names are rebuilt for each entry so that folders added in earlier
                    // iterations count as known.
                    ArrayList folderNames = new ArrayList(ArrayUtils.collectionSize(foldersList));
                    Iterator folderIterator = foldersList.iterator();
                    while (folderIterator.hasNext()) {
                        folderNames.add(((imageFolder) folderIterator.next()).getFolderName());
                    }

                    // Example from empty folders: /a/x/1.jpg adds folder x with count 1,
                    // /a/x/2.jpg then takes the else branch and raises x to 2, and /b/y/3.jpg adds
                    // y. In the first branch a null name adds no folder.
                    if (!folderNames.contains(mName)) {
                        File file2 = new File(((imageFolder) arrayList.get(state.value)).getPath());
                        if (mName != null) {
                            File parentFile2 = file2.getParentFile();
                            foldersList.add(new imageFolder(parentFile2 != null ? parentFile2.getPath() : null, mName, 1, file2.getPath()));
                        }
                    } else {
                        StateRequest matchCount = (StateRequest) this.mimeFilter;
                        matchCount.value = matchCount.value + 1;

                        ArrayList subList = new ArrayList();
                        Iterator iterator = foldersList.iterator();
                        while (iterator.hasNext()) {
                            Object entry = iterator.next();
                            if (KotlinIntrinsics.areEqual(((imageFolder) entry).getFolderName(), mName)) {
                                subList.add(entry);
                            }
                        }
                        // The match list cannot be empty here because the contains check
                        // succeeded; only the first folder with this name is updated.
                        imageFolder folder = (imageFolder) subList.get(0);
                        int index = foldersList.indexOf(folder);
                        int count = folder.getNumberOfPics() + 1;
                        ((imageFolder) foldersList.get(index)).setNumberOfPics(count);
                    }
                    state.value = state.value + 1;
                }
            }
            // Variant 1 appends matches after whatever folders already holds.
            default: {
                KotlinIntrinsics.checkNotNullParameter(arrayList, "it");
                Fragment fragment = (VideoDetailFragment) this.state;
                String folderName = (String) this.mimeFilter;
                for (pictureFacer picture : (ArrayList<pictureFacer>) arrayList) {
                    File file = new File(picture.getPicturePath());
                    int mode = VideoDetailFragment.MODE;
                    fragment.getClass();
                    File parentFile = file.getParentFile();
                    // A file without a parent directory passes null as the name to
                    // StringUtils.contains.
                    if (StringUtils.contains(parentFile != null ? parentFile.getName() : null, folderName, false)) {
                        this.folders.add(picture);
                    }
                }
                Activity activity = fragment.getActivity();
                // If the fragment is detached, getActivity returns null and nothing is posted,
                // though the matches stay in folders.
                if (activity != null) {
                    FolderPictureAdapter adapter = (FolderPictureAdapter) this.callback;
                    activity.runOnUiThread(new m_2(fragment, adapter, this.folders, 17));
                }
            }
        }
    }

    @Override
    public final Object invoke(Object p0) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                this.collectFolders((ArrayList) p0);
                break;
            }
            default:
                this.collectFolders((ArrayList) p0);
        }

        return EmptyResult.INSTANCE;
    }
}
