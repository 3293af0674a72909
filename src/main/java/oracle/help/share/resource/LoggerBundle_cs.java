/*
 * Supplies the Czech (cs) texts for the same message keys as the base bundle.
 * ResourceBundle.getBundle selects this class for a Czech locale and consults the base bundle only
 * for keys missing here.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_cs extends ListResourceBundle {

    /**
     * These constants must keep exactly the base bundle's key strings, or lookups made with those
     * keys would fall through to the default text.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00002";
    
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH =
        "HELP-00003";
    
    /**
     * The -CAUSE and -ACTION keys pair with the plain HELP-00004 key, which holds the message
     * itself.
     */
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
    
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
    
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
        "HELP-00006";
    
    static final Object[][] contents=
    {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",""},
        
        {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Chyba p\u0159i vytv\u00e1\u0159en\u00ed HelpXmlPullParser z d\u016fvodu v\u00fdjimky XmlPullParserException pro um\u00edst\u011bn\u00ed: {0}"},

        {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"Chyba p\u0159i vytv\u00e1\u0159en\u00ed HelpXmlPullParser z d\u016fvodu v\u00fdjimky IOException pro um\u00edst\u011bn\u00ed: {0}"},
        
        {SEARCHEXCEPTION_IN_STARTSEARCH,"Chyba p\u0159i prov\u00e1d\u011bn\u00ed vyhled\u00e1v\u00e1n\u00ed v modelu SearchModel."},

        {WRONG_FORMAT_OF_QUERY_HANDLER,"Zobrazen\u00ed p\u0159edan\u00e9 modelu SearchModel neobsahuje data ve form\u00e1tu QueryHandler."},

        {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,"Objekt pohledu p\u0159edan\u00fd modelu SearchModel neobsahoval data v o\u010dek\u00e1van\u00e9m form\u00e1tu QueryHandler."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"Zaprotokolujte chybu aplikace."},
        
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,"Do\u0161lo k neo\u010dek\u00e1van\u00e9 v\u00fdjimce v komponent\u011b Help Share."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,"Do\u0161lo k neo\u010dek\u00e1van\u00e9 v\u00fdjimce na \u00farovni k\u00f3du."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,"Zaprotokolujte chybu aplikace."},
        
        {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,"Chyba p\u0159i syntaktick\u00e9 anal\u00fdze dokumentu prost\u0159ednictv\u00edm komponenty XML Parser"}
    };


    /**
     * Returns the shared static array, which ListResourceBundle turns into its lookup map on first
     * access.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
