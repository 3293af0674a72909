/*
 * Supplies the font dialog and font pane text for the zh_CN locale as a ListResourceBundle. For
 * that locale, getBundle tries this class first, then a plain zh bundle, then the base bundle. A
 * key missing from these rows is answered by the next bundle in that chain. getContents is the
 * only way the rows reach the library.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

/**
 * This class contains constants for the Font dialog.
 */
public class FontBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the message resources in the form of an array of objects.
   * @return An array of strings and message keys.
   */
  public Object[][] getContents()
  {
    // Returns the one static array rather than a fresh copy, so all instances share it and
    // ListResourceBundle can read it once.
    return contents;
  }

  /**
   * Several values end with an ampersand in parentheses after the label text, and getString
   * returns that text exactly as written. A key listed twice would be loaded into a hash map, so
   * only one value would survive. The tooltip pattern formats each of its three arguments with the
   * integer number style, so 7, 8 and 9 appear as whole numbers after the three labels.
   */
  static final Object[][] contents = {
    {"OK", "\u786E\u5B9A"}, 
    {"CANCEL", "\u53D6\u6D88"}, 
    {"HELP", "\u5E2E\u52A9(&H)"},
    {"TITLE", "\u5B57\u4F53"},

    {"FONTDIALOG.TITLE", "\u5B57\u4F53\u9009\u62E9\u5668"},
    {"FACE", "\u5B57\u4F53:"},
    {"SIZE", "\u5927\u5C0F:"},
    {"SAMPLE", "\u793A\u4F8B:"},
    {"TEXT", "\u6709\u5173\u201C\u5E2E\u52A9\u201D\u7684\u5E2E\u52A9"},

    {"FONTPANE.BOLD", "\u7C97\u4F53"},
    {"FONTPANE.BACKGROUND_COLOR", "\u80CC\u666F(&B):"},
    {"FONTPANE.BORDER_COLOR", "\u8FB9\u6846(&R):"},
    {"FONTPANE.CONDENSED", "\u538B\u7F29"},
    {"FONTPANE.SHOW_ACTUAL", "\u5B9E\u9645\u5B57\u4F53\u5927\u5C0F(&A)"},
    {"FONTPANE.ALIGNMENT", "\u5BF9\u9F50\u65B9\u5F0F"},
    {"FONTPANE.COLOR", "\u989C\u8272"},
    {"FONTPANE.EXAMPLE", "\u793A\u4F8B:"},
    {"FONTPANE.EXAMPLE_TEXT", "\u663E\u793A\u4E0D\u540C\u5B57\u4F53\u7684\u663E\u793A\u6548\u679C"},
    {"FONTPANE.EXPANDED", "\u6269\u5C55"},
    {"FONTPANE.FONT", "\u5B57\u4F53(&F):"},
    {"FONTPANE.ITALIC", "\u659C\u4F53"},
    {"FONTPANE.JUSTIFY_BOTTOM", "\u4E0B\u5BF9\u9F50"},
    {"FONTPANE.JUSTIFY_CENTER", "\u5C45\u4E2D"},
    {"FONTPANE.JUSTIFY_END", "\u7ED3\u675F"},
    {"FONTPANE.JUSTIFY_FULL", "\u4E24\u7AEF\u5BF9\u9F50"},
    {"FONTPANE.JUSTIFY_LEFT", "\u5DE6\u5BF9\u9F50"},
    {"FONTPANE.JUSTIFY_MIDDLE", "\u5C45\u4E2D"},
    {"FONTPANE.JUSTIFY_RIGHT", "\u53F3\u5BF9\u9F50"},
    {"FONTPANE.JUSTIFY_START", "\u5F00\u59CB"},
    {"FONTPANE.JUSTIFY_TOP", "\u4E0A\u5BF9\u9F50"},
    {"FONTPANE.NORMAL", "\u6B63\u5E38"},
    {"FONTPANE.SEMI_CONDENSED", "\u534A\u538B\u7F29"},
    {"FONTPANE.SEMI_EXPANDED", "\u534A\u6269\u5C55"},
    {"FONTPANE.SIZE", "\u5927\u5C0F(&S):"},
    {"FONTPANE.STRIKETHRU", "\u5220\u9664\u7EBF"},
    {"FONTPANE.STYLE", "\u6837\u5F0F:"},
    {"FONTPANE.SUBSCRIPT", "\u4E0B\u6807"},
    {"FONTPANE.SUPERSCRIPT", "\u4E0A\u6807"},
    {"FONTPANE.TEXT_COLOR", "\u6587\u672C(&T):"},
    {"FONTPANE.UNDERLINE", "\u4E0B\u5212\u7EBF"},
    {"FONTPANE.WIDTH", "\u95F4\u9694(&P)"},
    {"COLORPALETTE.TOOLTIP", "\u7EA2\u8272: {0,number,integer}, \u7EFF\u8272: {1,number,integer}, \u84DD\u8272: {2,number,integer}"},
  };

}
