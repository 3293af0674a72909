/*
 * Supplies ar-locale messages for eight error codes through the standard ListResourceBundle
 * lookup: each code constant matches a key in the first column of sMessageStrings, and getContents
 * gives that table to the superclass, which maps keys to texts. The three strings at the end hold
 * English text, are not table keys, and so cannot be fetched with getString.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_ar extends ListResourceBundle
{
    /**
     * The value is the lookup key, not the message; the codes 14850 to 14857 each appear once in
     * the table.
     */
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";

    public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";

    public static final String EXC_AUTHENTICATION_DRIVER = "14852";

    public static final String EXC_PLUGGABLE_DRIVER = "14853";

    public static final String EXC_OBJ_NOT_FOUND = "14854";

    public static final String EXC_OP_NOT_SUPPORTED = "14855";

    /**
     * Its text ends with a {0} placeholder that a caller must substitute, for example through
     * MessageFormat, before showing it.
     */
    public static final String EXC_CANNOT_INIT_SM = "14856";

    public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";


    /**
     * @return all message strings in the form {message_key,message}
     */
    public Object[][] getContents()
{
        // Returns the shared static array rather than a copy; the superclass builds its
        // key-to-message map from it.
        return sMessageStrings;
  }


    /**
     * Rows are {key, message} pairs; a null key or value makes the superclass throw
     * NullPointerException when it loads the table.
     */
    private static final Object sMessageStrings[][] =
    {
        {
            "14850",
            "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u062d\u0645\u064a\u0644 \u0648\u0631\u0642\u0629 \u0627\u0644\u0639\u0645\u0644."},

        {
            "14851",
            "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u0645\u0635\u0646\u0641."},

        {
            "14852",
                "\u0623\u0646\u062a\u062c \u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u062a\u0635\u062f\u064a\u0642 \u0627\u0644\u0642\u0627\u0628\u0644 \u0644\u0644\u062a\u0631\u0643\u064a\u0628 \u0627\u0633\u062a\u062b\u0646\u0627\u0621\u064b."},

        {
            "14853",
                "\u0623\u0646\u062a\u062c \u0628\u0631\u0646\u0627\u0645\u062c \u062a\u0634\u063a\u064a\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0627\u0644\u0642\u0627\u0628\u0644 \u0644\u0644\u062a\u0631\u0643\u064a\u0628 \u0627\u0633\u062a\u062b\u0646\u0627\u0621\u064b."},

        {
            "14854",
            "\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u0649 \u0627\u0644\u0643\u0627\u0626\u0646."},

        {
            "14855",
            "\u0647\u0630\u0647 \u0627\u0644\u0639\u0645\u0644\u064a\u0629 \u063a\u064a\u0631 \u0645\u062f\u0639\u0648\u0645\u0629 \u062d\u0627\u0644\u064a\u064b\u0627."},

        {
            "14856",
                "\u0644\u0627 \u064a\u0645\u0643\u0646 \u062a\u0647\u064a\u0626\u0629 \u0645\u062f\u064a\u0631 \u0627\u0644\u062a\u062e\u0632\u064a\u0646 \u0627\u0644\u0642\u0627\u0626\u0645 \u0639\u0644\u0649 Discoverer. \u0627\u0644\u0633\u0628\u0628: {0}"},

        {
            "14857",
                "\u0644\u0627 \u064a\u0645\u0643\u0646 \u0644\u0645\u062f\u064a\u0631 \u0627\u0644\u062a\u062e\u0632\u064a\u0646 \u0627\u0644\u0645\u0633\u062a\u0646\u062f \u0625\u0644\u0649 Discoverer \u062d\u0641\u0638 \u0627\u0644\u0645\u0635\u0646\u0641."}
    };
    /**
     * Read directly as a constant, since no table row carries this text.
     */
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

    public static final String CONNECTION_FAILED = "Connection could not be established.";

    public static final String UNKNOWN = "Not known";
}
