package oracle.dss.graph;

/**
 *
 *  This class extends the TickLabelInfo and provides the anchor point
 *  for the series' tick label.
 *
 */
public class DataTickLabelInfo extends TickLabelInfo
{
    // Data value associated with this tick label.
 protected double m_value;


    /**
     * Internal constructor.
     */
 public DataTickLabelInfo(int seriesID, double value)
 {
  // The series ID goes to TickLabelInfo. Only the data value is kept here.
  super(seriesID);
  m_value = value;
 }

    /**
     * This method will return the tick label's data value.
     */
 public double getValue()
 {
  return m_value;
 }
    
}
