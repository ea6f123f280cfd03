/*
 * Builds, caches and shows the popup for a menu anchored to a view. createPopup makes the popup
 * lazily, choosing a cascading or a standard window by the display's smaller side, applies the
 * stored menu, anchor, callback, icon and gravity settings, and keeps it until dismissal; showAt
 * then sets overlap and optional offsets and shows it. onDismiss clears the cache so the next
 * request builds a fresh popup with current settings, and passes the event on to any outer
 * listener.
 */
package ui.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bytedance.frameworks.encryptor.R;

import java.util.WeakHashMap;

import viewcompat.ViewCompatHelper;
import viewcompat.ViewSupport;

public class PopupMenuHelper {
    public final Context context;
    public final MenuModel menu;
    public View anchorView;
    public BaseMenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public final boolean allowOverlap;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * presenterCallback, forceShowIcon and gravity reach the popup only when it is created, so
     * later changes do not affect a popup already cached.
     */
    public PopupMenuCallback presenterCallback;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    public final PopupDismissListener internalListener = new PopupDismissListener(this, 0);

    public PopupMenuHelper(int defStyleAttr, final int defStyleRes, final Context context,
                           final View anchorView, final MenuModel menu,
                           final boolean allowOverlap) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.allowOverlap = allowOverlap;
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;
    }

    public final BaseMenuPopup createPopup() {
        if (this.popup == null) {
            final WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            final Display defaultDisplay = wm.getDefaultDisplay();
            final Point point = new Point();
            DisplayUtils.getRealSize(defaultDisplay, point);
            BaseMenuPopup popup;
            // The smaller side of the real display size is used, so rotation does not change the
            // choice: on a 1080 by 2340 screen min is 1080, compared with the threshold dimension
            // in pixels.
            final int min = Math.min(point.x, point.y);
            final Resources resources = context.getResources();
            final int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);
            // Wide enough screens get the cascading popup
            if (min >= dimensionPixelSize) {
                popup = new CascadingMenuWindow(this.context, this.anchorView, this.defStyleAttr,
                        this.defStyleRes, this.allowOverlap);
            } else {
                popup = new StandardMenuWindow(this.defStyleAttr, this.defStyleRes, this.context,
                        this.anchorView, this.menu, this.allowOverlap);
            }
            popup.setMenu(this.menu);
            popup.setOnDismissListener(this.internalListener);
            popup.setAnchorView(this.anchorView);
            popup.setCallback(presenterCallback);
            popup.setForceShowIcon(forceShowIcon);
            popup.setGravity(this.gravity);
            this.popup = popup;
        }
        return this.popup;
    }

    public final boolean isShowing() {
        // False before the first createPopup and after a dismissal clears the cache.
        return this.popup != null && this.popup.isShowing();
    }

    public void onDismiss() {
        // Cleared first, so the outer listener already sees isShowing as false.
        this.popup = null;
        final PopupWindow.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public final void showAt(int x, final int y, final boolean useOffsets, final boolean overlapAnchor) {
        final BaseMenuPopup popup = this.createPopup();
        popup.setOverlapAnchor(overlapAnchor);
        // Without offsets, no offsets or epicenter are set here.
        if (useOffsets) {
            final int gravity = this.gravity;
            final View mAnchorView = this.anchorView;
            final WeakHashMap viewMap = ViewSupport.viewMap;
            // Right-aligned gravity measures the offset from the anchor's right edge
            if ((Gravity.getAbsoluteGravity(gravity, ViewCompatHelper.getLayoutDirection(mAnchorView)) & 0x7) == 0x5) {
                x -= this.anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Epicenter is a 48dp square centred on the offset point
            final int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0f / 2.0f);
            // At density 3.0 halfSize is 72 px, so the offset point (100, 40) gives the rect (28,
            // -32, 172, 112).
            popup.epicenter = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
