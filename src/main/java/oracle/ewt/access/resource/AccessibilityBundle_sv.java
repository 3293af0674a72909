/*
 * Supplies Swedish accessibility strings as a static table of key and text pairs that
 * java.util.ListResourceBundle turns into lookups by key. ResourceBundle.getBundle chooses this
 * class for locales that resolve to the "_sv" suffix. A key this table lacks is searched in the
 * parent bundle of the lookup chain, and MissingResourceException results if no bundle has it. The
 * rows are read through getContents a single time and cached by the base class, which serves every
 * later getString or getObject.
 */
package oracle.ewt.access.resource;

import java.util.ListResourceBundle;

/**
 * The "_sv" suffix on the base name is how getBundle finds this class, so it must be kept exactly.
 */
public class AccessibilityBundle_sv extends ListResourceBundle
{
  /**
   * Keys are compared case-sensitively and each appears once. Most values are MessageFormat
   * patterns whose {n} takes the n-th argument: BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW with "A1",
   * 1, 1 yields "A1 når över 1 kolumn och 1 rad". COLORPALETTE.TOOLTIP formats its three arguments
   * as integers, so 255, 0, 128 gives "Rött värde 255 Grönt värde 0 Blått värde 128".
   * SPREADTABLE.NULL_CELL_ROW and NULL_CELL_COLUMN share one text, so a reader cannot tell from
   * the output which of the two keys was used.
   */
  static final Object[][]  contents =
  {
    { "COLLAPSE", "Komprimera" },
    { "SPREADTABLE.NULL_CELL_BOTH", "{0} {1} cellv\u00e4rde null" },
    { "GRID_IMAGE", "Bild" },
    { "SPREADTABLE.COLUMNONLY_CELL_NAME", "{0} Cellv\u00e4rde {1}" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_MULTIPLE_ROW", 
      "{0} n\u00e5r \u00f6ver {1} kolumner och {2} rader" },
    { "MONTH", "M\u00e5nad" },
    { "BIGCELL.SPAN_MULTIPLE_COLUMN_SINGLE_ROW", 
      "{0} n\u00e5r \u00f6ver {1} kolumner och {2} rad" },
    { "groupbox", "gruppruta" },
    { "SECOND", "Sekund" },
    { "PIVOT_GRID.COLUMN_HEADER", 
      "horisontell v\u00e4ljare f\u00f6r datarutn\u00e4t" },
    { "YEAR", "\u00c5r" },
    { "REORDER_DOWN", "\u00c4ndra objektordning ned\u00e5t" },
    { "TOGGLE_SELECTED", "V\u00e4xla markerat" },
    { "TOGGLE_DROP_DOWN", "V\u00e4xla meny" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_SINGLE_ROW", 
      "{0} n\u00e5r \u00f6ver {1} kolumn och {2} rad" },
    { "INCREMENT", "\u00d6ka stegvis" },
    { "COLUMN_PIVOT_HEADER.HEADER", "niv\u00e5v\u00e4ljare f\u00f6r x-axel" },
    { "HEADER.ROW", "{0} radrubrik" },
    { "spinbox", "rotationsruta" },
    { "HEADER.COLUMN", "{0} kolumnrubrik" },
    { "PIVOT_HEADER.IS_COLLAPSABLE", "{0} kan komprimeras" },
    { "DRILL", "Borra" },
    { "statusbar", "statusf\u00e4lt" },
    { "NAVIGATE_RIGHT", "Navigera \u00e5t h\u00f6ger" },
    { "MILLISECOND", "Millisekund" },
    { "TOGGLE_EXPAND", "V\u00e4xla expanderat" },
    { "SPREADTABLE.FULL_CELL_NAME", "{0} {1} Cellv\u00e4rde {2}" },
    { "PIVOT_GRID.ROW_HEADER", 
      "vertikal v\u00e4ljare f\u00f6r datarutn\u00e4t" },
    { "LWMENUITEM.SHORTCUT", "genv\u00e4g" },
    { "SPREADTABLE.ROW", "Rad {0}" },
    { "EDIT", "Redigera" },
    { "AM_PM", "AM/PM" },
    { "PIVOT_GRID.GRID", "datarutn\u00e4t" },
    { "DTREEITEM_LEVEL_TYPE_LABEL", "Niv\u00e5 {0} {1} {2}" },
    { "COLUMN_PIVOT_HEADER", "x-axeltabell" },
    { "SPREADTABLE.ROWONLY_CELL_NAME", "{0} Cellv\u00e4rde {1}" },
    { "COLORPALETTE.NO_COLOR", "Ingen f\u00e4rg" },
    { "CLOSE_WINDOW", "St\u00e4ng f\u00f6nster" },
    { "ROW_PIVOT_HEADER", "y-axeltabell" },
    { "SPREADTABLE.NULL_CELL_COLUMN", "{0} cellv\u00e4rde null" },
    { "ROW_PIVOT_HEADER.HEADER", "niv\u00e5v\u00e4ljare f\u00f6r y-axel" },
    { "LWMENUITEM.MNEMONIC", "kortkommando" },
    { "REORDER_UP", "\u00c4ndra objektordning upp\u00e5t" },
    { "BIGCELL.SPAN_SINGLE_COLUMN_MULTIPLE_ROW", 
      "{0} n\u00e5r \u00f6ver {1} kolumn och {2} rader" },
    { "TOGGLE_MINIMIZED", "V\u00e4xla minimerat" },
    { "DIRECTORY_DIALOG.FOLDER", "Mapp" },
    { "PIVOT_HEADER.NAMED_LEVEL", "niv\u00e5 {0}" },
    { "SPREADTABLE.NULL_CELL_ROW", "{0} cellv\u00e4rde null" },
    { "MINUTE", "Minut" },
    { "fontchooser", "teckensnittsv\u00e4ljaren" },
    { "CANCEL_EDIT", "Avbryt redigering" },
    { "DECREMENT", "Minska stegvis" },
    { "PIVOT_HEADER.IS_DRILLABLE", "{0} kan borras" },
    { "SPREADTABLE.COLUMN", "Kolumn {0}" },
    { "SELECT_ALL", "V\u00e4lj alla" },
    { "DAY_OF_WEEK", "Veckodag" },
    { "EMPTY_CELL", "Null" },
    { "CLICK", "Klicka p\u00e5" },
    { "ZONE_OFFSET", "Tidszon" },
    { "COLUMN_PIVOT_HEADER.GRID", 
      "datapunkter och objekt f\u00f6r x-axel" },
    { "COMMIT_EDIT", "Bekr\u00e4fta redigering" },
    { "COLORPALETTE.TOOLTIP", 
      "R\u00f6tt v\u00e4rde {0,number,integer} Gr\u00f6nt v\u00e4rde {1,number,integer} Bl\u00e5tt v\u00e4rde {2,number,integer}" },
    { "dateeditor", "redigerare f\u00f6r datum och tid" },
    { "NAVIGATE_LEFT", "Navigera \u00e5t v\u00e4nster" },
    { "DAY_OF_MONTH", "Dag" },
    { "UNKNOWN", "Ok\u00e4nd" },
    { "HOUR_OF_DAY", "Timme" },
    { "PIVOT_GRID", "datatabell" },
    { "DTREEITEM_LEVEL_LABEL", "Niv\u00e5 {0} {1}" },
    { "ROW_PIVOT_HEADER.GRID", 
      "datapunkter och objekt f\u00f6r y-axel" },
    { "ACTIVATE", "Aktivera" },
    { "TOGGLE_MAXIMIZED", "V\u00e4xla maximerat" },
    { "TABBAR.MENU_NAME", "V\u00e4lj en flik" }
  };


  /**
   * Gives the base class the same static array every time rather than a copy; it is read on the
   * first lookup, and a null key or value in it throws NullPointerException then.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
