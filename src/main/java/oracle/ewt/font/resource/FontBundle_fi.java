/*
 * Holds the Finnish values for the font and colour settings keys, which ListResourceBundle serves
 * when ResourceBundle resolves a Finnish locale. Apart from the tooltip pattern, every value is
 * fixed text, including any ampersand it contains.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Finnish version of FontBundle.
 */
public class FontBundle_fi extends ListResourceBundle
{
  /**
   * Keys must match the other locales exactly. A misspelt key raises no error here, but a lookup
   * of the intended key falls through to the parent bundle, or throws MissingResourceException if
   * no bundle defines it. Different keys may share a value; only the keys have to be unique.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Koko:"},
    {"FONTPANE.TEXT_COLOR", "&Teksti:"},
    {"FONTPANE.UNDERLINE", "Alleviivattu"},
    {"FONTPANE.COLOR", "Väri"},
    {"FONTPANE.SEMI_CONDENSED", "Puolikapea"},
    {"FONTPANE.SUPERSCRIPT", "Yläindeksi"},
    {"FONTPANE.EXPANDED", "Leveä"},
    {"FONTPANE.CONDENSED", "Kapea"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Keskellä pystysuunnassa"},
    {"FONTPANE.ALIGNMENT", "Tasaus"},
    {"FONTPANE.JUSTIFY_TOP", "Ylhäällä"},
    {"FONTPANE.STYLE", "Tyyli:"},
    {"FONTPANE.STRIKETHRU", "Yliviivattu"},
    {"OK", "OK"},
    {"FONTPANE.SEMI_EXPANDED", "Puolileveä"},
    {"FONTPANE.JUSTIFY_FULL", "Molemmat reunat"},
    {"SIZE", "Koko:"},
    {"FONTPANE.JUSTIFY_END", "Loppu"},
    {"COLORPALETTE.TOOLTIP",
     "Punainen: {0,number,integer}, Vihreä: {1,number,integer}, Sininen: {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Keskellä vaakasuunnassa"},
    {"FONTPANE.WIDTH", "&Välistys"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alhaalla"},
    {"FONTDIALOG.TITLE", "Fonttivalitsin"},
    {"FONTPANE.JUSTIFY_START", "Alku"},
    {"FONTPANE.ITALIC", "Kursivoitu"},
    {"FONTPANE.SHOW_ACTUAL", "T&odellinen fonttikoko"},
    {"FACE", "Fontti:"},
    {"FONTPANE.JUSTIFY_LEFT", "Vasen"},
    {"FONTPANE.EXAMPLE", "Esikatselu:"},
    {"FONTPANE.BORDER_COLOR", "&Reunus:"},
    {"CANCEL", "Peruuta"},
    {"TITLE", "Fontti"},
    {"FONTPANE.FONT", "&Fontti:"},
    {"FONTPANE.SUBSCRIPT", "Alaindeksi"},
    {"FONTPANE.BACKGROUND_COLOR", "T&austa:"},
    {"SAMPLE", "Malli:"},
    {"TEXT", "AxBbXxYy"},
    {"FONTPANE.JUSTIFY_RIGHT", "Oikea"},
    {"FONTPANE.NORMAL", "Normaali"},
    {"HELP", "&Ohje"},
    {"FONTPANE.BOLD", "Lihavoitu"},
  };

  /**
   * @return the Object array of resources
   */
  public Object[][] getContents()
  {
    // Hands back the shared static table, which ListResourceBundle reads once to fill its own map.
    return contents;
  }
}
