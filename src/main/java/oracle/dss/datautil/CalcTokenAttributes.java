/*
 * Maps each calculation token name to a two-column table of attribute pairs, served through the
 * standard ResourceBundle lookup by key. A reader calls getObject with a token name and gets back
 * an Object[][] whose rows are {attribute, value}. For "add" that is the single row {"syntax",
 * "+"}; for "sum" it is the rows {"syntax", "Sum"} and {StyleConstants.Bold, TRUE}. The static
 * contents array is the only data, built once when the class loads and handed out unchanged by
 * getContents.
 */
package oracle.dss.datautil;

import java.awt.Color;
import java.util.ListResourceBundle;

import javax.swing.text.StyleConstants;

/**
 * The tokens of calculation expressions (read by DefaultKeyAttributeSet for CalcParser): for each
 * token name, its attributes as {name, value} pairs. "syntax" is the text of the token in an
 * expression, as the calculation lexer reads it; the others are how the token is shown in the
 * expression editor (keywords in bold, the names of metadata objects in blue).
 */
public class CalcTokenAttributes extends ListResourceBundle
{
  /**
   * The attribute key for a token's literal text. It is a plain String, so it sits beside the
   * StyleConstants attribute objects in the same pair tables, and a reader tells the two kinds
   * apart by key. Tokens with no row under this key, such as "dimension" or "functionName", carry
   * no fixed text here, only display attributes.
   */
  private static final String SYNTAX = "syntax";

