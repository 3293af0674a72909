package oracle.dss.graph.pfj;

import java.io.Serializable;

/**
 * One step of zooming into the chart frame: the value ranges of the X1, Y1 and Y2 axes and the
 * groups and series on view that the zoom chose.
 */
public class ZoomState implements Serializable
{
  private boolean m_bZoomed = false;
  /**
   * These stay 0 until ChartFrame runs.
   */
  private double m_dX1Min, m_dX1Max, m_dY1Min, m_dY1Max, m_dY2Min, m_dY2Max;
  private int m_nViewableGroups, m_nGroupOffset, m_nViewableSeries, m_nSeriesOffset;
  private AxisDescriptor m_axisDescriptor;

  /** Records the zoom of the chart frame; an axis the chart lacks has 0 to 0. */
  public void ChartFrame(double dX1Min, double dX1Max, double dY1Min, double dY1Max,
                         double dY2Min, double dY2Max, int nViewableGroups, int nGroupOffset,
                         int nViewableSeries, int nSeriesOffset, AxisDescriptor axisDescriptor)
  {
    m_dX1Min = dX1Min;
    m_dX1Max = dX1Max;
    m_dY1Min = dY1Min;
    m_dY1Max = dY1Max;
    m_dY2Min = dY2Min;
    m_dY2Max = dY2Max;
    m_nViewableGroups = nViewableGroups;
    m_nGroupOffset = nGroupOffset;
    m_nViewableSeries = nViewableSeries;
    m_nSeriesOffset = nSeriesOffset;
    m_axisDescriptor = axisDescriptor;
    // This is set only here, so a step that is pushed but never recorded reads as unzoomed.
    m_bZoomed = true;
  }

  public boolean isZoomed()
  {
    return m_bZoomed;
  }

  /**
   * @param axisID AxisTemplate.ID_X1, ID_Y1 or ID_Y2
   * @return the zoomed range of the axis, or null for an axis the zoom does not cover
   */
  public MinMaxObj getScaleMinMax(int axisID)
  {
    // Each call builds a new MinMaxObj from the stored doubles.
    switch (axisID)
    {
    case AxisTemplate.ID_X1:
      return new MinMaxObj(m_dX1Min, m_dX1Max);
    case AxisTemplate.ID_Y1:
      return new MinMaxObj(m_dY1Min, m_dY1Max);
    case AxisTemplate.ID_Y2:
      return new MinMaxObj(m_dY2Min, m_dY2Max);
    default:
      return null;
    }
  }

  public int getViewableGroups()
  {
    return m_nViewableGroups;
  }

  public int getGroupOffset()
  {
    return m_nGroupOffset;
  }

  public int getViewableSeries()
  {
    return m_nViewableSeries;
  }

  public int getSeriesOffset()
  {
    return m_nSeriesOffset;
  }
}
