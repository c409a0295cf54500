/*
 * A Runnable that edits the CascadingPopup held in adapter.target. run throws ClassCastException
 * if the target is anything else.
 */
package menu;

import app.dispatch.DispatchAdapter;

/**
 * The delayed part of a hover: closes the menu shown after the hovered one (nextInfo, if any),
 * then opens the hovered item's submenu, if it has one; it shows after the hovered menu, which is
 * then the last one showing. menu is the hovered menu; kind 0 is the only task of this class.
 */
public class MenuTask implements Runnable {
    private final DispatchAdapter adapter;
    private final ShowingMenuInfo nextInfo;
    private final MenuItemModel item;

    public MenuTask(DispatchAdapter adapter, ShowingMenuInfo nextInfo, MenuItemModel item, MenuModel menu,
            int kind) {
        this.adapter = adapter;
        this.nextInfo = nextInfo;
        this.item = item;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) adapter.target;
        if (nextInfo != null) {
            // Closing first trims the stack back to the hovered menu, so the show below appends
            // right after it. Example: with A, B and C showing, A hovered and nextInfo B, the
            // close leaves A, and submenu D then gives A, D.
            popup.close(nextInfo.menu);
        }
        if (item.submenu != null) {
            popup.show(item.submenu);
        }
    }
}
