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
  private final List<Object[]> m_Rows;
  private final List m_Outputs = new ArrayList();
  private final ValueCursor m_ValueCursor;
  private long m_Position = 1;

  ExpressCompoundCursor(List<Object[]> rows, int outputs)
  {
    m_Rows = rows;
    for (int i = 0; i < outputs; i++)
      m_Outputs.add(new ExpressValueCursor(rows, i, this));
    m_ValueCursor = new ExpressValueCursor(rows, outputs, this);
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
    return m_Position;
  }

  public void setPosition(long position)
  {
    if (position < 1 || position > Math.max(1, m_Rows.size()))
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
