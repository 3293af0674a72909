/*
 * Holds the Spanish strings for the color chooser, palette editor and shared dialog buttons as
 * key/value pairs that java.util.ListResourceBundle turns into a lookup table. getBundle locates
 * the class by the _es suffix, instantiates it through the public no-argument constructor at the
 * bottom, and then reads getContents to answer getString calls by key.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * La classe del langage pour l'Espagne.
 */
public class ColorBundle_es extends ListResourceBundle
{
  /**
   * Hands back the shared static array directly; ListResourceBundle copies its pairs into its own
   * map when the first lookup happens.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Uses the same forty keys, in the same order, as the other bundles in this package. A key added
   * to only one table is resolved through the parent chain in the others, and getString throws
   * MissingResourceException if no bundle in that chain has it. The TOOLTIP pattern fills {0}, {1}
   * and {2} as integers.
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "Colores &Personalizados"}, 
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Brillo"}, 
    {"COLORPALETTE.AVAILABLE_COLORS", "&Colores Disponibles"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Negro"}, 
    {"COLORCHOOSER.SAT_LABEL", "&Sat:"}, 
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:"}, 
    {"COLORCHOOSER.HUE_DESCRIPTION", "Matiz"}, 
    {"COLORCHOOSER.COLOR_NAME", "Nombre del &Color:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminosidad"}, 
    {"COLORCHOOSER.ORIGINAL_COLOR", "Color Original:"}, 
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Azul"}, 
    {"COLORCHOOSER.BLUE_LABEL", "&B:"}, 
    {"COLORCHOOSER.SELECTED_COLOR", "Color Seleccionado:"},
    {"COLORCHOOSER.HTML_LABEL", "Código He&x HTML:"}, 
    {"OK", "Aceptar"}, 
    {"COLORPALETTE.NO_COLOR", "Sin Color"}, 
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"}, 
    {"COLORPALETTE.TOOLTIP", "Rojo: {0,number,integer}, Verde: {1,number,integer}, Azul: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Editar..."},
    {"COLORPALETTE.COLOR_NAME", "Nombre del Color:"},
    {"COLORCHOOSER.LUM_LABEL", "&Lum:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Cancelar"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Selector de Color:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Editar Color Personalizado..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Saturación"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor de Paleta de Colores"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Verde"},
    {"COLORCHOICE.NO_COLOR", "&Transparente"},
    {"COLORCHOOSER.TITLE", "Selector de Color"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Amarillo"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Rojo"},
    {"HELP", "A&yuda"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Cian"},
    {"COLORCHOOSER.HUE_LABEL", "&Mat:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };

  /**
   * Kept public and argument-free so that getBundle can create the bundle by reflection; its
   * position after the table does not matter.
   */
  public ColorBundle_es()
  {
  }
}
