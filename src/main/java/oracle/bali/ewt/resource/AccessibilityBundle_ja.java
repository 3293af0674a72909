/*
 * Supplies Japanese text for accessibility names, action descriptions and message patterns as a
 * java.util.ListResourceBundle. The contents table pairs each String key with its localized text,
 * and the public String constants repeat those keys so callers can look entries up by name instead
 * of by literal. ResourceBundle calls getContents when it first needs a value and copies the pairs
 * into its own lookup map; getString or getObject then resolve keys against that map. Entries with
 * braces such as {0} are java.text.MessageFormat patterns that the caller must fill with arguments
 * before display.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is the locale part of the bundle name, so ResourceBundle.getBundle with base name
 * oracle.bali.ewt.resource.AccessibilityBundle and a Japanese locale selects this class. Keys not
 * found here are resolved through the parent chain that getBundle builds, and a key absent from
 * every bundle makes getString throw MissingResourceException.
 */
public class AccessibilityBundle_ja extends ListResourceBundle
{

  /**
   * Each row is a two-element array of key then value. Every key and value must be non-null,
   * because ListResourceBundle throws NullPointerException on a null while loading. Rows go into a
   * map, so row order has no effect on lookup, and a key listed twice, as SELECT_ALL is, resolves
   * to its later row. Non-ASCII text is written as Unicode escapes, so the source stays ASCII
   * whatever the file encoding.
   */
  static final Object contents[][] = {
    {
      "dateeditor", "\u65E5\u4ED8\u6642\u9593\u30A8\u30C7\u30A3\u30BF"
    }, {
      "statusbar", "\u30B9\u30C6\u30FC\u30BF\u30B9\u30FB\u30D0\u30FC"
    }, {
      "groupbox", "\u30B0\u30EB\u30FC\u30D7\u30FB\u30DC\u30C3\u30AF\u30B9"
    }, {
      "fontchooser", "\u30D5\u30A9\u30F3\u30C8\u30FB\u30C1\u30E5\u30FC\u30B6"
    }, {
      "spinbox", "\u30B9\u30D4\u30F3\u30DC\u30C3\u30AF\u30B9"
    }, {
      "INCREMENT", "\u5897\u5206"
    }, {
      "DECREMENT", "\u6E1B\u5206"
    }, {
      "NAVIGATE_LEFT", "\u5DE6\u3078\u30CA\u30D3\u30B2\u30FC\u30C8"
    }, {
      "NAVIGATE_RIGHT", "\u53F3\u3078\u30CA\u30D3\u30B2\u30FC\u30C8"
    }, {
      "TOGGLE_DROP_DOWN", "\u30C9\u30ED\u30C3\u30D7\u30FB\u30C0\u30A6\u30F3\u5207\u66FF\u3048"
    }, {
      "AM_PM", "AM/PM"
    }, {
      "ZONE_OFFSET", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3"
    }, {
      "YEAR", "\u5E74"
    }, {
      "MONTH", "\u6708"
    }, {
      "DAY_OF_MONTH", "\u65E5"
    }, {
      "HOUR_OF_DAY", "\u6642"
    }, {
      "MINUTE", "\u5206"
    }, {
      "SECOND", "\u79D2"
    }, {
      "MILLISECOND", "\u30DF\u30EA\u79D2"
    }, {
      "DAY_OF_WEEK", "\u66DC\u65E5"
    }, {
      "ACTIVATE", "\u30A2\u30AF\u30C6\u30A3\u30D6\u5316"
    }, {
      "TOGGLE_EXPAND", "\u62E1\u5F35\u5207\u66FF\u3048"
    }, {
      "TOGGLE_SELECTED", "\u9078\u629E\u5207\u66FF\u3048"
    }, {
      "EDIT", "\u7DE8\u96C6"
    }, {
      "COMMIT_EDIT", "\u7DE8\u96C6\u306E\u30B3\u30DF\u30C3\u30C8"
    }, {
      "CANCEL_EDIT", "\u7DE8\u96C6\u306E\u53D6\u6D88"
    }, {
      "GRID_IMAGE", "\u30A4\u30E1\u30FC\u30B8"
    }, {
      "UNKNOWN", "\u4E0D\u660E"
    }, {
      "SELECT_ALL", "\u3059\u3079\u3066\u9078\u629E"
    }, {
      "DRILL", "\u30C9\u30EA\u30EB"
    }, {
      "COLLAPSE", "\u7E2E\u5C0F"
    }, {
      "DTREEITEM_LEVEL_LABEL", "\u30EC\u30D9\u30EB {0} {1}"
    }, {
      "DTREEITEM_LEVEL_TYPE_LABEL", "\u30EC\u30D9\u30EB {0} {1} {2}"
    }, {
      "SELECT_ALL", "\u3059\u3079\u3066\u9078\u629E"
    }, {
      "SPREADTABLE.COLUMN", "\u5217 {0}"
    }, {
      "HEADER.COLUMN", "{0} \u5217\u30D8\u30C3\u30C0\u30FC"
    }, {
      "SPREADTABLE.ROW", "\u884C {0}"
    }, {
      "HEADER.ROW", "{0} \u884C\u30D8\u30C3\u30C0\u30FC"
    }, {
      "SPREADTABLE.FULL_CELL_NAME", "{0} {1} \u30BB\u30EB\u5024 {2}"
    }, {
      "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} \u30BB\u30EB\u5024 {1}"
    }, {
      "SPREADTABLE.ROWONLY_CELL_NAME", "{0} \u30BB\u30EB\u5024 {1}"
    }, {
      "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} \u30BB\u30EB\u5024\u306FNULL"
    }, {
      "SPREADTABLE.NULL_CELL_COLUMN", "{0} \u30BB\u30EB\u5024\u306FNULL"
    }, {
      "SPREADTABLE.NULL_CELL_ROW", "{0} \u30BB\u30EB\u5024\u306FNULL"
    }, {
      "COLUMN_PIVOT_HEADER", "X\u8EF8\u306E\u8868"
    }, {
      "COLUMN_PIVOT_HEADER.HEADER", "X\u8EF8\u306E\u30EC\u30D9\u30EB\u30FB\u30BB\u30EC\u30AF\u30BF"
    }, {
      "COLUMN_PIVOT_HEADER.GRID", "X\u8EF8\u306E\u30C7\u30FC\u30BF\u30FB\u30DD\u30A4\u30F3\u30C8\u304A\u3088\u3073\u9805\u76EE"
    }, {
      "ROW_PIVOT_HEADER", "Y\u8EF8\u306E\u8868"
    }, {
      "ROW_PIVOT_HEADER.HEADER", "Y\u8EF8\u306E\u30EC\u30D9\u30EB\u30FB\u30BB\u30EC\u30AF\u30BF"
    }, {
      "ROW_PIVOT_HEADER.GRID", "Y\u8EF8\u306E\u30C7\u30FC\u30BF\u30FB\u30DD\u30A4\u30F3\u30C8\u304A\u3088\u3073\u9805\u76EE"
    }, {
      "PIVOT_GRID", "\u30C7\u30FC\u30BF\u8868"
    }, {
      "PIVOT_GRID.COLUMN_HEADER", "\u30C7\u30FC\u30BF\u30FB\u30B0\u30EA\u30C3\u30C9\u306E\u6C34\u5E73\u30BB\u30EC\u30AF\u30BF"
    }, {
      "PIVOT_GRID.ROW_HEADER", "\u30C7\u30FC\u30BF\u30FB\u30B0\u30EA\u30C3\u30C9\u306E\u5782\u76F4\u30BB\u30EC\u30AF\u30BF"
    }, {
      "PIVOT_GRID.GRID", "\u30C7\u30FC\u30BF\u30FB\u30B0\u30EA\u30C3\u30C9"
    }, {
      "PIVOT_HEADER.NAMED_LEVEL", "\u30EC\u30D9\u30EB {0}"
    }, {
      "PIVOT_HEADER.IS_DRILLABLE", "{0}\u306F\u30C9\u30EA\u30EB\u53EF\u80FD\u3067\u3059"
    }, {
      "PIVOT_HEADER.IS_COLLAPSABLE", "{0}\u306F\u7E2E\u5C0F\u3067\u304D\u307E\u3059"
    }, {
      "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", "{0}\u306F\u3001{1}\u5217\u3068{2}\u884C\u306E\u7BC4\u56F2"
    }, {
      "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", "{0}\u306F\u3001{1}\u5217\u3068{2}\u884C\u306E\u7BC4\u56F2"
    }, {
      "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", "{0}\u306F\u3001{1}\u5217\u3068{2}\u884C\u306E\u7BC4\u56F2"
    }, {
      "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", "{0}\u306F\u3001{1}\u5217\u3068{2}\u884C\u306E\u7BC4\u56F2"
    }, {
      "COLORPALETTE.NO_COLOR", "\u8272\u306A\u3057"
    }, {
      "COLORCHOICE.FULL_ACCESSIBLE_NAME", "{0} \u8272"
    }, {
      "COLORCHOICE.ACCESSIBLE_NAME", "\u30AB\u30E9\u30FC\u30FB\u30C1\u30E5\u30FC\u30B6"
    }, {
      "COLORPALETTE.TOOLTIP", "\u8D64\u306E\u5024 {0,number,integer} \u7DD1\u306E\u5024 {1,number,integer}} \u9752\u306E\u5024 {2,number,integer}"
    }, {
      "FONTPANE.BOLD", "\u30DC\u30FC\u30EB\u30C9"
    }, {
      "FONTPANE.ITALIC", "\u30A4\u30BF\u30EA\u30C3\u30AF"
    }, {
      "FONTPANE.UNDERLINE", "\u4E0B\u7DDA"
    }, {
      "FONTPANE.STRIKETHRU", "\u53D6\u6D88\u3057\u7DDA"
    }, {
      "FONTPANE.SUPERSCRIPT", "\u4E0A\u4ED8\u304D"
    }, {
      "FONTPANE.SUBSCRIPT", "\u4E0B\u4ED8\u304D"
    }, {
      "FONTPANE.TEXT_COLOR", "\u30C6\u30AD\u30B9\u30C8\u306E\u8272"
    }, {
      "FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F\u8272"
    }, {
      "FONTPANE.BORDER_COLOR", "\u67A0\u7DDA\u306E\u8272"
    }, {
      "FONTPANE.JUSTIFY_FULL", "\u5168\u4F53\u4F4D\u7F6E\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_TOP", "\u4E0A\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_MIDDLE", "\u5782\u76F4\u65B9\u5411\u4E2D\u592E\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_BOTTOM", "\u4E0B\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_LEFT", "\u5DE6\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_RIGHT", "\u53F3\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_CENTER", "\u6C34\u5E73\u65B9\u5411\u4E2D\u592E\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_START", "\u6C34\u5E73\u65B9\u5411\u958B\u59CB\u4F4D\u7F6E\u63C3\u3048"
    }, {
      "FONTPANE.JUSTIFY_END", "\u6C34\u5E73\u65B9\u5411\u7D42\u4E86\u4F4D\u7F6E\u63C3\u3048"
    }, {
      "VALIDATION_MESSAGE.ERROR_MNEMONIC", "\u30A8\u30E9\u30FC\u3002{0} {1}\u3092\u62BC\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
    }, {
      "VALIDATION_MESSAGE.ERROR", "\u30A8\u30E9\u30FC\u3002{0}"
    }, {
      "VALIDATION_MESSAGE.WARNING_MNEMONIC", "\u8B66\u544A\u3002{0} {1}\u3092\u62BC\u3057\u3066\u304F\u3060\u3055\u3044"
    }, {
      "VALIDATION_MESSAGE.WARNING", "\u8B66\u544A\u3002{0}"
    }
  };

