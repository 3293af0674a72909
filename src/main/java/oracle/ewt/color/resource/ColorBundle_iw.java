/*
 * Holds Hebrew strings for the color components' dialogs, labels and tooltips, under the same keys
 * as the other ColorBundle locales, so code can ask for a key such as CANCEL without knowing the
 * language. getBundle chooses it by the iw suffix, and ListResourceBundle builds its table from
 * the pairs below on the first lookup.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_iw extends ListResourceBundle {
    /**
     * The tooltip entry is a MessageFormat pattern: with the arguments 255, 0 and 128, its three
     * placeholders print as the whole numbers 255, 0 and 128.
     */
    static final Object[][] contents = {
    { "COLORPALETTE.CUSTOM_COLORS", "צ&בעים מותאמים אישית" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "בהירות" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&צבעים זמינים" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "שחור" },
    { "COLORCHOOSER.SAT_LABEL", "&רוויה:" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "&בהירות:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "גוון" },
    { "COLORCHOOSER.COLOR_NAME", "&שם הצבע:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "זוהר" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "הצבע המקורי:" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "כחול" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.SELECTED_COLOR", "הצבע הנבחר:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML Hex:" },
    { "OK", "אישור" },
    { "COLORPALETTE.NO_COLOR", "אין צבעים" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORPALETTE.TOOLTIP", "אדום: {0,number,integer}, ירוק: {1,number,integer}, כחול: {2,number,integer}" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOICE.EDIT_COLOR", "&עריכה..." },
    { "COLORPALETTE.COLOR_NAME", "שם הצבע:" },
    { "COLORCHOOSER.LUM_LABEL", "&זוהר:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "מגנטה" },
    { "CANCEL", "ביטול" },
    { "COLORCHOOSER.COLOR_SELECTOR", "בורר צבעים:" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORPALETTE.EDIT_COLOR", "&עריכת צבעים המותאמים אישית..." },
    { "COLORCHOOSER.SAT_DESCRIPTION", "רוויה" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "עורך לוח צבעים" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "ירוק" },
    { "COLORCHOICE.NO_COLOR", "&שקוף" },
    { "COLORCHOOSER.TITLE", "בורר צבעים" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "צהוב" },
    { "COLORCHOOSER.RED_DESCRIPTION", "אדום" },
    { "HELP", "&עזרה" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "ציאן" },
    { "COLORCHOOSER.HUE_LABEL", "&גוון:" },
    { "COLORCHOOSER.RED_LABEL", "&R:" }
  };

  /**
   * Returns the shared array itself; getBundle caches loaded bundles, so this normally runs once
   * per loaded instance.
   */
  public Object[][] getContents() {
    return contents;
  }
}
