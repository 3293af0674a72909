/*
 * Supplies Norwegian accessibility strings as a fixed key-to-text table that
 * java.util.ListResourceBundle serves through getString and getObject. ResourceBundle.getBundle
 * picks this class when the requested locale resolves to the "_no" suffix. A key missing here is
 * looked up in whatever parent bundle the lookup chain has, and a key found nowhere raises
 * MissingResourceException. The base class reads the table once through getContents and keeps its
 * own map, so the array and that method are the whole data path.
 */
package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * The class name must stay the base name plus "_no", because getBundle finds locale variants by
 * that exact name; renaming it cuts Norwegian lookups off from these strings.
 */
public class AccessibilityBundle_no extends ListResourceBundle
{
  /**
   * Each row is a key followed by its value, and keys match case-sensitively, so "groupbox" and
   * "GROUPBOX" would be different entries. Values with {n} or {n,number,integer} are MessageFormat
   * patterns: COLORPALETTE.TOOLTIP with 255, 0, 128 gives "Rød verdi 255 Grønn verdi 0 Blå verdi
   * 128". Each BIGCELL key carries its singular or plural noun in the text, so "{1} kolonner"
   * reads plural whatever count is passed.
   */
  static final Object[][]  contents =
  {
    { "COLLAPSE", "Trekk sammen" },
    { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} celleverdi null" },
    { "GRID_IMAGE", "Bilde" },
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Celleverdi {1}" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW",
      "{0} spenner over {1} kolonner og {2} rader" },
    { "MONTH", "M\u00e5ned" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW",
      "{0} spenner over {1} kolonner og {2} rad" },
    { "groupbox", "gruppeboks" },
    { "SECOND", "Sekund" },
    { "PIVOT_GRID.COLUMN_HEADER", "horisontal utvelger for datarutenett" },
    { "YEAR", "\u00c5r" },
    { "REORDER_DOWN", "Flytt element ned" },
    { "TOGGLE_SELECTED", "Vis eller skjul merkede" },
    { "TOGGLE_DROP_DOWN", "Vis eller skjul meny" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW",
      "{0} spenner over {1} kolonne og {2} rad" },
    { "INCREMENT", "\u00d8k" },
    { "COLUMN_PIVOT_HEADER.HEADER", "x-akseniv\u00e5utvelger" },
    { "HEADER.ROW", "{0} Radoverskrift" },
    { "spinbox", "spinner" },
    { "HEADER.COLUMN", "{0} Kolonneoverskrift" },
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} kan trekkes sammen" },
    { "DRILL", "Drill" },
    { "statusbar", "statuslinje" },
    { "NAVIGATE_RIGHT", "Naviger mot h\u00f8yre" },
    { "MILLISECOND", "Millisekund" },
    { "TOGGLE_EXPAND", "Utvid eller trekk sammen" },
    { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Celleverdi {2}" },
    { "PIVOT_GRID.ROW_HEADER", "vertikal utvelger for datarutenett" },
    { "LWMENUITEM.SHORTCUT", "snarvei" },
    { "SPREADTABLE.ROW", "Rad {0}" },
    { "EDIT", "Rediger" },
    { "AM_PM", "AM/PM" },
    { "PIVOT_GRID.GRID", "datarutenett" },
    { "DTREEITEM_LEVEL_TYPE_LABEL", "Niv\u00e5 {0} {1} {2}" },
    { "COLUMN_PIVOT_HEADER", "x-aksetabell" },
    { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Celleverdi {1}" },
    { "COLORPALETTE.NO_COLOR", "Ingen farge" },
    { "CLOSE_WINDOW", "Lukk vinduet" },
    { "ROW_PIVOT_HEADER", "y-aksetabell" },
    { "SPREADTABLE.NULL_CELL_COLUMN", "{0} celleverdi null" },
    { "ROW_PIVOT_HEADER.HEADER", "y-akseniv\u00e5utvelger" },
    { "LWMENUITEM.MNEMONIC", "hurtigtast" },
    { "REORDER_UP", "Flytt element opp" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW",
      "{0} spenner over {1} kolonne og {2} rader" },
    { "TOGGLE_MINIMIZED", "Minimert av/p\u00e5" },
    { "DIRECTORY_DIALOG.FOLDER", "Mappe" },
    { "PIVOT_HEADER.NAMED_LEVEL", "niv\u00e5 {0}" },
    { "SPREADTABLE.NULL_CELL_ROW", "{0} celleverdi null" },
    { "MINUTE", "Minutt" },
    { "fontchooser", "skriftvelger" },
    { "CANCEL_EDIT", "Avbryt redigering" },
    { "DECREMENT", "Reduser" },
    { "PIVOT_HEADER.IS_DRILLABLE", "{0} kan drilles" },
    { "SPREADTABLE.COLUMN", "Kolonne {0}" },
    { "SELECT_ALL", "Velg alle" },
    { "DAY_OF_WEEK", "Ukedag" },
    { "EMPTY_CELL", "Null" },
    { "CLICK", "Klikk" },
    { "ZONE_OFFSET", "Tidssone" },
    { "COLUMN_PIVOT_HEADER.GRID", "datapunkt og elementer p\u00e5 x-akse" },
    { "COMMIT_EDIT", "Lagre redigering" },
    { "COLORPALETTE.TOOLTIP", 
      "Rød verdi {0,number,integer} Grønn verdi {1,number,integer} Blå verdi {2,number,integer}" },
    { "dateeditor", "redigeringsprogram for dato/klokkeslett" },
    { "NAVIGATE_LEFT", "Naviger mot venstre" },
    { "DAY_OF_MONTH", "Dag" },
    { "UNKNOWN", "Ukjent" },
    { "HOUR_OF_DAY", "Time" },
    { "PIVOT_GRID", "datatabell" },
    { "DTREEITEM_LEVEL_LABEL", "Niv\u00e5 {0} {1}" },
    { "ROW_PIVOT_HEADER.GRID", "datapunkt og elementer p\u00e5 y-akse" },
    { "ACTIVATE", "Aktiver" },
    { "TOGGLE_MAXIMIZED", "Maksimert av/p\u00e5" },
    { "TABBAR.MENU_NAME", "Velg en fane" }
  };


  /**
   * Hands back the shared static array itself; the base class walks it on first lookup and throws
   * NullPointerException on a null key or value.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