  /**
   * Keys are case-sensitive, so these lower-case keys must be requested exactly as spelled; a
   * lookup of DATEEDITOR in upper case would not match this entry.
   */
  public static final String DATEEDITOR = "dateeditor";
  public static final String STATUSBAR = "statusbar";
  public static final String GROUPBOX = "groupbox";
  public static final String FONTCHOOSER = "fontchooser";
  public static final String SPINBOX = "spinbox";

  /**
   * These keys take no arguments; their values are plain labels with no MessageFormat
   * placeholders.
   */
  public static final String INCREMENT = "INCREMENT";
  public static final String DECREMENT = "DECREMENT";
  public static final String NAVIGATE_LEFT = "NAVIGATE_LEFT";
  public static final String NAVIGATE_RIGHT = "NAVIGATE_RIGHT";
  public static final String TOGGLE_DROP_DOWN = "TOGGLE_DROP_DOWN";
  /**
   * AM_PM through DAY_OF_WEEK are spelled like the java.util.Calendar field constant names; the
   * AM_PM value is plain ASCII rather than an escaped string.
   */
  public static final String AM_PM = "AM_PM";
  public static final String ZONE_OFFSET = "ZONE_OFFSET";
  public static final String YEAR = "YEAR";
  public static final String MONTH = "MONTH";
  public static final String DAY_OF_MONTH = "DAY_OF_MONTH";
  public static final String HOUR_OF_DAY = "HOUR_OF_DAY";
  public static final String MINUTE = "MINUTE";
  public static final String SECOND = "SECOND";
  public static final String MILLISECOND = "MILLISECOND";
  public static final String DAY_OF_WEEK = "DAY_OF_WEEK";

