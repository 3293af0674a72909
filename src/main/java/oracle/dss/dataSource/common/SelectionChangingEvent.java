package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;

/**
 * Fired before selections of the query change; a listener may consume it to veto the change.
 */
public class SelectionChangingEvent extends SelectionEvent implements Consumable
{
  public SelectionChangingEvent(Object source, Selection[] sels)
  {
    super(source, sels, false);
  }

  /**
   * Only forwards to QueryEvent's flag. Consuming vetoes the pending selection change.
   */
  public void consume()
  {
    super.consume();
  }

  public boolean isConsumed()
  {
    return super.isConsumed();
  }
}
