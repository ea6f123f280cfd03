package run.dev;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import run.App;
import run.HostRunner;

@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunnerDev {
    public static class First extends AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            LinearLayout l = new LinearLayout(this);
            l.setOrientation(LinearLayout.VERTICAL);
            Toolbar tb = new Toolbar(this);
            l.addView(tb);
            setSupportActionBar(tb);
            Button next = button(l, "Next", v -> startActivity(new Intent(this, Second.class)));
            button(l, "Toast", v -> Toast.makeText(this, "hello toast", Toast.LENGTH_SHORT).show());
            button(l, "Dialog", v -> new AlertDialog.Builder(this).setTitle("Sure?").setPositiveButton("Yes",
                    (d, w) -> Log.i("Dev", "yes pressed")).setNegativeButton("No", null).show());
            button(l, "Perm", v -> requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7));
            button(l, "Popup", v -> { PopupMenu p = new PopupMenu(this, v); p.getMenu().add(0, 11, 0, "Play");
                p.setOnMenuItemClickListener(i -> { Log.i("Dev", "popup " + i.getTitle()); return true; }); p.show(); });
            button(l, "Web", v -> startService(new Intent().setClassName(getPackageName(),
                    "zenrevo.tvcast.casttotv.screencast.miracast.server.WebService")));
            button(l, "Share", v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "hi"), "Share via")));
            RecyclerView rv = new RecyclerView(this);
            rv.setId(android.R.id.list);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
                    TextView tv = new TextView(p.getContext());
                    return new RecyclerView.ViewHolder(tv) {};
                }
                public void onBindViewHolder(RecyclerView.ViewHolder h, int pos) {
                    ((TextView) h.itemView).setText("item " + pos);
                    h.itemView.setOnClickListener(v -> Log.i("Dev", "row " + pos));
                }
                public int getItemCount() { return 3; }
            });
            l.addView(rv);
            setContentView(l);
            new android.os.Handler().postDelayed(() -> Log.i("Dev", "delayed 500 ran"), 500);
        }
        @Override public boolean onCreateOptionsMenu(Menu m) { m.add(0, 21, 0, "Settings"); return true; }
        @Override public boolean onOptionsItemSelected(MenuItem i) { Log.i("Dev", "menu " + i.getTitle()); return true; }
        @Override public void onRequestPermissionsResult(int c, String[] p, int[] r) {
            super.onRequestPermissionsResult(c, p, r);
            if (r.length > 0) Log.i("Dev", "perm result " + c + " " + r[0] + " rationale=" + shouldShowRequestPermissionRationale(p[0]));
        }
        Button button(LinearLayout l, String text, View.OnClickListener c) {
            Button b = new Button(this); b.setText(text); b.setOnClickListener(c); l.addView(b); return b;
        }
    }
    public static class Second extends AppCompatActivity {
        @Override protected void onCreate(Bundle b) {
            super.onCreate(b);
            LinearLayout l = new LinearLayout(this); l.setOrientation(LinearLayout.VERTICAL);
            TextView t = new TextView(this); t.setText("second screen"); l.addView(t);
            com.google.android.material.tabs.TabLayout tabs = new com.google.android.material.tabs.TabLayout(this);
            tabs.addTab(tabs.newTab().setText("ALL")); tabs.addTab(tabs.newTab().setText("ALBUM")); l.addView(tabs);
            tabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
                public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) { Log.i("Dev", "tab " + tab.getText()); }
                public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {}
                public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {} });
            android.widget.SeekBar sb = new android.widget.SeekBar(this); sb.setId(android.R.id.progress); sb.setMax(100); l.addView(sb);
            sb.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(android.widget.SeekBar s, int p, boolean u) { Log.i("Dev", "seek " + p + " user=" + u); }
                public void onStartTrackingTouch(android.widget.SeekBar s) { Log.i("Dev", "seek start"); }
                public void onStopTrackingTouch(android.widget.SeekBar s) { Log.i("Dev", "seek stop"); } });
            android.widget.RatingBar rb = new android.widget.RatingBar(this); rb.setId(android.R.id.summary); rb.setNumStars(5); rb.setStepSize(1); l.addView(rb);
            rb.setOnRatingBarChangeListener((r, v, u) -> Log.i("Dev", "rating " + v + " user=" + u));
            android.widget.EditText et = new android.widget.EditText(this); et.setId(android.R.id.edit); et.setHint("your text"); l.addView(et);
            setContentView(l);
            Log.i("Dev", "ip=" + android.text.format.Formatter.formatIpAddress(
                ((android.net.wifi.WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress()));
        }
    }

    static byte[] mp3(String title, String artist, String album, int frames) {
        // MPEG1 layer III 128 kbps 44.1 kHz frames (417 bytes each) + ID3v1 tag
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) { byte[] f = new byte[417]; f[0] = (byte) 0xff; f[1] = (byte) 0xfb; f[2] = (byte) 0x90; f[3] = 0x64; out.write(f, 0, f.length); }
        byte[] tag = new byte[128]; tag[0] = 'T'; tag[1] = 'A'; tag[2] = 'G';
        System.arraycopy(title.getBytes(), 0, tag, 3, title.length());
        System.arraycopy(artist.getBytes(), 0, tag, 33, artist.length());
        System.arraycopy(album.getBytes(), 0, tag, 63, album.length());
        tag[126] = 3;
        out.write(tag, 0, 128);
        return out.toByteArray();
    }

    @Test public void media() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        new File(media, "Music/A").mkdirs(); new File(media, "Music/B").mkdirs(); new File(media, "DCIM/Camera").mkdirs();
        new File(media, "Pictures/.hidden").mkdirs(); new File(media, "Movies/Trip").mkdirs();
        Files.write(new File(media, "Music/A/one.mp3").toPath(), mp3("First Song", "Ann", "Alpha", 383));
        Files.write(new File(media, "Music/A/two.mp3").toPath(), mp3("Second Song", "Ann", "Alpha", 100));
        Files.write(new File(media, "Music/B/three.mp3").toPath(), new byte[300]);
        Files.write(new File(media, "DCIM/Camera/p1.jpg").toPath(), new byte[10]);
        Files.write(new File(media, "Pictures/.hidden/x.png").toPath(), new byte[10]);
        Files.write(new File(media, "Pictures/y.png").toPath(), new byte[10]);
        Files.write(new File(media, "Movies/Trip/v.mp4").toPath(), new byte[10]);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(media.toPath());
        org.robolectric.Robolectric.setupContentProvider(mediastore.MediaStoreProvider.class, "media");
        android.content.ContentResolver r = RuntimeEnvironment.getApplication().getContentResolver();
        dump(r.query(android.provider.MediaStore.Images.Media.getContentUri("external"), new String[]{"_data", "_display_name", "_size"}, "_data like ? ", new String[]{"%%"}, null));
        dump(r.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "bucket_display_name", "bucket_id"}, null, null, null));
        dump(r.query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_display_name", "_size", "mime_type"}, "_data like ? ", new String[]{"%Trip%"}, "date_modified asc"));
        dump(r.query(android.provider.MediaStore.Audio.Media.getContentUri("external"), new String[]{"_id", "duration", "_data", "title", "artist", "album", "track", "album_id", "bucket_display_name"}, "is_music != 0", null, null));
        dump(r.query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "album_id = ?", new String[]{"1"}, null));
        dump(r.query(android.provider.MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, "album ASC"));
        dump(r.query(android.provider.MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null, null));
        dump(r.query(android.net.Uri.parse("content://media/external/images/media/6"), null, null, null, null));
        try { r.openInputStream(android.net.Uri.parse("content://media/external/audio/albumart/1")); } catch (Exception e) { System.out.println("albumart: " + e); }
        System.out.println("open: " + r.openInputStream(android.net.Uri.parse("content://media/external/video/media/2")).available());
    }

    static void dump(android.database.Cursor c) {
        System.out.println("-- " + c.getCount() + " rows: " + String.join(",", c.getColumnNames()));
        while (c.moveToNext()) { StringBuilder sb = new StringBuilder("   "); for (int i = 0; i < c.getColumnCount(); i++) sb.append(c.getString(i)).append(" | "); System.out.println(sb); }
    }

    @Test public void dev() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Class<?> c : new Class<?>[]{First.class, Second.class}) {
            ActivityInfo ai = new ActivityInfo();
            ai.packageName = RuntimeEnvironment.getApplication().getPackageName();
            ai.name = c.getName();
            shadowOf(pm).addOrUpdateActivity(ai);
        }
        File media = Files.createTempDirectory("media").toFile();
        new File(media, "Music/Rock").mkdirs();
        Files.write(new File(media, "Music/Rock/a song.mp3").toPath(), new byte[400]);
        new File(media, "DCIM").mkdirs();
        Files.write(new File(media, "DCIM/p.jpg").toPath(), new byte[10]);
        App.Host host = App.Host.fromSystemProperties();
        host.media(media).startup(600);
        App app = App.start(host, First.class.getName());
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "is_music != 0 AND _data like ?",
                new String[]{"%Rock%"}, null);
        System.out.println("cursor rows " + c.getCount() + " cols " + String.join(",", c.getColumnNames()));
        c.moveToFirst();
        System.out.println("title=" + c.getString(c.getColumnIndex("title")) + " album=" + c.getString(c.getColumnIndex("album")));
        for (String s : App.parseSteps(System.getProperty("steps", "menu Settings, tap Toast, tap Dialog, dialog positive, tap Perm, deny, tap Perm, allow, row android:list 1, tap Popup, menu Play, tap Web, tap Share, back, tap Next, back"))) {
            try { app.step(s.trim()); } catch (AssertionError e) { System.out.println("ASSERT: " + e.getMessage()); }
        }
        java.net.HttpURLConnection hc = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8080/Music/Rock/a%20song.mp3").openConnection();
        hc.setRequestProperty("Range", "bytes=100-");
        System.out.println("http " + hc.getResponseCode() + " " + hc.getContentType() + " " + hc.getHeaderField("Content-Range") + " " + hc.getContentLength());
    }
}