  public static final String ACTIVATE = "ACTIVATE";
  public static final String TOGGLE_EXPAND = "TOGGLE_EXPAND";
  public static final String TOGGLE_SELECTED = "TOGGLE_SELECTED";
  public static final String EDIT = "EDIT";
  public static final String COMMIT_EDIT = "COMMIT_EDIT";
  public static final String CANCEL_EDIT = "CANCEL_EDIT";
  public static final String GRID_IMAGE = "GRID_IMAGE";
  public static final String UNKNOWN = "UNKNOWN";
  public static final String SELECT_ALL = "SELECT_ALL";
  public static final String DRILL = "DRILL";
  public static final String COLLAPSE = "COLLAPSE";

  /**
   * The value carries two MessageFormat arguments, {0} then {1}, both after the same fixed prefix;
   * the type variant below adds a third argument, {2}.
   */
  public static final String DTREEITEM_LEVEL_LABEL = "DTREEITEM_LEVEL_LABEL";
  public static final String DTREEITEM_LEVEL_TYPE_LABEL = "DTREEITEM_LEVEL_TYPE_LABEL";


  /**
   * Holds the same key text as SELECT_ALL, so both constants resolve to the same single map entry.
   */
  public static final String SELECT_ALL1 = "SELECT_ALL";
  /**
   * Column and row keys each take one argument, {0}. The header variants put the argument first
   * and the fixed words after it, so callers pass the same single value to either form.
   */
  public static final String SPREADTABLE_COLUMN = "SPREADTABLE.COLUMN";
  public static final String HEADER_COLUMN = "HEADER.COLUMN";
  public static final String SPREADTABLE_ROW = "SPREADTABLE.ROW";
  public static final String HEADER_ROW = "HEADER.ROW";
  /**
   * Takes three arguments in order {0}, {1}, {2}; the column-only and row-only variants below take
   * two, with the cell value moving to {1}. A caller that drops one header must shift the value
   * from index 2 to index 1, because MessageFormat prints a placeholder with no matching argument
   * literally, so a leftover {2} would show as text.
   */
  public static final String SPREADTABLE_FULL_CELL_NAME = "SPREADTABLE.FULL_CELL_NAME";
  public static final String SPREADTABLE_COLUMNONLY_CELL_NAME = "SPREADTABLE.COLUMNONLY_CELL_NAME";
  public static final String SPREADTABLE_ROWONLY_CELL_NAME = "SPREADTABLE.ROWONLY_CELL_NAME";

