package app.media;

import java.util.ArrayList;

/**
 * Callbacks of the picture and video grids: a tapped item within its list, and a chosen folder.
 */
public interface PictureClickListener {
    void onPictureClicked(MediaViewHolder holder, int position, ArrayList<MediaItem> pictures, MediaItem picture);

    /**
     * Screens that show no folders leave this as it is.
     */
    default void onFolderClick(String folderPath, String folderName) {
    }
}
