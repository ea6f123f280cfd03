/*
 * Home screen with four buttons (photo, video, music and Google Drive) plus the storage permission
 * flow. onCreateView binds each button to a listener that receives this fragment.
 * requestStoragePermission either shows the settings dialog, when a rationale is due, or asks for
 * READ_EXTERNAL_STORAGE with code 112. The answer comes back to onRequestPermissionsResult, which
 * shows the same dialog after a denial with no rationale pending. hasStoragePermission checks the
 * current grant without asking.
 */
package albumui;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import app.cast.controls.ControlClickListener;
import app.cast.controls.ControllerClickListener;
import app.cast.controls.MenuClickListener;
import app.ui.listeners.ModeClickListener;
import app.ui.listeners.SimpleDialogClickListener;
import app.ui.listeners.ViewClickListener;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import androidx.core.app.ActivityCompat;

public final class CastingFragment extends Fragment {

    /**
     * Final and set to 0 in the static initializer, so it never changes.
     */
    public static final int defaultFlag;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CastingFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_casting, container, false);

        AppCompatButton image = v.findViewById(R.id.btn_photo);
        AppCompatButton video = v.findViewById(R.id.btn_video);
        AppCompatButton music = v.findViewById(R.id.btn_music);
        AppCompatButton google_drive = v.findViewById(R.id.btn_google_drive);

        image.setOnClickListener(new ViewClickListener(this, 2));
        video.setOnClickListener(new MenuClickListener(this, 2));
        music.setOnClickListener(new ControlClickListener(this, 2));
        google_drive.setOnClickListener(new ControllerClickListener(this, 1));
        return v;
    }

    @Override
    public void onDestroyView() {
        // super.onDestroyView only marks the call as made, before the cache is cleared.
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The arrays are concatenated by reference, so the log shows array identities rather than
        // their contents.
        Log.e("ControlsProviderService", "onRequestPermissionsResult: " + requestCode + " ..." + permissions + ",,," + grantResults);

        // Stays false when the fragment has no host.
        boolean permissionGranted = false;
        // Example: code 112 with grantResults {PERMISSION_DENIED} and a false rationale check (as
        // after a permanent denial) leads to showPermissionDialog. With {PERMISSION_GRANTED} or an
        // empty array, nothing happens.
        if (this.getHost() != null) {
            permissionGranted = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        }
        // a cancelled request delivers empty result arrays
        if ((requestCode == 112) && grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_DENIED) && !permissionGranted) {
            // Shown only for code 112 with a first result of PERMISSION_DENIED while the rationale check gives
            // false (no rationale to show). 112 matches the code used in requestStoragePermission.
            showPermissionDialog();
        }
    }

    /**
     * Does not look at the current grant itself; hasStoragePermission answers that.
     */
    public final void requestStoragePermission() {
        boolean permissionRationaleRequired = false;
        if (this.getHost() != null) {
            permissionRationaleRequired = shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
        }
        // When a rationale is due the dialog replaces the system request. Otherwise the request goes
        // out with code 112, which onRequestPermissionsResult checks.
        if (permissionRationaleRequired) {
            showPermissionDialog();
        } else {
            // Asked through the fragment, so the result comes back to onRequestPermissionsResult.
            requestPermissions(
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
                    112
            );
        }
    }

    /**
     * Uses requireActivity, so it throws IllegalStateException when the fragment is not attached.
     */
    public final boolean hasStoragePermission() {
        return (ContextCompat.checkSelfPermission(
                this.requireActivity(),
                "android.permission.READ_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Built on requireContext, so the fragment must be attached. Settings hands the click to a
     * ModeClickListener holding this fragment, and Cancel uses the shared
     * SimpleDialogClickListener.CANCEL.
     */
    public final void showPermissionDialog() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.requireContext());
        String message = "Go Settings -> Permission. Make Sure Storage Permission Is Turned On";
        alertDialog.setMessage(message)
                .setPositiveButton("Settings", new ModeClickListener(this, 1))
                .setNegativeButton("Cancel", SimpleDialogClickListener.CANCEL).show();
    }

    static {
        defaultFlag = 0;
    }
}
