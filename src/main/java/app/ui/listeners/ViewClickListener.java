/*
 * Dispatches view clicks to one of five screen actions picked by mode, casting target to the
 * screen type that mode expects. Mode 0 sends a back press, mode 1 opens a media queue bottom
 * sheet, and mode 2 opens the photo gallery once storage permission is held. Mode 3 advances
 * HowToUseActivity a page, and any other value opens a mail composer.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import albumui.CastingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.cast.controls.BottomSheetLoadCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.util2.AppHelpers;

import app.media.MediaQuery;

import welterio.VideoActivity;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.HowToUseActivity;
import zenrevo.tvcast.casttotv.screencast.miracast.controller.SettingActivity;

/**
 * View click listener whose action is chosen by {@code mode}.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Must match the type its mode casts to, or the click throws ClassCastException.
     */
    public final Object target;

    public ViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                VideoActivity activity = (VideoActivity) target;
                int f = VideoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the dispatcher lets registered back callbacks run before the
                // activity's default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                VideosExpanded videosExpanded = (VideosExpanded) target;
                Intrinsics.checkNotNullParameter(videosExpanded, "this$0");
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(videosExpanded);
                bottomSheetDialog.setContentView(R.layout.bottom_sheet_music_queue);
                // Both views must exist in bottom_sheet_music_queue, since they are used below
                // without a null check.
                AutoFitRecyclerView recyclerView = (AutoFitRecyclerView) bottomSheetDialog.findViewById(R.id.expanded_controller_recycler_bottom);
                TextView repeatAll = (TextView) bottomSheetDialog.findViewById(R.id.tv_repeat);
                MediaQuery mediaQuery = new MediaQuery(videosExpanded);
                // Three columns, orientation 1 (vertical), not reversed.
                recyclerView.setLayoutManager(new GridLayoutManager(videosExpanded, 3, 1, false));
                // The list is filled on the IO dispatcher, so the sheet can show before its items
                // arrive. GlobalScope ties this job to no activity lifecycle.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new BottomSheetLoadCoroutine(videosExpanded, mediaQuery, recyclerView, null));
                RecyclerView.Adapter adapter = ((AutoFitRecyclerView) videosExpanded.findViewById(R.id.expanded_controller_recycler_media)).getAdapter();
                // The count comes from the activity's own media list, not the sheet's list that is
                // still loading: 12 items give "Repeat all(12)", and no adapter gives "Repeat
                // all(null)".
                repeatAll.setText(new StringBuilder().append("Repeat all(").append(adapter != null ? Integer.valueOf(adapter.getItemCount()) : null).append(')').toString());
                bottomSheetDialog.show();
                break;
            }
            case 2: {
                CastingFragment fragment = (CastingFragment) target;
                int defaultFlag = CastingFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // On API 22 and below the click does nothing.
                if (Build.VERSION.SDK_INT > 22) {
                    // A click without permission only requests it; the gallery opens on a later
                    // click once permission has been granted.
                    if (!fragment.hasStoragePermission()) {
                        fragment.requestStoragePermission();
                    } else if (fragment.hasStoragePermission()) {
                        fragment.startActivity(new Intent(fragment.getContext(), PhotoGallery.class));
                    }
                }
                break;
            }
            case 3: {
                HowToUseActivity howToUse = (HowToUseActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(howToUse, "this$0");
                howToUse.goToNextPage();
                break;
            }
            default: {
                SettingActivity settings = (SettingActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                // The mailto URI carries recipient, subject and body as parameters, so a mail app
                // opens with them prefilled.
                intent.setData(Uri.parse("mailto:?subject=Feedback About Screen Mirroring App&body=Write Your Valuable Comments.....&to=feedback@mail.example"));
                // Throws ActivityNotFoundException if no installed app handles mailto links.
                settings.startActivity(intent);
                break;
            }
        }
    }
}
