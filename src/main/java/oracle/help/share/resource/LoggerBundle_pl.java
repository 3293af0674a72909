/*
 * Gives the Polish texts for the help-share logger messages, selected by ResourceBundle when the
 * locale is Polish. IDs declared as public constants are used as keys in the contents array, which
 * getContents returns for ListResourceBundle to load into its lookup map on first use; the keys
 * match those of the other locale classes, so one ID resolves per locale.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_pl extends ListResourceBundle {
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE =
        "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION =
        "HELP-00004-ACTION";
    /**
     * Only the string value acts as the lookup key; the constant name never reaches the bundle.
     */
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE =
        "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION =
        "HELP-00005-ACTION";
    /**
     * HELP-00006 has no -CAUSE or -ACTION entries, so a request for such a key misses this table
     * and goes to the parent bundle, or throws MissingResourceException if none has it.
     */
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";

    /**
     * Package-private and static, the table is built once when the class initializes and is
     * reachable from other classes in this package without an instance.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "Błąd podczas tworzenia analizatora HelpXmlPullParser z powodu wyjątku XmlPullParserException dla lokalizacji: {0}"
        },
        {
        IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
        "Błąd podczas tworzenia analizatora HelpXmlPullParser z powodu wyjątku IOException dla lokalizacji: {0}" },
        {
        SEARCHEXCEPTION_IN_STARTSEARCH,
        "Błąd podczas wykonywania wyszukiwania w modelu wyszukiwania (SearchModel)." },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER,
        "Perspektywa przekazana do modelu wyszukiwania (SearchModel) nie zawiera danych w formacie obsługi zapytań (QueryHandler)." },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
        "Obiekt perspektywy przekazany do modelu wyszukiwania (SearchModel) nie zawierał danych w oczekiwanym formacie obsługi zapytań (QueryHandler)." },
        { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
        "Proszę zarejestrować błąd aplikacji." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
        "Wystąpił nieoczekiwany wyjątek w funkcji współużytkowania Pomocy." },
        { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
        "Wystąpił nieoczekiwany wyjątek w kodzie." },
        { ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
        "Proszę zarejestrować błąd aplikacji." },
        {
        XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
        "Błąd podczas analizy składniowej dokumentu wykonywanej za pomocą analizatora XML" } };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        return contents;
    }
}
