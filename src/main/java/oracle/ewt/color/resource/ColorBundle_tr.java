/*
 * Supplies the Turkish text for the color dialogs, menus and palette as a ListResourceBundle,
 * chosen by ResourceBundle.getBundle for a Turkish locale. The library calls getContents once, on
 * first lookup, and stores the pairs in a map it keeps. Any key left out here is looked up in the
 * parent bundles of the locale fallback chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Strings for dialogs, menus, etc.
 * TR = Turkish.
 */
public class ColorBundle_tr extends ListResourceBundle
{

  /**
   * Gives the same static array on every call. Because ListResourceBundle caches the contents
   * after its first read, changing the array later has no effect on lookups.
   */
  @Override
  public Object[][] getContents() { return contents; }

  /**
   * Key/value rows, with the keys shared with every other locale bundle. The ampersands stay in
   * the values as written. TOOLTIP is a MessageFormat pattern that takes three numeric arguments,
   * indexes 0, 1 and 2, each formatted as an integer. Null keys or values throw
   * NullPointerException when the bundle loads, and a duplicate key keeps only its last row.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "İptal" },
    { "COLORCHOICE.EDIT_COLOR", "&Düzenle..." },
    { "COLORCHOICE.NO_COLOR", "&Saydam" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Siyah" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Mavi" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "Parlaklık" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "&Par:" },
    { "COLORCHOOSER.COLOR_NAME", "&Renk Adı:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "Renk Seçici:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Camgöbeği" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Yeşil" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML Hex:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Renk Tonu" },
    { "COLORCHOOSER.HUE_LABEL", "&Ton:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "Canlılık" },
    { "COLORCHOOSER.LUM_LABEL", "Ca&n:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Macenta" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "Esas Renk:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Kırmızı" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "Doygunluk" },
    { "COLORCHOOSER.SAT_LABEL", "&Doyg:" },
    { "COLORCHOOSER.SELECTED_COLOR", "Seçili Renk:" },
    { "COLORCHOOSER.TITLE", "Renk Seçici" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Sarı" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORPALETTE.AVAILABLE_COLORS", "Kullanılabilir Re&nkler" },
    { "COLORPALETTE.COLOR_NAME", "Renk Adı:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "Renk Paleti Düzenleyicisi" },
    { "COLORPALETTE.CUSTOM_COLORS", "Ö&zel Renkler" },
    { "COLORPALETTE.EDIT_COLOR", "Özel Renk &Düzenle..." },
    { "COLORPALETTE.NO_COLOR", "Renk Yok" },
    { "COLORPALETTE.TOOLTIP", "Kırmızı: {0,number,integer}, Yeşil: {1,number,integer}, Mavi: {2,number,integer}" },
    { "HELP", "&Yardım" },
    { "OK", "Tamam" },
  };
}
