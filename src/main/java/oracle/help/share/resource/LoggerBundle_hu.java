/*
 * Carries the Hungarian texts for the HELP message ids. ListResourceBundle builds a key lookup
 * from the rows that getContents returns. Callers use the constants below, rather than literal
 * ids, to pick a message, and fill {0} with a location for the first two ids.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

/**
 * Selected by ResourceBundle for Hungarian locales through the _hu suffix on the LoggerBundle
 * family name.
 */
public class LoggerBundle_hu extends ListResourceBundle
{
  /**
   * The first row differs from the rest: its key is a class name rather than a HELP id, and the
   * same row opens every sibling bundle.
   */
  static final Object[][] contents = new Object[][]{
    { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" }
    , { "HELP-00001", "Az XmlPullParserException miatt hiba történt a HelpXmlPullParser létrehozásakor a következő helyen: {0}" }
    , { "HELP-00002", "IO kivétel miatt hiba történt a HelpXmlPullParser létrehozásakor a következő helyen: {0}" }
    , { "HELP-00003", "Hiba történt a keresési modellben végrehajtott kereséskor." }
    , { "HELP-00004", "A keresési modellnek küldött nézet nem QueryHandler formátumban tartalmazza az adatokat." }
    , { "HELP-00004-CAUSE", "A keresési modellnek átadott nézetobjektum nem a várt  QueryHandler formátumban tartalmazta az adatokat." }
    , { "HELP-00004-ACTION", "Jelentse az alkalmazással kapcsolatos hibát." }
    , { "HELP-00005", "Váratlan kivétel a Help Share kódban." }
    , { "HELP-00005-CAUSE", "A kódban váratlan kivétel történt." }
    , { "HELP-00005-ACTION", "Jelentse az alkalmazással kapcsolatos hibát." }
    , { "HELP-00006", "Hiba történt a dokumentum XML-elemzővel történő elemzése közben" }
  };
  
  
  /**
   * Hands back the static array as is; a row with a null key or value would make
   * ListResourceBundle throw NullPointerException when it builds its table.
   */
  protected Object[][] getContents()
  {
    return(contents);
  }
  
  
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  /**
   * ERROR_HELPSHARE_UNEXPECTED_EXCEPTION has -CAUSE and -ACTION companions, as does
   * WRONG_FORMAT_OF_QUERY_HANDLER.
   */
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";
}