  /**
   * Null-cell patterns follow the cell-name patterns without the value slot: BOTH takes {0} and
   * {1}, while the COLUMN and ROW variants take only {0}.
   */
  public static final String SPREADTABLE_NULL_CELL_BOTH = "SPREADTABLE.NULL_CELL_BOTH";
  public static final String SPREADTABLE_NULL_CELL_COLUMN = "SPREADTABLE.NULL_CELL_COLUMN";
  public static final String SPREADTABLE_NULL_CELL_ROW = "SPREADTABLE.NULL_CELL_ROW";

  
  /**
   * Pivot header and grid keys hold fixed text with no placeholders.
   */
  public static final String COLUMN_PIVOT_HEADER = "COLUMN_PIVOT_HEADER";
  public static final String COLUMN_PIVOT_HEADER_HEADER = "COLUMN_PIVOT_HEADER.HEADER";
  public static final String COLUMN_PIVOT_HEADER_GRID = "COLUMN_PIVOT_HEADER.GRID";
  public static final String ROW_PIVOT_HEADER = "ROW_PIVOT_HEADER";
  public static final String ROW_PIVOT_HEADER_HEADER = "ROW_PIVOT_HEADER.HEADER";
  public static final String ROW_PIVOT_HEADER_GRID = "ROW_PIVOT_HEADER.GRID";
  public static final String PIVOT_GRID = "PIVOT_GRID";
  public static final String PIVOT_GRID_COLUMN_HEADER = "PIVOT_GRID.COLUMN_HEADER";
  public static final String PIVOT_GRID_ROW_HEADER = "PIVOT_GRID.ROW_HEADER";
  public static final String PIVOT_GRID_GRID = "PIVOT_GRID.GRID";

  /**
   * Each of these takes one argument, {0}, placed before or after the fixed text depending on the
   * pattern.
   */
  public static final String PIVOT_HEADER_NAMED_LEVEL = "PIVOT_HEADER.NAMED_LEVEL";
  public static final String PIVOT_HEADER_IS_DRILLABLE = "PIVOT_HEADER.IS_DRILLABLE";
  public static final String PIVOT_HEADER_IS_COLLAPSABLE = "PIVOT_HEADER.IS_COLLAPSABLE";

