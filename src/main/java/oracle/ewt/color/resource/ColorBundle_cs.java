/*
 * Provides Czech values for the color palette, chooser and choice keys. ResourceBundle.getBundle
 * selects it for Czech locales and consults the base ColorBundle for any key not listed.
 * ListResourceBundle builds its lookup table from getContents the first time a key is requested.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_cs extends ListResourceBundle
{
  /**
   * Keys must match the base bundle exactly, because a misspelled key would never be found here
   * and the lookup would return the English value instead. The tooltip pattern keeps argument
   * indexes 0, 1 and 2 in red, green, blue order, so formatting 10, 20 and 30 yields "Červená: 10,
   * zelená: 20, modrá: 30".
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "V&lastní barvy"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jas"},
    {"COLORPALETTE.AVAILABLE_COLORS", "Dostupné &barvy"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "Černá"},
    {"COLORCHOOSER.SAT_LABEL", "&Sytost:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "Jas&:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "Odstín"},
    {"COLORCHOOSER.COLOR_NAME", "&Název barvy:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "Luminace"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "Původní barva:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "Modrá"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "Vybraná barva:"},
    {"COLORCHOOSER.HTML_LABEL", "&HTML Hex:"},
    {"OK", "OK"},
    {"COLORPALETTE.NO_COLOR", "Žádná barva"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "Červená: {0,number,integer}, zelená: {1,number,integer}, modrá: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&Upravit..."},
    {"COLORPALETTE.COLOR_NAME", "Název barvy:"},
    {"COLORCHOOSER.LUM_LABEL", "&Luminace:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurová"},
    {"CANCEL", "Zrušit"},
    {"COLORCHOOSER.COLOR_SELECTOR", "Výběr barvy:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&Upravit vlastní barvy..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "Sytost"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "Editor barevné palety"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "Zelená"},
    {"COLORCHOICE.NO_COLOR", "&Transparentní"},
    {"COLORCHOOSER.TITLE","Výběr barvy"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "Žlutá"},
    {"COLORCHOOSER.RED_DESCRIPTION", "Červená"},
    {"HELP", "&Nápověda"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "Azurová"},
    {"COLORCHOOSER.HUE_LABEL", "&Odstín:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"}
  };

  /**
   * Returns the shared static table itself, so every instance sees the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
