/*
 * Holds one audio track's metadata in fourteen nullable fields and gives it value semantics.
 * equals and hashCode cover every field, and toString prints them all. The masked constructor
 * replaces selected arguments with null according to bit flags, and the no-argument constructor
 * uses it to build a track with every field null. Twelve fields can be reassigned after
 * construction, while folderName and trackId are fixed.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class Track {
    public String album;
    public Long albumId;
    public String artist;
    /**
     * MediaItemClickListener uses this value both as the image to load and as the MediaPath extra
     * sent to the music screen.
     */
    public String coverArt;
    public Integer duration;
    public Integer isFavourite;
    public Long mediaStoreId;
    public String path;
    public Integer playListId;
    public Long rowId;
    public String title;
    /**
     * folderName and trackId are final, so only a constructor can set them. Every other field can
     * be reassigned later.
     */
    public final String folderName;
    public final Integer trackId;
    public Long numberOfSongs;

    public Track() {
        // 16383 is 2^14 - 1, so every mask bit from 1 to 4096 is set. All thirteen masked
        // arguments therefore become null, giving a track whose fields are all null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383);
    }

    /**
     * Stores each argument as given, without checks, so any field may be null.
     */
    public Track(Long rowId, Long mediaStoreId, String title, String artist, String path, Integer duration, String album, Long albumId, String coverArt, Integer playListId, Integer trackId, Integer isFavourite, String folderName, Long numberOfSongs) {
        this.rowId = rowId;
        this.mediaStoreId = mediaStoreId;
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.duration = duration;
        this.album = album;
        this.albumId = albumId;
        this.coverArt = coverArt;
        this.playListId = playListId;
        this.trackId = trackId;
        this.isFavourite = isFavourite;
        this.folderName = folderName;
        this.numberOfSongs = numberOfSongs;
    }

    // numberOfSongs is always left null by this constructor
    public Track(Long rowId, Long mediaStoreId, String title, String artist, String path, Integer duration, String album, Long albumId, String coverArt, Integer playListId, Integer trackId, Integer isFavourite, String folderName, Long numberOfSongs, int mask) {
        // Each bit of mask, taken in parameter order, replaces that parameter with null: 1 rowId,
        // 2 mediaStoreId, 4 title, and so on up to 4096 folderName. For example, mask 260 (256 +
        // 4) nulls coverArt and title and keeps the rest. The folderName test is written the other
        // way round but means the same: a clear bit keeps the argument.
        this((mask & 1) != 0 ? null : rowId, (mask & 2) != 0 ? null : mediaStoreId, (mask & 4) != 0 ? null : title, (mask & 8) != 0 ? null : artist, (mask & 16) != 0 ? null : path, (mask & 32) != 0 ? null : duration, (mask & 64) != 0 ? null : album, (mask & 128) != 0 ? null : albumId, (mask & 256) != 0 ? null : coverArt, (mask & 512) != 0 ? null : playListId, (mask & 1024) != 0 ? null : trackId, (mask & 2048) != 0 ? null : isFavourite, (mask & 4096) == 0 ? folderName : null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Track)) {
            return false;
        }
        Track track = (Track) obj;
        // Compares each field with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals, so Long and Integer fields compare by value. Any mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.rowId, track.rowId) || !Intrinsics.areEqual(this.mediaStoreId, track.mediaStoreId) || !Intrinsics.areEqual(this.title, track.title) || !Intrinsics.areEqual(this.artist, track.artist) || !Intrinsics.areEqual(this.path, track.path) || !Intrinsics.areEqual(this.duration, track.duration) || !Intrinsics.areEqual(this.album, track.album) || !Intrinsics.areEqual(this.albumId, track.albumId) || !Intrinsics.areEqual(this.coverArt, track.coverArt) || !Intrinsics.areEqual(this.playListId, track.playListId) || !Intrinsics.areEqual(this.trackId, track.trackId) || !Intrinsics.areEqual(this.isFavourite, track.isFavourite) || !Intrinsics.areEqual(this.folderName, track.folderName) || !Intrinsics.areEqual(this.numberOfSongs, track.numberOfSongs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Long rowId = this.rowId;
        int numberOfSongsHash = 0;
        // Folds the fields as h = (h + fieldHash) * 31 in constructor order, counting null as 0,
        // and adds numberOfSongs last without a multiply. An all-null track hashes to 0, and one
        // with only numberOfSongs = 5L hashes to 5. The same fields as equals are used, so equal
        // tracks hash alike. Changing a mutable field while the track sits in a hash-based
        // collection changes its hash.
        int rowIdHash = (rowId == null ? 0 : rowId.hashCode()) * 31;
        Long mediaStoreId = this.mediaStoreId;
        int mediaStoreIdHash = (rowIdHash + (mediaStoreId == null ? 0 : mediaStoreId.hashCode())) * 31;
        String title = this.title;
        int titleHash = (mediaStoreIdHash + (title == null ? 0 : title.hashCode())) * 31;
        String artist = this.artist;
        int artistHash = (titleHash + (artist == null ? 0 : artist.hashCode())) * 31;
        String path = this.path;
        int pathHash = (artistHash + (path == null ? 0 : path.hashCode())) * 31;
        Integer duration = this.duration;
        int durationHash = (pathHash + (duration == null ? 0 : duration.hashCode())) * 31;
        String album = this.album;
        int albumHash = (durationHash + (album == null ? 0 : album.hashCode())) * 31;
        Long albumId = this.albumId;
        int albumIdHash = (albumHash + (albumId == null ? 0 : albumId.hashCode())) * 31;
        String coverArt = this.coverArt;
        int coverArtHash = (albumIdHash + (coverArt == null ? 0 : coverArt.hashCode())) * 31;
        Integer playListId = this.playListId;
        int playListIdHash = (coverArtHash + (playListId == null ? 0 : playListId.hashCode())) * 31;
        Integer trackId = this.trackId;
        int trackIdHash = (playListIdHash + (trackId == null ? 0 : trackId.hashCode())) * 31;
        Integer isFavourite = this.isFavourite;
        int isFavouriteHash = (trackIdHash + (isFavourite == null ? 0 : isFavourite.hashCode())) * 31;
        String folderName = this.folderName;
        int folderNameHash = (isFavouriteHash + (folderName == null ? 0 : folderName.hashCode())) * 31;
        Long numberOfSongs = this.numberOfSongs;
        if (numberOfSongs != null) {
            numberOfSongsHash = numberOfSongs.hashCode();
        }
        return folderNameHash + numberOfSongsHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // rowId is printed under the label id, and null fields print as the text null, as
        // StringBuilder.append(Object) does.
        builder.append("Track(id=");
        builder.append(this.rowId);
        builder.append(", mediaStoreId=");
        builder.append(this.mediaStoreId);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", artist=");
        builder.append(this.artist);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", album=");
        builder.append(this.album);
        builder.append(", albumId=");
        builder.append(this.albumId);
        builder.append(", coverArt=");
        builder.append(this.coverArt);
        builder.append(", playListId=");
        builder.append(this.playListId);
        builder.append(", trackId=");
        builder.append(this.trackId);
        builder.append(", isFavourite=");
        builder.append(this.isFavourite);
        builder.append(", folderName=");
        builder.append(this.folderName);
        builder.append(", numberOfSongs=");
        builder.append(this.numberOfSongs);
        builder.append(')');
        return builder.toString();
    }
}
