/*
 * Supplies Romanian texts for the help system's log messages through ListResourceBundle. Lookups
 * by key go to getContents, which returns the static contents table. The public constants define
 * the HELP- IDs used as keys, and the same IDs appear in the other locale bundles, so one key
 * selects the matching text in whichever locale is resolved.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_ro extends ListResourceBundle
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
  /**
   * HELP-00006 has no -CAUSE or -ACTION row, unlike HELP-00004 and HELP-00005, so only its base
   * text can be looked up.
   */
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006"; 
  /**
   * Rows are kept as {key, text}. The field is static and final, but its rows are ordinary arrays,
   * and all instances of this bundle share them.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Eroare la crearea HelpXmlPullParser din cauza excepţiei XmlPullParserException pentru locaţia: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Eroare la crearea HelpXmlPullParser din cauza excepţiei IOException pentru locaţia: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Eroare la executarea căutării în SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "Vizualizarea transferată în SearchModel nu conţine date în formatul QueryHandler."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "Obiectul de vizualizare transferat în SearchModel nu conţine date în formatul QueryHandler aşteptat."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Înregistraţi un bug pentru aplicaţie."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "A survenit o excepţie neaşteptată în partiţia pentru asistenţă."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "A survenit o excepţie neaşteptată în cod."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Înregistraţi un bug pentru aplicaţie."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Eroare la interpretarea documentului utilizând interpretorul XML"} 
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
