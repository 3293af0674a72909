package oracle.bali.ewt.table;

import java.util.EventListener;

/**
 * Listener for the columns, rows or cells of a SpreadTable that the user
 * has resized; the -ing method comes before the change.
 */
public interface TableResizeListener extends EventListener
{
  /**
   * The event's getNewSize holds the new width or height; consuming a -ing event may stop the
   * resize.
   */
  public void columnResizing(TableEvent event);

  public void columnResized(TableEvent event);

  public void rowResizing(TableEvent event);

  public void rowResized(TableEvent event);
}
