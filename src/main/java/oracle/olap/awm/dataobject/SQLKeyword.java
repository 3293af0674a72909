/*
 * Checks whether a word appears in a fixed list of reserved SQL words, ignoring case.
 */
package oracle.olap.awm.dataobject;

public class SQLKeyword
{

  /**
   * The argument is upper-cased and compared with each entry in turn, so "select" and "Select"
   * both match; a null argument throws NullPointerException.
   */
  public static boolean IsSQlKeyword(String keyword)
  {
    for(int i = 0;i < keywords.length;i++)
      if(keywords[i].equals(keyword.toUpperCase()))
        return true;

    return false;
  }

  /**
   * Entries are all upper case, which the upper-casing lookup relies on; their order has no effect
   * on the result.
   */
  private static String keywords[] = {
    "FLOAT", "TRIGGER", "START", "CONNECT", "TABLE", 
    "SYSDATE", "DROP", "VALIDATE", "ELSE", "ADD", 
    "WHENEVER", "SYNONYM", "DECIMAL", "SIZE", "INDEX", 
    "ROW", "MODIFY", "RENAME", "MAXEXTENTS", "INTEGER", 
    "UID", "HAVING", "SHARE", "UNION", "SET", 
    "NOCOMPRESS", "USER", "VALUES", "REVOKE", "WITH", 
    "NUMBER", "FROM", "BY", "MINUS", "ROWS", 
    "THEN", "IMMEDIATE", "ALL", "DELETE", "AS", 
    "ORDER", "ASC", "OPTION", "DESC", "CLUSTER", 
    "MLSLABEL", "COLUMN", "DEFAULT", "INITIAL", "COMMENT", 
    "ROWNUM", "ALTER", "PUBLIC", "NOT", "BETWEEN", 
    "IDENTIFIED", "LONG", "VARCHAR", "OF", "FOR", 
    "PCTFREE", "CURRENT", "OFFLINE", "ANY", "SESSION", 
    "GROUP", "INSERT", "AUDIT", "INTERSECT", "PRIVILEGES", 
    "INCREMENT", "EXCLUSIVE", "NOWAIT", "VIEW", "SMALLINT", 
    "SELECT", "PRIOR", "WHERE", "VARCHAR2", "RESOURCE", 
    "LOCK", "MODE", "NOAUDIT", "DATE", "UPDATE", 
    "NULL", "LEVEL", "SUCCESSFUL", "DISTINCT", "RAW", 
    "ACCESS", "CHECK", "OR", "IS", "GRANT", 
    "IN", "ON", "EXISTS", "ONLINE", "UNIQUE", 
    "FILE", "COMPRESS", "CHAR", "LIKE", "TO", 
    "CREATE", "ROWID", "AND", "INTO"
  };

}
