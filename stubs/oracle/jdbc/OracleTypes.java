/*
 * Replacement for the outside library class oracle.jdbc.OracleTypes (the database vendor's JDBC
 * extensions, not served by any registry): the type codes of the vendor's SQL types, beside the
 * java.sql.Types codes they share.
 */
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes
{
  public static final int BIT = Types.BIT;
  public static final int CHAR = Types.CHAR;
  public static final int VARCHAR = Types.VARCHAR;
  public static final int INTEGER = Types.INTEGER;
  public static final int NUMERIC = Types.NUMERIC;
  public static final int NUMBER = Types.NUMERIC;
  public static final int TIMESTAMP = Types.TIMESTAMP;
  /**
   * RAW is -3 (VARBINARY) here, while the vendor's class gives -2.
   */
  public static final int RAW = Types.VARBINARY;
  public static final int CLOB = Types.CLOB;
  public static final int BLOB = Types.BLOB;
  public static final int STRUCT = Types.STRUCT;
  public static final int ARRAY = Types.ARRAY;
  public static final int REF = Types.REF;
  public static final int OPAQUE = 2007;
  public static final int CURSOR = -10;
  public static final int BFILE = -13;
  public static final int TIMESTAMPTZ = -101;
  public static final int TIMESTAMPLTZ = -102;
}
