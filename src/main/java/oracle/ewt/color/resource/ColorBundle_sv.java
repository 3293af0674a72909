/*
 * Supplies the Swedish text for the color dialogs, menus and palette as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for a Swedish locale. On the first lookup the library reads
 * getContents and caches the pairs in a map. Keys absent here resolve through the parent bundles
 * of the locale fallback chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Strings for dialogs, menus, etc.
 * SV = Swedish.
 */
public class ColorBundle_sv extends ListResourceBundle
{

  /**
   * Returns the static table directly. The caching in ListResourceBundle means the table is
   * consulted only once per bundle instance.
   */
  @Override
  public Object[][] getContents() { return contents; }

  /**
   * Rows are key/value pairs, with string keys and string values. Swapping the halves of a row
   * would break lookup for that entry. TOOLTIP uses MessageFormat syntax: arguments 0, 1 and 2 are
   * formatted as integers, so formatting with values 255, 128 and 0 fills the three slots in that
   * order. A null in any row raises NullPointerException when the bundle loads. For a duplicate
   * key, the later row replaces the earlier.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "Avbryt" },
    { "COLORCHOICE.EDIT_COLOR", "&Redigera..." },
    { "COLORCHOICE.NO_COLOR", "&Genomskinlig" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Svart" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blå" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Ljusstyrka" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "L&ju:" },
    { "COLORCHOOSER.COLOR_NAME", "&Färgnamn:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Färgväljare:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Grön" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.HTML_LABEL", "&Hexadecimalt i HTML:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Nyans" },
    { "COLORCHOOSER.HUE_LABEL", "&Nyans:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Luminans" },
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Ursprungsfärg:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Röd" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Mättnad" },
    { "COLORCHOOSER.SAT_LABEL", "&Mät:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Vald färg:" },
    { "COLORCHOOSER.TITLE", "Färgväljaren" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Gul" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Tillgängliga &färger" },
    { "COLORPALETTE.COLOR_NAME", "Färgnamn:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Redigerare till färgpalett" },
    { "COLORPALETTE.CUSTOM_COLORS", "&Anpassade färger" },
    { "COLORPALETTE.EDIT_COLOR", "R&edigera anpassad färg..." },
    { "COLORPALETTE.NO_COLOR", "Ingen färg" },
    { "COLORPALETTE.TOOLTIP", "Rött: {0,number,integer} Grönt: {1,number,integer} Blått: {2,number,integer}" },
    { "HELP", "&Hjälp" },
    { "OK", "OK" },
  };
}
