package oracle.express.idl.util;

import java.sql.SQLException;
import java.util.Map;

import oracle.express.idl.jpubgen.GenRawSequence;
import oracle.express.idl.jpubgen.GenWstringSequence;
import oracle.jdbc.OracleConnection;

/**
 * Registers on a connection the Java classes of the SQL types in which the OLAP server passes
 * its data, so that values of those types read through the connection come as those classes.
 */
public final class TypeMapHelper
{
  private TypeMapHelper()
  {
  }

  public static void setTypeMap(OracleConnection conn) throws SQLException
  {
    Map<String, Class<?>> map = conn.getTypeMap();
    // The map is written back only when one of the two types is missing, so a connection already
    // set up is left as it is. Other entries are kept.
    if (!map.containsKey(GenRawSequence._SQL_NAME) || !map.containsKey(GenWstringSequence._SQL_NAME))
    {
      map.put(GenRawSequence._SQL_NAME, GenRawSequence.class);
      map.put(GenWstringSequence._SQL_NAME, GenWstringSequence.class);
      conn.setTypeMap(map);
    }
  }
}
