/*
 * Provides the Finnish texts for the HELP log message ids. The rows are handed to
 * ListResourceBundle through getContents, and the constants below expose the ids as named fields
 * so logging code and bundle stay in step.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_fi extends ListResourceBundle
{
  /**
   * Each row maps an id to its Finnish text. The message id suffixes -CAUSE and -ACTION mark
   * follow-up texts for the same base id.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Virhe HelpXmlPullParser-luonnissa. Syy: XmlPullParserException-poikkeus sijainnissa: {0}" }
    , { "HELP-00002", "Virhe HelpXmlPullParser-luonnissa. Syy: IOException-poikkeus sijainnissa: {0}" }
    , { "HELP-00003", "SearchModel-hakumallin haun suoritusvirhe." }
    , { "HELP-00004", "SearchModel-hakumalliin välitetty näkymä ei sisällä QueryHandler-muotoisia tietoja." }
    , { "HELP-00004-CAUSE", "SearchModel-hakumalliin välitetty näkymä ei sisältänyt odotettuja QueryHandler-muotoisia tietoja." }
    , { "HELP-00004-ACTION", "Kirjaa vikailmoitus sovelluksesta." }
    , { "HELP-00005", "Odottamaton poikkeus ohjeen jaossa." }
    , { "HELP-00005-CAUSE", "Odottamaton poikkeus koodissa." }
    , { "HELP-00005-ACTION", "Kirjaa vikailmoitus sovelluksesta." }
    , { "HELP-00006", "Virhe asiakirjan jäsennyksessä XML-jäsentimellä" }
  };
  
  
  /**
   * Returns the array that ListResourceBundle reads when it is first asked for a key. A null key
   * or value in any row would make that first lookup throw NullPointerException.
   */
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  /**
   * Each constant's value equals a key in contents. For example, passing
   * IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, which is HELP-00002, yields the IOException text
   * with the location in place of {0}.
   */
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  /**
   * This id has no -CAUSE or -ACTION companion rows, unlike HELP-00004 and HELP-00005.
   */
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
