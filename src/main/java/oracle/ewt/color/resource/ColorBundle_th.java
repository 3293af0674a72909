/*
 * Supplies the Thai text for the color dialogs, menus and palette as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a Thai locale. The library calls getContents on first access
 * and caches the pairs in a map. Several values here are English text. A key missing here falls
 * back through the parent bundles on the locale chain.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

/**
 * Strings for dialogs, menus, etc.
 * TH = Thai.
 */
public class ColorBundle_th extends ListResourceBundle
{

  /**
   * Returns the shared array without copying it. The loaded map, not this array, answers later
   * lookups.
   */
  @Override
  public Object[][] getContents() { return contents; }

  /**
   * Each row pairs a lookup key with the text shown for it. Keys must stay identical to the other
   * locale bundles, or lookups fall through to a parent bundle. TOOLTIP is a MessageFormat pattern
   * with three integer slots, numbered 0 to 2. Nulls make loading throw, and for a repeated key
   * the last row wins. Row order has no effect on lookup.
   */
  static final Object[][] contents =
  {
    { "CANCEL", "ยกเลิก" },
    { "COLORCHOICE.EDIT_COLOR", "แ&ก้ไข..." },
    { "COLORCHOICE.NO_COLOR", "โ&ปร่งใส" },
    { "COLORCHOOSER.BLACK_DESCRIPTION", "Black" },
    { "COLORCHOOSER.BLACK_LABEL", "&K:" },
    { "COLORCHOOSER.BLUE_DESCRIPTION", "Blue" },
    { "COLORCHOOSER.BLUE_LABEL", "&B:" },
    { "COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "ความสว่าง" },
    { "COLORCHOOSER.BRIGHTNESS_LABEL", "Br&i:" },
    { "COLORCHOOSER.COLOR_NAME", "&ชื่อสี:" },
    { "COLORCHOOSER.COLOR_SELECTOR", "ซีเลคเตอร์ของสี:" },
    { "COLORCHOOSER.CYAN_DESCRIPTION", "Cyan" },
    { "COLORCHOOSER.CYAN_LABEL", "&C:" },
    { "COLORCHOOSER.GREEN_DESCRIPTION", "Green" },
    { "COLORCHOOSER.GREEN_LABEL", "&G:" },
    { "COLORCHOOSER.HTML_LABEL", "&HTML Hex:" },
    { "COLORCHOOSER.HUE_DESCRIPTION", "Hue" },
    { "COLORCHOOSER.HUE_LABEL", "&Hue:" },
    { "COLORCHOOSER.LUM_DESCRIPTION", "ความส่องสว่าง" },
    { "COLORCHOOSER.LUM_LABEL", "&Lum:" },
    { "COLORCHOOSER.MAGENTA_DESCRIPTION", "Magenta" },
    { "COLORCHOOSER.MAGENTA_LABEL", "&M:" },
    { "COLORCHOOSER.ORIGINAL_COLOR", "สีเดิม:" },
    { "COLORCHOOSER.RED_DESCRIPTION", "Red" },
    { "COLORCHOOSER.RED_LABEL", "&R:" },
    { "COLORCHOOSER.SAT_DESCRIPTION", "ความเข้มของสี" },
    { "COLORCHOOSER.SAT_LABEL", "&Sat:" },
    { "COLORCHOOSER.SELECTED_COLOR", "สีที่เลือก:" },
    { "COLORCHOOSER.TITLE", "ตัวเลือกสี" },
    { "COLORCHOOSER.YELLOW_DESCRIPTION", "Yellow" },
    { "COLORCHOOSER.YELLOW_LABEL", "&Y:" },
    { "COLORPALETTE.AVAILABLE_COLORS", "&สีที่ใช้ได้" },
    { "COLORPALETTE.COLOR_NAME", "ชื่อสี:" },
    { "COLORPALETTE.COLOR_PALETTE_TITLE", "ตัวแก้ไขจานสี" },
    { "COLORPALETTE.CUSTOM_COLORS", "สีที่กำหนดเอ&ง" },
    { "COLORPALETTE.EDIT_COLOR", "แก้ไ&ขสีที่กำหนดเอง..." },
    { "COLORPALETTE.NO_COLOR", "ไม่มีสี" },
    { "COLORPALETTE.TOOLTIP", "Red: {0,number,integer}, Green: {1,number,integer}, Blue: {2,number,integer}" },
    { "HELP", "&วิธีใช้" },
    { "OK", "ตกลง" },
  };
}
