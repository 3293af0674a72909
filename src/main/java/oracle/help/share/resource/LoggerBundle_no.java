/*
 * Norwegian counterpart of the help-share log message bundle, resolving HELP IDs to Norwegian
 * texts via ListResourceBundle. The constant IDs serve as keys in contents, and getContents
 * returns that table, which the base class reads once to build the map behind getString and
 * getObject.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle instantiates this class by name, which needs a public no-argument
 * constructor; the implicit default constructor provides it.
 */
public class LoggerBundle_no extends ListResourceBundle {
    /**
     * The ID strings equal those in the sibling locale classes, so one key fetches the matching
     * message in whichever locale is loaded.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR = "HELP-00002";
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH = "HELP-00003";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE =
        "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION =
        "HELP-00004-ACTION";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE =
        "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION =
        "HELP-00005-ACTION";
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";

    /**
     * Values are plain strings; the two parser-creation messages contain {0}, a MessageFormat
     * slot, while the rest take no arguments.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "Feil ved opprettelse av HelpXmlPullParser på grunn av XmlPullParserException for plasseringen {0}"
        },
        {
        IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
        "Feil ved opprettelse av HelpXmlPullParser på grunn av IOException for plasseringen {0}" },
        { SEARCHEXCEPTION_IN_STARTSEARCH,
        "Feil ved utførelse av søk i søkemodell." },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER,
        "Visningen som ble sendt til SearchModel, inneholder ikke data i QueryHandler-format." },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
        "Visningsobjektet som ble sendt til SearchModel, inneholdt ikke data i forventet QueryHandler-format." },
        { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
        "Logg en feil mot applikasjonen." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
        "Det er et uventet unntak i Help Share." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
        "Det oppstod et uventet unntak i koden." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
        "Logg en feil mot applikasjonen." },
        { XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
        "Det oppstod en feil ved analyse av et dokument ved hjelp av XML-analysatoren" } };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        // Returning the static table means no per-instance copy is built here; ListResourceBundle
        // loads it lazily on the first key request.
        return contents;
    }
}
