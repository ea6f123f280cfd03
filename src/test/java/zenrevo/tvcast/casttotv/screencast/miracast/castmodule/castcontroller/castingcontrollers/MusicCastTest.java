/*
 * Writes three tagged MP3 files into a temporary Music folder before each test, then drives the
 * app to MusicActivity through openMusic, on a host with or without a TV. Tests tap tracks, album
 * and artist rows and remote buttons, then read the screen text, the TV's log lines and the
 * intents sent out. Several tests snapshot the log size first, so that only lines added by the
 * next step are checked.
 */
package zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.media.MediaQuery;
import app.media.ui.AlbumAdapter;
import app.media.ui.ArtistAdapter;
import app.media.ui.FolderSizeTask;
import app.media.ui.FolderSizeTask2;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import run.App;
import zenrevo.tvcast.casttotv.screencast.miracast.R;

/** Cast music and the music remote, from the launcher with a folder of small MP3 files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicCastTest {
    /**
     * Log lines written for the TV begin with this name, so every TV assertion builds its expected
     * text from it.
     */
    private static final String TV = "Living Room TV";

    /**
     * JUnit gives each test a fresh folder, handed to the host as its media root, so files never
     * carry over between tests.
     */
    @Rule public TemporaryFolder media = new TemporaryFolder();

    /** Two albums by two artists: First (Ann): Alpha, Beta; Second (Bob): Gamma. */
    @Before
    public void writeMusic() throws IOException {
        File music = media.newFolder("Music");
        // Alpha and Beta share artist Ann and album First, so the grids must count 2 for First and
        // Ann and 1 for Second and Bob.
        mp3(new File(music, "a.mp3"), "Alpha", "Ann", "First");
        mp3(new File(music, "b.mp3"), "Beta", "Ann", "First");
        mp3(new File(music, "c.mp3"), "Gamma", "Bob", "Second");
    }

    /** 20 seconds of MPEG-1 Layer III at a constant 32 kbit/s, 44.1 kHz (80000 bytes of frames), and an ID3v1 tag. */
    public static void mp3(File file, String title, String artist, String album) throws IOException {
        // The array holds 80000 bytes of frame data followed by the 128-byte ID3v1 tag. At 32
        // kbit/s the data is 4000 bytes a second, which gives the 20 s the TV reports as 20000 ms.
        byte[] bytes = new byte[80000 + 128];
        // A frame header repeats every 104 bytes, the frame length at this bit rate and sample
        // rate (144 × 32000 / 44100 ≈ 104, no padding). The bound stops after 769 frames at byte
        // 79976, leaving 24 zero bytes before the tag.
        for (int i = 0; i + 104 <= 80000; i += 104) {
            bytes[i] = (byte) 0xFF;
            bytes[i + 1] = (byte) 0xFB;
            bytes[i + 2] = (byte) 0x10;
            bytes[i + 3] = (byte) 0x64;
        }
        // The ID3v1 layout is: TAG, a 30-byte title, artist and album, a 4-byte year, a 30-byte
        // comment left as zeros, and the genre in the last byte.
        int tag = 80000;
        put(bytes, tag, "TAG", 3);
        put(bytes, tag + 3, title, 30);
        put(bytes, tag + 33, artist, 30);
        put(bytes, tag + 63, album, 30);
        put(bytes, tag + 93, "2020", 4);
        bytes[tag + 127] = 12;
        Files.write(file.toPath(), bytes);
    }

    private static void put(byte[] bytes, int at, String text, int size) {
        // ISO-8859-1 gives one byte per character. Copying at most size bytes cuts a longer text
        // to its field, and a shorter text leaves the existing zeros as padding.
        byte[] b = text.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(b, 0, bytes, at, Math.min(size, b.length));
    }

    /** Launcher, close the subscription offer, choose the TV (if any) with the cast item, Casting -> Music, allow storage, Music again. */
    private App openMusic(String tv) {
        App app = App.start(new App.Host().tv(tv).media(media.getRoot()));
        // The cast item and chooser row are added only when a TV is given, so openMusic(null)
        // reaches the list with no session. Music is tapped twice because the first tap only asks
        // for storage.
        app.steps("back" + (tv == null ? "" : ", menu action_cast, row mr_chooser_list 0") + ", tab navigation_sms, tap btn_music, allow, tap btn_music");
        assertEquals(MusicActivity.class, app.topActivity().getClass());
        return app;
    }

    /** The TV stand-in fetched the track from WebService (a 404 here: another JVM may hold port 8080). */
    private static void assertTvFetched(App app, String file) {
        String log = String.join("\n", app.log());
        assertTrue(log, log.contains(TV + ": GET http://127.0.0.1:8080/Music/" + file + " -> 206, audio/mpeg"));
    }

    /** A folder row of the album/artist grid: its name, then its size on the next line. */
    private static boolean shows(String screen, String name, String size) {
        // The \s+\S+ part spans the leading text of the next line, so the size must sit in the row
        // right after the name, not anywhere on the screen.
        return Pattern.compile("#folderName \"" + name + "\"\n\\s+\\S+ #folderSize \"" + size + "\"\n").matcher(screen).find();
    }

    @Test
    public void tappingATrackWhileConnectedCastsItAndOpensTheRemote() {
        App app = openMusic(TV);
        assertTrue(app.screen().contains("\"Gamma\"") && app.screen().contains("\"Bob\""));

        // Row 1 is b.mp3, so the list shows the files in the order a, b, c.
        String remote = app.step("row recycler_music_list 1");
        assertTvFetched(app, "b.mp3");
        assertTrue(remote.contains("#tv_title_mu \"Beta\"") && remote.contains("#tv_title_artis \"Ann\""));
        // The TV reads the song's length from the file: the seek bar works and the end time shows it.
        assertTrue(String.join("\n", app.log()), app.log().contains("I/CastTV: " + TV + ": status PLAYING at 0 ms of 20000"));
        assertTrue(app.view("seek_bar_music").isEnabled());
        assertEquals("00:20", ((TextView) app.view("end_text_en")).getText().toString());
    }

    @Test
    public void notConnectedATrackTapOpensTheRouteChooser() {
        App app = openMusic(null);
        String screen = app.step("row recycler_music_list 0");
        // With no TV chosen, the tap only opens the chooser: the activity does not change and the
        // web server gets no request.
        assertTrue(screen.contains("dialog (MediaRouteChooserDialog)"));
        assertEquals(MusicActivity.class, app.topActivity().getClass());
        assertFalse(String.join("\n", app.log()).contains("GET http://"));
    }

    @Test
    public void albumsAndArtistsCountTheirTracksAndAnAlbumOpensItsTracks() {
        App app = openMusic(null);
        String albums = app.step("tab 1");
        assertTrue(albums, shows(albums, "First", "2 Media") && shows(albums, "Second", "1 Media"));

        String first = app.step("row music_folder_album 0");
        // Everything from the track list's own line onward is split into lines, and each #tv_music
        // line counts as one track, giving 2 for First.
        List<String> tracks = Arrays.asList(first.substring(first.indexOf("#recycler_music ")).split("\n"));
        assertEquals(2, tracks.stream().filter(l -> l.contains("#tv_music")).count());

        String artists = app.steps("back, tab 2");
        assertTrue(artists, shows(artists, "Ann", "2 Media") && shows(artists, "Bob", "1 Media"));
    }

    @Test
    public void aCountThatEndsAfterItsRowWasRecycledLeavesTheRowsLabel() {
        App app = openMusic(null);
        app.step("tab 1");
        RecyclerView albums = (RecyclerView) app.view("music_folder_album");
        AlbumAdapter albumAdapter = (AlbumAdapter) albums.getAdapter();
        // Position 1 holds Second, which shows 1 Media.
        AlbumAdapter.AlbumViewHolder second = (AlbumAdapter.AlbumViewHolder) albums.findViewHolderForAdapterPosition(1);
        // The count started for "First" before the holder was rebound to "Second" ends now.
        new FolderSizeTask(new MediaQuery(app.topActivity()), albumAdapter.albums.get(0), albumAdapter, second).run();
        // The task counted First (2 tracks), but the holder now shows Second, so the label must
        // keep 1 Media rather than take another row's count.
        assertEquals("1 Media", ((TextView) second.itemView.findViewById(R.id.folderSize)).getText().toString());

        app.step("tab 2");
        RecyclerView artists = (RecyclerView) app.view("music_folder_artist");
        ArtistAdapter artistAdapter = (ArtistAdapter) artists.getAdapter();
        ArtistAdapter.ArtistViewHolder bob = (ArtistAdapter.ArtistViewHolder) artists.findViewHolderForAdapterPosition(1);
        // The same check for artists: Ann's count of 2 must not reach Bob's row.
        new FolderSizeTask2(new MediaQuery(app.topActivity()), artistAdapter.artists.get(0), artistAdapter, bob).run();
        assertEquals("1 Media", ((TextView) bob.itemView.findViewById(R.id.folderSize)).getText().toString());
    }

    @Test
    public void theMorePopupSharesTheTrackFile() {
        App app = openMusic(null);
        // iv_more is the overflow button inside row 2, the c.mp3 track. The outgoing intent wraps
        // the real send in EXTRA_INTENT, as a chooser intent does.
        app.steps("row recycler_music_list 2 iv_more, menu Share");
        List<Intent> outside = app.outsideIntents();
        Intent send = outside.get(outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("c.mp3"));
    }

    @Test
    public void remoteNextAndTheSongStripCastOtherTracks() {
        App app = openMusic(TV);
        // Starting from Alpha, next must cast the following track, Beta.
        app.steps("row recycler_music_list 0, tap type_skip_next");
        assertTvFetched(app, "b.mp3");

        // Strip position 2 is Gamma, the third track.
        String screen = app.step("row expanded_controller_recycler_music 2");
        assertTvFetched(app, "c.mp3");
        assertTrue(screen.contains("#tv_title_mu \"Gamma\""));

        // Previous steps back from the track tapped in the strip, not from the one before it.
        int loads = app.log().size();
        app.step("tap type_skip_previous");
        // Stepping back from Gamma fetches Beta. Stepping back from Beta, the track that played
        // before the strip tap, would have fetched Alpha.
        assertTrue(String.join("\n", app.log().subList(loads, app.log().size())).contains("/Music/b.mp3 -> 206"));
    }

    @Test
    public void nextOnTheLastTrackCastsNothing() {
        App app = openMusic(TV);
        // Row 2 is the last track. Counting only lines added after this snapshot keeps the track's
        // own first load out of the check.
        app.step("row recycler_music_list 2");
        int loads = app.log().size();
        app.step("tap type_skip_next");
        assertFalse(String.join("\n", app.log().subList(loads, app.log().size())).contains(": load http://"));
    }

    @Test
    public void remotePreviousQueueVolumeMuteLoopAndStopActOnTheTv() {
        App app = openMusic(TV);
        // Starting from Beta, previous must cast Alpha.
        app.steps("row recycler_music_list 1, tap type_skip_previous");
        assertTvFetched(app, "a.mp3");

        String queue = app.step("tap music_queue");
        // The repeat label carries the count of all three tracks in parentheses.
        assertTrue(queue, queue.contains("#tv_repeat \"Repeat all(3)\"")
                && queue.contains("\"Alpha\"") && queue.contains("\"Beta\"") && queue.contains("\"Gamma\""));

        app.steps("back, tap volume_too, tap volume_loww, tap volume_too, tap mute_togglee, tap loop_btn");
        // Only device volume lines are kept, each cut to its last word. Up, down, up give 0.51,
        // 0.5, 0.51, so each tap moves 0.01 from 0.5, mute sends 0.0, and loop_btn adds no volume
        // line.
        assertEquals(Arrays.asList("0.51", "0.5", "0.51", "0.0"), app.log().stream()
                .filter(l -> l.startsWith("I/CastTV: " + TV + ": device volume ")).map(l -> l.replaceAll(".* ", "")).collect(Collectors.toList()));
        assertTrue(app.toasts().toString(), app.toasts().contains("Auto Play"));

        app.step("tap stop_button");
        // Stop is sent to the TV, and the remote closes back to MusicActivity.
        assertTrue(app.log().contains("I/CastTV: " + TV + ": stop"));
        assertEquals(MusicActivity.class, app.topActivity().getClass());
    }

    @Test
    public void disconnectFromTheRemoteEndsTheSession() {
        App app = openMusic(TV);
        app.steps("row recycler_music_list 0, menu action_cast_expanded");
        // The remote's cast item offers Disconnect because a session is open.
        assertTrue(app.screen().contains("\"Disconnect\""));

        app.step("dialog positive");
        // A session-ended line with any id must appear, and the app returns to the music list.
        assertTrue(app.log().stream().anyMatch(l -> l.matches("I/CastTV: session .* ended")));
        assertEquals(MusicActivity.class, app.topActivity().getClass());
    }
}
