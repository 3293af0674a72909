package oracle.bali.ewt.table;

/**
 * A TableResizeListener that does nothing, to subclass.
 */
public class TableResizeAdapter implements TableResizeListener
{
  /**
   * Every method is empty, so a subclass overrides only the events it needs.
   */
  public void columnResizing(TableEvent event)
  {
  }

  public void columnResized(TableEvent event)
  {
  }

  public void rowResizing(TableEvent event)
  {
  }

  public void rowResized(TableEvent event)
  {
  }
}
