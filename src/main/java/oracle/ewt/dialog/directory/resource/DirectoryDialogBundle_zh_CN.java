/*
 * Supplies the simplified Chinese strings for the directory dialog as a ListResourceBundle that
 * ResourceBundle.getBundle picks for the _zh_CN suffix. Because the text is held as Unicode
 * escapes, the source file's own encoding does not affect the characters that are loaded.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

public class DirectoryDialogBundle_zh_CN extends ListResourceBundle
{
  /**
   * DRIVES and DIRECTORY append the & marker with a Latin letter in parentheses, (&D) and (&R),
   * rather than placing it inside a word, while the {0} slots sit in the same five messages as in
   * the other locales.
   */
  static final Object[][] contents =
  {
  { "ERROR_TITLE", "\u9519\u8BEF" },
  { "FILE_EXISTS", "\u6587\u4EF6 \"{0}\" \u5DF2\u5B58\u5728, \u4F46\u5B83\u4E0D\u662F\u4E00\u4E2A\u76EE\u5F55\u3002\u8BF7\u9009\u62E9\u4E00\u4E2A\u6709\u6548\u7684\u76EE\u5F55\u3002"},
  { "OK", "\u786E\u5B9A"},
  { "NO_DIRECTORY", "\u76EE\u5F55 \"{0}\" \u4E0D\u5B58\u5728\u3002\u8BF7\u9009\u62E9\u4E00\u4E2A\u6709\u6548\u7684\u76EE\u5F55\u3002"
      },
  { "WRITE_FAILED", "\u76EE\u5F55 \"{0}\" \u65E0\u6CD5\u521B\u5EFA\u3002\u5199\u6743\u9650\u88AB\u62D2\u7EDD\u3002"},
  { "MESSAGE", "\u9009\u62E9\u4E00\u4E2A\u76EE\u5F55: " },
  { "TITLE", "\u76EE\u5F55\u6D4F\u89C8" },
  { "DRIVES", "\u9A71\u52A8\u5668(&D): "},
  { "TITLE_NO_DIRECTORY", "\u672A\u627E\u5230\u76EE\u5F55"},
  { "CREATE_FAILED", "\u65E0\u6CD5\u521B\u5EFA\u76EE\u5F55 \"{0}\"\u3002\u8BF7\u5C1D\u8BD5\u4F7F\u7528\u5176\u5B83\u540D\u79F0\u3002"},
  { "CANCEL", "\u53D6\u6D88"},
  { "TRY_CREATE", "\u76EE\u5F55 \"{0}\" \u4E0D\u5B58\u5728\u3002\u662F\u5426\u8981\u521B\u5EFA\u76F8\u5E94\u76EE\u5F55?"},
  { "QUERY_TITLE", "\u672A\u627E\u5230\u76EE\u5F55"},
  { "DIRECTORY", "\u76EE\u5F55(&R): "},
  };

    @Override
    public Object[][] getContents()
  {
    // Gives the base class the table it turns into a key map, so every lookup depends on this
    // array's pairs.
    return( contents );
  }
}
