package oracle.dss.calculation.client.calcBuilder;

import oracle.dss.calculation.client.CalcStepUtil;

//
// Class CalcTypeValue
// This class is used to represent a calculation step type together
// with its description.
//
public class CalcTypeValue
{
  /**
   * The id stays -1 only until a constructor runs; both constructors always set it.
   */
  private int m_nCalcTypeId = -1;
  private int m_nDescType = -1;
  private String m_strCalcTypeDesc = null;

  // Constructor
  public CalcTypeValue( int id, String strDesc )
  {
    m_nCalcTypeId = id;
    m_nDescType = 0;
    // new String throws NullPointerException for a null description, so this constructor needs a
    // non-null string.
    m_strCalcTypeDesc = new String( strDesc );
  }

  // Constructor using the description type instead of the full
  // string description
  public CalcTypeValue( int id, int typeVerbose )
  {
    m_nCalcTypeId = id;
    m_nDescType = typeVerbose;
    m_strCalcTypeDesc = null;
  }

  // Returns calculation identifier
  public int getCalcTypeId()
  {
    return m_nCalcTypeId;
  }

  // Returns the string representation of this object
  public String toString()
  {
    // A stored description wins; otherwise the text is looked up from the id and description type
    // on every call.
    if ( m_strCalcTypeDesc == null )
    {
        if ( m_nDescType < 0 )
        {
            return m_strCalcTypeDesc;
        }
        return CalcStepUtil.getCalcStepIntlString( m_nCalcTypeId, 
            m_nDescType );
    }
    return m_strCalcTypeDesc;
  }
}
