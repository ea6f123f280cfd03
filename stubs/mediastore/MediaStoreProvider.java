/*
 * Answers MediaStore queries by walking external storage again on every call, whereas Android's
 * media provider reads rows kept in its database. So _id is a position in the sorted scan, and it
 * shifts for every later file when one is added or removed.
 */
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for Android's media provider (MediaStore, authority "media"), which Robolectric does not have.
 * The start (src/test/java/run) registers it. It answers from the files under
 * Environment.getExternalStorageDirectory(), scanned again on every query: images, video and audio (media type from
 * the file extension), audio albums and artists, and the files table. Hidden files and folders holding ".nomedia"
 * are skipped, as the media scanner does. Values: _id in scan order (sorted paths), bucket = parent folder
 * (bucket_id = its lower-case path's hashCode), title/artist/album/track/year of audio from the ID3v2 or ID3v1 tag,
 * else title = file name without extension, album = parent folder name, artist = "&lt;unknown&gt;"; MP3 duration from
 * the first frame header (Xing frame count or constant bit rate), other durations, width and height are null.
 * Selections: column op value joined by AND/OR with parentheses, ops = == != &lt;&gt; &lt; &lt;= &gt; &gt;= LIKE, NOT LIKE,
 * IS [NOT] NULL, IN (...); values ? numbers 'strings'. Sort: column [ASC|DESC], ... [LIMIT n]. Read-only; files open
 * read-only; album art is not extracted (openFile says so).
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] FILE_COLUMNS = {"_id", "_data", "_display_name", "_size", "mime_type", "title",
            "date_added", "date_modified", "bucket_id", "bucket_display_name", "relative_path", "volume_name",
            "media_type", "width", "height", "duration", "is_pending"};
    private static final String[] AUDIO_COLUMNS = {"artist", "artist_id", "album", "album_id", "album_artist",
            "track", "year", "composer", "is_music", "is_podcast", "is_ringtone", "is_alarm", "is_notification"};
    private static final String[] ALBUM_COLUMNS = {"_id", "album_id", "album", "artist", "artist_id", "numsongs",
            "first_year", "last_year", "album_art"};
    private static final String[] ARTIST_COLUMNS = {"_id", "artist", "number_of_albums", "number_of_tracks"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> seg = uri.getPathSegments();
        String table = seg.size() < 2 ? "" : seg.size() == 2 ? seg.get(1) : seg.get(1) + "/" + seg.get(2);
        // The internal volume gives no rows here, whereas on a device Android's provider lists the
        // system's own media, such as built-in ringtones, under it.
        boolean internal = !seg.isEmpty() && seg.get(0).equals("internal");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> files = internal ? new ArrayList<>() : scan();
        String[] columns;
        switch (table) {
            case "images/media": columns = FILE_COLUMNS; rows = ofType(files, 1); break;
            case "video/media": columns = FILE_COLUMNS; rows = ofType(files, 3); break;
            case "audio/media": columns = concat(FILE_COLUMNS, AUDIO_COLUMNS); rows = ofType(files, 2); break;
            case "file": columns = concat(FILE_COLUMNS, AUDIO_COLUMNS); rows = files; break;
            case "audio/albums": columns = ALBUM_COLUMNS; rows = group(ofType(files, 2), "album_id"); break;
            case "audio/artists": columns = ARTIST_COLUMNS; rows = group(ofType(files, 2), "artist_id"); break;
            default: throw new IllegalArgumentException("Unknown URL " + uri + " (MediaStore stand-in)");
        }
        if (seg.size() == 4 && !table.equals("file") || seg.size() == 3 && table.equals("file")) {
            String id = seg.get(seg.size() - 1);
            rows.removeIf(row -> !id.equals(String.valueOf(row.get("_id"))));
        }
        // Android's provider hands the selection to SQLite, but here only the grammar of Where is
        // accepted. Anything else, such as an ESCAPE clause after LIKE or a function call like
        // lower(title), throws IllegalArgumentException, so a selection that works on a device can
        // fail here.
        if (selection != null && !selection.trim().isEmpty()) {
            Where where = new Where(selection, selectionArgs);
            Object expr = where.parseOr();
            if (where.pos < where.tokens.size()) throw where.unsupported();
            rows.removeIf(row -> !Boolean.TRUE.equals(where.eval(expr, row)));
        }
        int limit = sort(rows, sortOrder);
        String[] names = projection != null ? projection : columns;
        MatrixCursor cursor = new MatrixCursor(names);
        for (Map<String, Object> row : rows.subList(0, Math.min(limit, rows.size()))) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                if (!row.containsKey(names[i]) && !Arrays.asList(columns).contains(names[i])) {
                    throw new IllegalArgumentException("Invalid column " + names[i] + " (MediaStore stand-in)");
                }
                values[i] = row.get(names[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (uri.getPath() != null && uri.getPath().contains("/albumart")) {
            throw new FileNotFoundException("No album art for " + uri + " (the MediaStore stand-in extracts none)");
        }
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No item at " + uri);
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Override
    public String getType(Uri uri) {
        List<String> seg = uri.getPathSegments();
        if (seg.size() == 4) {
            try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        }
        return seg.size() < 2 ? null : "vnd.android.cursor.dir/" + seg.get(1);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The MediaStore stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The MediaStore stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The MediaStore stand-in is read-only");
    }

    // ---- the scan ----

    /** One row per media file under external storage, with the audio columns filled for audio. */
    static List<Map<String, Object>> scan() {
        File root = Environment.getExternalStorageDirectory();
        List<File> found = new ArrayList<>();
        walk(root, found);
        found.sort(Comparator.comparing(File::getPath));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Long> albumIds = new LinkedHashMap<>(), artistIds = new LinkedHashMap<>();
        long id = 0;
        for (File f : found) {
            String mime = mimeType(f.getName());
            int type = mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : 3;
            File parent = f.getParentFile();
            String name = f.getName();
            String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
            String rel = root.toURI().relativize(parent.toURI()).getPath();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("_id", ++id);
            row.put("_data", f.getPath());
            row.put("_display_name", name);
            row.put("_size", f.length());
            row.put("mime_type", mime);
            row.put("title", base);
            row.put("date_added", f.lastModified() / 1000);
            row.put("date_modified", f.lastModified() / 1000);
            row.put("bucket_id", (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", parent.equals(root) ? null : parent.getName());
            row.put("relative_path", rel);
            row.put("volume_name", "external_primary");
            row.put("media_type", type);
            row.put("is_pending", 0);
            if (type == 2) {
                // Only ID3 tags are read. MP4, FLAC or Ogg files keep the names taken from the
                // file and its folder, whereas Android's scanner reads the tags of those formats
                // too.
                Map<String, String> tags = readTags(f);
                if (tags.get("title") != null) row.put("title", tags.get("title"));
                String artist = tags.getOrDefault("artist", "<unknown>");
                String album = tags.getOrDefault("album", parent.getName());
                row.put("artist", artist);
                row.put("album", album);
                row.put("album_artist", tags.get("album_artist"));
                row.put("artist_id", artistIds.computeIfAbsent(artist, k -> artistIds.size() + 1L));
                row.put("album_id", albumIds.computeIfAbsent(album, k -> albumIds.size() + 1L));
                row.put("track", parseInt(tags.get("track")));
                row.put("year", parseInt(tags.get("year")));
                // Android's provider fills duration for other audio and for video, and width and
                // height for images and video, from each file's metadata. Here only MP3 duration
                // is worked out and the rest stay null.
                row.put("duration", mp3DurationMs(f));
                String path = f.getPath() + "/";
                boolean special = path.contains("/Ringtones/") || path.contains("/Notifications/")
                        || path.contains("/Alarms/") || path.contains("/Podcasts/");
                row.put("is_music", special ? 0 : 1);
                row.put("is_podcast", path.contains("/Podcasts/") ? 1 : 0);
                row.put("is_ringtone", path.contains("/Ringtones/") ? 1 : 0);
                row.put("is_alarm", path.contains("/Alarms/") ? 1 : 0);
                row.put("is_notification", path.contains("/Notifications/") ? 1 : 0);
            }
            rows.add(row);
        }
        return rows;
    }

    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null || new File(dir, ".nomedia").exists()) return;
        for (File f : children) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) walk(f, out);
            else if (f.isFile() && mimeType(f.getName()) != null) out.add(f);
        }
    }

    private static final Map<String, String> MIME = new LinkedHashMap<>();
    static {
        for (String e : "jpg:jpeg,jpeg:jpeg,png:png,gif:gif,webp:webp,bmp:bmp,heic:heic,heif:heif".split(",")) {
            MIME.put(e.split(":")[0], "image/" + e.split(":")[1]);
        }
        for (String e : "mp4:mp4,m4v:mp4,3gp:3gpp,webm:webm,mkv:x-matroska,mov:quicktime,avi:avi,ts:mp2ts".split(",")) {
            MIME.put(e.split(":")[0], "video/" + e.split(":")[1]);
        }
        for (String e : "mp3:mpeg,m4a:mp4,aac:aac,wav:x-wav,ogg:ogg,oga:ogg,flac:flac,opus:ogg,amr:amr,mid:midi".split(",")) {
            MIME.put(e.split(":")[0], "audio/" + e.split(":")[1]);
        }
    }

    static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MIME.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static List<Map<String, Object>> ofType(List<Map<String, Object>> files, int type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : files) if (row.get("media_type").equals(type)) rows.add(row);
        return rows;
    }

    /** Album rows (key album_id) or artist rows (key artist_id) built from the audio rows. */
    private static List<Map<String, Object>> group(List<Map<String, Object>> audio, String key) {
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> a : audio) {
            Map<String, Object> g = groups.computeIfAbsent(a.get(key), k -> new LinkedHashMap<>());
            g.put("_id", a.get(key));
            if (key.equals("album_id")) {
                g.put("album_id", a.get("album_id"));
                g.put("album", a.get("album"));
                g.putIfAbsent("artist", a.get("artist"));
                g.putIfAbsent("artist_id", a.get("artist_id"));
                g.merge("numsongs", 1, (x, y) -> (Integer) x + 1);
                Object year = a.get("year");
                if (year != null) {
                    g.merge("first_year", year, (x, y) -> Math.min((Integer) x, (Integer) y));
                    g.merge("last_year", year, (x, y) -> Math.max((Integer) x, (Integer) y));
                }
                g.put("album_art", null);
            } else {
                g.put("artist", a.get("artist"));
                g.merge("number_of_tracks", 1, (x, y) -> (Integer) x + 1);
                @SuppressWarnings("unchecked")
                List<Object> albums = (List<Object>) g.computeIfAbsent("albums", k -> new ArrayList<>());
                if (!albums.contains(a.get("album_id"))) albums.add(a.get("album_id"));
                g.put("number_of_albums", albums.size());
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>(groups.values());
        rows.forEach(r -> r.remove("albums"));
        return rows;
    }

    private static String[] concat(String[] a, String[] b) {
        String[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static Integer parseInt(String s) {
        if (s == null) return null;
        String digits = s.trim().split("[^0-9]", 2)[0];
        return digits.isEmpty() ? null : Integer.valueOf(digits);
    }

    // ---- audio tags and duration ----

    /** title, artist, album, album_artist, track, year from an ID3v2 tag, else from an ID3v1 tag. */
    static Map<String, String> readTags(File f) {
        Map<String, String> tags = new LinkedHashMap<>();
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] h = new byte[10];
            if (in.length() >= 10) in.readFully(h);
            if (h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
                int version = h[3];
                int size = syncsafe(h, 6);
                byte[] tag = new byte[(int) Math.min(size, in.length() - 10)];
                in.readFully(tag);
                int p = 0, idLen = version == 2 ? 3 : 4, headLen = version == 2 ? 6 : 10;
                if (version != 2 && (h[5] & 0x40) != 0) p = version == 4 ? syncsafe(tag, 0) : 4 + be(tag, 0, 4);
                while (p + headLen <= tag.length && tag[p] != 0) {
                    String id = new String(tag, p, idLen, StandardCharsets.ISO_8859_1);
                    int len = version == 2 ? be(tag, p + 3, 3) : version == 4 ? syncsafe(tag, p + 4) : be(tag, p + 4, 4);
                    p += headLen;
                    if (len <= 0 || p + len > tag.length) break;
                    String key = ID3_KEYS.get(id);
                    if (key != null && !tags.containsKey(key)) {
                        String text = text(tag, p, len);
                        if (!text.isEmpty()) tags.put(key, text);
                    }
                    p += len;
                }
            }
            if (tags.isEmpty() && in.length() >= 128) {
                byte[] t = new byte[128];
                in.seek(in.length() - 128);
                in.readFully(t);
                if (t[0] == 'T' && t[1] == 'A' && t[2] == 'G') {
                    putV1(tags, "title", t, 3, 30);
                    putV1(tags, "artist", t, 33, 30);
                    putV1(tags, "album", t, 63, 30);
                    putV1(tags, "year", t, 93, 4);
                    if (t[125] == 0 && t[126] != 0) tags.put("track", String.valueOf(t[126] & 0xff));
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // an unreadable tag leaves the names from the file and folder
        }
        return tags;
    }

    private static final Map<String, String> ID3_KEYS = new LinkedHashMap<>();
    static {
        String[] pairs = {"TIT2", "title", "TPE1", "artist", "TALB", "album", "TPE2", "album_artist", "TRCK", "track",
                "TYER", "year", "TDRC", "year", "TT2", "title", "TP1", "artist", "TAL", "album", "TP2", "album_artist",
                "TRK", "track", "TYE", "year"};
        for (int i = 0; i < pairs.length; i += 2) ID3_KEYS.put(pairs[i], pairs[i + 1]);
    }

    private static String text(byte[] b, int off, int len) {
        Charset cs = b[off] == 1 ? StandardCharsets.UTF_16 : b[off] == 2 ? StandardCharsets.UTF_16BE
                : b[off] == 3 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
        String s = new String(b, off + 1, len - 1, cs);
        int nul = s.indexOf('\0');
        return (nul >= 0 ? s.substring(0, nul) : s).trim();
    }

    private static void putV1(Map<String, String> tags, String key, byte[] t, int off, int len) {
        String s = new String(t, off, len, StandardCharsets.ISO_8859_1);
        int nul = s.indexOf('\0');
        s = (nul >= 0 ? s.substring(0, nul) : s).trim();
        if (!s.isEmpty()) tags.put(key, s);
    }

    private static int syncsafe(byte[] b, int off) {
        return (b[off] & 0x7f) << 21 | (b[off + 1] & 0x7f) << 14 | (b[off + 2] & 0x7f) << 7 | (b[off + 3] & 0x7f);
    }

    private static int be(byte[] b, int off, int n) {
        int v = 0;
        for (int i = 0; i < n; i++) v = v << 8 | (b[off + i] & 0xff);
        return v;
    }

    private static final int[] KBPS_V1_L3 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] KBPS_V2_L3 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[][] RATES = {{11025, 12000, 8000}, {0, 0, 0}, {22050, 24000, 16000}, {44100, 48000, 32000}};

    /** Duration of an MPEG audio layer III file: Xing/Info frame count, else constant bit rate; null if unknown. */
    static Long mp3DurationMs(File f) {
        if (!f.getName().toLowerCase(Locale.ROOT).endsWith(".mp3")) return null;
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] h = new byte[(int) Math.min(10, in.length())];
            in.readFully(h);
            byte[] b = new byte[(int) Math.min(id3v2Size(h) + 65536, in.length())];
            in.seek(0);
            in.readFully(b);
            byte[] t = new byte[(int) Math.min(128, in.length())];
            in.seek(in.length() - t.length);
            in.readFully(t);
            return mp3DurationMs(b, in.length(), t);
        } catch (IOException | RuntimeException ignored) {
            return null; // unknown
        }
    }

    /**
     * The same from the file's first bytes (through its first frame), its length and its last 128 bytes (an ID3v1
     * tag, if any, is no audio). The Cast stand-in's TV reads a fetched MP3's length with it.
     */
    public static Long mp3DurationMs(byte[] b, long length, byte[] last128) {
        long start = id3v2Size(b);
        boolean id3v1 = last128.length == 128 && last128[0] == 'T' && last128[1] == 'A' && last128[2] == 'G';
        for (int i = (int) Math.min(start, b.length); i + 4 <= b.length; i++) {
            if ((b[i] & 0xff) != 0xff || (b[i + 1] & 0xe0) != 0xe0) continue;
            int version = (b[i + 1] >> 3) & 3, layer = (b[i + 1] >> 1) & 3;
            int bitrateIndex = (b[i + 2] >> 4) & 15, rateIndex = (b[i + 2] >> 2) & 3;
            if (version == 1 || layer != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) continue;
            int kbps = (version == 3 ? KBPS_V1_L3 : KBPS_V2_L3)[bitrateIndex];
            int rate = RATES[version][rateIndex];
            boolean mono = ((b[i + 3] >> 6) & 3) == 3;
            int xing = i + 4 + (version == 3 ? (mono ? 17 : 32) : (mono ? 9 : 17));
            if (xing + 12 <= b.length) {
                String mark = new String(b, xing, 4, StandardCharsets.ISO_8859_1);
                if ((mark.equals("Xing") || mark.equals("Info")) && (b[xing + 7] & 1) != 0) {
                    long frames = be(b, xing + 8, 4) & 0xffffffffL;
                    return frames * (version == 3 ? 1152 : 576) * 1000 / rate;
                }
            }
            long audio = length - i - (id3v1 ? 128 : 0);
            return audio * 8 / kbps;
        }
        return null;
    }

    /** The bytes of a leading ID3v2 tag (header, body and footer), 0 with none. */
    private static long id3v2Size(byte[] h) {
        return h.length >= 10 && h[0] == 'I' && h[1] == 'D' && h[2] == '3' ? 10 + syncsafe(h, 6) + ((h[5] & 0x10) != 0 ? 10 : 0) : 0;
    }

    // ---- selection and sort order ----

    /** Sorts rows by "col [ASC|DESC], ..." and returns the LIMIT (or all). */
    private static int sort(List<Map<String, Object>> rows, String order) {
        int limit = Integer.MAX_VALUE;
        if (order == null || order.trim().isEmpty()) return limit;
        String o = order.trim();
        java.util.regex.Matcher m = Pattern.compile("(?i)^(.*?)\\s*\\blimit\\s+(\\d+)\\s*$").matcher(o);
        if (m.matches()) {
            o = m.group(1);
            limit = Integer.parseInt(m.group(2));
        }
        Comparator<Map<String, Object>> cmp = null;
        if (!o.isEmpty()) for (String part : o.split(",")) {
            String[] words = part.trim().split("\\s+");
            String col = words[0];
            boolean desc = words.length > 1 && words[1].equalsIgnoreCase("desc");
            Comparator<Map<String, Object>> c = (x, y) -> compare(x.get(col), y.get(col));
            if (desc) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        if (cmp != null) rows.sort(cmp);
        return limit;
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Two strings that both parse as numbers compare as numbers. With ORDER BY title, the
        // titles "9" and "10" sort 9 first, where SQLite compares text values as text and puts
        // "10" first.
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        return a.toString().compareTo(b.toString());
    }

    private static Double number(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A small SQL WHERE parser: enough for the selections apps pass to MediaStore. */
    static final class Where {
        final List<String> tokens = new ArrayList<>();
        final String text;
        final String[] args;
        int pos, arg;

        Where(String selection, String[] args) {
            this.text = selection;
            this.args = args;
            java.util.regex.Matcher m = Pattern.compile(
                    "\\s*('(?:[^']|'')*'|<>|!=|==|<=|>=|[=<>(),?]|[-+]?\\d+(?:\\.\\d+)?|[A-Za-z_][A-Za-z0-9_.]*|\\S)")
                    .matcher(selection);
            while (m.find()) tokens.add(m.group(1));
        }

        IllegalArgumentException unsupported() {
            return new IllegalArgumentException("MediaStore stand-in: unsupported selection \"" + text + "\"");
        }

        private String peek() {
            return pos < tokens.size() ? tokens.get(pos) : "";
        }

        private boolean accept(String word) {
            if (peek().equalsIgnoreCase(word)) {
                pos++;
                return true;
            }
            return false;
        }

        Object parseOr() {
            Object left = parseAnd();
            while (accept("or")) left = new Object[]{"or", left, parseAnd()};
            return left;
        }

        private Object parseAnd() {
            Object left = parseTerm();
            while (accept("and")) left = new Object[]{"and", left, parseTerm()};
            return left;
        }

        private Object parseTerm() {
            if (accept("not")) return new Object[]{"not", parseTerm()};
            if (accept("(")) {
                Object inner = parseOr();
                if (!accept(")")) throw unsupported();
                return inner;
            }
            String column = peek();
            if (!column.matches("[A-Za-z_][A-Za-z0-9_.]*")) throw unsupported();
            pos++;
            if (accept("is")) {
                boolean not = accept("not");
                if (!accept("null")) throw unsupported();
                return new Object[]{not ? "notnull" : "null", column};
            }
            boolean not = accept("not");
            if (accept("like")) return new Object[]{not ? "notlike" : "like", column, value()};
            if (accept("in")) {
                if (!accept("(")) throw unsupported();
                List<Object> values = new ArrayList<>();
                do values.add(value()); while (accept(","));
                if (!accept(")")) throw unsupported();
                return new Object[]{not ? "notin" : "in", column, values};
            }
            if (not) throw unsupported();
            String op = peek();
            if (!Arrays.asList("=", "==", "!=", "<>", "<", "<=", ">", ">=").contains(op)) throw unsupported();
            pos++;
            return new Object[]{op, column, value()};
        }

        private Object value() {
            String t = peek();
            pos++;
            if (t.equals("?")) {
                if (args == null || arg >= args.length) throw unsupported();
                return args[arg++];
            }
            if (t.startsWith("'")) return t.substring(1, t.length() - 1).replace("''", "'");
            if (t.matches("[-+]?\\d+(\\.\\d+)?")) return Double.valueOf(t);
            if (t.equalsIgnoreCase("null")) return null;
            throw unsupported();
        }

        Object eval(Object node, Map<String, Object> row) {
            Object[] n = (Object[]) node;
            String op = (String) n[0];
            switch (op) {
                case "or": return Boolean.TRUE.equals(eval(n[1], row)) || Boolean.TRUE.equals(eval(n[2], row));
                case "and": return Boolean.TRUE.equals(eval(n[1], row)) && Boolean.TRUE.equals(eval(n[2], row));
                case "not": return !Boolean.TRUE.equals(eval(n[1], row));
                default: break;
            }
            Object v = row.get((String) n[1]);
            switch (op) {
                case "null": return v == null;
                case "notnull": return v != null;
                case "like": case "notlike":
                    if (v == null || n[2] == null) return false;
                    return like(v.toString(), n[2].toString()) == op.equals("like");
                case "in": case "notin":
                    boolean in = false;
                    for (Object x : (List<?>) n[2]) in |= v != null && x != null && compare(v, x) == 0;
                    return v != null && in == op.equals("in");
                default:
                    if (v == null || n[2] == null) return false;
                    int c = compare(v, n[2]);
                    switch (op) {
                        case "=": case "==": return c == 0;
                        case "!=": case "<>": return c != 0;
                        case "<": return c < 0;
                        case "<=": return c <= 0;
                        case ">": return c > 0;
                        default: return c >= 0;
                    }
            }
        }

        /** SQLite LIKE: % any run, _ one character, ASCII case-insensitive. */
        private static boolean like(String value, String pattern) {
            StringBuilder re = new StringBuilder();
            for (char ch : pattern.toCharArray()) {
                if (ch == '%') re.append(".*");
                else if (ch == '_') re.append('.');
                else re.append(Pattern.quote(String.valueOf(ch)));
            }
            return Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
        }
    }
}