  /**
   * Each row is {token name, Object[][] of attribute pairs}. Token names must be non-null strings,
   * and every value must be non-null, because ListResourceBundle rejects a null key or value with
   * NullPointerException. Keywords and function names get Bold next to their syntax, and the
   * metadata-name tokens get only a blue foreground. The trailing entries map to empty tables (new
   * Object[0][]), so a lookup of, say, "qdr" returns a zero-length array instead of throwing
   * MissingResourceException. Each escaped string holds one character: "\"" is a double quote and
   * "\\" is a single backslash.
   */
  private static final Object[][] contents =
  {
    {"hierarchyKeyword", new Object[][] {{SYNTAX, "HIERARCHY"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"parent", new Object[][] {{SYNTAX, "PARENT"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"listHierarchy", new Object[][] {{SYNTAX, "LIST"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"total", new Object[][] {{SYNTAX, "TOTAL"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"allLevels", new Object[][] {{SYNTAX, "ALL_LEVELS"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"day", new Object[][] {{SYNTAX, "DAY"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"week", new Object[][] {{SYNTAX, "WEEK"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"month", new Object[][] {{SYNTAX, "MONTH"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"quarter", new Object[][] {{SYNTAX, "QUARTER"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"year", new Object[][] {{SYNTAX, "YEAR"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"period", new Object[][] {{SYNTAX, "PERIOD"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"ascending", new Object[][] {{SYNTAX, "LOWEST_TO_HIGHEST"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"descending", new Object[][] {{SYNTAX, "HIGHEST_TO_LOWEST"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"levelKeyword", new Object[][] {{SYNTAX, "LEVEL"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"selectionKeyword", new Object[][] {{SYNTAX, "SELECTION"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"current", new Object[][] {{SYNTAX, "CURRENT"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"defaultSelection", new Object[][] {{SYNTAX, "DEFAULT"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"end", new Object[][] {{SYNTAX, "[END]"}}},
    {"whiteSpace", new Object[][] {{SYNTAX, " "}}},
    {"doubleQuotes", new Object[][] {{SYNTAX, "\""}}},
    {"escapeChar", new Object[][] {{SYNTAX, "\\"}}},
    {"add", new Object[][] {{SYNTAX, "+"}}},
    {"divide", new Object[][] {{SYNTAX, "/"}}},
    {"multiply", new Object[][] {{SYNTAX, "*"}}},
    {"subtract", new Object[][] {{SYNTAX, "-"}}},
    {"leftQualifier", new Object[][] {{SYNTAX, "["}}},
    {"nameQualifier", new Object[][] {{SYNTAX, ":"}}},
    {"rightQualifier", new Object[][] {{SYNTAX, "]"}}},
    {"dot", new Object[][] {{SYNTAX, "."}}},
    {"leftParentheses", new Object[][] {{SYNTAX, "("}}},
    {"rightParentheses", new Object[][] {{SYNTAX, ")"}}},
    {"separator", new Object[][] {{SYNTAX, ","}}},
    {"qdrSeparator", new Object[][] {{SYNTAX, ";"}}},
    {"exponential", new Object[][] {{SYNTAX, "^"}}},
    {"and", new Object[][] {{SYNTAX, "&"}}},
    {"not", new Object[][] {{SYNTAX, "~"}}},
    {"or", new Object[][] {{SYNTAX, "|"}}},
    {"aggregate", new Object[][] {{SYNTAX, "Aggregate"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"average", new Object[][] {{SYNTAX, "Average"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"count", new Object[][] {{SYNTAX, "Count"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"maximum", new Object[][] {{SYNTAX, "Maximum"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"minimum", new Object[][] {{SYNTAX, "Minimum"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"percentOfTotal", new Object[][] {{SYNTAX, "PercentOfTotal"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"sum", new Object[][] {{SYNTAX, "Sum"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"difference", new Object[][] {{SYNTAX, "Difference"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"index", new Object[][] {{SYNTAX, "Index"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"percentDifference", new Object[][] {{SYNTAX, "PercentDifference"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"percentMarkup", new Object[][] {{SYNTAX, "PercentMarkup"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"percentVariance", new Object[][] {{SYNTAX, "PercentVariance"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"rank", new Object[][] {{SYNTAX, "Rank"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"ratio", new Object[][] {{SYNTAX, "Ratio"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"share", new Object[][] {{SYNTAX, "Share"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"variance", new Object[][] {{SYNTAX, "Variance"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"calendarToDate", new Object[][] {{SYNTAX, "CalendarToDate"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"calendarToGo", new Object[][] {{SYNTAX, "CalendarToGo"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"cumulativeTotal", new Object[][] {{SYNTAX, "CumulativeTotal"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"fiscalToDate", new Object[][] {{SYNTAX, "FiscalToDate"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"fiscalToGo", new Object[][] {{SYNTAX, "FiscalToGo"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"lag", new Object[][] {{SYNTAX, "Lag"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"lagDifference", new Object[][] {{SYNTAX, "LagDifference"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"lagPercent", new Object[][] {{SYNTAX, "LagPercent"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"lead", new Object[][] {{SYNTAX, "Lead"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"movingAverage", new Object[][] {{SYNTAX, "MovingAverage"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"movingMaximum", new Object[][] {{SYNTAX, "MovingMaximum"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"movingMinimum", new Object[][] {{SYNTAX, "MovingMinimum"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"movingTotal", new Object[][] {{SYNTAX, "MovingTotal"}, {StyleConstants.Bold, Boolean.TRUE}}},
    {"functionName", new Object[][] {{StyleConstants.Bold, Boolean.TRUE}}},
    {"dimension", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"member", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"hierarchyName", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"levelName", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"measureName", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"selectionName", new Object[][] {{StyleConstants.Foreground, Color.blue}}},
    {"dimensionMember", new Object[0][]},
    {"function", new Object[0][]},
    {"hierarchy", new Object[0][]},
    {"level", new Object[0][]},
    {"measure", new Object[0][]},
    {"qdr", new Object[0][]},
    {"selection", new Object[0][]},
    {"float", new Object[0][]},
    {"number", new Object[0][]}
  };

  /**
   * ListResourceBundle calls this when it needs its lookup table. It returns the static array
   * itself, not a copy, so every instance of this bundle reads the same table, and a change made
   * through this reference would be seen by bundles that read it afterwards.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
