/*
 * Runs one deferred UI action on a target object chosen by kind, with arg serving as a position,
 * size delta, code selector or item id depending on the kind. Kinds 0 and 3 smooth-scroll a list,
 * 1 reports a render timeout, 2 enlarges and shifts a text view, and any other kind selects a menu
 * item.
 */
package app.dynamic.task;

import android.support.v4.media.e_2;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import menu.MenuView;

import render.RenderDelegate;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;

// Runs one of several deferred UI actions, chosen by kind.
public final class DeferredTask implements Runnable {
    /**
     * Its meaning depends on kind.
     */
    public final int arg;
    public final int kind;
    public final Object target;

    public DeferredTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override 
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((RecyclerView) obj).smoothScrollToPosition(this.arg);
                return;
            case 1:
                // Only arg 2 triggers the timeout report; other values do nothing. The code passed
                // is 127 when b is a RenderDelegate, otherwise 117.
                if (this.arg == 2) {
                    Logger2.log("DynamicRender", "Dynamic parse time out");
                    e_2 holder = (e_2) obj;
                    int errorCode = (holder.b instanceof RenderDelegate) ? 127 : 117;
                    ((DynamicRootView) holder.a).c(errorCode);
                    return;
                }
                return;
            case 2:
                try {
                    // Sets k's height to d plus arg and moves it up by arg; d 40 and arg 10 give
                    // height 50 and translationY -10. Clipping is turned off on the parent and
                    // grandparent so the shifted part stays visible, and any failure is swallowed.
                    ViewGroup.LayoutParams lp = ((DynamicTextView) obj).k.getLayoutParams();
                    lp.height = ((DynamicTextView) obj).d + this.arg;
                    ((DynamicTextView) obj).k.setLayoutParams(lp);
                    ((DynamicTextView) obj).k.setTranslationY(-this.arg);
                    ((ViewGroup) ((DynamicTextView) obj).k.getParent()).setClipChildren(false);
                    ((ViewGroup) ((DynamicTextView) obj).k.getParent().getParent()).setClipChildren(false);
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 3:
                ((com.google.android.material.datepicker.k_2) obj).h.smoothScrollToPosition(this.arg);
                return;
            default:
                // Any kind above 3 lands here and selects the menu item whose id is arg.
                MenuView menuView = (MenuView) obj;
                int itemId = this.arg;
                int[] states = MenuView.ITEM_STATES;
                menuView.selectItem(itemId);
                return;
        }
    }

    /**
     * Shortcut for kind 0, so run scrolls the list to position.
     */
    public DeferredTask(ScrollingList list, int position) {
        this.kind = 0;
        this.arg = position;
        this.target = list;
    }
}
