/*
 * Supplies the Slovak text for the color dialogs, menus and palette as a ListResourceBundle.
 * ResourceBundle.getBundle chooses this class for a Slovak locale. On first use the library calls
 * getContents and loads the key/value pairs into its own lookup map. A key not found here falls
 * back to the parent bundles along the locale chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Strings for dialogs, menus, etc.
 * SK = Slovak.
 */
public class ColorBundle_sk extends ListResourceBundle
{

  /**
   * Hands back the same static array on every call rather than a fresh copy. The bundle loads it
   * only once, so later changes to the array are not seen.
   */
  @Override
  public Object[][] getContents() { return contents; }

  static final Object[][] contents =
  {
    { "CANCEL", "Zrušiť" },
    { "COLORCHOICE.EDIT_COLOR", "Ú&pravy..." },
    { "COLORCHOICE.NO_COLOR", "&Priehľadné" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Čierna" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Modrá" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Jas" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Ja&s:" },
    { "COLORCHOOSER.COLOR_NAME", "&Názov farby:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Selektor farieb" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Azúrová" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Zelená" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML Hex:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Odtieň" },
    { "COLORCHOOSER.HUE_LABEL", "O&dtieň:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Svetelnosť" },
    { "COLORCHOOSER.LUM_LABEL", "Sv&e:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Purpurová" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Pôvodná farba:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Červená" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Sýtosť" },
    { "COLORCHOOSER.SAT_LABEL", "S\u00FD&t:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Vybraná farba:" },
    { "COLORCHOOSER.TITLE", "Výber farieb" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Žltá" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Dostupné &farby" },
    { "COLORPALETTE.COLOR_NAME", "Názov farby:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Editor palety farieb" },
    { "COLORPALETTE.CUSTOM_COLORS", "&Vlastné farby" },
    { "COLORPALETTE.EDIT_COLOR", "&Upraviť vlastnú farbu..." },
    { "COLORPALETTE.NO_COLOR", "Žiadna farba" },
    { "COLORPALETTE.TOOLTIP", "Červená: {0,number,integer}, Zelená: {1,number,integer}, Modrá: {2,number,integer}" },
    { "HELP", "&Pomoc" },
    { "OK", "OK" },
  };
}
