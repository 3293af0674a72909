/*
 * Holds Traditional Chinese text for the HELP log message ids as a ListResourceBundle matched to
 * the zh_TW locale by class-name suffix. Lookups go by the public key constants, and the contents
 * table below pairs each key with its message. Only ids 00004 and 00005 have -CAUSE and -ACTION
 * entries, and the 00001 and 00002 texts put the location argument into {0}.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_zh_TW extends ListResourceBundle  {
  /**
   * These key strings must stay identical to those in the other locale bundles so that each
   * message id resolves the same way in every locale.
   */
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = 
    "HELP-00001"; 
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = 
    "HELP-00002"; 
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003"; 
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004"; 
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = 
    "HELP-00004-CAUSE"; 
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = 
    "HELP-00004-ACTION"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = 
    "HELP-00005"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = 
    "HELP-00005-CAUSE"; 
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = 
    "HELP-00005-ACTION"; 
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
    "HELP-00006"; 
  
  /**
   * Each row is a two-element key/value pair; the first row carries a class-name key with an empty
   * string for its value.
   */
  static final Object[][] contents = {
     { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
    { LoggerBundle_zh_TW.XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "建立 HelpXmlPullParser 時發生錯誤, 因為右列位置發生 XmlPullParserException: {0}" },
    { LoggerBundle_zh_TW.IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "建立 HelpXmlPullParser 時發生錯誤, 因為右列位置發生 IOException: {0}" },
    { LoggerBundle_zh_TW.SEARCHEXCEPTION_IN_STARTSEARCH,
      "在 SearchModel 執行搜尋時發生錯誤." },
    { LoggerBundle_zh_TW.WRONG_FORMAT_OF_QUERY_HANDLER,
      "傳送至 SearchModel 的檢視未包含 QueryHandler 格式的資料." },
    { LoggerBundle_zh_TW.WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
      "傳送至 SearchModel 的檢視物件未包含預期之 QueryHandler 格式的資料." },
    { LoggerBundle_zh_TW.WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
      "記錄應用程式錯誤." },
    { LoggerBundle_zh_TW.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
      "「說明共用」中發生未預期的異常狀況." },
    { LoggerBundle_zh_TW.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
      "程式碼中發生未預期的異常狀況." },
    { LoggerBundle_zh_TW.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
      "記錄應用程式錯誤." },
    { LoggerBundle_zh_TW.XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
      "使用 XML 剖析器剖析文件時發生錯誤" }
  };
  
  
  /**
   * ListResourceBundle reads the returned table on the first lookup; a null key or value in it
   * throws NullPointerException at that point.
   */
  @Override
protected Object[][] getContents() {
    return contents;
  } 
}
