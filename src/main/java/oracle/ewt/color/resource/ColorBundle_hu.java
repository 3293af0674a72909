/*
 * Exposes the Hungarian strings for the color chooser, palette editor and common buttons as a
 * constant key/value array through java.util.ListResourceBundle. ResourceBundle.getBundle selects
 * the class by its _hu suffix, constructs it with the public no-argument constructor, and then
 * reads getContents to build the lookup that serves getString.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * A magyar felhasználói felület szöveges erőforrásai.
 */
public class ColorBundle_hu extends ListResourceBundle
{
  /**
   * Left public and empty because the bundle loader creates it reflectively without arguments.
   */
  public ColorBundle_hu()
  {
  }

  /**
   * Returns the shared static table directly; the superclass builds its map from these pairs.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row pairs a key with its text, and keys must match those requested by the code that reads
   * the bundle. Unlike several sibling tables, OK is stored here as "&OK". TOOLTIP is a
   * MessageFormat pattern, so formatting it with 255, 0 and 128 gives "Vörös: 255, Zöld: 0, Kék:
   * 128".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "E&gyedi színek"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Fényerő"},
    {"COLORPALETTE.AVAILABLE_COLORS", "&Választható színek:"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Fekete"},
    {"COLORCHOOSER.SAT_LABEL", "&Telítettség:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "&Fényerő:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Szín"},
    {"COLORCHOOSER.COLOR_NAME", "&Szín neve:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Fényesség"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Eredeti szín:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Kék"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Kijelölt szín:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML-színkód:"},
    {"OK", "&OK"},
    {"COLORPALETTE.NO_COLOR", "Nincs szín"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Vörös: {0,number,integer}, Zöld: {1,number,integer}, Kék: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "Sz&erkesztés..."},
    {"COLORPALETTE.COLOR_NAME", "Szín neve:"},
    {"COLORCHOOSER.LUM_LABEL", "&Fényesség:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta"},
    {"CANCEL", "Mégse"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Szín kiválasztása:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Egyedi szín szerkesztése..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Telítettség"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Színpaletta-szerkesztő"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Zöld"},
    {"COLORCHOICE.NO_COLOR", "&Átlátszó"},
    {"COLORCHOOSER.TITLE", "Színkiválasztó"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Sárga"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Vörös"},
    {"HELP", "&Súgó"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Ciánkék"},
    {"COLORCHOOSER.HUE_LABEL", "&Szín:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };
}
