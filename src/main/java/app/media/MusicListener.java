package app.media;

import java.util.ArrayList;

/**
 * Callbacks of the music lists: a tapped track within its list, and a chosen album (its path, its
 * name and its album id).
 */
public interface MusicListener {
    void onMusicSelected(ArrayList<Track> music, int position, Track track);

    void openFolder(String folderPath, String folderName, long albumId);
}
