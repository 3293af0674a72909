/*
 * Supplies Arabic values for the color dialog keys used by the base ColorBundle, and
 * ResourceBundle.getBundle chooses it for an Arabic locale. ListResourceBundle reads getContents
 * once a lookup needs it and serves each key from that table. Keys absent here fall back to the
 * parent bundle.
 */
package oracle.ewt.color.resource;

import java.util.ListResourceBundle;

public class ColorBundle_ar extends ListResourceBundle
{
  /**
   * The trailing comma after the last row is legal in a Java array initializer and adds no extra
   * row. Single-letter channel labels such as &R: and &K: stay in Latin letters. The tooltip keeps
   * its three {n,number,integer} placeholders, so callers pass the same red, green and blue
   * arguments as with the base bundle.
   */
  static final Object[][] contents =
  {
    {"COLORPALETTE.CUSTOM_COLORS", "الألوان ا&لمخصصة"},
    {"COLORCHOOSER.BRIGHTNESS_DESCRIPTION", "الإضاءة"},
    {"COLORPALETTE.AVAILABLE_COLORS", "الألوان &المتاحة"},
    {"COLORCHOOSER.BLACK_DESCRIPTION", "أسود"},
    {"COLORCHOOSER.SAT_LABEL", "الت&شبع:"},
    {"COLORCHOOSER.BRIGHTNESS_LABEL", "درجة الإ&ضاءة:"},
    {"COLORCHOOSER.HUE_DESCRIPTION", "تدرج الألوان"},
    {"COLORCHOOSER.COLOR_NAME", "اسم اللو&ن:"},
    {"COLORCHOOSER.LUM_DESCRIPTION", "السطوع"},
    {"COLORCHOOSER.ORIGINAL_COLOR", "اللون الأصلي:"},
    {"COLORCHOOSER.YELLOW_LABEL", "&Y:"},
    {"COLORCHOOSER.BLUE_DESCRIPTION", "أزرق"},
    {"COLORCHOOSER.BLUE_LABEL", "&B:"},
    {"COLORCHOOSER.SELECTED_COLOR", "اللون المختار:"},
    {"COLORCHOOSER.HTML_LABEL", "&صيغة HTML Hex:"},
    {"OK", "موافق"},
    {"COLORPALETTE.NO_COLOR", "بلا لون"},
    {"COLORCHOOSER.BLACK_LABEL", "&K:"},
    {"COLORCHOOSER.MAGENTA_LABEL", "&M:"},
    {"COLORPALETTE.TOOLTIP", "أحمر: {0,number,integer}، أخضر: {1,number,integer}، أزرق: {2,number,integer}"},
    {"COLORCHOOSER.CYAN_LABEL", "&C:"},
    {"COLORCHOICE.EDIT_COLOR", "&تحرير..."},
    {"COLORPALETTE.COLOR_NAME", "اسم اللون:"},
    {"COLORCHOOSER.LUM_LABEL", "الس&طوع:"},
    {"COLORCHOOSER.MAGENTA_DESCRIPTION", "أرجواني"},
    {"CANCEL", "إلغاء"},
    {"COLORCHOOSER.COLOR_SELECTOR", "محدد اللون:"},
    {"COLORCHOOSER.GREEN_LABEL", "&G:"},
    {"COLORPALETTE.EDIT_COLOR", "&تحرير اللون المخصص..."},
    {"COLORCHOOSER.SAT_DESCRIPTION", "الإشباع"},
    {"COLORPALETTE.COLOR_PALETTE_TITLE", "محرر لوحة الألوان"},
    {"COLORCHOOSER.GREEN_DESCRIPTION", "أخضر"},
    {"COLORCHOICE.NO_COLOR", "&شفاف"},
    {"COLORCHOOSER.TITLE","منتقي اللون"},
    {"COLORCHOOSER.YELLOW_DESCRIPTION", "أصفر"},
    {"COLORCHOOSER.RED_DESCRIPTION", "أحمر"},
    {"HELP", "&تعليمات"},
    {"COLORCHOOSER.CYAN_DESCRIPTION", "سماوي"},
    {"COLORCHOOSER.HUE_LABEL", "تدر&ج الألوان:"},
    {"COLORCHOOSER.RED_LABEL", "&R:"},
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
