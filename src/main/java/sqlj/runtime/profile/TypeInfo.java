package sqlj.runtime.profile;

/**
 * The type of a parameter or result column of a profile entry: the Java type of the host
 * expression and the SQL type code (java.sql.Types) it is bound as.
 */
public class TypeInfo
{
  private final String m_javaTypeName;
  private final int m_sqlType;

  public TypeInfo(String javaTypeName, int sqlType)
  {
    m_javaTypeName = javaTypeName;
    m_sqlType = sqlType;
  }

  public String getJavaTypeName()
  {
    return m_javaTypeName;
  }

  public int getSQLType()
  {
    return m_sqlType;
  }
}
