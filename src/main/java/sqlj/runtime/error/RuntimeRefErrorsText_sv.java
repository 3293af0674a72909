/*
 * Supplies Swedish message texts for the RTR runtime error keys, each with an "@sqlstate" row
 * giving its SQLSTATE. getContents returns the constant table, and ListResourceBundle serves
 * lookups from the map it builds from that table.
 */
package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * getBundle selects this class for the sv language. Keys not defined here resolve through the
 * parent bundles.
 */
public class RuntimeRefErrorsText_sv extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * RTR-0001 and RTR-0011 each take two arguments filled by position, so the arguments p and e
   * give p in place of {0} and e in place of {1}. RTR-0013 takes one argument. RTR-0016 is three
   * literals joined with +, which form a single compile-time string.
   */
  private static final Object[][] contents =
  {
    {"RTR-0001", "profilen {0} saknas: {1}"},
    {"RTR-0001@sqlstate", "46130"},
    {"RTR-0002", "rader saknas f\u00f6r SELECT INTO-sats"},
    {"RTR-0002@sqlstate", "02000"},
    {"RTR-0003", "flera rader p\u00e5tr\u00e4ffades f\u00f6r SELECT INTO-sats"},
    {"RTR-0003@sqlstate", "21000"},
    {"RTR-0004", "{0} kolumner f\u00f6rv\u00e4ntades i SELECT-lista men {1} p\u00e5tr\u00e4ffades"},
    {"RTR-0004@sqlstate", "42122"},
    {"RTR-0008", "null-anslutningskontext har p\u00e5tr\u00e4ffats"},
    {"RTR-0008@sqlstate", "08003"},
    {"RTR-0009", "null-k\u00f6rningskontext har p\u00e5tr\u00e4ffats"},
    {"RTR-0009@sqlstate", "08000"},
    {"RTR-0010", "null-anslutning"},
    {"RTR-0010@sqlstate", "08000"},
    {"RTR-0011", "kunde inte skapa anslutning till DataSource {0}: {1}"},
    {"RTR-0011@sqlstate", "08003"},
    {"RTR-0012", "kunde inte ladda mappning {0}{1} f\u00f6r kontexttyp"},
    {"RTR-0012@sqlstate", "08000"},
    {"RTR-0013", "ogiltig batchgr\u00e4ns: {0}"},
    {"RTR-0013@sqlstate", "08000"},
    {"RTR-0014", "st\u00e4ngd anslutning"},
    {"RTR-0014@sqlstate", "08000"},
    {"RTR-0015", "ofullst\u00e4ndig batch"},
    {"RTR-0015@sqlstate", "08000"},
    {"RTR-0016", "SQLJ-program som \u00f6versatts med alternativet -codegen=oracle m\u00e5ste k\u00f6ras under Oracle JDBC 9.0.0 " +
          "eller senare. Om Oracle JDBC-drivrutinen \u00e4r figursatt m\u00e5ste wrappern hantera alla oracle.jdbc.OracleXxxx-gr\u00e4nssnitt. " +
          "Du kan ocks\u00e5 \u00f6vers\u00e4tta SQLJ-program med antingen -codegen=iso eller codegen=jdbc."},
    {"RTR-0016@sqlstate", "08000"},
  };
}
