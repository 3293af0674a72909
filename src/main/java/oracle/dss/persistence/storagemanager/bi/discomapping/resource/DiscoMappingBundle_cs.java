/*
 * Maps the same eight error codes as the other DiscoMappingBundle locale classes to cs-locale
 * texts, which ResourceBundle can select for that locale by the class-name suffix; getContents
 * exposes the static table, whose first column must match the code constants.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_cs extends ListResourceBundle
{
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";

    public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";

    public static final String EXC_AUTHENTICATION_DRIVER = "14852";

    public static final String EXC_PLUGGABLE_DRIVER = "14853";

    public static final String EXC_OBJ_NOT_FOUND = "14854";

    public static final String EXC_OP_NOT_SUPPORTED = "14855";

    /**
     * Key whose message ends with "Důvod: {0}"; substituting the argument "timeout" with
     * MessageFormat yields text ending in "Důvod: timeout".
     */
    public static final String EXC_CANNOT_INIT_SM = "14856";

    public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";


    /**
     * @return all message strings in the form {message_key,message}
     */
    public Object[][] getContents()
{
        return sMessageStrings;
  }


    /**
     * Each row pairs a key with its text; rows may appear in any order because lookup goes by key,
     * not position.
     */
    private static final Object sMessageStrings[][] =
    {
        {
                "14850",
            "Nelze načíst list."},

        {
            "14851",
            "Nelze načíst sešit."},

        {
            "14852",
                "Připojitelný ovladač ověřování vygeneroval výjimku."},

        {
            "14853",
                "Připojitelný ovladač připojení vygeneroval výjimku."},

        {
            "14854",
                "Objekt nebyl nalezen."},

        {
            "14855",
                "Tato operace není v současnosti podporována."},

        {
            "14856",
                "Správce skladu, založeného na aplikaci Discoverer, nelze inicializovat. Důvod: {0}"},

        {
            "14857",
                "Správce skladu, založený na aplikaci Discoverer, nemůže uložit sešit."}
    };
    /**
     * These three constants carry English text outside the table, so a cs lookup never returns
     * them.
     */
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

    public static final String CONNECTION_FAILED = "Connection could not be established.";

    public static final String UNKNOWN = "Not known";
}
