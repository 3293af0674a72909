package oracle.dss.graph.pfj;

import java.io.Serializable;

/**
* Used to indicate that data pertains to a particular section of the data.
* Rows and columns are 0 based.
*/
public class DataRange implements Serializable
{
  private int m_rowStart;
  private int m_rowStop;
  private int m_colStart;
  private int m_colStop;

  /**
   * A stop below the start makes an empty range. getNumRows and getNumCols return 0, and
   * isCellValid is false for every cell.
   */
  public DataRange()
  {
    m_rowStart = 0;
    m_rowStop = -1;
    m_colStart = 0;
    m_colStop = -1;
  }

  public DataRange(DataRange dr)
  {
    copy(dr);
  }

  /**
  * The starting positions are assumed to be zero.
  * These construction methods are in {row}/{col} order.
  */
  public DataRange(int r, int c)
  {
    m_rowStart = 0;
    m_rowStop = r;
    m_colStart = 0;
    m_colStop = c;
  }

  /**
  * These construction methods are in {row}/{col} order.
  */
  public DataRange(int rS, int cS, int rE, int cE)
  {
    m_rowStart = rS;
    m_rowStop = rE;
    m_colStart = cS;
    m_colStop = cE;
  }

  public void copy(DataRange dr)
  {
    m_rowStart = dr.getRowStart();
    m_colStart = dr.getColStart();
    m_rowStop = dr.getRowStop();
    m_colStop = dr.getColStop();
  }

  public boolean equals(Object o)
  {
    if (!(o instanceof DataRange))
      return false;

    DataRange dr = (DataRange) o;
    return (m_rowStart == dr.m_rowStart) &&
      (m_colStart == dr.m_colStart) &&
      (m_rowStop == dr.m_rowStop) &&
      (m_colStop == dr.m_colStop);
  }

  /**
  * These methods are in {row}/{col} order.
  */
  public void extendTo(int r, int c)
  {
    if (r > m_rowStop)
      m_rowStop = r;
    if (c > m_colStop)
      m_colStop = c;
    if (r < m_rowStart)
      m_rowStart = r;
    if (c < m_colStart)
      m_colStart = c;
  }

  /**
  * These methods are in {row}/{col} order.
  */
  public void shrinkTo(int rS, int cS, int rE, int cE)
  {
    if (rE < m_rowStop)
      m_rowStop = rE;
    if (cE < m_colStop)
      m_colStop = cE;
    if (rS > m_rowStart)
      m_rowStart = rS;
    if (cS > m_colStart)
      m_colStart = cS;
  }

  public int getColStart()
  {
    return m_colStart;
  }

  public int getColStop()
  {
    return m_colStop;
  }

  public int getNumCols()
  {
    return m_colStop - m_colStart + 1;
  }

  public int getNumRows()
  {
    return m_rowStop - m_rowStart + 1;
  }

  public int getRowStart()
  {
    return m_rowStart;
  }

  public int getRowStop()
  {
    return m_rowStop;
  }

  public boolean isCellValid(int row, int col)
  {
    return ((row >= m_rowStart) && (row <= m_rowStop) && (col >= m_colStart) && (col <= m_colStop));
  }

  /**
   * Sum of the four bounds, so ranges equal under equals always share a hash code.
   */
  public int hashCode()
  {
    return m_rowStart + m_colStart + m_rowStop + m_colStop;
  }

  public String toString()
  {
    return "(rStart="+m_rowStart+", cStart="+m_colStart+", rStop="+m_rowStop+", cStop="+m_colStop+")";
  }
};
