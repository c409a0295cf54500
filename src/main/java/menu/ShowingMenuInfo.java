/*
 * One immutable entry of CascadingPopup.showingMenus; close matches its menu by identity.
 */
package menu;

/** A menu that a CascadingPopup shows at present. */
public class ShowingMenuInfo {
    public final MenuModel menu;

    public ShowingMenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
