/*
 * An immutable link from an item to the submenu that MenuTask opens for it.
 */
package menu;

/** A menu item; submenu is the menu it opens, or null when it opens none. */
public class MenuItemModel {
    public final MenuModel submenu;

    public MenuItemModel(MenuModel submenu) {
        this.submenu = submenu;
    }
}
