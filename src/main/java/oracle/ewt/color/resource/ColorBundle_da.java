/*
 * Gives Danish values for the color dialog keys. ResourceBundle.getBundle picks it for a Danish
 * locale, and keys missing here resolve through the parent chain to the base ColorBundle.
 * ListResourceBundle turns the getContents rows into its lookup table on first use.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_da extends ListResourceBundle
{
  /**
   * Every value is a String, so getString works for each key; a non-String value would make
   * getString throw ClassCastException. The tooltip's {0}, {1} and {2} placeholders take red,
   * green and blue as numbers formatted as integers, so 0, 255 and 64 give "Rød: 0, Grøn: 255,
   * Blå: 64".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "&Brugerdefinerede farver"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Lysstyrke"},
    {"COLORPALETTE.AVAILABLE_COLORS", "Tilgængelige &farver"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Sort"},
    {"COLORCHOOSER.SAT_LABEL", "&Mætn.:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Ly&s:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Nuance"},
    {"COLORCHOOSER.COLOR_NAME", "&Farvenavn:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminans"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Oprindelig farve:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Blå"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Valgt farve:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML hex:"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "Ingen farve"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Rød: {0,number,integer}, Grøn: {1,number,integer}, Blå: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Redigér..."},
    {"COLORPALETTE.COLOR_NAME", "Farvenavn:"},
    {"COLORCHOOSER.LUM_LABEL", "&Lumin.:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Annullér"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Farveselektor"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Redigér brugerdefineret farve..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Mætning"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Farvepaleteditor"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Grøn"},
    {"COLORCHOICE.NO_COLOR", "&Transparent"},
    {"COLORCHOOSER.TITLE","Farvevælger"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Gul"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rød"},
    {"HELP", "&Hjælp"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
    {"COLORCHOOSER.HUE_LABEL", "&Nuance:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };

  /**
   * Returns the shared array without copying it.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
