/*
 * Carries the French values for the shared font and colour settings keys, and ResourceBundle
 * selects it for a French locale through the "_fr" suffix. Lookups for keys not listed fall back
 * to the parent bundle.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * French version of FontBundle.
 */
public class FontBundle_fr extends ListResourceBundle
{
  /**
   * The French values keep a space before each colon, as in "Taille :". The tooltip pattern
   * formats the arguments 10, 20 and 30 as "Rouge : 10, Vert : 20, Bleu : 30". An apostrophe added
   * to that pattern would have to be doubled, because MessageFormat reads a single quote as the
   * start of quoted text.
   */
  static final Object[][] contents = new Object[][]{
    {"FONTPANE.SIZE", "&Taille :"},
    {"FONTPANE.TEXT_COLOR", "&Texte :"},
    {"FONTPANE.UNDERLINE", "Souligné"},
    {"FONTPANE.COLOR", "Couleur"},
    {"FONTPANE.SEMI_CONDENSED", "Semi-condensé"},
    {"FONTPANE.SUPERSCRIPT", "Exposant"},
    {"FONTPANE.EXPANDED", "Etendu"},
    {"FONTPANE.CONDENSED", "Condensé"},
    {"FONTPANE.EXAMPLE_TEXT", "Aaa Bbb Ccc"},
    {"FONTPANE.JUSTIFY_MIDDLE", "Centre"},
    {"FONTPANE.ALIGNMENT", "Alignement"},
    {"FONTPANE.JUSTIFY_TOP", "Haut"},
    {"FONTPANE.STYLE", "Style :"},
    {"FONTPANE.STRIKETHRU", "Barré"},
    {"OK", "OK"},
    {"FONTPANE.SEMI_EXPANDED", "Semi-étendu"},
    {"FONTPANE.JUSTIFY_FULL", "Justifier"},
    {"SIZE", "Taille :"},
    {"FONTPANE.JUSTIFY_END", "Fin"},
    {"COLORPALETTE.TOOLTIP",
     "Rouge : {0,number,integer}, Vert : {1,number,integer}, Bleu : {2,number,integer}"},
    {"FONTPANE.JUSTIFY_CENTER", "Centrer"},
    {"FONTPANE.WIDTH", "Es&pacement"},
    {"FONTPANE.JUSTIFY_BOTTOM", "Bas"},
    {"FONTDIALOG.TITLE", "Sélecteur de police"},
    {"FONTPANE.JUSTIFY_START", "Début"},
    {"FONTPANE.ITALIC", "Italique"},
    {"FONTPANE.SHOW_ACTUAL", "Polices taille &réelle"},
    {"FACE", "Police :"},
    {"FONTPANE.JUSTIFY_LEFT", "Gauche"},
    {"FONTPANE.EXAMPLE", "Exemple :"},
    {"FONTPANE.BORDER_COLOR", "Bo&rdure :"},
    {"CANCEL", "Annuler"},
    {"TITLE", "Police"},
    {"FONTPANE.FONT", "&Police :"},
    {"FONTPANE.SUBSCRIPT", "Indice"},
    {"FONTPANE.BACKGROUND_COLOR", "Arrière-&plan :"},
    {"SAMPLE", "Echantillon :"},
    {"TEXT", "AxBbXxYy"},
    {"FONTPANE.JUSTIFY_RIGHT", "Droite"},
    {"FONTPANE.NORMAL", "Normal"},
    {"HELP", "&Aide"},
    {"FONTPANE.BOLD", "Gras"},
  };

  /**
   * @return the Object array of resources
   */
  public Object[][] getContents()
  {
    // Returns the static table without copying it, and ListResourceBundle builds its key map from
    // it on first use.
    return contents;
  }
}
