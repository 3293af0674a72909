package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * The IndexPositions class is a holder
 * of prepared statement indices. It keeps track of the indices at which an attribute was added and/or removed.
 * The attribute must be marked during each iteration over the attributes.
 */
public class IndexPositions implements Cloneable
{
  public int UV = 0;
  public int OTI = 0;
  public int V = 0;
  public int TDC = 0;
  public int TDM = 0;
  public int OID = 0;
  public int FID = 0;
  public int CB = 0;
  public int LMB = 0;
  public int ON = 0;
  public int T = 0;
  public int APP = 0;
  public int DB = 0;
  public int DESC = 0;
  public int KEY = 0;
  public int AST1 = 0;
  public int CST1 = 0;
  public int CST2 = 0;
  public int CST3 = 0;
  public int TDLL = 0;
  /**
   * The last parameter position handed out by IndexPositionHelper.markPosition; 0 means nothing
   * has been marked.
   */
  public int count = 0;
  Bits m_bits = null;
  /**
   * One row per attribute index 0 to 22. Slot 0 holds the first position, slot 1 the last, and 0
   * means unset.
   */
  int[][] m_attrArray = { { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
                          { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 },
                          { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 }, { 0, 0 } };


  /**
   * Default constructor.
   */
  public IndexPositions()
  {
    m_bits = new Bits(0);
  }

  /**
   * Implemenation method for Object.clone(...) must provide copy of this object
   * @return Object
   */
  public Object clone()
  {
    IndexPositions o = new IndexPositions();
    o.UV = this.UV;
    o.OTI = this.OTI;
    o.V = this.V;
    o.TDC = this.TDC;
    o.TDM = this.TDM;
    o.OID = this.OID;
    o.FID = this.FID;
    o.CB = this.CB;
    o.LMB = this.LMB;
    o.ON = this.ON;
    o.T = this.T;
    o.APP = this.APP;
    o.DB = this.DB;
    o.DESC = this.DESC;
    o.KEY = this.KEY;
    o.AST1 = this.AST1;
    o.CST1 = this.CST1;
    o.CST2 = this.CST2;
    o.CST3 = this.CST3;
    o.TDLL = this.TDLL;
    o.count = this.count;
    for (int i = 0; i < m_attrArray.length; i++)
      for (int j = 0; j < m_attrArray[i].length; j++)
        o.m_attrArray[i][j] = this.m_attrArray[i][j];
    o.m_bits = this.m_bits;
    return o;
  }

  //parameter position is a positive integer starting at 1
  //index of m_bits is 0 based
  int at(int indexPos)
  {
    boolean found = false;
    // Attributes are tried from the lowest set bit upward. Each miss is cleared in a local int, so
    // m_bits itself is not modified.
    int valInSet = m_bits.lowestBit();
    int tempValue = (int) m_bits.getValue();
    while (!found && tempValue != 0)
    {
      // An attribute marked only once still has slot 1 at 0, so the range test fails and the
      // equality test matches its single position. With row 3 = {1,2} and row 5 = {3,0}, at(3)
      // returns 5.
      if ((indexPos >= m_attrArray[valInSet][0] && indexPos <= m_attrArray[valInSet][1])
          || (indexPos == m_attrArray[valInSet][0]))
        found = true;
      else
      {
        tempValue = Bits.clearBit(tempValue, valInSet);
        valInSet = Bits.lowestBit(tempValue);
      }
    }
    return found ? valInSet : -1;
  }

  /**
   * Override Object.toString()
   * @return the String representation of this object: for each attribute its bit flag
   * followed by its first and last positions.
   */
  public String toString()
  {
    // When no attribute has been marked, the text "null" is returned.
    if (count == 0) return nullString;
    //initial capacity: 23 attributes times 3 characters
    StringBuffer sbuf = new StringBuffer(69);
    for (int i = 0; i < m_attrArray.length; i++)
    {
      // Each row appends its bit flag and then both positions with no separator; row {1,2} with
      // its bit set appends "112".
      char bit = ((m_bits.m_value & 1 << i) == 1 << i) ? '1' : '0';
      sbuf.append(bit);
      sbuf.append(m_attrArray[i][0]);
      sbuf.append(m_attrArray[i][1]);
    }
    return sbuf.toString();
  }

  static String nullString = "null";

}
