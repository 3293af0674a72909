/*
 * Dutch localization of the help-share log messages, mapping each HELP message ID to its Dutch
 * text through a ListResourceBundle. The constants define the keys, the contents array lists
 * key/value pairs with one extra row keyed by a class name, and getContents returns the array for
 * the base class to index.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

/**
 * The _nl suffix is the locale part of the bundle name, which is how ResourceBundle.getBundle
 * picks this class for Dutch locales.
 */
public class LoggerBundle_nl extends ListResourceBundle {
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
     * HELP-00005 also has -CAUSE and -ACTION variants; each of the three keys resolves
     * independently, so a missing variant does not affect the other two.
     */
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE =
        "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION =
        "HELP-00005-ACTION";
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = "HELP-00006";

    /**
     * Row order does not matter for lookup, because ListResourceBundle indexes rows by key; a
     * duplicated key would leave only one of its values reachable.
     */
    static final Object[][] contents =
    { 
        
        { "oracle.core.ojdl.logging.MessageIdKeyResourceBundle", "" },
        {
            XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
            "Fout bij aanmaken HelpXmlPullParser vanwege XmlPullParserException voor locatie: {0}"
        },
        {
        IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,
        "Fout bij aanmaken HelpXmlPullParser vanwege IOException voor locatie: {0}" },
        { SEARCHEXCEPTION_IN_STARTSEARCH,
        "Fout bij uitvoeren van zoekopdracht in SearchModel" },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER,
        "Aan SearchModel doorgegeven view bevat geen gegevens in QueryHandler-indeling." },
        {
        WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,
        "Het aan SearchModel doorgegeven viewobject bevatte geen gegevens in de verwachte QueryHandler-indeling." },
        { WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,
        "Dien een foutenrapport in voor de applicatie." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,
        "Er is een onverwachte fout opgetreden in de Help-share." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,
        "Er is een onverwachte uitzondering opgetreden in de code." },
        {
        ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,
        "Dien een foutenrapport in voor de applicatie." },
        { XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
        "Fout bij ontleden van document met XML parser" } };

    /** 
     * Returns all content key/value pairs in this resource bundle. 
     */
    protected Object[][] getContents() {
        return contents;
    }
}
