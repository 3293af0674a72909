package oracle.ewt.shuttle;

import java.awt.datatransfer.DataFlavor;

/**
 * The destination side of a shuttle: a picker that takes items of some
 * flavors and may let the user reorder them.
 */
public interface ToMultiItemPicker extends MultiItemPicker
{
  public boolean canAcceptFlavors(DataFlavor[] flavors);
  public boolean isReorderable();
  /**
   * These two tests pair with moveSelectionUp and moveSelectionDown below, one test for each
   * direction.
   */
  public boolean isSelectionUpwardlyMobile();
  public boolean isSelectionDownwardlyMobile();
  public void moveSelectionUp();
  public void moveSelectionDown();
}
