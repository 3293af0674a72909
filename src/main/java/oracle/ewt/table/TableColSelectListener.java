package oracle.ewt.table;

import java.util.EventListener;

/**
 * Told of columns of a spread table being selected and deselected.
 */
public interface TableColSelectListener extends EventListener
{
  /**
   * These get ids 2009 to 2012, in the order declared here.
   */
  public void columnSelecting(TableEvent event);
  public void columnSelected(TableEvent event);
  public void columnDeselecting(TableEvent event);
  public void columnDeselected(TableEvent event);
}
