/*
 * Holds the Brazilian Portuguese texts of the help system's log messages as a ListResourceBundle.
 * For a pt_BR locale, ResourceBundle lookup tries this class before LoggerBundle_pt, which becomes
 * its parent. The contents table here covers every key, so the parent's texts are not reached for
 * these IDs. The constants give the HELP- keys shared with the other locale bundles.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_pt_BR extends ListResourceBundle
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
   * Texts containing {0} take their first argument, the location, when the caller formats them.
   * The first row is keyed by a class name rather than a HELP- ID and carries an empty string.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Erro ao criar HelpXmlPullParser devido a XmlPullParserException para a localização: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Erro ao criar HelpXmlPullParser devido a IOException para a localização: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Erro ao executar pesquisa no SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "A view passada para SearchModel não contém dados no formato QueryHandler."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "O objeto de view passado para SearchModel não continha dados no formato QueryHandler esperado."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Registre um bug na aplicação."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "Está ocorrendo uma exceção inesperada no Help Share."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "Ocorreu uma exceção inesperada no código."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Registre um bug na aplicação."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Erro ao fazer parse de documento usando o parser de XML"} 
  };

  /**
   * Returns the shared static table itself, so every instance of this bundle reads the same rows.
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
