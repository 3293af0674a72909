package oracle.bali.ewt.table;

/**
 * A TableMoveListener that does nothing, to subclass.
 */
public class TableMoveAdapter implements TableMoveListener
{
  /**
   * Every method is empty, so a subclass overrides only the events it needs.
   */
  public void columnMoving(TableEvent event)
  {
  }

  public void columnMoved(TableEvent event)
  {
  }

  public void rowMoving(TableEvent event)
  {
  }

  public void rowMoved(TableEvent event)
  {
  }
}
