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
