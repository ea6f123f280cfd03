package app.media.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PopupMenu;

import app.core.Unit;
import app.media.Track;
import app.tasks.CombinedCallback;
import cast.framework.CastSession;
import cast.ui.MediaUiController;
import cast.widget.UiElement;
import compat.ContextThemeWrapper;
import compat.SupportMenuInflater;
import jvm.Intrinsics;
import menu.MenuPopup;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

/**
 * One listener serves two sources, chosen by action: 0 opens a track's popup menu in
 * PictureAdapter, and any other value drives the expanded cast controls.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;
    public final Object anchor;
    public final Object item;

    public ActionClickListener(Object target, Object anchor, Object item, int i) {
        this.action = i;
        this.target = target;
        this.anchor = anchor;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Each field is cast according to action, so building this with the wrong action throws
        // ClassCastException.
        if (i != 0) {
            MediaUiController controller = (MediaUiController) this.target;
            VideosExpanded videosExpanded = (VideosExpanded) this.anchor;
            UiElement element = (UiElement) this.item;
            Intrinsics.f(controller, "$ui");
            Intrinsics.f(videosExpanded, "this$0");
            Intrinsics.f(element, "$var23");
            controller.bindTextView((TextView) videosExpanded.getViewById(R.id.end_text_gg), element);
            Log.e("ContentValues", "onCreate: " + Unit.INSTANCE);
            // The session that receives the value comes from the cast context, while the value is
            // read from the activity's own castSession field.
            CastSession session = videosExpanded.getCastContext().e().c();
            if (session != null) {
                CastSession castSession = videosExpanded.castSession;
                Double current = null;
                if (castSession != null) {
                    current = castSession.n();
                }
                Intrinsics.d(current);
                // This passes one less than the value read, so 0.5 becomes -0.5.
                session.q(current.doubleValue() + -1.0d);
            }
        } else {
            PictureAdapter adapter = (PictureAdapter) this.target;
            AppCompatButton button = (AppCompatButton) this.anchor;
            Track track = (Track) this.item;
            Intrinsics.f(adapter, "this$0");
            Intrinsics.f(button, "$btnMore");
            Intrinsics.f(track, "$music");
            // Popup menu for the item's "more" button
            ContextThemeWrapper themedContext = new ContextThemeWrapper(adapter.context, R.style.CustomPopupTheme);
            PopupMenu popupMenu = new PopupMenu(themedContext, button);
            new SupportMenuInflater(themedContext).inflate(R.menu.popup_menu_music, popupMenu.b);
            MenuPopupHelper popupHelper = popupMenu.c;
            popupHelper.h = true;
            MenuPopup popup = popupHelper.j;
            if (popup != null) {
                popup.p(true);
            }
            // Menu selections go to CombinedCallback with this adapter and the clicked track.
            popupMenu.d = new CombinedCallback(adapter, track);
            if (!popupMenu.c.g()) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
        }
    }
}
