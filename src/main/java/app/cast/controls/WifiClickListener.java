/*
 * Click handler whose kind selects one of four actions, casting owner to the matching type. 0
 * builds and shows a music queue bottom sheet for MusicExpanded, 1 and 2 handle back for
 * AutoDetectSubsActivity and HelpCenterActivity, and any other value runs a screen-cast flow from
 * MainFragment. In that flow, Wi-Fi on leads to a chain of cast settings intents, each tried only
 * when the one before throws. Wi-Fi off instead shows a dialog_wifi dialog whose btn_on button
 * gets a handler chosen by API level.
 */
package app.cast.controls;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.billing.MainFragment;
import app.billing.WifiDialogClickListener;
import app.media.ui.ArtistOrWifiClickListener;

import app.util2.AppHelpers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.media.MediaQuery;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.AutoDetectSubsActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HelpCenterActivity;

/** @noinspection ALL*/
public final class WifiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatButton button = null;
        // In case 0 this null stands in when the main list has no adapter, so the label reads
        // "Repeat all(null)"; the last case sets it to the found btn_on button.
        Object foundButton = null;
        switch (kind) {
            case 0: {
                MusicExpanded expanded = (MusicExpanded) owner;
                Intrinsics.checkNotNullParameter(expanded, "this$0");
                // A new sheet is built on every click, and this code keeps no reference to it
                // after show.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(expanded);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_music_queue);
                // findViewById returns null when an id is missing, and queueList and repeatText
                // are used without checks, so bottom_sheet_music_queue must contain both ids.
                AutoFitRecyclerView queueList = (AutoFitRecyclerView) bottomSheetDialog.findViewById(R.id.expanded_controller_recycler_bottom);
                TextView repeatText = (TextView) bottomSheetDialog.findViewById(R.id.tv_repeat);
                // The query goes to BottomSheetLoader on the IO dispatcher in GlobalScope, so
                // loading runs off the main thread and is not tied to the activity's lifecycle.
                MediaQuery mediaQuery = new MediaQuery(expanded);
                // 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
                queueList.setLayoutManager(new LinearLayoutManager(expanded, 1, false));
                // The sheet's list is filled by BottomSheetLoader, not in this method.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BottomSheetLoader(expanded, mediaQuery, queueList, null));
                // The count comes from the screen's own music list adapter, read right now, not
                // from the sheet's list.
                RecyclerView.Adapter adapter = ((AutoFitRecyclerView) expanded.findViewById(R.id.expanded_controller_recycler_music))
                        .getAdapter();
                // For example, an adapter with 12 items gives "Repeat all(12)".
                repeatText.setText(new StringBuilder().append("Repeat all(")
                        .append(adapter != null ? Integer.valueOf(adapter.getItemCount()) : foundButton).append(')').toString());
                bottomSheetDialog.show();
                return;
            }
            case 1: {
                AutoDetectSubsActivity activity = (AutoDetectSubsActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Calls onBackPressed on the activity directly, while case 2 goes through the back
                // dispatcher.
                activity.onBackPressed();
                return;
            }
            case 2: {
                ComponentActivity activity = (HelpCenterActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                MainFragment fragment = (MainFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WifiManager wifiManager = fragment.wifiManager;
                Intrinsics.checkNotNull(wifiManager);
                if (wifiManager.isWifiEnabled()) {
                    // Try the generic cast screen first, then the older and vendor-specific ones.
                    try {
                        // If no activity handles this action, startActivity throws
                        // ActivityNotFoundException, which the outer catch turns into the
                        // fallbacks below.
                        Intent intent = new Intent("android.settings.CAST_SETTINGS");
                        Context context = fragment.getContext();
                        // A detached fragment has no context, so nothing starts, no exception is
                        // raised and no fallback runs.
                        if (context != null) {
                            context.startActivity(intent);
                        }
                        Logger2.INSTANCE.log("enablingWiFiDisplay: value of request code  " + intent);
                    } catch (Exception e) {
                        // The toast shows before any fallback is tried, so it appears even when a
                        // fallback then opens.
                        Toast.makeText(fragment.getContext(), "Device not supported", Toast.LENGTH_LONG).show();
                        try {
                            // Only ActivityNotFoundException moves on to the next fallback; any
                            // other exception from this attempt leaves onClick.
                            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
                            Context context = fragment.getContext();
                            if (context != null) {
                                context.startActivity(intent);
                            }
                            Logger2.INSTANCE.log("enablingWiFiDisplay: value of request code 2 " + intent);
                        } catch (ActivityNotFoundException e2) {
                            e2.printStackTrace();
                            try {
                                // Last attempt; if it also fails, the stack trace is printed and
                                // only the toast remains.
                                Intent intent = new Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                                Context context = fragment.getContext();
                                if (context != null) {
                                    context.startActivity(intent);
                                }
                                Logger2.INSTANCE.log("enablingWiFiDisplay: value of request code 2 " + intent);
                            } catch (ActivityNotFoundException e3) {
                                e3.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Wi-Fi is read again; if it turned on between the two reads, the click does
                    // nothing.
                    WifiManager manager = fragment.wifiManager;
                    Intrinsics.checkNotNull(manager);
                    if (!manager.isWifiEnabled()) {
                        // Both branches build the same dialog_wifi dialog and differ only in the
                        // btn_on handler. API 29 or later gets ArtistOrWifiClickListener with the
                        // context, the dialog and kind 1; below that it gets
                        // WifiDialogClickListener with the fragment and the dialog.
                        if (Build.VERSION.SDK_INT >= 29) {
                            Context context = fragment.getContext();
                            // getContext is read twice here, and a null first read skips the
                            // dialog entirely.
                            if (context != null) {
                                Context dialogContext = fragment.getContext();
                                Dialog dialog;
                                if (dialogContext != null) {
                                    dialog = new Dialog(dialogContext);
                                } else {
                                    dialog = null;
                                }
                                if (dialog != null) {
                                    dialog.setContentView(R.layout.dialog_wifi);
                                }
                                if (dialog != null) {
                                    button = (AppCompatButton) dialog.findViewById(R.id.btn_on);
                                    foundButton = button;
                                }
                                // foundButton mirrors button, so a handler is attached only when
                                // the dialog exists and btn_on was found.
                                if (foundButton != null) {
                                    button.setOnClickListener(new ArtistOrWifiClickListener(context, dialog, 1));
                                }
                                if (dialog != null) {
                                    // The dialog still shows when btn_on is missing, just without
                                    // a click handler.
                                    dialog.show();
                                }
                            }
                        } else {
                            Context context = fragment.getContext();
                            Dialog dialog;
                            if (context != null) {
                                dialog = new Dialog(context);
                            } else {
                                dialog = null;
                            }
                            if (dialog != null) {
                                dialog.setContentView(R.layout.dialog_wifi);
                            }
                            if (dialog != null) {
                                button = (AppCompatButton) dialog.findViewById(R.id.btn_on);
                                foundButton = button;
                            }
                            if (foundButton != null) {
                                button.setOnClickListener(new WifiDialogClickListener(fragment, dialog));
                            }
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Argument order is owner first, then kind, and the owner's type must match the case that kind
     * selects.
     */
    public WifiClickListener(Object obj, int kind) {
        super();
        this.kind = kind;
        owner = obj;
    }
}
