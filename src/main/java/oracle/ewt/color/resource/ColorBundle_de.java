/*
 * Maps the color palette, chooser and choice keys to German strings. ResourceBundle.getBundle
 * returns it for German locales and answers any key not listed here from the base ColorBundle.
 * ListResourceBundle reads getContents lazily and keeps the rows as its lookup table.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_de extends ListResourceBundle
{
  /**
   * The keys mirror the base bundle and only the values are translated, so callers can use one key
   * set for every language. In the tooltip pattern, integer formatting rounds fractional
   * arguments, so 12.7, 0 and 255 give "Rot: 13, Grün: 0, Blau: 255".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "B&enutzerdefinierte Farben"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Helligkeit"},
    {"COLORPALETTE.AVAILABLE_COLORS", "Verfügbare &Farben"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Schwarz"},
    {"COLORCHOOSER.SAT_LABEL", "&Sätt:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Hell:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Farbton"},
    {"COLORCHOOSER.COLOR_NAME", "&Farbname:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Intensität"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Ursprüngliche Farbe:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Blau"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Ausgewählte Farbe:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML Hex:"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "Keine Farbe"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Rot: {0,number,integer}, Grün: {1,number,integer}, Blau: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Bearbeiten..."},
    {"COLORPALETTE.COLOR_NAME", "Farbname:"},
    {"COLORCHOOSER.LUM_LABEL", "&Int:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Abbrechen"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Farbauswahlassistent:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "Benutzerdefinierte Farbe &bearbeiten..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Sättigung"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Farbpaletteneditor"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Grün"},
    {"COLORCHOICE.NO_COLOR", "&Transparent"},
    {"COLORCHOOSER.TITLE","Farbauswahl"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Gelb"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rot"},
    {"HELP", "&?"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Zyan"},
    {"COLORCHOOSER.HUE_LABEL", "&Farbton:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };

  /**
   * Returns the same static array on each call, so a change to its rows would reach every user of
   * this class.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
