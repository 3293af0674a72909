/*
 * Provides Spanish values for the same keys as the other FontBundle locales, and ResourceBundle
 * selects it by the "_es" suffix. Keys absent here fall back to the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * Spanish version of FontBundle.
 */
public class FontBundle_es extends ListResourceBundle
{
  /**
   * COLORPALETTE.TOOLTIP is a MessageFormat pattern taking three integer arguments: formatting
   * 255, 128 and 0 yields "Rojo: 255, Verde: 128, Azul: 0". A single quote added to that pattern
   * would have to be doubled, because MessageFormat treats it as a quoting character. The other
   * values hold no placeholders, and each ampersand is stored exactly as written.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Tamaño:"},
    {"FONTPANE.TEXT_COLOR", "Te&xto:"},
    {"FONTPANE.UNDERLINE", "Subrayado"},
    {"FONTPANE.COLOR", "Color"},
    {"FONTPANE.SEMI_CONDENSED", "Semi Condensado"},
    {"FONTPANE.SUPERSCRIPT", "Superíndice"},
    {"FONTPANE.EXPANDED", "Expandido"},
    {"FONTPANE.CONDENSED", "Condensado"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Medio"},
    {"FONTPANE.ALIGNMENT", "Alineación"},
    {"FONTPANE.JUSTIFY_TOP", "Arriba"},
    {"FONTPANE.STYLE", "Estilo:"},
    {"FONTPANE.STRIKETHRU", "Tachado"},
    {"OK", "Aceptar"},
    {"FONTPANE.SEMI_EXPANDED", "Semi Expandido"},
    {"FONTPANE.JUSTIFY_FULL", "Justificar"},
    {"SIZE", "Tamaño:"},
    {"FONTPANE.JUSTIFY_END", "Final"},
    {"COLORPALETTE.TOOLTIP",
     "Rojo: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Centro"},
    {"FONTPANE.WIDTH", "Es&paciado"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Abajo"},
    {"FONTDIALOG.TITLE", "Selector de Fuentes"},
    {"FONTPANE.JUSTIFY_START", "Inicio"},
    {"FONTPANE.ITALIC", "Cursiva"},
    {"FONTPANE.SHOW_ACTUAL", "Ta&maño Real de la Fuente"},
    {"FACE", "Fuente:"},
    {"FONTPANE.JUSTIFY_LEFT", "Izquierda"},
    {"FONTPANE.EXAMPLE", "Ejemplo:"},
    {"FONTPANE.BORDER_COLOR", "Bo&rde:"},
    {"CANCEL", "Cancelar"},
    {"TITLE", "Fuente"},
    {"FONTPANE.FONT", "&Fuente:"},
    {"FONTPANE.SUBSCRIPT", "Subíndice"},
    {"FONTPANE.BACKGROUND_COLOR", "F&ondo:"},
    {"SAMPLE", "Ejemplo:"},
    {"TEXT", "AxBbXxYy"},
    {"FONTPANE.JUSTIFY_RIGHT", "Derecha"},
    {"FONTPANE.NORMAL", "Normal"},
    {"HELP", "A&yuda"},
    {"FONTPANE.BOLD", "Negrita"},
  };

  /**
   * @return the Object array of resources
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when it first needs a key and builds its lookup map from the
    // returned rows, so later lookups do not call it again.
    return contents;
  }
}
