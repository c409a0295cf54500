package menu;

/** A menu; a CascadingPopup shows it, and an item's submenu is one too. */
public class MenuModel {
}
