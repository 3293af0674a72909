package oracle.express.olapi.data.full;

import java.util.List;

import oracle.olapi.data.cursor.NoDataAvailableException;
import oracle.olapi.data.cursor.PositionOutOfBoundsException;
import oracle.olapi.data.cursor.ValueCursor;

/**
 * A cursor over one column of the rows that the server sent for a cursor manager. On its own it
 * has a position of its own, from 1 to its extent; as an output or the value cursor of a compound
 * cursor it stands at the row of that cursor.
 */
class ExpressValueCursor implements ValueCursor
{
  private final List<Object[]> m_Rows;
  private final int m_Column;
  private final ExpressCompoundCursor m_Parent;
  /**
   * Used only when there is no parent cursor; with a parent, the position is the parent's.
   */
  private long m_Position = 1;

  ExpressValueCursor(List<Object[]> rows, int column, ExpressCompoundCursor parent)
  {
    m_Rows = rows;
    m_Column = column;
    m_Parent = parent;
  }

  public long getExtent()
  {
    return m_Rows.size();
  }

  public long getPosition()
  {
    return (null == m_Parent) ? m_Position : m_Parent.getPosition();
  }

  public void setPosition(long position)
  {
    if (null != m_Parent)
      m_Parent.setPosition(position);
    else if (position < 1 || position > Math.max(1, m_Rows.size()))
      throw new PositionOutOfBoundsException(String.valueOf(position));
    else
      m_Position = position;
  }

  public long getParentStart()
  {
    return 1;
  }

  public long getParentEnd()
  {
    return m_Rows.size();
  }

  public boolean hasCurrentValue()
  {
    long p = getPosition();
    // Positions start at 1, so position p reads row p-1. A null cell counts as no value, and so
    // does a parent position past the last row.
    return p >= 1 && p <= m_Rows.size() && null != m_Rows.get((int)p - 1)[m_Column];
  }

  public Object getCurrentValue()
  {
    if (!hasCurrentValue())
      throw new NoDataAvailableException();
    return m_Rows.get((int)getPosition() - 1)[m_Column];
  }
}
