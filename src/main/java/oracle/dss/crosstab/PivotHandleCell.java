package oracle.dss.crosstab;

/**
 * The cell of a pivot handle: the label of one layer of an edge, shown beside that edge's header,
 * with the drill state of the layer. A drill state of 0 means no drill icon; any other value
 * picks the crosstab's drill image.
 */
public class PivotHandleCell
{
  public PivotHandleCell(Object data, int drillState)
  {
    m_data = data;
    m_drillState = drillState;
  }

  /**
   * The layer's label.
   */
  public Object getData()
  {
    return m_data;
  }

  public int getDrillState()
  {
    return m_drillState;
  }

  /**
   * Both fields are final: handles change only by building new cells, as
   * PivotHandleData.clearCache does.
   */
  private final Object m_data;
  private final int m_drillState;
}
