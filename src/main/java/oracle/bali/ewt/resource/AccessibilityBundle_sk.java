/*
 * Supplies Slovak text for accessibility names, action descriptions and message patterns, keyed by
 * string, through the standard ListResourceBundle mechanism. ResourceBundle.getBundle can pick
 * this class by its _sk suffix. The bundle then calls getContents and loads the key-value pairs
 * into its lookup table, and keys not found here go to any parent bundle in the chain. The public
 * String constants repeat the table's keys so callers need not retype literals; each constant's
 * value must stay equal to a key in the table, while the constant's own name plays no part in
 * lookup.
 */
package oracle.bali.ewt.resource;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance answers lookups from the same static table.
 */
public class AccessibilityBundle_sk extends ListResourceBundle
{
  // ---------------------------------------------------  
  // ListResourceBundle
  // ---------------------------------------------------  
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy. Each row is a key-value pair;
    // ListResourceBundle expects String keys and throws a NullPointerException when it loads a
    // pair whose key or value is null.
    return contents;
  }
  
  /**
   * Row order does not affect lookup, because ListResourceBundle stores the pairs in a map; when a
   * key appears twice, as SELECT_ALL does with the same text, the later row's value is the one
   * kept. Values containing {n} are MessageFormat patterns, so a single quote added to one would
   * start a quoted section and hide the placeholders after it unless written as two quotes.
   */
  static final Object[][] contents =
  {
    {  "dateeditor","editor d\u00E1tumu a \u010Dasu"},
    {  "statusbar","stavov\u00FD p\u00E1s"},
    {  "groupbox", "skupinov\u00FD r\u00E1m\u010Dek"},
    {  "fontchooser","v\u00FDber p\u00EDsma"},
    {  "spinbox","\u010D\u00EDseln\u00EDk"},

    // spin box
    {   "INCREMENT","Pr\u00EDrastok"},
    {   "DECREMENT","\u00DAbytok"},

    // date editor
    {   "NAVIGATE_LEFT","Navig\u00E1cia do\u013Eava"},
    {   "NAVIGATE_RIGHT","Navig\u00E1cia doprava"},
    {   "TOGGLE_DROP_DOWN","Rozbali\u0165/zbali\u0165"},

    {   "AM_PM","AM/PM"},
    {   "ZONE_OFFSET","\u010Casov\u00E9 p\u00E1smo"},
    {   "YEAR","Rok"},
    {   "MONTH","Mesiac"},
    {   "DAY_OF_MONTH","De\u0148"},
    {   "HOUR_OF_DAY","Hodina"},
    {   "MINUTE","Min\u00FAta"},
    {   "SECOND","Sekunda"},
    {   "MILLISECOND","Milisekunda"},
    {   "DAY_OF_WEEK","De\u0148 v t\u00FD\u017Edni"},

    // tree
    {   "ACTIVATE","Aktivova\u0165"},
    {   "TOGGLE_EXPAND","Roz\u0161\u00EDri\u0165/z\u00FA\u017Ei\u0165"},
    {   "TOGGLE_SELECTED","V\u00FDber/zru\u0161i\u0165 v\u00FDber"},
    {   "EDIT","Upravi\u0165"},
    {   "COMMIT_EDIT","Potvrdi\u0165 \u00FApravy"},
    {   "CANCEL_EDIT","Zru\u0161i\u0165 \u00FApravy"},
    {   "GRID_IMAGE","Obraz"},

    // daytime tablemodel
    {  "UNKNOWN","Nezn\u00E1my"},
    {  "SELECT_ALL","Vybra\u0165 v\u0161etko"},

    {  "DRILL","Prech\u00E1dza\u0165"},
    {  "COLLAPSE","Zbali\u0165"},
    {  "DTREEITEM_LEVEL_LABEL","\u00DArove\u0148 {0} {1}"},
    {  "DTREEITEM_LEVEL_TYPE_LABEL","\u00DArove\u0148 {0} {1} {2}"},
    {  "SELECT_ALL","Vybra\u0165 v\u0161etko"},
    {  "SPREADTABLE.COLUMN","St\u013Apec {0}"},
    {  "HEADER.COLUMN","Hlavi\u010Dka st\u013Apca {0}"},
    {  "SPREADTABLE.ROW","Riadok {0}"},
    {  "HEADER.ROW", "Hlavi\u010Dka riadka {0}"},
    {  "SPREADTABLE.FULL_CELL_NAME","Hodnota bunky {0} {1} je {2}"},
    {  "SPREADTABLE.COLUMNONLY_CELL_NAME","Hodnota bunky {0} je {1}"},
    {  "SPREADTABLE.ROWONLY_CELL_NAME","Hodnota bunky {0} je {1}"},
    {  "SPREADTABLE.NULL_CELL_BOTH","Hodnota bunky {0} {1} je nulov\u00E1"},
    {  "SPREADTABLE.NULL_CELL_COLUMN","Hodnota bunky {0} je nulov\u00E1"},
    {  "SPREADTABLE.NULL_CELL_ROW","Hodnota bunky {0} je nulov\u00E1"},

    {  "COLUMN_PIVOT_HEADER","tabu\u013Eka osi x"},
    {  "COLUMN_PIVOT_HEADER.HEADER","selektor \u00farovne osi x"},
    {  "COLUMN_PIVOT_HEADER.GRID","body a polo\u017Eky d\u00E1t osi x"},

    {  "ROW_PIVOT_HEADER","tabu\u013Eka osi y"},
    {  "ROW_PIVOT_HEADER.HEADER","selektor \u00farovne osi y"},
    {  "ROW_PIVOT_HEADER.GRID","body a polo\u017Eky d\u00E1t osi y"},

    {  "PIVOT_GRID","d\u00E1tov\u00E1 tabu\u013Eka"},
    {  "PIVOT_GRID.COLUMN_HEADER","horizont\u00E1lny selektor pre d\u00E1tov\u00FA mrie\u017Eku"},
    {  "PIVOT_GRID.ROW_HEADER","vertik\u00E1lny selektor pre d\u00E1tov\u00FA mrie\u017Eku"},
    {  "PIVOT_GRID.GRID","d\u00E1tov\u00E1 mrie\u017Eka"},
    {  "PIVOT_HEADER.NAMED_LEVEL","\u00farove\u0148 {0}"},
    {  "PIVOT_HEADER.IS_DRILLABLE","na {0} mo\u017Eno pou\u017Ei\u0165 funkciu drill"},
    {  "PIVOT_HEADER.IS_COLLAPSABLE", "{0} mo\u017Eno zbali\u0165"},
    {  "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW","{0} pokr\u00FDva {1} st\u013Apcov a {2} riadkov"},
    {  "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW","{0} pokr\u00FDva {1} st\u013Apec a {2} riadkov"},
    {  "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW","{0} pokr\u00FDva {1} st\u013Apcov a {2} riadok"},
    {  "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW","{0} pokr\u00FDva {1} st\u013Apec a {2} riadok"},
    {  "COLORPALETTE.NO_COLOR","\u017Diadna farba"},
    {  "COLORCHOICE.FULL_ACCESSIBLE_NAME","Farba pre {0}"},
    {  "COLORCHOICE.ACCESSIBLE_NAME","V\u00FDber farieb"},
    {  "COLORPALETTE.TOOLTIP","\u010Cerven\u00E1 hodnota {0,number,integer} Zelen\u00E1 hodnota {1,number,integer} Modr\u00E1 hodnota {2,number,integer}"},

    {  "FONTPANE.BOLD","\u0160t\u00FDl tu\u010Dn\u00E9"},
    {  "FONTPANE.ITALIC","\u0160t\u00FDl kurz\u00EDva"},
    {  "FONTPANE.UNDERLINE","\u0160t\u00FDl pod\u010Diarknut\u00E9"},
    {  "FONTPANE.STRIKETHRU","\u0160t\u00FDl pre\u010Diarknut\u00E9"},
    {  "FONTPANE.SUPERSCRIPT","\u0160t\u00FDl horn\u00FD index"},
    {  "FONTPANE.SUBSCRIPT","\u0160t\u00FDl doln\u00FD index"},
    {  "FONTPANE.TEXT_COLOR","Farba textu"},
    {  "FONTPANE.BACKGROUND_COLOR","Farba pozadia"},
    {  "FONTPANE.BORDER_COLOR","Farba or\u00E1movania"},
    {  "FONTPANE.JUSTIFY_FULL","Pln\u00E9 zarovnanie"},
    {  "FONTPANE.JUSTIFY_TOP","Zarovnanie nahor zvislo"},
    {  "FONTPANE.JUSTIFY_MIDDLE","Zarovnanie na stred zvislo"},
    {  "FONTPANE.JUSTIFY_BOTTOM","Zarovnanie nadol zvislo"},
    {  "FONTPANE.JUSTIFY_LEFT","Zarovnanie na\u013Eavo vodorovne"},
    {  "FONTPANE.JUSTIFY_RIGHT","Zarovnanie napravo vodorovne"},
    {  "FONTPANE.JUSTIFY_CENTER","Zarovnanie na stred vodorovne"},

    {  "FONTPANE.JUSTIFY_START","Za\u010Diatok vodorovn\u00E9ho zarovnania"},
    {  "FONTPANE.JUSTIFY_END","Koniec vodorovn\u00E9ho zarovnania"},

    {  "VALIDATION_MESSAGE.ERROR_MNEMONIC","Chyba. {0} Stla\u010Dte {1}"},
    {  "VALIDATION_MESSAGE.ERROR","Chyba. {0}"},
    {  "VALIDATION_MESSAGE.WARNING_MNEMONIC","Upozornenie. {0} Stla\u010Dte {1}"},
    {  "VALIDATION_MESSAGE.WARNING","Upozornenie. {0}"}
  };

  // ---------------------------------------------------  
  // Constants
  // ---------------------------------------------------  
  
  /**
   * Keys for accessible names
   */
  public static final String DATEEDITOR = "dateeditor";
  /**
   * Lookup is case-sensitive, so these lowercase name keys could never collide with the upper-case
   * description keys, even one spelled with the same letters.
   */
  public static final String STATUSBAR = "statusbar";
  public static final String GROUPBOX =  "groupbox";
  public static final String FONTCHOOSER = "fontchooser";
  public static final String SPINBOX = "spinbox";

  // Keys for concise accessible descriptions.
  public static final String INCREMENT = "INCREMENT";
  public static final String DECREMENT = "DECREMENT";
  public static final String NAVIGATE_LEFT = "NAVIGATE_LEFT";
  public static final String NAVIGATE_RIGHT = "NAVIGATE_RIGHT";
  public static final String TOGGLE_DROP_DOWN = "TOGGLE_DROP_DOWN";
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

  // tree stuff.
  public static final String  ACTIVATE = "ACTIVATE";
  public static final String  TOGGLE_EXPAND = "TOGGLE_EXPAND";
  public static final String  TOGGLE_SELECTED = "TOGGLE_SELECTED";
  public static final String  EDIT = "EDIT";
  public static final String  COMMIT_EDIT = "COMMIT_EDIT";
  public static final String  CANCEL_EDIT = "CANCEL_EDIT";
  public static final String  GRID_IMAGE = "GRID_IMAGE";

  //table of objects.
  public static final String UNKNOWN = "UNKNOWN";
  /**
   * SELECT_ALL1 further down holds this same string, so both constants resolve to one table entry,
   * and retranslating it changes the text for callers of either.
   */
  public static final String SELECT_ALL = "SELECT_ALL";

  // pivot table actions
  public static final String DRILL = "DRILL";
  public static final String COLLAPSE = "COLLAPSE";

  // tree items
  public static final String DTREEITEM_LEVEL_LABEL = "DTREEITEM_LEVEL_LABEL";
  /**
   * This pattern takes three arguments, one more than DTREEITEM_LEVEL_LABEL; if a caller passes
   * only two, MessageFormat leaves the text {2} in the output as written instead of failing.
   */
  public static final String DTREEITEM_LEVEL_TYPE_LABEL = "DTREEITEM_LEVEL_TYPE_LABEL";
  public static final String SELECT_ALL1 = "SELECT_ALL";

  // SpreadTable
  public static final String SPREADTABLE_COLUMN = "SPREADTABLE.COLUMN";
  /**
   * The column and row label patterns each take a single argument; formatting SPREADTABLE.COLUMN
   * with the argument B substitutes B for {0} and leaves the rest of the text unchanged.
   */
  public static final String HEADER_COLUMN = "HEADER.COLUMN";
  public static final String SPREADTABLE_ROW = "SPREADTABLE.ROW";
  public static final String HEADER_ROW = "HEADER.ROW";
  /**
   * The full-cell pattern takes three arguments while the column-only and row-only forms take two;
   * those two forms hold identical text but stay separate entries, so either can be retranslated
   * without touching the other.
   */
  public static final String SPREADTABLE_FULL_CELL_NAME = "SPREADTABLE.FULL_CELL_NAME";
  public static final String SPREADTABLE_COLUMNONLY_CELL_NAME = "SPREADTABLE.COLUMNONLY_CELL_NAME";
  public static final String SPREADTABLE_ROWONLY_CELL_NAME = "SPREADTABLE.ROWONLY_CELL_NAME";
  /**
   * The null-cell patterns have no slot for a cell value, taking one argument fewer than the
   * matching cell-name patterns above.
   */
  public static final String SPREADTABLE_NULL_CELL_BOTH = "SPREADTABLE.NULL_CELL_BOTH";
  public static final String SPREADTABLE_NULL_CELL_COLUMN = "SPREADTABLE.NULL_CELL_COLUMN";
  public static final String SPREADTABLE_NULL_CELL_ROW = "SPREADTABLE.NULL_CELL_ROW";

  // pivot-table
  public static final String COLUMN_PIVOT_HEADER = "COLUMN_PIVOT_HEADER";
  /**
   * A dot in a key is an ordinary character to ResourceBundle, so grouped keys such as these form
   * no hierarchy and must each be present in the table on their own.
   */
  public static final String COLUMN_PIVOT_HEADER_HEADER =  "COLUMN_PIVOT_HEADER.HEADER";
  public static final String COLUMN_PIVOT_HEADER_GRID =  "COLUMN_PIVOT_HEADER.GRID";

  public static final String ROW_PIVOT_HEADER = "ROW_PIVOT_HEADER";
  public static final String ROW_PIVOT_HEADER_HEADER =  "ROW_PIVOT_HEADER.HEADER";
  public static final String ROW_PIVOT_HEADER_GRID =  "ROW_PIVOT_HEADER.GRID";

  public static final String PIVOT_GRID = "PIVOT_GRID";
  public static final String PIVOT_GRID_COLUMN_HEADER = "PIVOT_GRID.COLUMN_HEADER";
  public static final String PIVOT_GRID_ROW_HEADER = "PIVOT_GRID.ROW_HEADER";
  public static final String PIVOT_GRID_GRID = "PIVOT_GRID.GRID";

  /**
   * Each of these three patterns takes a single argument, {0}, placed at a different point in the
   * text.
   */
  public static final String PIVOT_HEADER_NAMED_LEVEL = "PIVOT_HEADER.NAMED_LEVEL";
  public static final String PIVOT_HEADER_IS_DRILLABLE = "PIVOT_HEADER.IS_DRILLABLE";
  public static final String PIVOT_HEADER_IS_COLLAPSABLE = "PIVOT_HEADER.IS_COLLAPSABLE";

  // bigcelldisplay

  public static final String BIGCELL_SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW = "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW";
  /**
   * All four span patterns take {0}, {1} and {2} in the same order and differ only in the nouns
   * that follow {1} and {2}, so the caller must pick the variant whose word forms match the counts
   * it passes; the text does not adapt to the numbers itself.
   */
  public static final String BIGCELL_SPAN_SINGLE_COLUMN_MULTIPLE_ROW = "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW";
  public static final String BIGCELL_SPAN_MULTIPLE_COLUMN_SINGLE_ROW = "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW";
  public static final String BIGCELL_SPAN_SINGLE_COLUMN_SINGLE_ROW = "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW";

  // ColorPalette
  public static final String COLORPALETTE_NO_COLOR = "COLORPALETTE.NO_COLOR";
  public static final String COLORCHOICE_FULL_ACCESSIBLE_NAME = "COLORCHOICE.FULL_ACCESSIBLE_NAME";
  public static final String COLORCHOICE_ACCESSIBLE_NAME = "COLORCHOICE.ACCESSIBLE_NAME";
  /**
   * This pattern formats its three arguments with the integer number style: arguments 255, 128 and
   * 0 appear as 255, 128 and 0, a fractional argument such as 12.6 is rounded to 13, and values of
   * 1000 or more gain the locale's grouping separators.
   */
  public static final String COLORPALETTE_TOOLTIP = "COLORPALETTE.TOOLTIP";

  // FontPane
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

  /**
   * START and END are separate keys from LEFT and RIGHT, so each pair must be present in the table
   * independently for both sets of lookups to succeed.
   */
  public static final String FONTPANE_JUSTIFY_START = "FONTPANE.JUSTIFY_START";
  public static final String FONTPANE_JUSTIFY_END = "FONTPANE.JUSTIFY_END";

  /**
   * The MNEMONIC variants take two arguments, {0} and {1}, where the plain ERROR and WARNING
   * patterns take only {0}; passing a second argument to a plain pattern is harmless, since
   * MessageFormat ignores arguments without a placeholder.
   */
  public static final String VALIDATION_MESSAGE_ERROR_MNEMONIC = "VALIDATION_MESSAGE.ERROR_MNEMONIC";
  public static final String VALIDATION_MESSAGE_ERROR = "VALIDATION_MESSAGE.ERROR";
  public static final String VALIDATION_MESSAGE_WARNING_MNEMONIC = "VALIDATION_MESSAGE.WARNING_MNEMONIC";
  public static final String VALIDATION_MESSAGE_WARNING = "VALIDATION_MESSAGE.WARNING";
}
