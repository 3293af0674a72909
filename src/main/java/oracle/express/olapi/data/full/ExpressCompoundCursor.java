package oracle.express.olapi.data.full;

import java.util.ArrayList;
import java.util.List;

import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.PositionOutOfBoundsException;
import oracle.olapi.data.cursor.ValueCursor;

/**
 * A cursor over the rows that the server sent for a cursor manager whose Source has outputs: each
 * row holds the values of the outputs, then the value. Its outputs and its value cursor stand at
 * its position.
 */
class ExpressCompoundCursor implements CompoundCursor
{
  /**
   * The rows are shared with the outputs and the value cursor. Each reads its own column of the
   * row at the shared position.
   */
  private final List<Object[]> m_Rows;
  private final List m_Outputs = new ArrayList();
  private final ValueCursor m_ValueCursor;
  private final ExpressCompoundCursor m_Parent;
  /**
   * Positions are 1-based.
   */
  private long m_Position = 1;

  ExpressCompoundCursor(List<Object[]> rows, int outputs)
  {
    this(rows, outputs, null);
    // Columns 0 to outputs-1 hold the outputs and column outputs holds the value. With 2 outputs,
    // for example, a row is [o1, o2, value].
    for (int i = 0; i < outputs; i++)
      m_Outputs.add(new ExpressValueCursor(rows, i, this));
  }

  /**
   * A cursor whose value is the given column and whose outputs its maker adds; as an output of
   * another compound cursor it stands at that one's row.
   */
  ExpressCompoundCursor(List<Object[]> rows, int valueColumn, ExpressCompoundCursor parent)
  {
    m_Rows = rows;
    m_Parent = parent;
    m_ValueCursor = new ExpressValueCursor(rows, valueColumn, this);
  }

  public List getOutputs()
  {
    return m_Outputs;
  }

  public ValueCursor getValueCursor()
  {
    return m_ValueCursor;
  }

  public long getExtent()
  {
    return m_Rows.size();
  }

  public long getPosition()
  {
    // An output has no position of its own; it reads and moves its parent's.
    return (null == m_Parent) ? m_Position : m_Parent.getPosition();
  }

  public void setPosition(long position)
  {
    // Position 1 is allowed even when there are no rows.
    if (null != m_Parent)
      m_Parent.setPosition(position);
    else if (position < 1 || position > Math.max(1, m_Rows.size()))
      throw new PositionOutOfBoundsException(String.valueOf(position));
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
}
