/*
 * Keeps the showing menus as a stack in a list, with the deepest submenu last.
 */
package menu;

import android.os.Handler;
import java.util.ArrayList;
import java.util.List;

/**
 * A cascade of menus, each a submenu of the one before it. Pending submenu tasks are posted on
 * submenuHoverHandler.
 */
public class CascadingPopup {
    public final Handler submenuHoverHandler;
    public final List<ShowingMenuInfo> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler submenuHoverHandler) {
        this.submenuHoverHandler = submenuHoverHandler;
    }

    /** Shows menu after the menus already showing. */
    public void show(MenuModel menu) {
        showingMenus.add(new ShowingMenuInfo(menu));
    }

    /** Closes menu and the submenus shown after it; does nothing when it is not showing. */
    public void close(MenuModel menu) {
        for (int i = 0; i < showingMenus.size(); i++) {
            // Matches by identity (==), not equals, so the cut point is the first entry for this
            // exact menu object.
            if (showingMenus.get(i).menu == menu) {
                // Clearing the subList view removes the entries from showingMenus itself. Example:
                // with A, B and C showing, close(B) leaves only A.
                showingMenus.subList(i, showingMenus.size()).clear();
                return;
            }
        }
    }
}
