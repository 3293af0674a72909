/*
 * Supplies the texts for locales whose language code is ar, under the same keys as the base
 * bundle. ResourceBundle.getBundle picks this class for such a locale and falls back to the base
 * bundle for any key not listed here. The key constants repeat the base values character for
 * character. If they drifted, code that looks texts up with the base constants would miss these
 * rows and get the default text instead.
 */
package oracle.help.share.resource;

import java.util.ListResourceBundle;

public class LoggerBundle_ar extends ListResourceBundle {

    /**
     * The key strings are identical to those in the base class, so code may use the constants of
     * either class and reach the same rows.
     */
    public static final String XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00001";
    public static final String IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR =
        "HELP-00002";
    
    public static final String SEARCHEXCEPTION_IN_STARTSEARCH =
        "HELP-00003";
    
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER = "HELP-00004";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE = "HELP-00004-CAUSE";
    public static final String WRONG_FORMAT_OF_QUERY_HANDLER_ACTION = "HELP-00004-ACTION";
    
    /**
     * The HELP-00005 message, cause and action keys share one numeric prefix and differ only by
     * suffix. A new triple needs all three rows here as well as in the base bundle.
     */
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION = "HELP-00005";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE = "HELP-00005-CAUSE";
    public static final String ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION = "HELP-00005-ACTION";
    
    public static final String XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT = 
        "HELP-00006";
    
    static final Object[][] contents=
    {
        {"oracle.core.ojdl.logging.MessageIdKeyResourceBundle",""},
        
        {XMLPULLPARSEREXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u0643\u0648\u064a\u0646 HelpXmlPullParser \u0646\u062a\u064a\u062c\u0629 \u0644\u0638\u0647\u0648\u0631 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621 XmlPullParserException \u0644\u0644\u0645\u0648\u0642\u0639: {0}"},

        {IOEXCEPTION_IN_HELPXMLPULLPARSER_CONSTRUCTOR,"\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u0643\u0648\u064a\u0646 HelpXmlPullParser \u0646\u062a\u064a\u062c\u0629 \u0644\u0638\u0647\u0648\u0631 \u0627\u0644\u0627\u0633\u062a\u062b\u0646\u0627\u0621 IOException \u0644\u0644\u0645\u0648\u0642\u0639: {0}"},
        
        {SEARCHEXCEPTION_IN_STARTSEARCH,"\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0628\u062d\u062b \u0641\u064a SearchModel."},

        {WRONG_FORMAT_OF_QUERY_HANDLER,"\u0644\u0627 \u062a\u062d\u062a\u0648\u064a \u0637\u0631\u064a\u0642\u0629 \u0627\u0644\u0639\u0631\u0636 \u0627\u0644\u062a\u064a \u062a\u0645 \u062a\u0645\u0631\u064a\u0631\u0647\u0627 \u0625\u0644\u0649 SearchModel \u0639\u0644\u0649 \u0628\u064a\u0627\u0646\u0627\u062a \u0628\u0635\u064a\u063a\u0629 QueryHandler."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_CAUSE,"\u0644\u0645 \u064a\u062d\u062a\u0648 \u0643\u0627\u0626\u0646 \u0627\u0644\u0639\u0631\u0636 \u0627\u0644\u0630\u064a \u062a\u0645 \u062a\u0645\u0631\u064a\u0631\u0647 \u0625\u0644\u0649 SearchModel \u0639\u0644\u0649 \u0628\u064a\u0627\u0646\u0627\u062a \u0628\u0635\u064a\u063a\u0629 QueryHandler \u0627\u0644\u0645\u062a\u0648\u0642\u0639\u0629."},
        {WRONG_FORMAT_OF_QUERY_HANDLER_ACTION,"\u0642\u0645 \u0628\u062a\u0633\u062c\u064a\u0644 \u062e\u0637\u0623 \u0628\u0631\u0645\u062c\u064a \u0628\u0634\u0623\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642."},
        
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION,"\u062d\u062f\u062b \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639 \u0641\u064a \u0645\u0634\u0627\u0631\u0643\u0629 Help Share."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_CAUSE,"\u062d\u062f\u062b \u0627\u0633\u062a\u062b\u0646\u0627\u0621 \u063a\u064a\u0631 \u0645\u062a\u0648\u0642\u0639 \u0641\u064a \u0627\u0644\u062a\u0639\u0644\u064a\u0645\u0627\u062a \u0627\u0644\u0628\u0631\u0645\u062c\u064a\u0629."},
        {ERROR_HELPSHARE_UNEXPECTED_EXCEPTION_ACTION,"\u0642\u0645 \u0628\u062a\u0633\u062c\u064a\u0644 \u062e\u0637\u0623 \u0628\u0631\u0645\u062c\u064a \u0628\u0634\u0623\u0646 \u0627\u0644\u062a\u0637\u0628\u064a\u0642."},
        
        {XMLPARSEEXCEPTION_IN_PROCESS_DOCUMENT,
            "\u062d\u062f\u062b \u062e\u0637\u0623 \u0623\u062b\u0646\u0627\u0621 \u062a\u062d\u0644\u064a\u0644 \u0627\u0644\u0645\u0633\u062a\u0646\u062f \u0644\u063a\u0648\u064a\u064b\u0627 \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0645\u062d\u0644\u0644 XML \u0627\u0644\u0644\u063a\u0648\u064a"}
    };


    /**
     * Returns the shared static array itself; ListResourceBundle reads it once when it builds its
     * map.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
