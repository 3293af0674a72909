/*
 * Supplies German values for the default FontBundle's keys, and ResourceBundle.getBundle selects
 * it for a German locale. The keys must match the default bundle's spelling exactly, since callers
 * fetch each value by key and an unmatched key yields the English value instead.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_de extends ListResourceBundle
{
  /**
   * FONTPANE.JUSTIFY_MIDDLE and FONTPANE.JUSTIFY_CENTER both map to "Mitte", which is allowed
   * because keys stay distinct. The tooltip pattern keeps placeholders 0, 1 and 2 with integer
   * style, so 0, 128 and 255 give "Rot: 0, Grün: 128, Blau: 255".
   */
  static final Object[][] contents = {
      {"FONTPANE.SIZE", "&Größe:"}
    , {"FONTPANE.TEXT_COLOR", "&Text:"}
    , {"FONTPANE.UNDERLINE", "Unterstreichen"}
    , {"FONTPANE.COLOR", "Farbe"}
    , {"FONTPANE.SEMI_CONDENSED", "Halbkomprimiert"}
    , {"FONTPANE.SUPERSCRIPT", "Hochstellen"}
    , {"FONTPANE.EXPANDED", "Erweitert"}
    , {"FONTPANE.CONDENSED", "Komprimiert"}
    , {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "Mitte"}
    , {"FONTPANE.ALIGNMENT", "Ausrichtung"}
    , {"FONTPANE.JUSTIFY_TOP", "Oben"}
    , {"FONTPANE.STYLE", "Stil:"}
    , {"FONTPANE.STRIKETHRU", "Durchstreichen"}
    , {"OK", "OK"}
    , {"FONTPANE.SEMI_EXPANDED", "Halb erweitert"}
    , {"FONTPANE.JUSTIFY_FULL", "Ausrichten"}
    , {"SIZE", "Größe:"}
    , {"FONTPANE.JUSTIFY_END", "Ende"}
    , {"COLORPALETTE.TOOLTIP", "Rot: {0,number,integer}, Grün: {1,number,integer}, Blau: {2,number,integer}"}
    , {"FONTPANE.JUSTIFY_CENTER", "Mitte"}
    , {"FONTPANE.WIDTH", "Ab&stand"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "Unten"}
    , {"FONTDIALOG.TITLE", "Schriftartauswahl"}
    , {"FONTPANE.JUSTIFY_START", "Anfang"}
    , {"FONTPANE.ITALIC", "Kursiv"}
    , {"FONTPANE.SHOW_ACTUAL", "&Konkreter Schriftgrad"}
    , {"FACE", "Schriftart:"}
    , {"FONTPANE.JUSTIFY_LEFT", "Linksbündig"}
    , {"FONTPANE.EXAMPLE", "Beispiel:"}
    , {"FONTPANE.BORDER_COLOR", "&Rand:"}
    , {"CANCEL", "Abbrechen"}
    , {"TITLE", "Schriftart"}
    , {"FONTPANE.FONT", "Schrift&art:"}
    , {"FONTPANE.SUBSCRIPT", "Tiefstellen"}
    , {"FONTPANE.BACKGROUND_COLOR", "&Hintergrund:"}
    , {"SAMPLE", "Muster:"}
    , {"TEXT", "Über Hilfe"}
    , {"FONTPANE.JUSTIFY_RIGHT", "Rechtsbündig"}
    , {"FONTPANE.NORMAL", "Normal"}
    , {"HELP", "&?"}
    , {"FONTPANE.BOLD", "Fett"}
  };

  /**
   * ListResourceBundle calls this when the bundle is first queried and builds its key lookup from
   * the returned pairs.
   */
  public Object[][] getContents()
  {
    return contents; 
  }
}
