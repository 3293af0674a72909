/*
 * Holds the default English strings for a font chooser dialog, its font pane and a color palette,
 * served by key through java.util.ListResourceBundle. ResourceBundle.getBundle picks a
 * locale-suffixed sibling class when one matches and otherwise falls back to this one, which also
 * answers keys that a sibling lacks.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle extends ListResourceBundle
{
  /**
   * Each row is a key/value pair looked up by key, so row order does not matter. The
   * COLORPALETTE.TOOLTIP value is a java.text.MessageFormat pattern, so arguments 255, 128 and 0
   * give "Red: 255, Green: 128, Blue: 0".
   */
  static final Object[][] contents = {
      {"FONTPANE.SIZE", "&Size:"}
    , {"FONTPANE.TEXT_COLOR", "&Text:"}
    , {"FONTPANE.UNDERLINE", "Underline"}
    , {"FONTPANE.COLOR", "Color"}
    , {"FONTPANE.SEMI_CONDENSED", "Semi Condensed"}
    , {"FONTPANE.SUPERSCRIPT", "Superscript"}
    , {"FONTPANE.EXPANDED", "Expanded"}
    , {"FONTPANE.CONDENSED", "Condensed"}
    , {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "Middle"}
    , {"FONTPANE.ALIGNMENT", "Alignment"}
    , {"FONTPANE.JUSTIFY_TOP", "Top"}
    , {"FONTPANE.STYLE", "Style:"}
    , {"FONTPANE.STRIKETHRU", "Strikethrough"}
    , {"OK", "OK"}
    , {"FONTPANE.SEMI_EXPANDED", "Semi Expanded"}
    , {"FONTPANE.JUSTIFY_FULL", "Justify"}
    , {"SIZE", "Size:"}
    , {"FONTPANE.JUSTIFY_END", "End"}
    , {"COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}"}
    , {"FONTPANE.JUSTIFY_CENTER", "Center"}
    , {"FONTPANE.WIDTH", "S&pacing"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "Bottom"}
    , {"FONTDIALOG.TITLE", "Font Chooser"}
    , {"FONTPANE.JUSTIFY_START", "Start"}
    , {"FONTPANE.ITALIC", "Italic"}
    , {"FONTPANE.SHOW_ACTUAL", "&Actual font size"}
    , {"FACE", "Font:"}
    , {"FONTPANE.JUSTIFY_LEFT", "Left"}
    , {"FONTPANE.EXAMPLE", "Example:"}
    , {"FONTPANE.BORDER_COLOR", "Bo&rder:"}
    , {"CANCEL", "Cancel"}
    , {"TITLE", "Font"}
    , {"FONTPANE.FONT", "&Font:"}
    , {"FONTPANE.SUBSCRIPT", "Subscript"}
    , {"FONTPANE.BACKGROUND_COLOR", "&Background:"}
    , {"SAMPLE", "Sample:"}
    , {"TEXT", "AxBbXxYy"}
    , {"FONTPANE.JUSTIFY_RIGHT", "Right"}
    , {"FONTPANE.NORMAL", "Normal"}
    , {"HELP", "&Help"}
    , {"FONTPANE.BOLD", "Bold"}
  };

  public Object[][] getContents()
  {
    // Returns the shared static table itself, which ListResourceBundle reads when the bundle is
    // first queried.
    return contents; 
  }
}
