/*
 * Gives Simplified Chinese wording for the HELP log message ids in a ListResourceBundle that
 * ResourceBundle.getBundle selects for the zh_CN locale. Each public constant is a key, and
 * getContents supplies the key-to-text table the base class searches. Cause and action texts exist
 * only for ids 00004 and 00005, and the 00001 and 00002 messages end with a {0} slot for the
 * location.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_zh_CN extends ListResourceBundle  {
  /**
   * The ids are plain strings shared across the locale bundles, so each value here must equal its
   * counterpart in the other classes.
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
   * The first pair uses a class-name key with an empty value; it is part of the table like any
   * other entry, so a getString call on that key returns "".
   */
  static final Object[][] contents = {
     { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
    { LoggerBundle_zh_CN.XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "由于以下位置的 XmlPullParserException, 创建 HelpXmlPullParser 时出错: {0}" },
    { LoggerBundle_zh_CN.IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "由于以下位置的 IOException, 创建 HelpXmlPullParser 时出错: {0}" },
    { LoggerBundle_zh_CN.SEARCHEXCEPTION_IN_STARTSEARCH,
      "在搜索模型中执行搜索时出错。" },
    { LoggerBundle_zh_CN.WRONG_FORMAT_OF_QUERY_HANDLER,
      "传递给搜索模型的视图未包含 QueryHandler 格式的数据。" },
    { LoggerBundle_zh_CN.WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
      "传递给搜索模型的视图对象未包含预期的 QueryHandler 格式的数据。" },
    { LoggerBundle_zh_CN.WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
      "请针对应用程序记录 Bug。" },
    { LoggerBundle_zh_CN.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
      "帮助共享中出现意外的异常错误。" },
    { LoggerBundle_zh_CN.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
      "代码中出现意外的异常错误。" },
    { LoggerBundle_zh_CN.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
      "请针对应用程序记录 Bug。" },
    { LoggerBundle_zh_CN.XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
      "使用 XML 语法分析器对文档进行语法分析时出错" }
  };
  
  
  /**
   * The base class builds its key map from this array when the bundle is first queried, and a key
   * missing from it is looked for in the parent bundle.
   */
  @Override
protected Object[][] getContents() {
    return contents;
  } 
}
