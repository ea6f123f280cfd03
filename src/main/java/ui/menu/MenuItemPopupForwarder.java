/*
 * Lets a drag from an action menu item forward touch events into that item's overflow popup.
 * getPopup reaches the popup through the item's popup callback and its presenter's popup helper,
 * returning null if either link is missing; onForwardingStarted first invokes the item and reports
 * success only if the popup is then showing.
 */
package ui.menu;

import androidx.appcompat.view.menu.ActionMenuItemView;

import widget.ActionPopupCallback;
import widget.PopupForwardingListener;

public final class MenuItemPopupForwarder extends PopupForwardingListener {
    public final ActionMenuItemView itemView;

    public MenuItemPopupForwarder(ActionMenuItemView view) {
        super(view);
        this.itemView = view;
    }

    @Override
    public final ShowableMenuPopup getPopup() {
        ItemPopupCallback callback = this.itemView.mPopupCallback;
        BaseMenuPopup popup = null;
        if (callback != null) {
            PopupMenuHelper popupHelper = ((ActionPopupCallback) callback).presenter.actionButtonPopup;
            if (popupHelper != null) {
                popup = popupHelper.createPopup();
            }
        }
        return popup;
    }

    @Override
    public final boolean onForwardingStarted() {
        ActionMenuItemView menuItemView = this.itemView;
        MenuItemInvoker invoker = menuItemView.mItemInvoker;
        // The item has to be invoked before the popup is looked up, since invoking it is what may
        // open the popup.
        if (invoker != null && invoker.invokeItem(menuItemView.mItemData)) {
            ShowableMenuPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
