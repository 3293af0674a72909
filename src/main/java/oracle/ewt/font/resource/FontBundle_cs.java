/*
 * Supplies Czech values for the default FontBundle's keys, and ResourceBundle.getBundle selects it
 * for a Czech locale. Each key must be spelled exactly as in the default bundle, or lookups skip
 * this entry and get the English text.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_cs extends ListResourceBundle
{
  /**
   * Ampersands are stored as part of each value and may sit on a different letter than in English,
   * for example "Řád&kování" against "S&pacing". The tooltip pattern keeps placeholders 0, 1 and 2
   * with integer style, so for 10, 20 and 30 it reads "Červená: 10, zelená: 20, modrá: 30".
   */
  static final Object[][] contents = {
      {"FONTPANE.SIZE", "&Velikost:"}
    , {"FONTPANE.TEXT_COLOR", "&Text:"}
    , {"FONTPANE.UNDERLINE", "Podtržené"}
    , {"FONTPANE.COLOR", "Barva"}
    , {"FONTPANE.SEMI_CONDENSED", "Polozúžené"}
    , {"FONTPANE.SUPERSCRIPT", "Horní index"}
    , {"FONTPANE.EXPANDED", "Rozšířené"}
    , {"FONTPANE.CONDENSED", "Zúžené"}
    , {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "Doprostřed"}
    , {"FONTPANE.ALIGNMENT", "Zarovnání"}
    , {"FONTPANE.JUSTIFY_TOP", "Nahoru"}
    , {"FONTPANE.STYLE", "Řez:"}
    , {"FONTPANE.STRIKETHRU", "Přeškrtnuté"}
    , {"OK", "OK"}
    , {"FONTPANE.SEMI_EXPANDED", "Polorozšířené"}
    , {"FONTPANE.JUSTIFY_FULL", "Do bloku"}
    , {"SIZE", "Velikost:"}
    , {"FONTPANE.JUSTIFY_END", "Konec"}
    , {"COLORPALETTE.TOOLTIP", "Červená: {0,number,integer}, zelená: {1,number,integer}, modrá: {2,number,integer}"}
    , {"FONTPANE.JUSTIFY_CENTER", "Na střed"}
    , {"FONTPANE.WIDTH", "Řád&kování"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "Dolů"}
    , {"FONTDIALOG.TITLE", "Výběr písma"}
    , {"FONTPANE.JUSTIFY_START", "Spustit"}
    , {"FONTPANE.ITALIC", "Kurzíva"}
    , {"FONTPANE.SHOW_ACTUAL", "&Skutečná velikost písma"}
    , {"FACE", "Písmo:"}
    , {"FONTPANE.JUSTIFY_LEFT", "Vlevo"}
    , {"FONTPANE.EXAMPLE", "Příklad:"}
    , {"FONTPANE.BORDER_COLOR", "Ok&raj:"}
    , {"CANCEL", "Zrušit"}
    , {"TITLE", "Písmo"}
    , {"FONTPANE.FONT", "&Písmo:"}
    , {"FONTPANE.SUBSCRIPT", "Dolní index"}
    , {"FONTPANE.BACKGROUND_COLOR", "&Pozadí:"}
    , {"SAMPLE", "Ukázka:"}
    , {"TEXT", "AxBbXxYy"}
    , {"FONTPANE.JUSTIFY_RIGHT", "Vpravo"}
    , {"FONTPANE.NORMAL", "Normální"}
    , {"HELP", "&Nápověda"}
    , {"FONTPANE.BOLD", "Tučné"}
  };

  /**
   * Hands the static table to ListResourceBundle, which reads it on first lookup.
   */
  public Object[][] getContents()
  {
    return contents; 
  }
}
