/*
 * Holds the traditional Chinese strings for the directory dialog, loaded by
 * ResourceBundle.getBundle for the _zh_TW suffix. The base ListResourceBundle reads the contents
 * table through getContents and answers key lookups from it.
 */
package oracle.ewt.dialog.directory.resource;

import java.util.ListResourceBundle;

public class DirectoryDialogBundle_zh_TW extends ListResourceBundle
{
  /**
   * Several labels here use a full-width colon escape instead of an ASCII colon, and DRIVES
   * carries no trailing space after it, unlike DIRECTORY and MESSAGE, so the stored text differs
   * slightly from the other locales.
   */
  static final Object[][] contents =
  {
  { "ERROR_TITLE", "\u932F\u8AA4" },
  { "FILE_EXISTS", "\u6A94\u6848 \"{0}\" \u5DF2\u7D93\u5B58\u5728\uFF0C\u4F46\u5176\u4E0D\u662F\u76EE\u9304\u3002\u8ACB\u9078\u53D6\u6709\u6548\u7684\u76EE\u9304\u3002"},
  { "OK", "\u78BA\u5B9A"},
  { "NO_DIRECTORY", "\u76EE\u9304 \"{0}\" \u4E0D\u5B58\u5728\u3002\u8ACB\u9078\u53D6\u4E00\u500B\u6709\u6548\u7684\u76EE\u9304"
      },
  { "WRITE_FAILED", "\u76EE\u9304 \"{0}\" \u7121\u6CD5\u5EFA\u7ACB\u3002\u6C92\u6709\u5BEB\u5165\u6B0A\u3002"},
  { "MESSAGE", "\u8ACB\u9078\u53D6\u76EE\u9304\uFF1A " },
  { "TITLE", "\u76EE\u9304\u700F\u89BD" },
  { "DRIVES", "\u78C1\u789F\u6A5F(&D)\uFF1A"},
  { "TITLE_NO_DIRECTORY", "\u627E\u4E0D\u5230\u76EE\u9304"},
  { "CREATE_FAILED", "\u7121\u6CD5\u5EFA\u7ACB\u76EE\u9304 \"{0}\"\u3002\u8ACB\u5617\u8A66\u5176\u4ED6\u540D\u7A31\u3002"},
  { "CANCEL", "\u53D6\u6D88"},
  { "TRY_CREATE", "\u76EE\u9304 \"{0}\" \u4E0D\u5B58\u5728\u3002\u662F\u5426\u8981\u5EFA\u7ACB\u6B64\u76EE\u9304\uFF1F"},
  { "QUERY_TITLE", "\u627E\u4E0D\u5230\u76EE\u9304"},
  { "DIRECTORY", "\u76EE\u9304(&R)\uFF1A "},
  };

    @Override
    public Object[][] getContents()
  {
    // Returns the static table itself, which the base class reads once to build its lookup map.
    return( contents );
  }
}
