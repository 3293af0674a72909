package oracle.ewt.table;

/**
 * A row select listener that does nothing; subclasses override the calls
 * they need.
 */
public abstract class TableRowSelectAdapter implements TableRowSelectListener
{
  /**
   * Nothing cancels the event here, so the selection goes ahead.
   */
  public void rowSelecting(TableEvent event)
  {
  }

  public void rowSelected(TableEvent event)
  {
  }

  public void rowDeselecting(TableEvent event)
  {
  }

  public void rowDeselected(TableEvent event)
  {
  }
}
