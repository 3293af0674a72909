/*
 * Supplies Danish values for the default FontBundle's keys, and ResourceBundle.getBundle selects
 * it for a Danish locale. A key left out here still resolves, because the lookup continues to the
 * default bundle and returns its English value.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_da extends ListResourceBundle
{
  /**
   * Different keys may share a value: both SAMPLE and FONTPANE.EXAMPLE map to "Eksempel:", which
   * is allowed because lookups go by key only. The tooltip pattern keeps placeholders 0, 1 and 2
   * with integer style, so 255, 0 and 0 give "Rød: 255, Grøn: 0, Blå: 0".
   */
  static final Object[][] contents = {
      {"FONTPANE.SIZE", "&Størrelse:"}
    , {"FONTPANE.TEXT_COLOR", "&Tekst:"}
    , {"FONTPANE.UNDERLINE", "Understreget"}
    , {"FONTPANE.COLOR", "Farve"}
    , {"FONTPANE.SEMI_CONDENSED", "Delvis komprimeret"}
    , {"FONTPANE.SUPERSCRIPT", "Hævet skrift"}
    , {"FONTPANE.EXPANDED", "Ekspanderet"}
    , {"FONTPANE.CONDENSED", "Komprimeret"}
    , {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "Midt på"}
    , {"FONTPANE.ALIGNMENT", "Justering"}
    , {"FONTPANE.JUSTIFY_TOP", "Øverst"}
    , {"FONTPANE.STYLE", "Typografi:"}
    , {"FONTPANE.STRIKETHRU", "Gennemstreget"}
    , {"OK", "OK"}
    , {"FONTPANE.SEMI_EXPANDED", "Delvis ekspanderet"}
    , {"FONTPANE.JUSTIFY_FULL", "Justér"}
    , {"SIZE", "Størrelse:"}
    , {"FONTPANE.JUSTIFY_END", "Slut"}
    , {"COLORPALETTE.TOOLTIP", "Rød: {0,number,integer}, Grøn: {1,number,integer}, Blå: {2,number,integer}"}
    , {"FONTPANE.JUSTIFY_CENTER", "Centreret"}
    , {"FONTPANE.WIDTH", "&Spatiering"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "Nederst"}
    , {"FONTDIALOG.TITLE", "Skriftvælger"}
    , {"FONTPANE.JUSTIFY_START", "Start"}
    , {"FONTPANE.ITALIC", "Kursiv"}
    , {"FONTPANE.SHOW_ACTUAL", "&Faktisk skriftstørrelse"}
    , {"FACE", "Skrift:"}
    , {"FONTPANE.JUSTIFY_LEFT", "Venstre"}
    , {"FONTPANE.EXAMPLE", "Eksempel:"}
    , {"FONTPANE.BORDER_COLOR", "Ra&mme:"}
    , {"CANCEL", "Annullér"}
    , {"TITLE", "Skrift"}
    , {"FONTPANE.FONT", "&Skrift:"}
    , {"FONTPANE.SUBSCRIPT", "Sænket skrift"}
    , {"FONTPANE.BACKGROUND_COLOR", "&Baggrund:"}
    , {"SAMPLE", "Eksempel:"}
    , {"TEXT", "AxBbXxYy"}
    , {"FONTPANE.JUSTIFY_RIGHT", "Højre"}
    , {"FONTPANE.NORMAL", "Normal"}
    , {"HELP", "&Hjælp"}
    , {"FONTPANE.BOLD", "Fed"}
  };

  /**
   * ListResourceBundle calls this on the first lookup and indexes the returned pairs by their
   * keys.
   */
  public Object[][] getContents()
  {
    return contents; 
  }
}
