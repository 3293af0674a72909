/*
 * Splits and normalizes dotted schema.table names: getSchema and getTable split the name, and
 * getCorrectCaseTableName rejoins them, upper-casing each part that has no double quote and
 * keeping quoted parts as written.
 */
package oracle.jbo.server.util;

import java.util.StringTokenizer;

public class JboDTUtils {

  private JboDTUtils() {
  }

  /**
   * Returns the first dot-separated token only when a second token follows: "hr.emp" gives "hr"
   * and "emp" gives null. Empty tokens are skipped, so ".emp" also gives null.
   */
  public static String getSchema(String schemaTable) {
    String schema = null;
    if (schemaTable != null) {
      String table = null;
      String tmp = null ;
      StringTokenizer tk = new StringTokenizer(schemaTable, ".", false) ;
      int i = 0 ;
      if (tk.hasMoreTokens()) {
        table = tk.nextToken() ;
      }
      if (tk.hasMoreTokens()) {
        schema = table ;
      }
    }
    return schema;
  }

  /**
   * Returns a lone token as is, or every token after the first rejoined with dots: "hr.emp.x"
   * gives "emp.x". An empty string gives null.
   */
  public static String getTable(String schemaTable) {
    String table = null;
    if (schemaTable != null) {
      StringTokenizer tk = new StringTokenizer(schemaTable, ".", false) ;
      int i = 0 ;
      if (tk.hasMoreTokens()) {
        table = tk.nextToken() ;
      }
      if (tk.hasMoreTokens()) {
        table = tk.nextToken() ;
        while(tk.hasMoreTokens()) {
           table += "." + tk.nextToken() ;
        }
      }
    }
    return table;
  }

  /**
   * Removes every double quote and upper-cases only when no quote was removed: "\"Emp\"" gives
   * "Emp" and "emp" gives "EMP". An empty or all-quote word gives null.
   */
  public static String stripQuotesAndUpper(String word) {
    String modifiedWord = null;
    if (word != null) {
      StringTokenizer tk = new StringTokenizer(word, "\"", false) ;
      while (tk.hasMoreTokens()) {
        if (modifiedWord != null) {
          modifiedWord += tk.nextToken() ;
        } else {
          modifiedWord = tk.nextToken() ;
        }
      }
      if (word.equals(modifiedWord)) {
        modifiedWord = word.toUpperCase() ;
      }
    }
    return modifiedWord;
  }

  public static String getCorrectCaseTableName(String schemaName) {
    String retName = null;
    if (schemaName != null) {
      // The table case is significant when it gets enclosed in double quotes
      String schema = getSchema(schemaName);
      String table  = getTable(schemaName);
      if (schema != null && schema.indexOf('"') == -1)
        schema = schema.toUpperCase();
      if (table != null &&  table.indexOf('"') == -1)
        table = table.toUpperCase();
      if (schema != null)
          retName = schema + "." + table;
      else
         retName = table;
    }
    return retName;
  }

};
