/*
 * Gives the Swedish texts for the help system's log messages as a ListResourceBundle. Keys are the
 * HELP- IDs that the public constants define, and getContents hands ResourceBundle lookup the
 * static contents table pairing each ID with its text. The same keys appear in the other locale
 * bundles, so only the wording varies by locale.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_sv extends ListResourceBundle
{
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006"; 
  /**
   * The first row pairs a class-name key with an empty text and is not a HELP- message. The action
   * texts for HELP-00004 and HELP-00005 are identical, yet each needs its own row because lookup
   * is by key.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Ett fel uppstod när HelpXmlPullParser skapades på grund av XmlPullParserException för platsen: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Ett fel uppstod när HelpXmlPullParser skapades på grund av IOException för platsen: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Ett fel uppstod under sökningen i SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "Vyn som överfördes till SearchModel innehåller inte data i QueryHandler-format."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "Vyobjektet som överfördes till SearchModel innehöll inte data i förväntat QueryHandler-format."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Logga ett fel i applikationen."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "Oväntat undantag inträffade i hjälpandelen."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "Ett oväntat undantag inträffade i koden."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Logga ett fel i applikationen."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Fel vid tolkning av dokument med XML-parser"} 
  };

  /**
   * Lookup by key reads this table, and a null key or text in any row raises NullPointerException
   * when ListResourceBundle loads it.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
