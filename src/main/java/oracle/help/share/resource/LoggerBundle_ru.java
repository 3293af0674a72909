/*
 * Provides Russian texts for the help system's log messages as a ListResourceBundle. The contents
 * table pairs each HELP- ID, given by the public constants, with its text, and getContents is what
 * ResourceBundle lookup calls to read that table. Keys match the other locale bundles, so
 * switching locale changes only the wording that a given ID yields.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_ru extends ListResourceBundle
{
  /**
   * As compile-time constants these values are inlined into referencing classes, so a change here
   * takes effect in those classes only after they are recompiled.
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
  public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006"; 
  /**
   * The {0} in the first two texts is a placeholder for the location argument supplied when the
   * message is formatted.
   */
  static final Object[][] contents = {
    {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle", ""},
    {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Ошибка при создании HelpXmlPullParser вследствие XmlPullParserException для местоположения: {0}"},
    {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR, "Ошибка при создании HelpXmlPullParser вследствие IOException для местоположения: {0}"},
    {SEARCHEXCEPTION_IN_STARTSEARCH, "Ошибка при выполнении поиска в SearchModel."},
    {WRONG_FORMAT_OF_QUERY_HANDLER, "Представление, переданное в SearchModel, не содержит данных в формате QueryHandler."},
    {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE, "Объект представления, переданный в SearchModel, не содержит данных в ожидаемом формате QueryHandler."}, 
    {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION, "Зарегистрируйте ошибку в коде приложения."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION, "Непредвиденное исключение при совместном использовании справки."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE, "Непредвиденное исключение в коде."},
    {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION, "Зарегистрируйте ошибку в коде приложения."},
    {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT, "Ошибка при синтаксическом анализе документа с помощью синтаксического анализатора XML"} 
  };

  protected Object[][] getContents()
  {
    return contents;
  }
}
