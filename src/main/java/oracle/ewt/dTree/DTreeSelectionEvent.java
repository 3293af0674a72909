package oracle.ewt.dTree;

import java.util.EventObject;

import oracle.ewt.event.Cancelable;

/**
 * A change of a DTree's selection to an item (null for none). While SELECTION_CHANGING is told,
 * a listener may cancel the change.
 */
public class DTreeSelectionEvent extends EventObject implements Cancelable
{
  public static final int SELECTION_CHANGING = 2201;
  public static final int SELECTION_CHANGED = 2202;

  private final int m_id;
  private final DTreeItem m_item;
  /**
   * Only ever set on a SELECTION_CHANGING event.
   */
  private boolean m_cancelled = false;

  public DTreeSelectionEvent(DTree source, int id, DTreeItem item)
  {
    super(source);
    m_id = id;
    m_item = item;
  }

  public int getID()
  {
    return m_id;
  }

  public DTreeItem getItem()
  {
    return m_item;
  }

  public DTree getTree()
  {
    return (DTree)getSource();
  }

  /** Cancels a change that is being told; a change already made stays. */
  public void cancel()
  {
    // Cancelling has no effect on a SELECTION_CHANGED event.
    if (m_id == SELECTION_CHANGING)
      m_cancelled = true;
  }

  public boolean isCancelled()
  {
    return m_cancelled;
  }
}
