package oracle.sqlj.runtime;

/**
 * The Oracle type codes of the runtime: the index of a type's closure in the closure sets of
 * OraClosureFactory, which OraTypeInfo.getOraType gives.
 */
public interface OraConsts
{
  /** A scalar moved by its JDBC type (String, the numeric wrappers, java.sql dates ...). */
  public static final int ORA_DEFAULT = 0;

  /** oracle.sql.NUMBER. */
  public static final int ORA_NUMBER = 15;

  /**
   * A serializable Java object kept in a BINARY (RAW) or BLOB column. Its closure needs the
   * connection, so the profile holds it; the closure sets keep the default in this slot.
   */
  public static final int ORA_SERIALIZABLE = 45;
}
