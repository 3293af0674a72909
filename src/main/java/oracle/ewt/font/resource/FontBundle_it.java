/*
 * Provides Italian values for the font and colour settings keys, chosen by ResourceBundle for an
 * Italian locale through the "_it" suffix. Keys not listed here resolve through the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Italian version of FontBundle.
 */
public class FontBundle_it extends ListResourceBundle
{

  /**
   * The tooltip is a MessageFormat pattern: the arguments 0, 255 and 64 give "Rosso: 0, Verde:
   * 255, Blu: 64". HELP is stored as "&?", and every value is returned exactly as written. Any key
   * added to one locale should be added to the others, or lookups for this locale fall back to the
   * parent bundle's text.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Dimensione:"},
    {"FONTPANE.TEXT_COLOR", "&Testo:"},
    {"FONTPANE.UNDERLINE", "Sottolineato"},
    {"FONTPANE.COLOR", "Colore"},
    {"FONTPANE.SEMI_CONDENSED", "Semiridotta"},
    {"FONTPANE.SUPERSCRIPT", "Apice"},
    {"FONTPANE.EXPANDED", "Espansa"},
    {"FONTPANE.CONDENSED", "Ridotta"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.JUSTIFY_MIDDLE", "A metà"},
    {"FONTPANE.ALIGNMENT", "Allineamento"},
    {"FONTPANE.JUSTIFY_TOP", "In alto"},
    {"FONTPANE.STYLE", "Stile:"},
    {"FONTPANE.STRIKETHRU", "Barrato"},
    {"OK", "OK"},
    {"FONTPANE.SEMI_EXPANDED", "Semiespansa"},
    {"FONTPANE.JUSTIFY_FULL", "Giustificato"},
    {"SIZE", "Dimensione:"},
    {"FONTPANE.JUSTIFY_END", "Fine"},
    {"COLORPALETTE.TOOLTIP",
     "Rosso: {0,number,integer}, Verde: {1,number,integer}, Blu: {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Centro"},
    {"FONTPANE.WIDTH", "S&paziatura"},
    {"FONTPANE.JUSTIFY_BOTTOM", "In basso"},
    {"FONTDIALOG.TITLE", "Selezione carattere"},
    {"FONTPANE.JUSTIFY_START", "Inizio"},
    {"FONTPANE.ITALIC", "Corsivo"},
    {"FONTPANE.SHOW_ACTUAL", "&Dimensione carattere effettiva"},
    {"FACE", "Carattere:"},
    {"FONTPANE.JUSTIFY_LEFT", "A sinistra"},
    {"FONTPANE.EXAMPLE", "Esempio:"},
    {"FONTPANE.BORDER_COLOR", "Bo&rdo:"},
    {"CANCEL", "Annulla"},
    {"TITLE", "Carattere"},
    {"FONTPANE.FONT", "&Carattere:"},
    {"FONTPANE.SUBSCRIPT", "Pedice"},
    {"FONTPANE.BACKGROUND_COLOR", "&Sfondo:"},
    {"SAMPLE", "Esempio:"},
    {"TEXT", "AxBbXxYy"},
    {"FONTPANE.JUSTIFY_RIGHT", "A destra"},
    {"FONTPANE.NORMAL", "Normale"},
    {"HELP", "&?"},
    {"FONTPANE.BOLD", "Grassetto"},
  };

  /**
   * Returns the Object array of resources.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table, which ListResourceBundle copies into its own map on first
    // access.
    return contents;
  }
}
