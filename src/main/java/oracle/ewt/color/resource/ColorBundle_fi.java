/*
 * Provides the Finnish text for the color chooser and palette screens as a static table of
 * key/value string pairs behind java.util.ListResourceBundle. ResourceBundle.getBundle matches the
 * _fi suffix, builds the object through the empty public constructor, and then pulls the table
 * once through getContents to resolve each getString key.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * La classe del langage pour la Finlande.
 */
public class ColorBundle_fi extends ListResourceBundle
{
  /**
   * Required by getBundle, which creates the bundle reflectively with no arguments.
   */
  public ColorBundle_fi()
  {
  }

  /**
   * Returns the field as is, without a copy; the superclass builds its lookup from these rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys with the COLORCHOOSER and COLORPALETTE prefixes are separate entries even where the
   * suffix matches, so COLOR_NAME maps to "&Värin nimi:" for one and "Väri:" for the other. The
   * TOOLTIP value is a MessageFormat pattern with three integer slots.
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "Muut &värit"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Kirkkaus"},
    {"COLORPALETTE.AVAILABLE_COLORS", "V&ärivalikoima"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Musta"},
    {"COLORCHOOSER.SAT_LABEL", "K&ylläisyys:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "V&aloisuus:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Värisävy"},
    {"COLORCHOOSER.COLOR_NAME", "&Värin nimi:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Kirkkaus"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Alkuperäinen väri:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Sininen"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Valittu väri:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML-heksadesimaaliarvo:"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "Ei väriä"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Punainen: {0,number,integer}, Vihreä: {1,number,integer}, Sininen: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Muokkaa..."},
    {"COLORPALETTE.COLOR_NAME", "Väri:"},
    {"COLORCHOOSER.LUM_LABEL", "&Kirkkaus:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Peruuta"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Värin valitsin:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "Muokkaa &muuta väriä..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Kylläisyys"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Väripalettieditori"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Vihreä"},
    {"COLORCHOICE.NO_COLOR", "&Läpinäkyvä"},
    {"COLORCHOOSER.TITLE", "Värivalitsin"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Keltainen"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Punainen"},
    {"HELP", "&Ohje"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Syaani"},
    {"COLORCHOOSER.HUE_LABEL", "&Sävy:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };
}
