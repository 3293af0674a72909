package oracle.dss.persistence.storagemanager.bi.mapping;

/**
 * A value to bind into a statement, with the type handler that binds it and the id of the column
 * it is compared with (1 marks a value bound without a column-specific handler).
 */
public class BindVariable
{
  /**
   * Package-private fields with no getters.
   */
  TypeHandler m_th;
  Object m_value;
  int m_columnid;

  public BindVariable(TypeHandler th, Object value, int columnid)
  {
    m_th = th;
    m_value = value;
    m_columnid = columnid;
  }
}
