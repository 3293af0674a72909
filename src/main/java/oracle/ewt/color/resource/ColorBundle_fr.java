/*
 * Carries the French labels, descriptions and button text for the color dialogs in a key/value
 * array that java.util.ListResourceBundle exposes as a ResourceBundle. getBundle chooses this
 * class by the _fr suffix, constructs it with the public no-argument constructor, and reads
 * getContents once to build the map that getString consults.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * La classe du langage pour la France.
 */
public class ColorBundle_fr extends ListResourceBundle
{
  /**
   * Must remain public with no parameters, since ResourceBundle instantiates it reflectively.
   */
  public ColorBundle_fr()
  {
  }

  /**
   * Gives the superclass the same static array each time, with no copy made, as the source of its
   * key map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row order is irrelevant to lookup. Any key not found here falls through to the parent bundle,
   * if one exists. The space before each colon is part of the stored French text. TOOLTIP is a
   * MessageFormat pattern, so with red 200, green 10 and blue 0 it becomes "Rouge : 200, Vert :
   * 10, Bleu : 0".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "Co&uleurs personnalisées"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Clarté"},
    {"COLORPALETTE.AVAILABLE_COLORS", "&Couleurs disponibles"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Noir"},
    {"COLORCHOOSER.SAT_LABEL", "&Satur. :"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Clar. :"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Teinte"},
    {"COLORCHOOSER.COLOR_NAME", "Nom de &couleur :"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminosité"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Couleur d'origine :"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Bleu"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Couleur sélectionnée :"},
    {"COLORCHOOSER.HTML_LABEL", "Hexa &HTML :"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "Aucune couleur"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Rouge : {0,number,integer}, Vert : {1,number,integer}, Bleu : {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Modifier..."},
    {"COLORPALETTE.COLOR_NAME", "Nom de couleur :"},
    {"COLORCHOOSER.LUM_LABEL", "&Lum. :"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Annuler"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Sélecteur de couleur :"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Modifier la couleur personnalisée..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Saturation"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editeur de palette de couleurs"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Vert"},
    {"COLORCHOICE.NO_COLOR", "&Transparent"},
    {"COLORCHOOSER.TITLE", "Sélecteur de couleur"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Jaune"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rouge"},
    {"HELP", "&Aide"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cyan"},
    {"COLORCHOOSER.HUE_LABEL", "&Teinte :"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };
}
