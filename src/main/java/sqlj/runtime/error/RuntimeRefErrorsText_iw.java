/*
 * Supplies Hebrew message texts for the RTR runtime error keys, and for every key a row whose key
 * ends in "@sqlstate" holding the SQLSTATE for that error. The characters are written as Unicode
 * escapes, which the Java compiler turns into characters before parsing, so the source file itself
 * stays in ASCII. ListResourceBundle reads the one static table through getContents and answers
 * lookups by key.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * Java resolves Hebrew locales to bundles carrying the iw suffix, so getBundle reaches this class
 * for Hebrew. Keys absent here fall back through the parent chain.
 */
public class RuntimeRefErrorsText_iw extends ListResourceBundle
{
  /**
   * The same static array comes back on each call, and ListResourceBundle builds its map from it
   * when the first key is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Placeholders bind by index. RTR-0004 with the arguments 3 and 2 prints 3 as the expected
   * column count and 2 as the count found. RTR-0012 joins {0} and {1} with nothing between them.
   * RTR-0016 is three string literals joined with +, which the compiler folds into one constant.
   * RTR-0008 and RTR-0011 report 08003, and the other connection-related keys report 08000.
   * Because the map is keyed, a repeated key would leave only one of its values reachable.
   */
  private static final Object[][] contents =
  {
    {"RTR-0001", "\u05d4\u05e4\u05e8\u05d5\u05e4\u05d9\u05dc {0} \u05dc\u05d0 \u05e0\u05de\u05e6\u05d0: {1}"},
    {"RTR-0001@sqlstate", "46130"},
    {"RTR-0002", "\u05dc\u05d0 \u05e0\u05de\u05e6\u05d0\u05d5 \u05e9\u05d5\u05e8\u05d5\u05ea \u05e2\u05d1\u05d5\u05e8 \u05d4\u05de\u05e9\u05e4\u05d8 select into"},
    {"RTR-0002@sqlstate", "02000"},
    {"RTR-0003", "\u05e0\u05de\u05e6\u05d0\u05d5 \u05e9\u05d5\u05e8\u05d5\u05ea \u05e8\u05d1\u05d5\u05ea \u05e2\u05d1\u05d5\u05e8 \u05d4\u05de\u05e9\u05e4\u05d8 select into"},
    {"RTR-0003@sqlstate", "21000"},
    {"RTR-0004", "\u05d4\u05de\u05e2\u05e8\u05db\u05ea \u05e6\u05d9\u05e4\u05ea\u05d4 \u05dc-{0} \u05e2\u05de\u05d5\u05d3\u05d5\u05ea \u05d1\u05e8\u05e9\u05d9\u05de\u05ea select, \u05d0\u05da \u05e0\u05de\u05e6\u05d0\u05d5 {1}"},
    {"RTR-0004@sqlstate", "42122"},
    {"RTR-0008", "\u05e0\u05de\u05e6\u05d0 \u05e7\u05d5\u05e0\u05d8\u05e7\u05e1\u05d8 \u05d7\u05d9\u05d1\u05d5\u05e8 \u05e8\u05d9\u05e7 null"},
    {"RTR-0008@sqlstate", "08003"},
    {"RTR-0009", "\u05e0\u05de\u05e6\u05d0 \u05e7\u05d5\u05e0\u05d8\u05e7\u05e1\u05d8 \u05d4\u05e4\u05e2\u05dc\u05d4 null"},
    {"RTR-0009@sqlstate", "08000"},
    {"RTR-0010", "\u05d7\u05d9\u05d1\u05d5\u05e8 \u05e8\u05d9\u05e7 null"},
    {"RTR-0010@sqlstate", "08000"},
    {"RTR-0011", "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d4\u05ea\u05d7\u05d1\u05e8 \u05dc-DataSource {0}: {1}"},
    {"RTR-0011@sqlstate", "08003"},
    {"RTR-0012", "\u05dc\u05d0 \u05e0\u05d9\u05ea\u05df \u05dc\u05d8\u05e2\u05d5\u05df \u05d0\u05ea \u05de\u05e4\u05ea \u05e1\u05d5\u05d2 \u05d4\u05e7\u05d5\u05e0\u05d8\u05e7\u05e1\u05d8 {0}{1}"},
    {"RTR-0012@sqlstate", "08000"},
    {"RTR-0013", "\u05d2\u05d1\u05d5\u05dc \u05d4\u05d0\u05e6\u05d5\u05d5\u05d4 \u05d0\u05d9\u05e0\u05d5 \u05ea\u05e7\u05e3: {0}"},
    {"RTR-0013@sqlstate", "08000"},
    {"RTR-0014", "\u05d4\u05d4\u05ea\u05d7\u05d1\u05e8\u05d5\u05ea \u05e0\u05e1\u05d2\u05e8\u05d4"},
    {"RTR-0014@sqlstate", "08000"},
    {"RTR-0015", "\u05d0\u05e6\u05d5\u05d5\u05d4 \u05d1\u05dc\u05ea\u05d9 \u05de\u05ea\u05d0\u05d9\u05de\u05d4"},
    {"RTR-0015@sqlstate", "08000"},
    {"RTR-0016", "\u05d9\u05e9 \u05dc\u05d4\u05e8\u05d9\u05e5 \u05d0\u05ea \u05ea\u05d5\u05db\u05e0\u05d9\u05d5\u05ea \u05d4-SQLJ, \u05e9\u05ea\u05d5\u05e8\u05d2\u05de\u05d5 \u05e2\u05dd \u05d4\u05d0\u05e4\u05e9\u05e8\u05d5\u05ea -codegen=oracle, \u05d1-Oracle JDBC 9.0.0 \u05d0\u05d5 \u05d1\u05d2\u05e8\u05e1\u05d4 \u05de\u05ea\u05e7\u05d3\u05de\u05ea \u05d9\u05d5\u05ea\u05e8. " +
          "\u05d0\u05dd \u05d3\u05e8\u05d9\u05d9\u05d1\u05e8 \u05d4-Oracle JDBC \u05d2\u05dc\u05e9, \u05d4-wrapper \u05d7\u05d9\u05d9\u05d1 \u05dc\u05d9\u05d9\u05e9\u05dd \u05db\u05dc \u05de\u05de\u05e9\u05e7\u05d9 oracle.jdbc.OracleXxxx. " +
          "\u05dc\u05d7\u05dc\u05d5\u05e4\u05d9\u05df, \u05d0\u05e4\u05e9\u05e8 \u05dc\u05ea\u05e8\u05d2\u05dd \u05ea\u05d5\u05db\u05e0\u05d9\u05d5\u05ea SQLJ \u05e2\u05dd -codegen=iso \u05d0\u05d5 \u05e2\u05dd -codegen=jdbc."},
    {"RTR-0016@sqlstate", "08000"},
  };
}
