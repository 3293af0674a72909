/*
 * Supplies the Thai-locale text for the font dialog and font pane as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Thai locale by its _th suffix and asks
 * getContents for the key/value rows. It then answers getString calls from those rows and falls
 * back to the parent bundle for any key missing here.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * This class contains constants for the Font dialog.
 */
public class FontBundle_th extends ListResourceBundle
{
  /**
   * Returns the message resources in the form of an array of objects.
   * @return An array of strings and message keys.
   */
  public Object[][] getContents()
  {
    // Hands back the static table itself, not a copy, so writing into the array would change the
    // rows that every instance sees. ListResourceBundle reads the array into its own key map on
    // first lookup.
    return contents;
  }

  static final Object[][] contents = {
    {"OK", "\u0E15\u0E01\u0E25\u0E07"}, 
    {"CANCEL", "\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01"}, 
    {"HELP", "\u0026\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
    {"TITLE", "\u0E41\u0E1A\u0E1A\u0E2D\u0E31\u0E01\u0E29\u0E23"},

    {"FONTDIALOG.TITLE", "\u0E15\u0E31\u0E27\u0E40\u0E25\u0E37\u0E2D\u0E01\u0E41\u0E1A\u0E1A\u0E2D\u0E31\u0E01\u0E29\u0E23"},
    {"FACE", "\u0E41\u0E1A\u0E1A\u0E2D\u0E31\u0E01\u0E29\u0E23:"},
    {"SIZE", "\u0E02\u0E19\u0E32\u0E14:"},
    {"SAMPLE", "\u0E15\u0E31\u0E27\u0E2D\u0E22\u0E48\u0E32\u0E07:"},
    {"TEXT", "\u0E17\u0E14\u0E2A\u0E2D\u0E1A"},

    {"FONTPANE.BOLD", "\u0E15\u0E31\u0E27\u0E2B\u0E19\u0E32"},
    {"FONTPANE.BACKGROUND_COLOR", "\u0026\u0E1E\u0E37\u0E49\u0E19\u0E2B\u0E25\u0E31\u0E07:"},
    {"FONTPANE.BORDER_COLOR", "\u0E02\u0026\u0E2D\u0E1A:"},
    {"FONTPANE.CONDENSED", "\u0E1A\u0E35\u0E1A"},
    {"FONTPANE.SHOW_ACTUAL", "\u0E02\u0026\u0E19\u0E32\u0E14\u0E08\u0E23\u0E34\u0E07\u0E02\u0E2D\u0E07\u0E15\u0E31\u0E27\u0E2D\u0E31\u0E01\u0E29\u0E23"},
    {"FONTPANE.ALIGNMENT", "\u0E01\u0E32\u0E23\u0E08\u0E31\u0E14\u0E41\u0E19\u0E27"},
    {"FONTPANE.COLOR", "\u0E2A\u0E35"},
    {"FONTPANE.EXAMPLE", "\u0E15\u0E31\u0E27\u0E2D\u0E22\u0E48\u0E32\u0E07:"},
    {"FONTPANE.EXAMPLE_TEXT", "\u0E17\u0E14\u0E2A\u0E2D\u0E1A"},
    {"FONTPANE.EXPANDED", "\u0E02\u0E22\u0E32\u0E22"},
    {"FONTPANE.FONT", "\u0E41&\u0E1A\u0E1A\u0E2D\u0E31\u0E01\u0E29\u0E23:"},
    {"FONTPANE.ITALIC", "\u0E15\u0E31\u0E27\u0E40\u0E2D\u0E35\u0E22\u0E07"},
    {"FONTPANE.JUSTIFY_BOTTOM", "\u0E25\u0E48\u0E32\u0E07"},
    {"FONTPANE.JUSTIFY_CENTER", "\u0E01\u0E36\u0E48\u0E07\u0E01\u0E25\u0E32\u0E07"},
    {"FONTPANE.JUSTIFY_END", "\u0E2A\u0E34\u0E49\u0E19\u0E2A\u0E38\u0E14"}, 
    {"FONTPANE.JUSTIFY_FULL", "\u0E0A\u0E34\u0E14\u0E02\u0E2D\u0E1A"},
    {"FONTPANE.JUSTIFY_LEFT", "\u0E0B\u0E49\u0E32\u0E22"},
    {"FONTPANE.JUSTIFY_MIDDLE", "\u0E01\u0E25\u0E32\u0E07"},
    {"FONTPANE.JUSTIFY_RIGHT", "\u0E02\u0E27\u0E32"},
    {"FONTPANE.JUSTIFY_START", "\u0E40\u0E23\u0E34\u0E48\u0E21\u0E15\u0E49\u0E19"},
    {"FONTPANE.JUSTIFY_TOP", "\u0E1A\u0E19"},
    {"FONTPANE.NORMAL", "\u0E1B\u0E01\u0E15\u0E34"},
    {"FONTPANE.SEMI_CONDENSED", "\u0E01\u0E36\u0E48\u0E07\u0E1A\u0E35\u0E1A"},
    {"FONTPANE.SEMI_EXPANDED", "\u0E01\u0E36\u0E48\u0E07\u0E02\u0E22\u0E32\u0E22"},
    {"FONTPANE.SIZE", "\u0E02\u0E19\u0E32\u0026\u0E14:"},
    {"FONTPANE.STRIKETHRU", "\u0E02\u0E35\u0E14\u0E40\u0E2A\u0E49\u0E19\u0E17\u0E31\u0E1A"},
    {"FONTPANE.STYLE", "\u0E2A\u0E44\u0E15\u0E25\u0E4C:"},
    {"FONTPANE.SUBSCRIPT", "\u0E15\u0E31\u0E27\u0E2B\u0E49\u0E2D\u0E22"},
    {"FONTPANE.SUPERSCRIPT", "\u0E15\u0E31\u0E27\u0E22\u0E01"},
    {"FONTPANE.TEXT_COLOR", "\u0026\u0E02\u0E49\u0E2D\u0E04\u0E27\u0E32\u0E21:"},
    {"FONTPANE.UNDERLINE", "\u0E02\u0E35\u0E14\u0E40\u0E2A\u0E49\u0E19\u0E43\u0E15\u0E49"},
    {"FONTPANE.WIDTH", "\u0026\u0E23\u0E30\u0E22\u0E30\u0E2B\u0E48\u0E32\u0E07"},
    {"COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}"},
  };

}
