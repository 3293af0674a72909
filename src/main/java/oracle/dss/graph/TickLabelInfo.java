package oracle.dss.graph;

/**
 *
 *  This class holds what a tick label callback is told about the tick label
 *  it labels: the series the label belongs to.
 *
 */
public class TickLabelInfo
{
    // Series associated with this tick label.
 protected int m_seriesID;

    /**
     * Internal constructor.
     */
 public TickLabelInfo(int seriesID)
 {
  // The series id is stored as given; no check is made.
  m_seriesID = seriesID;
 }

    /**
     * This method will return the series the tick label belongs to.
     */
 public int getSeriesID()
 {
  return m_seriesID;
 }
}
