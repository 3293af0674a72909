package oracle.bali.ewt.dTree;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;

/**
 * An item shown in a DTree: its label and icon, and the mouse and key events that reach it.
 */
public interface DTreeItem
{
  /**
   * The text shown for the item; the default painting draws none when it is null.
   */
  public String getLabel();

  /**
   * The icon, or null for none.
   */
  public Icon getIcon();

  /**
   * The tree showing the item, or null while it is not shown.
   */
  public DTree getTree();

  /**
   * A mouse event over the item, in the item's coordinates.
   */
  public void processMouseEvent(MouseEvent event);

  /**
   * A key event while the item is selected.
   */
  public void processKeyEvent(KeyEvent event);

  /**
   * The number of items below this one.
   */
  public int getItemCount();

  /**
   * The item below this one at the index.
   */
  public DTreeItem getItem(int index);

  /**
   * Whether the item can have items below it, and the tree shows it as a
   * parent.
   */
  public boolean isExpandable();

  /**
   * Whether the items below this one are now shown in the tree.
   */
  public boolean isExpanded();

  /**
   * Shows or hides the items below this one in its tree.
   */
  public void setExpanded(boolean expanded);

  /**
   * Called when the user activates the item: a double click, or Enter
   * while it is selected.
   */
  public void activate();
}
