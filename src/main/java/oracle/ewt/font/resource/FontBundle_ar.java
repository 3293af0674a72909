/*
 * Supplies Arabic values for the same keys as the default FontBundle, and ResourceBundle.getBundle
 * selects it for an Arabic locale. Keys must match the default bundle exactly: callers look values
 * up by those keys, and any key missing here is answered by the default bundle instead.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_ar extends ListResourceBundle
{
  /**
   * Only the values are translated. The MessageFormat placeholders 0, 1 and 2 in
   * COLORPALETTE.TOOLTIP keep their indices and integer style, so the same three arguments fill
   * them. TEXT stays in Latin letters, identical to the default.
   */
  static final Object[][] contents = {
      {"FONTPANE.SIZE", "ال&حجم:"}
    , {"FONTPANE.TEXT_COLOR", "&نص:"}
    , {"FONTPANE.UNDERLINE", "مسطر"}
    , {"FONTPANE.COLOR", "لون"}
    , {"FONTPANE.SEMI_CONDENSED", "شبه مكثف"}
    , {"FONTPANE.SUPERSCRIPT", "مرتفع"}
    , {"FONTPANE.EXPANDED", "موسع"}
    , {"FONTPANE.CONDENSED", "مكثف"}
    , {"FONTPANE.EXAMPLE_TEXT", "أبجد هوز"}
    , {"FONTPANE.JUSTIFY_MIDDLE", "وسط"}
    , {"FONTPANE.ALIGNMENT", "محاذاة"}
    , {"FONTPANE.JUSTIFY_TOP", "أعلى"}
    , {"FONTPANE.STYLE", "النمط:"}
    , {"FONTPANE.STRIKETHRU", "يتوسطه خط"}
    , {"OK", "موافق"}
    , {"FONTPANE.SEMI_EXPANDED", "شبه موسع"}
    , {"FONTPANE.JUSTIFY_FULL", "ضبط"}
    , {"SIZE", "حجم:"}
    , {"FONTPANE.JUSTIFY_END", "نهاية"}
    , {"COLORPALETTE.TOOLTIP", "أحمر: {0,number,integer}، أخضر: {1,number,integer}، أزرق: {2,number,integer}"}
    , {"FONTPANE.JUSTIFY_CENTER", "مركز"}
    , {"FONTPANE.WIDTH", "م&سافات"}
    , {"FONTPANE.JUSTIFY_BOTTOM", "أسفل"}
    , {"FONTDIALOG.TITLE", "القائم باختيار البنط"}
    , {"FONTPANE.JUSTIFY_START", "بدء"}
    , {"FONTPANE.ITALIC", "مائل"}
    , {"FONTPANE.SHOW_ACTUAL", "ال&حجم الفعلي للبنط"}
    , {"FACE", "بنط:"}
    , {"FONTPANE.JUSTIFY_LEFT", "يسار"}
    , {"FONTPANE.EXAMPLE", "مثال:"}
    , {"FONTPANE.BORDER_COLOR", "&الحد:"}
    , {"CANCEL", "إلغاء"}
    , {"TITLE", "بنط"}
    , {"FONTPANE.FONT", "ال&بنط:"}
    , {"FONTPANE.SUBSCRIPT", "منخفض"}
    , {"FONTPANE.BACKGROUND_COLOR", "&الخلفية:"}
    , {"SAMPLE", "عينة:"}
    , {"TEXT", "AxBbXxYy"}
    , {"FONTPANE.JUSTIFY_RIGHT", "يمين"}
    , {"FONTPANE.NORMAL", "طبيعي"}
    , {"HELP", "&تعليمات"}
    , {"FONTPANE.BOLD", "أسود عريض"}
  };

  /**
   * ListResourceBundle calls this when the bundle is first queried and builds its key lookup from
   * the returned pairs.
   */
  public Object[][] getContents()
  {
    return contents; 
  }
}
