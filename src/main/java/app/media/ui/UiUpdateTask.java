/*
 * Runnable that applies one of four UI updates on the thread that runs it, picked by kind, with
 * view and payload cast to different types per case. Kind 0 writes a song count into an artist
 * row, kind 1 attaches an ArtistAdapter to a fragment's artist list, kind 2 attaches a
 * VideoAdapter to a picture grid and hides its loader, and any other kind refreshes the Wi-Fi
 * button of MainFragment. The caller must pass view and payload in the order its kind expects, or
 * the casts throw ClassCastException.
 */
package app.media.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import albumui.MusicArtistFragment;
import albumui.PhotoFragment;
import app.billing.MainFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final Object view;
    public final Object payload;

    public UiUpdateTask(Object view, Object payload, int kind) {
        this.kind = kind;
        this.view = view;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                ArtistAdapter.ArtistViewHolder holder = (ArtistAdapter.ArtistViewHolder) view;
                // payload is the IntRef filled by FolderSizeTask2; e.g. element 12 shows "12
                // Media".
                Ref.IntRef info = (Ref.IntRef) payload;
                ((TextView) holder.itemView.findViewById(R.id.folderSize))
                        .setText(info.element + " Media");
                break;
            }

            case 1: {
                View root = (View) view;
                MusicArtistFragment f = (MusicArtistFragment) payload;
                ((AutoFitRecyclerView) root.findViewById(R.id.music_folder_artist))
                        .setAdapter(new ArtistAdapter(f.musicList, f.requireContext(), f));
                break;
            }

            case 2: {
                View root = (View) view;
                PhotoFragment f = (PhotoFragment) payload;
                ((AutoFitRecyclerView) root.findViewById(R.id.recycler))
                        .setAdapter(new VideoAdapter(f.pictures, f.getActivity(), f));
                ((ProgressBar) root.findViewById(R.id.loader)).setVisibility(View.GONE);
                break;
            }

            default: {
                // Here the roles swap: view holds the fragment and payload the root view.
                MainFragment f = (MainFragment) view;
                View root = (View) payload;
                // Throws if the fragment has no wifiManager yet.
                Intrinsics.checkNotNull(f.wifiManager);
                // Three states map to the button: Wi-Fi off shows wifi_is_off with the no-Wi-Fi
                // icon, on but not connected shows disconnect with the same icon, and on and
                // connected shows connect with the Wi-Fi icon.
                if (!f.wifiManager.isWifiEnabled()) {
                    ((AppCompatButton) root.findViewById(R.id.btn_wifi)).setText(f.getString(R.string.wifi_is_off));
                    ((AppCompatButton) root.findViewById(R.id.btn_wifi))
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no_wifi, 0, 0, 0);
                } else if (f.wifiManager.isWifiEnabled() && !f.isWifiConnected()) {
                    ((AppCompatButton) root.findViewById(R.id.btn_wifi)).setText(f.getString(R.string.disconnect));
                    ((AppCompatButton) root.findViewById(R.id.btn_wifi))
                            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no_wifi, 0, 0, 0);
                } else {
                    Intrinsics.checkNotNull(f.wifiManager);
                    if (f.wifiManager.isWifiEnabled() && f.isWifiConnected()) {
                        ((AppCompatButton) root.findViewById(R.id.btn_wifi)).setText(f.getString(R.string.connect));
                        ((AppCompatButton) root.findViewById(R.id.btn_wifi))
                                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_wifi, 0, 0, 0);
                    }
                }
                break;
            }
        }
    }
}
