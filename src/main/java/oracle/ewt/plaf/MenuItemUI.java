package oracle.ewt.plaf;

/**
 * The look and feel of menu items, and the widths of their columns: a
 * popup menu gives all its items the widest of each column, so that the
 * columns line up.
 */
public interface MenuItemUI extends ComponentUI
{
  /**
   * The widths of the columns of a menu item (the check state, the image,
   * the label, the accelerator and the submenu arrow) and its height.
   */
  public static class MenuItemConstraints
  {
    /**
     * The arguments come in column order. A popup menu takes the largest value of each field over
     * its items, so that their columns line up. The fields are final, so a set of constraints
     * never changes once made.
     */
    public MenuItemConstraints(int state, int image, int label,
                               int accelerator, int submenu, int height)
    {
      this.state = state;
      this.image = image;
      this.label = label;
      this.accelerator = accelerator;
      this.submenu = submenu;
      this.height = height;
    }

    public final int state;
    public final int image;
    public final int label;
    public final int accelerator;
    public final int submenu;
    public final int height;
  }
}
