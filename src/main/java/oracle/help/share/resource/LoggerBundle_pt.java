/*
 * Holds the Portuguese texts of the help system's log messages as a ListResourceBundle. A
 * ResourceBundle lookup reaches getContents, which returns the static contents table of key and
 * text pairs. The public constants name the keys, so callers and the other locale bundles share
 * the same HELP- IDs and only the texts differ by locale.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_pt extends ListResourceBundle
{
  public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00001";
  public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
  public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
  /**
   * Cause and action rows append -CAUSE or -ACTION to the base ID. Only HELP-00004 and HELP-00005
   * have them, so asking this bundle for HELP-00001-CAUSE throws MissingResourceException.
   */
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
  public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
  public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006"; 
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Erro na criação de HelpXmlPullParser devido à XmlPullParserException para a localização: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Erro na criação de HelpXmlPullParser devido à IOException para a localização: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Erro na execução da pesquisa no SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "A visualização transmitida ao SearchModel não contém dados no formato de QueryHandler."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "O objeto de visualização transmitido ao SearchModel não contém dados no formato de QueryHandler esperado."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Registe um bug em relação à aplicação."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "Ocorrência de exceção inesperada na Partilha do Auxílio."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "Ocorrência de exceção inesperada no código."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Registe um bug em relação à aplicação."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Erro na análise do documento através da utilização do analisador de XML"} 
  };

  protected Object[][] getContents()
  {
    // The same static array is returned on each call. Every row must be a two-element key and text
    // pair, and a null key or text raises NullPointerException when ListResourceBundle loads the
    // table.
    return contents;
  }
}
