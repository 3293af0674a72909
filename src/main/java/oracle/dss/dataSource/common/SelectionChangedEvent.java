/*
 * Query event for changed selections: the two-argument form marks them as not removed, and the
 * other form passes the flag through.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;

public class SelectionChangedEvent extends SelectionEvent
{
  public SelectionChangedEvent(Object source, Selection[] sels)
  {
    super(source, sels, false);
  }
  
  public SelectionChangedEvent(Object source, Selection[] sels, boolean removed)
  {
    super(source, sels, removed);
  }
}
