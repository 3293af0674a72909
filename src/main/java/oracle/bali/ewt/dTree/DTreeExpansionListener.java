package oracle.bali.ewt.dTree;

import java.util.EventListener;

/**
 * Is told before and after an item of a DTree expands or collapses. The
 * tree tells its own listeners, and the model and item factory of a
 * deferring parent where they are listeners, so that they can fill the
 * parent's items before it opens.
 */
public interface DTreeExpansionListener extends EventListener
{
  /**
   * Called before the item opens, so its items can be filled in first.
   */
  public void dTreeItemExpanding(DTreeItemEvent event);

  public void dTreeItemExpanded(DTreeItemEvent event);

  public void dTreeItemCollapsing(DTreeItemEvent event);

  /**
   * Called once the items below have been hidden.
   */
  public void dTreeItemCollapsed(DTreeItemEvent event);
}