  /**
   * All four span keys take three arguments, {0}, {1} and {2}, so callers must pass all three even
   * for the single-column or single-row forms.
   */
  public static final String BIGCELL_SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW = "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW";
  public static final String BIGCELL_SPAN_SINGLE_COLUMN_MULTIPLE_ROW = 
    "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW";
  public static final String BIGCELL_SPAN_MULTIPLE_COLUMN_SINGLE_ROW = 
    "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW";
  public static final String BIGCELL_SPAN_SINGLE_COLUMN_SINGLE_ROW = 
    "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW";

  /**
   * NO_COLOR and ACCESSIBLE_NAME hold fixed text, while FULL_ACCESSIBLE_NAME takes one argument,
   * {0}, ahead of the fixed word.
   */
  public static final String COLORPALETTE_NO_COLOR = "COLORPALETTE.NO_COLOR";
  public static final String COLORCHOICE_FULL_ACCESSIBLE_NAME = "COLORCHOICE.FULL_ACCESSIBLE_NAME";
  public static final String COLORCHOICE_ACCESSIBLE_NAME = "COLORCHOICE.ACCESSIBLE_NAME";
  /**
   * The tooltip pattern formats its three arguments with the number,integer style, which uses the
   * locale's integer NumberFormat. A Double of 12.6 would therefore appear as 13 after rounding,
   * so callers can pass any Number rather than only whole values.
   */
  public static final String COLORPALETTE_TOOLTIP = "COLORPALETTE.TOOLTIP";

  /**
   * Font pane keys hold fixed labels with no placeholders, one per style, colour or alignment
   * choice.
   */
  public static final String FONTPANE_BOLD = "FONTPANE.BOLD";
  public static final String FONTPANE_ITALIC = "FONTPANE.ITALIC";
  public static final String FONTPANE_UNDERLINE = "FONTPANE.UNDERLINE";
  public static final String FONTPANE_STRIKETHRU = "FONTPANE.STRIKETHRU";
  public static final String FONTPANE_SUPERSCRIPT = "FONTPANE.SUPERSCRIPT";
  public static final String FONTPANE_SUBSCRIPT = "FONTPANE.SUBSCRIPT";
  public static final String FONTPANE_TEXT_COLOR = "FONTPANE.TEXT_COLOR";
  public static final String FONTPANE_BACKGROUND_COLOR = "FONTPANE.BACKGROUND_COLOR";
  public static final String FONTPANE_BORDER_COLOR = "FONTPANE.BORDER_COLOR";
  public static final String FONTPANE_JUSTIFY_FULL = "FONTPANE.JUSTIFY_FULL";
  public static final String FONTPANE_JUSTIFY_TOP = "FONTPANE.JUSTIFY_TOP";
  public static final String FONTPANE_JUSTIFY_MIDDLE = "FONTPANE.JUSTIFY_MIDDLE";
  public static final String FONTPANE_JUSTIFY_BOTTOM = "FONTPANE.JUSTIFY_BOTTOM";
  public static final String FONTPANE_JUSTIFY_LEFT = "FONTPANE.JUSTIFY_LEFT";
  public static final String FONTPANE_JUSTIFY_RIGHT = "FONTPANE.JUSTIFY_RIGHT";
  public static final String FONTPANE_JUSTIFY_CENTER = "FONTPANE.JUSTIFY_CENTER";
  public static final String FONTPANE_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
  public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";

  /**
   * The MNEMONIC variants take two arguments, {0} and {1}, while the plain ERROR and WARNING
   * patterns take only {0}. Passing a single argument to a MNEMONIC pattern leaves {1} printed
   * literally.
   */
  public static final String VALIDATION_MESSAGE_ERROR_MNEMONIC = 
    "VALIDATION_MESSAGE.ERROR_MNEMONIC";
  public static final String VALIDATION_MESSAGE_ERROR = 
    "VALIDATION_MESSAGE.ERROR";
  public static final String VALIDATION_MESSAGE_WARNING_MNEMONIC = 
    "VALIDATION_MESSAGE.WARNING_MNEMONIC";
  public static final String VALIDATION_MESSAGE_WARNING = 
    "VALIDATION_MESSAGE.WARNING";

  /**
   * ResourceBundle.getBundle creates bundle classes through a public no-argument constructor, so
   * this constructor must stay public and parameterless.
   */
  public AccessibilityBundle_ja() {
  }

  /**
   * Returns the static array itself rather than a copy, so every instance of this class reads one
   * shared table. A new row added to the table also needs a matching constant for callers that
   * look keys up by constant.
   */
  public Object[][] getContents() {
    return contents;
  }

}
