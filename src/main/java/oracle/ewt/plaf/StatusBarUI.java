package oracle.ewt.plaf;

/**
 * The look and feel of status bars; the keys of their borders in the UI
 * defaults.
 */
public interface StatusBarUI extends ComponentUI
{
  /**
   * Keys into the UI defaults: the border of the whole bar and the border of each item.
   */
  public static final String STATUSBAR_BORDER = "StatusBar.border";
  public static final String STATUSBAR_ITEM_BORDER = "StatusBar.itemBorder";
}
