package oracle.dss.thin.laf.browser.gridView;

/**
  * The <code>ColumnDescription</code> class packages text and numeric offsets
  * for calculating the width of cells
  */
public class ColumnDescription 
{
  /**
   * Column description
   * @param maxNumericCharOffset max distance from end of string to decimal point
   */
  public ColumnDescription(int maxNumericCharOffset)
  {
    m_maxNumericCharOffset = maxNumericCharOffset;	
  }
   /**
   * Return max offset
   */
  public int getMaxNumericCharOffset() { return m_maxNumericCharOffset; }
  
  /**
   * Distance from the end of the string to the decimal point. The constructor always replaces the
   * -1 initial value.
   */
  int m_maxNumericCharOffset = -1;
}
