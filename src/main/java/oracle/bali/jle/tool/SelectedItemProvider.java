package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;

/**
 * Something that keeps the selection of a canvas, such as SelectionTool.
 */
public interface SelectedItemProvider
{
  public LayoutItem[] getSelectedItems();

  public int getSelectedItemCount();

  /**
   * Each returns a boolean result of the selection change for the one item.
   */
  public boolean processSelect(LayoutItem item);

  public boolean processDeselect(LayoutItem item);
}
