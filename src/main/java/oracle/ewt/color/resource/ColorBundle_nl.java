/*
 * Supplies Dutch strings for the color palette, chooser and choice components.
 * ResourceBundle.getBundle selects this class for the nl suffix, and ListResourceBundle then
 * copies the pairs from getContents into a map, so later getString calls are map lookups rather
 * than scans of the array.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_nl extends ListResourceBundle {
  /**
   * Every row pairs a key with its value, and keys are case-sensitive, so a caller asking for
   * cancel instead of CANCEL gets a MissingResourceException once the parent bundles also lack it.
   * The tooltip pattern with 0, 128 and 255 gives Rood: 0, Groen: 128, Blauw: 255.
   */
  static final Object[][] contents = {
    { "COLORPALETTE.CUSTOM_COLORS", "&Aangepaste kleuren" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Helderheid" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Beschikbare &kleuren" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Zwart" },
    { "COLORCHOOSER.SAT_LABEL", "&Intens:" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "&Helderh:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Tint" },
    { "COLORCHOOSER.COLOR_NAME", "&Kleurnaam:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Lichtsterkte" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Oorspronkelijke kleur:" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blauw" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Geselecteerde kleur:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML-hex:" },
    { "OK", "OK" },
    { "COLORPALETTE.NO_COLOR", "Geen kleur" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORPALETTE.TOOLTIP", "Rood: {0,number,integer}, Groen: {1,number,integer}, Blauw: {2,number,integer}" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOICE.EDIT_COLOR", "Be&werken..." },
    { "COLORPALETTE.COLOR_NAME", "Kleurnaam:" },
    { "COLORCHOOSER.LUM_LABEL", "&Lichtst:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "CANCEL", "Annuleren" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Kleurenselectie:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORPALETTE.EDIT_COLOR", "Aangepaste kleur b&ewerken" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Intensiteit" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Kleurenpaleteditor" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Groen" },
    { "COLORCHOICE.NO_COLOR", "&Transparant" },
    { "COLORCHOOSER.TITLE", "Kleurenkiezer" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Geel" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Rood" },
    { "HELP", "&Help" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyaan" },
    { "COLORCHOOSER.HUE_LABEL", "&Tint:" },
    { "COLORCHOOSER.RED_LABEL", "&R:" }
  };

  /**
   * Only the table is supplied here; lookup, caching and parent fallback come from
   * ListResourceBundle.
   */
  public Object[][] getContents() {
    return contents;
  }
}
