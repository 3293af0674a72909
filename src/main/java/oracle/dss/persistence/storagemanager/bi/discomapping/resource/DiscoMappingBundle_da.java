/*
 * Maps eight error codes to da-locale texts for ResourceBundle, which picks this class by its
 * suffix; each code constant doubles as the key in the first column of sMessageStrings that
 * getContents hands to the superclass.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_da extends ListResourceBundle
{
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";

    public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";

    public static final String EXC_AUTHENTICATION_DRIVER = "14852";

    public static final String EXC_PLUGGABLE_DRIVER = "14853";

    public static final String EXC_OBJ_NOT_FOUND = "14854";

    public static final String EXC_OP_NOT_SUPPORTED = "14855";

    /**
     * Only key whose text has an argument slot: "Årsag: {0}" takes the failure cause, e.g.
     * substituting "timeout" gives "Årsag: timeout".
     */
    public static final String EXC_CANNOT_INIT_SM = "14856";

    public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";


    /**
     * @return all message strings in the form {message_key,message}
     */
    public Object[][] getContents()
{
        // The array is shared by every instance and returned without copying.
        return sMessageStrings;
  }


    private static final Object sMessageStrings[][] =
    {
        {
            "14850",
            "Kan ikke indlæse et projektark."},

        {
            "14851",
            "Kan ikke indlæse et projektark."},

        {
            "14852",
            "Plug-autentificeringsdriver genererede en undtagelse."},

        {
            "14853",
            "Plug-forbindelsesdriver genererede en undtagelse."},

        {
            "14854",
            "Objektet blev ikke fundet."},

        {
            "14855",
            "Denne operation understøttes ikke p.t."},

        {
            "14856",
            "Den Discoverer-baserede lagerstyring kan ikke initialiseres. Årsag: {0}"},

        {
            "14857",
            "Den Discoverer-baserede lagerstyring kan ikke gemme projektmappen."}
    };
    /**
     * English text, not a key; it is absent from the table above and must be used as the constant
     * itself.
     */
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

    public static final String CONNECTION_FAILED = "Connection could not be established.";

    /**
     * Like the two constants above, this text is the same in each of these locale classes.
     */
    public static final String UNKNOWN = "Not known";

}
