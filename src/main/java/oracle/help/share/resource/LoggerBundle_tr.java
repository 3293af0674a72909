/*
 * Maps the shared HELP message ids to Turkish text inside a ListResourceBundle that is chosen for
 * Turkish locales through the _tr suffix. The public constants serve as lookup keys, and the
 * contents table pairs each key with its translated string. Ids 00004 and 00005 also have -CAUSE
 * and -ACTION entries, and the texts for ids 00001 and 00002 take the location as argument {0}.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_tr extends ListResourceBundle  {
  /**
   * Each constant repeats a key that is also declared in the sibling bundles; renaming the value
   * here alone would break fallback for that message.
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
   * Rows are read as key/value pairs; a later row with the same key would replace an earlier one
   * in the lookup map.
   */
  static final Object[][] contents = {
     { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
    { LoggerBundle_tr.XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "{0} konumu için HelpXmlPullParser yaratılırken, XmlPullParserException nedeniyle hata oluştu" },
    { LoggerBundle_tr.IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
      "{0} konumu için HelpXmlPullParser yaratılırken IOException nedeniyle hata oluştu" },
    { LoggerBundle_tr.SEARCHEXCEPTION_IN_STARTSEARCH,
      "SearchModel sınıfında arama gerçekleştirilirken hata oluştu." },
    { LoggerBundle_tr.WRONG_FORMAT_OF_QUERY_HANDLER,
      "Arama Modeline iletilen görünümde QueryHandler formatında veri yok." },
    { LoggerBundle_tr.WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
      "SearchModel sınıfına iletilen görünüm nesnesinde beklenen QueryHandler formatında veri yoktu." },
    { LoggerBundle_tr.WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
      "Uygulama için program hatası girin." },
    { LoggerBundle_tr.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
      "Yardım Paylaşımı''nda beklenmeyen istisna oluşuyor." },
    { LoggerBundle_tr.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
      "Kodda beklenmeyen istisna oluştu." },
    { LoggerBundle_tr.ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
      "Uygulama için program hatası girin." },
    { LoggerBundle_tr.XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
      "XML ayrıştırıcısı kullanılarak doküman ayrıştırılırken hata oluştu" }
  };
  
  
  /**
   * Hands back the static table itself, which ListResourceBundle reads once per bundle instance on
   * the first lookup.
   */
  @Override
protected Object[][] getContents() {
    return contents;
  } 
}
