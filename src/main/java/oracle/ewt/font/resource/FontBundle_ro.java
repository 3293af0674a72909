package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_ro extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the shared static array, from which ListResourceBundle builds its lookup once.
    return contents;
  }
  
  /**
   * Entry order does not affect lookup, since values are found by key. For the tooltip pattern,
   * arguments 10, 20, 30 produce "Roşu: 10, Verde: 20, Albastru: 30".
   */
  static final Object[][] contents = {
    { "FONTPANE.SIZE", "Dimen&siune:" },
    { "FONTPANE.TEXT_COLOR", "&Text:" },
    { "FONTPANE.UNDERLINE", "Subliniat" },
    { "FONTPANE.COLOR", "Culoare" },
    { "FONTPANE.SEMI_CONDENSED", "Semicondensat" },
    { "FONTPANE.SUPERSCRIPT", "Indice superior" },
    { "FONTPANE.EXPANDED", "Expandat" },
    { "FONTPANE.CONDENSED", "Condensat" },
    { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" },
    { "FONTPANE.JUSTIFY_MIDDLE", "Mijloc" },
    { "FONTPANE.ALIGNMENT", "Aliniere" },
    { "FONTPANE.JUSTIFY_TOP", "Sus" },
    { "FONTPANE.STYLE", "Stil:" },
    { "FONTPANE.STRIKETHRU", "Tăiere text cu o linie" },
    { "OK", "OK" },
    { "FONTPANE.SEMI_EXPANDED", "Semiexpandat" },
    { "FONTPANE.JUSTIFY_FULL", "Încadrare" },
    { "SIZE", "Dimensiune:" },
    { "FONTPANE.JUSTIFY_END", "Sfârşit" },
    { "COLORPALETTE.TOOLTIP", "Roşu: {0,number,integer}, Verde: {1,number,integer}, Albastru: {2,number,integer}" },
    { "FONTPANE.JUSTIFY_CENTER", "Centru" },
    { "FONTPANE.WIDTH", "S&paţiere" },
    { "FONTPANE.JUSTIFY_BOTTOM", "Jos" },
    { "FONTDIALOG.TITLE", "Selector de fonturi" },
    { "FONTPANE.JUSTIFY_START", "Început" },
    { "FONTPANE.ITALIC", "Cursiv"},
    { "FONTPANE.SHOW_ACTUAL", "Dimensiune re&ală font" },
    { "FACE", "Font:" },
    { "FONTPANE.JUSTIFY_LEFT", "Stânga" },
    { "FONTPANE.EXAMPLE", "Exemplu:" },
    { "FONTPANE.BORDER_COLOR", "&Bordură:" },
    { "CANCEL", "Renunţare" },
    { "TITLE", "Font"},
    { "FONTPANE.FONT", "&Font:" },
    { "FONTPANE.SUBSCRIPT", "Indice inferior" },
    { "FONTPANE.BACKGROUND_COLOR", "Fun&dal:" },
    { "SAMPLE", "Mostră:" },
    { "TEXT", "AxBbXxYy" },
    { "FONTPANE.JUSTIFY_RIGHT", "Dreapta" },
    { "FONTPANE.NORMAL", "Normal" },
    { "HELP", "A&sistenţă" },
    { "FONTPANE.BOLD", "Aldin" }
  };
}
