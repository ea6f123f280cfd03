/*
 * Receives a popup's menu-close and submenu-selection events.
 */
package ui.menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface PopupMenuCallback {
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    boolean onSubMenuSelected(MenuBuilder subMenu);
}
