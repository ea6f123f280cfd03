package ui.menu;

/**
 * Notified when popup menus close or when a submenu is selected.
 */
public interface PopupMenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
    boolean onSubMenuSelected(MenuModel subMenu);
}
