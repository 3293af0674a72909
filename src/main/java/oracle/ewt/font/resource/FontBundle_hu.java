/*
 * Supplies Hungarian values for the font and colour settings keys, selected by ResourceBundle for
 * a Hungarian locale via the "_hu" suffix. Keys not defined here fall back to the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Hungarian version of FontBundle.
 */
public class FontBundle_hu extends ListResourceBundle
{

  /**
   * Values differ from the other locales wherever the key allows: OK here carries an ampersand,
   * and TEXT uses Hungarian letters instead of the "AxBbXxYy" used elsewhere. JUSTIFY_MIDDLE and
   * JUSTIFY_CENTER share one value, which is allowed because only keys must be unique. Neither
   * keys nor values may be null.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Méret:"},
    {"FONTPANE.TEXT_COLOR", "&Szöveg:"},
    {"FONTPANE.UNDERLINE", "Aláhúzott"},
    {"FONTPANE.COLOR", "Szín"},
    {"FONTPANE.SEMI_CONDENSED", "Félsűrített"},
    {"FONTPANE.SUPERSCRIPT", "Felső index"},
    {"FONTPANE.EXPANDED", "Ritkított"},
    {"FONTPANE.CONDENSED", "Sűrített"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Középre"},
    {"FONTPANE.ALIGNMENT", "Igazítás"},
    {"FONTPANE.JUSTIFY_TOP", "Felülre"},
    {"FONTPANE.STYLE", "Stílus:"},
    {"FONTPANE.STRIKETHRU", "Áthúzott"},
    {"OK", "&OK"},
    {"FONTPANE.SEMI_EXPANDED", "Félritkított"},
    {"FONTPANE.JUSTIFY_FULL", "Sorkizárt"},
    {"SIZE", "Méret:"},
    {"FONTPANE.JUSTIFY_END", "Végére"},
    {"COLORPALETTE.TOOLTIP",
     "Vörös: {0,number,integer}, Zöld: {1,number,integer}, Kék: {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Középre"},
    {"FONTPANE.WIDTH", "&Betűköz"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Alulra"},
    {"FONTDIALOG.TITLE", "Betűtípus-kiválasztó"},
    {"FONTPANE.JUSTIFY_START", "Elejére"},
    {"FONTPANE.ITALIC", "Dőlt"},
    {"FONTPANE.SHOW_ACTUAL", "&Valódi betűméret"},
    {"FACE", "Betűtípus:"},
    {"FONTPANE.JUSTIFY_LEFT", "Balra"},
    {"FONTPANE.EXAMPLE", "Példa:"},
    {"FONTPANE.BORDER_COLOR", "Ke&ret:"},
    {"CANCEL", "Mégse"},
    {"TITLE", "Betűtípus"},
    {"FONTPANE.FONT", "&Betűkészlet:"},
    {"FONTPANE.SUBSCRIPT", "Alsó index"},
    {"FONTPANE.BACKGROUND_COLOR", "&Háttér:"},
    {"SAMPLE", "Minta:"},
    {"TEXT", "AaBbŐőŰű"},
    {"FONTPANE.JUSTIFY_RIGHT", "Jobbra"},
    {"FONTPANE.NORMAL", "Normál"},
    {"HELP", "&Súgó"},
    {"FONTPANE.BOLD", "Félkövér"},
  };

  /**
   * Returns the Object array of resources.
   */
  public Object[][] getContents()
  {
    // Gives ListResourceBundle the row table, which it loads into its lookup map the first time
    // any key is requested.
    return contents;
  }
}
