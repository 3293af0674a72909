/*
 * Carries the Slovak texts for the help system's log messages as a ListResourceBundle.
 * ResourceBundle lookup obtains them from getContents, which returns the static contents table.
 * Keys are the HELP- IDs named by the public constants and shared with the other locale bundles,
 * so the ID logged is the same whatever locale supplies the text.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_sk extends ListResourceBundle
{
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  /**
   * Cause and action keys are the base ID plus -CAUSE or -ACTION. For example, HELP-00004 yields
   * HELP-00004-CAUSE and HELP-00004-ACTION, each with its own row below.
   */
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006"; 
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Chyba pri vytváraní analyzátora HelpXmlPullParser v dôsledku výnimky XmlPullParserException pre umiestnenie: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Chyba pri vytváraní analyzátora HelpXmlPullParser v dôsledku výnimky IOException pre umiestnenie: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Chyba pri vyhľadávaní v modeli SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "Pohľad odovzdaný do modelu SearchModel neobsahuje dáta vo formáte QueryHandler."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "Objekt pohľadu odovzdaný do modelu SearchModel neobsahoval dáta v očakávanom formáte pre QueryHandler."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Vytvorte záznam o chybe týkajúcej sa aplikácie."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "Vyskytla sa neočakávaná výnimka v zdieľanom objekte pomoci."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "Vyskytla sa neočakávaná výnimka v kóde."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Vytvorte záznam o chybe týkajúcej sa aplikácie."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Chyba pri syntaktickej analýze dokumentu pomocou analyzátora XML"} 
  };

  /**
   * Keys in the returned table are matched as exact strings. A key that differs only in case or
   * suffix is not found in this bundle, and if no parent bundle has it either, the lookup throws
   * MissingResourceException.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
