/*
 * Supplies the font dialog and font pane text for the zh_TW locale. ResourceBundle.getBundle
 * selects this class by its _zh_TW suffix, loads the rows from getContents, and answers getString
 * from them. Keys missing here fall back to the parent bundles.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * This class contains constants for the Font dialog.
 */
public class FontBundle_zh_TW extends ListResourceBundle
{
  /**
   * Returns the message resources in the form of an array of objects.
   * @return An array of strings and message keys.
   */
  public Object[][] getContents()
  {
    // Gives the library the shared static table itself. Because every instance returns this same
    // array, its contents must not be altered at run time.
    return contents;
  }

  /**
   * Keys must stay identical to those in the other locale tables, because callers look text up by
   * key and a misspelt key silently falls back to a parent bundle's value. The TEXT and
   * EXAMPLE_TEXT rows share one value. The tooltip row is a MessageFormat pattern whose
   * placeholders take three integer arguments in order; for example, 0, 0 and 255 fill the first,
   * second and third slot.
   */
  static final Object[][] contents = {
    {"OK","\u78BA\u5B9A"},
    {"CANCEL","\u53D6\u6D88"},
    {"HELP", "\u8AAA\u660E(&H)"},
    {"TITLE", "\u5B57\u578B"},
    
    {"FONTDIALOG.TITLE", "\u5B57\u578B\u9078\u64C7\u5668"},
    {"FACE","\u5B57\u578B:"},
    {"SIZE","\u5927\u5C0F:"},
    {"SAMPLE", "\u7BC4\u4F8B\uFF1A"},
    {"TEXT","\u7F8E\u5546\u7532\u9AA8\u6587 Oracle"},
    
    {"FONTPANE.BOLD", "\u7C97\u9AD4"},
    {"FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F(&B):"},
    {"FONTPANE.BORDER_COLOR", "\u908A\u754C(&R)\uFF1A"},
    {"FONTPANE.CONDENSED", "\u7DCA\u7E2E"},
    {"FONTPANE.SHOW_ACTUAL", "\u5BE6\u969B\u5B57\u578B\u5927\u5C0F(&A)"},
    {"FONTPANE.ALIGNMENT", "\u5C0D\u9F4A\u65B9\u5F0F"},
    {"FONTPANE.COLOR", "\u984F\u8272"},
    {"FONTPANE.EXAMPLE", "\u7BC4\u4F8B:"},
    {"FONTPANE.EXAMPLE_TEXT", "\u7F8E\u5546\u7532\u9AA8\u6587 Oracle"},
    {"FONTPANE.EXPANDED", "\u52A0\u5BEC"},
    {"FONTPANE.FONT", "\u5B57\u578B(&F)\uFF1A"},
    {"FONTPANE.ITALIC", "\u659C\u9AD4"},
    {"FONTPANE.JUSTIFY_BOTTOM", "\u5E95\u7AEF"},
    {"FONTPANE.JUSTIFY_CENTER", "\u7F6E\u4E2D"},
    {"FONTPANE.JUSTIFY_END", "\u7D50\u675F"},
    {"FONTPANE.JUSTIFY_FULL", "\u5C0D\u9F4A"},
    {"FONTPANE.JUSTIFY_LEFT", "\u5411\u5DE6"},
    {"FONTPANE.JUSTIFY_MIDDLE", "\u4E2D\u9593"},
    {"FONTPANE.JUSTIFY_RIGHT", "\u5411\u53F3"},
    {"FONTPANE.JUSTIFY_START", "\u958B\u59CB"},
    {"FONTPANE.JUSTIFY_TOP", "\u9802\u7AEF"},
    {"FONTPANE.NORMAL", "\u6A19\u6E96"},
    {"FONTPANE.SEMI_CONDENSED", "\u534A\u7DCA\u7E2E"},
    {"FONTPANE.SEMI_EXPANDED", "\u534A\u52A0\u5BEC"},
    {"FONTPANE.SIZE", "\u5927\u5C0F(&S)\uFF1A"},
    {"FONTPANE.STRIKETHRU", "\u522A\u9664\u7DDA"},
    {"FONTPANE.STYLE", "\u6A23\u5F0F:"},
    {"FONTPANE.SUBSCRIPT", "\u4E0B\u6A19"},
    {"FONTPANE.SUPERSCRIPT", "\u4E0A\u6A19"},
    {"FONTPANE.TEXT_COLOR", "\u6587\u5B57(&T)\uFF1A"},
    {"FONTPANE.UNDERLINE", "\u5E95\u7DDA"},
    {"FONTPANE.WIDTH", "\u9593\u8DDD(&P)"},
    {"COLORPALETTE.TOOLTIP", "\u7D05\u8272\uFF1A{0,number,integer}\u3001\u7DA0\u8272\uFF1A{1,number,integer}\u3001\u85CD\u8272\uFF1A{2,number,integer}"},
  };
}
