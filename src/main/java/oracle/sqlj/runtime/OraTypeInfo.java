package oracle.sqlj.runtime;

import sqlj.runtime.profile.TypeInfo;

/**
 * The type of a parameter or result column of a profile entry as the Oracle runtime moves it:
 * the profile's type, the Oracle type code that picks its closure (OraConsts), the size to define
 * it with (0 for none), and the SQL name of an object type.
 */
public class OraTypeInfo
{
  /**
   * Must not be null, since getSQLType reads through it.
   */
  private final TypeInfo m_typeInfo;
  private final int m_oraType;
  private final int m_typeSize;
  private final String m_sqlObjectTypeName;

  public OraTypeInfo(TypeInfo typeInfo, int oraType, int typeSize, String sqlObjectTypeName)
  {
    m_typeInfo = typeInfo;
    m_oraType = oraType;
    m_typeSize = typeSize;
    m_sqlObjectTypeName = sqlObjectTypeName;
  }

  public TypeInfo getTypeInfo()
  {
    return m_typeInfo;
  }

  public int getSQLType()
  {
    // A java.sql.Types code from the profile, as registerOutParameter takes it; oraType is a
    // separate code.
    return m_typeInfo.getSQLType();
  }

  public int getOraType()
  {
    // Picks the type closure and is compared with OraConsts codes, not with java.sql.Types.
    return m_oraType;
  }

  /**
   * @return the size the parameter is defined with, or, for a PL/SQL index table, its largest
   *         number of elements; 0 when none is given.
   */
  public int getTypeSize()
  {
    return m_typeSize;
  }

  public String getSQLObjectTypeName()
  {
    return m_sqlObjectTypeName;
  }
}
