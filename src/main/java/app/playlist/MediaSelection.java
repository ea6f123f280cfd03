/*
 * Immutable description of a media item: the constructor collects the distinct URIs of its entry
 * lists into mediaUris and wraps each list and the header map as unmodifiable. withSelection
 * builds a reduced copy keeping only the entries named by a list of GroupRef selections, and that
 * copy recomputes mediaUris from the kept entries.
 */
package app.playlist;

import android.net.Uri;

import x6.DrmConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaSelection extends MediaItemBase {
    /**
     * Shared instance with an empty id, empty lists and map, no DrmConfig and the flag false.
     */
    public static final MediaSelection EMPTY;
    public final List mediaUris;
    public final List items;
    public final List videos;
    public final List subtitles;
    public final List thumbnails;
    public final List chapters;
    public final DrmConfig encryption;
    public final List extras;
    public final Map headers;
    public final List tags;

    static {
        List empty = Collections.emptyList();
        EMPTY = new MediaSelection("", empty, empty, empty, empty, empty, empty, null, empty, false, Collections.emptyMap(), Collections.emptyList());
    }

    public MediaSelection(String mediaId, List labels, List items, List videos, List subtitles, List thumbnails, List chapters, DrmConfig encryption, List extras, boolean flag, Map headers, List tags) {
        super(mediaId, labels, flag);
        // Distinct URIs of all entries, items first
        ArrayList uris = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            Uri uri = ((UriEntry) items.get(i)).uri;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        addUris(videos, uris);
        addUris(subtitles, uris);
        addUris(thumbnails, uris);
        addUris(chapters, uris);
        this.mediaUris = Collections.unmodifiableList(uris);
        this.items = Collections.unmodifiableList(items);
        this.videos = Collections.unmodifiableList(videos);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.thumbnails = Collections.unmodifiableList(thumbnails);
        this.chapters = Collections.unmodifiableList(chapters);
        this.encryption = encryption;
        // extras may be null and stays null; headers and tags must not be null, since the
        // unmodifiable wrappers reject null.
        this.extras = extras != null ? Collections.unmodifiableList(extras) : null;
        this.headers = Collections.unmodifiableMap(headers);
        this.tags = Collections.unmodifiableList(tags);
    }

    public static void addUris(List list, ArrayList uris) {
        for (int i = 0; i < list.size(); i++) {
            // Unlike items, entries here may carry a null URI, which is skipped.
            Uri uri = ((OptionalUriEntry) list.get(i)).uri;
            if (uri != null && !uris.contains(uri)) {
                uris.add(uri);
            }
        }
    }

    public static ArrayList filterByGroup(List items, List selections, int type) {
        // Keeps entries in their original order, each at most once, when some GroupRef has the
        // requested group and that entry's index; items a, b, c with type 0 and refs group 0 index
        // 2, group 1 index 0, group 0 index 0 give a, c.
        ArrayList result = new ArrayList(selections.size());
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            for (int j = 0; j < selections.size(); j++) {
                z7.GroupRef ref = (z7.GroupRef) selections.get(j);
                if (ref.group == type && ref.index == i) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final Object withSelection(List selections) {
        // Items, subtitles and thumbnails are filtered with groups 0, 1 and 2; videos and chapters
        // become empty, and the other fields carry over unchanged.
        return new MediaSelection(this.mediaId, this.labels, filterByGroup(this.items, selections, 0), Collections.emptyList(), filterByGroup(this.subtitles, selections, 1), filterByGroup(this.thumbnails, selections, 2), Collections.emptyList(), this.encryption, this.extras, this.flag, this.headers, this.tags);
    }
}
