/*
 * Provides de-locale texts for the eight error codes 14850 to 14857; ResourceBundle can choose
 * this class for that locale by its name suffix, then getString looks a code constant up in the
 * table that getContents returns.
 */
package oracle.dss.persistence.storagemanager.bi.discomapping.resource;

import java.util.ListResourceBundle;

public class DiscoMappingBundle_de extends ListResourceBundle
{
    public static final String EXC_CANNOT_LOAD_WORKSHEET = "14850";

    public static final String EXC_CANNOT_LOAD_WORKBOOK = "14851";

    public static final String EXC_AUTHENTICATION_DRIVER = "14852";

    public static final String EXC_PLUGGABLE_DRIVER = "14853";

    public static final String EXC_OBJ_NOT_FOUND = "14854";

    public static final String EXC_OP_NOT_SUPPORTED = "14855";

    /**
     * Its message is the only one with a {0} slot, after "Ursache:"; MessageFormat with argument
     * "timeout" would end it in "Ursache: timeout".
     */
    public static final String EXC_CANNOT_INIT_SM = "14856";

    public static final String EXC_CANNOT_SAVE_WORKBOOK = "14857";


    /**
     * @return all message strings in the form {message_key,message}
     */
    public Object[][] getContents()
{
        // Hands back the static table itself; ListResourceBundle turns it into its key map.
        return sMessageStrings;
  }


    /**
     * A key missing here makes getString throw MissingResourceException unless a parent bundle
     * supplies it.
     */
    private static final Object sMessageStrings[][] =
    {
        {
            "14850",
            "Arbeitsblatt kann nicht geladen werden."},

        {
            "14851",
            "Arbeitsmappe kann nicht geladen werden."},

        {
            "14852",
            "Austauschbarer Authentifizierungstreiber hat eine Exception ausgelöst."},

        {
            "14853",
            "Austauschbarer Verbindungstreiber hat eine Exception ausgelöst."},

        {
            "14854",
            "Objekt nicht gefunden."},

        {
            "14855",
            "Dieser Vorgang wird aktuell nicht unterstützt."},

        {
            "14856",
            "Der Discoverer-basierte Storage Manager kann nicht initialisiert werden. Ursache: {0}"},

        {
            "14857",
            "Der Discoverer-basierte Storage Manager kann die Arbeitsmappe nicht speichern."}
    };
    /**
     * Plain English text outside the table, unchanged across these locale classes.
     */
    public static final String SECURITY_DRIVER_MGR_NOT_PROPER_TYPE = "The specified security driver manager was not of type SecurityDriverManager.";

    public static final String CONNECTION_FAILED = "Connection could not be established.";

    public static final String UNKNOWN = "Not known";
}
