package oracle.dss.datautil;

import java.util.EventObject;

import oracle.dss.selection.Selection;

/**
 * Tells a QueryAccessListener that selections of the query changed.
 */
public class SelectionChangedEvent extends EventObject
{
  private Selection[] m_selections;
  /**
   * Stays false unless the constructor taking a flag sets it.
   */
  private boolean m_flag = false;

  public SelectionChangedEvent(Object source, Selection[] selections)
  {
    super(source);
    m_selections = selections;
  }

  /**
   * @param flag a further mark that the sender sets on the change; kept as given
   */
  public SelectionChangedEvent(Object source, Selection[] selections, boolean flag)
  {
    this(source, selections);
    m_flag = flag;
  }

  /**
   * @param selection   the selection as it is now
   * @param queryAccess the query access whose selection changed
   */
  public SelectionChangedEvent(Object source, Selection selection, QueryAccess queryAccess)
  {
    // The queryAccess argument is not kept; only the selection is stored, as a one-element array.
    this(source, new Selection[] { selection });
  }

  /**
   * The first selection that changed, or null.
   */
  public Selection getSelection()
  {
    // A null array and an empty one both give null.
    return (m_selections == null || m_selections.length == 0) ? null : m_selections[0];
  }
}
