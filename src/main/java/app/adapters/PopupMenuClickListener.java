/*
 * Opens the track options popup menu when a row's more button is tapped. The popup is themed with
 * CustomPopupTheme, anchored to the button, filled from popup_menu_music and set to show item
 * icons. A TrackMenuActionListener then receives menu picks together with the owning adapter, the
 * track and the row position. kind picks the owner type: 0 casts owner to MusicAdapter and passes
 * 3 to the action listener, and any other value casts it to TrackListAdapter and passes 4.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import compat.PopupMenuInflater;
import compat.ThemedContextWrapper;

import intrinsics.KotlinIntrinsics;

import listeners.TrackMenuActionListener;

import ui.menu.CascadingPopup;
import ui.menu.MenuBuilder;
import ui.menu.PopupMenuHelper;

import popup.AnchoredPopupMenu;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

public final class PopupMenuClickListener implements View.OnClickListener {
    /**
     * Must agree with owner's class, 0 for MusicAdapter and anything else for TrackListAdapter, or
     * the cast in onClick throws ClassCastException.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final AppCompatButton button;
    public final Track track;
    /**
     * Row position captured when the listener was bound, forwarded unchanged to the menu action
     * listener.
     */
    public final int position;

    public PopupMenuClickListener(RecyclerView.Adapter owner, AppCompatButton button, Track track, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.button = button;
        this.track = track;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Track track = this.track;
        AppCompatButton button = this.button;
        RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0: {
                MusicAdapter musicAdapter = (MusicAdapter) owner;
                KotlinIntrinsics.checkParameter(musicAdapter, "this$0");
                KotlinIntrinsics.checkParameter(track, "$music");
                // Wrapping the adapter's context applies CustomPopupTheme to the popup without
                // altering the adapter's own context.
                ThemedContextWrapper contextThemeWrapper = new ThemedContextWrapper(musicAdapter.context, R.style.CustomPopupTheme);
                AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(contextThemeWrapper, button);
                new PopupMenuInflater((Context) popupMenu.context).inflate(R.menu.popup_menu_music, (MenuBuilder) popupMenu.menu);
                PopupMenuHelper popupMenuHelper = (PopupMenuHelper) popupMenu.helper;
                // Icon display is set on the helper and also on its popup when that already
                // exists, because popup may still be null at this point.
                popupMenuHelper.forceShowIcon = true;
                CascadingPopup cascadingPopup = popupMenuHelper.popup;
                if (cascadingPopup != null) {
                    cascadingPopup.setForceShowIcon(true);
                }
                popupMenu.itemClickListener = new TrackMenuActionListener(musicAdapter, track, position, 3);
                PopupMenuHelper popupMenuHelper2 = (PopupMenuHelper) popupMenu.helper;
                // A tap while the menu is already showing does nothing; otherwise a missing anchor
                // raises IllegalStateException, and with an anchor the menu is shown through
                // showAt.
                if (!popupMenuHelper2.isShowing()) {
                    if (popupMenuHelper2.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupMenuHelper2.showAt(0, 0, false, false);
                    return;
                }
                return;
            }
            default: {
                TrackListAdapter trackListAdapter = (TrackListAdapter) owner;
                KotlinIntrinsics.checkParameter(trackListAdapter, "this$0");
                // Only this branch null-checks the button, though both branches use it as the
                // popup anchor.
                KotlinIntrinsics.checkParameter(button, "$btnMore");
                KotlinIntrinsics.checkParameter(track, "$music");
                ThemedContextWrapper contextThemeWrapper2 = new ThemedContextWrapper(trackListAdapter.context, R.style.CustomPopupTheme);
                AnchoredPopupMenu popupMenu2 = new AnchoredPopupMenu(contextThemeWrapper2, button);
                new PopupMenuInflater((Context) popupMenu2.context).inflate(R.menu.popup_menu_music, (MenuBuilder) popupMenu2.menu);
                PopupMenuHelper popupMenuHelper3 = (PopupMenuHelper) popupMenu2.helper;
                popupMenuHelper3.forceShowIcon = true;
                CascadingPopup cascadingPopup2 = popupMenuHelper3.popup;
                if (cascadingPopup2 != null) {
                    cascadingPopup2.setForceShowIcon(true);
                }
                popupMenu2.itemClickListener = new TrackMenuActionListener(trackListAdapter, track, position, 4);
                PopupMenuHelper popupMenuHelper4 = (PopupMenuHelper) popupMenu2.helper;
                if (!popupMenuHelper4.isShowing()) {
                    if (popupMenuHelper4.anchorView == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupMenuHelper4.showAt(0, 0, false, false);
                    return;
                }
                return;
            }
        }
    }
}
