/*
 * Polish bundle in the FontBundle family, chosen by getBundle for "pl". It supplies the same keys
 * as the sibling classes. ListResourceBundle builds its lookup from the pairs returned by
 * getContents. Keys it lacks are taken from the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Found by getBundle through the base name plus the "_pl" suffix.
 */
public class FontBundle_pl extends ListResourceBundle
{
  /**
   * Public no-argument constructor, as reflective loading requires.
   */
  public FontBundle_pl() {}
  
  /**
   * The "&" is placed inside words where needed, e.g. "C&zcionka", "Tł&o" and "Pomo&c". The
   * tooltip pattern formats its three arguments with the integer style, so 1, 2, 3 give "Czerwony:
   * 1, zielony: 2, niebieski: 3". TEXT here reads "AaBbXxYy".
   */
  static final Object[][] contents = { { "FONTPANE.SIZE", "&Rozmiar:" }, { "FONTPANE.TEXT_COLOR", "&Tekst:" }, { "FONTPANE.UNDERLINE", "Podkreślenie" }, { "FONTPANE.COLOR", "Kolor" }, { "FONTPANE.SEMI_CONDENSED", "Półzagęszczone" }, { "FONTPANE.SUPERSCRIPT", "Indeks górny" }, { "FONTPANE.EXPANDED", "Rozszerzone" }, { "FONTPANE.CONDENSED", "Zagęszczone" }, { "FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc" }, { "FONTPANE.JUSTIFY_MIDDLE", "Do środka" }, { "FONTPANE.ALIGNMENT", "Wyrównanie" }, { "FONTPANE.JUSTIFY_TOP", "Do góry" }, { "FONTPANE.STYLE", "Styl:" }, { "FONTPANE.STRIKETHRU", "Przekreślenie" }, { "OK", "OK" }, { "FONTPANE.SEMI_EXPANDED", "Półrozszerzone" }, { "FONTPANE.JUSTIFY_FULL", "Wyjustowane" }, { "SIZE", "Rozmiar:" }, { "FONTPANE.JUSTIFY_END", "Do końca" }, { "COLORPALETTE.TOOLTIP", "Czerwony: {0,number,integer}, zielony: {1,number,integer}, niebieski: {2,number,integer}" }, { "FONTPANE.JUSTIFY_CENTER", "Wyśrodkowane" }, { "FONTPANE.WIDTH", "&Odstępy" }, { "FONTPANE.JUSTIFY_BOTTOM", "Do dołu" }, { "FONTDIALOG.TITLE", "Wybieranie czcionki" }, { "FONTPANE.JUSTIFY_START", "Do początku" }, { "FONTPANE.ITALIC", "Kursywa" }, { "FONTPANE.SHOW_ACTUAL", "&Faktyczny rozmiar czcionki" }, { "FACE", "Czcionka:" }, { "FONTPANE.JUSTIFY_LEFT", "Do lewej" }, { "FONTPANE.EXAMPLE", "Przykład:" }, { "FONTPANE.BORDER_COLOR", "&Krawędź:" }, { "CANCEL", "Anuluj" }, { "TITLE", "Czcionka" }, { "FONTPANE.FONT", "C&zcionka:" }, { "FONTPANE.SUBSCRIPT", "Indeks dolny" }, { "FONTPANE.BACKGROUND_COLOR", "Tł&o:" }, { "SAMPLE", "Przykład:" }, { "TEXT", "AaBbXxYy" }, { "FONTPANE.JUSTIFY_RIGHT", "Do prawej" }, { "FONTPANE.NORMAL", "Normalne" }, { "HELP", "Pomo&c" }, { "FONTPANE.BOLD", "Pogrubienie" } };
  
  /**
   * Hands ListResourceBundle the shared static array without copying it.
   */
  public Object[][] getContents() { return contents; }
}
