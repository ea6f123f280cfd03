/*
 * Handles clicks for two different views, chosen by the action code. Action 0 opens a themed popup
 * menu anchored to a picture row's more button. Any other action binds the expanded controller's
 * end-time text view to a UI controller, then lowers the live cast session's volume. The three
 * untyped fields are cast differently in each branch, so the constructor arguments must have the
 * types that branch expects, or the click throws ClassCastException.
 */
package app.media.ui;

import android.util.Log;
import android.view.View;

import java.io.IOException;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import kotlin.Unit;
import app.media.Track;
import app.tasks.CombinedCallback;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.view.SupportMenuInflater;
import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick: 0 is the popup menu, and every other value is the cast
     * branch.
     */
    public final int action;
    public final Object anchor;
    public final Object item;

    /**
     * The argument order differs from the field order: item comes third and the action code last,
     * as in new ActionClickListener(adapter, button, track, 0).
     */
    public ActionClickListener(Object target, Object anchor, Object item, int i) {
        this.action = i;
        this.target = target;
        this.anchor = anchor;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            UIMediaController controller = (UIMediaController) this.target;
            VideosExpanded videosExpanded = (VideosExpanded) this.anchor;
            UIController element = (UIController) this.item;
            // These checks throw if any cast field is null, so a missing controller, activity or
            // UI element fails here rather than partway through.
            Intrinsics.checkNotNullParameter(controller, "$ui");
            Intrinsics.checkNotNullParameter(videosExpanded, "this$0");
            Intrinsics.checkNotNullParameter(element, "$var23");
            controller.bindViewToUIController((TextView) videosExpanded.findViewById(R.id.end_text_gg), element);
            Log.e("ContentValues", "onCreate: " + Unit.INSTANCE);
            // The volume changes only when the cast framework reports a current session; without
            // one, the click only does the binding.
            CastSession session = videosExpanded.getCastContext().getSessionManager().getCurrentCastSession();
            if (session != null) {
                CastSession castSession = videosExpanded.castSession;
                Double current = null;
                if (castSession != null) {
                    current = castSession.getVolume();
                }
                // Throws if the activity's stored castSession field is null while a current
                // session exists, because current is left null in that case.
                Intrinsics.checkNotNull(current);
                try {
                    // The new volume is the stored session's volume minus 1.0, applied to the
                    // current session; an IOException from the cast call is printed and the click
                    // ends normally.
                    session.setVolume(current.doubleValue() + -1.0d);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            PictureAdapter adapter = (PictureAdapter) this.target;
            AppCompatButton button = (AppCompatButton) this.anchor;
            Track track = (Track) this.item;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(button, "$btnMore");
            Intrinsics.checkNotNullParameter(track, "$music");
            // Popup menu for the item's "more" button
            ContextThemeWrapper themedContext = new ContextThemeWrapper(adapter.context, R.style.CustomPopupTheme);
            PopupMenu popupMenu = new PopupMenu(themedContext, button);
            new SupportMenuInflater(themedContext).inflate(R.menu.popup_menu_music, popupMenu.getMenu());
            // CombinedCallback receives the adapter and this row's track, so each menu choice acts
            // on the track that owns the button.
            popupMenu.setOnMenuItemClickListener(new CombinedCallback(adapter, track));
            // Throws IllegalStateException("MenuPopupHelper cannot be used without an anchor") when
            // the button is not attached.
            popupMenu.show();
        }
    }
}
