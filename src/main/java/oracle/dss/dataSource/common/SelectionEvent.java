/*
 * Abstract query event holding an array of selections and a removed flag; getSelections returns
 * that same array reference.
 */
package oracle.dss.dataSource.common;

import oracle.dss.selection.Selection;

public abstract class SelectionEvent extends QueryEvent
{
  public SelectionEvent(Object source, Selection[] sels, boolean removed)
  {
    super(source);
    this.sels = sels;
    m_removed = removed;
  }

  public Selection[] getSelections()
  {
    return(sels);
  }

  protected Selection sels[];
  protected boolean m_removed = false;
}
